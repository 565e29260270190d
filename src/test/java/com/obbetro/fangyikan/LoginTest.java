/*
 * Tests the login screen and the password reset against the seeded accounts start1 and start2.
 * login and resetPassword fill in and submit the forms. Checks look at the resulting activity, the
 * latest toast, the values stored by SpUtils, and the scheme schemeOf reports for a request path.
 * The reset test picks a new password on every run, so repeated runs against a backend that keeps
 * the change still work.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.obbetro.fangyikan.ui.activity.ForgetPasswordActivity;
import com.obbetro.fangyikan.ui.activity.LoginActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_screens.type;
import static com.obbetro.fangyikan.TestSupport_server.schemeOf;
import static com.obbetro.fangyikan.TestSupport_start.login;
import static com.obbetro.fangyikan.TestSupport_start.resetPassword;
import static com.obbetro.fangyikan.TestSupport_start.restartApp;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.toLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J8-J10: login, the password field, the reset by code; the empty-field checks, a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Stored login values are read back through SpUtils on the application context.
     */
    private final SpUtils sp = new SpUtils(RuntimeEnvironment.getApplication());

    @Test
    public void seededUserLogsInAndItsTokenGoesOut() throws Exception {
        assertTrue(login(toLogin(), "start1", "123456") instanceof MainActivity);
        // The login request went over https.
        assertEquals("https", schemeOf("/login"));
        assertTrue(sp.getMessBoolean("is_login", false));
        assertEquals("11", sp.getMessString("login_user_uid"));
        assertEquals("start1", sp.getMessString("login_user_account"));
        assertFalse(sp.getMessString("token").isEmpty());
        // The stored token must be the one StringUtils.getSign puts into signed requests.
        assertEquals(sp.getMessString("token"), StringUtils.getSign(RuntimeEnvironment.getApplication()).get("token"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity top = login(toLogin(), "start1", "654321");
        assertEquals("密码或用户名错误", ShadowToast.getTextOfLatestToast());
        assertTrue(top instanceof LoginActivity);
        // With false as the default, this passes only if is_login was not stored as true.
        assertFalse(sp.getMessBoolean("is_login", false));
    }

    @Test
    public void emptyNameOrPasswordIsNotSent() {
        Activity activity = login(toLogin(), "", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        // The second attempt reuses the same screen, this time with a name and an empty password.
        login(activity, "start1", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(settle() instanceof LoginActivity);
        // The uid stays empty because neither attempt logged in.
        assertEquals("", sp.getMessString("login_user_uid"));
    }

    @Test
    public void passwordCanBeShownHiddenAndCleared() {
        Activity activity = toLogin();
        EditText password = (EditText) activity.findViewById(R.id.login_password_et);
        View clear = activity.findViewById(R.id.iv_clear);
        // The clear icon is hidden while the field is empty and appears once it has text.
        assertEquals(View.GONE, clear.getVisibility());
        password.setText("secret");
        assertEquals(View.VISIBLE, clear.getVisibility());
        activity.findViewById(R.id.show_password_iv).performClick();
        // Each click of the eye icon toggles the password masking on or off.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.show_password_iv).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        clear.performClick();
        assertEquals("", password.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void resetByCodeChangesThePasswordOfTheNextLogin() throws Exception {
        toLogin().findViewById(R.id.login_forget_password_tv).performClick();
        Activity forget = settleOn(ForgetPasswordActivity.class);
        assertEquals("忘记密码", text(forget, R.id.tv_main_title));
        // The suffix comes from the clock, for example nanoTime 123456789012 gives pw789012.
        String newPassword = "pw" + System.nanoTime() % 1000000;
        // The test expects resetPassword to return null, followed by the success toast.
        assertNull(resetPassword(forget, "start2", newPassword));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("https", schemeOf("/survey/changePassword"));

        // After the reset the old password is refused and the new one logs in.
        Activity again = login(restartApp(), "start2", "123456");
        assertEquals("密码或用户名错误", ShadowToast.getTextOfLatestToast());
        assertTrue(login(again, "start2", newPassword) instanceof MainActivity);
    }

    @Test
    public void resetChecksItsFieldsInOrder() {
        toLogin().findViewById(R.id.login_forget_password_tv).performClick();
        Activity forget = settleOn(ForgetPasswordActivity.class);
        // The checks run in order: user name when asking for a code, then the code, the new
        // password, and finally whether a code was ever requested.
        forget.findViewById(R.id.bt_get_code).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone, "start2");
        forget.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_auth_code, "123456");
        forget.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // no code asked for yet: nothing to confirm it with
        type(forget, R.id.et_pass_new, "pw1");
        forget.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(settle() instanceof ForgetPasswordActivity);
    }

    @Test
    public void anInterruptedPermissionRequestLeavesTheLoginScreen() {
        Activity activity = toLogin();
        // The login screen asks for a permission when it opens. Answering that request with empty
        // arrays, as an interrupted request does, must leave the login screen in front.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[0], new int[0]);
        assertTrue(settle() instanceof LoginActivity);
    }
}

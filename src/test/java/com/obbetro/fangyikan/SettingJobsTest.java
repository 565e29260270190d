/*
 * Robolectric tests of the settings screen opened from the Mine tab: its five rows, setting,
 * changing and removing the gesture lock, changing the login password, the notification and
 * picture rows, cache clearing and logout. Screens that return results are finished by the app,
 * and deliverResult hands each result back by hand. That way each step of the chain from pattern
 * screen to gesture screen to settings to main is checked on its own. The password test changes
 * server state, so it runs as its own user and sets the seeded password back at its end.
 */
package com.obbetro.fangyikan;

import static com.obbetro.fangyikan.TestSupport_screens.mineTab;
import static com.obbetro.fangyikan.TestSupport_screens.press;
import static com.obbetro.fangyikan.TestSupport_screens.tapRow;
import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_screens.visible;
import static com.obbetro.fangyikan.TestSupport_server.call;
import static com.obbetro.fangyikan.TestSupport_server.schemeOf;
import static com.obbetro.fangyikan.TestSupport_start.deliverResult;
import static com.obbetro.fangyikan.TestSupport_start.draw;
import static com.obbetro.fangyikan.TestSupport_start.login;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.resetPassword;
import static com.obbetro.fangyikan.TestSupport_start.restartApp;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obbetro.fangyikan.ui.activity.ForgetPasswordActivity;
import com.obbetro.fangyikan.ui.activity.GesturePasswordActivity;
import com.obbetro.fangyikan.ui.activity.LoginActivity;
import com.obbetro.fangyikan.ui.activity.LoginLockActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.SettingActivity;
import com.obbetro.fangyikan.ui.activity.SettingGesturePwdActivity;
import com.obbetro.fangyikan.ui.activity.SettingImgActivity;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.widget.SlideSwitch;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs J63-J70 of the settings, from the app's start with a logged-in seeded user, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * Default seeded account and its seed password; the password test also logs in again with this
     * password after restoring it.
     */
    static final String USER = "mine1", PASSWORD = "123456";
    /** The password change ends all the user's sessions: it has its own user (the logout ends only its own session). */
    static final String PASSWORD_USER = "mine2";

    /** Opens the settings from the Mine tab of the main screen. */
    static SettingActivity settings(MainActivity main) {
        main.findViewById(R.id.mine_setting_img).performClick();
        return settleOn(SettingActivity.class);
    }

    /**
     * Builds a row through the adapter, unattached, to read its texts and the visibility of its
     * views.
     */
    static View row(Activity settings, int position) {
        ListView list = (ListView) settings.findViewById(R.id.setting_option_list);
        return list.getAdapter().getView(position, null, list);
    }

    /** On the gesture screen: the set/change row, then the pattern drawn twice; gives the pattern screen. */
    static SettingGesturePwdActivity setPattern(GesturePasswordActivity gesture, int[] first, int[] second) {
        gesture.findViewById(R.id.modify_gesture_password_ll).performClick();
        SettingGesturePwdActivity pattern = settleOn(SettingGesturePwdActivity.class);
        draw(pattern.findViewById(R.id.cl), first);
        // The draw-again prompt shows that the first drawing was accepted before the second is
        // drawn.
        assertEquals("再次绘制解锁图案", text(pattern, R.id.tvWarn));
        draw(pattern.findViewById(R.id.cl), second);
        return pattern;
    }

    static GesturePasswordActivity gestureScreen(SettingActivity settings) {
        // Row 0 of the settings is the gesture row.
        tapRow(settings, R.id.setting_option_list, 0);
        return settleOn(GesturePasswordActivity.class);
    }

    // J63
    @Test
    public void settingsOpenFromTheMineTabForAResult() throws Exception {
        SettingActivity settings = settings(mineTab(loginAs(USER)));
        assertEquals("设置", text(settings, R.id.common_title_tv));
        String[] names = {"手势密码", "修改密码", "消息通知", "清除缓存", "图片设置"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(settings, i), R.id.setting_option_tv));
        }
        // Exactly five rows, so a sixth row would also fail this test.
        assertEquals(5, ((ListView) settings.findViewById(R.id.setting_option_list)).getAdapter().getCount());
    }

    // J65 and J64: set (the mend: the result goes back to the gesture screen, no second main screen),
    // required at the next start, changed, turned off
    @Test
    public void gesturePatternIsSetRequiredAtTheNextStartChangedAndTurnedOff() throws Exception {
        SettingActivity settings = settings(mineTab(loginAs(USER)));
        GesturePasswordActivity gesture = gestureScreen(settings);
        View modify = gesture.findViewById(R.id.modify_gesture_password_ll);
        // The set or change row stays hidden until the switch is turned on.
        assertFalse(visible(modify));
        ((SlideSwitch) gesture.findViewById(R.id.gesture_open_switch)).performClick();
        assertTrue(visible(modify));
        assertEquals("设置手势密码", text(gesture, R.id.gesturepass_tv));
        SettingGesturePwdActivity pattern = setPattern(gesture, new int[]{0, 1, 2, 4}, new int[]{0, 1, 2, 4});
        assertEquals("设置手势密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pattern.isFinishing());
        // Any intent the pattern screen started must have no component, so no screen such as a
        // second main screen was started by class.
        for (Intent i; (i = shadowOf(pattern).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
        assertEquals(Activity.RESULT_OK, shadowOf(pattern).getResultCode());
        // The pattern screen's RESULT_OK goes back to the gesture screen, which then finishes as
        // well.
        deliverResult(gesture, pattern);
        assertTrue(gesture.isFinishing());
        assertArrayEquals(new int[]{0, 1, 2, 4}, LockUtil.getPwd(settings));
        assertTrue(LockUtil.getPwdStatus(settings));
        // Row 0's description becomes visible once a lock is set.
        assertTrue(visible(row(settings, 0).findViewById(R.id.setting_option_name_describe_tv)));

        // With the lock on, a restart lands on the lock screen, and drawing the saved 0, 1, 2, 4
        // lets it through to the main screen.
        Activity lockScreen = restartApp();
        assertTrue(lockScreen instanceof LoginLockActivity);
        draw(lockScreen.findViewById(R.id.cl), 0, 1, 2, 4);
        settings = settings(mineTab(settleOn(MainActivity.class)));

        gesture = gestureScreen(settings);
        assertTrue(visible(gesture.findViewById(R.id.modify_gesture_password_ll)));
        // Changing goes through the same two drawings; only the success toast differs from
        // setting.
        pattern = setPattern(gesture, new int[]{6, 7, 8}, new int[]{6, 7, 8});
        assertEquals("修改手势密码成功", ShadowToast.getTextOfLatestToast());
        deliverResult(gesture, pattern);
        assertTrue(gesture.isFinishing());
        assertArrayEquals(new int[]{6, 7, 8}, LockUtil.getPwd(settings));

        gesture = gestureScreen(settings);
        modify = gesture.findViewById(R.id.modify_gesture_password_ll);
        assertTrue(visible(modify));
        ((SlideSwitch) gesture.findViewById(R.id.gesture_open_switch)).performClick();
        assertFalse(visible(modify));
        // Turning the switch off clears both the status and the stored pattern, so the next start
        // goes straight to the main screen.
        assertFalse(LockUtil.getPwdStatus(settings));
        assertEquals(0, LockUtil.getPwd(settings).length);
        assertTrue(restartApp() instanceof MainActivity);
    }

    // the two drawings that differ: nothing is saved, the screen asks again
    @Test
    public void differentSecondDrawingIsRefused() throws Exception {
        SettingActivity settings = settings(mineTab(loginAs(USER)));
        GesturePasswordActivity gesture = gestureScreen(settings);
        ((SlideSwitch) gesture.findViewById(R.id.gesture_open_switch)).performClick();
        // 0, 3, 6 and 2, 5, 8 differ, so the screen shows the mismatch prompt, stays open and
        // saves nothing.
        SettingGesturePwdActivity pattern = setPattern(gesture, new int[]{0, 3, 6}, new int[]{2, 5, 8});
        assertEquals("与上一次绘制不一致，请重新绘制", text(pattern, R.id.tvWarn));
        assertFalse(pattern.isFinishing());
        assertFalse(LockUtil.getPwdStatus(settings));
        assertEquals(0, LockUtil.getPwd(settings).length);
    }

    // J66: the password changes on the backend, the old one no longer logs in; the change's result
    // ends the login here: session and gesture gone, back to the login screen
    @Test
    public void loginPasswordIsChangedAndTheLoginEnds() throws Exception {
        MainActivity main = mineTab(loginAs(PASSWORD_USER));
        SettingActivity settings = settings(main);
        // The token is kept to prove afterwards that the backend no longer accepts it.
        String oldToken = new SpUtils(settings).getMessString("token");
        // A gesture lock is set so the test can see the password change clear it.
        LockUtil.setPwdToDisk(settings, new int[]{0, 4, 8});
        LockUtil.setPwdStatus(settings, true);
        tapRow(settings, R.id.setting_option_list, 1);
        ForgetPasswordActivity change = settleOn(ForgetPasswordActivity.class);
        // The settings row opens ForgetPasswordActivity with type 1 in its intent.
        assertEquals("1", change.getIntent().getStringExtra("type"));
        resetPassword(change, PASSWORD_USER, "abc12345");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Settings receives the change's RESULT_OK, clears the login and finishes; its own result
        // then ends the main screen.
        deliverResult(settings, change);
        assertTrue(settings.isFinishing());
        SpUtils sp = new SpUtils(settings);
        assertFalse(sp.getMessBoolean("is_login", true));
        assertEquals("", sp.getMessString("token"));
        assertFalse(LockUtil.getPwdStatus(settings));
        deliverResult(main, settings);
        assertTrue(settle() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // The old token still gets HTTP 200, but the body carries code 101, the backend's refusal.
        assertEquals("200", call("http://api.service.example/me", oldToken)[0]);
        assertTrue(call("http://api.service.example/me", oldToken)[1].contains("\"code\":101"));

        // After a restart the old password is refused with the wrong-credentials toast, and the
        // new one logs in.
        Activity again = login(restartApp(), PASSWORD_USER, PASSWORD);
        assertTrue(again instanceof LoginActivity);
        assertEquals("密码或用户名错误", ShadowToast.getTextOfLatestToast());
        Activity top = login(again, PASSWORD_USER, "abc12345");
        assertTrue(top instanceof MainActivity);
        // back to the seed, for the next run
        tapRow(settings(mineTab((MainActivity) top)), R.id.setting_option_list, 1);
        resetPassword(settleOn(ForgetPasswordActivity.class), PASSWORD_USER, PASSWORD);
    }

    // J67
    @Test
    public void notificationRowShowsASwitch() throws Exception {
        SettingActivity settings = settings(mineTab(loginAs(USER)));
        // Row 2 shows a switch instead of the arrow; row 1 shows that other rows have no switch.
        View notification = row(settings, 2);
        assertTrue(visible(notification.findViewById(R.id.switch_message_btn)));
        assertFalse(visible(notification.findViewById(R.id.setting_option_next)));
        assertFalse(visible(row(settings, 1).findViewById(R.id.switch_message_btn)));
    }

    // J68: the size of the avatar folder before and after clearing
    @Test
    public void cacheSizeShowsAndClears() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "fangyikanimg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "headimg.png"))) {
            // 3 × 1024 bytes gives exactly 3.00KB when the size is divided by 1024 and shown with
            // two decimals.
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = settings(mineTab(loginAs(USER)));
        TextView size = (TextView) row(settings, 3).findViewById(R.id.setting_option_name_describe_tv);
        assertTrue(visible(size));
        assertEquals("3.00KB", size.getText().toString());
        tapRow(settings, R.id.setting_option_list, 3);
        press(DialogInterface.BUTTON_POSITIVE);
        // Clearing empties the folder but keeps it; dir.list() returns null if the folder were
        // gone, and the test would throw.
        assertEquals(0, dir.list().length);
        // The size text is hidden once nothing is cached.
        assertFalse(visible(row(settings, 3).findViewById(R.id.setting_option_name_describe_tv)));
    }

    // J69
    @Test
    public void pictureSettingsShowTheCompressionSwitch() throws Exception {
        SettingActivity settings = settings(mineTab(loginAs(USER)));
        // Row 4 opens the picture settings.
        tapRow(settings, R.id.setting_option_list, 4);
        SettingImgActivity pictures = settleOn(SettingImgActivity.class);
        assertEquals("图片设置", text(pictures, R.id.common_title_tv));
        assertEquals("图片默认压缩", text(pictures, R.id.setting_option_tv));
        assertTrue(visible(pictures.findViewById(R.id.switch_message_btn)));
    }

    // J70: the session ends on the backend and the app returns to the login
    @Test
    public void logoutEndsTheSession() throws Exception {
        MainActivity main = mineTab(loginAs(USER));
        SettingActivity settings = settings(main);
        String token = new SpUtils(settings).getMessString("token");
        // Code 100 in the body marks the token as live before logout, so the later 101 shows that
        // the logout ended it.
        assertTrue(call("http://api.service.example/me", token)[1].contains("\"code\":100"));
        settings.findViewById(R.id.common_title_right_tv).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(settings::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // schemeOf reports the scheme used by the /logout request, which must be https.
        assertEquals("https", schemeOf("/logout"));
        assertTrue(call("http://api.service.example/me", token)[1].contains("\"code\":101"));
        deliverResult(main, settings);
        assertTrue(settle() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // A restart after logout lands on login, so no session is kept on the device.
        assertTrue(restartApp() instanceof LoginActivity);
    }
}

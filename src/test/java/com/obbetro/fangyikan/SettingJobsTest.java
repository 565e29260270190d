package com.obbetro.fangyikan;

import static com.obbetro.fangyikan.TestSupport_mine.get;
import static com.obbetro.fangyikan.TestSupport_mine.login;
import static com.obbetro.fangyikan.TestSupport_mine.mine;
import static com.obbetro.fangyikan.TestSupport_mine.next;
import static com.obbetro.fangyikan.TestSupport_mine.returnResult;
import static com.obbetro.fangyikan.TestSupport_mine.shown;
import static com.obbetro.fangyikan.TestSupport_mine.tapRow;
import static com.obbetro.fangyikan.TestSupport_mine.waitFor;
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
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.obbetro.fangyikan.ui.activity.SplashActivity;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.widget.CustomLockView;
import com.obbetro.fangyikan.widget.SlideSwitch;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Jobs J63-J70 of the settings, from the app's start with a logged-in seeded user, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    static final String USER = "mine1", PASSWORD = "123456";
    /** The password change ends all the user's sessions: it has its own user (the logout ends only its own session). */
    static final String PASSWORD_USER = "mine2";

    static SettingActivity settings(String user) throws Exception {
        MainActivity main = mine(user, PASSWORD);
        main.findViewById(R.id.mine_setting_img).performClick();
        return next(main, SettingActivity.class);
    }

    static View row(Activity settings, int position) {
        ListView list = (ListView) settings.findViewById(R.id.setting_option_list);
        return list.getAdapter().getView(position, null, list);
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a pattern through the given cells (0-8, row by row) on the lock view. */
    static void draw(CustomLockView lock, int... cells) {
        if (lock.getWidth() == 0) lock.layout(0, 0, 300, 300);
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (lock.getWidth() - 3 * cell) / 2 + (cells[i] % 3 + 0.5f) * cell;
            float y = (lock.getHeight() - 3 * cell) / 2 + (cells[i] / 3 + 0.5f) * cell;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settings row 0, then the set/change row: draws the pattern twice; gives the pattern screen. */
    static SettingGesturePwdActivity setPattern(SettingActivity settings, GesturePasswordActivity gesture, int[] first, int[] second) {
        gesture.findViewById(R.id.modify_gesture_password_ll).performClick();
        SettingGesturePwdActivity pattern = next(gesture, SettingGesturePwdActivity.class);
        CustomLockView lock = (CustomLockView) pattern.findViewById(R.id.cl);
        draw(lock, first);
        assertEquals("再次绘制解锁图案", ((TextView) pattern.findViewById(R.id.tvWarn)).getText().toString());
        draw(lock, second);
        return pattern;
    }

    static GesturePasswordActivity gestureScreen(SettingActivity settings) {
        tapRow(settings, R.id.setting_option_list, 0);
        return next(settings, GesturePasswordActivity.class);
    }

    static Class<?> nextStart() {
        return nextClass(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** The class of the next screen that was started (permission requests left aside). */
    static Class<?> nextClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // J63
    @Test
    public void settingsOpenFromTheMineTabForAResult() throws Exception {
        SettingActivity settings = settings(USER);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.common_title_tv)).getText().toString());
        String[] names = {"手势密码", "修改密码", "消息通知", "清除缓存", "图片设置"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(settings, i).findViewById(R.id.setting_option_tv)).getText().toString());
        }
        assertEquals(5, ((ListView) settings.findViewById(R.id.setting_option_list)).getAdapter().getCount());
    }

    // J65: set (the mend: the result goes back to the gesture screen, no second main screen), required at the next start, changed
    @Test
    public void gesturePatternIsSetRequiredAtTheNextStartAndChanged() throws Exception {
        SettingActivity settings = settings(USER);
        GesturePasswordActivity gesture = gestureScreen(settings);
        ((SlideSwitch) gesture.findViewById(R.id.gesture_open_switch)).performClick();
        assertEquals("设置手势密码", ((TextView) gesture.findViewById(R.id.gesturepass_tv)).getText().toString());
        SettingGesturePwdActivity pattern = setPattern(settings, gesture, new int[]{0, 1, 2, 4}, new int[]{0, 1, 2, 4});
        assertEquals("设置手势密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pattern.isFinishing());
        for (Intent i; (i = shadowOf(pattern).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
        assertEquals(Activity.RESULT_OK, shadowOf(pattern).getResultCode());
        returnResult(pattern, gesture);
        assertTrue(gesture.isFinishing());
        assertArrayEquals(new int[]{0, 1, 2, 4}, LockUtil.getPwd(settings));

        LoginLockActivity lockScreen = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginLockActivity.class);
        draw((CustomLockView) lockScreen.findViewById(R.id.cl), 0, 1, 2, 4);
        assertEquals(MainActivity.class, nextClass(lockScreen));

        gesture = gestureScreen(settings);
        assertTrue(shown(gesture.findViewById(R.id.modify_gesture_password_ll)));
        pattern = setPattern(settings, gesture, new int[]{6, 7, 8}, new int[]{6, 7, 8});
        assertEquals("修改手势密码成功", ShadowToast.getTextOfLatestToast());
        returnResult(pattern, gesture);
        assertTrue(gesture.isFinishing());
        assertArrayEquals(new int[]{6, 7, 8}, LockUtil.getPwd(settings));
    }

    // the two drawings that differ: nothing is saved, the screen asks again
    @Test
    public void differentSecondDrawingIsRefused() throws Exception {
        SettingActivity settings = settings(USER);
        GesturePasswordActivity gesture = gestureScreen(settings);
        ((SlideSwitch) gesture.findViewById(R.id.gesture_open_switch)).performClick();
        SettingGesturePwdActivity pattern = setPattern(settings, gesture, new int[]{0, 3, 6}, new int[]{2, 5, 8});
        assertEquals("与上一次绘制不一致，请重新绘制", ((TextView) pattern.findViewById(R.id.tvWarn)).getText().toString());
        assertFalse(pattern.isFinishing());
        assertFalse(LockUtil.getPwdStatus(settings));
        assertEquals(0, LockUtil.getPwd(settings).length);
    }

    // J64
    @Test
    public void gestureSwitchTurnsTheLockOff() throws Exception {
        SettingActivity settings = settings(USER);
        GesturePasswordActivity gesture = gestureScreen(settings);
        SlideSwitch onOff = (SlideSwitch) gesture.findViewById(R.id.gesture_open_switch);
        View modify = gesture.findViewById(R.id.modify_gesture_password_ll);
        assertFalse(shown(modify));
        onOff.performClick();
        assertTrue(shown(modify));
        returnResult(setPattern(settings, gesture, new int[]{1, 4, 7}, new int[]{1, 4, 7}), gesture);
        assertTrue(LockUtil.getPwdStatus(settings));
        assertTrue(shown(row(settings, 0).findViewById(R.id.setting_option_name_describe_tv)));

        gesture = gestureScreen(settings);
        onOff = (SlideSwitch) gesture.findViewById(R.id.gesture_open_switch);
        modify = gesture.findViewById(R.id.modify_gesture_password_ll);
        assertTrue(shown(modify));
        onOff.performClick();
        assertFalse(shown(modify));
        assertFalse(LockUtil.getPwdStatus(settings));
        assertEquals(0, LockUtil.getPwd(settings).length);
        assertEquals(MainActivity.class, nextStart());
    }

    // J66: the password changes on the backend and the old one no longer logs in
    @Test
    public void loginPasswordIsChanged() throws Exception {
        SettingActivity settings = settings(PASSWORD_USER);
        String oldToken = new SpUtils(settings).getMessString("token");
        tapRow(settings, R.id.setting_option_list, 1);
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("type"));
        ForgetPasswordActivity change = changePassword(open, "abc12345");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertEquals("200", get("http://api.service.example/me", oldToken)[0]);
        assertTrue(get("http://api.service.example/me", oldToken)[1].contains("\"code\":101"));

        assertFalse(login(PASSWORD_USER, PASSWORD).isFinishing());
        assertEquals("密码或用户名错误", ShadowToast.getTextOfLatestToast());
        assertTrue(login(PASSWORD_USER, "abc12345").isFinishing());
        changePassword(new Intent().putExtra("type", "1"), PASSWORD); // back to the seed, for the next run
    }

    // the password change's result ends the login here: session and gesture gone, back to the login screen
    @Test
    public void passwordChangeResultClearsTheLogin() throws Exception {
        MainActivity main = mine(USER, PASSWORD);
        main.findViewById(R.id.mine_setting_img).performClick();
        Intent openSettings = shadowOf(main).peekNextStartedActivity();
        SettingActivity settings = next(main, SettingActivity.class);
        LockUtil.setPwdToDisk(settings, new int[]{0, 4, 8});
        LockUtil.setPwdStatus(settings, true);
        tapRow(settings, R.id.setting_option_list, 1);
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        SpUtils sp = new SpUtils(settings);
        assertFalse(sp.getMessBoolean("is_login", true));
        assertEquals("", sp.getMessString("token"));
        assertFalse(LockUtil.getPwdStatus(settings));
        shadowOf(main).receiveResult(openSettings, shadowOf(settings).getResultCode(), null);
        assertEquals(LoginActivity.class, nextClass(main));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class, nextStart());
    }

    // J67
    @Test
    public void notificationRowShowsASwitch() throws Exception {
        SettingActivity settings = settings(USER);
        View notification = row(settings, 2);
        assertTrue(shown(notification.findViewById(R.id.switch_message_btn)));
        assertFalse(shown(notification.findViewById(R.id.setting_option_next)));
        assertFalse(shown(row(settings, 1).findViewById(R.id.switch_message_btn)));
    }

    // J68: the size of the avatar folder before and after clearing
    @Test
    public void cacheSizeShowsAndClears() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "fangyikanimg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "headimg.png"))) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = settings(USER);
        TextView size = (TextView) row(settings, 3).findViewById(R.id.setting_option_name_describe_tv);
        assertTrue(shown(size));
        assertEquals("3.00KB", size.getText().toString());
        tapRow(settings, R.id.setting_option_list, 3);
        confirm();
        assertEquals(0, dir.list().length);
        assertFalse(shown(row(settings, 3).findViewById(R.id.setting_option_name_describe_tv)));
    }

    // J69
    @Test
    public void pictureSettingsShowTheCompressionSwitch() throws Exception {
        SettingActivity settings = settings(USER);
        tapRow(settings, R.id.setting_option_list, 4);
        SettingImgActivity pictures = next(settings, SettingImgActivity.class);
        assertEquals("图片设置", ((TextView) pictures.findViewById(R.id.common_title_tv)).getText().toString());
        assertEquals("图片默认压缩", ((TextView) pictures.findViewById(R.id.setting_option_tv)).getText().toString());
        assertTrue(shown(pictures.findViewById(R.id.switch_message_btn)));
    }

    // J70: the session ends on the backend and the app returns to the login
    @Test
    public void logoutEndsTheSession() throws Exception {
        MainActivity main = mine(USER, PASSWORD);
        main.findViewById(R.id.mine_setting_img).performClick();
        Intent openSettings = shadowOf(main).peekNextStartedActivity();
        final SettingActivity settings = next(main, SettingActivity.class);
        String token = new SpUtils(settings).getMessString("token");
        assertTrue(get("http://api.service.example/me", token)[1].contains("\"code\":100"));
        settings.findViewById(R.id.common_title_right_tv).performClick();
        confirm();
        waitFor(settings::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(get("http://api.service.example/me", token)[1].contains("\"code\":101"));
        shadowOf(main).receiveResult(openSettings, shadowOf(settings).getResultCode(), null);
        assertEquals(LoginActivity.class, nextClass(main));
        assertEquals(LoginActivity.class, nextStart());
    }

    /** Changes the password of PASSWORD_USER on the change screen: asks for the code, types it and the new password. */
    static ForgetPasswordActivity changePassword(Intent open, String password) throws Exception {
        final ForgetPasswordActivity change = Robolectric.buildActivity(ForgetPasswordActivity.class, open).setup().get();
        ((EditText) change.findViewById(R.id.et_phone)).setText(PASSWORD_USER);
        ShadowToast.reset();
        change.findViewById(R.id.bt_get_code).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.et_auth_code)).setText(code(PASSWORD_USER));
        ((EditText) change.findViewById(R.id.et_pass_new)).setText(password);
        change.findViewById(R.id.bt_confirm).performClick();
        waitFor(change::isFinishing);
        return change;
    }

    /** The verification code the backend sent to the user (its log stands for the text message). */
    static String code(String user) throws Exception {
        List<String> log = TestSupport_mine.serverLog();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains("for user " + user + " ")) return log.get(i).replaceAll(".*verification code (\\d+) .*", "$1");
        }
        throw new AssertionError("no code for " + user);
    }
}

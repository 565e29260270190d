/*
 * Checks the gesture lock screen shown when a logged-in user restarts the app. The @Before step
 * logs in as start1, stores the pattern 0-1-2-4-6 through LockUtil, turns the gesture on and
 * restarts the app, which must land on LoginLockActivity; every test starts from that lock field.
 * Tests draw patterns on the lock view, then check where settle() ends up and what LockUtil and
 * SpUtils hold afterwards. The right pattern keeps the gesture. Both links to password login, and
 * running out of tries, turn the gesture flag off.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import com.obbetro.fangyikan.ui.activity.LoginActivity;
import com.obbetro.fangyikan.ui.activity.LoginLockActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obbetro.fangyikan.TestSupport_screens.dialog;
import static com.obbetro.fangyikan.TestSupport_screens.press;
import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_start.draw;
import static com.obbetro.fangyikan.TestSupport_start.login;
import static com.obbetro.fangyikan.TestSupport_start.restartApp;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.toLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11-J13: the lock screen of a logged-in user with a gesture set, and its error count. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    /**
     * LockUtil and SpUtils are read and written through this application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity lock;

    @Before
    public void loginSetGestureAndStartAgain() {
        assertTrue(login(toLogin(), "start1", "123456") instanceof MainActivity);
        // Pattern points are given by index, and the success test draws the same sequence.
        LockUtil.setPwdToDisk(app, new int[]{0, 1, 2, 4, 6});
        LockUtil.setPwdStatus(app, true);
        // The restart lets the launcher see the stored gesture. The lock screen it returns is kept
        // for the tests.
        lock = restartApp();
        assertTrue(lock instanceof LoginLockActivity);
    }

    @Test
    public void lockShowsTheUserAndTheRightPatternOpensMain() {
        assertEquals("张伟", text(lock, R.id.login_user_name_tv));
        draw(lock.findViewById(R.id.cl), 0, 1, 2, 4, 6);
        assertTrue(settle() instanceof MainActivity);
        // The gesture stays on after a correct unlock.
        assertTrue(LockUtil.getPwdStatus(app));
    }

    @Test
    public void switchingToPasswordLoginDropsTheGesture() {
        lock.findViewById(R.id.account_pwd_to_login_tv).performClick();
        assertTrue(settle() instanceof LoginActivity);
        assertFalse(LockUtil.getPwdStatus(app));
        // The stored pattern is emptied, not only switched off. Passing true as the default to
        // getMessBoolean means the last check needs a stored false.
        assertEquals(0, LockUtil.getPwd(app).length);
        assertFalse(new SpUtils(app).getMessBoolean("is_login", true));
    }

    @Test
    public void forgottenPatternLinkGoesToPasswordLogin() {
        lock.findViewById(R.id.forget_gesture_pwd_tv).performClick();
        assertTrue(settle() instanceof LoginActivity);
        assertFalse(LockUtil.getPwdStatus(app));
    }

    @Test
    public void wrongPatternsCountDownThenSendToLogin() {
        TextView warn = (TextView) lock.findViewById(R.id.warn_tv);
        // Three wrong draws count the remaining tries down in the warning, 3, then 2, then 1.
        for (int left = 3; left > 0; left--) {
            draw(lock.findViewById(R.id.cl), 0, 1, 2);
            assertEquals("密码错误，还可以再输入" + left + "次", warn.getText().toString());
        }
        // A fourth wrong pattern, the right points in reverse order, uses up the tries, which
        // shows that order matters.
        draw(lock.findViewById(R.id.cl), 6, 4, 2, 1, 0);
        settle();
        assertTrue(dialog().isShowing());
        // While the dialog is showing, the lock screen stays in front. Only the positive button
        // moves on to login and clears both flags.
        assertTrue(settle() instanceof LoginLockActivity);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(settle() instanceof LoginActivity);
        assertFalse(LockUtil.getPwdStatus(app));
        assertFalse(new SpUtils(app).getMessBoolean("is_login", true));
    }
}

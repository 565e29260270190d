package com.obbetro.fangyikan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.utils.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: starts the manifest's launcher activity,
 * launches every activity the app starts (covering the previous one, which pauses), ends the ones
 * that finish (the one below resumes), hands results back, and lets the main looper and the HTTP
 * calls settle. Also the way in: the guide and the login.
 */
public class TestSupport_start {
    private static final List<ActivityController<? extends Activity>> live = new ArrayList<>();
    private static ActivityController<? extends Activity> resumed;
    private static boolean inBackground;
    /** Rounds in a row without anything happening that make the app settled. */
    private static final int QUIET_ROUNDS = 15;

    public static Activity startApp() {
        live.clear();
        resumed = null;
        inBackground = false;
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /**
     * Runs until nothing happened for a while: no main-looper work, no HTTP call, no new activity in
     * QUIET_ROUNDS rounds in a row (about 0.3 s, in which the main looper's clock moves on 3 s, so
     * delayed messages such as a list's spinner run). Returns the activity on top.
     */
    public static Activity settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Dispatcher http = OkHttpUtils.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < QUIET_ROUNDS && System.currentTimeMillis() < end; ) {
            boolean busy = !looper.isIdle() | http.runningCallsCount() > 0 | launchNext() | reap();
            looper.idleFor(Duration.ofMillis(busy ? 100 : 200));
            quiet = busy ? 0 : quiet + 1;
            pause();
        }
        return top();
    }

    /** Runs the main looper and waits for HTTP until cond holds (at most 15 s); starts no activity. */
    public static void waitUntil(BooleanSupplier cond) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean() && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0) {
                looper.idleFor(Duration.ofMillis(100));
                return;
            }
            pause();
        }
        throw new AssertionError("timed out");
    }

    /** Lets the app's background threads and the backend replacement run. */
    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Settles; the screen on top, which must be a cls. */
    public static <T extends Activity> T settleOn(Class<T> cls) {
        Activity top = settle();
        assertTrue(cls.getSimpleName() + " expected on top: " + top, cls.isInstance(top));
        return cls.cast(top);
    }

    /** The host's part of a result: hands the finished activity's result to the activity that started it for one. */
    public static void deliverResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    public static Activity top() {
        for (int i = live.size() - 1; i >= 0; i--) {
            if (!live.get(i).get().isFinishing()) {
                return live.get(i).get();
            }
        }
        return null;
    }

    /** Home: every activity stops, the app is in the background. */
    public static void background() {
        if (resumed != null) {
            resumed.pause();
            resumed = null;
        }
        for (ActivityController<? extends Activity> c : live) {
            c.stop();
        }
        inBackground = true;
    }

    /** Back to the app: the top activity starts again. */
    public static Activity foreground() {
        inBackground = false;
        resumed = controller(top()).restart().resume();
        return settle();
    }

    private static boolean launchNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return false;
        }
        if (intent.getComponent() == null) {
            return true; // a system screen such as the permission request: not the app's
        }
        ActivityController<? extends Activity> below = resumed;
        if (below != null) {
            below.pause();
            resumed = null;
        }
        ActivityController<? extends Activity> c;
        try {
            c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        c.create();
        if (c.get().isFinishing()) {
            c.destroy();
            resumed = below == null ? null : below.resume();
            return true;
        }
        c.start().postCreate(null).resume().visible();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> old : live) {
                old.get().finish();
            }
        }
        live.add(c);
        resumed = c;
        return true;
    }

    /** Ends the activities that finished; the one that comes to the top resumes. */
    private static boolean reap() {
        boolean any = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
            if (c.get().isFinishing()) {
                if (c == resumed) {
                    c.pause();
                    resumed = null;
                }
                live.remove(c);
                c.stop().destroy();
                any = true;
            }
        }
        if (any && resumed == null && !inBackground && top() != null) {
            resumed = controller(top()).resume();
        }
        return any;
    }

    /** The app process ends; the next start begins from the launcher. */
    public static Activity restartApp() {
        background();
        for (ActivityController<? extends Activity> c : live) {
            c.destroy();
        }
        return startApp();
    }

    /** From a fresh start through the guide's last page to the login screen. */
    public static Activity toLogin() {
        Activity lead = startApp();
        ((ViewPager) lead.findViewById(R.id.lead_view_pager)).setCurrentItem(2);
        settle();
        lead.findViewById(R.id.at_once_experience_tv).performClick();
        return settle();
    }

    /** Types the name and the password on the login screen and taps the login button. */
    public static Activity login(Activity loginActivity, String user, String password) {
        TestSupport_screens.type(loginActivity, R.id.login_usename_et, user);
        TestSupport_screens.type(loginActivity, R.id.login_password_et, password);
        loginActivity.findViewById(R.id.login_btn).performClick();
        return settle();
    }

    /**
     * Starts the app at its launcher with the guide read and the permissions the login asks for
     * granted (as by the user before), and logs the seeded user in through the login screen.
     */
    public static MainActivity loginAs(String user) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        new SpUtils(app).addMess("is_first", false);
        Activity top = login(startApp(), user, "123456");
        assertTrue("after login: " + top, top instanceof MainActivity);
        return (MainActivity) top;
    }

    /**
     * On the password screen (the reset of the login screen, or the change of the settings): asks
     * for the user's code, types it and the new password, confirms; the screen on top then.
     */
    public static Activity resetPassword(Activity screen, String user, String password) throws Exception {
        TestSupport_screens.type(screen, R.id.et_phone, user);
        screen.findViewById(R.id.bt_get_code).performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TestSupport_screens.type(screen, R.id.et_auth_code, TestSupport_server.lastCode(user));
        TestSupport_screens.type(screen, R.id.et_pass_new, password);
        screen.findViewById(R.id.bt_confirm).performClick();
        return settle();
    }

    /** Draws a pattern on the lock view through the cells given (0-8, row by row). */
    public static void draw(View lock, int... cells) {
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        for (int i = 0; i < cells.length; i++) {
            float x = (lock.getWidth() - 3 * cell) / 2 + (cells[i] % 3 + 0.5f) * cell;
            float y = (lock.getHeight() - 3 * cell) / 2 + (cells[i] / 3 + 0.5f) * cell;
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<? extends Activity> controller(Activity a) {
        for (ActivityController<? extends Activity> c : live) {
            if (c.get() == a) {
                return c;
            }
        }
        return null;
    }
}

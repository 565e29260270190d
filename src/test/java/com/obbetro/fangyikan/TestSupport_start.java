package com.obbetro.fangyikan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: starts the manifest's launcher activity,
 * launches every activity the app starts (covering the previous one, which pauses), ends the ones
 * that finish (the one below resumes), and lets the main looper and the HTTP calls settle.
 */
public class TestSupport_start {
    private static final List<ActivityController<? extends Activity>> live = new ArrayList<>();
    private static ActivityController<? extends Activity> resumed;
    private static boolean inBackground;

    public static Activity startApp() {
        live.clear();
        resumed = null;
        inBackground = false;
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /**
     * Runs until nothing happened for a while: no main-looper work, no HTTP call, no new activity.
     * Returns the activity on top.
     */
    public static Activity settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Dispatcher http = OkHttpUtils.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 20000, quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() - quiet < 1000 && System.currentTimeMillis() < end) {
            boolean busy = !looper.isIdle() | http.runningCallsCount() > 0 | launchNext() | reap();
            looper.idleFor(Duration.ofMillis(100));
            if (busy) {
                quiet = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return top();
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
        ((EditText) loginActivity.findViewById(R.id.login_usename_et)).setText(user);
        ((EditText) loginActivity.findViewById(R.id.login_password_et)).setText(password);
        loginActivity.findViewById(R.id.login_btn).performClick();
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
    }

    /** The last verification code that the backend replacement logged for the user. */
    public static String lastCode(String user) throws IOException {
        Matcher m = null;
        for (String line : Files.readAllLines(Paths.get(".server/server.log"), StandardCharsets.UTF_8)) {
            Matcher l = Pattern.compile("verification code (\\d+) for user " + user + " ").matcher(line);
            if (l.find()) {
                m = l;
            }
        }
        return m == null ? null : m.group(1);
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

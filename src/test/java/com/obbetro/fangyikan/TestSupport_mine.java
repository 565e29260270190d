package com.obbetro.fangyikan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obbetro.fangyikan.ui.activity.LoginActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.SplashActivity;
import com.obbetro.fangyikan.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

/** Shared steps of the Mine tab and settings tests: app start, login, screen hand-over, waiting. */
public class TestSupport_mine {

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive on it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** Starts, as the system would, the screen that {@code from} started last; it must be of class {@code cls}. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity(); // permission requests
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The app's start (past the guide) for a user who is not logged in: the splash opens the login. */
    public static LoginActivity start() {
        new SpUtils(RuntimeEnvironment.getApplication()).addMess("is_first", false);
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    /** Logs in through the login screen; returns it once the answer came (finished on success). */
    public static LoginActivity login(String user, String password) throws Exception {
        final LoginActivity login = start();
        ((EditText) login.findViewById(R.id.login_usename_et)).setText(user);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        final int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    /** From the app's start: logs in and opens the Mine tab of the main screen. */
    public static MainActivity mine(String user, String password) throws Exception {
        MainActivity main = next(login(user, password), MainActivity.class);
        main.findViewById(R.id.main_mine_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a row of a ListView (the Mine and settings lists). */
    public static void tapRow(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The backend replacement's log (.server/server.log): it records the sent codes and the feedback. */
    public static List<String> serverLog() throws Exception {
        return Files.readAllLines(new File(".server/server.log").toPath(), StandardCharsets.UTF_8);
    }

    /** GET from the backend replacement with a session token; gives the code and body. */
    public static String[] get(String url, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        byte[] body = in == null ? new byte[0] : in.readAllBytes();
        return new String[]{String.valueOf(code), new String(body, StandardCharsets.UTF_8)};
    }
}

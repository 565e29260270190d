/*
 * Robolectric tests of the session check that runs when the app comes back to the foreground. A
 * live session keeps the main screen, while a session ended on the server or an IO failure sends
 * the user to login. Each test logs in through the login screen, sends the app to the background,
 * changes the server or the HTTP client, then brings the app back. assertLoggedOut checks the
 * login screen, the expiry toast and that the is_login flag and the gesture lock status are
 * cleared.
 */
package com.obbetro.fangyikan;

import android.app.Application;

import com.obbetro.fangyikan.ui.activity.LoginActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static com.obbetro.fangyikan.TestSupport_server.call;
import static com.obbetro.fangyikan.TestSupport_start.background;
import static com.obbetro.fangyikan.TestSupport_start.foreground;
import static com.obbetro.fangyikan.TestSupport_start.login;
import static com.obbetro.fangyikan.TestSupport_start.toLogin;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2: the session check when the app comes back to the foreground; code 102 and a transport error. */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SpUtils sp = new SpUtils(app);

    @Test
    public void validSessionStaysOnReturn() {
        assertTrue(login(toLogin(), "start1", "123456") instanceof MainActivity);
        background();
        assertTrue(foreground() instanceof MainActivity);
        assertTrue(sp.getMessBoolean("is_login", false));
    }

    @Test
    public void endedSessionGoesBackToLogin() throws IOException {
        assertTrue(login(toLogin(), "start3", "123456") instanceof MainActivity);
        // A gesture lock is switched on first, so the forced logout can be seen to turn it off.
        LockUtil.setPwdToDisk(app, new int[]{0, 4, 8});
        LockUtil.setPwdStatus(app, true);
        background();
        // The user's sessions end on the server, as a logout elsewhere does.
        call("http://api.company.example/logout", null, "uid", "13");
        assertLoggedOut();
    }

    @Test
    public void transportErrorGoesBackToLogin() {
        assertTrue(login(toLogin(), "start1", "123456") instanceof MainActivity);
        background();
        // Replaces the shared OkHttpUtils client with one whose interceptor always throws, so the
        // foreground check fails in transport.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                throw new IOException("network down");
            }
        }).build());
        assertLoggedOut();
    }

    private void assertLoggedOut() {
        assertTrue(foreground() instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast("登录状态过期，请重新登录"));
        // The default of true means a missing key would fail the check; the flag must be stored as
        // false.
        assertFalse(sp.getMessBoolean("is_login", true));
        assertFalse(LockUtil.getPwdStatus(app));
    }
}

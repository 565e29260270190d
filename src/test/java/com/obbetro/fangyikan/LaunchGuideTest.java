/*
 * Covers start-up: what BaseApp sets on first run, the three-page guide and its dots, and how
 * SplashActivity picks the next screen from stored flags. startApp and restartApp give the screen
 * in front after a first or a repeated start. route() builds SplashActivity directly, requires it
 * to finish during create, and returns the class of the activity it started. This lets a test
 * change flags in SpUtils and LockUtil one at a time and check each route.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;

import com.obbetro.fangyikan.ui.activity.LeadActivity;
import com.obbetro.fangyikan.ui.activity.LoginActivity;
import com.obbetro.fangyikan.ui.activity.LoginLockActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.SplashActivity;
import com.obbetro.fangyikan.ui.base.BaseApp;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obbetro.fangyikan.TestSupport_start.restartApp;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.startApp;
import static com.obbetro.fangyikan.TestSupport_start.toLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start-up, J6-J7 the guide, and the launcher's routes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchGuideTest {

    @Test
    public void firstStartRunsBaseAppAndOpensTheGuide() {
        Activity top = startApp();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        // Both timeouts on the shared OkHttp client are 10000 ms.
        assertEquals(10000, OkHttpUtils.getOkHttpClient().connectTimeoutMillis());
        assertEquals(10000, OkHttpUtils.getOkHttpClient().readTimeoutMillis());
        assertTrue(top instanceof LeadActivity);
    }

    @Test
    public void guideDotsFollowItsThreePages() {
        Activity lead = startApp();
        ViewPager pager = (ViewPager) lead.findViewById(R.id.lead_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Dot 1 is selected before any page change.
        assertTrue(lead.findViewById(R.id.lead_dot1).isSelected());
        pager.setCurrentItem(1);
        settle();
        assertFalse(lead.findViewById(R.id.lead_dot1).isSelected());
        assertTrue(lead.findViewById(R.id.lead_dot2).isSelected());
        pager.setCurrentItem(2);
        settle();
        assertTrue(lead.findViewById(R.id.lead_dot3).isSelected());
        // The enter button is checked on the last page.
        assertTrue(lead.findViewById(R.id.at_once_experience_tv).isShown());
    }

    @Test
    public void finishingTheGuideOpensLoginAndIsRemembered() {
        assertTrue(toLogin() instanceof LoginActivity);
        // The default of true means this check needs is_first to be stored as false.
        assertFalse(new SpUtils(RuntimeEnvironment.getApplication()).getMessBoolean("is_first", true));
        assertTrue(restartApp() instanceof LoginActivity);
    }

    @Test
    public void launcherRoutesByTheStoredState() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils sp = new SpUtils(app);
        // The routes in order: a fresh state goes to the guide; after the guide, login; gesture on
        // but not logged in, still login; logged in with the gesture, the lock screen; logged in
        // without it, main.
        assertEquals(LeadActivity.class.getName(), route(app));
        sp.addMess("is_first", false);
        assertEquals(LoginActivity.class.getName(), route(app));
        LockUtil.setPwdStatus(app, true);
        assertEquals(LoginActivity.class.getName(), route(app));
        sp.addMess("is_login", true);
        assertEquals(LoginLockActivity.class.getName(), route(app));
        LockUtil.setPwdStatus(app, false);
        assertEquals(MainActivity.class.getName(), route(app));
    }

    private static String route(Application app) {
        // getNextStartedActivity also removes the intent it returns, so each call sees only the
        // start made by its own splash screen.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).create().get().isFinishing());
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}

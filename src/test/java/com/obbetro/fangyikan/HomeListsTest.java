/*
 * Exercises the main screen and its three home lists under Robolectric, logged in as seeded users
 * with different data: home1 has tasks in each list, and home2's new-task list is empty. Tests
 * click bottom buttons and check which fragment is visible, drive RecyclerViews by scrolling or
 * tapping rows, and read the resulting toasts, row counts and texts. answerOnce is given a path
 * and a body (null or an error JSON) before the call it should change, so failure handling can be
 * checked. The last entry of sent shows which page was requested after a failure. Row taps are
 * checked through the intent that was started, read from Robolectric's shadows.
 */
package com.obbetro.fangyikan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.ComponentName;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.ui.activity.HaveSurveyDetailsActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.SurveyChartActivity;
import com.obbetro.fangyikan.ui.fragment.HomeFragment;
import com.obbetro.fangyikan.ui.fragment.MineFragment;
import com.obbetro.fangyikan.ui.fragment.SFragment;
import com.obbetro.fangyikan.ui.fragment.TaskFragment;
import com.obbetro.fangyikan.ui.fragment.home.HaveSurveyFragment;
import com.obbetro.fangyikan.ui.fragment.home.InSurveyFragment;
import com.obbetro.fangyikan.ui.fragment.home.NewTaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import static com.obbetro.fangyikan.TestSupport_screens.homePage;
import static com.obbetro.fangyikan.TestSupport_screens.mainTab;
import static com.obbetro.fangyikan.TestSupport_screens.newTaskList;
import static com.obbetro.fangyikan.TestSupport_screens.openHomePage;
import static com.obbetro.fangyikan.TestSupport_screens.loadNextPage;
import static com.obbetro.fangyikan.TestSupport_screens.rows;
import static com.obbetro.fangyikan.TestSupport_screens.tapRow;
import static com.obbetro.fangyikan.TestSupport_screens.texts;
import static com.obbetro.fangyikan.TestSupport_server.answerOnce;
import static com.obbetro.fangyikan.TestSupport_server.sent;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (J14-J17) and the three home lists (J18, J23, J24) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    @Test
    public void bottomTabsSwitchTheShownScreen() {
        MainActivity main = loginAs("home2");
        // Buttons and fragments are paired by index. Home is clicked last, so the loop ends on the
        // screen it started from.
        int[] buttons = {R.id.main_task_btn, R.id.main_statistics_btn, R.id.main_mine_btn, R.id.main_home_btn};
        Class<?>[] screens = {TaskFragment.class, SFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            settle();
            for (Class<?> screen : screens) {
                Fragment f = mainTab(main, screen);
                // For each button only the paired fragment may be visible. A fragment that has not
                // been added yet (null) counts as hidden.
                assertEquals(screen.getSimpleName(), screen == screens[i], f != null && f.isVisible());
            }
            assertTrue(main.findViewById(buttons[i]).isSelected());
        }
        // Selection moves with the clicks, so the mine button is no longer selected once home is
        // chosen.
        assertFalse(main.findViewById(R.id.main_mine_btn).isSelected());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = loginAs("home2");
        // The first press only shows the toast. The second press, with no clock advance in
        // between, finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序~", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void toSurveyShowsTheInSurveyPage() throws Exception {
        MainActivity main = loginAs("home2");
        main.findViewById(R.id.main_mine_btn).performClick();
        settle();
        // What SurveyChartActivity sends after an upload; the manifest's singleTask hands it to the running screen.
        Intent intent = new Intent(main, MainActivity.class).putExtra("to_survey", true);
        // The test first proves the manifest declares singleTask, because that launch mode is what
        // makes onNewIntent the right way to deliver this intent to the screen already running.
        ActivityInfo info = main.getPackageManager().getActivityInfo(new ComponentName(main, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        settle();
        assertTrue(mainTab(main, HomeFragment.class).isVisible());
        assertTrue(main.findViewById(R.id.main_home_btn).isSelected());
        // Page 1 of the home pager is the in-survey list.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_viewpager)).getCurrentItem());
    }

    @Test
    public void newTasksListAndPageOn() {
        MainActivity main = loginAs("home1");
        RecyclerView list = newTaskList(main);
        // The first page holds 10 rows. Each row's texts are type, name and assignment time, in
        // that order.
        assertEquals(10, rows(list));
        List<String> first = texts(list.getChildAt(0));
        assertEquals("住宅", first.get(0));
        assertEquals("翠湖花园", first.get(1));
        // Only the year prefix is checked, because the exact time comes from the seed.
        assertTrue(first.get(2), first.get(2).startsWith("分配时间：20"));
        list.scrollBy(0, 100000); // to the end: the next page loads
        // The second page adds 2 rows, making 12.
        waitUntil(() -> rows(list) == 12);
        // Scrolling to the end again gives row 11 a view holder and asks for another page, which
        // comes back with nothing.
        list.scrollBy(0, 100000);
        // task 212 is a "住宅楼盘", shown as "住宅"
        assertEquals("住宅", texts(list.findViewHolderForAdapterPosition(11).itemView).get(0));
        assertEquals("翠湖花园二期", texts(list.findViewHolderForAdapterPosition(11).itemView).get(1));
        waitUntil(() -> "暂时没有更多任务".equals(ShadowToast.getTextOfLatestToast()));
        // The empty answer leaves the count at 12.
        assertEquals(12, rows(list));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainAndARefusedRefreshEmptiesTheList() {
        MainActivity main = loginAs("home1");
        RecyclerView list = newTaskList(main);
        assertEquals(10, rows(list));
        // A null answer makes the next-page request fail once.
        answerOnce("/survey/loadHouses", null);
        list.scrollBy(0, 100000);
        waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // Scrolling back a little and then to the end again triggers loading anew, and the retry
        // gets the real page.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitUntil(() -> rows(list) == 12);

        // A refresh answered with a non-success code (101) empties the list instead of keeping the
        // old rows, and the empty view is shown.
        answerOnce("/survey/loadHouses", "{\"code\":101,\"msg\":\"busy\"}");
        View page = homePage(main, NewTaskFragment.class).getView();
        ((XRefreshView) page.findViewById(R.id.new_task_refresh)).startRefresh();
        settle();
        assertEquals(0, rows(list));
        assertFalse(texts(list).contains("翠湖花园"));
        assertTrue(texts(page).contains("暂时没有任务，点击刷新"));
    }

    @Test
    public void inSurveyAndSurveyedListsAskAgainForThePageThatFailed() {
        MainActivity main = loginAs("home1");
        // Each entry gives the home page index, fragment class, list id, refresh view id, and the
        // type value expected in the request.
        Object[][] pages = {{1, InSurveyFragment.class, R.id.on_survey_recycler_view, R.id.in_survey_refresh_view, "going"},
                {2, HaveSurveyFragment.class, R.id.new_task_recycler_view, R.id.new_task_refresh, "complete"}};
        for (Object[] p : pages) {
            RecyclerView list = openHomePage(main, (Integer) p[0], (Class<?>) p[1], (Integer) p[2]);
            waitUntil(() -> rows(list) > 0);
            View refresh = homePage(main, (Class<?>) p[1]).getView().findViewById((Integer) p[3]);
            answerOnce("/survey/loadHouses", null);
            // Cleared so that a toast left over from an earlier page cannot satisfy the wait.
            ShadowToast.reset();
            loadNextPage(list, refresh);
            waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
            // The second try after the failure must ask for page 2 again, not page 3. The last
            // sent line is checked by its start and its end.
            loadNextPage(list, refresh);
            settle();
            String last = sent.get(sent.size() - 1);
            assertTrue(last, last.startsWith("https /survey/loadHouses type=" + p[4]) && last.endsWith("page=2"));
        }
    }

    @Test
    public void emptyAnswerShowsTheEmptyViewThatRefreshesOnTap() {
        MainActivity main = loginAs("home2");
        View page = homePage(main, NewTaskFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.new_task_recycler_view);
        // home2's new-task answer is empty: a toast appears, there are no rows, the list is hidden
        // and the empty view's text is shown.
        assertTrue(ShadowToast.showedToast("暂时没有任务"));
        assertEquals(0, rows(list));
        assertFalse(list.isShown());
        assertTrue(texts(page).contains("暂时没有任务，点击刷新"));
        ShadowToast.reset();
        ((XRefreshView) page.findViewById(R.id.new_task_refresh)).getEmptyView().performClick();
        waitUntil(() -> ShadowToast.showedToast("暂时没有任务"));
    }

    @Test
    public void inSurveyListOpensTheSurveyForm() {
        MainActivity main = loginAs("home1");
        RecyclerView list = openHomePage(main, 1, InSurveyFragment.class, R.id.on_survey_recycler_view);
        // home1 has six in-survey tasks.
        waitUntil(() -> rows(list) == 6);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_viewpager)).getCurrentItem());
        assertEquals("翠湖花园", texts(list.getChildAt(0)).get(1));
        tapRow(list, 2, R.id.new_task_card_view);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SurveyChartActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the low 16 bits are compared, because the support library puts a fragment's index
        // in the high bits of the request code when the fragment starts an activity.
        assertEquals(4002, started.requestCode & 0xffff);
        // Row 2 is task 223, passed as a serialized Task.DatasBean.
        assertEquals("223", ((Task.DatasBean) started.intent.getSerializableExtra("task")).getTask_id());
    }

    @Test
    public void surveyedListOpensTheSurveyedDetails() {
        MainActivity main = loginAs("home1");
        RecyclerView list = openHomePage(main, 2, HaveSurveyFragment.class, R.id.new_task_recycler_view);
        // home1 has four surveyed tasks.
        waitUntil(() -> rows(list) == 4);
        List<String> row = texts(list.getChildAt(0));
        assertEquals("翠湖花园", row.get(1));
        assertTrue(row.get(2), row.get(2).startsWith("查勘完成时间：20"));
        tapRow(list, 3, R.id.item_have_survey_card_view);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HaveSurveyDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Row 3 is task 234, and its name, area and finish time travel as string extras.
        assertEquals("234", started.getStringExtra("task_id"));
        assertEquals("环球中心", started.getStringExtra("house_name"));
        assertEquals("广州市_天河区_冼村街道", started.getStringExtra("house_area"));
        assertTrue(started.getStringExtra("finish_time").startsWith("20"));
    }
}

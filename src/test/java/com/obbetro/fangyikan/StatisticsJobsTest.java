/*
 * Checks the statistics tab and the company screens against the same backend endpoints the app
 * calls, so the expected figures are re-read from live answers instead of being fixed numbers.
 * statisticsTab logs in and opens the tab, and assertShows compares the pie centre and every list
 * row with the JSON that server returns for the same timeType. ranked rebuilds the explorer order
 * the company screens should show. answerOnce puts a slowed or edited reply in front of one
 * request. Every click is followed by settle or settleOn so the screen has drawn the answer before
 * it is read.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.StatisticsBossActivity;
import com.obbetro.fangyikan.ui.activity.StatisticsBossPeopleActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_server.SLOW;
import static com.obbetro.fangyikan.TestSupport_server.answerOnce;
import static com.obbetro.fangyikan.TestSupport_server.server;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J52-J54: the statistics tab and the company screens, on the figures the backend computes from its tasks. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {
    /**
     * Endpoint for one user's own counts; the tests pass it to server with the same timeType the
     * screen used to get the expected figures.
     */
    private static final String SINGLE = "http://api.company.example/survey/statisticalOfSingle";
    /**
     * Endpoint for the company-wide counts, with one row per explorer in surveyArray.
     */
    private static final String BOSS = "http://api.survey-service.example/survey/statisticalOfBoss";

    /**
     * Logs in as the given user and switches to the statistics tab, settling so the tab's first
     * request has been answered and drawn.
     */
    private static MainActivity statisticsTab(String user) {
        MainActivity main = loginAs(user);
        main.findViewById(R.id.main_statistics_btn).performClick();
        settle();
        return main;
    }

    /**
     * The pie's centre text carries either the total or the empty-data text, so it is compared as
     * a plain string.
     */
    private static String centre(Activity screen) {
        return ((PieChart) screen.findViewById(R.id.pie_chart1)).getCenterText().toString();
    }

    /**
     * The expected "应查勘量" total is the sum of the three states; for example NotSurvey 2, InSurvey
     * 1 and HaveSurvey 3 give 6, shown as "应查勘量\n6(笔)".
     */
    private static int total(JSONObject data) throws Exception {
        return data.getInt("NotSurvey") + data.getInt("InSurvey") + data.getInt("HaveSurvey");
    }

    /** The pie's centre and every row of the list against the backend's figures for the period. */
    private static void assertShows(MainActivity main, String timeType) throws Exception {
        // Queried with the same timeType the tab has just loaded, so screen and expectation
        // describe the same period.
        JSONObject data = server(SINGLE, "timeType", timeType).getJSONObject("data");
        assertEquals("应查勘量\n" + total(data) + "(笔)", centre(main));
        ListView list = (ListView) main.findViewById(R.id.statistics_lv);
        JSONArray days = data.getJSONArray("surveyArray");
        // The list must hold exactly one row per surveyArray entry, no more and no fewer.
        assertEquals(days.length(), list.getAdapter().getCount());
        for (int i = 0; i < days.length(); i++) {
            // Rows are built straight from the adapter, so rows that are off screen are checked as
            // well.
            View row = list.getAdapter().getView(i, null, list);
            JSONObject day = days.getJSONObject(i);
            // The four cells are joined into one string so a single assertion covers the date and
            // all three counts; a day with counts 1, 0 and 2 must read as its date followed by
            // "102".
            assertEquals(day.getString("Date") + day.getInt("NotSurvey") + day.getInt("InSurvey") + day.getInt("HaveSurvey"),
                    ((TextView) row.findViewById(R.id.statistics_time)).getText().toString()
                            + ((TextView) row.findViewById(R.id.statistics_to)).getText()
                            + ((TextView) row.findViewById(R.id.statistics_in)).getText()
                            + ((TextView) row.findViewById(R.id.statistics_have)).getText());
        }
    }

    /**
     * The tab opens on timeType 3, the second button loads 2 and the third loads 1, and each
     * period is checked in full after its click.
     */
    @Test
    public void statisticsTabShowsMyCountsOfThisWeekThenMonthAndYear() throws Exception {
        MainActivity main = statisticsTab("detail1");
        // The date label must begin with today's date in yyyy-MM-dd form.
        assertTrue(text(main, R.id.datetv).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertShows(main, "3");
        main.findViewById(R.id.bt_bt2).performClick();
        settle();
        assertShows(main, "2");
        main.findViewById(R.id.bt_bt3).performClick();
        settle();
        assertShows(main, "1");
    }

    // The user leaves before the figures arrive.
    @Test
    public void figuresArrivingAfterTheScreenClosedAreDropped() {
        MainActivity main = loginAs("detail1");
        // Registered before the tab is opened, so the tab's first request gets the slow reply.
        answerOnce("/survey/statisticalOfSingle", SLOW);
        main.findViewById(R.id.main_statistics_btn).performClick();
        // Runs only the work already queued on the main looper, so the request is sent but its
        // answer has not arrived yet.
        shadowOf(Looper.getMainLooper()).idle();
        main.finish();
        // Settling after finish gives the late answer time to arrive; the test passes only if that
        // happens without failing the destroyed screen.
        settle();
        assertTrue(main.isDestroyed());
    }

    @Test
    public void userWithoutTasksSeesTheEmptyDataText() throws Exception {
        MainActivity main = statisticsTab("home2");
        // Confirms that home2 really has nothing this week, so the empty text is the case being
        // tested rather than a loading state.
        assertEquals(0, total(server(SINGLE, "timeType", "3").getJSONObject("data")));
        assertEquals("暂无统计数据", centre(main));
    }

    /** The backend's explorers, most surveys done first (equal counts keep the backend's order). */
    private static List<JSONObject> ranked(JSONArray rows) throws Exception {
        // Copied into a list because JSONArray cannot be sorted in place.
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            out.add(rows.getJSONObject(i));
        }
        // Sorted by HaveSurvey, largest first, with a missing count read as 0; Collections.sort is
        // stable, so explorers with equal counts stay in the backend's order.
        Collections.sort(out, (a, b) -> Integer.compare(b.optInt("HaveSurvey"), a.optInt("HaveSurvey")));
        return out;
    }

    /**
     * The boss user's statistics tab has an extra button that opens the company overview.
     */
    private static Activity openBoss() {
        statisticsTab("boss").findViewById(R.id.img_main_add).performClick();
        return settleOn(StatisticsBossActivity.class);
    }

    @Test
    public void companyOverviewShowsTotalsAndTheTwoTopExplorers() throws Exception {
        Activity boss = openBoss();
        // Read for the overview's default period, timeType 3, the same period the screen loads
        // when it opens.
        JSONObject data = server(BOSS, "timeType", "3").getJSONObject("data");
        List<JSONObject> top = ranked(data.getJSONArray("surveyArray"));
        assertEquals("公司一览表", text(boss, R.id.tv_main_title));
        assertEquals("应查勘量\n" + total(data) + "(笔)", centre(boss));
        assertEquals(top.get(0).getString("exploer_name"), text(boss, R.id.username));
        assertEquals(top.get(0).getInt("HaveSurvey") + "笔", text(boss, R.id.have_survey_tv));
        // This line shows the top explorer's own total of all three states, not the company total.
        assertEquals("应查勘量" + total(top.get(0)) + "(笔)", text(boss, R.id.textview));
        assertEquals(top.get(1).getString("exploer_name"), text(boss, R.id.username1));
        assertEquals(top.get(1).getInt("HaveSurvey") + "笔", text(boss, R.id.have_survey_tv1));
    }

    @Test
    public void companyWithOneExplorerShowsHimAlone() throws Exception {
        // Starts from the real answer and keeps only its first explorer, so every other field
        // keeps the backend's shape.
        JSONObject answer = server(BOSS, "timeType", "3");
        JSONObject one = answer.getJSONObject("data").getJSONArray("surveyArray").getJSONObject(0);
        answer.getJSONObject("data").put("surveyArray", new JSONArray().put(one));
        MainActivity main = statisticsTab("boss");
        // Queued only after the tab has loaded and just before the click, so the company screen's
        // own request is the one that gets the one-explorer answer.
        answerOnce("/survey/statisticalOfBoss", answer.toString());
        main.findViewById(R.id.img_main_add).performClick();
        Activity boss = settleOn(StatisticsBossActivity.class);
        assertEquals(one.getString("exploer_name"), text(boss, R.id.username));
        // The second slot must stay empty when there is only one explorer.
        assertEquals("", text(boss, R.id.username1));
    }

    /**
     * Reads each row as "name:count", for example "A:5笔", so the order can be compared with the
     * expected list in one assertion.
     */
    private static List<String> people(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.lv_people);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.statistics_user_name)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.have_survey_tv)).getText());
        }
        return out;
    }

    @Test
    public void peopleListIsRankedDescendingAndTogglesToAscending() throws Exception {
        Activity boss = openBoss();
        // Switches the overview to timeType 2 before the list is opened, so the people list has to
        // inherit that period.
        boss.findViewById(R.id.bt_bt2).performClick();
        settle();
        boss.findViewById(R.id.statistics_more).performClick();
        Activity list = settleOn(StatisticsBossPeopleActivity.class);
        // The period reaches the people list as a string intent extra.
        assertEquals("2", list.getIntent().getStringExtra("timeType"));
        assertEquals("个人列表", text(list, R.id.tv_main_title));
        List<String> expected = new ArrayList<>();
        // Expected rows follow the same stable ranking the overview uses, in the "name:count笔"
        // form that people produces.
        for (JSONObject row : ranked(server(BOSS, "timeType", "2").getJSONObject("data").getJSONArray("surveyArray"))) {
            expected.add(row.getString("exploer_name") + ":" + row.getInt("HaveSurvey") + "笔");
        }
        assertEquals(expected, people(list));
        // The title's right button names the order a tap will switch to, so it reads "升序" while
        // the list is descending.
        assertEquals("升序", text(list, R.id.tv_main_logout));
        list.findViewById(R.id.tv_main_logout).performClick();
        assertEquals("降序", text(list, R.id.tv_main_logout));
        // After the toggle the screen must show exactly the reverse sequence, ties included.
        Collections.reverse(expected);
        assertEquals(expected, people(list));
    }
}

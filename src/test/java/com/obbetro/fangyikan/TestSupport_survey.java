package com.obbetro.fangyikan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey_Table;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.SurveyChartActivity;
import com.obbetro.fangyikan.utils.StringUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the survey form tests (user form1: new tasks 301-305, going 311-320). */
public class TestSupport_survey {

    /** Logs form1 in through the login screen. */
    public static MainActivity login() {
        return TestSupport_home.login("form1");
    }

    /**
     * Opens the survey of a task as the in-survey list does: SurveyChartActivity with the list's
     * bean of that task as extra "task".
     */
    public static SurveyChartActivity open(Activity from, String taskId, String state) throws Exception {
        JSONObject list = post("http://api.survey-host.example/survey/loadHouses", "type", state, "size", "50", "page", "1");
        Task task = new Gson().fromJson(list.toString(), Task.class);
        for (Task.DatasBean bean : task.getDatas()) {
            if (taskId.equals(bean.getTask_id())) {
                from.startActivity(new Intent(from, SurveyChartActivity.class).putExtra("task", bean));
                Activity top = TestSupport_start.settle();
                assertTrue(String.valueOf(top), top instanceof SurveyChartActivity);
                return (SurveyChartActivity) top;
            }
        }
        throw new AssertionError("no " + state + " task " + taskId);
    }

    /** The screen that a tap opened with startActivityForResult, with its request. */
    public static class Opened {
        public Activity screen;
        public Intent request;
    }

    public static Opened tap(Activity caller, View view) {
        view.performClick();
        return launched(caller);
    }

    /** Taps row i of the survey table. */
    public static Opened row(SurveyChartActivity chart, int i) {
        ListView list = chart.findViewById(R.id.survey_chart_list_view);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return launched(chart);
    }

    private static Opened launched(Activity caller) {
        TestSupport_start.settle();
        ShadowActivity.IntentForResult r = shadowOf(caller).peekNextStartedActivityForResult();
        Opened o = new Opened();
        o.request = r == null ? null : r.intent;
        o.screen = TestSupport_start.top();
        return o;
    }

    /** The screen finished: the caller gets its result, as the system would hand it over. */
    public static void back(Activity caller, Opened o) {
        TestSupport_home.waitUntil(o.screen::isFinishing);
        TestSupport_home.deliverResult(caller, o.request, o.screen);
        TestSupport_start.settle();
    }

    /** "filled/needed" of row i of the survey table, as shown. */
    public static String count(SurveyChartActivity chart, int i) {
        ListView list = chart.findViewById(R.id.survey_chart_list_view);
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.survey_select_count_tv)).getText() + ""
                + ((TextView) row.findViewById(R.id.survey_num_tv)).getText();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The option popup shown last. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** Taps the popup's rows that show these options. */
    public static void pick(String... options) {
        ListView list = popup().findViewById(R.id.popup_in_survey_option_select_list_view);
        ListAdapter adapter = list.getAdapter();
        for (String option : options) {
            int i = options(list).indexOf(option);
            assertTrue(option + " in " + options(list), i >= 0);
            adapter.getView(i, null, list).findViewById(R.id.item_popup_in_survey_option_select_ll).performClick();
        }
    }

    public static java.util.List<String> options(ListView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }

    /** Confirms the popup. */
    public static void sure() {
        popup().findViewById(R.id.popup_in_survey_option_select_sure_tv).performClick();
        TestSupport_start.settle();
    }

    /** Where the device is: the last known GPS fix and the geocoder's address of it. */
    public static void placeDevice(double lat, double lon, String line) {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, line);
        Places.found = Collections.singletonList(address);
    }

    /**
     * The geocoder of every Geocoder instance (the location stand-in makes a new one per fix, and
     * Robolectric's own shadow keeps its answer per instance).
     */
    @Implements(Geocoder.class)
    public static class Places {
        static List<Address> found = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }
    }

    /** The local survey record of a task. */
    public static ResidenceHousesOnSurvey record(String taskId) {
        return SQLite.select().from(ResidenceHousesOnSurvey.class)
                .where(ResidenceHousesOnSurvey_Table.taskID.eq(taskId)).querySingle();
    }

    /** A form POST to the backend replacement as the logged-in user; the answer as JSON. */
    public static JSONObject post(String url, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        for (Map.Entry<String, String> h : StringUtils.getSign(RuntimeEnvironment.getApplication()).entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        return new JSONObject(OkHttpUtils.getOkHttpClient().newCall(request.build()).execute().body().string());
    }

    /** The survey the backend holds for a task. */
    public static JSONObject stored(String taskId) throws Exception {
        return post("http://api.survey-app.example/survey/haveSurveyDetails", "task_id", taskId).getJSONObject("data");
    }
}

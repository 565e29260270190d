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
import android.widget.ListView;

import com.google.gson.Gson;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey_Table;
import com.obbetro.fangyikan.ui.activity.SurveyChartActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_server.server;
import static com.obbetro.fangyikan.TestSupport_start.deliverResult;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the survey tests: a task's survey table and its sections, the device's place, the local and the uploaded survey. */
public class TestSupport_survey {

    /** The tasks of a state, as the home lists ask for them. */
    public static JSONObject tasks(String state) throws Exception {
        return server("http://api.survey-host.example/survey/loadHouses", "type", state, "size", "50", "page", "1");
    }

    /**
     * Opens the survey of a task as the in-survey list does: SurveyChartActivity with the list's
     * bean of that task as extra "task".
     */
    public static SurveyChartActivity open(Activity from, String taskId, String state) throws Exception {
        for (Task.DatasBean bean : new Gson().fromJson(tasks(state).toString(), Task.class).getDatas()) {
            if (taskId.equals(bean.getTask_id())) {
                from.startActivity(new Intent(from, SurveyChartActivity.class).putExtra("task", bean));
                return settleOn(SurveyChartActivity.class);
            }
        }
        throw new AssertionError("no " + state + " task " + taskId);
    }

    /** Taps the view; the screen on top then (the one it opened). */
    public static Activity tap(View view) {
        view.performClick();
        return settle();
    }

    /** Taps row i of the survey table; the section's screen that opens. */
    public static Activity row(SurveyChartActivity chart, int i) {
        TestSupport_screens.tapRow(chart, R.id.survey_chart_list_view, i);
        return settle();
    }

    /** The screen finished: the caller gets its result, as the system would hand it over. */
    public static void back(Activity caller, Activity screen) {
        waitUntil(screen::isFinishing);
        deliverResult(caller, screen);
        settle();
    }

    /** "filled/needed" of row i of the survey table, as shown. */
    public static String count(SurveyChartActivity chart, int i) {
        ListView list = chart.findViewById(R.id.survey_chart_list_view);
        View row = list.getAdapter().getView(i, null, list);
        return text(row, R.id.survey_select_count_tv) + text(row, R.id.survey_num_tv);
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

    /** The survey the backend holds for a task. */
    public static JSONObject stored(String taskId) throws Exception {
        return server("http://api.survey-app.example/survey/haveSurveyDetails", "task_id", taskId).getJSONObject("data");
    }
}

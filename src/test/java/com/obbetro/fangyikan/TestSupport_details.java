package com.obbetro.fangyikan;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.fragment.home.HaveSurveyFragment;
import com.obbetro.fangyikan.utils.Constants;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import okhttp3.FormBody;
import okhttp3.Request;

import static org.junit.Assert.assertNotNull;

/** Shared steps of the surveyed-details, task-creation and statistics tests. */
public class TestSupport_details {

    /** Logs in from the app's start, opens the home tab's 已查勘 list and taps the row at position. */
    public static Activity openSurveyed(String user, int position) {
        return openSurveyed(TestSupport_home.login(user), position);
    }

    public static Activity openSurveyed(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.home_tablayout)).getTabAt(2).select();
        TestSupport_start.settle();
        RecyclerView list = null;
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof HaveSurveyFragment) {
                    list = (RecyclerView) f.getView().findViewById(R.id.new_task_recycler_view);
                }
            }
        }
        assertNotNull(list);
        TestSupport_home.tapRow(list, position, R.id.item_have_survey_card_view);
        return TestSupport_start.settle();
    }

    /** Asks the backend replacement directly, as the logged-in user: a GET without form, else a POST. */
    public static JSONObject server(String url, String... form) throws Exception {
        return new JSONObject(body(url, form));
    }

    public static String body(String url, String... form) throws Exception {
        Request.Builder request = new Request.Builder().url(url).header("token", RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).getString("token", ""));
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.post(body.build());
        }
        return OkHttpUtils.getOkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** In the option popup that shows, taps the row with this text, then 确定. */
    public static void pick(String text) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = (ListView) popup.findViewById(R.id.popup_in_survey_option_select_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.item_popup_in_survey_option_select_tv)).getText().toString().equals(text)) {
                row.findViewById(R.id.item_popup_in_survey_option_select_ll).performClick();
            }
        }
        popup.findViewById(R.id.popup_in_survey_option_select_sure_tv).performClick();
        TestSupport_start.settle();
    }

    /** The row texts of the option popup that shows. */
    public static String options() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) window.getContentView().findViewById(R.id.popup_in_survey_option_select_list_view);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(list.getAdapter().getItem(i)).append('|');
        }
        return out.toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

package com.obbetro.fangyikan;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.obbetro.fangyikan.TestSupport_survey.Opened;
import com.obbetro.fangyikan.ui.activity.HaveSurveyDetailsActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.SurveyChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static com.obbetro.fangyikan.TestSupport_details.server;
import static com.obbetro.fangyikan.TestSupport_details.text;
import static com.obbetro.fangyikan.TestSupport_survey.back;
import static com.obbetro.fangyikan.TestSupport_survey.row;
import static com.obbetro.fangyikan.TestSupport_survey.tap;
import static com.obbetro.fangyikan.TestSupport_survey.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A survey uploaded through the app (detail1's going task 411) shows up in the surveyed details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestSupport_survey.Places.class)
public class UploadedSurveyDetailsTest {

    @Test
    public void surveyUploadedFromTheSurveyTableShowsInTheDetails() throws Exception {
        MainActivity main = TestSupport_home.login("detail1");
        SurveyChartActivity chart = TestSupport_survey.open(main, "411", "going");
        Opened o = row(chart, 5);
        type(o.screen, R.id.new_remind_matter_edit_text, "东侧外墙有裂缝");
        o.screen.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, o);
        TestSupport_survey.placeDevice(22.99, 113.35, "广东省广州市番禺区星河路1号");
        Opened label = tap(chart, chart.findViewById(R.id.survey_chart_tenement_label_btn));
        TestSupport_home.waitUntil(() -> text(label.screen, R.id.tenement_label_map_address_tv).length() > 0);
        label.screen.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, label);
        chart.findViewById(R.id.common_title_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport_home.waitUntil(chart::isFinishing);
        Activity home = TestSupport_start.settle();
        assertTrue(home instanceof MainActivity);

        Activity details = TestSupport_details.openSurveyed((MainActivity) home, 8);
        assertTrue(details instanceof HaveSurveyDetailsActivity);
        assertEquals("完成时间：" + server("http://api.survey-app.example/survey/haveSurveyDetails", "task_id", "411")
                .getJSONObject("data").getString("houses_survey_finished_time"), text(details, R.id.have_survey_details_finish_time));
        ListView sections = (ListView) details.findViewById(R.id.have_survey_details_list_view);
        sections.performItemClick(sections.getAdapter().getView(4, null, sections), 4, 4);
        assertEquals("东侧外墙有裂缝", text(TestSupport_start.settle(), R.id.survey_remark_tv));
    }
}

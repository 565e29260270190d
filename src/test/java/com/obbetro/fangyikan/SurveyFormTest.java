package com.obbetro.fangyikan;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey_Table;
import com.obbetro.fangyikan.ui.activity.BuildingStateActivity;
import com.obbetro.fangyikan.ui.activity.HousePropertyStateActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.NewTaskDetailsActivity;
import com.obbetro.fangyikan.ui.activity.SpecialMatingActivity;
import com.obbetro.fangyikan.ui.activity.SurveyChartActivity;
import com.obbetro.fangyikan.ui.activity.SurveyRemarkActivity;
import com.obbetro.fangyikan.ui.activity.TenementInfoActivity1;
import com.obbetro.fangyikan.ui.fragment.home.NewTaskFragment;
import com.obbetro.fangyikan.utils.Constants;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.obbetro.fangyikan.TestSupport_survey.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The survey form's sections (J28-J35): saved offline, counted, shown again. */
@RunWith(RobolectricTestRunner.class)
public class SurveyFormTest {
    private final Context app = RuntimeEnvironment.getApplication();

    // J28: a new task started from the home list opens an empty survey; reopening resumes it.
    @Test
    public void startedTaskOpensAnEmptySurveyAndResumesIt() throws Exception {
        MainActivity main = login();
        RecyclerView list = HomeListsTest.child(main, NewTaskFragment.class).getView().findViewById(R.id.new_task_recycler_view);
        TestSupport_home.tapRow(list, 0, R.id.new_task_card_view);
        NewTaskDetailsActivity details = (NewTaskDetailsActivity) TestSupport_start.settle();
        details.findViewById(R.id.start_explore_ll).performClick();
        TestSupport_home.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SurveyChartActivity chart = (SurveyChartActivity) TestSupport_start.settle();
        String id = ((com.obbetro.fangyikan.bean.Task.DatasBean) chart.getIntent().getSerializableExtra("task")).getTask_id();
        ListView rows = chart.findViewById(R.id.survey_chart_list_view);
        assertEquals(6, rows.getAdapter().getCount());
        assertEquals("广州市_番禺区_大石街道丽江花园", ((android.widget.TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.survey_chart_house_address)).getText().toString());
        assertEquals(Arrays.asList("0/5", "0/4", "0/7", "0/1", "0/1"),
                Arrays.asList(count(chart, 1), count(chart, 2), count(chart, 3), count(chart, 4), count(chart, 5)));
        assertEquals("现场签到 物业标注 现场拍照 签名", text(chart, R.id.survey_chart_sing_in_tv) + " " + text(chart, R.id.survey_chart_tenement_label_tv)
                + " " + text(chart, R.id.survey_chart_spot_photograph_tv) + " " + text(chart, R.id.survey_chart_signature_tv));
        ResidenceHousesOnSurvey made = record(id);
        assertTrue(made.residenceTenementInfo.id > 0 && made.residenceRemark.id > 0 && made.residenceSignature.id > 0);
        assertEquals("丽江花园", made.residenceTenementInfo.housesName);
        // the task is now in survey on the backend
        assertTrue(post("http://api.survey-host.example/survey/loadHouses", "type", "going", "size", "50", "page", "1").toString().contains("\"" + id + "\""));

        chart.findViewById(R.id.common_title_back_iv).performClick();
        TestSupport_start.settle();
        open(main, id, "going");
        assertEquals(1, SQLite.select().from(ResidenceHousesOnSurvey.class).where(ResidenceHousesOnSurvey_Table.taskID.eq(id)).queryList().size());
        assertEquals(made.residenceTenementInfo.id, record(id).residenceTenementInfo.id);
    }

    // J29: the header row opens the task's details without buttons.
    @Test
    public void headerRowShowsTheTask() throws Exception {
        SurveyChartActivity chart = open(login(), "311", "going");
        Opened details = row(chart, 0);
        assertTrue(details.screen instanceof NewTaskDetailsActivity);
        assertEquals("2", details.screen.getIntent().getStringExtra("type"));
        assertTrue(TestSupport_home.texts(details.screen.getWindow().getDecorView()).toString().contains("1街1号"));
    }

    // J30, and the count of filled fields (building count, type, cell case, parking up/down)
    @Test
    public void propertyInfoIsSavedAndCounted() throws Exception {
        MainActivity main = login();
        SurveyChartActivity chart = open(main, "312", "going");
        Opened o = row(chart, 1);
        TenementInfoActivity1 info = (TenementInfoActivity1) o.screen;
        type(info, R.id.residence_tenement_info_building_count_et, "18");
        info.findViewById(R.id.residence_tenement_info_building_type_ll).performClick();
        TestSupport_start.settle();
        pick(app.getString(R.string.much_storey), app.getString(R.string.villa));
        sure();
        info.findViewById(R.id.residence_tenement_info_traffic_control_ll).performClick();
        TestSupport_start.settle();
        pick(app.getString(R.string.traffic_control_have));
        sure();
        type(info, R.id.residence_tenement_info_parkingcount_up_et, "120");
        info.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, o);
        // traffic control is kept but not one of the five counted fields
        assertEquals("3/5", count(chart, 1));

        chart.findViewById(R.id.common_title_back_iv).performClick();
        TestSupport_start.settle();
        chart = open(main, "312", "going");
        assertEquals("3/5", count(chart, 1));
        info = (TenementInfoActivity1) row(chart, 1).screen;
        assertEquals("多层 别墅 ", text(info, R.id.residence_tenement_info_building_type_tv));
        assertEquals("有", record("312").residenceTenementInfo.trafficControl);
        assertEquals("120", record("312").residenceTenementInfo.parkingcountUp);
    }

    // J31
    @Test
    public void buildingStateIsSavedAndCounted() throws Exception {
        SurveyChartActivity chart = open(login(), "312", "going");
        Opened o = row(chart, 2);
        BuildingStateActivity state = (BuildingStateActivity) o.screen;
        state.findViewById(R.id.residence_building_state_elevator_count_ll).performClick();
        TestSupport_start.settle();
        pick("2");
        sure();
        type(state, R.id.residence_tenement_info_households_et, "4");
        state.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, o);
        assertEquals("2/4", count(chart, 2));
        assertEquals("2", record("312").residenceBuildingState.elevatorCount);
        assertEquals("4", record("312").residenceBuildingState.households);
    }

    // J32: building size is kept as dryWetType, auxiliary size as otherType, fitment as otherSupporting
    @Test
    public void housePropertyStateIsSavedAndCounted() throws Exception {
        SurveyChartActivity chart = open(login(), "312", "going");
        Opened o = row(chart, 3);
        HousePropertyStateActivity house = (HousePropertyStateActivity) o.screen;
        house.findViewById(R.id.residence_house_property_state_unit_structure_ll).performClick();
        TestSupport_start.settle();
        pick(app.getString(R.string.leveling));
        sure();
        house.findViewById(R.id.residence_house_property_state_dry_wet_type_ll).performClick();
        TestSupport_start.settle();
        pick(app.getString(R.string.dry_wet_yes));
        sure();
        type(house, R.id.residence_house_property_state_size_et, "89.5");
        type(house, R.id.residence_house_property_state_auxiliary_room_size_et, "6");
        type(house, R.id.residence_house_property_state_fitment_et, "精装修");
        house.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, o);
        assertEquals("4/7", count(chart, 3));
        ResidenceHousesOnSurvey r = record("312");
        assertEquals(Arrays.asList("平层", "89.5", "6", "精装修"), Arrays.asList(r.residenceHousePropertyState.unitStructure,
                r.residenceHousePropertyState.dryWetType, r.residenceHousePropertyState.otherType, r.residenceHousePropertyState.otherSupporting));
    }

    // J33 and J34: the two text sections count 1 once they hold text
    @Test
    public void specialFacilitiesAndRemarkAreSaved() throws Exception {
        SurveyChartActivity chart = open(login(), "313", "going");
        Opened o = row(chart, 4);
        SpecialMatingActivity special = (SpecialMatingActivity) o.screen;
        special.findViewById(R.id.residence_special_mating_ll).performClick();
        pick(app.getString(R.string.kindergarten), app.getString(R.string.club));
        sure();
        special.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, o);
        assertEquals("1/1", count(chart, 4));
        assertEquals("幼儿园 会所 ", record("313").residenceSpecialMating.specialMatching);

        o = row(chart, 5);
        SurveyRemarkActivity remark = (SurveyRemarkActivity) o.screen;
        type(remark, R.id.new_remind_matter_edit_text, "现场情况良好");
        remark.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, o);
        assertEquals("1/1", count(chart, 5));
        o = row(chart, 5);
        assertEquals("现场情况良好", text(o.screen, R.id.new_remind_matter_edit_text));
        type(o.screen, R.id.new_remind_matter_edit_text, "");
        o.screen.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, o);
        assertEquals("0/1", count(chart, 5));
        assertEquals("", record("313").residenceRemark.remark);
    }

    // Leaving a section by its back arrow keeps nothing.
    @Test
    public void sectionLeftWithoutSavingKeepsNothing() throws Exception {
        SurveyChartActivity chart = open(login(), "313", "going");
        Opened o = row(chart, 2);
        type(o.screen, R.id.residence_tenement_info_households_et, "9");
        o.screen.findViewById(R.id.common_title_back_iv).performClick();
        back(chart, o);
        assertEquals("0/4", count(chart, 2));
        assertEquals("", record("313").residenceBuildingState.households);
    }

    // J35 and the popups' rules: single choice replaces, multi choice toggles, added options stay per popup.
    @Test
    public void optionPopupsChooseAndKeepAddedOptions() throws Exception {
        SurveyChartActivity chart = open(login(), "314", "going");
        BuildingStateActivity state = (BuildingStateActivity) row(chart, 2).screen;
        state.findViewById(R.id.residence_building_state_building_location_ll).performClick();
        TestSupport_start.settle();
        pick(app.getString(R.string.frontage), app.getString(R.string.village_east));
        sure();
        assertEquals(app.getString(R.string.village_east), text(state, R.id.residence_building_state_building_location_tv));

        state.findViewById(R.id.residence_building_state_gift_type_ll).performClick();
        TestSupport_start.settle();
        pick("有花园", "有车库", "有花园");
        sure();
        assertEquals("有车库 ", text(state, R.id.residence_building_state_gift_type_tv));

        state.findViewById(R.id.residence_building_state_gift_type_ll).performClick();
        TestSupport_start.settle();
        android.widget.EditText add = popup().findViewById(R.id.popup_in_survey_option_select_add_edit_text);
        add.setText("有露台");
        popup().findViewById(R.id.popup_in_survey_option_select_add_tv).performClick();
        pick("有露台");
        sure();
        assertEquals("有车库 有露台 ", text(state, R.id.residence_building_state_gift_type_tv));
        String stored = app.getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString("residence_building_state_gift_type_list", "");
        assertTrue(stored, stored.endsWith("有地下室 有露台"));
        // another popup's list is untouched, and the added option is offered again next time
        state.findViewById(R.id.residence_building_state_building_location_ll).performClick();
        TestSupport_start.settle();
        assertTrue(!options(popup().findViewById(R.id.popup_in_survey_option_select_list_view)).contains("有露台"));
        sure();
        state.findViewById(R.id.residence_building_state_gift_type_ll).performClick();
        TestSupport_start.settle();
        assertTrue(options(popup().findViewById(R.id.popup_in_survey_option_select_list_view)).contains("有露台"));
    }
}

/*
 * Drives the survey form from start to finish: a new task is started, its empty survey opens, and
 * each section is filled, saved, counted and read back from the local database record and from the
 * screen. The helpers open a task's form (open), open a section by its row (row), return from a
 * section and let the form refresh (back), read a section's "filled/total" label (count) and load
 * the stored ResidenceHousesOnSurvey (record). Option popups are driven with pick and confirmed
 * with sure. A section's values are stored only when its title's right-hand button is tapped
 * before back is called.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obbetro.fangyikan.bean.Task;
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
import com.obbetro.fangyikan.ui.fragment.home.InSurveyFragment;
import com.obbetro.fangyikan.utils.Constants;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.obbetro.fangyikan.TestSupport_screens.homePage;
import static com.obbetro.fangyikan.TestSupport_screens.newTaskList;
import static com.obbetro.fangyikan.TestSupport_screens.openFirstNewTask;
import static com.obbetro.fangyikan.TestSupport_screens.options;
import static com.obbetro.fangyikan.TestSupport_screens.pick;
import static com.obbetro.fangyikan.TestSupport_screens.popup;
import static com.obbetro.fangyikan.TestSupport_screens.press;
import static com.obbetro.fangyikan.TestSupport_screens.rows;
import static com.obbetro.fangyikan.TestSupport_screens.sure;
import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_screens.texts;
import static com.obbetro.fangyikan.TestSupport_screens.type;
import static com.obbetro.fangyikan.TestSupport_start.deliverResult;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static com.obbetro.fangyikan.TestSupport_survey.back;
import static com.obbetro.fangyikan.TestSupport_survey.count;
import static com.obbetro.fangyikan.TestSupport_survey.open;
import static com.obbetro.fangyikan.TestSupport_survey.record;
import static com.obbetro.fangyikan.TestSupport_survey.row;
import static com.obbetro.fangyikan.TestSupport_survey.tasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The survey form's sections (J28-J35): saved offline, counted, shown again. */
@RunWith(RobolectricTestRunner.class)
public class SurveyFormTest {
    /**
     * Application context used to read the option labels from string resources and to open the
     * shared preferences that keep added options.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    // J21 and J28: a new task started from the home list moves to in survey, on the backend and in the
    // lists, and opens an empty survey; reopening resumes it.
    @Test
    public void startedTaskMovesToInSurveyAndOpensAnEmptySurveyThatResumes() throws Exception {
        // home4 is the user whose new-task list this test changes; the other tests use form1,
        // whose tasks 311 to 314 are already in survey.
        MainActivity main = loginAs("home4");
        RecyclerView list = newTaskList(main);
        // Number of new tasks before one is started; the later waits are measured from it.
        int before = rows(list);
        NewTaskDetailsActivity details = openFirstNewTask(main);
        String id = ((Task.DatasBean) details.getIntent().getSerializableExtra("task")).getTask_id();
        details.findViewById(R.id.start_explore_ll).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming the dialog makes the details screen finish itself and open the form, so the
        // test waits for the finish before inspecting what it started.
        waitUntil(details::isFinishing);
        Intent form = shadowOf(details).peekNextStartedActivity();
        assertEquals(SurveyChartActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(id, ((Task.DatasBean) form.getSerializableExtra("task")).getTask_id());
        // Passes the details screen's result back to MainActivity, which then switches its pager
        // to page 1, the in-survey list.
        deliverResult(main, details);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_viewpager)).getCurrentItem());
        // the backend now lists the task as in survey, no longer as new
        RecyclerView going = homePage(main, InSurveyFragment.class).getView().findViewById(R.id.on_survey_recycler_view);
        // After the move there are before - 1 new tasks and 5 - before in survey, four in all; for
        // example, with 3 new tasks before, both lists end at 2.
        waitUntil(() -> rows(going) == 5 - before);
        ((View) ((TabLayout) main.findViewById(R.id.home_tablayout)).getTabAt(0).getCustomView().getParent()).performClick();
        waitUntil(() -> rows(list) == before - 1);
        // The id is searched for with its quotes so that it matches a whole JSON string value and
        // not part of another id.
        assertTrue(tasks("going").toString().contains("\"" + id + "\""));

        // The form is the activity the details screen started, and it is reached only after the
        // lists have been checked.
        SurveyChartActivity chart = settleOn(SurveyChartActivity.class);
        ListView rows = chart.findViewById(R.id.survey_chart_list_view);
        // A header row plus five sections, numbered 1 to 5 by count and row.
        assertEquals(6, rows.getAdapter().getCount());
        assertEquals("广州市_白云区_景泰街道云景花园", text(rows.getAdapter().getView(0, null, rows), R.id.survey_chart_house_address));
        // A new survey starts with nothing filled, and each section shows its own number of
        // counted fields.
        assertEquals(Arrays.asList("0/5", "0/4", "0/7", "0/1", "0/1"),
                Arrays.asList(count(chart, 1), count(chart, 2), count(chart, 3), count(chart, 4), count(chart, 5)));
        assertEquals("现场签到 物业标注 现场拍照 签名", text(chart, R.id.survey_chart_sing_in_tv) + " " + text(chart, R.id.survey_chart_tenement_label_tv)
                + " " + text(chart, R.id.survey_chart_spot_photograph_tv) + " " + text(chart, R.id.survey_chart_signature_tv));
        // Opening the form has already written the local record, with an id for each linked
        // section, and filled the estate name from the task's address.
        ResidenceHousesOnSurvey made = record(id);
        assertTrue(made.residenceTenementInfo.id > 0 && made.residenceRemark.id > 0 && made.residenceSignature.id > 0);
        assertEquals("云景花园", made.residenceTenementInfo.housesName);

        chart.findViewById(R.id.common_title_back_iv).performClick();
        settle();
        open(main, id, "going");
        // Reopening the task from the in-survey list must reuse the stored record: there is still
        // exactly one record for the task, and it keeps the same linked section id.
        assertEquals(1, SQLite.select().from(ResidenceHousesOnSurvey.class).where(ResidenceHousesOnSurvey_Table.taskID.eq(id)).queryList().size());
        assertEquals(made.residenceTenementInfo.id, record(id).residenceTenementInfo.id);
    }

    // J29: the header row opens the task's details without buttons.
    @Test
    public void headerRowShowsTheTask() throws Exception {
        // The header row, row 0, opens the task details with type "2", and its text must include
        // the task's address.
        SurveyChartActivity chart = open(loginAs("form1"), "311", "going");
        Activity details = row(chart, 0);
        assertTrue(details instanceof NewTaskDetailsActivity);
        assertEquals("2", details.getIntent().getStringExtra("type"));
        assertTrue(texts(details.getWindow().getDecorView()).toString().contains("1街1号"));
    }

    // J30, and the count of filled fields (building count, type, cell case, parking up/down)
    @Test
    public void propertyInfoIsSavedAndCounted() throws Exception {
        MainActivity main = loginAs("form1");
        SurveyChartActivity chart = open(main, "312", "going");
        TenementInfoActivity1 info = (TenementInfoActivity1) row(chart, 1);
        // Five fields are counted here; the test fills three of them, building count, building
        // type and parking up, and also sets traffic control, which is not counted.
        type(info, R.id.residence_tenement_info_building_count_et, "18");
        info.findViewById(R.id.residence_tenement_info_building_type_ll).performClick();
        settle();
        // Building type allows more than one choice, so both options stay picked.
        pick(app.getString(R.string.much_storey), app.getString(R.string.villa));
        sure();
        info.findViewById(R.id.residence_tenement_info_traffic_control_ll).performClick();
        settle();
        pick(app.getString(R.string.traffic_control_have));
        sure();
        type(info, R.id.residence_tenement_info_parkingcount_up_et, "120");
        // The right-hand title button stores the section; back then returns to the form so its
        // counts are recomputed.
        info.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, info);
        // traffic control is kept but not one of the five counted fields
        assertEquals("3/5", count(chart, 1));

        chart.findViewById(R.id.common_title_back_iv).performClick();
        settle();
        // Closing and reopening the form proves that the count and the values come from storage
        // and not from the open screen.
        chart = open(main, "312", "going");
        assertEquals("3/5", count(chart, 1));
        info = (TenementInfoActivity1) row(chart, 1);
        // Multiple choices are stored and shown joined by spaces, each followed by a space: "多层 别墅
        // ".
        assertEquals("多层 别墅 ", text(info, R.id.residence_tenement_info_building_type_tv));
        assertEquals("有", record("312").residenceTenementInfo.trafficControl);
        assertEquals("120", record("312").residenceTenementInfo.parkingcountUp);
    }

    // J31
    @Test
    public void buildingStateIsSavedAndCounted() throws Exception {
        // Elevator count and households fill two of this section's four counted fields, so it
        // reads "2/4".
        SurveyChartActivity chart = open(loginAs("form1"), "312", "going");
        BuildingStateActivity state = (BuildingStateActivity) row(chart, 2);
        state.findViewById(R.id.residence_building_state_elevator_count_ll).performClick();
        settle();
        pick("2");
        sure();
        type(state, R.id.residence_tenement_info_households_et, "4");
        state.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, state);
        assertEquals("2/4", count(chart, 2));
        assertEquals("2", record("312").residenceBuildingState.elevatorCount);
        assertEquals("4", record("312").residenceBuildingState.households);
    }

    // J32: building size is kept as dryWetType, auxiliary size as otherType, fitment as otherSupporting,
    // the supporting facilities as supportingFacilities
    @Test
    public void housePropertyStateIsSavedAndCounted() throws Exception {
        // Three popups and three text fields are filled; the asserts follow the storage fields
        // named above this test.
        SurveyChartActivity chart = open(loginAs("form1"), "312", "going");
        HousePropertyStateActivity house = (HousePropertyStateActivity) row(chart, 3);
        house.findViewById(R.id.residence_house_property_state_unit_structure_ll).performClick();
        settle();
        pick(app.getString(R.string.leveling));
        sure();
        house.findViewById(R.id.residence_house_property_state_dry_wet_type_ll).performClick();
        settle();
        pick(app.getString(R.string.dry_wet_yes));
        sure();
        house.findViewById(R.id.residence_house_property_state_supporting_facilities_ll).performClick();
        settle();
        pick(app.getString(R.string.natural_gas));
        sure();
        type(house, R.id.residence_house_property_state_size_et, "89.5");
        type(house, R.id.residence_house_property_state_auxiliary_room_size_et, "6");
        type(house, R.id.residence_house_property_state_fitment_et, "精装修");
        house.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, house);
        assertEquals("4/7", count(chart, 3));
        ResidenceHousesOnSurvey r = record("312");
        // The entered size, auxiliary size and fitment text are read back from dryWetType,
        // otherType and otherSupporting.
        assertEquals(Arrays.asList("平层", "89.5", "6", "精装修"), Arrays.asList(r.residenceHousePropertyState.unitStructure,
                r.residenceHousePropertyState.dryWetType, r.residenceHousePropertyState.otherType, r.residenceHousePropertyState.otherSupporting));
        assertEquals(app.getString(R.string.natural_gas), r.residenceHousePropertyState.supportingFacilities);
        // Reopening the section must show the stored facility in its label again.
        house = (HousePropertyStateActivity) row(chart, 3);
        assertEquals(app.getString(R.string.natural_gas), text(house, R.id.residence_house_property_state_supporting_facilities_tv));
    }

    // J33 and J34: the two text sections count 1 once they hold text
    @Test
    public void specialFacilitiesAndRemarkAreSaved() throws Exception {
        SurveyChartActivity chart = open(loginAs("form1"), "313", "going");
        SpecialMatingActivity special = (SpecialMatingActivity) row(chart, 4);
        special.findViewById(R.id.residence_special_mating_ll).performClick();
        // Both options are picked; the single field is stored as "幼儿园 会所 " and the section counts
        // as 1/1.
        pick(app.getString(R.string.kindergarten), app.getString(R.string.club));
        sure();
        special.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, special);
        assertEquals("1/1", count(chart, 4));
        assertEquals("幼儿园 会所 ", record("313").residenceSpecialMating.specialMatching);

        SurveyRemarkActivity remark = (SurveyRemarkActivity) row(chart, 5);
        type(remark, R.id.new_remind_matter_edit_text, "现场情况良好");
        remark.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, remark);
        assertEquals("1/1", count(chart, 5));
        remark = (SurveyRemarkActivity) row(chart, 5);
        assertEquals("现场情况良好", text(remark, R.id.new_remind_matter_edit_text));
        // Clearing the remark and saving again stores an empty string and drops the count back to
        // "0/1", so a text section counts only while it holds text.
        type(remark, R.id.new_remind_matter_edit_text, "");
        remark.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, remark);
        assertEquals("0/1", count(chart, 5));
        assertEquals("", record("313").residenceRemark.remark);
    }

    // Leaving a section by its back arrow keeps nothing.
    @Test
    public void sectionLeftWithoutSavingKeepsNothing() throws Exception {
        SurveyChartActivity chart = open(loginAs("form1"), "313", "going");
        Activity state = row(chart, 2);
        // Households is typed but the section is left by the back arrow, so nothing is stored: the
        // count stays "0/4" and the field is an empty string, not null.
        type(state, R.id.residence_tenement_info_households_et, "9");
        state.findViewById(R.id.common_title_back_iv).performClick();
        back(chart, state);
        assertEquals("0/4", count(chart, 2));
        assertEquals("", record("313").residenceBuildingState.households);
    }

    // J35 and the popups' rules: single choice replaces, multi choice toggles, added options stay per popup.
    @Test
    public void optionPopupsChooseAndKeepAddedOptions() throws Exception {
        SurveyChartActivity chart = open(loginAs("form1"), "314", "going");
        BuildingStateActivity state = (BuildingStateActivity) row(chart, 2);
        state.findViewById(R.id.residence_building_state_building_location_ll).performClick();
        settle();
        // Building location is single choice, so picking a second option replaces the first and
        // only village_east is left.
        pick(app.getString(R.string.frontage), app.getString(R.string.village_east));
        sure();
        assertEquals(app.getString(R.string.village_east), text(state, R.id.residence_building_state_building_location_tv));

        state.findViewById(R.id.residence_building_state_gift_type_ll).performClick();
        settle();
        // Gift type is multi choice, and picking 有花园 twice turns it on and then off again, which
        // leaves only 有车库.
        pick("有花园", "有车库", "有花园");
        sure();
        assertEquals("有车库 ", text(state, R.id.residence_building_state_gift_type_tv));

        state.findViewById(R.id.residence_building_state_gift_type_ll).performClick();
        settle();
        // Typing into the popup's add field and tapping add puts a new option in the list; it
        // still has to be picked to be chosen.
        EditText add = popup().findViewById(R.id.popup_in_survey_option_select_add_edit_text);
        add.setText("有露台");
        popup().findViewById(R.id.popup_in_survey_option_select_add_tv).performClick();
        pick("有露台");
        sure();
        assertEquals("有车库 有露台 ", text(state, R.id.residence_building_state_gift_type_tv));
        // Added options are kept in shared preferences under a key for this one popup,
        // space-separated, with the new option after the existing list, which here ends with 有地下室.
        String stored = app.getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString("residence_building_state_gift_type_list", "");
        assertTrue(stored, stored.endsWith("有地下室 有露台"));
        // another popup's list is untouched, and the added option is offered again next time
        state.findViewById(R.id.residence_building_state_building_location_ll).performClick();
        settle();
        // The location popup does not offer the option added to the gift-type popup.
        assertFalse(options().contains("有露台"));
        sure();
        state.findViewById(R.id.residence_building_state_gift_type_ll).performClick();
        settle();
        // The gift-type popup offers the added option again when it is opened later.
        assertTrue(options().contains("有露台"));
    }
}

/*
 * Drives the details screen of a finished survey under Robolectric. Each test logs in as the
 * seeded user detail1, opens a row of the surveyed list, and compares what the screens show with
 * the record that server(...) returns for the same task id. open401 is the shared entry point for
 * task 401. Tests then tap parts of the details screen and check which activity comes up, with its
 * title, texts and images. An image counts as shown only once its drawable's class is in the Glide
 * package, so image checks poll with waitUntil instead of asserting at once.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbetro.fangyikan.ui.activity.BuildingStateLookActivity;
import com.obbetro.fangyikan.ui.activity.HaveSurveyDetailsActivity;
import com.obbetro.fangyikan.ui.activity.HousePropertyStateLookActivity;
import com.obbetro.fangyikan.ui.activity.NewTaskDetailsActivity;
import com.obbetro.fangyikan.ui.activity.SpecialMatingLookActivity;
import com.obbetro.fangyikan.ui.activity.SurveyFollowUpRecordActivity;
import com.obbetro.fangyikan.ui.activity.SurveyRemarkLookActivity;
import com.obbetro.fangyikan.ui.activity.TenementInfoLookActivity;
import com.obbetro.fangyikan.ui.activity.WatchHaveSurveyDetailsPictureActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obbetro.fangyikan.TestSupport_screens.openSurveyed;
import static com.obbetro.fangyikan.TestSupport_screens.tapRow;
import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_screens.texts;
import static com.obbetro.fangyikan.TestSupport_server.server;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.top;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J41-J45: a finished survey's details, as the backend holds them (seeded tasks of detail1). */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {
    /**
     * The answer at this endpoint for a given task id is where the expected values below come
     * from, so the assertions follow the seeded record rather than copies typed into the test.
     */
    private static final String DETAILS = "http://api.survey-app.example/survey/haveSurveyDetails";

    /** Task 401 (3 photos and a signature) is the first row of detail1's 已查勘 list. */
    private JSONObject open401() throws Exception {
        // Row 0 of the surveyed list. The assertion makes sure the tap reached the details screen
        // before the record is fetched.
        Activity details = openSurveyed(loginAs("detail1"), 0);
        assertTrue(details instanceof HaveSurveyDetailsActivity);
        // Returns the data object so each test can compare screen fields with the stored values.
        return server(DETAILS, "task_id", "401").getJSONObject("data");
    }

    /**
     * True only once a Glide drawable sits in the view. A null drawable, or any drawable of
     * another class, counts as not loaded, which is why callers poll this check instead of
     * asserting it once.
     */
    private static boolean loaded(ImageView view) {
        Drawable d = view.getDrawable();
        return d != null && d.getClass().getName().startsWith("com.bumptech.glide");
    }

    @Test
    public void surveyedTaskShowsItsAreaNameFinishTimeAndPictures() throws Exception {
        JSONObject data = open401();
        Activity details = top();
        assertEquals("星河湾", text(details, R.id.have_survey_details_place_tv));
        assertEquals("广州市_番禺区_南村镇", text(details, R.id.have_survey_details_area_tv));
        // The label is a fixed prefix followed by the stored finish time, matched exactly with no
        // reformatting.
        assertEquals("完成时间：" + data.getString("houses_survey_finished_time"), text(details, R.id.have_survey_details_finish_time));
        // Five image views, four photo slots plus the location image, and each must end up holding
        // a Glide drawable.
        int[] thumbs = {R.id.have_survey_details_img1, R.id.have_survey_details_img2, R.id.have_survey_details_img3,
                R.id.have_survey_details_img4, R.id.have_survey_details_location};
        for (int id : thumbs) {
            ImageView view = (ImageView) details.findViewById(id);
            // Each view is waited on separately because the images arrive asynchronously after the
            // screen is shown.
            waitUntil(() -> loaded(view));
        }
    }

    @Test
    public void taskBehindTheSurveyOpensItsDetails() throws Exception {
        open401();
        // The header row leads to the task behind the survey.
        top().findViewById(R.id.have_survey_details_rl).performClick();
        Activity task = settle();
        assertTrue(task instanceof NewTaskDetailsActivity);
        // The details screen passes type "2" to the task screen. The search over the whole text
        // tree then looks for a name taken from the seeded task.
        assertEquals("2", task.getIntent().getStringExtra("type"));
        assertTrue(texts(task.getWindow().getDecorView()).toString().contains("蒋磊"));
    }

    @Test
    public void photosOpenFullScreenOnePagePerPhotoAndSignature() throws Exception {
        open401();
        top().findViewById(R.id.have_details_img_ll).performClick();
        Activity pictures = settle();
        assertTrue(pictures instanceof WatchHaveSurveyDetailsPictureActivity);
        // The title counts 1 of 4 because the three photos and the signature each get their own
        // page.
        assertEquals("查看照片(1/4)", text(pictures, R.id.common_title_tv));
        ViewPager pager = (ViewPager) pictures.findViewById(R.id.watch_picture_view_pager);
        // The first page's image is proven to load before the jump, so that check does not depend
        // on the later one.
        waitUntil(() -> loaded((ImageView) pager.getChildAt(0).findViewById(R.id.watch_picture_image_view)));
        // Index 3 is the last of pages 0 to 3.
        pager.setCurrentItem(3);
        settle();
        assertEquals("查看照片(4/4)", text(pictures, R.id.common_title_tv));
        // After the jump the pager may hold several child pages, in an order that does not follow
        // their positions. The visible page is found by its left edge matching the pager's scroll
        // offset, and only that page's image has to load.
        waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() == pager.getScrollX() && loaded((ImageView) page.findViewById(R.id.watch_picture_image_view))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void followUpRecordListsTheTasksHistory() throws Exception {
        open401();
        // The image in the title bar opens the follow-up record.
        top().findViewById(R.id.common_title_img).performClick();
        Activity record = settle();
        assertTrue(record instanceof SurveyFollowUpRecordActivity);
        assertEquals("星河湾", text(record, R.id.survey_house_name));
        // The record endpoint is read directly to get the expected rows.
        JSONArray history = server("http://api.survey-service.example/survey/followRecords?task_id=401").getJSONArray("datas");
        ListView list = (ListView) record.findViewById(R.id.survey_follow_up_list_view);
        // Pins the seed at three entries, so an empty answer cannot pass the row-by-row comparison
        // trivially.
        assertEquals(3, history.length());
        assertEquals(history.length(), list.getAdapter().getCount());
        for (int i = 0; i < history.length(); i++) {
            // Calling getView with a null convertView builds each row fresh, so rows are checked
            // even when the ListView has not laid them out.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(history.getJSONObject(i).getString("time"), ((TextView) row.findViewById(R.id.item_follow_up_time_tv)).getText().toString());
            assertEquals(history.getJSONObject(i).getString("content"), ((TextView) row.findViewById(R.id.item_follow_up_content_tv)).getText().toString());
        }
    }

    @Test
    public void fiveSectionsShowTheUploadedValuesReadOnly() throws Exception {
        JSONObject data = open401();
        Activity details = top();
        ListView sections = (ListView) details.findViewById(R.id.have_survey_details_list_view);
        assertEquals(5, sections.getAdapter().getCount());

        Activity look = section(sections, 0, TenementInfoLookActivity.class);
        assertEquals(data.getString("houses_name"), text(look, R.id.residence_tenement_info_look_house_name_tv));
        // The building count is shown with a trailing space, and the expected text keeps it.
        assertEquals("18 ", text(look, R.id.residence_tenement_info_look_building_count_tv));
        assertEquals(data.getString("parking_text"), text(look, R.id.residence_tenement_info_look_car_describe_tv));

        look = section(sections, 1, BuildingStateLookActivity.class);
        assertEquals(data.getString("building_location"), text(look, R.id.residence_building_state_look_building_location_tv));
        assertEquals(data.getString("gift_type"), text(look, R.id.residence_building_state_look_gift_type_tv));

        look = section(sections, 2, HousePropertyStateLookActivity.class);
        assertEquals(data.getString("outbuildings_type"), text(look, R.id.residence_house_property_state_look_use_status_tv));
        assertEquals(data.getString("room_area"), text(look, R.id.residence_house_property_state_look_size_tv));
        assertEquals(data.getString("outbuildings_area"), text(look, R.id.residence_house_property_state_look_auxiliary_room_size_tv));

        look = section(sections, 3, SpecialMatingLookActivity.class);
        assertEquals(data.getString("special_matching"), text(look, R.id.residence_special_look_mating_tv));

        look = section(sections, 4, SurveyRemarkLookActivity.class);
        // The remark is compared with a literal rather than with a field of data.
        assertEquals("现场情况良好", text(look, R.id.survey_remark_tv));
    }

    /**
     * Taps a row, checks the exact class of the screen that settles, then presses its back arrow
     * and settles again so the next tap reaches the details list. The returned activity has
     * already been left, but its views are still read for the texts to compare.
     */
    private static Activity section(ListView sections, int position, Class<?> screen) {
        tapRow(sections, position);
        Activity look = settle();
        assertEquals(screen, look.getClass());
        look.findViewById(R.id.common_title_back_iv).performClick();
        settle();
        return look;
    }

    @Test
    public void finishedSurveyWithoutPhotosOrSignatureShowsNoneAndOpensNoViewer() throws Exception {
        // Row 6 of the same list is task 407, a finished survey with no photos or signature.
        Activity details = openSurveyed(loginAs("detail1"), 6);
        assertEquals("完成时间：" + server(DETAILS, "task_id", "407").getJSONObject("data").getString("houses_survey_finished_time"),
                text(details, R.id.have_survey_details_finish_time));
        // With nothing to load, the first photo slot stays without a drawable.
        assertNull(((ImageView) details.findViewById(R.id.have_survey_details_img1)).getDrawable());
        details.findViewById(R.id.have_details_img_ll).performClick();
        // Clicking the pictures area starts nothing, so the settled activity is still the details
        // screen.
        assertEquals(details, settle());
    }
}

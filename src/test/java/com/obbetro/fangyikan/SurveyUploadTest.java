/*
 * Robolectric tests that drive a logged-in user's survey chart through sign-in, property
 * labelling, on-site photos, the drawn signature and the final upload. They check the chart's
 * status texts, the local record, the survey the backend stored and the image files written to
 * external storage. Each test works on a different task id, so their records stay apart. The label
 * and photo steps are helpers that the upload tests call before uploading. The device position is
 * set through placeDevice and the shadow class named in @Config, and asynchronous results are
 * awaited with waitUntil, settle or dialog.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetro.fangyikan.db.ResidencePhoto;
import com.obbetro.fangyikan.db.ResidencePhoto_Table;
import com.obbetro.fangyikan.db.ResidenceTenementLabel;
import com.obbetro.fangyikan.ui.activity.ExplorerESignatureActivity;
import com.obbetro.fangyikan.ui.activity.HaveSurveyDetailsActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.ResidencePhotoSelectActivity;
import com.obbetro.fangyikan.ui.activity.SurveyChartActivity;
import com.obbetro.fangyikan.ui.activity.TenementLabelMapActivity;
import com.obbetro.fangyikan.utils.ImageUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import static com.obbetro.fangyikan.TestSupport_screens.dialog;
import static com.obbetro.fangyikan.TestSupport_screens.openSurveyed;
import static com.obbetro.fangyikan.TestSupport_screens.press;
import static com.obbetro.fangyikan.TestSupport_screens.tapRow;
import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_screens.type;
import static com.obbetro.fangyikan.TestSupport_server.schemeOf;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static com.obbetro.fangyikan.TestSupport_survey.back;
import static com.obbetro.fangyikan.TestSupport_survey.count;
import static com.obbetro.fangyikan.TestSupport_survey.open;
import static com.obbetro.fangyikan.TestSupport_survey.placeDevice;
import static com.obbetro.fangyikan.TestSupport_survey.record;
import static com.obbetro.fangyikan.TestSupport_survey.row;
import static com.obbetro.fangyikan.TestSupport_survey.stored;
import static com.obbetro.fangyikan.TestSupport_survey.tap;
import static com.obbetro.fangyikan.TestSupport_survey.tasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, label, photos, signature and the upload of the survey (J36-J40), and the uploaded survey's details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestSupport_survey.Places.class)
public class SurveyUploadTest {
    /**
     * Address that placeDevice reports for the fix; the sign-in dialog, the label screen and the
     * stored records are compared against it.
     */
    private static final String PLACE = "广东省广州市番禺区钟村大道1号";

    /**
     * Reads the body of an AppCompat alert through the platform's android.R.id.message view, so
     * the confirmation prompts can be checked before a button is pressed.
     */
    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Makes the property label on its screen (the device is at PLACE). */
    private static Activity label(SurveyChartActivity chart) {
        // The position is set before the label screen opens, and the wait holds until that
        // screen's address field equals PLACE.
        placeDevice(22.99, 113.31, PLACE);
        Activity label = tap(chart.findViewById(R.id.survey_chart_tenement_label_btn));
        waitUntil(() -> PLACE.equals(text(label, R.id.tenement_label_map_address_tv)));
        // The title's right-hand text confirms the label, and back returns to the chart; the
        // finished label activity is returned so callers can inspect it.
        label.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, label);
        return label;
    }

    // J36: the fix's address is shown and stored once confirmed; later taps only show it.
    @Test
    public void signInStoresTheFixAndShowsItsAddress() throws Exception {
        // The position must be set before the tap, because the dialog that follows must show PLACE
        // as its message.
        placeDevice(22.99, 113.31, PLACE);
        SurveyChartActivity chart = open(loginAs("form1"), "315", "going");
        chart.findViewById(R.id.survey_chart_sing_in_btn).performClick();
        assertEquals(PLACE, message(dialog()));
        // Confirming changes the chart's status text and stores the fix in task 315's record,
        // checked to within 1e-9 degrees.
        press(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals("已签到", text(chart, R.id.survey_chart_sing_in_tv));
        assertEquals(22.99, record("315").residenceSignin.latitude, 1e-9);
        assertEquals(113.31, record("315").residenceSignin.longitude, 1e-9);
        // The device then reports another place, yet a second tap still shows PLACE and the stored
        // address stays PLACE, so a later fix does not replace a confirmed sign-in.
        placeDevice(23.5, 113.5, "别处");
        chart.findViewById(R.id.survey_chart_sing_in_btn).performClick();
        assertEquals(PLACE, message(dialog()));
        assertEquals(PLACE, record("315").residenceSignin.locationAddress);
    }

    // J37: the label screen writes its snapshot and hands back the filled label.
    @Test
    public void labelIsMadeWithASnapshot() throws Exception {
        SurveyChartActivity chart = open(loginAs("form1"), "316", "going");
        Activity label = label(chart);
        assertTrue(label instanceof TenementLabelMapActivity);
        assertEquals("已标注", text(chart, R.id.survey_chart_tenement_label_tv));
        ResidenceTenementLabel stored = record("316").residenceTenementLabel;
        assertEquals(PLACE, stored.locationAddress);
        assertEquals(22.99, stored.latitude, 1e-9);
        // The snapshot is a PNG file whose path is kept in locationFileAddress; its width equals
        // the label screen's decor view width, so the whole window was captured.
        Bitmap png = BitmapFactory.decodeFile(stored.locationFileAddress);
        assertEquals(label.getWindow().getDecorView().getWidth(), png.getWidth());
    }

    /** In the photo screen: "+" opens the picker, its camera takes a photo of one colour, the picker returns. */
    private static void takePhoto(ResidencePhotoSelectActivity photos, int color) throws Exception {
        BGASortableNinePhotoLayout grid = photos.findViewById(R.id.residence_photo_select_layout);
        // The grid's last child is the add cell, and tapping it opens the picker.
        Activity picker = tap(grid.getChildAt(grid.getChildCount() - 1));
        // The picker's grid is the second child of its content root, and item 0 is the cell that
        // launches the camera.
        GridView cells = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        cells.performItemClick(null, 0, 0);
        // The capture intent is taken from the picker's queue of results and also removed from the
        // application's queue of started activities.
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Plays the camera's part: a 1600x1200 image of one colour is written as JPEG at quality
        // 90 to the URI the picker passed in EXTRA_OUTPUT.
        Bitmap shot = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        shot.eraseColor(color);
        try (OutputStream out = photos.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An OK result with an empty intent is delivered to the picker, and back then returns to
        // the photo screen.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        back(photos, picker);
    }

    /**
     * File paths of one task's stored photos of one picture type, in query order; the test reads
     * type "0" after leaving the photo screen and type "1" after the upload.
     */
    private static List<String> savedPhotos(String taskId, String type) {
        List<String> out = new ArrayList<>();
        for (ResidencePhoto p : SQLite.select().from(ResidencePhoto.class).where(ResidencePhoto_Table.taskID.eq(taskId))
                .and(ResidencePhoto_Table.pictureType.eq(type)).queryList()) {
            out.add(p.pictureFileAddress);
        }
        return out;
    }

    // J38 and its rule: a photo deleted in the grid is neither saved nor uploaded.
    @Test
    public void photosAreTakenSavedAndUploadedWithoutTheDeletedOne() throws Exception {
        SurveyChartActivity chart = open(loginAs("form1"), "317", "going");
        ResidencePhotoSelectActivity photos = (ResidencePhotoSelectActivity) tap(chart.findViewById(R.id.survey_chart_spot_photograph_btn));
        takePhoto(photos, Color.RED);
        takePhoto(photos, Color.GREEN);
        takePhoto(photos, Color.BLUE);
        BGASortableNinePhotoLayout grid = photos.findViewById(R.id.residence_photo_select_layout);
        // The grid's paths are copied before the delete changes the grid's data.
        List<String> taken = new ArrayList<>(grid.getData());
        assertEquals(3, taken.size());
        ((ViewGroup) grid.getChildAt(1)).getChildAt(1).performClick(); // the green one's delete badge
        // Leaving by the back arrow saves the photos left in the grid without uploading them, and
        // the chart keeps its unphotographed text.
        photos.findViewById(R.id.common_title_back_iv).performClick();
        back(chart, photos);
        // Only the first and third paths are saved, in that order, so the deleted green photo is
        // left out.
        assertEquals(taken.get(0) + "," + taken.get(2), String.join(",", savedPhotos("317", "0")));
        assertEquals("现场拍照", text(chart, R.id.survey_chart_spot_photograph_tv));

        // Reopening shows the two saved photos; the title's right-hand text asks to upload and the
        // positive button confirms it.
        photos = (ResidencePhotoSelectActivity) tap(chart.findViewById(R.id.survey_chart_spot_photograph_btn));
        grid = photos.findViewById(R.id.residence_photo_select_layout);
        assertEquals(2, grid.getData().size());
        photos.findViewById(R.id.common_title_right_tv).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        back(chart, photos);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("照片(2)", text(chart, R.id.survey_chart_spot_photograph_tv));
        // The photos must reach /survey/uploadImage over https.
        assertEquals("https", schemeOf("/survey/uploadImage"));
        // After the upload both photos are stored again with type "1", and the backend's survey
        // for 317 holds two live photographs.
        assertEquals(2, savedPhotos("317", "1").size());
        assertEquals(2, stored("317").getJSONArray("live_photograph").length());
        // the uploaded files are the photos sampled down
        Bitmap sent = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/fangyikanimg/pic_1317.png");
        int px = sent.getPixel(0, 0); // the blue photo (JPEG: nearly pure blue)
        assertTrue(Integer.toHexString(px), Color.blue(px) > 240 && Color.red(px) < 16 && Color.green(px) < 16);
        // Worked case: sampling by 8 would give 200x150, and 150 is below 184, so the step is 4
        // and the file is 400x300.
        assertEquals(400, sent.getWidth()); // 1600 sampled by 4: the largest step that keeps both sides >= 184
    }

    // J39: a drawn signature is uploaded and kept; it shows again when the screen reopens.
    @Test
    public void signatureIsDrawnUploadedAndShownAgain() throws Exception {
        // The directory is created first, because the signature file is written at its root.
        Environment.getExternalStorageDirectory().mkdirs();
        SurveyChartActivity chart = open(loginAs("form1"), "318", "going");
        ExplorerESignatureActivity sig = (ExplorerESignatureActivity) tap(chart.findViewById(R.id.survey_chart_signature_btn));
        // Saving before anything is drawn is refused with a toast that asks for a signature.
        sig.findViewById(R.id.btn_save).performClick();
        assertEquals("请在画板上签名...", ShadowToast.getTextOfLatestToast());
        View pad = sig.findViewById(R.id.iv_canvas);
        stroke(pad);
        // The reset button clears the first stroke, and a new stroke is then the signature that
        // gets saved.
        sig.findViewById(R.id.btn_resume).performClick();
        assertEquals("清除画板成功，可以重新开始绘图", ShadowToast.getTextOfLatestToast());
        stroke(pad);
        sig.findViewById(R.id.btn_save).performClick();
        assertEquals("确定上传签名文件？", message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        back(chart, sig);
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签名", text(chart, R.id.survey_chart_signature_tv));
        assertEquals("https", schemeOf("/survey/uploadSignature"));
        // the uploaded file carries the watermark: its grey text beside the logo, bottom right
        Bitmap file = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/signature_318.png");
        // Scans a 70x50 px box near the bottom-right corner for any pixel whose three channels are
        // equal and lie strictly between 0x40 and 0xd0; pure black and pure white fall outside
        // that range, so only a mid grey sets the flag.
        boolean grey = false;
        for (int x = file.getWidth() - 80; x < file.getWidth() - 10; x++) {
            for (int y = file.getHeight() - 50; y < file.getHeight(); y++) {
                int px = file.getPixel(x, y);
                grey |= Color.red(px) == Color.green(px) && Color.green(px) == Color.blue(px) && Color.red(px) > 0x40 && Color.red(px) < 0xd0;
            }
        }
        assertTrue(grey);
        assertNotEquals("", stored("318").getString("signature"));
        // The local record keeps the signature as a string that ImageUtils.stringtoBitmap turns
        // back into a bitmap. It has the pad's width and a black pixel at (60,60), which lies on
        // the stroke from (20,20) to (100,100).
        Bitmap kept = ImageUtils.stringtoBitmap(record("318").residenceSignature.signatureFileAddress);
        assertEquals(pad.getWidth(), kept.getWidth());
        assertEquals(Color.BLACK, kept.getPixel(60, 60));

        // Reopening the signature screen puts the kept signature on the pad, with the same black
        // pixel.
        sig = (ExplorerESignatureActivity) tap(chart.findViewById(R.id.survey_chart_signature_btn));
        Bitmap shown = ((BitmapDrawable) ((ImageView) sig.findViewById(R.id.iv_canvas)).getDrawable()).getBitmap();
        assertEquals(Color.BLACK, shown.getPixel(60, 60));
    }

    private static void stroke(View pad) {
        // One diagonal stroke: down at (20,20), one move at 10 ms to (100,100), and up there at 20
        // ms; the pixel checks at (60,60) lie on this segment.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    // J40: with the label made, the survey goes up, the backend holds it and the task is surveyed;
    // the surveyed details show it.
    @Test
    public void finishedSurveyIsUploadedAndShowsInTheSurveyedDetails() throws Exception {
        MainActivity main = loginAs("form1");
        SurveyChartActivity chart = open(main, "319", "going");
        // Row 2 opens the form where the household count is typed and saved; row 5 opens the
        // remark form.
        Activity state = row(chart, 2);
        type(state, R.id.residence_tenement_info_households_et, "4");
        state.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, state);
        Activity remark = row(chart, 5);
        type(remark, R.id.new_remind_matter_edit_text, "现场情况良好");
        remark.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, remark);
        // The label has to be made before the upload is accepted, as uploadWithoutLabelIsRefused
        // shows.
        label(chart);
        // The title image asks to upload; after it is confirmed, the test waits until the chart
        // finishes.
        chart.findViewById(R.id.common_title_img).performClick();
        assertEquals("确定上传查勘内容？", message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(chart::isFinishing);
        assertEquals("上传完成", ShadowToast.getTextOfLatestToast());
        assertEquals("https", schemeOf("/survey/uploadFinishSurvey"));
        JSONObject s = stored("319");
        // Four backend fields joined with '|': the house name, the 4 households, the remark and an
        // empty building location that nothing in the test fills.
        assertEquals("碧桂园|4|现场情况良好|", s.getString("houses_name") + "|" + s.getString("households") + "|"
                + s.getString("remark") + "|" + s.getString("building_location"));
        // Task 319 now appears in the complete task list.
        assertTrue(tasks("complete").toString().contains("\"319\""));

        // Back on the main screen, the first surveyed row opens its details, whose finish time
        // must match the backend's houses_survey_finished_time; row 4 of the details list opens
        // the remark screen.
        Activity details = openSurveyed(settleOn(MainActivity.class), 0);
        assertTrue(details instanceof HaveSurveyDetailsActivity);
        assertEquals("完成时间：" + s.getString("houses_survey_finished_time"), text(details, R.id.have_survey_details_finish_time));
        tapRow(details, R.id.have_survey_details_list_view, 4);
        assertEquals("现场情况良好", text(settle(), R.id.survey_remark_tv));
    }

    // The upload is refused without a label: nothing is sent.
    @Test
    public void uploadWithoutLabelIsRefused() throws Exception {
        SurveyChartActivity chart = open(loginAs("form1"), "320", "going");
        // Without a label, only a toast shows: no confirmation dialog is showing, and task 320
        // stays in the going list.
        chart.findViewById(R.id.common_title_img).performClick();
        assertEquals("请先上传物业标注", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(tasks("going").toString().contains("\"320\""));
    }

    // A refused upload (the task is not in survey) leaves the screen and the local survey as they were.
    @Test
    public void failedUploadKeepsTheLocalSurvey() throws Exception {
        MainActivity main = loginAs("form1");
        SurveyChartActivity chart = open(main, "305", "new");
        Activity remark = row(chart, 5);
        type(remark, R.id.new_remind_matter_edit_text, "待复核");
        remark.findViewById(R.id.common_title_right_tv).performClick();
        back(chart, remark);
        label(chart);
        // After the confirmed upload, the chart does not finish and the success toast is absent.
        chart.findViewById(R.id.common_title_img).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertFalse(chart.isFinishing());
        assertNotEquals("上传完成", ShadowToast.getTextOfLatestToast());
        chart.findViewById(R.id.common_title_back_iv).performClick();
        settle();
        // Reopening task 305 reads the local survey again: the remark count 1/1, the label status
        // and the stored remark are unchanged.
        chart = open(main, "305", "new");
        assertEquals("1/1", count(chart, 5));
        assertEquals("已标注", text(chart, R.id.survey_chart_tenement_label_tv));
        assertEquals("待复核", record("305").residenceRemark.remark);
    }
}

/*
 * Robolectric tests that open single screens of the app and check what each one produces: titles,
 * list rows, result intents, database rows, scheduled alarms and data held by the backend. Screens
 * that need no login are built directly by open, which only drains the main looper. Screens and
 * fragments that need a logged-in user and the backend go through loginAs, and settle from
 * TestSupport_start then launches them, waits for their HTTP calls and resumes them. The network
 * tests read replies with server, the backend log with schemeOf, and the sent list, and they steer
 * single replies with answerOnce. picture and remind create the inputs: PNG files and
 * TaskRemindData rows.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.obbetro.fangyikan.db.ResidencePhoto;
import com.obbetro.fangyikan.db.ResidencePhoto_Table;
import com.obbetro.fangyikan.db.ResidenceSignature;
import com.obbetro.fangyikan.db.ResidenceSignature_Table;
import com.obbetro.fangyikan.db.TaskRemindData;
import com.obbetro.fangyikan.ui.activity.AddTenementActivity;
import com.obbetro.fangyikan.ui.activity.ApartmentTypeActivity;
import com.obbetro.fangyikan.ui.activity.BossTestActivity;
import com.obbetro.fangyikan.ui.activity.ChooseImgActivity;
import com.obbetro.fangyikan.ui.activity.CreateTaskActivity;
import com.obbetro.fangyikan.ui.activity.CustomerESignatureActivity;
import com.obbetro.fangyikan.ui.activity.HaveSurveyActivity;
import com.obbetro.fangyikan.ui.activity.HaveSurveyTenementInfoActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.MineOperateNotebookActivity;
import com.obbetro.fangyikan.ui.activity.NewRemindMatterActivity;
import com.obbetro.fangyikan.ui.activity.NewTaskDetailsActivity;
import com.obbetro.fangyikan.ui.activity.OfflineTemplateActivity;
import com.obbetro.fangyikan.ui.activity.OpinineFeedbackActivity;
import com.obbetro.fangyikan.ui.activity.PhotoAlbumActivity;
import com.obbetro.fangyikan.ui.activity.RemindMatterActivity;
import com.obbetro.fangyikan.ui.activity.TenementInfoActivity;
import com.obbetro.fangyikan.ui.fragment.StatisticsFragment;
import com.obbetro.fangyikan.ui.fragment.home.WillDistributionFragment;
import com.obbetro.fangyikan.utils.DateUtils;
import com.obbetro.fangyikan.widget.selecttime.WheelView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obbetro.fangyikan.TestSupport_screens.options;
import static com.obbetro.fangyikan.TestSupport_screens.pick;
import static com.obbetro.fangyikan.TestSupport_screens.popup;
import static com.obbetro.fangyikan.TestSupport_screens.loadNextPage;
import static com.obbetro.fangyikan.TestSupport_screens.press;
import static com.obbetro.fangyikan.TestSupport_screens.rows;
import static com.obbetro.fangyikan.TestSupport_screens.sure;
import static com.obbetro.fangyikan.TestSupport_screens.tapRow;
import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_screens.texts;
import static com.obbetro.fangyikan.TestSupport_screens.type;
import static com.obbetro.fangyikan.TestSupport_server.answerOnce;
import static com.obbetro.fangyikan.TestSupport_server.schemeOf;
import static com.obbetro.fangyikan.TestSupport_server.sent;
import static com.obbetro.fangyikan.TestSupport_server.server;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.top;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10: the screens that nothing in the app starts, each opened by an Intent with the extras
 * its code reads (the two fragments in the main screen), and run to the result of its own job.
 * The backend's user other1 has tasks 601-641 set aside for them.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * Builds, sets up and returns the activity outside TestSupport_start's list of live
     * activities, so settle and top never see it. Tests that use it drive the screen only through
     * direct calls and idle.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // putExtras copies only the extras of the Intent it is given. Callers therefore pass a
        // bare Intent that holds just the extras; with null the screen gets only its component.
        if (extras != null) {
            intent.putExtras(extras);
        }
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs only the messages that are already due. Delayed messages wait until the looper
        // clock moves, and the haveSurvey test depends on that.
        idle();
        return a;
    }

    /**
     * Unlike settle, this does not advance the clock, wait for HTTP or launch any started
     * activity.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs other1 in through the login screen and opens a screen from the main screen, as a caller would. */
    private static Activity startLoggedIn(Intent intent) {
        // The intent is recorded on the application's shadow, so settle's launchNext builds the
        // screen, pauses main and returns the new top.
        MainActivity main = loginAs("other1");
        main.startActivity(intent);
        return settle();
    }

    /** Writes a small PNG picture (a photo from the gallery) and gives its path. */
    private static String picture(String name, int color) throws Exception {
        // The size is fixed at 240 by 260, so the photo album test can tell that a stored image
        // was scaled down by its width falling below 240. A second call with the same name
        // overwrites the file.
        Bitmap b = Bitmap.createBitmap(240, 260, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void addTenementHandsBackTheTypedName() {
        // With the name typed, the title's right button finishes the screen with RESULT_OK and the
        // name in the "addTenement" extra.
        AddTenementActivity a = open(AddTenementActivity.class, null);
        assertEquals("添加物业", text(a, R.id.common_title_tv));
        ((EditText) a.findViewById(R.id.add_tenement_edit_text)).setText("翠湖花园");
        a.findViewById(R.id.common_title_right_tv).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("翠湖花园", shadowOf(a).getResultIntent().getStringExtra("addTenement"));

        AddTenementActivity blank = open(AddTenementActivity.class, null);
        blank.findViewById(R.id.common_title_right_tv).performClick();
        // With the field left empty, the result extra is a single space, not an empty string.
        assertEquals(" ", shadowOf(blank).getResultIntent().getStringExtra("addTenement"));

        AddTenementActivity back = open(AddTenementActivity.class, null);
        // The back icon only has to finish the screen; its result is not checked.
        back.findViewById(R.id.common_title_back_iv).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void apartmentTypeAddsAndRemovesFloorsAndShowsThePickedRoomCount() {
        // The screen starts with one floor. Two taps on add give three floors, and each floor's
        // label carries its position plus one, so position 2 reads floor 3.
        ApartmentTypeActivity a = open(ApartmentTypeActivity.class, null);
        assertEquals("户型", text(a, R.id.common_title_tv));
        GridView floors = a.findViewById(R.id.apartment_show_storey_grid_view);
        ListView rooms = a.findViewById(R.id.apartment_show_storey_content_list_view);
        a.findViewById(R.id.apartment_add_iv).performClick();
        a.findViewById(R.id.apartment_add_iv).performClick();
        ListAdapter grid = floors.getAdapter();
        assertEquals(3, grid.getCount());
        assertEquals("第3层", text(grid.getView(2, null, floors), R.id.item_show_apartment_storey_tv));

        // A fresh getView after the click shows the selection, so the selected floor must be kept
        // in the adapter's data and not in one view instance.
        floors.performItemClick(grid.getView(2, null, floors), 2, 2);
        assertTrue(grid.getView(2, null, floors).findViewById(R.id.item_show_apartment_storey_tv).isSelected());
        assertFalse(grid.getView(0, null, floors).findViewById(R.id.item_show_apartment_storey_tv).isSelected());
        // The room list follows the selected floor: its first row joins that floor's label with
        // the first room kind.
        assertEquals("第3层室", text(rooms.getAdapter().getView(0, null, rooms), R.id.apartment_storey_content_tv));

        a.findViewById(R.id.apartment_subtract_iv).performClick();
        assertEquals(2, grid.getCount());
        // After a floor is removed, the room list reads the first floor again, and row 3 shows
        // that floor with its fourth room kind.
        assertEquals("第1层卫", text(rooms.getAdapter().getView(3, null, rooms), R.id.apartment_storey_content_tv));

        // getChildAt returns only laid-out children, so pending layout messages must run before
        // the tap.
        idle();
        rooms.performItemClick(rooms.getChildAt(0), 0, 0);
        // The room count picker offers 0 to 7. Picking 3 and confirming writes 3 into the row's
        // count label.
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7"), options());
        pick("3");
        sure();
        assertEquals("3", text(rooms.getChildAt(0), R.id.apartment_storey_content_num_tv));
    }

    @Test
    public void bossTestShowsTheStatisticsRow() {
        BossTestActivity a = open(BossTestActivity.class, null);
        assertTrue(a.findViewById(R.id.statistics_user_name).isShown());
        assertTrue(a.findViewById(R.id.have_survey_tv).isShown());
    }

    @Test
    public void chooseImgShowsThePickedAndPreviewedImages() throws Exception {
        ChooseImgActivity a = open(ChooseImgActivity.class, null);
        a.findViewById(R.id.choose_img_btn).performClick();
        // The button starts the photo picker for a result. The reply is built with the picker's
        // own newIntent, with the two file paths passed as its selected list.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(picture("a.png", 0xffff0000), picture("b.png", 0xff0000ff)));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, BGAPhotoPickerActivity.newIntent(a, null, 5, photos));
        BGASortableNinePhotoLayout grid = a.findViewById(R.id.choose_img_photo);
        assertEquals(photos, grid.getData());
        // Two photo tiles plus the trailing add tile make three children.
        assertEquals("two photos and the plus tile", 3, grid.getChildCount());

        // A tap on a photo previews the grid; the preview's answer becomes the grid.
        grid.getChildAt(1).performClick();
        Intent preview = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<String> kept = new ArrayList<>(photos.subList(0, 1));
        // The preview reply holds only the first path, and the grid's data is replaced by it.
        shadowOf(a).receiveResult(preview, Activity.RESULT_OK, BGAPhotoPickerActivity.newIntent(a, null, 5, kept));
        assertEquals(kept, grid.getData());
    }

    @Test
    public void createTaskTitleFollowsItsType() {
        // Type 1 switches the screen to the surveyed-details title, shows the title image and
        // leaves the list empty. Without extras the create title shows.
        Intent surveyed = new Intent().putExtra("type", 1);
        CreateTaskActivity a = open(CreateTaskActivity.class, surveyed);
        assertEquals("已查勘详情", text(a, R.id.common_title_tv));
        assertTrue(a.findViewById(R.id.common_title_img).isShown());
        assertEquals(0, ((ListView) a.findViewById(R.id.create_task_list_view)).getAdapter().getCount());
        assertEquals("创建任务", text(open(CreateTaskActivity.class, null), R.id.common_title_tv));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customerSignatureIsUploadedToTheBackend() throws Exception {
        // The row is saved first so it gets an id, which is used later to read the updated row
        // back from the database.
        ResidenceSignature record = new ResidenceSignature();
        record.save();
        Activity a = startLoggedIn(new Intent(RuntimeEnvironment.getApplication(), CustomerESignatureActivity.class)
                .putExtra("task_id", "611").putExtra("signature", record));
        assertTrue(String.valueOf(a), a instanceof CustomerESignatureActivity);
        View canvas = a.findViewById(R.id.iv_canvas);
        // A width of zero would mean no layout happened; the stroke needs a sized canvas to draw
        // on.
        assertTrue(canvas.getWidth() > 0);
        // One stroke from (20,20) to (120,90): down, move, up.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 90, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 90, 0));
        a.findViewById(R.id.btn_save).performClick();
        settle();
        // The save shows a dialog. Its positive button starts the upload, and waitUntil returns
        // only once the screen is finishing and no HTTP call is running.
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(a::isFinishing);

        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        // The screen writes the file as signature_<task_id>.png under external storage. The bytes
        // the backend serves must match this file.
        File file = new File(Environment.getExternalStorageDirectory(), "signature_611.png");
        ResidenceSignature stored = SQLite.select().from(ResidenceSignature.class)
                .where(ResidenceSignature_Table.id.eq(record.id)).querySingle();
        // The record handed back in the result carries the same file address as the row now in the
        // database.
        assertEquals(stored.signatureFileAddress, ((ResidenceSignature) shadowOf(a).getResultIntent().getSerializableExtra("signature")).signatureFileAddress);
        String url = server("http://api.survey-app.example/survey/haveSurveyDetails", "task_id", "611")
                .getJSONObject("data").getString("signature");
        // The backend may return a relative path, which is resolved against the picture host
        // before download.
        try (InputStream in = new URL(url.startsWith("http") ? url : "http://pic.survey-app.example/" + url).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        // Opened again: the kept signature shows, and a new stroke goes onto it.
        top().startActivity(new Intent(RuntimeEnvironment.getApplication(), CustomerESignatureActivity.class)
                .putExtra("task_id", "611").putExtra("signature", stored));
        // Started from top() so that settle's launchNext builds it; this time the stored record,
        // with its file address, is passed.
        Activity again = settle();
        View pad = again.findViewById(R.id.iv_canvas);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 150, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 150, 0));
        // Both pixels must be black. (70,55) lies on the first stroke: at x = 70 the line from
        // (20,20) to (120,90) is halfway, so y = 20 + 0.5 × 70 = 55. (80,150) lies on the new
        // horizontal stroke at y = 150, so the old signature shows and the new one is drawn over
        // it.
        Bitmap shown = ((BitmapDrawable) ((ImageView) pad).getDrawable()).getBitmap();
        assertEquals(Color.BLACK, shown.getPixel(70, 55));
        assertEquals(Color.BLACK, shown.getPixel(80, 150));
    }

    @Test
    public void haveSurveyShowsItsRefreshSpinnerForASecond() {
        // The spinner is on right after open, because open does not move the clock. After 1100 ms
        // of looper time it must be off.
        HaveSurveyActivity a = open(HaveSurveyActivity.class, null);
        assertEquals("已查勘", text(a, R.id.common_title_tv));
        SwipeRefreshLayout refresh = a.findViewById(R.id.new_task_refresh);
        assertTrue(refresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void mineOperateNotebookShowsItsTitleAndGoesBack() {
        MineOperateNotebookActivity a = open(MineOperateNotebookActivity.class, null);
        assertEquals("操作手册", text(a, R.id.common_title_tv));
        a.findViewById(R.id.common_title_back_iv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineTemplateUpdatesNameTheirCategory() {
        // Each update button is checked against the toast at the same index, so the two arrays
        // must stay equal in length and order. The search icon closes the screen.
        OfflineTemplateActivity a = open(OfflineTemplateActivity.class, null);
        assertEquals("离线模版管理", text(a, R.id.tv_main_title));
        int[] ids = {R.id.zhuzhaiupdate, R.id.bangongupdate, R.id.shangyeupdate, R.id.gongyeupdate, R.id.tudiupdate,
                R.id.zichanupdate, R.id.qitaupdate};
        String[] toasts = {"住宅更新", "办公更新", "商业更新", "工业更新", "土地更新", "资产更新", "其他更新"};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        a.findViewById(R.id.img_main_search).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void opinineFeedbackSaveClosesTheScreen() {
        // Saving with text typed only has to finish the screen.
        OpinineFeedbackActivity a = open(OpinineFeedbackActivity.class, null);
        assertEquals("意见反馈", text(a, R.id.common_title_tv));
        assertEquals("保存", text(a, R.id.common_title_right_tv));
        ((EditText) a.findViewById(R.id.opinine_feedback_edit_text)).setText("很好用");
        a.findViewById(R.id.common_title_right_tv).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Reads the task's ResidencePhoto rows in query order; photoAlbum compares their ids.
     */
    private static List<ResidencePhoto> photos(String task) {
        return SQLite.select().from(ResidencePhoto.class).where(ResidencePhoto_Table.taskID.eq(task)).queryList();
    }

    @Test
    public void photoAlbumStoresThePickedImagesAndDeletesThem() throws Exception {
        // Task 621 starts with no stored photos, so the grid shows only the add tile. A tap on it
        // starts the picker, which must allow 9 choices.
        Intent task = new Intent().putExtra("task_id", "621");
        PhotoAlbumActivity a = open(PhotoAlbumActivity.class, task);
        assertEquals("添加照片", text(a, R.id.tv_main_title));
        RecyclerView grid = a.findViewById(R.id.survey_recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
        tapRow(grid, 0, R.id.photoalbum_img);
        assertTrue("the add tile shows", grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photoalbum_img).isShown());
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(9, pick.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 0));
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(picture("a.png", 0xffff0000), picture("b.png", 0xff00ff00)));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, BGAPhotoPickerActivity.newIntent(a, null, 9, picked));

        // One row is stored per picked path. pictureFileAddress holds the image as Base64 PNG: the
        // second row decodes to the green picture and is narrower than 240.
        List<ResidencePhoto> rows = photos("621");
        assertEquals(2, rows.size());
        byte[] png = Base64.decode(rows.get(1).pictureFileAddress, Base64.DEFAULT);
        Bitmap small = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(0xff00ff00, small.getPixel(0, 0));
        assertTrue(small.getWidth() < 240);
        // Two photos plus the add tile give three items. The tap on row 0's container is made
        // without any check of its effect.
        assertEquals(3, grid.getAdapter().getItemCount());
        tapRow(grid, 0, R.id.photoalbum_ll);

        // Deleting row 0 removes the first stored row from the database, and the second row is
        // left.
        tapRow(grid, 0, R.id.img_delete);
        assertEquals(1, photos("621").size());
        assertEquals(rows.get(1).id, photos("621").get(0).id);
        // Opened again, the screen shows what is stored.
        assertEquals(2, ((RecyclerView) open(PhotoAlbumActivity.class, task).findViewById(R.id.survey_recycler)).getAdapter().getItemCount());
    }

    /**
     * Saves a reminder row whose place name is built from the task id, so the list rows can be
     * matched to tasks.
     */
    private static TaskRemindData remind(String task, long time, boolean fired) {
        TaskRemindData d = new TaskRemindData();
        d.taskID = task;
        d.remindTime = time;
        d.remindMatterArea = "广州市_天河区";
        d.remindMatterTenenmentName = "楼盘" + task;
        d.is_remind = fired;
        d.save();
        return d;
    }

    @Test
    public void remindMatterListsTheRemindersNotYetFired() {
        // 631 lies a day ahead and is not fired, 632 lies a day past and is not fired, and 641 is
        // fired. The list shows two rows, so it leaves out fired reminders even when their time is
        // still ahead.
        long future = System.currentTimeMillis() + 86_400_000L;
        remind("631", future, false);
        remind("632", System.currentTimeMillis() - 86_400_000L, false);
        remind("641", future, true);
        RemindMatterActivity a = open(RemindMatterActivity.class, null);
        assertEquals("行程单", text(a, R.id.common_title_tv));
        RecyclerView list = a.findViewById(R.id.new_task_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("楼盘631", text(first, R.id.item_remind_matter_place_tv));
        assertEquals("广州市_天河区", text(first, R.id.item_remind_matter_area_tv));
        // The time label is remindTime formatted by DateUtils.getTimeExceptSecond.
        assertEquals(DateUtils.getTimeExceptSecond(future), text(first, R.id.item_remind_tv_time));
        assertEquals("楼盘632", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.item_remind_matter_place_tv));

        a.findViewById(R.id.common_title_right_tv).performClick();
        // The title's right button starts the new-reminder screen. getNextStartedActivity reads it
        // from this activity's shadow.
        assertEquals(NewRemindMatterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tenementInfoOpensWithItsTitle() {
        TenementInfoActivity a = open(TenementInfoActivity.class, null);
        assertEquals("物业信息", text(a, R.id.common_title_tv));
        ListView list = a.findViewById(R.id.create_task_list_view);
        assertTrue(list.isShown());
        // The tenement info list has nine rows, and row 3 is the building type, whose tap opens a
        // popup.
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(a.getString(R.string.building_type), text(list.getAdapter().getView(3, null, list), R.id.item_tenement_info_name_tv));
        tapRow(list, 3);
        assertTrue(popup().isShown());
    }

    @Test
    public void haveSurveyTenementInfoShowsTheSectionOfItsType() {
        // All four arrays are indexed by the "type" extra, 0 to 3, and must stay aligned.
        String[] titles = {"物业信息", "楼栋状况", "房产状况", "特殊配套"};
        int[] rows = {9, 4, 8, 1};
        String[] firstValues = {"金成国际广场", "临街", "平层", "幼儿园"};
        int[] firstNames = {R.string.houses_name, R.string.building_location, R.string.unit_structure, R.string.special_matching};
        for (int type = 0; type < 4; type++) {
            HaveSurveyTenementInfoActivity a = open(HaveSurveyTenementInfoActivity.class, new Intent().putExtra("type", type));
            assertEquals(titles[type], text(a, R.id.common_title_tv));
            ListView list = a.findViewById(R.id.have_survey_tenement_info_list_view);
            assertEquals(rows[type], list.getAdapter().getCount());
            View first = list.getAdapter().getView(0, null, list);
            assertEquals(a.getString(firstNames[type]), text(first, R.id.item_tenement_info_name_tv));
            assertEquals(firstValues[type], text(first, R.id.item_tenement_info_value_tv));
        }
    }

    @Test
    public void newRemindMatterSchedulesItsAlarm() throws Exception {
        NewRemindMatterActivity a = open(NewRemindMatterActivity.class, null);
        assertEquals("新建提醒事项", text(a, R.id.common_title_tv));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        a.findViewById(R.id.common_title_right_tv).performClick();
        // Saving before a time is set only toasts and schedules no alarm.
        assertEquals("请设置提醒时间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alarms.getScheduledAlarms().size());
        a.findViewById(R.id.setting_remind_time_ll).performClick();
        int[] wheels = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min};
        // The wheels hold indexes. The year wheel starts at 1990, so 2031 - 1990 = 41. Month 0 is
        // January and day 9 is the 10th, so the picked time is 2031-01-10 08:30.
        int[] items = {2031 - 1990, 0, 9, 8, 30};
        for (int i = 0; i < wheels.length; i++) {
            ((WheelView) popup().findViewById(wheels[i])).setCurrentItem(items[i]);
        }
        popup().findViewById(R.id.tv_ensure).performClick();
        type(a, R.id.new_remind_matter_edit_text, "带上钥匙");
        a.findViewById(R.id.common_title_right_tv).performClick();
        // Two saves leave one alarm, because the second replaces the first.
        a.findViewById(R.id.common_title_right_tv).performClick();
        assertEquals("saving again replaces the alarm", 1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // SimpleDateFormat parses in the default time zone, the same one the wheels' time is read
        // in.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2031-01-10 08:30").getTime(), alarm.triggerAtTime);
        // The alarm's PendingIntent must be a broadcast with action alarm_remind_time and the
        // typed text as "msg".
        Intent fires = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("alarm_remind_time", fires.getAction());
        assertEquals("带上钥匙", fires.getStringExtra("msg"));
        assertTrue(shadowOf(alarm.operation).isBroadcast());
    }

    /**
     * Logs in, adds the fragment into main's content frame with commitNow so its view exists at
     * once, then settles so its HTTP calls finish.
     */
    private static <T extends Fragment> T addToMain(T fragment) {
        MainActivity main = loginAs("other1");
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_framelayout, fragment).commitNow();
        settle();
        return fragment;
    }

    @Test
    public void statisticsFragmentDrawsTwelveMonthsAndOffersThePeriods() {
        StatisticsFragment f = addToMain(new StatisticsFragment());
        View v = f.getView();
        assertEquals("统计", text(v, R.id.common_title_tv));
        LineData data = ((LineChart) v.findViewById(R.id.line_chart)).getData();
        // The chart has twelve x labels, the months 1 to 12. Each point sits at its own month
        // index with a value in [0,1).
        assertEquals(12, data.getXVals().size());
        assertEquals("1月", data.getXVals().get(0));
        assertEquals("12月", data.getXVals().get(11));
        List<? extends Entry> points = data.getDataSet().getYVals();
        assertEquals(12, points.size());
        for (int i = 0; i < 12; i++) {
            assertEquals(i, points.get(i).getXIndex());
            assertTrue(points.get(i).getVal() >= 0 && points.get(i).getVal() < 1);
        }
        v.findViewById(R.id.fragment_statistics_survey_date_ll).performClick();
        // The date row opens a popup window; its list offers the day, week, month and year
        // periods.
        ListView periods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_list);
        assertEquals(Arrays.asList("日查勘量", "周查勘量", "月查勘量", "年查勘量"), options(periods));
    }

    @Test
    public void willDistributionListsTheTasksWaitingForDistribution() throws Exception {
        WillDistributionFragment f = new WillDistributionFragment();
        // The hint is set before the add, so the list is expected to fill after the add alone,
        // with no tab switch.
        f.setUserVisibleHint(true);
        addToMain(f);
        RecyclerView list = f.getView().findViewById(R.id.new_task_recycler_view);
        waitUntil(() -> rows(list) > 0);
        // The backend log shows the fragment's request arrived over https, although the test's own
        // query uses http.
        assertEquals("https", schemeOf("/survey/loadHouses"));
        // The test asks the backend itself for page 1 of the waiting tasks: four, with 601 first.
        // The list must show the same count.
        JSONArray wait = server("http://api.survey-app.example/survey/loadHouses",
                "type", "wait", "size", "10", "page", "1").getJSONArray("datas");
        assertEquals(4, wait.length());
        assertEquals(wait.length(), rows(list));
        JSONObject first = wait.getJSONObject(0);
        assertEquals("601", first.getString("task_id"));
        // RecyclerView binds only rows that are laid out, so the test scrolls and waits until row
        // 0 has a holder.
        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(first.getString("houses_name"), text(list.findViewHolderForAdapterPosition(0).itemView, R.id.new_task_place_tv));

        // Tapping a card opens NewTaskDetailsActivity with type "2", the task id and the house
        // name as string extras.
        tapRow(list, 0, R.id.new_task_card_view);
        Activity details = settle();
        assertTrue(String.valueOf(details), details instanceof NewTaskDetailsActivity);
        assertEquals("2", details.getIntent().getStringExtra("type"));
        assertEquals("601", details.getIntent().getStringExtra("task_id"));
        assertNotNull(details.getIntent().getStringExtra("house_name"));
        // finish alone is not enough: settle's reap removes the finished screen and resumes main.
        details.finish();
        settle();

        // A failed next page is asked for again; a refused refresh empties the list.
        View refresh = f.getView().findViewById(R.id.new_task_refresh);
        // A null answer makes the next request to this path fail with an IOException, which the
        // list reports with a toast.
        answerOnce("/survey/loadHouses", null);
        loadNextPage(list, refresh);
        waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        loadNextPage(list, refresh);
        settle();
        // The retry asks for page 2 again, so the failed load did not advance the page number.
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).endsWith("page=2"));
        // A reply with code 101 on refresh empties the list and shows the empty-state text instead
        // of the old rows.
        answerOnce("/survey/loadHouses", "{\"code\":101,\"msg\":\"busy\"}");
        ((XRefreshView) refresh).startRefresh();
        settle();
        assertEquals(0, rows(list));
        assertFalse(texts(list).contains(first.getString("houses_name")));
        assertTrue(texts(f.getView()).contains("暂时没有任务，点击刷新"));
    }
}

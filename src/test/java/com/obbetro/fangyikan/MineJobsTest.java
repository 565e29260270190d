/*
 * Robolectric tests that drive the Mine tab from a logged-in start. They cover the profile header,
 * the avatar upload, the cancelled-task list and its survey path, and the messages, market,
 * manual, about and feedback rows. Each test logs in with loginAs, switches tab with mineTab and
 * taps the option list by position, so those positions must stay fixed: 0 cancelled, 1 messages, 2
 * rating, 3 manual, 4 feedback and 5 about. What the screens show is compared with live backend
 * answers fetched through server and call, or with the server log. openFeedback and tick are
 * shared by the two feedback tests.
 */
package com.obbetro.fangyikan;

import static com.obbetro.fangyikan.TestSupport_screens.mineTab;
import static com.obbetro.fangyikan.TestSupport_screens.press;
import static com.obbetro.fangyikan.TestSupport_screens.tapRow;
import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_screens.type;
import static com.obbetro.fangyikan.TestSupport_screens.visible;
import static com.obbetro.fangyikan.TestSupport_server.SLOW;
import static com.obbetro.fangyikan.TestSupport_server.answerOnce;
import static com.obbetro.fangyikan.TestSupport_server.call;
import static com.obbetro.fangyikan.TestSupport_server.server;
import static com.obbetro.fangyikan.TestSupport_server.serverLog;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.obbetro.fangyikan.adapter.NewTaskAdapter1;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.ui.activity.FeedBackActivity;
import com.obbetro.fangyikan.ui.activity.HaveCancelActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.MyMessageActivity;
import com.obbetro.fangyikan.ui.activity.NewTaskDetailsActivity;
import com.obbetro.fangyikan.ui.activity.SurveyChartActivity;
import com.obbetro.fangyikan.ui.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs J55-J62 of the Mine tab, from the app's start with a logged-in seeded user. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Seeded account used by most tests here; the empty-list test logs in as mine2 instead, whose
     * cancelled list must come back empty.
     */
    static final String USER = "mine1";

    /**
     * Reads the profile straight from the backend and unwraps its data field, so the assertions
     * follow the seed instead of hard-coded values; the avatar test calls it before and after the
     * upload to see the header key change.
     */
    static JSONObject me() throws Exception {
        return server("http://api.service.example/me").getJSONObject("data");
    }

    // J55
    @Test
    public void profileShowsTheBackendsNameAvatarAndMessageCount() throws Exception {
        MainActivity main = mineTab(loginAs(USER));
        final TextView name = (TextView) main.findViewById(R.id.user_name_tv);
        final ListView options = (ListView) main.findViewById(R.id.mine_option_listview);
        JSONObject me = me();
        // The name is filled in asynchronously, so the test waits for non-empty text before
        // comparing with the backend's name.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals(me.getString("name"), name.getText().toString());
        // Position 1 is the messages row; building it through the adapter gives its badge view
        // without laying out the ListView.
        View messages = options.getAdapter().getView(1, null, options);
        TextView badge = (TextView) messages.findViewById(R.id.mine_option_message_count);
        // This guards the seed: with a zero count, a hidden badge would make the next two checks
        // meaningless.
        assertTrue(me.getInt("message_count") > 0);
        assertTrue(visible(badge));
        assertEquals(String.valueOf(me.getInt("message_count")), badge.getText().toString());
        final ImageView avatar = (ImageView) main.findViewById(R.id.user_img);
        waitUntil(() -> avatar.getDrawable() instanceof GlideBitmapDrawable); // the error image is a plain BitmapDrawable
        // The header value is a path on the picture host, so a 200 there shows that the avatar the
        // screen loaded is really served.
        assertEquals("200", call("http://pic.service.example/" + me.getString("header"), null)[0]);
    }

    // The user leaves before the profile arrives.
    @Test
    public void profileArrivingAfterTheScreenClosedIsDropped() {
        MainActivity main = loginAs(USER);
        // The next /me answer is held back with SLOW, so the screen can be finished while the
        // profile request is still open.
        answerOnce("/me", SLOW);
        main.findViewById(R.id.main_mine_btn).performClick();
        // Runs the queued main-thread work so the tab switch and its profile request start before
        // finish is called.
        shadowOf(Looper.getMainLooper()).idle();
        main.finish();
        settle();
        // The test's main point is that settle runs the late profile answer against a destroyed
        // activity without an exception.
        assertTrue(main.isDestroyed());
    }

    // J56, and the avatar saved in the folder that the cache size and clearing use
    @Test
    public void newAvatarFromTheCameraIsUploadedAndServedBack() throws Exception {
        MainActivity main = mineTab(loginAs(USER));
        // Read before the upload so the header key can be seen to change afterwards.
        String before = me().getString("header");
        main.findViewById(R.id.user_img).performClick();
        // The avatar tap opens a popup window, not a dialog, so its content view is taken from the
        // application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.head_by_take_picture).performClick();
        // Under Robolectric no camera runs; the started intent is only recorded and read back
        // here.
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its photo to the file the app named
        File photo = new File(Environment.getExternalStorageDirectory(), "head_image.jpg");
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.MAGENTA);
        // The file must be written before the result is delivered, because the app looks for the
        // photo when it handles the camera result.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty result intent is enough, since the photo is found at the fixed path above and
        // not through the result's data.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The success toast marks the end of the upload round trip, so the checks below can read
        // the backend.
        waitUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The app keeps its own PNG copy under fangyikanimg, the folder whose size the cache
        // setting shows and clears.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "fangyikanimg/headimg.png").isFile());
        String after = me().getString("header");
        assertNotEquals(before, after);
        String[] served = call("http://pic.service.example/" + after, null);
        assertEquals("200", served[0]);
        // A PNG file starts with one signature byte followed by the letters PNG, so characters 1
        // to 3 prove that the server holds the app's PNG and not the camera's JPEG.
        assertEquals("PNG", served[1].substring(1, 4));
    }

    // J57, and the mend: the survey opens with the cancelled task and its id
    @Test
    public void cancelledTasksListAndOpenWithTheirTask() throws Exception {
        MainActivity main = mineTab(loginAs(USER));
        // Row 0 of the Mine options opens the cancelled list.
        tapRow(main, R.id.mine_option_listview, 0);
        final HaveCancelActivity cancelled = settleOn(HaveCancelActivity.class);
        final RecyclerView rows = (RecyclerView) cancelled.findViewById(R.id.new_task_recycler_view);
        // Fetches page 1 of cancelled tasks at size 10 directly, to compare its count and its
        // first house name with the screen.
        JSONObject list = server("http://api.survey-host.example/survey/loadHouses?type=cancel&size=10&page=1");
        final NewTaskAdapter1 adapter = (NewTaskAdapter1) rows.getAdapter();
        waitUntil(() -> adapter.getAdapterItemCount() > 0);
        assertEquals(list.getJSONArray("datas").length(), adapter.getAdapterItemCount());
        assertEquals("已撤销", text(cancelled, R.id.common_title_tv));
        // A RecyclerView has no size under Robolectric until it is measured and laid out; a 1080
        // by 4000 area makes row 0 exist for findViewByPosition.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        View first = rows.getLayoutManager().findViewByPosition(0);
        // contains, not equals, because the place text may hold more than the house name.
        assertTrue(((TextView) first.findViewById(R.id.new_task_place_tv)).getText().toString()
                .contains(list.getJSONArray("datas").getJSONObject(0).getString("houses_name")));
        first.findViewById(R.id.new_task_card_view).performClick();
        NewTaskDetailsActivity details = settleOn(NewTaskDetailsActivity.class);
        Intent open = details.getIntent();
        // Opened from the cancelled list, the details get type 1; the search test sees type 3 for
        // a cancelled task opened from search.
        assertEquals("1", open.getStringExtra("type"));
        Task.DatasBean task = (Task.DatasBean) open.getSerializableExtra("task");
        // The id extra and the serialized task must agree, since the survey below is started with
        // the task object.
        assertEquals(open.getStringExtra("task_id"), task.getTask_id());

        details.findViewById(R.id.start_explore_ll).performClick();
        // Starting the survey asks for confirmation first; the positive button accepts it.
        press(DialogInterface.BUTTON_POSITIVE);
        // The details screen finishes after starting the survey, so waiting for that makes the
        // survey intent available to read.
        waitUntil(details::isFinishing);
        Intent survey = shadowOf(details).getNextStartedActivity();
        assertEquals(SurveyChartActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(task.getTask_id(), ((Task.DatasBean) survey.getSerializableExtra("task")).getTask_id());
    }

    // A task opened by its id, name and area alone starts its survey with them.
    @Test
    public void taskGivenByItsIdStartsItsSurveyWithIt() {
        MainActivity main = loginAs(USER);
        // Only id, name and area are passed, with no task extra, so the details screen must build
        // the task it hands to the survey from these three.
        main.startActivity(new Intent(main, NewTaskDetailsActivity.class).putExtra("type", "1")
                .putExtra("task_id", "502").putExtra("house_name", "汇景新城").putExtra("house_area", "广州市_天河区"));
        NewTaskDetailsActivity details = settleOn(NewTaskDetailsActivity.class);
        details.findViewById(R.id.start_explore_ll).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(details::isFinishing);
        Task.DatasBean task = (Task.DatasBean) shadowOf(details).getNextStartedActivity().getSerializableExtra("task");
        // Joining the three fields with bars lets one assertion show all of them on failure; the
        // area keeps its city_district underscore form.
        assertEquals("502|汇景新城|广州市_天河区", task.getTask_id() + "|" + task.getHouses_name() + "|" + task.getAdministrative_region());
    }

    // The list says when there is nothing cancelled, or when the backend refuses it.
    @Test
    public void cancelledListSaysWhenEmptyOrRefused() {
        // For mine2 the first load has no cancelled tasks and must show the empty-list toast.
        tapRow(mineTab(loginAs("mine2")), R.id.mine_option_listview, 0);
        HaveCancelActivity cancelled = settleOn(HaveCancelActivity.class);
        assertTrue(ShadowToast.showedToast("暂时没有任务"));
        // The next loadHouses answer is a code-101 refusal; tapping the refresh view's empty view
        // reloads, and that reload gets the refusal.
        answerOnce("/survey/loadHouses", "{\"code\":101,\"msg\":\"busy\"}");
        ((XRefreshView) cancelled.findViewById(R.id.new_task_refresh)).getEmptyView().performClick();
        settle();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    // J58
    @Test
    public void myMessagesShowNoMessages() throws Exception {
        MainActivity main = mineTab(loginAs(USER));
        tapRow(main, R.id.mine_option_listview, 1);
        MyMessageActivity messages = settleOn(MyMessageActivity.class);
        // The message list loads asynchronously, so the toast is polled instead of read once.
        waitUntil(() -> "暂时没有消息~".equals(ShadowToast.getTextOfLatestToast()));
        // Zero adapter items shows that the empty state is given only by the toast, with no
        // placeholder row.
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.new_task_recycler_view)).getAdapter().getItemCount());
    }

    // J59
    @Test
    public void rateTheAppOpensTheMarketOrSaysThereIsNone() throws Exception {
        MainActivity main = mineTab(loginAs(USER));
        // With checkActivities on, Robolectric's startActivity throws for an intent that nothing
        // resolves, so with no market registered the tap must end in the no-market toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow(main, R.id.mine_option_listview, 2);
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());

        // Registering a resolver for the same market URI lets the second tap start it; the
        // ResolveInfo needs a package and class name to count as an activity.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obbetro.fangyikan"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "market";
        info.activityInfo.name = "market.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, info);
        tapRow(main, R.id.mine_option_listview, 2);
        assertEquals(market.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    // J60 and J62
    @Test
    public void manualAndAboutPagesLoadFromTheBackend() throws Exception {
        MainActivity main = mineTab(loginAs(USER));
        // Parallel arrays: rows 3 and 5 of the options, the title each screen must show and the
        // page each must load.
        int[] rows = {3, 5};
        String[] titles = {"操作手册", "关于我们"};
        String[] pages = {"http://api.survey-app.example/survey/czsc.html", "http://api.survey-app.example/survey/gywm.html"};
        for (int i = 0; i < 2; i++) {
            tapRow(main, R.id.mine_option_listview, rows[i]);
            WebViewActivity web = settleOn(WebViewActivity.class);
            assertEquals(titles[i], text(web, R.id.common_title_tv));
            // Robolectric's WebView loads nothing; its shadow only records the last URL it was
            // asked for.
            assertEquals(pages[i], shadowOf((WebView) web.findViewById(R.id.app_webview)).getLastLoadedUrl());
            // The page is fetched separately to prove it exists on the backend and is HTML.
            String[] page = call(pages[i], null);
            assertEquals("200", page[0]);
            assertTrue(page[1].contains("<html"));
        }
    }

    // J61
    @Test
    public void feedbackReachesTheBackend() throws Exception {
        final FeedBackActivity feedback = openFeedback();
        // Option 1 is ticked; its text is read back below to find it in the server log.
        tick(feedback, 1);
        type(feedback, R.id.feedback_et, "希望能离线查看地图");
        // Clicking tv_main_logout sends the feedback; the screen finishes once the backend has
        // answered.
        feedback.findViewById(R.id.tv_main_logout).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        ListView options = (ListView) feedback.findViewById(R.id.feedback_lv);
        String option = text(options.getAdapter().getView(1, null, options), R.id.feedback_item_tv);
        // The matching log line must name the user, list the ticked items starting with option 1's
        // text and end with the typed content.
        assertTrue(serverLog().stream().anyMatch(line -> line.contains("from 吴敏: items [" + option)
                && line.endsWith("content [希望能离线查看地图]")));
    }

    // the feedback checks: no option, then no text, send nothing
    @Test
    public void feedbackNeedsAnOptionAndAText() throws Exception {
        FeedBackActivity feedback = openFeedback();
        // With nothing ticked and no text, the option prompt comes first.
        feedback.findViewById(R.id.tv_main_logout).performClick();
        assertEquals("请选择反馈意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_et, "文字");
        // Text alone still gets the option prompt, so the option is checked before the text.
        feedback.findViewById(R.id.tv_main_logout).performClick();
        assertEquals("请选择反馈意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_et, "");
        // Ticking 0, then 1, then 1 again leaves only option 0 ticked while the text is empty,
        // which must bring the text prompt.
        tick(feedback, 0);
        tick(feedback, 1);
        tick(feedback, 1); // ticked twice is unticked
        feedback.findViewById(R.id.tv_main_logout).performClick();
        assertEquals("请填写反馈意见", ShadowToast.getTextOfLatestToast());
        // Running the queued work shows that no delayed finish follows a refused submit.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feedback.isFinishing());
    }

    /**
     * Opens feedback from row 4 and waits for at least two options, since the tests tick positions
     * 0 and 1 and the options load after the screen opens.
     */
    static FeedBackActivity openFeedback() throws Exception {
        MainActivity main = mineTab(loginAs(USER));
        tapRow(main, R.id.mine_option_listview, 4);
        final FeedBackActivity feedback = settleOn(FeedBackActivity.class);
        final ListView options = (ListView) feedback.findViewById(R.id.feedback_lv);
        waitUntil(() -> options.getAdapter() != null && options.getAdapter().getCount() >= 2);
        return feedback;
    }

    /**
     * The row view is built fresh and never attached, so a tick only counts through state that the
     * click handler keeps outside that view.
     */
    static void tick(FeedBackActivity feedback, int position) {
        ListView options = (ListView) feedback.findViewById(R.id.feedback_lv);
        options.getAdapter().getView(position, null, options).findViewById(R.id.feedback_item_ll).performClick();
    }
}

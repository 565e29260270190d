package com.obbetro.fangyikan;

import static com.obbetro.fangyikan.TestSupport_mine.get;
import static com.obbetro.fangyikan.TestSupport_mine.mine;
import static com.obbetro.fangyikan.TestSupport_mine.next;
import static com.obbetro.fangyikan.TestSupport_mine.shown;
import static com.obbetro.fangyikan.TestSupport_mine.tapRow;
import static com.obbetro.fangyikan.TestSupport_mine.waitFor;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.obbetro.fangyikan.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs J55-J62 of the Mine tab, from the app's start with a logged-in seeded user. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    static final String USER = "mine1", PASSWORD = "123456";

    static String token() {
        return new SpUtils(RuntimeEnvironment.getApplication()).getMessString("token");
    }

    static JSONObject me() throws Exception {
        return new JSONObject(get("http://api.service.example/me", token())[1]).getJSONObject("data");
    }

    // J55
    @Test
    public void profileShowsTheBackendsNameAvatarAndMessageCount() throws Exception {
        MainActivity main = mine(USER, PASSWORD);
        final TextView name = (TextView) main.findViewById(R.id.user_name_tv);
        final ListView options = (ListView) main.findViewById(R.id.mine_option_listview);
        JSONObject me = me();
        waitFor(() -> name.getText().length() > 0);
        assertEquals(me.getString("name"), name.getText().toString());
        View messages = options.getAdapter().getView(1, null, options);
        TextView badge = (TextView) messages.findViewById(R.id.mine_option_message_count);
        assertTrue(me.getInt("message_count") > 0);
        assertTrue(shown(badge));
        assertEquals(String.valueOf(me.getInt("message_count")), badge.getText().toString());
        final ImageView avatar = (ImageView) main.findViewById(R.id.user_img);
        waitFor(() -> avatar.getDrawable() instanceof GlideBitmapDrawable); // the error image is a plain BitmapDrawable
        assertEquals("200", get("http://pic.service.example/" + me.getString("header"), null)[0]);
    }

    // J56, and the avatar saved in the folder that the cache size and clearing use
    @Test
    public void newAvatarFromTheCameraIsUploadedAndServedBack() throws Exception {
        MainActivity main = mine(USER, PASSWORD);
        String before = me().getString("header");
        main.findViewById(R.id.user_img).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.head_by_take_picture).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its photo to the file the app named
        File photo = new File(Environment.getExternalStorageDirectory(), "head_image.jpg");
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "fangyikanimg/headimg.png").isFile());
        String after = me().getString("header");
        assertNotEquals(before, after);
        String[] served = get("http://pic.service.example/" + after, null);
        assertEquals("200", served[0]);
        assertEquals("PNG", served[1].substring(1, 4));
    }

    // J57, and the mend: the survey opens with the cancelled task and its id
    @Test
    public void cancelledTasksListAndOpenWithTheirTask() throws Exception {
        MainActivity main = mine(USER, PASSWORD);
        tapRow(main, R.id.mine_option_listview, 0);
        final HaveCancelActivity cancelled = next(main, HaveCancelActivity.class);
        final RecyclerView rows = (RecyclerView) cancelled.findViewById(R.id.new_task_recycler_view);
        JSONObject list = new JSONObject(get("http://api.survey-host.example/survey/loadHouses?type=cancel&size=10&page=1", token())[1]);
        final NewTaskAdapter1 adapter = (NewTaskAdapter1) rows.getAdapter();
        waitFor(() -> adapter.getAdapterItemCount() > 0);
        assertEquals(list.getJSONArray("datas").length(), adapter.getAdapterItemCount());
        assertEquals("已撤销", ((TextView) cancelled.findViewById(R.id.common_title_tv)).getText().toString());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) first.findViewById(R.id.new_task_place_tv)).getText().toString()
                .contains(list.getJSONArray("datas").getJSONObject(0).getString("houses_name")));
        first.findViewById(R.id.new_task_card_view).performClick();
        Intent open = shadowOf(cancelled).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("type"));
        Task.DatasBean task = (Task.DatasBean) open.getSerializableExtra("task");
        assertEquals(open.getStringExtra("task_id"), task.getTask_id());

        NewTaskDetailsActivity details = org.robolectric.Robolectric.buildActivity(NewTaskDetailsActivity.class, open).setup().get();
        details.findViewById(R.id.start_explore_ll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(details::isFinishing);
        Intent survey = shadowOf(details).getNextStartedActivity();
        assertEquals(SurveyChartActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(task.getTask_id(), ((Task.DatasBean) survey.getSerializableExtra("task")).getTask_id());
    }

    // J58
    @Test
    public void myMessagesShowNoMessages() throws Exception {
        MainActivity main = mine(USER, PASSWORD);
        tapRow(main, R.id.mine_option_listview, 1);
        MyMessageActivity messages = next(main, MyMessageActivity.class);
        waitFor(() -> "暂时没有消息~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.new_task_recycler_view)).getAdapter().getItemCount());
    }

    // J59
    @Test
    public void rateTheAppOpensTheMarketOrSaysThereIsNone() throws Exception {
        MainActivity main = mine(USER, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow(main, R.id.mine_option_listview, 2);
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());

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
        MainActivity main = mine(USER, PASSWORD);
        int[] rows = {3, 5};
        String[] titles = {"操作手册", "关于我们"};
        String[] pages = {"http://api.survey-app.example/survey/czsc.html", "http://api.survey-app.example/survey/gywm.html"};
        for (int i = 0; i < 2; i++) {
            tapRow(main, R.id.mine_option_listview, rows[i]);
            WebViewActivity web = next(main, WebViewActivity.class);
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.common_title_tv)).getText().toString());
            assertEquals(pages[i], shadowOf((WebView) web.findViewById(R.id.app_webview)).getLastLoadedUrl());
            String[] page = get(pages[i], null);
            assertEquals("200", page[0]);
            assertTrue(page[1].contains("<html"));
        }
    }

    // J61
    @Test
    public void feedbackReachesTheBackend() throws Exception {
        final FeedBackActivity feedback = openFeedback();
        tick(feedback, 1);
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("希望能离线查看地图");
        feedback.findViewById(R.id.tv_main_logout).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        ListView options = (ListView) feedback.findViewById(R.id.feedback_lv);
        String option = ((TextView) options.getAdapter().getView(1, null, options).findViewById(R.id.feedback_item_tv)).getText().toString();
        assertTrue(TestSupport_mine.serverLog().stream().anyMatch(line -> line.contains("from 吴敏: items [" + option)
                && line.endsWith("content [希望能离线查看地图]")));
    }

    // the feedback checks: no option, then no text, send nothing
    @Test
    public void feedbackNeedsAnOptionAndAText() throws Exception {
        FeedBackActivity feedback = openFeedback();
        feedback.findViewById(R.id.tv_main_logout).performClick();
        assertEquals("请选择反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("文字");
        feedback.findViewById(R.id.tv_main_logout).performClick();
        assertEquals("请选择反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("");
        tick(feedback, 0);
        tick(feedback, 1);
        tick(feedback, 1); // ticked twice is unticked
        feedback.findViewById(R.id.tv_main_logout).performClick();
        assertEquals("请填写反馈意见", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feedback.isFinishing());
    }

    static FeedBackActivity openFeedback() throws Exception {
        MainActivity main = mine(USER, PASSWORD);
        tapRow(main, R.id.mine_option_listview, 4);
        final FeedBackActivity feedback = next(main, FeedBackActivity.class);
        final ListView options = (ListView) feedback.findViewById(R.id.feedback_lv);
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() >= 2);
        return feedback;
    }

    static void tick(FeedBackActivity feedback, int position) {
        ListView options = (ListView) feedback.findViewById(R.id.feedback_lv);
        options.getAdapter().getView(position, null, options).findViewById(R.id.feedback_item_ll).performClick();
    }
}

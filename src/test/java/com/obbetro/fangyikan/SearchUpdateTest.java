/*
 * Robolectric tests for the task search screen and for the update check that runs at login. The
 * search tests open SearchActivity from the home title's left icon, type a key, send Enter as a
 * down and up pair, and wait for paging to fill the RecyclerView. Tapping rows then checks which
 * screen each task state opens and with which extras. The update tests set the installed
 * versionCode or the network state, log in as home1 or home3, and inspect the dialogs, the
 * DownloadManager request and the completion broadcast. searchCuihu expects home1's seed to give
 * twelve hits across pages of ten.
 */
package com.obbetro.fangyikan;

import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.ui.activity.HaveSurveyDetailsActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.NewTaskDetailsActivity;
import com.obbetro.fangyikan.ui.activity.SearchActivity;
import com.obbetro.fangyikan.ui.activity.SurveyChartActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import static com.obbetro.fangyikan.TestSupport_screens.press;
import static com.obbetro.fangyikan.TestSupport_screens.rows;
import static com.obbetro.fangyikan.TestSupport_screens.tapRow;
import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_screens.texts;
import static com.obbetro.fangyikan.TestSupport_server.answerOnce;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search (J25) and the update check and download (J4, J5). */
@RunWith(RobolectricTestRunner.class)
public class SearchUpdateTest {

    /**
     * Logs in and taps the home title's left icon, which leads to the search screen.
     */
    static SearchActivity openSearch(String user) {
        MainActivity main = loginAs(user);
        main.findViewById(R.id.home_title_left_iv).performClick();
        return settleOn(SearchActivity.class);
    }

    /**
     * Sends a whole Enter press, key down then key up, to the search field.
     */
    static void pressEnter(EditText field) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** A finger pulling the list down by 400 px. */
    static void pullDown(View view) {
        // Down at y=100, moves to 130, 300 and 500, and up at 500: a 400 px downward drag with
        // event times 0, 10, 20, 30 and 50 ms.
        int[] ys = {100, 130, 300, 500};
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
    }

    /** Searches "翠湖" as home1: 12 hits over two pages, in every state. */
    static RecyclerView searchCuihu(SearchActivity search) {
        EditText key = search.findViewById(R.id.et_search);
        key.setText("翠湖");
        pressEnter(key);
        RecyclerView list = search.findViewById(R.id.survey_recycler);
        // The first page fills ten rows; scrolling far past the end makes the list load page 2,
        // which adds the last two.
        waitUntil(() -> rows(list) == 10);
        list.scrollBy(0, 100000);
        waitUntil(() -> rows(list) == 12);
        return list;
    }

    @Test
    public void searchFindsTasksByKeyOverPagesAndOpensTheScreenOfTheirState() {
        SearchActivity search = openSearch("home1");
        RecyclerView list = searchCuihu(search);
        list.scrollToPosition(0);
        // Scrolling does not bind a row at once, so the test waits for the holder before reading
        // its texts.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        List<String> first = texts(list.findViewHolderForAdapterPosition(0).itemView);
        // In the row's text order, index 1 is the house name and index 2 the assignment-time line.
        assertEquals("翠湖花园", first.get(1));
        assertTrue(first.get(2), first.get(2).startsWith("分配时间："));
        list.scrollToPosition(6);
        waitUntil(() -> list.findViewHolderForAdapterPosition(6) != null);
        assertEquals("翠湖花园二期", texts(list.findViewHolderForAdapterPosition(6).itemView).get(1));

        // rows: 201-206, 212 new; 221, 222 going; 231, 232 complete; 241 cancel
        Object[][] cases = {{0, NewTaskDetailsActivity.class, "201"}, {7, SurveyChartActivity.class, "221"},
                {9, HaveSurveyDetailsActivity.class, "231"}, {11, NewTaskDetailsActivity.class, "241"}};
        // Each case gives the row position, the screen it must open and the task id; position 7 is
        // 221 because the seven new tasks 201 to 206 and 212 take positions 0 to 6.
        for (Object[] c : cases) {
            tapRow(list, (Integer) c[0], R.id.new_task_card_view);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            Task.DatasBean task = (Task.DatasBean) started.getSerializableExtra("task");
            // Some screens get a serialized task and others only a task_id extra; either way the
            // id must match.
            assertEquals(c[2], task != null ? task.getTask_id() : started.getStringExtra("task_id"));
            if (c[2].equals("201")) {
                assertEquals("1", started.getStringExtra("type"));
            } else if (c[2].equals("231")) {
                assertEquals("翠湖花园", started.getStringExtra("house_name"));
                assertTrue(started.getStringExtra("finish_time").startsWith("20"));
            } else if (c[2].equals("241")) {
                assertEquals("3", started.getStringExtra("type"));
            }
        }
        // Row 11 is the cancelled task: its time-stamp icon is INVISIBLE, so it is hidden but
        // still takes up its space in the row.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.task_time_stamp_iv).getVisibility());
    }

    @Test
    public void cancelOrARefusedSearchEmptiesTheShownResults() {
        SearchActivity search = openSearch("home1");
        RecyclerView list = searchCuihu(search);
        // After cancel the list must hold no rows and none of the earlier hits' text.
        search.findViewById(R.id.tv_main_cancle).performClick();
        settle();
        assertEquals(0, rows(list));
        assertFalse(texts(list).contains("翠湖花园"));

        // The list is filled again so that the refused search has results to clear.
        list = searchCuihu(search);
        // The next searchTask answer is a code-101 refusal, which must show the failure toast and
        // clear the shown hits.
        answerOnce("/survey/searchTask", "{\"code\":101,\"msg\":\"busy\"}");
        pressEnter(search.findViewById(R.id.et_search));
        settle();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(list).contains("翠湖花园"));
    }

    @Test
    public void aRowThatShowedAnotherTaskShowsACancelledOneWithoutTime() {
        SearchActivity search = openSearch("home1");
        RecyclerView list = searchCuihu(search);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // One holder made for row 9's view type is bound to a completed task and then reused for
        // the cancelled one, as recycling would do, so its address text must be cleared and not
        // left over from the completed row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(9));
        adapter.onBindViewHolder(holder, 9); // 231, complete
        assertTrue(text(holder.itemView, R.id.new_task_address_tv).startsWith("查勘完成时间："));
        adapter.onBindViewHolder(holder, 11); // 241, cancelled
        assertEquals("翠湖花园", text(holder.itemView, R.id.new_task_place_tv));
        assertEquals("", text(holder.itemView, R.id.new_task_address_tv));
    }

    @Test
    public void anEmptyKeyIsNotSearched() {
        SearchActivity search = openSearch("home1");
        EditText key = search.findViewById(R.id.et_search);
        // A key of spaces only counts as empty: Enter does nothing, not even a toast.
        key.setText("   ");
        pressEnter(key);
        settle();
        assertNull(ShadowToast.getLatestToast());
        // Pulling the list down with the same blank key does show the prompt and loads no rows.
        pullDown(search.findViewById(R.id.refresh_view));
        settle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(search.findViewById(R.id.survey_recycler)));
    }

    /**
     * Fails if any still-showing dialog holds the new-version heading; dismissed dialogs are
     * ignored.
     */
    private static void assertNoUpdateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && texts(d.getWindow().getDecorView()).toString().contains("发现最新版本"));
        }
    }

    @Test
    public void theSameVersionBringsNoDialog() {
        // Logging in as home1 must bring no update dialog.
        loginAs("home1");
        assertNoUpdateDialog();
    }

    @Test
    public void anAppUpdatedToTheOfferedVersionIsNotOfferedItAgain() {
        // With the installed versionCode raised to 3, the version offered to home3 must no longer
        // count as newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 3;
        MainActivity main = loginAs("home3");
        // checkForUpdate is also called directly after login, and settle runs its answer before
        // the dialogs are checked.
        main.checkForUpdate();
        settle();
        assertNoUpdateDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadGoesThroughDownloadManagerButAForeignFileIsNotInstalled() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network makes the app ask about a non-Wi-Fi download before it starts
        // one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = loginAs("home3");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> shown = texts(dialog.getWindow().getDecorView());
        // The dialog must show the version heading, the release notes and both buttons' labels.
        assertTrue(shown.toString(), shown.containsAll(List.of("发现最新版本1.0.1", "1.修复已知问题 2.优化查勘表单", "下次再说", "立即更新")));
        press(DialogInterface.BUTTON_POSITIVE);
        // not on Wi-Fi: a second question first
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.not_wifi)));
        press(DialogInterface.BUTTON_POSITIVE);
        // After the second confirmation the download starts and a MaterialDialog shows its
        // progress.
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("版本升级", progress.getTitleView().getText().toString());
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        assertEquals(1, sdm.getRequestCount());
        // The app stores the enqueued id in its preferences; the completion broadcast below
        // carries the same id.
        long id = main.getSharedPreferences("fangyikan_preference", Context.MODE_PRIVATE).getLong("download_id", -1);
        DownloadManager.Request request = sdm.getRequest(id);
        assertEquals("http://pic.survey-app.example/apk/fangyikan.apk", shadowOf(request).getUri().toString());

        // the host's DownloadManager fetches the file and reports its completion
        byte[] body;
        // Robolectric's DownloadManager fetches nothing, so the test downloads the URL with the
        // app's OkHttp client and writes the bytes to the request's destination.
        try (Response r = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(shadowOf(request).getUri().toString()).build()).execute()) {
            body = r.body().bytes();
        }
        File file = new File(Uri.parse(shadowOf(request).getDestination().toString()).getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
        // where the completion looks: the public download folder, else the app's external files folder
        assertTrue(file.toString(), file.equals(new File(Environment.getExternalStorageDirectory(), "fangyikan/download/fangyikan.apk"))
                || file.equals(new File(main.getExternalFilesDir(null), "fangyikan.apk")));
        // The completion broadcast with the matching id is what makes the app report the download
        // as done.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        assertTrue(ShadowToast.showedToast("下载完成"));
        // The downloaded file is not installed: the last toast reports the failure and no
        // installer activity is started.
        assertEquals("安装失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

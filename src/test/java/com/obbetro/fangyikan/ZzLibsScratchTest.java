package com.obbetro.fangyikan;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.reflect.TypeToken;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZzLibsScratchTest {
    String result;
    boolean done;

    void await() throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    StringCallback cb() {
        done = false;
        result = null;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result = "ERROR main=" + (Looper.myLooper() == Looper.getMainLooper()) + " " + e;
                done = true;
            }

            @Override
            public void onResponse(String response, int id) {
                result = "OK main=" + (Looper.myLooper() == Looper.getMainLooper()) + " " + response;
                done = true;
            }
        };
    }

    @Test
    public void okhttp() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) > 0) bo.write(b, 0, n);
                String body = ex.getRequestMethod() + " " + ex.getRequestURI() + " ct=" + ex.getRequestHeaders().getFirst("Content-Type")
                        + " token=" + ex.getRequestHeaders().getFirst("token") + " body=" + bo.toString("UTF-8");
                int code = ex.getRequestURI().getPath().equals("/fail") ? 500 : 200;
                if (ex.getRequestURI().getPath().equals("/bad")) body = "not json {";
                byte[] out = body.getBytes("UTF-8");
                ex.sendResponseHeaders(code, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Map<String, String> h = new HashMap<>();
        h.put("token", "tok1");
        try {
            OkHttpUtils.get().url(base + "/g").headers(h).addParams("a", "1").addParams("b", "x y").build().execute(cb());
            await();
            System.out.println("GET: " + result);
            OkHttpUtils.post().url(base + "/p").headers(h).addParams("a", "1").addParams("n", null).addParams("c", "中").build().execute(cb());
            await();
            System.out.println("POST: " + result);
            File f = File.createTempFile("upload", ".png");
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(new byte[]{1, 2, 3});
            }
            OkHttpUtils.post().url(base + "/m").addFile("file", "sig.png", f).addParams("task_id", "7").build().execute(cb());
            await();
            System.out.println("MULTI: " + result);
            OkHttpUtils.post().url(base + "/fail").build().execute(cb());
            await();
            System.out.println("FAIL: " + result);
            OkHttpUtils.post().url("not a url").build().execute(cb());
            await();
            System.out.println("BADURL: " + result);
            done = false;
            final String[] parseThread = new String[1];
            OkHttpUtils.get().url(base + "/bad").build().execute(new BasicCallBack<Map<String, Object>>(new TypeToken<Map<String, Object>>() {
            }) {
                @Override
                public Map<String, Object> parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
                    parseThread[0] = Thread.currentThread().getName();
                    return super.parseNetworkResponse(response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    result = "ERROR " + e;
                    done = true;
                }

                @Override
                public void onResponse(Map<String, Object> response, int id) {
                    result = "OK " + response;
                    done = true;
                }
            });
            await();
            System.out.println("PARSE: " + result + " parsed on " + parseThread[0]);
        } finally {
            server.stop(0);
        }
    }

    static class Footer extends TextView implements IFooterCallBack {
        Footer(Context c) { super(c); setText("footer"); }
        public void onStateReady() { setText("ready"); }
        public void onStateRefreshing() { setText("loading"); }
        public void onStateFinish(boolean s) { setText("finished"); }
    }

    static class Adapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
        int count;
        public RecyclerView.ViewHolder getViewHolder(View v) { return new RecyclerView.ViewHolder(v) {}; }
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t, boolean isItem) {
            TextView tv = new TextView(p.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(tv) {};
        }
        public void onBindViewHolder(RecyclerView.ViewHolder h, int pos, boolean isItem) { ((TextView) h.itemView).setText("row " + pos); }
        public int getAdapterItemCount() { return count; }
    }

    List<String> events = new ArrayList<>();

    @Test
    public void refreshView() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final XRefreshView x = new XRefreshView(a);
        RecyclerView rv = new RecyclerView(a);
        x.addView(rv, new ViewGroup.LayoutParams(-1, -1));
        a.setContentView(x);
        x.setPullLoadEnable(true);
        x.setAutoLoadMore(true);
        x.setPinnedTime(1000);
        x.setEmptyView(android.R.layout.simple_list_item_1);
        x.startRefresh();   // before listener, like HaveCancelActivity
        x.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            public void onRefresh() { events.add("onRefresh"); }
            public void onRefresh(boolean p) { events.add("onRefresh(" + p + ")"); }
            public void onLoadMore(boolean s) { events.add("onLoadMore"); }
            public void onRelease(float d) { events.add("onRelease(" + d + ")"); }
            public void onHeaderMove(double pc, int o) { if (!events.contains("move")) events.add("move"); }
        });
        rv.setLayoutManager(new LinearLayoutManager(a));
        Adapter ad = new Adapter();
        rv.setAdapter(ad);
        ShadowLooper.idleMainLooper();
        System.out.println("after startRefresh: " + events + " refreshing=" + x.isRefreshing());
        x.stopRefresh();
        System.out.println("empty visible=" + (x.getEmptyView().getVisibility() == View.VISIBLE) + " list=" + rv.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        System.out.println("after pinned: refreshing=" + x.isRefreshing());
        ad.count = 30;
        Footer footer = new Footer(a);
        ad.setCustomLoadMoreView(footer);
        ShadowLooper.idleMainLooper();
        System.out.println("empty visible=" + (x.getEmptyView().getVisibility() == View.VISIBLE) + " list=" + rv.getVisibility() + " size=" + x.getWidth() + "x" + x.getHeight() + " rvchildren=" + rv.getChildCount());
        events.clear();
        // pull gesture
        long t = SystemClock.uptimeMillis();
        x.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 30; i++) {
            x.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 50 + i * 20, 0));
        }
        x.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 650, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        System.out.println("after pull: " + events + " refreshing=" + x.isRefreshing());
        x.stopRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        events.clear();
        rv.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        System.out.println("after scroll: " + events + " footer=" + footer.getText());
        x.stopLoadMore();
        System.out.println("after stopLoadMore footer=" + footer.getText());
        events.clear();
        t = SystemClock.uptimeMillis();
        x.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 10; i++) {
            x.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 400 - i * 20, 0));
        }
        System.out.println("pull up footer=" + footer.getText());
        x.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 200, 0));
        ShadowLooper.idleMainLooper();
        System.out.println("after pull up: " + events + " footer=" + footer.getText());
    }

    @Test
    public void amap() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        AMapLocationClient client = new AMapLocationClient(c);
        final AMapLocation[] got = new AMapLocation[1];
        client.setLocationListener(new AMapLocationListener() {
            public void onLocationChanged(AMapLocation l) { got[0] = l; done = true; }
        });
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        done = false;
        client.startLocation();
        await();
        System.out.println("no fix: " + got[0].getErrorCode() + " " + got[0].getErrorInfo());
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(31.2);
        loc.setLongitude(121.4);
        loc.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
        Address ad = new Address(java.util.Locale.CHINA);
        ad.setAddressLine(0, "上海市黄浦区某路1号");
        android.os.Bundle ex = new android.os.Bundle();
        ex.putString("adcode", "310101");
        ad.setExtras(ex);
        shadowOf(new Geocoder(c)).setFromLocation(Collections.singletonList(ad));
        done = false;
        client.startLocation();
        await();
        System.out.println("fix: " + got[0].getErrorCode() + " " + got[0].getLatitude() + "," + got[0].getLongitude() + " " + got[0].getAddress() + " ad=" + got[0].getAdCode());
    }

    static View find(View v, Class<?> c, List<View> out) {
        if (c.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), c, out);
        return null;
    }

    @Test
    public void pickers() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.ArrayList<String> sel = new java.util.ArrayList<>();
        sel.add("/sdcard/a.jpg");
        android.content.Intent i = cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity.newIntent(a, new File("/sdcard/pics"), 2, sel);
        Activity p = Robolectric.buildActivity(cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity.class, i).setup().get();
        List<View> grids = new ArrayList<>();
        find(p.getWindow().getDecorView(), android.widget.GridView.class, grids);
        android.widget.GridView g = (android.widget.GridView) grids.get(0);
        System.out.println("picker grid count=" + g.getAdapter().getCount());
        g.performItemClick(null, 1, 1); // untick a
        List<View> btns = new ArrayList<>();
        find(p.getWindow().getDecorView(), android.widget.Button.class, btns);
        System.out.println("submit=" + ((TextView) btns.get(0)).getText() + " enabled=" + btns.get(0).isEnabled());
        g.performItemClick(null, 1, 1); // tick a again
        g.performItemClick(null, 0, 0); // camera
        android.content.Intent cam = shadowOf(p).getNextStartedActivityForResult().intent;
        System.out.println("camera intent " + cam.getAction() + " out=" + cam.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
        shadowOf(p).receiveResult(cam, Activity.RESULT_OK, new android.content.Intent());
        System.out.println("picker result " + shadowOf(p).getResultCode() + " " + cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity.getSelectedImages(shadowOf(p).getResultIntent()));

        java.util.ArrayList<String> two = new java.util.ArrayList<>();
        two.add("/x/1.jpg"); two.add("/x/2.jpg");
        Activity pv = Robolectric.buildActivity(cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity.class,
                cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity.newIntent(a, 9, two, two, 1, false)).setup().get();
        List<View> cbs = new ArrayList<>();
        find(pv.getWindow().getDecorView(), android.widget.CheckBox.class, cbs);
        ((android.widget.CheckBox) cbs.get(0)).performClick();
        btns.clear();
        find(pv.getWindow().getDecorView(), android.widget.Button.class, btns);
        btns.get(0).performClick();
        System.out.println("preview result " + shadowOf(pv).getResultCode() + " " + cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity.getSelectedImages(shadowOf(pv).getResultIntent()) + " caller list " + two);

        final cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout nine = new cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout(a);
        a.setContentView(nine);
        nine.setDelegate(new cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout.Delegate() {
            public void onClickAddNinePhotoItem(cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout l, View v, int pos, java.util.ArrayList<String> m) { events.add("add " + pos); }
            public void onClickDeleteNinePhotoItem(cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout l, View v, int pos, String s, java.util.ArrayList<String> m) { events.add("del " + pos + s); l.removeItem(pos); }
            public void onClickNinePhotoItem(cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout l, View v, int pos, String s, java.util.ArrayList<String> m) { events.add("click " + pos + s); }
        });
        nine.setData(new java.util.ArrayList<>(two));
        ShadowLooper.idleMainLooper();
        nine.getChildAt(1).performClick();
        ((ViewGroup) nine.getChildAt(0)).getChildAt(1).performClick();
        nine.getChildAt(nine.getChildCount() - 1).performClick();
        System.out.println("nine " + events + " data=" + nine.getData() + " children=" + nine.getChildCount() + " h=" + nine.getHeight());

        final String[] chosen = new String[1];
        com.bigkoo.pickerview.OptionsPickerView pk = new com.bigkoo.pickerview.OptionsPickerView.Builder(a, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            public void onOptionsSelect(int o1, int o2, int o3, View v) { chosen[0] = o1 + "," + o2 + "," + o3; }
        }).setTitleText("城市选择").isDialog(true).setCyclic(false, false, false).build();
        List<String> o1 = java.util.Arrays.asList("P", "Q");
        List<List<String>> o2 = java.util.Arrays.asList(java.util.Arrays.asList("A", "B"), java.util.Arrays.asList("C"));
        List<List<List<String>>> o3 = java.util.Arrays.asList(java.util.Arrays.asList(java.util.Arrays.asList("X", "Y"), java.util.Arrays.asList("")), java.util.Arrays.asList(java.util.Arrays.asList("Z")));
        pk.setPicker(o1, o2, o3);
        pk.show();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        find(d.getWindow().getDecorView(), android.widget.NumberPicker.class, wheels);
        ((android.widget.NumberPicker) wheels.get(1)).setValue(1);
        btns.clear();
        find(d.getWindow().getDecorView(), android.widget.Button.class, btns);
        btns.get(1).performClick();
        System.out.println("picker chose " + chosen[0] + " showing=" + d.isShowing() + " wheel2 max=" + ((android.widget.NumberPicker) wheels.get(1)).getMaxValue());

        com.github.mikephil.charting.charts.PieChart pie = new com.github.mikephil.charting.charts.PieChart(a);
        ArrayList<com.github.mikephil.charting.data.Entry> es = new ArrayList<>();
        es.add(new com.github.mikephil.charting.data.Entry(3, 0)); es.add(new com.github.mikephil.charting.data.Entry(1, 1));
        com.github.mikephil.charting.data.PieDataSet ds = new com.github.mikephil.charting.data.PieDataSet(es, "");
        ds.setValueFormatter(new com.github.mikephil.charting.formatter.DefaultValueFormatter(1));
        pie.setData(new com.github.mikephil.charting.data.PieData(java.util.Arrays.asList("a", "b"), ds));
        pie.setCenterText("应查勘量\n4(笔)");
        pie.layout(0, 0, 300, 300);
        pie.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888)));
        com.github.mikephil.charting.charts.LineChart line = new com.github.mikephil.charting.charts.LineChart(a);
        com.github.mikephil.charting.data.LineDataSet ls = new com.github.mikephil.charting.data.LineDataSet(es, "查勘量");
        line.setData(new com.github.mikephil.charting.data.LineData(java.util.Arrays.asList("1月", "2月"), ls));
        line.layout(0, 0, 300, 300);
        line.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888)));
        System.out.println("charts drawn " + pie.getCenterText() + " " + pie.getData().getDataSet().getEntryCount());
    }
}

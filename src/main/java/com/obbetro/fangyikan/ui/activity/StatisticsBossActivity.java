/*
 * Shows company-wide survey statistics for a chosen period. It draws a three-slice pie chart of
 * not-yet, in-progress and completed survey counts, and lists the two surveyors with the most
 * completed surveys. onCreate sizes the chart, binds the views, draws an empty placeholder pie and
 * then requests period "3"; each radio button sends a new request with its own period code. A
 * reply with code 100 stores the company totals in fields, refills the shared listbean list and
 * fills the two surveyor rows through initposon. It then redraws the pie with inityuanhuan, or
 * with the placeholder when the totals sum to zero. A loading dialog covers each request and is
 * dismissed on both success and error.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.StatisticsForBossBean;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.LoadingDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * This activity is its own click listener for the three radio buttons, the more-details row and
 * the title back icon, all routed through onClick.
 */
public class StatisticsBossActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "StatisticsBossActivity";
    private PieChart pieChart1;
    private ImageView img_main_search;
    private TextView tv_main_title;
    private ImageView img_main_add;
    private Date date;
    private String sdate;
    private LinearLayout statistics_more;
    private RadioGroup rg;
    private RadioButton bt_bt1;
    private RadioButton bt_bt2;
    private RadioButton bt_bt3;
    private TextView username;
    private TextView will_survey_tv;
    private TextView will_survey_percent_tv;
    private TextView on_survey_tv;
    private TextView on_survey_percent_tv;
    private TextView have_survey_tv;
    private TextView have_survey_percent_tv;
    private TextView textView;
    /**
     * Surveyor rows from the latest successful reply, cleared and refilled on each one; after a
     * nonzero company total it is sorted by completed count, descending, and indexes 0 and 1 are
     * the two rows shown.
     */
    private List<StatisticsForBossBean.DataBean.SurveyArrayBean> listbean;
    /**
     * Not-yet, in-progress and completed counts of the first listed surveyor, set in initposon;
     * the fields ending in 1 hold the same for the second surveyor.
     */
    private int to;
    private int in;
    private int have;
    private TextView username1;
    private TextView will_survey_tv1;
    private TextView will_survey_percent_tv1;
    private TextView on_survey_tv1;
    private TextView on_survey_percent_tv1;
    private TextView have_survey_tv1;
    private TextView have_survey_percent_tv1;
    private TextView textView1;
    private int to1;
    private int in1;
    private int have1;
    private LoadingDialog mLoadingDialog;
    /**
     * Company totals from the latest successful reply; inityuanhuan draws them as pie slices at x
     * indexes 0, 1 and 2.
     */
    private int NotSurvey;
    private int InSurvey;
    private int HaveSurvey;
    /**
     * Sum of the three company totals; zero or less selects the placeholder chart instead of real
     * slices.
     */
    private int should_survey_count;
    /**
     * Period code of the most recent request, set before its reply arrives and passed to the
     * detail screen as extra "timeType".
     */
    private String timeType1;
    private TextView datetv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_boss);
        // The chart's height is set to one third of the screen height in pixels, e.g. 1920 px
        // gives 640 px; this runs after setContentView so the chart and its layout params already
        // exist.
        pieChart1 = (PieChart) findViewById(R.id.pie_chart1);

        //动态获取屏幕宽高
        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int heightP = outMetrics.heightPixels;
        //修改PieChart的高
        ViewGroup.LayoutParams param = pieChart1.getLayoutParams();
        param.height = heightP / 3;
        pieChart1.setLayoutParams(param);

        // Must exist before upload, because a successful reply calls clear on it.
        listbean = new ArrayList<>();
        initView();
        // The placeholder is drawn first so the chart has content while the first request is
        // pending; period "3" matches the radio button checked in initView.
        inityuan();
        //加载网络数据
        upload("3");

    }

    /**
     * Draws a placeholder pie: three entries all valued 0 at x indexes 0 to 2, empty labels, the
     * same colors as the real chart, and grey center text saying no statistics data yet. A reply
     * whose totals sum to zero also lands here.
     */
    private void inityuan() {
        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(0, 0));
        entries.add(new Entry(0, 1));
        entries.add(new Entry(0, 2));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // Colors apply by entry index: not-yet, in-progress, completed.
        dataSet.setColors(new ArrayList<Integer>() {{
            add(0xffedb906);
            add(0xff58c886);
            add(0xffbfbfbf);
        }});
        // Value lines start 80% of the way out along a slice, and both x and y values sit outside
        // the slices, joined to them by grey lines.
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(0xffbfbfbf);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("");
        labels.add("");
        labels.add("");
        // One empty label per entry index keeps the slices unlabelled while the label count still
        // matches the entry count.
        PieData pieData = new PieData(labels, dataSet);
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(0xffbfbfbf);
        pieData.setDrawValues(true);
        pieChart1.setData(pieData);

        Legend l = pieChart1.getLegend();
        l.setEnabled(false);

        pieChart1.setDescription("");
        pieChart1.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        pieChart1.invalidate();

    }

    //上传参数
    private void upload(String slected) {

        // Stored before sending, so the detail screen always gets the last requested period,
        // whether or not its reply arrived.
        timeType1 = slected;
        showLoadingDialog("正在加载");

        // Posts timeType as a form parameter with headers from StringUtils.getSign; both callbacks
        // dismiss the dialog first, so it closes after a reply or a failure.
        OkHttpUtils
                .post()
                .url("https://api.survey-service.example/survey/statisticalOfBoss")
                .addParams("timeType", slected)
                .headers(StringUtils.getSign(this))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        StatisticsBossActivity.this.dismissLoadingDialog();
                        ToastUtil.show("当前网络不稳定,加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        StatisticsBossActivity.this.dismissLoadingDialog();
                        Log.e(TAG, "onResponse: " + response.toString());

                        Gson gson = new Gson();
                        StatisticsForBossBean statistics = gson.fromJson(response, StatisticsForBossBean.class);
                        // Only code 100 is handled; any other code leaves the chart, rows and
                        // fields as they were after the previous reply, with the dialog already
                        // closed.
                        if (statistics.getCode() == 100) {
                            listbean.clear();

                            StatisticsForBossBean.DataBean data = statistics.getData();

                            NotSurvey = data.getNotSurvey();
                            InSurvey = data.getInSurvey();
                            HaveSurvey = data.getHaveSurvey();
                            // Example: 4 + 3 + 5 gives 12, which the pie's center text shows as
                            // the total.
                            should_survey_count = NotSurvey + InSurvey + HaveSurvey;

                            if (should_survey_count > 0) {
                                // Sorting happens only in this branch; in the zero-total branch
                                // the rows keep the server's order.
                                listbean.addAll(data.getSurveyArray());

                                // 按已查勘量排序
                                Collections.sort(listbean, new Comparator<StatisticsForBossBean.DataBean.SurveyArrayBean>() {
                                    // Returns 1 when the left item has fewer completed surveys, so
                                    // higher counts come first, e.g. 5, 3, 3, 1; Collections.sort
                                    // is stable, so equal counts keep the server's order.
                                    @Override
                                    public int compare(StatisticsForBossBean.DataBean.SurveyArrayBean surveyArrayBean, StatisticsForBossBean.DataBean.SurveyArrayBean t1) {
                                        //降序
                                        return surveyArrayBean.getHaveSurvey() < t1.getHaveSurvey() ? 1 : (surveyArrayBean.getHaveSurvey() == t1.getHaveSurvey() ? 0 : -1);
                                    }
                                });

                                // initposon reads indexes 0 and 1 of the sorted list, so it must
                                // run after the sort.
                                initposon(listbean);
                                inityuanhuan();
                            } else {
                                // Surveyor rows are still filled here, since each row checks only
                                // its own counts and may show nonzero values.
                                listbean.addAll(data.getSurveyArray());

                                initposon(listbean);
                                inityuan();
                            }
                        }
                    }
                });
    }

    /**
     * Fills the two surveyor rows from the first two list items, and a missing item gives an empty
     * name and zero counts. Each count and percentage view gets a layout weight of the row total
     * minus its own count: counts 2, 3 and 5 of 10 give weights 8, 7 and 5 and percentages 20, 30
     * and 50. A zero total hides the not-yet and in-progress views and shows the completed views
     * without weight, reading 0.
     */
    private void initposon(List<StatisticsForBossBean.DataBean.SurveyArrayBean> listbean) {

        username.setText(listbean.size() > 0 ? listbean.get(0).getExploer_name() : "");
        username1.setText(listbean.size() > 1 ? listbean.get(1).getExploer_name() : "");

        to = listbean.size() > 0 ? listbean.get(0).getNotSurvey() : 0;
        in = listbean.size() > 0 ? listbean.get(0).getInSurvey() : 0;
        have = listbean.size() > 0 ? listbean.get(0).getHaveSurvey() : 0;
        // A float total makes the divisions below fractional rather than integer division.
        float zong = to + in + have;
        if (zong != 0) {
            will_survey_tv.setVisibility(View.VISIBLE);
            on_survey_tv.setVisibility(View.VISIBLE);
            will_survey_percent_tv.setVisibility(View.VISIBLE);
            on_survey_percent_tv.setVisibility(View.VISIBLE);

            will_survey_tv.setText(to + "笔");
            on_survey_tv.setText(in + "笔");
            have_survey_tv.setText(have + "笔");
            textView.setText("应查勘量" + (int) zong + "(笔)");
            // zong is nonzero in this branch, so these divisions never divide by zero.
            float fto = to / zong;
            float fin = in / zong;
            float fhava = have / zong;
            will_survey_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong - to)));
            on_survey_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong - in)));
            have_survey_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong - have)));
            will_survey_percent_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong - to)));
            on_survey_percent_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong - in)));
            have_survey_percent_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong - have)));

            will_survey_percent_tv.setText(formatNum(fto * 100) + "%");
            on_survey_percent_tv.setText(formatNum(fin * 100) + "%");
            have_survey_percent_tv.setText(formatNum(fhava * 100) + "%");
        } else {
            will_survey_tv.setVisibility(View.GONE);
            on_survey_tv.setVisibility(View.GONE);
            // Layout params without a weight clear any weight left over from an earlier nonzero
            // reply.
            have_survey_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            will_survey_percent_tv.setVisibility(View.GONE);
            on_survey_percent_tv.setVisibility(View.GONE);
            have_survey_percent_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            have_survey_tv.setText("0笔");
            have_survey_percent_tv.setText("0%");
            textView.setText("应查勘量" + "0" + "(笔)");
        }

        // The second row repeats the same logic on index 1, with its own views and fields.
        to1 = listbean.size() > 1 ? listbean.get(1).getNotSurvey() : 0;
        in1 = listbean.size() > 1 ? listbean.get(1).getInSurvey() : 0;
        have1 = listbean.size() > 1 ? listbean.get(1).getHaveSurvey() : 0;
        float zong1 = to1 + in1 + have1;
        if (zong1 != 0) {
            will_survey_tv1.setVisibility(View.VISIBLE);
            on_survey_tv1.setVisibility(View.VISIBLE);
            will_survey_percent_tv1.setVisibility(View.VISIBLE);
            on_survey_percent_tv1.setVisibility(View.VISIBLE);

            will_survey_tv1.setText(to1 + "笔");
            on_survey_tv1.setText(in1 + "笔");
            have_survey_tv1.setText(have1 + "笔");
            textView1.setText("应查勘量" + (int) zong1 + "(笔)");
            float fto1 = to1 / zong1;
            float fin1 = in1 / zong1;
            float fhava1 = have1 / zong1;
            will_survey_tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong1 - to1)));
            on_survey_tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong1 - in1)));
            have_survey_tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong1 - have1)));

            will_survey_percent_tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong1 - to1)));
            on_survey_percent_tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong1 - in1)));
            have_survey_percent_tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (zong1 - have1)));

            will_survey_percent_tv1.setText(formatNum(fto1 * 100) + "%");
            on_survey_percent_tv1.setText(formatNum(fin1 * 100) + "%");
            have_survey_percent_tv1.setText(formatNum(fhava1 * 100) + "%");
        } else {
            will_survey_tv1.setVisibility(View.GONE);
            on_survey_tv1.setVisibility(View.GONE);
            have_survey_tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            will_survey_percent_tv1.setVisibility(View.GONE);
            on_survey_percent_tv1.setVisibility(View.GONE);
            have_survey_percent_tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            have_survey_tv1.setText("0笔");
            have_survey_percent_tv1.setText("0%");
            textView1.setText("应查勘量" + "0" + "(笔)");
        }
    }

    ///保留小数点后两位数字
    public float formatNum(float price) {
        //四舍五入,在乘100除100解决
        price = (float) (Math.round(price * 100) / 100.0);
        // price is now rounded to two decimals by scaling: 33.3333 times 100 is 3333.33,
        // Math.round gives 3333, and dividing by 100.0 gives 33.33.
        return price;
    }

    /**
     * Draws the real pie from NotSurvey, InSurvey and HaveSurvey at x indexes 0, 1 and 2, so it
     * must run after a reply has set those fields. The settings match the placeholder except for a
     * longer first value-line segment, an integer value formatter and a two-line center text that
     * carries the total.
     */
    private void inityuanhuan() {
        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(NotSurvey, 0));
        entries.add(new Entry(InSurvey, 1));
        entries.add(new Entry(HaveSurvey, 2));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setValueFormatter(new ValueFormatter() {  //在这个方法中实现自己想要的格式
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String str = "";
                int intValue = (int) value;
                str += intValue;
                return str;
            }
        });
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(new ArrayList<Integer>() {{
            add(0xffedb906);
            add(0xff58c886);
            add(0xffbfbfbf);
        }});
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(0xffbfbfbf);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("");
        labels.add("");
        labels.add("");
        PieData pieData = new PieData(labels, dataSet);
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(0xffbfbfbf);
        pieData.setDrawValues(true);
        pieChart1.setData(pieData);

        Legend l = pieChart1.getLegend();
        l.setEnabled(false);

        pieChart1.setDescription("");
        // The text starts with the four-character caption that generateCenterSpannableText styles
        // grey, then a newline at index 4, then the total from index 5, styled large and black.
        pieChart1.setCenterText(generateCenterSpannableText("应查勘量" + "\n" + should_survey_count + "(笔)"));
        pieChart1.invalidate();
    }

    /**
     * Binds every view, sets up the title bar (back icon, fixed title, add button hidden), writes
     * today's date line, checks the first radio button and registers the click listeners.
     */
    private void initView() {

        img_main_search = (ImageView) findViewById(R.id.img_main_search);
        img_main_search.setImageResource(R.mipmap.title_black);

        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_main_title.setText("公司一览表");

        img_main_add = (ImageView) findViewById(R.id.img_main_add);
        img_main_add.setVisibility(View.GONE);
        //日期
        datetv = (TextView) findViewById(R.id.datetv);
        date = new Date();// 取时间
        // The date line is the date, then the full weekday name in the default locale, then the
        // week of the year from a default-locale Calendar, whose week numbering follows that
        // locale's rules.
        sdate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        sdate = sdate + " " +new SimpleDateFormat("EEEE").format(date);
        Calendar cal = Calendar.getInstance();//当前时间  第几周
        cal.setTime(date);
        int week_of_year = cal.get(Calendar.WEEK_OF_YEAR);
        sdate = sdate + " " + "第" + week_of_year + "周";
        datetv.setText(sdate);

        //查看更多
        statistics_more = (LinearLayout) findViewById(R.id.statistics_more);

        rg = (RadioGroup) findViewById(R.id.rg);
        bt_bt1 = (RadioButton) findViewById(R.id.bt_bt1);
        bt_bt2 = (RadioButton) findViewById(R.id.bt_bt2);
        bt_bt3 = (RadioButton) findViewById(R.id.bt_bt3);
        // Checked to match the initial upload("3") in onCreate.
        rg.check(R.id.bt_bt1);

        username = (TextView) findViewById(R.id.username);
        // The not-yet views use the new_task ids in the layout.
        will_survey_tv = (TextView) findViewById(R.id.new_task_tv);
        will_survey_percent_tv = (TextView) findViewById(R.id.new_task_percent_tv);
        on_survey_tv = (TextView) findViewById(R.id.on_survey_tv);
        on_survey_percent_tv = (TextView) findViewById(R.id.on_survey_percent_tv);
        have_survey_tv = (TextView) findViewById(R.id.have_survey_tv);
        have_survey_percent_tv = (TextView) findViewById(R.id.have_survey_percent_tv);
        textView = (TextView) findViewById(R.id.textview);

        username1 = (TextView) findViewById(R.id.username1);
        will_survey_tv1 = (TextView) findViewById(R.id.new_task_tv1);
        will_survey_percent_tv1 = (TextView) findViewById(R.id.new_task_percent_tv1);
        on_survey_tv1 = (TextView) findViewById(R.id.on_survey_tv1);
        on_survey_percent_tv1 = (TextView) findViewById(R.id.on_survey_percent_tv1);
        have_survey_tv1 = (TextView) findViewById(R.id.have_survey_tv1);
        have_survey_percent_tv1 = (TextView) findViewById(R.id.have_survey_percent_tv1);
        textView1 = (TextView) findViewById(R.id.textview1);

        setonclick();
    }

    //设置原点中间字段的大小
    private SpannableString generateCenterSpannableText(String centerContent) {
        // Styles indexes 0 to 4 (exclusive) grey at 0.8 size and index 5 to the end black at 1.2
        // size, leaving index 4 unstyled. The input needs at least five characters, since the
        // first spans end at index 4 and the later ones start at index 5.
        SpannableString s = new SpannableString(centerContent);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 4, 0);
        s.setSpan(new RelativeSizeSpan(0.8f), 0, 4, 0);
        s.setSpan(new ForegroundColorSpan(0xffbfbfbf), 0, 4, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 5, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 5, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.2f), 5, s.length(), 0);
        return s;
    }

    //设置原点中间字段的大小
    private SpannableString generateCenterSpannableText1(String centerContent) {
        // Applies one grey, 0.8-size style to the whole text, so any length works, including
        // empty.
        SpannableString s = new SpannableString(centerContent);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, centerContent.length(), 0);
        s.setSpan(new RelativeSizeSpan(0.8f), 0, centerContent.length(), 0);
        s.setSpan(new ForegroundColorSpan(0xffbfbfbf), 0, centerContent.length(), 0);
        return s;
    }


    private void setonclick() {
        // All five views share this activity's onClick.
        bt_bt1.setOnClickListener(this);
        bt_bt2.setOnClickListener(this);
        bt_bt3.setOnClickListener(this);
        statistics_more.setOnClickListener(this);
        img_main_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Radio buttons one, two and three request period codes "3", "2" and "1"; every click
        // sends a new request, even on a button that is already checked.
        switch (v.getId()) {
            case R.id.bt_bt1:
                upload("3");
                break;
            case R.id.bt_bt2:
                upload("2");
                break;
            case R.id.bt_bt3:
                upload("1");
                break;
            case R.id.statistics_more:
                // Passes the last requested period, which can differ from the data on screen if
                // the latest request failed or is still pending.
                Intent intent =new Intent(this,StatisticsBossPeopleActivity.class);
                intent.putExtra("timeType",timeType1);
                startActivity(intent);
                break;
            case R.id.img_main_search:
                // This view shows the back icon set in initView, so tapping it closes the screen.
                StatisticsBossActivity.this.finish();
                break;
        }
    }

    //loading框
    public void showLoadingDialog(String text) {
        // The dialog is created once and reused for later requests.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.MyDialog);
        }
        if (text == null || text.length() == 0) {
            mLoadingDialog.setLoadingText(text);
        } else {
            mLoadingDialog.setLoadingText(text);
        }
        // Not cancelable, so the user cannot dismiss it while a request runs; only
        // dismissLoadingDialog closes it.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }
    public void dismissLoadingDialog() {
        // The check skips dialogs that were never created or are already closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}

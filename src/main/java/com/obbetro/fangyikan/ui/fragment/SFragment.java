/*
 * Shows a statistics screen with a date header, a pie chart of three survey counts and a list of
 * per-row survey figures, all fetched from a remote endpoint for a period picked with three radio
 * buttons. onCreateView builds the views and sends a first request with period "3". Each button
 * click calls upload again with its own period value. upload shows a blocking loading dialog and
 * posts the request. On a successful parse it refills the list shared with the adapter and stores
 * the three counts in fields that inityuanhuan then draws. Before data arrives, or when the counts
 * sum to zero, inityuan draws a three-slice placeholder with a grey center message instead.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.StaisticsAdapter;
import com.obbetro.fangyikan.bean.StatisticsBean;
import com.obbetro.fangyikan.ui.activity.StatisticsBossActivity;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.LoadingDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener for the boss-view icon and the three period buttons, so onClick
 * dispatches on the view id.
 */
public class SFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "StatisticsFragment";
    private TextView datetv, tv_main_title;
    private ImageView img_main_search, img_main_add;
    private Date date;
    private String sdate;
    private RadioGroup rg;
    private RadioButton bt_bt1, bt_bt2, bt_bt3;
    private ListView statistics_lv;
    private StaisticsAdapter adapter;
    private Intent intent;
    private LoadingDialog mLoadingDialog;
    /**
     * A single list instance handed to the adapter at creation; upload clears and refills it in
     * place rather than replacing it.
     */
    private List<StatisticsBean.DataBean.SurveyArrayBean> listbean;
    private PieChart pieChart1;
    /**
     * Latest counts from a successful response; onResponse writes them before inityuanhuan reads
     * them, and a zero total leaves them unchanged.
     */
    private int NotSurvey, InSurvey, HaveSurvey;
    /**
     * Sum of the three counts; it decides between the real chart and the placeholder and is shown
     * in the chart center.
     */
    private int should_survey_count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_s, null);
        pieChart1= (PieChart) view.findViewById(R.id.pie_chart1);
        WindowManager manager = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Sizes the chart to one third of the screen height, overriding the layout's own height;
        // for example, a screen 1920 px tall gives a 640 px chart.
        int heightP=outMetrics.heightPixels;
        ViewGroup.LayoutParams param=pieChart1.getLayoutParams();
        param.height=heightP/3;
        pieChart1.setLayoutParams(param);
        listbean = new ArrayList<>();
        datetv = (TextView) view.findViewById(R.id.datetv);
        img_main_search = (ImageView) view.findViewById(R.id.img_main_search);
        tv_main_title = (TextView) view.findViewById(R.id.tv_main_title);
        img_main_add = (ImageView) view.findViewById(R.id.img_main_add);
        img_main_add.setVisibility(View.VISIBLE);
        rg = (RadioGroup) view.findViewById(R.id.rg);
        bt_bt1 = (RadioButton) view.findViewById(R.id.bt_bt1);
        bt_bt2 = (RadioButton) view.findViewById(R.id.bt_bt2);
        bt_bt3 = (RadioButton) view.findViewById(R.id.bt_bt3);
        // Checking the first button in code does not fire its click listener, which is why
        // upload("3") is called directly at the end.
        rg.check(R.id.bt_bt1);
        statistics_lv = (ListView) view.findViewById(R.id.statistics_lv);
        adapter = new StaisticsAdapter(getContext(), listbean);
        statistics_lv.setAdapter(adapter);
        img_main_search.setVisibility(View.GONE);
        tv_main_title.setText(getResources().getString(R.string.title_statistics));
        img_main_add.setImageResource(R.mipmap.statistics_boss);
        date = new Date();
        // The header joins the date, the full weekday name in the default locale and the week
        // number; for example, week 5 appends 第5周.
        sdate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        SimpleDateFormat fomat = new SimpleDateFormat("EEEE");
        sdate += " " + fomat.format(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // WEEK_OF_YEAR follows the default locale's first-day-of-week rules, so the number can
        // differ between locales.
        int week_of_year = cal.get(Calendar.WEEK_OF_YEAR);
        sdate += " 第" + week_of_year + "周";
        datetv.setText(sdate);
        img_main_add.setOnClickListener(this);
        bt_bt1.setOnClickListener(this);
        bt_bt2.setOnClickListener(this);
        bt_bt3.setOnClickListener(this);
        // Drawing the placeholder first keeps the chart from being empty while the first request
        // runs; upload then replaces it.
        inityuan();
        upload("3");
        return view;
    }

    /**
     * Draws three zero-valued slices at x indexes 0 to 2 with blank labels and one-decimal values,
     * plus a grey center message.
     */
    private void inityuan() {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        entries.add(new Entry(0,0));
        entries.add(new Entry(0,1));
        entries.add(new Entry(0,2));
        PieDataSet dataSet = new PieDataSet(entries, "");
        //间距
        dataSet.setSliceSpace(3f);
        //选中后多长出的部分
        dataSet.setSelectionShift(5f);
        dataSet.setValueFormatter(new DefaultValueFormatter(1));
        //颜色
        ArrayList<Integer> list = new ArrayList<>();
        // Colors pair with entries by index, so the first color goes to index 0; inityuanhuan uses
        // the same order, so the placeholder and the real chart match.
        list.add(0xFFEDB906);
        list.add(0xFF58C886);
        list.add(0xFFBFBFBF);
        dataSet.setColors(list);

//饼图上标线长度
        dataSet.setValueLinePart1Length(0.3f);
        //饼图上拐点二的长度
        dataSet.setValueLinePart2Length(0.4f);
        //饼图位置
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
//饼图上标线色
        dataSet.setValueLineColor(0xFFBFBFBF);
        //表中饼图数字的位置
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //不设置的话 图曲线下显示的空字符去掉
        dataSet.setLabel("");
        // create a PieData object with the datasets
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("");
        labels.add("");
        labels.add("");

        // The labels list gives one x value per entry index, so three blank strings match the
        // three entries.
        PieData pieData = new PieData(labels, dataSet);
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(0xFFBFBFBF);
        pieChart1.setData(pieData);
        //设置对应关系
        Legend legend = pieChart1.getLegend();
        // The legend is disabled, so the position, size and color set below only matter if it is
        // turned back on.
        legend.setEnabled(false);
        //设置图例的显示位置
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        //字体大小
        legend.setTextSize(13f);
        //字体颜色
        legend.setTextColor(getResources().getColor(R.color.text_color));
        //小球大小
        legend.setFormSize(0);
        pieChart1.setDescription("");
        pieChart1.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        pieChart1.invalidate();
    }

    /**
     * Styles a two-part center text: characters 0 to 3 become a small grey caption, and index 5 to
     * the end becomes a larger black value. Index 4, the line break in the caller's string, is
     * left unstyled. For "应查勘量\n12(笔)" the value span runs from 5 to 10 and covers "12(笔)". The
     * string needs at least five characters, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString generateCenterSpannableText(String centerContent) {
        SpannableString s = new SpannableString(centerContent);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 4, 0);
        s.setSpan(new RelativeSizeSpan(0.8f), 0, 4, 0);
        s.setSpan(new ForegroundColorSpan(0xFFBFBFBF), 0, 4, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 5, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 5, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.2f), 5, s.length(), 0);
        return s;
    }
    /**
     * Applies the small grey style to the whole string, so it works for any length, including the
     * placeholder message.
     */
    private SpannableString generateCenterSpannableText1(String centerContent) {
        SpannableString s = new SpannableString(centerContent);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, centerContent.length(), 0);
        s.setSpan(new RelativeSizeSpan(0.8f), 0, centerContent.length(), 0);
        s.setSpan(new ForegroundColorSpan(0xFFBFBFBF), 0, centerContent.length(), 0);

        return s;
    }

    /**
     * Posts the period value with signature headers from StringUtils; the dialog shown here is
     * dismissed in both onError and onResponse.
     */
    private void upload(String timeType) {
        showLoadingDialog("正在加载");
        OkHttpUtils.post()
                .url("https://api.company.example/survey/statisticalOfSingle")
                .addParams("timeType", timeType)
                .headers(StringUtils.getSign(getContext()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, the list and chart keep whatever they last showed.
                        dismissLoadingDialog();
                        ToastUtil.show("当前网络不稳定,加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        Log.e(TAG, "onResponse: " + response);
                        // The user may have left: a detached fragment has no resources to draw with.
                        if (!isAdded()) {
                            return;
                        }
                        Gson gson = new Gson();
                        StatisticsBean task = gson.fromJson(response, StatisticsBean.class);
                        // Only a code of 100 updates the screen; any other code leaves the
                        // previous list and chart in place.
                        if (task.getCode() == 100) {
                            // Clearing before either branch adds new rows keeps rows from an
                            // earlier period from piling up.
                            listbean.clear();
                            StatisticsBean.DataBean datasBean = task.getData();
                            // Only logs each row's count and changes no state.
                            for (int i = 0; i < datasBean.getSurveyArray().size(); i++) {
                                Log.d(TAG, "onResponse: " + datasBean.getSurveyArray().get(i).getNotSurvey());
                            }

                            // For example, counts of 3 + 4 + 5 give 12, which selects the real
                            // chart and puts 12 in the center.
                            should_survey_count = datasBean.getHaveSurvey() + datasBean.getInSurvey() + datasBean.getNotSurvey();
                            if (should_survey_count > 0) {
                                NotSurvey = datasBean.getNotSurvey();
                                InSurvey = datasBean.getInSurvey();
                                HaveSurvey = datasBean.getHaveSurvey();
                                listbean.addAll(datasBean.getSurveyArray());
                                adapter.setDataRefresh(listbean);
                                inityuanhuan();
                            }else {
                                listbean.addAll(datasBean.getSurveyArray());
                                adapter.setDataRefresh(listbean);
                                inityuan();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the real chart from the stored counts, with NotSurvey, InSurvey and HaveSurvey at x
     * indexes 0 to 2, using the placeholder's colors.
     */
    private void inityuanhuan() {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<Integer> list = new ArrayList<>();
        entries.add(new Entry((float) NotSurvey, 0));
        entries.add(new Entry((float) InSurvey, 1));
        entries.add(new Entry((float) HaveSurvey, 2));
        list.add(0xFFEDB906);
        list.add(0xFF58C886);
        list.add(0xFFBFBFBF);
        labels.add("");
        labels.add("");
        labels.add("");


        PieDataSet dataSet = new PieDataSet(entries, "");
        // Shows slice values as whole numbers by truncation, so 7.0 becomes "7", instead of the
        // placeholder's one-decimal format.
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                int n = (int) value;
                return n + "";
            }
        });
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        //颜色
        dataSet.setColors(list);
        // Value lines start at 80 percent of the radius and use a longer first segment than the
        // placeholder's.
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.4f);
        //饼图上标线长度
        dataSet.setValueLinePart2Length(0.4f);
//饼图位置
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
//饼图上标线色
        dataSet.setValueLineColor(0xFFBFBFBF);
        //表中饼图数字的位置
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(labels, dataSet);
        //数据大小
        pieData.setValueTextSize(11f);
        //数据颜色
        pieData.setValueTextColor(0xFFBFBFBF);
        //饼图上是否显示数据
        pieData.setDrawValues(true);
        //是否显示文字 false
        pieChart1.setDrawSliceText(false);
        //设置饼图
        pieChart1.setData(pieData);

        //设置对应关系
        Legend legend = pieChart1.getLegend();
        legend.setEnabled(false);
        //设置图例的显示位置
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        //字体大小
        legend.setTextSize(12f);
        //字体颜色
        legend.setTextColor(getResources().getColor(R.color.text_color));
        //小球大小
        legend.setFormSize(14);
        legend.setYEntrySpace(1f);

        pieChart1.setDescription("");

        // The label, a line break and the total with a unit suffix; generateCenterSpannableText
        // relies on the label filling indexes 0 to 3 and the number starting at index 5.
        pieChart1.setCenterText(generateCenterSpannableText("应查勘量"+"\n"+should_survey_count+"(笔)"));
        pieChart1.invalidate();
    }

    @Override
    public void onClick(View v) {
        // Each period button sends a fresh request with its own value: the first sends "3", the
        // second "2" and the third "1".
        switch (v.getId()) {
            case R.id.img_main_add://老板视图
                // Opens StatisticsBossActivity; the intent is kept in a field but only used here.
                intent = new Intent(getActivity(), StatisticsBossActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_bt1:
                upload("3");
                break;
            case R.id.bt_bt2:
                upload("2");
                break;
            case R.id.bt_bt3:
                upload("1");
                break;
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; the given text is passed to
     * setLoadingText as is.
     */
    public void showLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext(), R.style.MyDialog);
        }
        if (text == null || text.length() == 0) {
            mLoadingDialog.setLoadingText(text);
        } else {
            mLoadingDialog.setLoadingText(text);
        }
        // Non-cancelable, so it stays up until dismissLoadingDialog runs.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so both network callbacks
     * can call it unconditionally.
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }
}

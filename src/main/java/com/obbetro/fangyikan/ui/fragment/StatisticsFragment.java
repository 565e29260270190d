/*
 * Shows a survey statistics screen: a title, labels for today, yesterday, month, quarter, year and
 * total, a date row that opens a popup, and a twelve-point line chart. The base class drives the
 * lifecycle hooks, and initView must bind the views before setListener and processLogic use them.
 * processLogic sets the title and builds the chart from random values. A click on the date row
 * shows the popup with an up arrow, and clickSelectDate turns the arrow back down and shows the
 * chosen date. onDestroyView unbinds, after which the view fields are null.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseFragment;
import com.obbetro.fangyikan.utils.DialogUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Random;

public class StatisticsFragment extends BaseFragment {
    private static final String TAG = "StatisticsFragment";
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.line_chart)
    LineChart chart;
    @Bind(R.id.month_survey_count_tv)
    TextView monthSurveyCountTv;
    @Bind(R.id.quarter_survey_count_tv)
    TextView quarterSurveyCountTv;
    @Bind(R.id.today_survey_count_tv)
    TextView todaySurveyCountTv;
    @Bind(R.id.yesterday_survey_count_tv)
    TextView yesterdaySurveyCountTv;
    @Bind(R.id.year_survey_count_tv)
    TextView yearSurveyCountTv;
    @Bind(R.id.total_survey_count_tv)
    TextView totalSurveyCountTv;
    @Bind(R.id.fragment_statistics_survey_date_tv)
    TextView surveyDateTv;
    @Bind(R.id.fragment_statistics_arrow_iv)
    ImageView arrowIv;
    @Bind(R.id.fragment_statistics_survey_date_ll)
    LinearLayout surveyDateLl;
    @Bind(R.id.textview_month_survey)
    TextView textviewMonthSurvey;
    @Bind(R.id.textview_quarter_survey)
    TextView textviewQuarterSurvey;
    @Bind(R.id.textview_today_survey)
    TextView textviewTodaySurvey;
    @Bind(R.id.textview_yesterday_survey)
    TextView textviewYesterdaySurvey;
    @Bind(R.id.textview_year_survey)
    TextView textviewYearSurvey;
    @Bind(R.id.textview_total_survey)
    TextView textviewTotalSurvey;

    /**
     * Month labels for the x axis, one per point, and the chart entries whose x index points into
     * that label list.
     */
    private ArrayList<String> xVals;
    private ArrayList<Entry> yVals;
    /**
     * Source of the chart values; nextFloat gives a float in [0, 1), so every plotted value lies
     * between 0 and 1.
     */
    private Random random;
    private LineDataSet dataSet;
    private LineData data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置要加载的layout
        setContentView(R.layout.fragment_statistics);
        //使用butterknife框架管理view与代码关联注解
        ButterKnife.bind(this, mContentView);

    }

    @Override
    protected void setListener() {
        // The fragment itself is the listener, so clicks on the date row arrive in onClick below.
        surveyDateLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        commonTitleTv.setText(getString(R.string.title_statistics));
        setLineChart();
    }

    @Override
    protected void onUserVisible() {
        Log.d(TAG, "onUserVisible: ");

    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; only the date row id is handled here, and other ids fall
        // through the switch untouched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fragment_statistics_survey_date_ll:
                DialogUtils.showMorePopup(getContext(), surveyDateLl);
                // The arrow flips up while the popup is open; clickSelectDate is what turns it
                // back down.
                arrowIv.setImageResource(R.drawable.ic_arrow_drop_up_black_18dp);
                break;
        }
    }

    //初始化折线图布局
    private void setLineChart() {
        // Touch stays on but scaling is off, so the user cannot zoom into the twelve months.
        chart.setTouchEnabled(true);
        chart.setScaleEnabled(false);
        //为图表设置描述信息
        chart.setDescription("月份");
        //折线图例 标签 设置
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        //获取此图的x轴
        XAxis xAxis = chart.getXAxis();
        // The x axis sits below the plot and, like the left y axis, is drawn three units wide in
        // the same color as the data line, with no grid lines.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#ECB906"));
        xAxis.setAxisLineWidth(3);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);

        //获取此图的左y轴
        YAxis yAxisLeft = chart.getAxisLeft();

        yAxisLeft.setAxisLineColor(Color.parseColor("#ECB906"));
        yAxisLeft.setAxisLineWidth(3);
        yAxisLeft.setDrawGridLines(false);

        //获取此图的右y轴
        YAxis yAxisRight = chart.getAxisRight();
        // Only the left y axis is shown; the right one is hidden.
        yAxisRight.setEnabled(false);

        xVals = new ArrayList<String>();
        yVals = new ArrayList<>();
        random = new Random();

        // Builds twelve points. For i = 0 the label is "1月" and the entry is (random value, x
        // index 0); for i = 11 the label is "12月" with x index 11. Each entry's index therefore
        // matches its label's position.
        for (int i = 0; i < 12; i++) {
            xVals.add((i+1) + "月");

            yVals.add(new Entry(random.nextFloat(), i));
        }

        dataSet = new LineDataSet(yVals,"查勘量");
        // 0xffECB906 is the axis color #ECB906 with full alpha, so the line and its circles match
        // the axes; values are not printed at each point.
        dataSet.setColor(0xffECB906);
        dataSet.setCircleColor(0xffECB906);
        dataSet.setDrawValues(false);

        // Joins the twelve labels with the twelve entries so each point lines up with its month.
        LineData data = new LineData(xVals,dataSet);

        //设置图表数据
        chart.setData(data);
        //设置动画效果
        chart.animateX(2000, Easing.EasingOption.Linear);
        // Both axes animate over 2000 ms with linear easing, and invalidate then requests a redraw
        // with the new data.
        chart.animateY(2000, Easing.EasingOption.Linear);

        chart.invalidate();
    }

    //解除绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls every bound view, so onClick and clickSelectDate
        // must not run on this instance until its view is bound again.
        ButterKnife.unbind(this);
    }

    /**
     * Takes the chosen date text, resets the arrow to point down and shows selectDate in the date
     * row, undoing the up arrow set in onClick.
     */
    public void clickSelectDate(String selectDate) {
        arrowIv.setImageResource(R.drawable.ic_arrow_drop_down_black_18dp);
        surveyDateTv.setText(selectDate);
    }

}

/*
 * Copies view references from an inflated layout into the fields of a StatisticsFragment, and
 * clears them again. bind looks up each of nineteen views by resource id and casts it to the type
 * of the matching field. unbind sets those same nineteen fields to null. bind must run before the
 * fragment touches any of these fields, and after unbind every one of them reads null until bind
 * runs again.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * T is bounded by StatisticsFragment, so the same binder also serves its subclasses and can write
 * the package-visible fields directly from this package.
 */
public class StatisticsFragment$$ViewBinder<T extends StatisticsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root to search in, and finder decides how to search it; the quoted string names
   * the field only for the error raised when a view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: find the required view by id, then cast it to the field's
    // type; a missing id throws at that field and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    // The id line_chart feeds the field named chart, so the id and field names differ here; the
    // layout must keep this id on a LineChart or the cast fails.
    view = finder.findRequiredView(source, R.id.line_chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.line_chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.textview_today_survey, "field 'textviewTodaySurvey'");
    target.textviewTodaySurvey = finder.castView(view, R.id.textview_today_survey, "field 'textviewTodaySurvey'");
    view = finder.findRequiredView(source, R.id.today_survey_count_tv, "field 'todaySurveyCountTv'");
    target.todaySurveyCountTv = finder.castView(view, R.id.today_survey_count_tv, "field 'todaySurveyCountTv'");
    view = finder.findRequiredView(source, R.id.textview_yesterday_survey, "field 'textviewYesterdaySurvey'");
    target.textviewYesterdaySurvey = finder.castView(view, R.id.textview_yesterday_survey, "field 'textviewYesterdaySurvey'");
    view = finder.findRequiredView(source, R.id.yesterday_survey_count_tv, "field 'yesterdaySurveyCountTv'");
    target.yesterdaySurveyCountTv = finder.castView(view, R.id.yesterday_survey_count_tv, "field 'yesterdaySurveyCountTv'");
    view = finder.findRequiredView(source, R.id.textview_month_survey, "field 'textviewMonthSurvey'");
    target.textviewMonthSurvey = finder.castView(view, R.id.textview_month_survey, "field 'textviewMonthSurvey'");
    view = finder.findRequiredView(source, R.id.month_survey_count_tv, "field 'monthSurveyCountTv'");
    target.monthSurveyCountTv = finder.castView(view, R.id.month_survey_count_tv, "field 'monthSurveyCountTv'");
    view = finder.findRequiredView(source, R.id.textview_quarter_survey, "field 'textviewQuarterSurvey'");
    target.textviewQuarterSurvey = finder.castView(view, R.id.textview_quarter_survey, "field 'textviewQuarterSurvey'");
    view = finder.findRequiredView(source, R.id.quarter_survey_count_tv, "field 'quarterSurveyCountTv'");
    target.quarterSurveyCountTv = finder.castView(view, R.id.quarter_survey_count_tv, "field 'quarterSurveyCountTv'");
    view = finder.findRequiredView(source, R.id.textview_year_survey, "field 'textviewYearSurvey'");
    target.textviewYearSurvey = finder.castView(view, R.id.textview_year_survey, "field 'textviewYearSurvey'");
    view = finder.findRequiredView(source, R.id.year_survey_count_tv, "field 'yearSurveyCountTv'");
    target.yearSurveyCountTv = finder.castView(view, R.id.year_survey_count_tv, "field 'yearSurveyCountTv'");
    view = finder.findRequiredView(source, R.id.textview_total_survey, "field 'textviewTotalSurvey'");
    target.textviewTotalSurvey = finder.castView(view, R.id.textview_total_survey, "field 'textviewTotalSurvey'");
    view = finder.findRequiredView(source, R.id.total_survey_count_tv, "field 'totalSurveyCountTv'");
    target.totalSurveyCountTv = finder.castView(view, R.id.total_survey_count_tv, "field 'totalSurveyCountTv'");
    // The three survey-date views (text, arrow image and LinearLayout container) are the row the
    // fragment makes clickable and updates when a date is chosen.
    view = finder.findRequiredView(source, R.id.fragment_statistics_survey_date_tv, "field 'surveyDateTv'");
    target.surveyDateTv = finder.castView(view, R.id.fragment_statistics_survey_date_tv, "field 'surveyDateTv'");
    view = finder.findRequiredView(source, R.id.fragment_statistics_arrow_iv, "field 'arrowIv'");
    target.arrowIv = finder.castView(view, R.id.fragment_statistics_arrow_iv, "field 'arrowIv'");
    view = finder.findRequiredView(source, R.id.fragment_statistics_survey_date_ll, "field 'surveyDateLl'");
    target.surveyDateLl = finder.castView(view, R.id.fragment_statistics_survey_date_ll, "field 'surveyDateLl'");
  }

  /**
   * Nulls the same set of fields that bind fills, so the fragment drops its references to the old
   * view tree; both lists must change together when a binding is added or removed.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.chart = null;
    target.textviewTodaySurvey = null;
    target.todaySurveyCountTv = null;
    target.textviewYesterdaySurvey = null;
    target.yesterdaySurveyCountTv = null;
    target.textviewMonthSurvey = null;
    target.monthSurveyCountTv = null;
    target.textviewQuarterSurvey = null;
    target.quarterSurveyCountTv = null;
    target.textviewYearSurvey = null;
    target.yearSurveyCountTv = null;
    target.textviewTotalSurvey = null;
    target.totalSurveyCountTv = null;
    target.surveyDateTv = null;
    target.arrowIv = null;
    target.surveyDateLl = null;
  }
}

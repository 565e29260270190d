/*
 * Connects the five views of a survey chart row to the matching SurveyChartAdapter.ViewHolder
 * fields. bind looks up each view by id in source through the ButterKnife finder, casts it to the
 * field's type and assigns it. unbind clears the same five fields so the holder no longer refers
 * to the views. The string passed with each id names the field for the finder's error text.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class SurveyChartAdapter$ViewHolder$$ViewBinder<T extends SurveyChartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls is a lookup followed by a cast; the lookup is the required form, so a
    // layout lacking one of these ids fails during bind rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.survey_chart_option_tv, "field 'surveyChartOptionTv'");
    target.surveyChartOptionTv = (TextView) finder.castView(view, R.id.survey_chart_option_tv, "field 'surveyChartOptionTv'");
    view = finder.findRequiredView(source, R.id.survey_chart_progress_bar, "field 'surveyChartProgressBar'");
    target.surveyChartProgressBar = (ProgressBar) finder.castView(view, R.id.survey_chart_progress_bar, "field 'surveyChartProgressBar'");
    view = finder.findRequiredView(source, R.id.survey_num_tv, "field 'surveyNumTv'");
    target.surveyNumTv = (TextView) finder.castView(view, R.id.survey_num_tv, "field 'surveyNumTv'");
    view = finder.findRequiredView(source, R.id.survey_chart_house_address, "field 'surveyChartHouseAddress'");
    target.surveyChartHouseAddress = (TextView) finder.castView(view, R.id.survey_chart_house_address, "field 'surveyChartHouseAddress'");
    view = finder.findRequiredView(source, R.id.survey_select_count_tv, "field 'surveySelectCount'");
    target.surveySelectCount = (TextView) finder.castView(view, R.id.survey_select_count_tv, "field 'surveySelectCount'");
  }

  @Override
  public void unbind(T target) {
    target.surveyChartOptionTv = null;
    target.surveyChartProgressBar = null;
    target.surveyNumTv = null;
    target.surveyChartHouseAddress = null;
    target.surveySelectCount = null;
  }
}

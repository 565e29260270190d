/*
 * Connects SurveyChartActivity to its layout by looking up twelve views by resource id and storing
 * each one in the matching package-private field of the activity. bind fills the fields and unbind
 * sets the same twelve back to null, so the two methods must list the same fields. bind has to run
 * after the layout is set on the source, or every lookup fails.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

/**
 * The generic bound lets one binder serve SurveyChartActivity or any subclass of it, because it
 * writes only fields declared on that class.
 */
public class SurveyChartActivity$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.SurveyChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the cast on the following line uses each value before
    // the next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and its error names
    // the quoted field; castView then checks the view against the declared field type.
    view = (View) finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = (ImageView) finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = (View) finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = (TextView) finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = (ImageView) finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = (View) finder.findRequiredView(source, R.id.survey_chart_list_view, "field 'surveyChartListView'");
    target.surveyChartListView = (ListView) finder.castView(view, R.id.survey_chart_list_view, "field 'surveyChartListView'");
    // The four action buttons are stored as LinearLayout, so their layout elements must be
    // LinearLayouts or subclasses of it for the cast to succeed.
    view = (View) finder.findRequiredView(source, R.id.survey_chart_sing_in_btn, "field 'surveyChartSingInBtn'");
    target.surveyChartSingInBtn = (LinearLayout) finder.castView(view, R.id.survey_chart_sing_in_btn, "field 'surveyChartSingInBtn'");
    view = (View) finder.findRequiredView(source, R.id.survey_chart_tenement_label_btn, "field 'surveyChartTenementLabelBtn'");
    target.surveyChartTenementLabelBtn = (LinearLayout) finder.castView(view, R.id.survey_chart_tenement_label_btn, "field 'surveyChartTenementLabelBtn'");
    view = (View) finder.findRequiredView(source, R.id.survey_chart_spot_photograph_btn, "field 'surveyChartSpotPhotographBtn'");
    target.surveyChartSpotPhotographBtn = (LinearLayout) finder.castView(view, R.id.survey_chart_spot_photograph_btn, "field 'surveyChartSpotPhotographBtn'");
    view = (View) finder.findRequiredView(source, R.id.survey_chart_signature_btn, "field 'surveyChartSignatureBtn'");
    target.surveyChartSignatureBtn = (LinearLayout) finder.castView(view, R.id.survey_chart_signature_btn, "field 'surveyChartSignatureBtn'");
    view = (View) finder.findRequiredView(source, R.id.survey_chart_sing_in_tv, "field 'surveyChartSingInTv'");
    target.surveyChartSingInTv = (TextView) finder.castView(view, R.id.survey_chart_sing_in_tv, "field 'surveyChartSingInTv'");
    view = (View) finder.findRequiredView(source, R.id.survey_chart_tenement_label_tv, "field 'surveyChartTenementLabelTv'");
    target.surveyChartTenementLabelTv = (TextView) finder.castView(view, R.id.survey_chart_tenement_label_tv, "field 'surveyChartTenementLabelTv'");
    view = (View) finder.findRequiredView(source, R.id.survey_chart_spot_photograph_tv, "field 'surveyChartSpotPhotographTv'");
    target.surveyChartSpotPhotographTv = (TextView) finder.castView(view, R.id.survey_chart_spot_photograph_tv, "field 'surveyChartSpotPhotographTv'");
    view = (View) finder.findRequiredView(source, R.id.survey_chart_signature_tv, "field 'surveyChartSignatureTv'");
    target.surveyChartSignatureTv = (TextView) finder.castView(view, R.id.survey_chart_signature_tv, "field 'surveyChartSignatureTv'");
  }

  /**
   * Clearing the fields drops the activity's references to its views; code that reads these fields
   * after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.surveyChartListView = null;
    target.surveyChartSingInBtn = null;
    target.surveyChartTenementLabelBtn = null;
    target.surveyChartSpotPhotographBtn = null;
    target.surveyChartSignatureBtn = null;
    target.surveyChartSingInTv = null;
    target.surveyChartTenementLabelTv = null;
    target.surveyChartSpotPhotographTv = null;
    target.surveyChartSignatureTv = null;
  }
}

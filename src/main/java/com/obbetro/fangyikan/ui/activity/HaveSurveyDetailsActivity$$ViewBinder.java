/*
 * Wires the detail screen's sixteen views into the activity's fields and releases them again. bind
 * looks up each id in the source, requires it to be present, casts it to the field's declared type
 * and stores it on the target; unbind clears exactly those sixteen fields. The activity triggers
 * bind through ButterKnife.bind(this), so every one of these fields is filled only after that call
 * returns.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

/**
 * The bound T lets this binder serve the activity or any subclass of it, since every field is
 * reached through the target parameter.
 */
public class HaveSurveyDetailsActivity$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.HaveSurveyDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the ids are searched; for an activity binding it is the activity itself. Each
   * lookup is required, so a layout that lacks any of these ids makes findRequiredView throw, and
   * the quoted field description is put into that error so the missing binding can be traced.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup; castView converts it to the type the target
    // field declares, so a layout view of an incompatible class fails here at bind time rather
    // than later inside the activity.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    view = finder.findRequiredView(source, R.id.have_survey_details_type_tv, "field 'haveSurveyDetailsTypeTv'");
    target.haveSurveyDetailsTypeTv = finder.castView(view, R.id.have_survey_details_type_tv, "field 'haveSurveyDetailsTypeTv'");
    view = finder.findRequiredView(source, R.id.have_survey_details_area_tv, "field 'haveSurveyDetailsAreaTv'");
    target.haveSurveyDetailsAreaTv = finder.castView(view, R.id.have_survey_details_area_tv, "field 'haveSurveyDetailsAreaTv'");
    view = finder.findRequiredView(source, R.id.have_survey_details_place_tv, "field 'haveSurveyDetailsPlaceTv'");
    target.haveSurveyDetailsPlaceTv = finder.castView(view, R.id.have_survey_details_place_tv, "field 'haveSurveyDetailsPlaceTv'");
    view = finder.findRequiredView(source, R.id.have_survey_details_finish_time, "field 'haveSurveyDetailsFinishTime'");
    target.haveSurveyDetailsFinishTime = finder.castView(view, R.id.have_survey_details_finish_time, "field 'haveSurveyDetailsFinishTime'");
    view = finder.findRequiredView(source, R.id.have_survey_details_location, "field 'haveSurveyDetailsLocation'");
    target.haveSurveyDetailsLocation = finder.castView(view, R.id.have_survey_details_location, "field 'haveSurveyDetailsLocation'");
    view = finder.findRequiredView(source, R.id.have_survey_details_list_view, "field 'haveSurveyDetailsListView'");
    target.haveSurveyDetailsListView = finder.castView(view, R.id.have_survey_details_list_view, "field 'haveSurveyDetailsListView'");
    view = finder.findRequiredView(source, R.id.have_survey_details_rl, "field 'haveSurveyDetailsRl'");
    target.haveSurveyDetailsRl = finder.castView(view, R.id.have_survey_details_rl, "field 'haveSurveyDetailsRl'");
    view = finder.findRequiredView(source, R.id.have_survey_details_img1, "field 'haveSurveyDetailsImg1'");
    target.haveSurveyDetailsImg1 = finder.castView(view, R.id.have_survey_details_img1, "field 'haveSurveyDetailsImg1'");
    view = finder.findRequiredView(source, R.id.have_survey_details_img2, "field 'haveSurveyDetailsImg2'");
    target.haveSurveyDetailsImg2 = finder.castView(view, R.id.have_survey_details_img2, "field 'haveSurveyDetailsImg2'");
    view = finder.findRequiredView(source, R.id.have_survey_details_img3, "field 'haveSurveyDetailsImg3'");
    target.haveSurveyDetailsImg3 = finder.castView(view, R.id.have_survey_details_img3, "field 'haveSurveyDetailsImg3'");
    view = finder.findRequiredView(source, R.id.have_survey_details_img4, "field 'haveSurveyDetailsImg4'");
    target.haveSurveyDetailsImg4 = finder.castView(view, R.id.have_survey_details_img4, "field 'haveSurveyDetailsImg4'");
    // Last binding is the container around the four images, which the activity uses as the single
    // click target for opening the picture viewer.
    view = finder.findRequiredView(source, R.id.have_details_img_ll, "field 'haveDetailsImgLl'");
    target.haveDetailsImgLl = finder.castView(view, R.id.have_details_img_ll, "field 'haveDetailsImgLl'");
  }

  /**
   * Nulls exactly the fields that bind set, dropping the activity's references to its view tree;
   * any access to these fields afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.haveSurveyDetailsTypeTv = null;
    target.haveSurveyDetailsAreaTv = null;
    target.haveSurveyDetailsPlaceTv = null;
    target.haveSurveyDetailsFinishTime = null;
    target.haveSurveyDetailsLocation = null;
    target.haveSurveyDetailsListView = null;
    target.haveSurveyDetailsRl = null;
    target.haveSurveyDetailsImg1 = null;
    target.haveSurveyDetailsImg2 = null;
    target.haveSurveyDetailsImg3 = null;
    target.haveSurveyDetailsImg4 = null;
    target.haveDetailsImgLl = null;
  }
}

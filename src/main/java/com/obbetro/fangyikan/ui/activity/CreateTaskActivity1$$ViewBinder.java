/*
 * Copies the activity's view references into its annotated fields and clears them again. bind
 * looks up each of fifteen views by id in the given source and stores it, cast, in the matching
 * field of CreateTaskActivity1. unbind sets those same fields back to null. ButterKnife.bind(this)
 * in the activity's initView reaches bind after setContentView, so every id must already exist in
 * the inflated layout.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

/**
 * The type parameter is bounded by CreateTaskActivity1 so bind can assign the target's fields
 * directly, which is why those fields are package-visible rather than private.
 */
public class CreateTaskActivity1$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.CreateTaskActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one view and then casts it to the declared type of its field. The
   * quoted field name only serves as a description in the error raised when the lookup or the cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, so
    // a bound field is never left null after bind returns.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    // From here on the fields are the task form's inputs: EditTexts for typed values and TextViews
    // that open pickers when tapped.
    view = finder.findRequiredView(source, R.id.create_new_task_owner_et, "field 'createNewTaskOwnerEt'");
    target.createNewTaskOwnerEt = finder.castView(view, R.id.create_new_task_owner_et, "field 'createNewTaskOwnerEt'");
    view = finder.findRequiredView(source, R.id.create_new_task_owner_phone_et, "field 'createNewTaskOwnerPhoneEt'");
    target.createNewTaskOwnerPhoneEt = finder.castView(view, R.id.create_new_task_owner_phone_et, "field 'createNewTaskOwnerPhoneEt'");
    view = finder.findRequiredView(source, R.id.create_new_task_survey_object_tv, "field 'createNewTaskSurveyObjectTv'");
    target.createNewTaskSurveyObjectTv = finder.castView(view, R.id.create_new_task_survey_object_tv, "field 'createNewTaskSurveyObjectTv'");
    view = finder.findRequiredView(source, R.id.create_new_task_survey_address_tv, "field 'createNewTaskSurveyAddressTv'");
    target.createNewTaskSurveyAddressTv = finder.castView(view, R.id.create_new_task_survey_address_tv, "field 'createNewTaskSurveyAddressTv'");
    view = finder.findRequiredView(source, R.id.create_new_task_area_et, "field 'createNewTaskAreaEt'");
    target.createNewTaskAreaEt = finder.castView(view, R.id.create_new_task_area_et, "field 'createNewTaskAreaEt'");
    view = finder.findRequiredView(source, R.id.create_new_task_distribute_to_explorer_tv, "field 'createNewTaskDistributeToExplorerTv'");
    target.createNewTaskDistributeToExplorerTv = finder.castView(view, R.id.create_new_task_distribute_to_explorer_tv, "field 'createNewTaskDistributeToExplorerTv'");
    view = finder.findRequiredView(source, R.id.create_new_task_businesser_tv, "field 'createNewTaskBusinesserTv'");
    target.createNewTaskBusinesserTv = finder.castView(view, R.id.create_new_task_businesser_tv, "field 'createNewTaskBusinesserTv'");
    view = finder.findRequiredView(source, R.id.create_new_task_emergency_degree_tv, "field 'createNewTaskEmergencyDegreeTv'");
    target.createNewTaskEmergencyDegreeTv = finder.castView(view, R.id.create_new_task_emergency_degree_tv, "field 'createNewTaskEmergencyDegreeTv'");
    view = finder.findRequiredView(source, R.id.create_new_task_business_from_tv, "field 'createNewTaskBusinessFromTv'");
    target.createNewTaskBusinessFromTv = finder.castView(view, R.id.create_new_task_business_from_tv, "field 'createNewTaskBusinessFromTv'");
    view = finder.findRequiredView(source, R.id.create_new_task_evaluate_purpose_tv, "field 'createNewTaskEvaluatePurposeTv'");
    target.createNewTaskEvaluatePurposeTv = finder.castView(view, R.id.create_new_task_evaluate_purpose_tv, "field 'createNewTaskEvaluatePurposeTv'");
    view = finder.findRequiredView(source, R.id.create_new_task_remark_et, "field 'createNewTaskRemarkEt'");
    target.createNewTaskRemarkEt = finder.castView(view, R.id.create_new_task_remark_et, "field 'createNewTaskRemarkEt'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity no longer holds the views once
   * unbinding is done. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.createNewTaskOwnerEt = null;
    target.createNewTaskOwnerPhoneEt = null;
    target.createNewTaskSurveyObjectTv = null;
    target.createNewTaskSurveyAddressTv = null;
    target.createNewTaskAreaEt = null;
    target.createNewTaskDistributeToExplorerTv = null;
    target.createNewTaskBusinesserTv = null;
    target.createNewTaskEmergencyDegreeTv = null;
    target.createNewTaskBusinessFromTv = null;
    target.createNewTaskEvaluatePurposeTv = null;
    target.createNewTaskRemarkEt = null;
  }
}

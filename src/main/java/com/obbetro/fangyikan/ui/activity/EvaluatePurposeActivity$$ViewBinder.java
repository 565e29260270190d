/*
 * Connects the seven view fields of EvaluatePurposeActivity to the views in its layout and later
 * releases them. bind must run after the layout is set, because each lookup searches the given
 * source for an id. unbind clears exactly the fields that bind filled.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class EvaluatePurposeActivity$$ViewBinder<T extends EvaluatePurposeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a required view by id and casts it to the target field's type. The
   * quoted text names the field in the error ButterKnife raises when the id is missing from the
   * source or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.evaluate_report_type_tv, "field 'evaluateReportTypeTv'");
    target.evaluateReportTypeTv = finder.castView(view, R.id.evaluate_report_type_tv, "field 'evaluateReportTypeTv'");
    view = finder.findRequiredView(source, R.id.evaluate_report_type_ll, "field 'evaluateReportTypeLl'");
    target.evaluateReportTypeLl = finder.castView(view, R.id.evaluate_report_type_ll, "field 'evaluateReportTypeLl'");
    view = finder.findRequiredView(source, R.id.evaluate_report_purpose_tv, "field 'evaluateReportPurposeTv'");
    target.evaluateReportPurposeTv = finder.castView(view, R.id.evaluate_report_purpose_tv, "field 'evaluateReportPurposeTv'");
    view = finder.findRequiredView(source, R.id.evaluate_purpose_type_ll, "field 'evaluatePurposeTypeLl'");
    target.evaluatePurposeTypeLl = finder.castView(view, R.id.evaluate_purpose_type_ll, "field 'evaluatePurposeTypeLl'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
  }

  /**
   * Nulls every bound field so the activity no longer references its views; any use of them after
   * this call sees null.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.evaluateReportTypeTv = null;
    target.evaluateReportTypeLl = null;
    target.evaluateReportPurposeTv = null;
    target.evaluatePurposeTypeLl = null;
    target.commonTitleRightTv = null;
  }
}

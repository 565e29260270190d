/*
 * Wires the feedback screen's views into OpinineFeedbackActivity by id and clears them again. bind
 * looks up each of five required views in source, casts each to its field's type and assigns it to
 * target. unbind sets the same five fields back to null.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class OpinineFeedbackActivity$$ViewBinder<T extends OpinineFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, and the quoted field name
   * is used only in that error text. castView then fits the view to the declared type of the field
   * it is assigned to.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    view = finder.findRequiredView(source, R.id.opinine_feedback_edit_text, "field 'opinineFeedbackEditText'");
    target.opinineFeedbackEditText = finder.castView(view, R.id.opinine_feedback_edit_text, "field 'opinineFeedbackEditText'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.opinineFeedbackEditText = null;
  }
}

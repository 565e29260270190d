/*
 * Fills NewRemindMatterActivity's six annotated view fields from its layout and clears them on
 * unbind. bind finds each required ID in source and fails with the quoted field description if it
 * is missing. It then casts each view to its field's type, including the EditText that holds the
 * reminder text and the LinearLayout row that opens the time picker. unbind sets all six fields to
 * null, so the target must not use them afterwards.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class NewRemindMatterActivity$$ViewBinder<T extends NewRemindMatterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each ID maps to exactly one field, and the local view is reused for every lookup, so the order
   * of the steps has no effect on the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.<ImageView>castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.<TextView>castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.<ImageView>castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.<TextView>castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    view = finder.findRequiredView(source, R.id.new_remind_matter_edit_text, "field 'newRemindMatterEditText'");
    target.newRemindMatterEditText = finder.<EditText>castView(view, R.id.new_remind_matter_edit_text, "field 'newRemindMatterEditText'");
    view = finder.findRequiredView(source, R.id.setting_remind_time_ll, "field 'settingRemindTimeLl'");
    target.settingRemindTimeLl = finder.<LinearLayout>castView(view, R.id.setting_remind_time_ll, "field 'settingRemindTimeLl'");
  }

  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.newRemindMatterEditText = null;
    target.settingRemindTimeLl = null;
  }
}

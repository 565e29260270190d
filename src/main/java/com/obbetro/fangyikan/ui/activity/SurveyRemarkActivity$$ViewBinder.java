/*
 * ButterKnife binder for the remark screen that finds six views by id and assigns them to the
 * activity's fields. These include the reminder-time row, which the activity hides right after
 * binding. unbind sets every one of these fields back to null. findRequiredView throws if any id
 * is missing from the layout. The activity therefore needs every one of these views present even
 * when it never shows some of them.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class SurveyRemarkActivity$$ViewBinder<T extends SurveyRemarkActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.new_remind_matter_edit_text, "field 'newRemindMatterEditText'");
    target.newRemindMatterEditText = finder.castView(view, R.id.new_remind_matter_edit_text, "field 'newRemindMatterEditText'");
    // The row is bound like the others even though the activity sets it to GONE, so the layout
    // must still contain it.
    view = finder.findRequiredView(source, R.id.setting_remind_time_ll, "field 'settingRemindTimeLl'");
    target.settingRemindTimeLl = finder.castView(view, R.id.setting_remind_time_ll, "field 'settingRemindTimeLl'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all six fields so the unbound activity holds no view references.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.newRemindMatterEditText = null;
    target.settingRemindTimeLl = null;
  }
}

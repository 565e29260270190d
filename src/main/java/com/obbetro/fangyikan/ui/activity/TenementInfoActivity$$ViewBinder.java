/*
 * Connects the tenement info screen's fields to its layout. bind looks up five views by id through
 * the ButterKnife finder on the given source, casts each to its field's type and stores it on the
 * target. unbind clears the same five fields, so bind must run before the fields are read.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class TenementInfoActivity$$ViewBinder<T extends TenementInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs an id with a description naming the target field; ButterKnife uses that
   * description in its error when a required view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    view = finder.findRequiredView(source, R.id.create_task_list_view, "field 'createTaskListView'");
    target.createTaskListView = finder.castView(view, R.id.create_task_list_view, "field 'createTaskListView'");
  }

  /**
   * Setting every bound field back to null lets the released views be garbage-collected while the
   * target object lives on.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.createTaskListView = null;
  }
}

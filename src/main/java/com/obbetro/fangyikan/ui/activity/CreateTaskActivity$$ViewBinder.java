/*
 * Finds the shared title bar's back icon, title text, right image and right text, plus the task
 * list view, by id in the source. Each is cast to its declared widget type and assigned to the
 * matching field of the target activity. unbind nulls all five fields, so the activity drops its
 * view references once unbound.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class CreateTaskActivity$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.CreateTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so the layout in use must contain all five ids.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = (ImageView) finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = (TextView) finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = (ImageView) finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = (TextView) finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    view = finder.findRequiredView(source, R.id.create_task_list_view, "field 'createTaskListView'");
    target.createTaskListView = (ListView) finder.castView(view, R.id.create_task_list_view, "field 'createTaskListView'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.createTaskListView = null;
  }
}

/*
 * Attaches the back arrow, title, list and swipe-refresh views of a layout to the matching fields
 * of a HaveSurveyActivity and clears them in unbind. Each view is looked up by id as required and
 * cast to the field's type.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class HaveSurveyActivity$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.HaveSurveyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.new_task_recycler_view, "field 'newTaskRecyclerView'");
    target.newTaskRecyclerView = finder.castView(view, R.id.new_task_recycler_view, "field 'newTaskRecyclerView'");
    // The view with id new_task_refresh is cast to the type of newTaskRefresh, so binding fails if
    // the layout entry has another type.
    view = finder.findRequiredView(source, R.id.new_task_refresh, "field 'newTaskRefresh'");
    target.newTaskRefresh = finder.castView(view, R.id.new_task_refresh, "field 'newTaskRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the four fields that bind set.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.newTaskRecyclerView = null;
    target.newTaskRefresh = null;
  }
}

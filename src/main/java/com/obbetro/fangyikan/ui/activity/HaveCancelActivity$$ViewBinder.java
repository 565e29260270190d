/*
 * Copies four views from a layout onto the fields of a HaveCancelActivity and clears them again.
 * bind looks up each view by id, then casts it to the field's type; unbind nulls the same fields
 * so the activity no longer holds the views.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class HaveCancelActivity$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.HaveCancelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids stops binding there with an
    // error naming the quoted field.
    view = finder.findRequiredView(source, R.id.new_task_recycler_view, "field 'newTaskRecyclerView'");
    target.newTaskRecyclerView = finder.castView(view, R.id.new_task_recycler_view, "field 'newTaskRecyclerView'");
    view = finder.findRequiredView(source, R.id.new_task_refresh, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.new_task_refresh, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
  }

  /**
   * Clears exactly the four fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.newTaskRecyclerView = null;
    target.xRefreshView = null;
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
  }
}

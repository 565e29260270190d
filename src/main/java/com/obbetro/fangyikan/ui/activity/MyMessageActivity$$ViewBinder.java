/*
 * Copies the four views of MyMessageActivity's layout into its annotated fields and clears them
 * again. bind looks up each ID in source through the finder, which fails with the quoted field
 * description if the view is absent, then casts the view to the field's type; unbind sets the same
 * four fields back to null.
 */
package com.obbetro.fangyikan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.obbetro.fangyikan.R;

public class MyMessageActivity$$ViewBinder<T extends MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup, and each cast passes the same ID and
   * description, so a view of the wrong type is reported against the named field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_task_recycler_view, "field 'newTaskRecyclerView'");
    target.newTaskRecyclerView = finder.<RecyclerView>castView(view, R.id.new_task_recycler_view, "field 'newTaskRecyclerView'");
    view = finder.findRequiredView(source, R.id.new_task_refresh, "field 'xRefreshView'");
    target.xRefreshView = finder.<XRefreshView>castView(view, R.id.new_task_refresh, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.<ImageView>castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.<TextView>castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
  }

  @Override public void unbind(T target) {
    target.newTaskRecyclerView = null;
    target.xRefreshView = null;
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
  }
}

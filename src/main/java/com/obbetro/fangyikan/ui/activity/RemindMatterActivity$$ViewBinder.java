/*
 * Connects the reminder list screen's recycler view and title-bar views to RemindMatterActivity by
 * id, and releases them in unbind.
 */
package com.obbetro.fangyikan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class RemindMatterActivity$$ViewBinder<T extends RemindMatterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each of four ids, findRequiredView fetches the view from source and fails with the quoted
   * field name if it is missing. castView then converts the view to the field's type before it is
   * assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_task_recycler_view, "field 'newTaskRecyclerView'");
    target.newTaskRecyclerView = finder.castView(view, R.id.new_task_recycler_view, "field 'newTaskRecyclerView'");
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
  }

  /**
   * Nulls all four fields bound above so the activity stops holding those views.
   */
  @Override
  public void unbind(T target) {
    target.newTaskRecyclerView = null;
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
  }
}

/*
 * Attaches NewTaskDeatailsAdapter.ViewHolder's two text views and two plain views to the views
 * with matching ids under source, and detaches them again in unbind.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class NewTaskDeatailsAdapter$ViewHolder$$ViewBinder<T extends NewTaskDeatailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_task_details_option_tv, "field 'newTaskDetailsOptionTv'");
    target.newTaskDetailsOptionTv = finder.castView(view, R.id.new_task_details_option_tv, "field 'newTaskDetailsOptionTv'");
    view = finder.findRequiredView(source, R.id.new_task_details_content_tv, "field 'newTaskDetailsContentTv'");
    target.newTaskDetailsContentTv = finder.castView(view, R.id.new_task_details_content_tv, "field 'newTaskDetailsContentTv'");
    // The line and the interval are kept as plain View, so no cast is needed; the adapter uses
    // only their visibility.
    view = finder.findRequiredView(source, R.id.mine_option_line, "field 'mineOptionLine'");
    target.mineOptionLine = view;
    view = finder.findRequiredView(source, R.id.mine_option_interval, "field 'mineOptionInterval'");
    target.mineOptionInterval = view;
  }

  /**
   * Nulls every field that bind filled, leaving the holder without view references.
   */
  @Override public void unbind(T target) {
    target.newTaskDetailsOptionTv = null;
    target.newTaskDetailsContentTv = null;
    target.mineOptionLine = null;
    target.mineOptionInterval = null;
  }
}

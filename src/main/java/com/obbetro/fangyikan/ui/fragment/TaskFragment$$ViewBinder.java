/*
 * Copies the task list view and the title text view from a layout into a TaskFragment's fields by
 * resource id, casting each to its field type. unbind sets both fields back to null.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class TaskFragment$$ViewBinder<T extends TaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_task_type_listview, "field 'newTaskTypeListview'");
    target.newTaskTypeListview = finder.castView(view, R.id.new_task_type_listview, "field 'newTaskTypeListview'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
  }

  /**
   * Clears exactly the two fields that bind set, so neither may be used after this call.
   */
  @Override public void unbind(T target) {
    target.newTaskTypeListview = null;
    target.commonTitleTv = null;
  }
}

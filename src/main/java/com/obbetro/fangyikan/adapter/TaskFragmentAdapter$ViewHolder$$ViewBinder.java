/*
 * Connects the four views of a task row to the matching TaskFragmentAdapter.ViewHolder fields.
 * bind looks up each view by id in source, casts it to the field's type and assigns it, and unbind
 * sets all four fields back to null.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class TaskFragmentAdapter$ViewHolder$$ViewBinder<T extends TaskFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is the required form, so a layout missing one of these ids fails in bind; the
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.task_type_iv, "field 'taskTypeIv'");
    target.taskTypeIv = (ImageView) finder.castView(view, R.id.task_type_iv, "field 'taskTypeIv'");
    view = finder.findRequiredView(source, R.id.task_type_name_tv, "field 'taskTypeNameTv'");
    target.taskTypeNameTv = (TextView) finder.castView(view, R.id.task_type_name_tv, "field 'taskTypeNameTv'");
    view = finder.findRequiredView(source, R.id.task_type_ll, "field 'taskTypeLl'");
    target.taskTypeLl = (LinearLayout) finder.castView(view, R.id.task_type_ll, "field 'taskTypeLl'");
    view = finder.findRequiredView(source, R.id.task_type_next_iv, "field 'taskTypeNext'");
    target.taskTypeNext = (ImageView) finder.castView(view, R.id.task_type_next_iv, "field 'taskTypeNext'");
  }

  @Override
  public void unbind(T target) {
    target.taskTypeIv = null;
    target.taskTypeNameTv = null;
    target.taskTypeLl = null;
    target.taskTypeNext = null;
  }
}

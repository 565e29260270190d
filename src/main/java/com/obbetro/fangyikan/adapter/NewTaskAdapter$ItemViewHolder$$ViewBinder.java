/*
 * Finds the five views of a NewTaskAdapter row, including its card and its stamp image, casts each
 * to its field's type and stores it in ItemViewHolder; unbind nulls the same fields.
 * ItemViewHolder's constructor runs this binding on every holder, so each row layout must contain
 * all five ids.
 */
package com.obbetro.fangyikan.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class NewTaskAdapter$ItemViewHolder$$ViewBinder<T extends NewTaskAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_task_type_tv, "field 'newTaskTypeTv'");
    target.newTaskTypeTv = finder.castView(view, R.id.new_task_type_tv, "field 'newTaskTypeTv'");
    view = finder.findRequiredView(source, R.id.new_task_area_tv, "field 'newTaskAreaTv'");
    target.newTaskAreaTv = finder.castView(view, R.id.new_task_area_tv, "field 'newTaskAreaTv'");
    view = finder.findRequiredView(source, R.id.new_task_place_tv, "field 'newTaskPlaceTv'");
    target.newTaskPlaceTv = finder.castView(view, R.id.new_task_place_tv, "field 'newTaskPlaceTv'");
    view = finder.findRequiredView(source, R.id.new_task_card_view, "field 'newTaskCardView'");
    target.newTaskCardView = finder.castView(view, R.id.new_task_card_view, "field 'newTaskCardView'");
    // The id task_time_stamp_iv fills the field taskTimestampIv, so the two names are spelled
    // differently.
    view = finder.findRequiredView(source, R.id.task_time_stamp_iv, "field 'taskTimestampIv'");
    target.taskTimestampIv = finder.castView(view, R.id.task_time_stamp_iv, "field 'taskTimestampIv'");
  }

  /**
   * Clears the same five fields bind set.
   */
  @Override public void unbind(T target) {
    target.newTaskTypeTv = null;
    target.newTaskAreaTv = null;
    target.newTaskPlaceTv = null;
    target.newTaskCardView = null;
    target.taskTimestampIv = null;
  }
}

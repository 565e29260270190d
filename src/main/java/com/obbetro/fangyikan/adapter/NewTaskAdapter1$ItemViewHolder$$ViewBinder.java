/*
 * Connects each row widget of NewTaskAdapter1.ItemViewHolder to its view in the inflated layout by
 * resource id, and clears those references again. bind looks up each of the six ids under source
 * through the Finder and casts the found view to the field's declared type. unbind nulls the same
 * six fields, so the holder no longer references the row's views.
 */
package com.obbetro.fangyikan.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class NewTaskAdapter1$ItemViewHolder$$ViewBinder<T extends NewTaskAdapter1.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. The field description is what findRequiredView reports when the id is
   * absent under source, so a layout missing any of these ids fails here at bind time instead of
   * at first use.
   */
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
    view = finder.findRequiredView(source, R.id.task_time_stamp_iv, "field 'taskTimestampIv'");
    target.taskTimestampIv = finder.castView(view, R.id.task_time_stamp_iv, "field 'taskTimestampIv'");
    view = finder.findRequiredView(source, R.id.new_task_address_tv, "field 'newTaskAddressTv'");
    target.newTaskAddressTv = finder.castView(view, R.id.new_task_address_tv, "field 'newTaskAddressTv'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the two methods must be changed together.
   */
  @Override public void unbind(T target) {
    target.newTaskTypeTv = null;
    target.newTaskAreaTv = null;
    target.newTaskPlaceTv = null;
    target.newTaskCardView = null;
    target.taskTimestampIv = null;
    target.newTaskAddressTv = null;
  }
}

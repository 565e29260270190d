/*
 * Attaches the four views of a BuildingStateAdapter row holder. bind finds each id in the source
 * row, casts the view to the holder field's type and stores it, and unbind sets all four fields
 * back to null.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class BuildingStateAdapter$ViewHolder$$ViewBinder<T extends BuildingStateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call stops binding with the quoted field name in its error when the id
    // is missing from the row.
    view = finder.findRequiredView(source, R.id.create_task_must_edit_ig, "field 'createTaskMustEditIg'");
    target.createTaskMustEditIg = finder.castView(view, R.id.create_task_must_edit_ig, "field 'createTaskMustEditIg'");
    view = finder.findRequiredView(source, R.id.create_task_option_tv, "field 'createTaskOptionTv'");
    target.createTaskOptionTv = finder.castView(view, R.id.create_task_option_tv, "field 'createTaskOptionTv'");
    view = finder.findRequiredView(source, R.id.create_task_option_edit_text, "field 'createTaskOptionEditText'");
    target.createTaskOptionEditText = finder.castView(view, R.id.create_task_option_edit_text, "field 'createTaskOptionEditText'");
    // The id create_task_option_image_view fills the field createTaskOptionBackImageView, so
    // search by id when changing the layout, because the names differ.
    view = finder.findRequiredView(source, R.id.create_task_option_image_view, "field 'createTaskOptionBackImageView'");
    target.createTaskOptionBackImageView = finder.castView(view, R.id.create_task_option_image_view, "field 'createTaskOptionBackImageView'");
  }

  @Override public void unbind(T target) {
    target.createTaskMustEditIg = null;
    target.createTaskOptionTv = null;
    target.createTaskOptionEditText = null;
    target.createTaskOptionBackImageView = null;
  }
}

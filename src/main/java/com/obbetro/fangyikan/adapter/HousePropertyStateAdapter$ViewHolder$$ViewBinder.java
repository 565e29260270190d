/*
 * Finds the four views of a HousePropertyStateAdapter row by id, casts each to its field's type
 * and stores it in the ViewHolder, then nulls the same fields on unbind. It runs every time that
 * holder's constructor calls ButterKnife.bind, so the row layout must hold each id or binding
 * fails with the quoted field name.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class HousePropertyStateAdapter$ViewHolder$$ViewBinder<T extends HousePropertyStateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_task_must_edit_ig, "field 'createTaskMustEditIg'");
    target.createTaskMustEditIg = finder.castView(view, R.id.create_task_must_edit_ig, "field 'createTaskMustEditIg'");
    view = finder.findRequiredView(source, R.id.create_task_option_tv, "field 'createTaskOptionTv'");
    target.createTaskOptionTv = finder.castView(view, R.id.create_task_option_tv, "field 'createTaskOptionTv'");
    view = finder.findRequiredView(source, R.id.create_task_option_edit_text, "field 'createTaskOptionEditText'");
    target.createTaskOptionEditText = finder.castView(view, R.id.create_task_option_edit_text, "field 'createTaskOptionEditText'");
    // The id create_task_option_image_view fills the field createTaskOptionBackImageView, so the
    // two names differ.
    view = finder.findRequiredView(source, R.id.create_task_option_image_view, "field 'createTaskOptionBackImageView'");
    target.createTaskOptionBackImageView = finder.castView(view, R.id.create_task_option_image_view, "field 'createTaskOptionBackImageView'");
  }

  /**
   * Clears exactly the four fields bind filled.
   */
  @Override public void unbind(T target) {
    target.createTaskMustEditIg = null;
    target.createTaskOptionTv = null;
    target.createTaskOptionEditText = null;
    target.createTaskOptionBackImageView = null;
  }
}

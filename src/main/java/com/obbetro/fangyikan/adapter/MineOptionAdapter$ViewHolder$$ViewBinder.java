/*
 * Finds the five views of a MineOptionAdapter row by id and stores them in its ViewHolder, then
 * nulls them on unbind. The image and the two text views are cast to their field types, while the
 * interval and line views are stored as plain View because their fields need no cast. A missing id
 * makes bind fail with the quoted field name.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class MineOptionAdapter$ViewHolder$$ViewBinder<T extends MineOptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_option_img, "field 'mineOptionImg'");
    target.mineOptionImg = finder.castView(view, R.id.mine_option_img, "field 'mineOptionImg'");
    view = finder.findRequiredView(source, R.id.mine_option_tv, "field 'mineOptionTv'");
    target.mineOptionTv = finder.castView(view, R.id.mine_option_tv, "field 'mineOptionTv'");
    view = finder.findRequiredView(source, R.id.mine_option_message_count, "field 'mineOptionMessageCount'");
    target.mineOptionMessageCount = finder.castView(view, R.id.mine_option_message_count, "field 'mineOptionMessageCount'");
    view = finder.findRequiredView(source, R.id.mine_option_interval, "field 'mineOptionInterval'");
    target.mineOptionInterval = view;
    view = finder.findRequiredView(source, R.id.mine_option_line, "field 'mineOptionLine'");
    target.mineOptionLine = view;
  }

  /**
   * Clears all five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mineOptionImg = null;
    target.mineOptionTv = null;
    target.mineOptionMessageCount = null;
    target.mineOptionInterval = null;
    target.mineOptionLine = null;
  }
}

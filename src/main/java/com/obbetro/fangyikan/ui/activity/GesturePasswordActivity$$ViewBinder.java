/*
 * Binding code for GesturePasswordActivity. bind looks up the back icon, title, switch and modify
 * row by id in source and casts each into the matching field of the target. unbind clears those
 * same four fields. findRequiredView fails with the quoted field description if an id is missing
 * from the layout, so the layout must contain all four views.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class GesturePasswordActivity$$ViewBinder<T extends GesturePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.gesture_open_switch, "field 'gestureOpenSwitch'");
    target.gestureOpenSwitch = finder.castView(view, R.id.gesture_open_switch, "field 'gestureOpenSwitch'");
    view = finder.findRequiredView(source, R.id.modify_gesture_password_ll, "field 'modifyGesturePasswordLl'");
    target.modifyGesturePasswordLl = finder.castView(view, R.id.modify_gesture_password_ll, "field 'modifyGesturePasswordLl'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released once the activity is unbound.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.gestureOpenSwitch = null;
    target.modifyGesturePasswordLl = null;
  }
}

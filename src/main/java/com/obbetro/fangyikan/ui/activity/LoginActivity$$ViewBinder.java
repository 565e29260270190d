/*
 * Connects LoginActivity's five annotated view fields to the views with matching ids, and releases
 * them again. bind looks up each id in the source through the Finder, which fails when a required
 * view is missing, then casts the view to the field's declared type. unbind sets the same five
 * fields back to null, so the activity stops holding the views.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class LoginActivity$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing or mistyped view can be traced back to
    // it.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.login_usename_et, "field 'loginUsenameEt'");
    target.loginUsenameEt = finder.castView(view, R.id.login_usename_et, "field 'loginUsenameEt'");
    view = finder.findRequiredView(source, R.id.login_password_et, "field 'loginPasswordEt'");
    target.loginPasswordEt = finder.castView(view, R.id.login_password_et, "field 'loginPasswordEt'");
    view = finder.findRequiredView(source, R.id.login_forget_password_tv, "field 'loginForgetPasswordTv'");
    target.loginForgetPasswordTv = finder.castView(view, R.id.login_forget_password_tv, "field 'loginForgetPasswordTv'");
    view = finder.findRequiredView(source, R.id.show_password_iv, "field 'showPasswordIv'");
    target.showPasswordIv = finder.castView(view, R.id.show_password_iv, "field 'showPasswordIv'");
  }

  @Override
  public void unbind(T target) {
    target.loginBtn = null;
    target.loginUsenameEt = null;
    target.loginPasswordEt = null;
    target.loginForgetPasswordTv = null;
    target.showPasswordIv = null;
  }
}

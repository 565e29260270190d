/*
 * Connects LoginLockActivity's six annotated view fields, including the CustomLockView and the
 * warning label, to the views with matching ids, and clears them on unbind. Each lookup uses the
 * Finder's required-view path, so a layout that lacks any of these ids fails at bind time instead
 * of leaving a null field. Each view is then cast to the field's declared type.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.widget.CircleImageView;
import com.obbetro.fangyikan.widget.CustomLockView;

public class LoginLockActivity$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.LoginLockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_user_img, "field 'loginUserImg'");
    target.loginUserImg = finder.castView(view, R.id.login_user_img, "field 'loginUserImg'");
    view = finder.findRequiredView(source, R.id.login_user_name_tv, "field 'loginUserNameTv'");
    target.loginUserNameTv = finder.castView(view, R.id.login_user_name_tv, "field 'loginUserNameTv'");
    view = finder.findRequiredView(source, R.id.cl, "field 'cl'");
    target.cl = finder.castView(view, R.id.cl, "field 'cl'");
    view = finder.findRequiredView(source, R.id.account_pwd_to_login_tv, "field 'accountPwdToLoginTv'");
    target.accountPwdToLoginTv = finder.castView(view, R.id.account_pwd_to_login_tv, "field 'accountPwdToLoginTv'");
    // The warn_tv view goes into the field tvWarn, whose name does not follow its id the way the
    // others do.
    view = finder.findRequiredView(source, R.id.warn_tv, "field 'tvWarn'");
    target.tvWarn = finder.castView(view, R.id.warn_tv, "field 'tvWarn'");
    view = finder.findRequiredView(source, R.id.forget_gesture_pwd_tv, "field 'forgetGesturePwdTv'");
    target.forgetGesturePwdTv = finder.castView(view, R.id.forget_gesture_pwd_tv, "field 'forgetGesturePwdTv'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls all six fields, matching bind one for one.
    target.loginUserImg = null;
    target.loginUserNameTv = null;
    target.cl = null;
    target.accountPwdToLoginTv = null;
    target.tvWarn = null;
    target.forgetGesturePwdTv = null;
  }
}

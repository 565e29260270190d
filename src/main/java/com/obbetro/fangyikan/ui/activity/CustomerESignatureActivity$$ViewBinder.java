/*
 * Binds the signature screen's views: the drawing ImageView, the save and clear TextViews, and the
 * title text. Each is found by id in the source and cast to its field's type before being assigned
 * to the target. unbind sets all four fields to null again.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class CustomerESignatureActivity$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.CustomerESignatureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_canvas, "field 'iv_canvas'");
    target.iv_canvas = (ImageView) finder.castView(view, R.id.iv_canvas, "field 'iv_canvas'");
    // The save and clear controls are TextViews, not Buttons, so these casts must match the
    // fields' declared types.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = (TextView) finder.castView(view, R.id.btn_save, "field 'btn_save'");
    view = finder.findRequiredView(source, R.id.btn_resume, "field 'btn_resume'");
    target.btn_resume = (TextView) finder.castView(view, R.id.btn_resume, "field 'btn_resume'");
    view = finder.findRequiredView(source, R.id.signature_title_tv, "field 'signatureTitleTv'");
    target.signatureTitleTv = (TextView) finder.castView(view, R.id.signature_title_tv, "field 'signatureTitleTv'");
  }

  @Override
  public void unbind(T target) {
    target.iv_canvas = null;
    target.btn_save = null;
    target.btn_resume = null;
    target.signatureTitleTv = null;
  }
}

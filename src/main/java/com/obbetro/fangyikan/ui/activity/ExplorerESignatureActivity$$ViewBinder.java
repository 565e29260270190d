/*
 * Binds the four view fields of ExplorerESignatureActivity (the drawing surface, the upload and
 * clear buttons, and the title text) to their layout ids, and nulls them again on unbind.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class ExplorerESignatureActivity$$ViewBinder<T extends ExplorerESignatureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes bind fail instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_canvas, "field 'iv_canvas'");
    target.iv_canvas = finder.castView(view, R.id.iv_canvas, "field 'iv_canvas'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    view = finder.findRequiredView(source, R.id.btn_resume, "field 'btn_resume'");
    target.btn_resume = finder.castView(view, R.id.btn_resume, "field 'btn_resume'");
    view = finder.findRequiredView(source, R.id.signature_title_tv, "field 'signatureTitleTv'");
    target.signatureTitleTv = finder.castView(view, R.id.signature_title_tv, "field 'signatureTitleTv'");
  }

  @Override public void unbind(T target) {
    target.iv_canvas = null;
    target.btn_save = null;
    target.btn_resume = null;
    target.signatureTitleTv = null;
  }
}

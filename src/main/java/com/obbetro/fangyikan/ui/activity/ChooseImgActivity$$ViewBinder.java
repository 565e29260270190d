/*
 * Looks up the choose button and the sortable nine-photo layout by id in the given source, casts
 * each one, and stores it in the matching field of the target activity. unbind sets both fields
 * back to null, so the activity stops holding the views.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.fangyikan.R;

public class ChooseImgActivity$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.ChooseImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_img_btn, "field 'button'");
    target.button = (Button) finder.castView(view, R.id.choose_img_btn, "field 'button'");
    view = finder.findRequiredView(source, R.id.choose_img_photo, "field 'photoLayout'");
    target.photoLayout = (BGASortableNinePhotoLayout) finder.castView(view, R.id.choose_img_photo, "field 'photoLayout'");
  }

  @Override
  public void unbind(T target) {
    target.button = null;
    target.photoLayout = null;
  }
}

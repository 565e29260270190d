/*
 * Looks up four views in the source by resource id and assigns each, cast to the field's type, to
 * the matching field of a ResidencePhotoSelectActivity; unbind sets those fields back to null.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.fangyikan.R;

public class ResidencePhotoSelectActivity$$ViewBinder<T extends ResidencePhotoSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error reported when a required view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    view = finder.findRequiredView(source, R.id.residence_photo_select_layout, "field 'residencePhotoSelectLayout'");
    target.residencePhotoSelectLayout = finder.castView(view, R.id.residence_photo_select_layout, "field 'residencePhotoSelectLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released once the target no longer needs them.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.residencePhotoSelectLayout = null;
  }
}

/*
 * Binds the back arrow, the title and the read-only special-facilities text of
 * SpecialMatingLookActivity to its fields, failing through findRequiredView if any id is missing.
 * unbind nulls all three fields so the activity stops holding its views.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class SpecialMatingLookActivity$$ViewBinder<T extends SpecialMatingLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.residence_special_look_mating_tv, "field 'residenceSpecialLookMatingTv'");
    target.residenceSpecialLookMatingTv = finder.castView(view, R.id.residence_special_look_mating_tv, "field 'residenceSpecialLookMatingTv'");
  }

  /**
   * Meant to follow bind; afterwards all three fields are null.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.residenceSpecialLookMatingTv = null;
  }
}

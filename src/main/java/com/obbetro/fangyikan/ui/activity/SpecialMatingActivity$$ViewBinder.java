/*
 * Links the six views SpecialMatingActivity needs to the activity's fields and clears them on
 * unbind. These are the title bar's back arrow, title, image and right-hand text, plus the
 * special-facilities text and its clickable row. findRequiredView stops binding with an error when
 * an id is missing. castView gives each view its field's declared type, here ImageView, TextView
 * or LinearLayout.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class SpecialMatingActivity$$ViewBinder<T extends SpecialMatingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    view = finder.findRequiredView(source, R.id.residence_special_mating_tv, "field 'residenceSpecialMatingTv'");
    target.residenceSpecialMatingTv = finder.castView(view, R.id.residence_special_mating_tv, "field 'residenceSpecialMatingTv'");
    // The row is bound separately from its text because the activity registers its click on the
    // row, not on the text view.
    view = finder.findRequiredView(source, R.id.residence_special_mating_ll, "field 'residenceSpecialMatingLl'");
    target.residenceSpecialMatingLl = finder.castView(view, R.id.residence_special_mating_ll, "field 'residenceSpecialMatingLl'");
  }

  /**
   * Nulling the fields drops the references into the view tree; the activity must not use these
   * fields after this runs.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.residenceSpecialMatingTv = null;
    target.residenceSpecialMatingLl = null;
  }
}

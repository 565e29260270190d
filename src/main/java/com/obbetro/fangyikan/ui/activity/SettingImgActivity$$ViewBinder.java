/*
 * Connects SettingImgActivity's nine @Bind fields to views in the layout and releases them. Each
 * view is required: findRequiredView fails if the id is missing from the source. castView converts
 * each view to its declared field type, such as the SlideSwitch. unbind nulls every field so the
 * activity no longer holds its views.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.widget.SlideSwitch;

public class SettingImgActivity$$ViewBinder<T extends SettingImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.setting_option_img, "field 'settingOptionImg'");
    target.settingOptionImg = finder.castView(view, R.id.setting_option_img, "field 'settingOptionImg'");
    view = finder.findRequiredView(source, R.id.setting_option_tv, "field 'settingOptionTv'");
    target.settingOptionTv = finder.castView(view, R.id.setting_option_tv, "field 'settingOptionTv'");
    view = finder.findRequiredView(source, R.id.setting_option_name_describe_tv, "field 'settingOptionNameDescribeTv'");
    target.settingOptionNameDescribeTv = finder.castView(view, R.id.setting_option_name_describe_tv, "field 'settingOptionNameDescribeTv'");
    view = finder.findRequiredView(source, R.id.switch_message_btn, "field 'switchMessageBtn'");
    target.switchMessageBtn = finder.castView(view, R.id.switch_message_btn, "field 'switchMessageBtn'");
    view = finder.findRequiredView(source, R.id.setting_option_next, "field 'settingOptionNext'");
    target.settingOptionNext = finder.castView(view, R.id.setting_option_next, "field 'settingOptionNext'");
    view = finder.findRequiredView(source, R.id.setting_option_line, "field 'settingOptionLine'");
    // settingOptionLine and settingOptionInterval are declared as plain View, so the found view is
    // assigned directly without a cast.
    target.settingOptionLine = view;
    view = finder.findRequiredView(source, R.id.setting_option_interval, "field 'settingOptionInterval'");
    target.settingOptionInterval = view;
  }

  /**
   * Must clear exactly the fields that bind set; a field added to bind but left out here would
   * keep its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.settingOptionImg = null;
    target.settingOptionTv = null;
    target.settingOptionNameDescribeTv = null;
    target.switchMessageBtn = null;
    target.settingOptionNext = null;
    target.settingOptionLine = null;
    target.settingOptionInterval = null;
  }
}

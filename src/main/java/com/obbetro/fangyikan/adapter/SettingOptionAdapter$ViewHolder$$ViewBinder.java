/*
 * Binds the seven view fields of SettingOptionAdapter.ViewHolder to one settings row and releases
 * them. bind resolves each id on the source through the finder, which requires every view to
 * exist. Five of them are cast to their field types, including the SlideSwitch. settingOptionLine
 * and settingOptionInterval are stored as plain View without a cast. unbind nulls all seven. The
 * ViewHolder constructor triggers bind through ButterKnife.bind, so a reused row keeps the
 * references made when its view was first inflated.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.widget.SlideSwitch;

public class SettingOptionAdapter$ViewHolder$$ViewBinder<T extends com.obbetro.fangyikan.adapter.SettingOptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_option_img, "field 'settingOptionImg'");
    target.settingOptionImg = finder.castView(view, R.id.setting_option_img, "field 'settingOptionImg'");
    view = finder.findRequiredView(source, R.id.setting_option_tv, "field 'settingOptionTv'");
    target.settingOptionTv = finder.castView(view, R.id.setting_option_tv, "field 'settingOptionTv'");
    view = finder.findRequiredView(source, R.id.switch_message_btn, "field 'switchMessageBtn'");
    target.switchMessageBtn = finder.castView(view, R.id.switch_message_btn, "field 'switchMessageBtn'");
    view = finder.findRequiredView(source, R.id.setting_option_next, "field 'settingOptionNext'");
    target.settingOptionNext = finder.castView(view, R.id.setting_option_next, "field 'settingOptionNext'");
    view = finder.findRequiredView(source, R.id.setting_option_line, "field 'settingOptionLine'");
    // No cast is needed here because the field's declared type is View.
    target.settingOptionLine = view;
    view = finder.findRequiredView(source, R.id.setting_option_interval, "field 'settingOptionInterval'");
    target.settingOptionInterval = view;
    view = finder.findRequiredView(source, R.id.setting_option_name_describe_tv, "field 'nameDescribeTv'");
    target.nameDescribeTv = finder.castView(view, R.id.setting_option_name_describe_tv, "field 'nameDescribeTv'");
  }

  @Override public void unbind(T target) {
    // Once these are null, the holder must not be used again until it is bound anew.
    target.settingOptionImg = null;
    target.settingOptionTv = null;
    target.switchMessageBtn = null;
    target.settingOptionNext = null;
    target.settingOptionLine = null;
    target.settingOptionInterval = null;
    target.nameDescribeTv = null;
  }
}

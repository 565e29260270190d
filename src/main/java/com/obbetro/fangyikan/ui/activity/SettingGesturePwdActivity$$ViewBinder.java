/*
 * Binds the four views that SettingGesturePwdActivity marks with @Bind to its fields and clears
 * them again. bind finds each id in the given source through the finder, which fails when a
 * required view is absent. It then casts the view to the field's type. unbind sets every field
 * back to null so the activity no longer holds its views.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.widget.CustomLockView;

public class SettingGesturePwdActivity$$ViewBinder<T extends SettingGesturePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvWarn, "field 'tvWarn'");
    target.tvWarn = finder.castView(view, R.id.tvWarn, "field 'tvWarn'");
    view = finder.findRequiredView(source, R.id.cl, "field 'cl'");
    target.cl = finder.castView(view, R.id.cl, "field 'cl'");
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
  }

  @Override public void unbind(T target) {
    target.tvWarn = null;
    target.cl = null;
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
  }
}

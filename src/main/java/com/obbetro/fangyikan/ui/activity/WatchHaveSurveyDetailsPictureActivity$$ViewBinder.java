/*
 * Connects the three view fields of WatchHaveSurveyDetailsPictureActivity to its layout. bind
 * finds each required id in source, casts the view to the field's type and assigns it. unbind
 * clears the same fields so the activity drops its view references.
 */
package com.obbetro.fangyikan.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class WatchHaveSurveyDetailsPictureActivity$$ViewBinder<T extends WatchHaveSurveyDetailsPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    // The view with this id must be a ViewPager, or castView fails with an error naming
    // 'watchPictureViewPager'.
    view = finder.findRequiredView(source, R.id.watch_picture_view_pager, "field 'watchPictureViewPager'");
    target.watchPictureViewPager = finder.castView(view, R.id.watch_picture_view_pager, "field 'watchPictureViewPager'");
  }

  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.watchPictureViewPager = null;
  }
}

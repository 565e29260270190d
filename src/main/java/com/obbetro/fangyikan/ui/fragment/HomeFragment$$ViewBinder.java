/*
 * Binds HomeFragment's four annotated view fields to views found by id in the given source, and
 * clears them again on unbind. For each field it looks the view up as required, then casts it to
 * the field's type. The quoted field name is used in error messages.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws if the id is absent from the layout, instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.home_tablayout, "field 'homeTablayout'");
    target.homeTablayout = finder.castView(view, R.id.home_tablayout, "field 'homeTablayout'");
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'");
    target.homeViewpager = finder.castView(view, R.id.home_viewpager, "field 'homeViewpager'");
    view = finder.findRequiredView(source, R.id.home_title_left_iv, "field 'homeTitleLeftIv'");
    target.homeTitleLeftIv = finder.castView(view, R.id.home_title_left_iv, "field 'homeTitleLeftIv'");
    view = finder.findRequiredView(source, R.id.home_title_right_img, "field 'homeTitleRightImg'");
    target.homeTitleRightImg = finder.castView(view, R.id.home_title_right_img, "field 'homeTitleRightImg'");
  }

  /**
   * Clears every field set in bind, so the fragment holds no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.homeTablayout = null;
    target.homeViewpager = null;
    target.homeTitleLeftIv = null;
    target.homeTitleRightImg = null;
  }
}

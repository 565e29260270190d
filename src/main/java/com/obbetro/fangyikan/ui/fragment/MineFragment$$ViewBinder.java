/*
 * Generated binding for the profile fragment: bind looks up five required views by id in the
 * source and casts each into the fragment's matching field, naming that field if a view is missing
 * or of the wrong type. unbind sets all five fields back to null.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.widget.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist in the inflated layout; otherwise findRequiredView fails at this point
   * instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_setting_img, "field 'mineSettingImg'");
    target.mineSettingImg = finder.castView(view, R.id.mine_setting_img, "field 'mineSettingImg'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.mine_option_listview, "field 'mineOptionListview'");
    target.mineOptionListview = finder.castView(view, R.id.mine_option_listview, "field 'mineOptionListview'");
    view = finder.findRequiredView(source, R.id.mine_background_height, "field 'mine_background_height'");
    target.mine_background_height = finder.castView(view, R.id.mine_background_height, "field 'mine_background_height'");
  }

  /**
   * Reached through the ButterKnife.unbind call in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mineSettingImg = null;
    target.userImg = null;
    target.userNameTv = null;
    target.mineOptionListview = null;
    target.mine_background_height = null;
  }
}

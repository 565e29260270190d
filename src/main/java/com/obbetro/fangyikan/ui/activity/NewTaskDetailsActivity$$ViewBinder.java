/*
 * Connects NewTaskDetailsActivity's annotated fields to the views of its inflated layout. bind
 * looks up each of the nine ids in source and casts the view to the field's type, and unbind
 * clears the same nine fields.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class NewTaskDetailsActivity$$ViewBinder<T extends NewTaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    view = finder.findRequiredView(source, R.id.layout_common_title_rl, "field 'layoutCommonTitleRl'");
    target.layoutCommonTitleRl = finder.castView(view, R.id.layout_common_title_rl, "field 'layoutCommonTitleRl'");
    view = finder.findRequiredView(source, R.id.new_task_details_listview, "field 'newTaskDetailsListview'");
    target.newTaskDetailsListview = finder.castView(view, R.id.new_task_details_listview, "field 'newTaskDetailsListview'");
    view = finder.findRequiredView(source, R.id.add_route_bill_ll, "field 'addRouteBillLLayout'");
    target.addRouteBillLLayout = finder.castView(view, R.id.add_route_bill_ll, "field 'addRouteBillLLayout'");
    view = finder.findRequiredView(source, R.id.start_explore_ll, "field 'startExploreLLayout'");
    target.startExploreLLayout = finder.castView(view, R.id.start_explore_ll, "field 'startExploreLLayout'");
    view = finder.findRequiredView(source, R.id.new_task_bottom_layout, "field 'newTaskBottomLayout'");
    target.newTaskBottomLayout = finder.castView(view, R.id.new_task_bottom_layout, "field 'newTaskBottomLayout'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.layoutCommonTitleRl = null;
    target.newTaskDetailsListview = null;
    target.addRouteBillLLayout = null;
    target.startExploreLLayout = null;
    target.newTaskBottomLayout = null;
  }
}

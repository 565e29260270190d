/*
 * Links ApartmentTypeActivity's six annotated fields to views in its layout for ButterKnife. bind
 * finds each required view by id in the source, casts it to the field type and assigns it on the
 * target. unbind sets the same six fields back to null, so the activity stops referring to the
 * views. The grid, the add and subtract buttons and the content list assigned here are the views
 * the activity later attaches its listeners to.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class ApartmentTypeActivity$$ViewBinder<T extends ApartmentTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, and a missing id makes findRequiredView fail with the quoted
    // field name as its description, so later fields are not assigned.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.apartment_show_storey_grid_view, "field 'apartmentShowStoreyGridView'");
    target.apartmentShowStoreyGridView = finder.castView(view, R.id.apartment_show_storey_grid_view, "field 'apartmentShowStoreyGridView'");
    view = finder.findRequiredView(source, R.id.apartment_add_iv, "field 'apartmentAddIv'");
    target.apartmentAddIv = finder.castView(view, R.id.apartment_add_iv, "field 'apartmentAddIv'");
    view = finder.findRequiredView(source, R.id.apartment_subtract_iv, "field 'apartmentSubtractIv'");
    target.apartmentSubtractIv = finder.castView(view, R.id.apartment_subtract_iv, "field 'apartmentSubtractIv'");
    view = finder.findRequiredView(source, R.id.apartment_show_storey_content_list_view, "field 'apartmentShowStoreyContentListView'");
    target.apartmentShowStoreyContentListView = finder.castView(view, R.id.apartment_show_storey_content_list_view, "field 'apartmentShowStoreyContentListView'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned, one for one.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.apartmentShowStoreyGridView = null;
    target.apartmentAddIv = null;
    target.apartmentSubtractIv = null;
    target.apartmentShowStoreyContentListView = null;
  }
}

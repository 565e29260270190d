/*
 * Attaches the six views of the read-only building-state screen to BuildingStateLookActivity's
 * annotated fields and clears them again. bind fetches each id from source through
 * findRequiredView, which throws with the quoted field description when the id is missing, then
 * casts it with castView to the field's type. unbind nulls the same six fields. bind must come
 * before the activity uses these fields.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

/**
 * Generic over BuildingStateLookActivity and its subclasses, so it can assign their
 * package-private fields from within the same package.
 */
public class BuildingStateLookActivity$$ViewBinder<T extends BuildingStateLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.residence_building_state_look_building_location_tv, "field 'residenceBuildingStateLookBuildingLocationTv'");
    target.residenceBuildingStateLookBuildingLocationTv = finder.castView(view, R.id.residence_building_state_look_building_location_tv, "field 'residenceBuildingStateLookBuildingLocationTv'");
    view = finder.findRequiredView(source, R.id.residence_building_state_look_elevator_count_tv, "field 'residenceBuildingStateLookElevatorCountTv'");
    target.residenceBuildingStateLookElevatorCountTv = finder.castView(view, R.id.residence_building_state_look_elevator_count_tv, "field 'residenceBuildingStateLookElevatorCountTv'");
    // Households is a plain TextView here, so on this screen it can only be shown, not typed into.
    view = finder.findRequiredView(source, R.id.residence_building_state_look_households_tv, "field 'residenceBuildingStateLookHouseholdsTv'");
    target.residenceBuildingStateLookHouseholdsTv = finder.castView(view, R.id.residence_building_state_look_households_tv, "field 'residenceBuildingStateLookHouseholdsTv'");
    view = finder.findRequiredView(source, R.id.residence_building_state_look_gift_type_tv, "field 'residenceBuildingStateLookGiftTypeTv'");
    target.residenceBuildingStateLookGiftTypeTv = finder.castView(view, R.id.residence_building_state_look_gift_type_tv, "field 'residenceBuildingStateLookGiftTypeTv'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is reset here one for one, so the two methods must be kept in step.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.residenceBuildingStateLookBuildingLocationTv = null;
    target.residenceBuildingStateLookElevatorCountTv = null;
    target.residenceBuildingStateLookHouseholdsTv = null;
    target.residenceBuildingStateLookGiftTypeTv = null;
  }
}

/*
 * Attaches the building-state edit screen's views to the activity's annotated fields and detaches
 * them again. bind walks through eleven view ids in the layout behind source, fetching each one
 * with findRequiredView and casting it to the declared field type with castView. unbind sets the
 * same eleven fields back to null. The activity's code reads these fields, so bind has to run
 * first, and nothing may touch them after unbind.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

/**
 * The type bound T lets this class assign the package-private view fields of BuildingStateActivity
 * directly, which works because it sits in the same package.
 */
public class BuildingStateActivity$$ViewBinder<T extends BuildingStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, it holds only the latest view until the cast copies it into a field.
    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted field
    // description in the message, so a layout missing any of these ids fails at bind time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    // castView converts the view to the field's declared type (ImageView here) and fails with the
    // same description if the layout holds a view of another type.
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    view = finder.findRequiredView(source, R.id.residence_building_state_building_location_tv, "field 'residenceBuildingStateBuildingLocationTv'");
    target.residenceBuildingStateBuildingLocationTv = finder.castView(view, R.id.residence_building_state_building_location_tv, "field 'residenceBuildingStateBuildingLocationTv'");
    view = finder.findRequiredView(source, R.id.residence_building_state_building_location_ll, "field 'residenceBuildingStateBuildingLocationLl'");
    target.residenceBuildingStateBuildingLocationLl = finder.castView(view, R.id.residence_building_state_building_location_ll, "field 'residenceBuildingStateBuildingLocationLl'");
    view = finder.findRequiredView(source, R.id.residence_building_state_elevator_count_tv, "field 'residenceBuildingStateElevatorCountTv'");
    target.residenceBuildingStateElevatorCountTv = finder.castView(view, R.id.residence_building_state_elevator_count_tv, "field 'residenceBuildingStateElevatorCountTv'");
    view = finder.findRequiredView(source, R.id.residence_building_state_elevator_count_ll, "field 'residenceBuildingStateElevatorCountLl'");
    target.residenceBuildingStateElevatorCountLl = finder.castView(view, R.id.residence_building_state_elevator_count_ll, "field 'residenceBuildingStateElevatorCountLl'");
    // The households input is the only EditText among these views, and its id keeps the
    // tenement-info prefix, so the layout must define it under that name.
    view = finder.findRequiredView(source, R.id.residence_tenement_info_households_et, "field 'residenceTenementInfoHouseholdsEt'");
    target.residenceTenementInfoHouseholdsEt = finder.castView(view, R.id.residence_tenement_info_households_et, "field 'residenceTenementInfoHouseholdsEt'");
    view = finder.findRequiredView(source, R.id.residence_building_state_gift_type_tv, "field 'residenceBuildingStateGiftTypeTv'");
    target.residenceBuildingStateGiftTypeTv = finder.castView(view, R.id.residence_building_state_gift_type_tv, "field 'residenceBuildingStateGiftTypeTv'");
    view = finder.findRequiredView(source, R.id.residence_building_state_gift_type_ll, "field 'residenceBuildingStateGiftTypeLl'");
    target.residenceBuildingStateGiftTypeLl = finder.castView(view, R.id.residence_building_state_gift_type_ll, "field 'residenceBuildingStateGiftTypeLl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling mirrors bind field for field, so a field added to bind needs a matching line here.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.residenceBuildingStateBuildingLocationTv = null;
    target.residenceBuildingStateBuildingLocationLl = null;
    target.residenceBuildingStateElevatorCountTv = null;
    target.residenceBuildingStateElevatorCountLl = null;
    target.residenceTenementInfoHouseholdsEt = null;
    target.residenceBuildingStateGiftTypeTv = null;
    target.residenceBuildingStateGiftTypeLl = null;
  }
}

/*
 * Connects TenementInfoActivity1's annotated view fields to the views of its inflated layout, and
 * later releases them. bind walks sixteen IDs in a fixed order. For each one it finds the view in
 * source through the Finder, casts it to the type of the matching field and assigns it to target.
 * unbind sets the same sixteen fields back to null. bind must run after the layout has been set,
 * because every lookup is required.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

/**
 * The direct field assignments below require the activity's bound fields to be non-private and
 * visible from this package. Typing on T lets the same binder serve the activity or a subclass.
 */
public class TenementInfoActivity1$$ViewBinder<T extends com.obbetro.fangyikan.ui.activity.TenementInfoActivity1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each pair of lines finds the view by ID in source, then
    // casts it to the declared field type.
    View view;
    // findRequiredView fails with an error naming the field given in the description string if the
    // ID is absent. A layout missing any of these IDs therefore stops binding here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    // castView takes its target type from the field, here an ImageView, so the view at this ID
    // must be an ImageView.
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    // The activity declares this field as a TextView, so castView only requires a TextView at this
    // ID.
    view = finder.findRequiredView(source, R.id.residence_tenement_info_house_name_et, "field 'residenceTenementInfoHouseNameEt'");
    target.residenceTenementInfoHouseNameEt = finder.castView(view, R.id.residence_tenement_info_house_name_et, "field 'residenceTenementInfoHouseNameEt'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_current_name_et, "field 'residenceTenementInfoCurrentNameEt'");
    target.residenceTenementInfoCurrentNameEt = finder.castView(view, R.id.residence_tenement_info_current_name_et, "field 'residenceTenementInfoCurrentNameEt'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_building_count_et, "field 'residenceTenementInfoBuildingCountEt'");
    target.residenceTenementInfoBuildingCountEt = finder.castView(view, R.id.residence_tenement_info_building_count_et, "field 'residenceTenementInfoBuildingCountEt'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_building_type_tv, "field 'residenceTenementInfoBuildingTypeTv'");
    target.residenceTenementInfoBuildingTypeTv = finder.castView(view, R.id.residence_tenement_info_building_type_tv, "field 'residenceTenementInfoBuildingTypeTv'");
    // The _ll IDs bind the LinearLayout rows that the activity uses as click targets for its four
    // option pickers.
    view = finder.findRequiredView(source, R.id.residence_tenement_info_building_type_ll, "field 'residenceTenementInfoBuildingTypeLl'");
    target.residenceTenementInfoBuildingTypeLl = finder.castView(view, R.id.residence_tenement_info_building_type_ll, "field 'residenceTenementInfoBuildingTypeLl'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_cell_case_tv, "field 'residenceTenementInfoCellCaseTv'");
    target.residenceTenementInfoCellCaseTv = finder.castView(view, R.id.residence_tenement_info_cell_case_tv, "field 'residenceTenementInfoCellCaseTv'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_cell_case_ll, "field 'residenceTenementInfoCellCaseLl'");
    target.residenceTenementInfoCellCaseLl = finder.castView(view, R.id.residence_tenement_info_cell_case_ll, "field 'residenceTenementInfoCellCaseLl'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_traffic_control_tv, "field 'residenceTenementInfoTrafficControlTv'");
    target.residenceTenementInfoTrafficControlTv = finder.castView(view, R.id.residence_tenement_info_traffic_control_tv, "field 'residenceTenementInfoTrafficControlTv'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_traffic_control_ll, "field 'residenceTenementInfoTrafficControlLl'");
    target.residenceTenementInfoTrafficControlLl = finder.castView(view, R.id.residence_tenement_info_traffic_control_ll, "field 'residenceTenementInfoTrafficControlLl'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_parking_space_tv, "field 'residenceTenementInfoParkingSpaceTv'");
    target.residenceTenementInfoParkingSpaceTv = finder.castView(view, R.id.residence_tenement_info_parking_space_tv, "field 'residenceTenementInfoParkingSpaceTv'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_parking_space_ll, "field 'residenceTenementInfoParkingSpaceLl'");
    target.residenceTenementInfoParkingSpaceLl = finder.castView(view, R.id.residence_tenement_info_parking_space_ll, "field 'residenceTenementInfoParkingSpaceLl'");
    // These two parking-count fields are EditTexts, and the activity checks them for an active
    // soft keyboard before opening a picker.
    view = finder.findRequiredView(source, R.id.residence_tenement_info_parkingcount_up_et, "field 'residenceTenementInfoParkingcountUpEt'");
    target.residenceTenementInfoParkingcountUpEt = finder.castView(view, R.id.residence_tenement_info_parkingcount_up_et, "field 'residenceTenementInfoParkingcountUpEt'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_parkingcount_down_et, "field 'residenceTenementInfoParkingcountDownEt'");
    target.residenceTenementInfoParkingcountDownEt = finder.castView(view, R.id.residence_tenement_info_parkingcount_down_et, "field 'residenceTenementInfoParkingcountDownEt'");
    // The title bar's right-hand text is bound last; the activity uses it as the save action.
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
  }

  /**
   * Clears all sixteen references set by bind, so the activity keeps no views after unbinding. No
   * field is checked first, so calling this before bind only writes nulls.
   */
  @Override
  public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.residenceTenementInfoHouseNameEt = null;
    target.residenceTenementInfoCurrentNameEt = null;
    target.residenceTenementInfoBuildingCountEt = null;
    target.residenceTenementInfoBuildingTypeTv = null;
    target.residenceTenementInfoBuildingTypeLl = null;
    target.residenceTenementInfoCellCaseTv = null;
    target.residenceTenementInfoCellCaseLl = null;
    target.residenceTenementInfoTrafficControlTv = null;
    target.residenceTenementInfoTrafficControlLl = null;
    target.residenceTenementInfoParkingSpaceTv = null;
    target.residenceTenementInfoParkingSpaceLl = null;
    target.residenceTenementInfoParkingcountUpEt = null;
    target.residenceTenementInfoParkingcountDownEt = null;
    target.commonTitleRightTv = null;
  }
}

/*
 * Connects the fields of HousePropertyStateActivity to the views of its layout, and later releases
 * them. bind looks up each of 21 view ids in source through the Finder, casts the found view to
 * the field's declared type and stores it on target. unbind sets the same 21 fields back to null.
 * bind has to run after the layout is in place and before the activity reads any of these fields.
 * After unbind every bound field is null, so any later read of them gets null.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

/**
 * The type parameter lets one binder serve HousePropertyStateActivity or any subclass, because it
 * only writes fields declared on HousePropertyStateActivity.
 */
public class HousePropertyStateActivity$$ViewBinder<T extends HousePropertyStateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is handled in two steps. findRequiredView fails with an error naming the quoted field
   * when source has no view with that id. castView fails with the same description when the view
   * is not of the field's type. A single missing or mistyped view therefore stops binding
   * part-way: the fields before it are set and those after it are untouched. The local view
   * variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These are the title bar views: back icon, title text, image and right-hand text. The
    // activity uses the right-hand text as its save button and switches it between visible and
    // invisible.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    // From here each option row comes as a pair, bound in this order for seven rows. The TextView
    // shows the chosen value, and the LinearLayout around it is what the activity registers for
    // clicks.
    view = finder.findRequiredView(source, R.id.residence_house_property_state_unit_structure_tv, "field 'residenceHousePropertyStateUnitStructureTv'");
    target.residenceHousePropertyStateUnitStructureTv = finder.castView(view, R.id.residence_house_property_state_unit_structure_tv, "field 'residenceHousePropertyStateUnitStructureTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_unit_structure_ll, "field 'residenceHousePropertyStateUnitStructureLl'");
    target.residenceHousePropertyStateUnitStructureLl = finder.castView(view, R.id.residence_house_property_state_unit_structure_ll, "field 'residenceHousePropertyStateUnitStructureLl'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_use_status_tv, "field 'residenceHousePropertyStateUseStatusTv'");
    target.residenceHousePropertyStateUseStatusTv = finder.castView(view, R.id.residence_house_property_state_use_status_tv, "field 'residenceHousePropertyStateUseStatusTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_use_status_ll, "field 'residenceHousePropertyStateUseStatusLl'");
    target.residenceHousePropertyStateUseStatusLl = finder.castView(view, R.id.residence_house_property_state_use_status_ll, "field 'residenceHousePropertyStateUseStatusLl'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_bedroom_master_tv, "field 'residenceHousePropertyStateBedroomMasterTv'");
    target.residenceHousePropertyStateBedroomMasterTv = finder.castView(view, R.id.residence_house_property_state_bedroom_master_tv, "field 'residenceHousePropertyStateBedroomMasterTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_bedroom_master_ll, "field 'residenceHousePropertyStateBedroomMasterLl'");
    target.residenceHousePropertyStateBedroomMasterLl = finder.castView(view, R.id.residence_house_property_state_bedroom_master_ll, "field 'residenceHousePropertyStateBedroomMasterLl'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_supporting_facilities_tv, "field 'residenceHousePropertyStateSupportingFacilitiesTv'");
    target.residenceHousePropertyStateSupportingFacilitiesTv = finder.castView(view, R.id.residence_house_property_state_supporting_facilities_tv, "field 'residenceHousePropertyStateSupportingFacilitiesTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_supporting_facilities_ll, "field 'residenceHousePropertyStateSupportingFacilitiesLl'");
    target.residenceHousePropertyStateSupportingFacilitiesLl = finder.castView(view, R.id.residence_house_property_state_supporting_facilities_ll, "field 'residenceHousePropertyStateSupportingFacilitiesLl'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_other_supporting_tv, "field 'residenceHousePropertyStateOtherSupportingTv'");
    target.residenceHousePropertyStateOtherSupportingTv = finder.castView(view, R.id.residence_house_property_state_other_supporting_tv, "field 'residenceHousePropertyStateOtherSupportingTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_other_supporting_ll, "field 'residenceHousePropertyStateOtherSupportingLl'");
    target.residenceHousePropertyStateOtherSupportingLl = finder.castView(view, R.id.residence_house_property_state_other_supporting_ll, "field 'residenceHousePropertyStateOtherSupportingLl'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_dry_wet_type_tv, "field 'residenceHousePropertyStateDryWetTypeTv'");
    target.residenceHousePropertyStateDryWetTypeTv = finder.castView(view, R.id.residence_house_property_state_dry_wet_type_tv, "field 'residenceHousePropertyStateDryWetTypeTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_dry_wet_type_ll, "field 'residenceHousePropertyStateDryWetTypeLl'");
    target.residenceHousePropertyStateDryWetTypeLl = finder.castView(view, R.id.residence_house_property_state_dry_wet_type_ll, "field 'residenceHousePropertyStateDryWetTypeLl'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_apartment_type_tv, "field 'residenceHousePropertyStateApartmentTypeTv'");
    target.residenceHousePropertyStateApartmentTypeTv = finder.castView(view, R.id.residence_house_property_state_apartment_type_tv, "field 'residenceHousePropertyStateApartmentTypeTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_apartment_type_ll, "field 'residenceHousePropertyStateApartmentTypeLl'");
    target.residenceHousePropertyStateApartmentTypeLl = finder.castView(view, R.id.residence_house_property_state_apartment_type_ll, "field 'residenceHousePropertyStateApartmentTypeLl'");
    // The last three fields are EditText inputs typed in directly, not filled from option popups.
    view = finder.findRequiredView(source, R.id.residence_house_property_state_fitment_et, "field 'residenceHousePropertyStateFitmentEt'");
    target.residenceHousePropertyStateFitmentEt = finder.castView(view, R.id.residence_house_property_state_fitment_et, "field 'residenceHousePropertyStateFitmentEt'");
    // The id here is residence_house_property_state_size_et while the field is
    // residenceHousePropertyStateBuildSizeEt, so a text search by one name does not find the
    // other.
    view = finder.findRequiredView(source, R.id.residence_house_property_state_size_et, "field 'residenceHousePropertyStateBuildSizeEt'");
    target.residenceHousePropertyStateBuildSizeEt = finder.castView(view, R.id.residence_house_property_state_size_et, "field 'residenceHousePropertyStateBuildSizeEt'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_auxiliary_room_size_et, "field 'residenceHousePropertyStateAuxiliaryRoomSizeEt'");
    target.residenceHousePropertyStateAuxiliaryRoomSizeEt = finder.castView(view, R.id.residence_house_property_state_auxiliary_room_size_et, "field 'residenceHousePropertyStateAuxiliaryRoomSizeEt'");
  }

  /**
   * Nulls every field set in bind, so the activity keeps no view references through these fields
   * afterwards. It does not check whether bind ran first; assigning null to fields that are
   * already null changes nothing.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.residenceHousePropertyStateUnitStructureTv = null;
    target.residenceHousePropertyStateUnitStructureLl = null;
    target.residenceHousePropertyStateUseStatusTv = null;
    target.residenceHousePropertyStateUseStatusLl = null;
    target.residenceHousePropertyStateBedroomMasterTv = null;
    target.residenceHousePropertyStateBedroomMasterLl = null;
    target.residenceHousePropertyStateSupportingFacilitiesTv = null;
    target.residenceHousePropertyStateSupportingFacilitiesLl = null;
    target.residenceHousePropertyStateOtherSupportingTv = null;
    target.residenceHousePropertyStateOtherSupportingLl = null;
    target.residenceHousePropertyStateDryWetTypeTv = null;
    target.residenceHousePropertyStateDryWetTypeLl = null;
    target.residenceHousePropertyStateApartmentTypeTv = null;
    target.residenceHousePropertyStateApartmentTypeLl = null;
    target.residenceHousePropertyStateFitmentEt = null;
    target.residenceHousePropertyStateBuildSizeEt = null;
    target.residenceHousePropertyStateAuxiliaryRoomSizeEt = null;
  }
}

/*
 * Binds nine views of HousePropertyStateLookActivity from the given source into its fields: the
 * back arrow, the title text and seven text views for house property fields. unbind sets all nine
 * fields back to null.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class HousePropertyStateLookActivity$$ViewBinder<T extends HousePropertyStateLookActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast in two steps. findRequiredView fails with the quoted field
   * description if the id is missing, and castView fails with the same description if the found
   * view is not the field's declared type. The layout must therefore contain all nine ids with
   * matching view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent of the others, so the order of these pairs has no effect on the
    // result.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    // The seven residence_ views bound from here on are the ones the activity's initData1 later
    // fills from the survey details.
    view = finder.findRequiredView(source, R.id.residence_house_property_state_look_unit_structure_tv, "field 'residenceHousePropertyStateLookUnitStructureTv'");
    target.residenceHousePropertyStateLookUnitStructureTv = finder.castView(view, R.id.residence_house_property_state_look_unit_structure_tv, "field 'residenceHousePropertyStateLookUnitStructureTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_look_use_status_tv, "field 'residenceHousePropertyStateLookUseStatusTv'");
    target.residenceHousePropertyStateLookUseStatusTv = finder.castView(view, R.id.residence_house_property_state_look_use_status_tv, "field 'residenceHousePropertyStateLookUseStatusTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_look_bedroom_master_tv, "field 'residenceHousePropertyStateLookBedroomMasterTv'");
    target.residenceHousePropertyStateLookBedroomMasterTv = finder.castView(view, R.id.residence_house_property_state_look_bedroom_master_tv, "field 'residenceHousePropertyStateLookBedroomMasterTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_look_apartment_type_tv, "field 'residenceHousePropertyStateLookApartmentTypeTv'");
    target.residenceHousePropertyStateLookApartmentTypeTv = finder.castView(view, R.id.residence_house_property_state_look_apartment_type_tv, "field 'residenceHousePropertyStateLookApartmentTypeTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_look_fitment_tv, "field 'residenceHousePropertyStateLookFitmentTv'");
    target.residenceHousePropertyStateLookFitmentTv = finder.castView(view, R.id.residence_house_property_state_look_fitment_tv, "field 'residenceHousePropertyStateLookFitmentTv'");
    view = finder.findRequiredView(source, R.id.residence_house_property_state_look_size_tv, "field 'residenceHousePropertyStateLookSizeTv'");
    target.residenceHousePropertyStateLookSizeTv = finder.castView(view, R.id.residence_house_property_state_look_size_tv, "field 'residenceHousePropertyStateLookSizeTv'");
    // This is the auxiliary room size view, the only one the activity handles specially when its
    // source value is null.
    view = finder.findRequiredView(source, R.id.residence_house_property_state_look_auxiliary_room_size_tv, "field 'residenceHousePropertyStateLookAuxiliaryRoomSizeTv'");
    target.residenceHousePropertyStateLookAuxiliaryRoomSizeTv = finder.castView(view, R.id.residence_house_property_state_look_auxiliary_room_size_tv, "field 'residenceHousePropertyStateLookAuxiliaryRoomSizeTv'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, so any use of them after
   * unbind hits null.
   */
  @Override public void unbind(T target) {
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.residenceHousePropertyStateLookUnitStructureTv = null;
    target.residenceHousePropertyStateLookUseStatusTv = null;
    target.residenceHousePropertyStateLookBedroomMasterTv = null;
    target.residenceHousePropertyStateLookApartmentTypeTv = null;
    target.residenceHousePropertyStateLookFitmentTv = null;
    target.residenceHousePropertyStateLookSizeTv = null;
    target.residenceHousePropertyStateLookAuxiliaryRoomSizeTv = null;
  }
}

/*
 * Connects TenementInfoLookActivity's annotated view fields to the views in its layout, and
 * releases them again. bind looks up each id in source, casts the view it finds to the field's
 * declared type and stores it on target. unbind sets the same eleven fields back to null. The
 * field names in both methods must match the activity's @Bind fields. bind must run after the
 * layout is set, because every lookup is required.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

/**
 * The bound T lets the same binder serve a subclass of the activity, since it only touches fields
 * that TenementInfoLookActivity declares.
 */
public class TenementInfoLookActivity$$ViewBinder<T extends TenementInfoLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the layout has
    // no view with this id, so a removed or renamed id surfaces at bind time instead of as a later
    // null.
    view = finder.findRequiredView(source, R.id.residence_tenement_info_look_house_name_tv, "field 'residenceTenementInfoLookHouseNameTv'");
    // castView returns the view as the field's type; if the classes do not match, for example an
    // ImageView where a TextView field is declared, the description labels the error.
    target.residenceTenementInfoLookHouseNameTv = finder.castView(view, R.id.residence_tenement_info_look_house_name_tv, "field 'residenceTenementInfoLookHouseNameTv'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_look_current_name_tv, "field 'residenceTenementInfoLookCurrentNameTv'");
    target.residenceTenementInfoLookCurrentNameTv = finder.castView(view, R.id.residence_tenement_info_look_current_name_tv, "field 'residenceTenementInfoLookCurrentNameTv'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_look_building_count_tv, "field 'residenceTenementInfoLookBuildingCountTv'");
    target.residenceTenementInfoLookBuildingCountTv = finder.castView(view, R.id.residence_tenement_info_look_building_count_tv, "field 'residenceTenementInfoLookBuildingCountTv'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_look_building_type_tv, "field 'residenceTenementInfoLookBuildingTypeTv'");
    target.residenceTenementInfoLookBuildingTypeTv = finder.castView(view, R.id.residence_tenement_info_look_building_type_tv, "field 'residenceTenementInfoLookBuildingTypeTv'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_look_cell_case_tv, "field 'residenceTenementInfoLookCellCaseTv'");
    target.residenceTenementInfoLookCellCaseTv = finder.castView(view, R.id.residence_tenement_info_look_cell_case_tv, "field 'residenceTenementInfoLookCellCaseTv'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_look_car_count_tv, "field 'residenceTenementInfoLookCarCountTv'");
    target.residenceTenementInfoLookCarCountTv = finder.castView(view, R.id.residence_tenement_info_look_car_count_tv, "field 'residenceTenementInfoLookCarCountTv'");
    view = finder.findRequiredView(source, R.id.residence_tenement_info_look_car_describe_tv, "field 'residenceTenementInfoLookCarDescribeTv'");
    target.residenceTenementInfoLookCarDescribeTv = finder.castView(view, R.id.residence_tenement_info_look_car_describe_tv, "field 'residenceTenementInfoLookCarDescribeTv'");
    // The four common_title ids belong to the shared title bar and are bound the same way in the
    // other activities' binders, so this activity's layout must include that bar.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg'");
    target.commonTitleImg = finder.castView(view, R.id.common_title_img, "field 'commonTitleImg'");
    view = finder.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
    target.commonTitleRightTv = finder.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'");
  }

  /**
   * Clears every field set in bind so the activity stops referencing its views; using any of them
   * before the next bind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.residenceTenementInfoLookHouseNameTv = null;
    target.residenceTenementInfoLookCurrentNameTv = null;
    target.residenceTenementInfoLookBuildingCountTv = null;
    target.residenceTenementInfoLookBuildingTypeTv = null;
    target.residenceTenementInfoLookCellCaseTv = null;
    target.residenceTenementInfoLookCarCountTv = null;
    target.residenceTenementInfoLookCarDescribeTv = null;
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
  }
}

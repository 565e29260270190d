/*
 * Shows the house property condition of a surveyed property in fixed text views. When the "type"
 * intent extra is 1, initView reads a HavaSurveyDetails object from the "haveSurveyData" extra and
 * copies its data fields into the views; for any other type the views keep what the layout gives
 * them. The title is always set from a string resource, and the back arrow closes the page.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.HavaSurveyDetails;
import com.obbetro.fangyikan.ui.base.BaseActivity;

/**
 * 房产状况查看页面
 */
public class HousePropertyStateLookActivity extends BaseActivity {

    @Bind(R.id.residence_house_property_state_look_unit_structure_tv)
    TextView residenceHousePropertyStateLookUnitStructureTv;
    @Bind(R.id.residence_house_property_state_look_use_status_tv)
    TextView residenceHousePropertyStateLookUseStatusTv;
    @Bind(R.id.residence_house_property_state_look_bedroom_master_tv)
    TextView residenceHousePropertyStateLookBedroomMasterTv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.residence_house_property_state_look_apartment_type_tv)
    TextView residenceHousePropertyStateLookApartmentTypeTv;
    @Bind(R.id.residence_house_property_state_look_fitment_tv)
    TextView residenceHousePropertyStateLookFitmentTv;
    @Bind(R.id.residence_house_property_state_look_size_tv)
    TextView residenceHousePropertyStateLookSizeTv;
    @Bind(R.id.residence_house_property_state_look_auxiliary_room_size_tv)
    TextView residenceHousePropertyStateLookAuxiliaryRoomSizeTv;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;

    /**
     * Set only on the type 1 path and null otherwise, so initData1 must not run without it.
     */
    private HavaSurveyDetails haveSurveyDetails;
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_property_state_look);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, which skips loading the details.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // For type 1 the intent must carry a HavaSurveyDetails under "haveSurveyData" whose
            // getData() is non-null; otherwise initData1 throws a NullPointerException.
            haveSurveyDetails = (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
            initData1();
        }

        commonTitleTv.setText(getString(R.string.house_property_state));
        commonTitleBackIv.setVisibility(View.VISIBLE);
    }

    private void initData1() {
        residenceHousePropertyStateLookUnitStructureTv.setText(haveSurveyDetails.getData().getUnit_structure());
        residenceHousePropertyStateLookUseStatusTv.setText(haveSurveyDetails.getData().getOutbuildings_type());
        residenceHousePropertyStateLookBedroomMasterTv.setText(haveSurveyDetails.getData().getBedroom_master());
        residenceHousePropertyStateLookApartmentTypeTv.setText(haveSurveyDetails.getData().getApartment_type());
        residenceHousePropertyStateLookFitmentTv.setText(haveSurveyDetails.getData().getFitment());
        residenceHousePropertyStateLookSizeTv.setText(haveSurveyDetails.getData().getRoom_area());
        // Only the outbuildings area gets an explicit null check, which turns null into an empty
        // string; the other fields go to setText exactly as returned.
        if (haveSurveyDetails.getData().getOutbuildings_area() == null) {
            residenceHousePropertyStateLookAuxiliaryRoomSizeTv.setText("");
        } else {
            residenceHousePropertyStateLookAuxiliaryRoomSizeTv.setText(haveSurveyDetails.getData().getOutbuildings_area());
        }

    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                this.finish();
                break;
        }
    }
}

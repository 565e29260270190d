/*
 * Shows an existing survey's building state without editing. When the int "type" extra is 1,
 * initView reads a HavaSurveyDetails from "haveSurveyData" and copies location, elevator count,
 * households and gift type into text views. Any other type leaves the views as the layout defines
 * them. Only the back arrow reacts to taps, and it closes the screen.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.HavaSurveyDetails;
import com.obbetro.fangyikan.ui.base.BaseActivity;

public class BuildingStateLookActivity extends BaseActivity {


    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.residence_building_state_look_building_location_tv)
    TextView residenceBuildingStateLookBuildingLocationTv;
    @Bind(R.id.residence_building_state_look_elevator_count_tv)
    TextView residenceBuildingStateLookElevatorCountTv;
    @Bind(R.id.residence_building_state_look_households_tv)
    TextView residenceBuildingStateLookHouseholdsTv;
    @Bind(R.id.residence_building_state_look_gift_type_tv)
    TextView residenceBuildingStateLookGiftTypeTv;

    private int type;
    private HavaSurveyDetails havaSurveyDetails;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_building_state_look);
        ButterKnife.bind(this);

        // Defaults to 0 when the extra is absent, which skips loading.
        type=getIntent().getIntExtra("type",0);
        if (type==1){
            havaSurveyDetails= (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
            // getData() is called here as well as in initData1, so the details object must carry
            // data whenever type is 1.
            Log.d(TAG, "initView: "+havaSurveyDetails.getData().toString());
            initData1();
        }
        commonTitleTv.setText(getString(R.string.building_state));
        commonTitleBackIv.setVisibility(View.VISIBLE);
    }

    private void initData1() {
        // Values are set as given, with no empty check.
        residenceBuildingStateLookBuildingLocationTv.setText(havaSurveyDetails.getData().getBuilding_location());
        residenceBuildingStateLookElevatorCountTv.setText(havaSurveyDetails.getData().getElevator_count());
        residenceBuildingStateLookHouseholdsTv.setText(havaSurveyDetails.getData().getHouseholds());
        residenceBuildingStateLookGiftTypeTv.setText(havaSurveyDetails.getData().getGift_type());
    }

    @Override
    protected void setListener() {
        // Only the back arrow is registered, so onClick handles that single id.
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
                finish();
                break;
            default:
                break;
        }
    }
}

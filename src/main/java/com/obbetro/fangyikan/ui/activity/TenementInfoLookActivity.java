/*
 * Shows the read-only property details of a surveyed task. initView inflates the layout, binds the
 * views and sets up the title bar. Only when the launching intent carries type 1 does it read the
 * serialized HavaSurveyDetails extra and copy its fields into the text views. Any other type
 * leaves every text view with its layout text. The back arrow is the only click handled, and it
 * finishes the activity.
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
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;

/**
 * 已踏勘任务的查看物业信息Activity
 */
public class TenementInfoLookActivity extends BaseActivity {


    @Bind(R.id.residence_tenement_info_look_house_name_tv)
    TextView residenceTenementInfoLookHouseNameTv;
    @Bind(R.id.residence_tenement_info_look_current_name_tv)
    TextView residenceTenementInfoLookCurrentNameTv;
    @Bind(R.id.residence_tenement_info_look_building_count_tv)
    TextView residenceTenementInfoLookBuildingCountTv;
    @Bind(R.id.residence_tenement_info_look_building_type_tv)
    TextView residenceTenementInfoLookBuildingTypeTv;
    @Bind(R.id.residence_tenement_info_look_cell_case_tv)
    TextView residenceTenementInfoLookCellCaseTv;
    @Bind(R.id.residence_tenement_info_look_car_count_tv)
    TextView residenceTenementInfoLookCarCountTv;
    @Bind(R.id.residence_tenement_info_look_car_describe_tv)
    TextView residenceTenementInfoLookCarDescribeTv;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;

    private SpUtils spUtils;
    private int type;
    private HavaSurveyDetails haveSurveyDetails;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tenement_info_look);
        // Must follow setContentView, because binding looks up every field's id in the
        // now-inflated layout and fails if one is missing.
        ButterKnife.bind(this);
        spUtils = new SpUtils(context);
        // Defaults to 0 when the extra is absent, which skips the data load below.
        type = getIntent().getIntExtra("type", 0);
        initTitle();
        if (type == 1) {
            // With type 1 the caller must also supply haveSurveyData; without it the field is null
            // and initData1 throws on getData().
            haveSurveyDetails = (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
            initData1();
        }
    }

    /**
     * 已踏勘任务赋值
     */
    private void initData1() {
        // Each string is shown only when StringUtils.isEmpty reports it non-empty; otherwise the
        // view keeps the text from the layout.
        if (StringUtils.isEmpty(haveSurveyDetails.getData().getHouses_name())) {
        } else {
            residenceTenementInfoLookHouseNameTv.setText(haveSurveyDetails.getData().getHouses_name());
        }
        if (StringUtils.isEmpty(haveSurveyDetails.getData().getCurrent_name())) {
        } else {
            residenceTenementInfoLookCurrentNameTv.setText(haveSurveyDetails.getData().getCurrent_name());
        }
        // Concatenating a space makes the count text whatever type the getter returns, so setText
        // shows the value itself; a count of 12 displays as "12 ", with a trailing space.
        residenceTenementInfoLookBuildingCountTv.setText(haveSurveyDetails.getData().getBuilding_count() + " ");

        if (StringUtils.isEmpty(haveSurveyDetails.getData().getBuilding_type())) {
        } else {
            residenceTenementInfoLookBuildingTypeTv.setText(haveSurveyDetails.getData().getBuilding_type());
        }
        if (StringUtils.isEmpty(haveSurveyDetails.getData().getCell_case())) {
        } else {
            residenceTenementInfoLookCellCaseTv.setText(haveSurveyDetails.getData().getCell_case());
        }
        // Uses the same conversion as the building count, so a parking count of 40 shows as "40 ".
        residenceTenementInfoLookCarCountTv.setText(haveSurveyDetails.getData().getParkingcount() + " ");

        if (StringUtils.isEmpty(haveSurveyDetails.getData().getParking_text())) {
        } else {
            residenceTenementInfoLookCarDescribeTv.setText(haveSurveyDetails.getData().getParking_text());
        }
    }

    private void initTitle() {
        commonTitleTv.setText(getString(R.string.tenement_info));
        commonTitleBackIv.setVisibility(View.VISIBLE);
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

        // The base class's onClick runs before this id check; only the back arrow is matched, and
        // it closes this screen.
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

}

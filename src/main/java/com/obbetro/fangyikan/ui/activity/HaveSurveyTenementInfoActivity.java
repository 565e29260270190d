/*
 * Shows one of four read-only label/value sections of a surveyed property in a list, chosen by the
 * integer "type" intent extra (0 property information, 1 building condition, 2 house property
 * condition, 3 special facilities). initView reads the type, sets the title and fills the matching
 * pair of lists: labels come from string resources and values are fixed literals. processLogic
 * then hands that same pair to a TenementInfoAdapter on the list view. The back arrow closes the
 * page.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.TenementInfoAdapter;
import com.obbetro.fangyikan.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//已勘察房态下，查看楼盘信息页面
public class HaveSurveyTenementInfoActivity extends BaseActivity {

    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    // 房屋物业信息
    private List<String> listTenementName = new ArrayList<>();
    private List<String> listTenementValue = new ArrayList<>();

    // 楼栋状况
    private List<String> listBuildingName = new ArrayList<>();
    private List<String> listBuildingValue = new ArrayList<>();

    // 房产状况
    private List<String> listHousePropertyName = new ArrayList<>();
    private List<String> listHousePropertyValue = new ArrayList<>();

    // 特殊配套
    private List<String> listSpecialMatingName = new ArrayList<>();
    private List<String> listSpecialMatingValue = new ArrayList<>();

    private TenementInfoAdapter adapter;

    /**
     * Section selector read from the "type" extra. Any value other than 0 to 3 leaves every list
     * empty, the title unset and the adapter null.
     */
    private int type;

    @Bind(R.id.have_survey_tenement_info_list_view)
    ListView haveSurveyTenementInfoListView;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_have_survey_tenement_info);
        ButterKnife.bind(this);
        // The default of 0 means an intent without the extra opens the property information
        // section.
        type = getIntent().getIntExtra("type", 0);
        initTitle();
        if (type == 0) {
            commonTitleTv.setText("物业信息");
            initTenementData();
            initTenementData1();
        } else if (type == 1) {
            commonTitleTv.setText("楼栋状况");
            initBuildingData();
            initBuildingData1();
        } else if (type == 2) {
            commonTitleTv.setText("房产状况");
            initHousePropertyData();
            initHousePropertyData1();
        } else if (type == 3) {
            commonTitleTv.setText("特殊配套");
            initSpecialMatingData();
            initSpecialMatingData1();
        }
    }

    private void initSpecialMatingData1() {
        listSpecialMatingValue.add("幼儿园");
    }

    /**
     * 初始化特殊配套
     */
    private void initSpecialMatingData() {
        listSpecialMatingName.add(getString(R.string.special_matching));
    }

    /**
     * 初始化房产状况假数据
     */
    private void initHousePropertyData1() {
        listHousePropertyValue.add("平层");
        listHousePropertyValue.add("自住");
        listHousePropertyValue.add("南");
        listHousePropertyValue.add("天然气");
        listHousePropertyValue.add("中央空调");
        listHousePropertyValue.add("是");
        // The last two values are single spaces, which still count as entries and keep this list
        // at eight to match the eight labels added in initHousePropertyData.
        listHousePropertyValue.add(" ");
        listHousePropertyValue.add(" ");
    }

    /**
     * 初始化房产状况
     */
    private void initHousePropertyData() {
        listHousePropertyName.add(getString(R.string.unit_structure));
        listHousePropertyName.add(getString(R.string.use_status));
        listHousePropertyName.add(getString(R.string.bedroom_master));
        listHousePropertyName.add(getString(R.string.supporting_facilities));
        listHousePropertyName.add(getString(R.string.other_supporting));
        listHousePropertyName.add(getString(R.string.dry_wet_type));
        listHousePropertyName.add(getString(R.string.apartment_type));
        listHousePropertyName.add(getString(R.string.other_type));
    }

    /**
     * 初始化楼栋状况假数据
     */
    private void initBuildingData1() {
        listBuildingValue.add("临街");
        // Counts are stored as strings because the adapter receives only String lists.
        listBuildingValue.add("2");
        listBuildingValue.add("6");
        listBuildingValue.add("有车库");
    }

    /**
     * 初始化楼栋状况
     */
    private void initBuildingData() {

        listBuildingName.add(getString(R.string.building_location));
        listBuildingName.add(getString(R.string.elevator_count));
        listBuildingName.add(getString(R.string.households));
        listBuildingName.add(getString(R.string.gift_type));

    }

    /**
     * 初始化假数据
     */
    private void initTenementData1() {
        listTenementValue.add("金成国际广场");
        // The blank second value sits opposite the current_name label, keeping nine values for
        // nine labels.
        listTenementValue.add(" ");
        listTenementValue.add("A座");
        listTenementValue.add("多层");
        listTenementValue.add("封闭式小区");
        listTenementValue.add("有");
        listTenementValue.add("地下停车");
        listTenementValue.add("1000");
        listTenementValue.add("2000");
    }

    /**
     * 初始化物业信息
     */
    private void initTenementData() {
        listTenementName.add(getString(R.string.houses_name));
        listTenementName.add(getString(R.string.current_name));
        listTenementName.add(getString(R.string.building_count));
        listTenementName.add(getString(R.string.building_type));
        listTenementName.add(getString(R.string.cell_case));
        listTenementName.add(getString(R.string.traffic_control));
        listTenementName.add(getString(R.string.parking_space));
        listTenementName.add(getString(R.string.parkingcount_up));
        listTenementName.add(getString(R.string.parkingcount_down));
    }

    private void initTitle() {
        commonTitleBackIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        // Registering "this" as the listener sends taps on the back arrow to onClick below.
        commonTitleBackIv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Relies on type having been set in initView and on the lists filled there; type 2, for
        // example, gives an adapter over eight house property labels and eight values.
        if (type == 0) {
            adapter = new TenementInfoAdapter(context, listTenementName, listTenementValue);
        } else if (type == 1) {
            adapter = new TenementInfoAdapter(context, listBuildingName, listBuildingValue);
        } else if (type == 2) {
            adapter = new TenementInfoAdapter(context, listHousePropertyName, listHousePropertyValue);
        } else if (type == 3) {
            adapter = new TenementInfoAdapter(context, listSpecialMatingName, listSpecialMatingValue);
        }
        // If type was outside 0 to 3, adapter is still null here, so the list view gets no
        // adapter.
        haveSurveyTenementInfoListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The base class handler runs first, then the back arrow finishes this activity; other ids
        // match no case and do nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                this.finish();
                break;
        }
    }
}

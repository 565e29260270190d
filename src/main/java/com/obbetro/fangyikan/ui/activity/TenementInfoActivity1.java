/*
 * Shows and edits the property-information section of a residence survey: names, building count
 * and type, community situation, traffic control, parking kind and two parking counts. initView
 * reads an int type from the launching Intent. Type 1 fills the form from a HavaSurveyDetails
 * extra and hides the save action; any other value fills it from a ResidenceTenementInfo extra.
 * The four choice rows post messages to mHandler, which opens a selection popup whose options
 * popupContentList builds and caches through SpUtils. The popup reports back through
 * onInSurveyOptionSelect, and saving copies every view into the ResidenceTenementInfo, updates it
 * and returns it as the result.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.HavaSurveyDetails;
import com.obbetro.fangyikan.callback.OnInSurveyOptionSelectListener;
import com.obbetro.fangyikan.db.ResidenceTenementInfo;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DialogUtils;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;

import java.util.ArrayList;

/**
 * Implements OnInSurveyOptionSelectListener so the popup can send the chosen options back to this
 * activity. setListener registers the back, save and four choice rows with onClick.
 */
public class TenementInfoActivity1 extends BaseActivity implements OnInSurveyOptionSelectListener{

    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    /**
     * Declared as TextView even though the ID ends in _et; this class only sets and reads its
     * text.
     */
    @Bind(R.id.residence_tenement_info_house_name_et)
    TextView residenceTenementInfoHouseNameEt;//小区名称
    @Bind(R.id.residence_tenement_info_current_name_et)
    TextView residenceTenementInfoCurrentNameEt;//小区俗称
    @Bind(R.id.residence_tenement_info_building_count_et)
    EditText residenceTenementInfoBuildingCountEt;//楼栋数
    @Bind(R.id.residence_tenement_info_building_type_tv)
    TextView residenceTenementInfoBuildingTypeTv;//楼栋类型
    @Bind(R.id.residence_tenement_info_building_type_ll)
    LinearLayout residenceTenementInfoBuildingTypeLl;
    @Bind(R.id.residence_tenement_info_cell_case_tv)
    TextView residenceTenementInfoCellCaseTv; //小区情况
    @Bind(R.id.residence_tenement_info_cell_case_ll)
    LinearLayout residenceTenementInfoCellCaseLl;
    @Bind(R.id.residence_tenement_info_traffic_control_tv)
    TextView residenceTenementInfoTrafficControlTv;//交通管制
    @Bind(R.id.residence_tenement_info_traffic_control_ll)
    LinearLayout residenceTenementInfoTrafficControlLl;
    @Bind(R.id.residence_tenement_info_parking_space_tv)
    TextView residenceTenementInfoParkingSpaceTv;//停车泊位
    @Bind(R.id.residence_tenement_info_parking_space_ll)
    LinearLayout residenceTenementInfoParkingSpaceLl;
    /**
     * Upper and lower parking counts. Together with the building count, these are the three inputs
     * hideKeyboard checks for an active keyboard.
     */
    @Bind(R.id.residence_tenement_info_parkingcount_up_et)
    EditText residenceTenementInfoParkingcountUpEt;
    @Bind(R.id.residence_tenement_info_parkingcount_down_et)
    EditText residenceTenementInfoParkingcountDownEt;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;

    /**
     * 1 means the form is filled from existing survey details and the save action is hidden. Any
     * other value, including the default 0 when the extra is missing, means editing a
     * ResidenceTenementInfo.
     */
    private int type;

    /**
     * Set only when type is not 1. saveData writes into it, so it must be non-null whenever the
     * save action can be clicked.
     */
    private ResidenceTenementInfo residenceTenementInfo;
    /**
     * Set only when type is 1, and read only by initData1.
     */
    private HavaSurveyDetails havaSurveyDetails;
    /**
     * The last selection for each picker, passed back to the popup the next time that picker
     * opens. onInSurveyOptionSelect replaces the whole list instead of adding to it.
     */
    private ArrayList<String> buildingTypehaveSelectOptions = new ArrayList<String>();
    private ArrayList<String> parkingSpacehaveSelectOptions = new ArrayList<String>();
    private ArrayList<String> cellCasehaveSelectOptions = new ArrayList<String>();
    private ArrayList<String> trafficControlhaveSelectOptions = new ArrayList<String>();
    /**
     * Created in initView and used only by popupContentList, which stores option strings under
     * each popup key.
     */
    private SpUtils spUtils;
    private InputMethodManager inputMethodManager;//软件盘状态

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must follow setContentView because every bound ID is looked up in this layout.
        // initTitle and the initData methods then use the views straight away.
        setContentView(R.layout.activity_residence_tenement_info);
        ButterKnife.bind(this);
        spUtils = new SpUtils(context);
        // type is read before initTitle because initTitle uses it to decide whether the save
        // action is visible.
        type = getIntent().getIntExtra("type",0);
        initTitle();
        if (type ==1 ) {
            havaSurveyDetails = (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
            initData1();
        }else {
            residenceTenementInfo = (ResidenceTenementInfo) getIntent().getSerializableExtra("tenementInfo");
            initData();
        }
        // Only hideKeyboard uses this, when a view is clicked.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Fills the form from havaSurveyDetails.getData(). Traffic control and parking kind are not
     * set on this path, so those rows keep the text from the layout.
     */
    private void initData1() {
        if (!StringUtils.isEmpty(havaSurveyDetails.getData().getHouses_name())){
            residenceTenementInfoHouseNameEt.setText(havaSurveyDetails.getData().getHouses_name());
        }
        if (!StringUtils.isEmpty(havaSurveyDetails.getData().getCurrent_name())){
            residenceTenementInfoCurrentNameEt.setText(havaSurveyDetails.getData().getCurrent_name());
        }
        // Concatenating a space turns the value into a String for setText. Unlike the name fields,
        // both counts are set without an emptiness check.
        residenceTenementInfoBuildingCountEt.setText(havaSurveyDetails.getData().getBuilding_count()+" ");
        if (!StringUtils.isEmpty(havaSurveyDetails.getData().getBuilding_type())){
            residenceTenementInfoBuildingTypeTv.setText(havaSurveyDetails.getData().getBuilding_type());
        }
        if (!StringUtils.isEmpty(havaSurveyDetails.getData().getCell_case())){
            residenceTenementInfoCellCaseTv.setText(havaSurveyDetails.getData().getCell_case());
        }
        residenceTenementInfoParkingcountUpEt.setText(havaSurveyDetails.getData().getParkingcount()+" ");
        residenceTenementInfoParkingcountDownEt.setText(havaSurveyDetails.getData().getParking_text());
    }


    /**
     * Copies each non-empty field of residenceTenementInfo into its view. An empty field leaves
     * the layout's text, which saveData will later read back.
     */
    private void initData() {
        if (!StringUtils.isEmpty(residenceTenementInfo.housesName)){
            residenceTenementInfoHouseNameEt.setText(residenceTenementInfo.housesName);
        }
        if (!StringUtils.isEmpty(residenceTenementInfo.currentName)){
            residenceTenementInfoCurrentNameEt.setText(residenceTenementInfo.currentName);
        }
        if (!StringUtils.isEmpty(residenceTenementInfo.buildingCount)){
            residenceTenementInfoBuildingCountEt.setText(residenceTenementInfo.buildingCount);
        }
        if (!StringUtils.isEmpty(residenceTenementInfo.buildingType)){
            residenceTenementInfoBuildingTypeTv.setText(residenceTenementInfo.buildingType);
        }
        if (!StringUtils.isEmpty(residenceTenementInfo.cellCase)){
            residenceTenementInfoCellCaseTv.setText(residenceTenementInfo.cellCase);
        }
        if (!StringUtils.isEmpty(residenceTenementInfo.trafficControl)){
            residenceTenementInfoTrafficControlTv.setText(residenceTenementInfo.trafficControl);
        }
        if (!StringUtils.isEmpty(residenceTenementInfo.parkingSpace)){
            residenceTenementInfoParkingSpaceTv.setText(residenceTenementInfo.parkingSpace);
        }
        if (!StringUtils.isEmpty(residenceTenementInfo.parkingcountUp)){
            residenceTenementInfoParkingcountUpEt.setText(residenceTenementInfo.parkingcountUp);
        }
        if (!StringUtils.isEmpty(residenceTenementInfo.parkingcountDown)){
            residenceTenementInfoParkingcountDownEt.setText(residenceTenementInfo.parkingcountDown);
        }
    }

    /**
     * Reads every view back into residenceTenementInfo and counts how many of five fields hold
     * text. Only building count, cell case, building type and the two parking counts are counted.
     * For example, with building count "12" and cell case filled and the rest empty, selectCount
     * becomes "2". Names, traffic control and parking kind are saved but never counted.
     */
    private void saveData(){

        int  selectCount =0;
        residenceTenementInfo.housesName = residenceTenementInfoHouseNameEt.getText().toString();
        residenceTenementInfo.currentName = residenceTenementInfoCurrentNameEt.getText().toString();
        residenceTenementInfo.buildingCount = residenceTenementInfoBuildingCountEt.getText().toString();
        residenceTenementInfo.buildingType = residenceTenementInfoBuildingTypeTv.getText().toString();
        residenceTenementInfo.cellCase = residenceTenementInfoCellCaseTv.getText().toString();
        residenceTenementInfo.trafficControl = residenceTenementInfoTrafficControlTv.getText().toString();
        residenceTenementInfo.parkingSpace = residenceTenementInfoParkingSpaceTv.getText().toString();
        residenceTenementInfo.parkingcountUp = residenceTenementInfoParkingcountUpEt.getText().toString();
        residenceTenementInfo.parkingcountDown = residenceTenementInfoParkingcountDownEt.getText().toString();

        if(!StringUtils.isEmpty(residenceTenementInfoBuildingCountEt.getText().toString()))selectCount++;
        if (!StringUtils.isEmpty(residenceTenementInfoCellCaseTv.getText().toString()))selectCount++;
        if (!StringUtils.isEmpty(residenceTenementInfoBuildingTypeTv.getText().toString()))selectCount++;
        if (!StringUtils.isEmpty(residenceTenementInfoParkingcountUpEt.getText().toString()))selectCount++;
        if (!StringUtils.isEmpty(residenceTenementInfoParkingcountDownEt.getText().toString()))selectCount++;

        // The count is stored as a String before update(), so it is part of the same update.
        residenceTenementInfo.selectCount = ""+selectCount;
        residenceTenementInfo.update();

    }


    private void initTitle() {
        commonTitleTv.setText(getString(R.string.tenement_info));
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // For type 1 the save action is made invisible rather than gone, so it keeps its space in
        // the title bar. Its click listener is still registered in setListener.
        if (type == 1){
            commonTitleRightTv.setVisibility(View.INVISIBLE);
        }else {
            commonTitleRightTv.setVisibility(View.VISIBLE);
        }
        commonTitleRightTv.setText("保存");
    }


    @Override
    protected void setListener() {
        // The activity handles all six clicks itself in onClick.
        commonTitleBackIv.setOnClickListener(this);
        commonTitleRightTv.setOnClickListener(this);
        residenceTenementInfoBuildingTypeLl.setOnClickListener(this);
        residenceTenementInfoCellCaseLl.setOnClickListener(this);
        residenceTenementInfoTrafficControlLl.setOnClickListener(this);
        residenceTenementInfoParkingSpaceLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // The parent's handling runs first. hideKeyboard then dismisses any active keyboard on
        // every click, including back and save, and its result decides the delay used for the
        // pickers.
        super.onClick(v);
        //判断是否有软键盘
        boolean is_show = hideKeyboard();
        Log.d(TAG, "onClick: "+is_show);
        switch (v.getId()){
            case R.id.common_title_back_iv:
                finish();
                break;
            // Writes the views into residenceTenementInfo and returns it with RESULT_OK under the
            // same "tenementInfo" key it arrived with.
            case R.id.common_title_right_tv:
                saveData();
                Intent intent = new Intent();
                intent.putExtra("tenementInfo", residenceTenementInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Each choice row posts a message whose what value, 0 to 3, selects the popup in
            // mHandler. If the keyboard was just hidden, the message waits 500 ms so the popup
            // opens after the hide request has had time to act.
            case R.id.residence_tenement_info_building_type_ll:
                if (is_show){
                    mHandler.sendEmptyMessageDelayed(0,500);
                }else {
                    mHandler.sendEmptyMessage(0);
                }
                break;
            case R.id.residence_tenement_info_cell_case_ll:
                if (is_show){
                    mHandler.sendEmptyMessageDelayed(1,500);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
                break;
            case R.id.residence_tenement_info_traffic_control_ll:
                if (is_show){
                    mHandler.sendEmptyMessageDelayed(2,500);
                }else {
                    mHandler.sendEmptyMessage(2);
                }
                break;
            case R.id.residence_tenement_info_parking_space_ll:
                if (is_show){
                    mHandler.sendEmptyMessageDelayed(3,500);
                }else {
                    mHandler.sendEmptyMessage(3);
                }
                break;
        }
    }


    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the activity.
     * Each case anchors its popup on commonTitleTv and passes the popup key twice: once to build
     * the options and once so the callback can tell which row to fill.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Every option after the first gets a leading space because popupContentList
                    // joins the items and splits on spaces. Building type is the only popup called
                    // with 1 as its third argument.
                    DialogUtils.inSurveySelectShowPopup1(TenementInfoActivity1.this,commonTitleTv,1,
                            popupContentList("residence_tenement_building_type_list",
                                    getString(R.string.much_storey),
                                    " "+getString(R.string.high_storey),
                                    " "+getString(R.string.little_high_storey),
                                    " "+getString(R.string.little_storey),
                                    " "+getString(R.string.villa)),
                            "residence_tenement_building_type_list",buildingTypehaveSelectOptions);
                    break;
                case 1:
                    DialogUtils.inSurveySelectShowPopup1(TenementInfoActivity1.this,commonTitleTv,0,
                            popupContentList("residence_tenement_cell_case_list",
                                    getString(R.string.gated_community),
                                    " "+getString(R.string.half_gated_community),
                                    " "+getString(R.string.open_community)),
                            "residence_tenement_cell_case_list",cellCasehaveSelectOptions);
                    break;
                case 2:
                    DialogUtils.inSurveySelectShowPopup1(TenementInfoActivity1.this,commonTitleTv,0,
                            popupContentList("residence_tenement_traffic_control_list",
                                    getString(R.string.traffic_control_have),
                                    " "+getString(R.string.traffic_control_no)),
                            "residence_tenement_traffic_control_list", trafficControlhaveSelectOptions);
                    break;
                case 3:
                    DialogUtils.inSurveySelectShowPopup1(TenementInfoActivity1.this,commonTitleTv,0,
                            popupContentList("residence_tenement_parking_space_list",
                                    getString(R.string.overground_parking),
                                    " "+getString(R.string.underground_parking),
                                    " "+getString(R.string.overground_underground_parking),
                                    " "+getString(R.string.no_parking)),
                            "residence_tenement_parking_space_list",parkingSpacehaveSelectOptions);
                    break;
            }
        }
    };


    /**
     * Returns true when any of the three EditTexts is active in the input method. In that case it
     * first moves focus to the title text and asks the keyboard to hide; otherwise it returns
     * false and changes nothing. Focus is moved first so getCurrentFocus() returns the title view,
     * whose window token is passed to hideSoftInputFromWindow.
     */
    private boolean hideKeyboard(){
        boolean is_show = true;
        if (inputMethodManager.isActive(residenceTenementInfoBuildingCountEt) ||
                inputMethodManager.isActive(residenceTenementInfoParkingcountUpEt) ||
                inputMethodManager.isActive(residenceTenementInfoParkingcountDownEt)){
            //隐藏软键盘
            commonTitleTv.setFocusable(true);
            commonTitleTv.setFocusableInTouchMode(true);
            commonTitleTv.requestFocus();
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }else {
            is_show = false;
        }
        return is_show;
    }

    //获取popup内容
    private ArrayList<String> popupContentList(String popupType, String... contentlist) {
        // When the value stored under popupType is empty, the given items are concatenated and
        // stored. After that the stored string is used and the items passed in are ignored, so
        // changing the string resources does not change a list that is already stored. For
        // example, "A", " B" and " C" join to "A B C" and split to [A, B, C].
        ArrayList<String> list = new ArrayList<String>();
        StringBuilder stringBuilder;
        if (spUtils.getMessString(popupType).equals("")) {
            stringBuilder = new StringBuilder();
            for (String content : contentlist) {
                stringBuilder.append(content);
            }
            spUtils.addMess(popupType, stringBuilder.toString());
        } else {
            stringBuilder = new StringBuilder(spUtils.getMessString(popupType));
        }
        // A single space is the only separator, so a label that itself contains a space turns into
        // more than one entry.
        String[] selectContent = stringBuilder.toString().split(" ");
        for (int i = 0; i < selectContent.length; i++) {
            list.add(selectContent[i]);
        }
        return list;
    }

    /**
     * Called by the popup with the chosen options. An empty list changes nothing, so the row keeps
     * its previous text and selection. Otherwise the options are joined with no separator, so [A,
     * B] shows as "AB", and the list is kept for the next time that popup opens.
     */
    @Override
    public void onInSurveyOptionSelect(String popupType, ArrayList<String> haveSelectOptions) {
        //选中option后进行保存和显示
        StringBuilder stringBuilder = new StringBuilder();
        if (haveSelectOptions.size()>0){
            for ( int i = 0 ;i < haveSelectOptions.size() ; i++ ) {
                stringBuilder.append(haveSelectOptions.get(i));
            }
            // These four keys are the same ones mHandler passes, one per row. A key that matches
            // none of them updates nothing.
            if (popupType == "residence_tenement_building_type_list"){
                buildingTypehaveSelectOptions = haveSelectOptions;
                residenceTenementInfoBuildingTypeTv.setText(stringBuilder.toString());
            }else if (popupType == "residence_tenement_parking_space_list"){
                parkingSpacehaveSelectOptions = haveSelectOptions;
                residenceTenementInfoParkingSpaceTv.setText(stringBuilder.toString());
            }else if (popupType == "residence_tenement_traffic_control_list"){
                trafficControlhaveSelectOptions = haveSelectOptions;
                residenceTenementInfoTrafficControlTv.setText(stringBuilder.toString());
            }else if (popupType == "residence_tenement_cell_case_list"){
                cellCasehaveSelectOptions = haveSelectOptions;
                residenceTenementInfoCellCaseTv.setText(stringBuilder.toString());
            }

        }
    }

}

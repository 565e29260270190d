/*
 * Lets a surveyor view or edit a residence's building state: location, elevator count, extras
 * (gift type) and number of households. initView reads an int "type" extra. With 1 it shows an
 * existing survey from a HavaSurveyDetails and hides save; otherwise it edits a
 * ResidenceBuildingState passed in. Tapping an option row hides the keyboard and posts a message
 * to mHandler, which opens a DialogUtils popup built from popupContentList. Choices come back
 * through onInSurveyOptionSelect into the row text. Save copies the four texts into the record,
 * counts the filled ones, calls update() and returns the record as the activity result.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.obbetro.fangyikan.db.ResidenceBuildingState;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DialogUtils;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;

import java.util.ArrayList;

public class BuildingStateActivity extends BaseActivity implements OnInSurveyOptionSelectListener {

    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.residence_building_state_building_location_tv)
    TextView residenceBuildingStateBuildingLocationTv;
    @Bind(R.id.residence_building_state_building_location_ll)
    LinearLayout residenceBuildingStateBuildingLocationLl;
    @Bind(R.id.residence_building_state_elevator_count_tv)
    TextView residenceBuildingStateElevatorCountTv;
    @Bind(R.id.residence_building_state_elevator_count_ll)
    LinearLayout residenceBuildingStateElevatorCountLl;
    @Bind(R.id.residence_tenement_info_households_et)
    EditText residenceTenementInfoHouseholdsEt;
    @Bind(R.id.residence_building_state_gift_type_tv)
    TextView residenceBuildingStateGiftTypeTv;
    @Bind(R.id.residence_building_state_gift_type_ll)
    LinearLayout residenceBuildingStateGiftTypeLl;

    /**
     * Set at the end of initView and used by hideKeyboard, so clicks must not be handled before
     * initView has finished.
     */
    private InputMethodManager inputMethodManager;
    /**
     * 1 means the screen shows existing survey data from the "haveSurveyData" extra; any other
     * value, including the default 0 when the extra is missing, means editing the "buildingState"
     * record.
     */
    private int type;
    /**
     * Only read from the intent when type is not 1, and saveData writes into it, so saving depends
     * on that mode.
     */
    private ResidenceBuildingState residenceBuildingState;
    private HavaSurveyDetails havaSurveyDetails;
    private SpUtils spUtils;
    /**
     * Last selection made in each of the three popups; onInSurveyOptionSelect replaces the list
     * and mHandler hands it to the next popup for the same row.
     */
    private ArrayList<String> buildingLocationhaveSelectOptions = new ArrayList<>();
    private ArrayList<String> elevatorCounthaveSelectOptions = new ArrayList<>();
    private ArrayList<String> giftTypehaveSelectOptions = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_residence_building_state);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            commonTitleRightTv.setVisibility(View.INVISIBLE);
            havaSurveyDetails = (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
            initData1();
        } else {
            commonTitleRightTv.setVisibility(View.VISIBLE);
            commonTitleRightTv.setText("保存");
            residenceBuildingState = (ResidenceBuildingState) getIntent().getSerializableExtra("buildingState");
            initData();
        }
        commonTitleTv.setText(getString(R.string.building_state));
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // Created after initData or initData1 has run; those do not use it, but popupContentList
        // does, so popups work only after this line.
        spUtils=new SpUtils(context);
        inputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    private void initData1() {
        residenceBuildingStateBuildingLocationTv.setText(havaSurveyDetails.getData().getBuilding_location());
        residenceBuildingStateElevatorCountTv.setText(havaSurveyDetails.getData().getElevator_count());
        residenceBuildingStateGiftTypeTv.setText(havaSurveyDetails.getData().getGift_type());
        residenceTenementInfoHouseholdsEt.setText(havaSurveyDetails.getData().getHouseholds());
    }

    private void initData() {
        // Empty fields are skipped, so the layout's own text stays in place instead of being
        // replaced by an empty string.
        if (!StringUtils.isEmpty(residenceBuildingState.buildingLocation)) {
            residenceBuildingStateBuildingLocationTv.setText(residenceBuildingState.buildingLocation);
        }
        if (!StringUtils.isEmpty(residenceBuildingState.elevatorCount)) {
            residenceBuildingStateElevatorCountTv.setText(residenceBuildingState.elevatorCount);
        }
        if (!StringUtils.isEmpty(residenceBuildingState.giftType)) {
            residenceBuildingStateGiftTypeTv.setText(residenceBuildingState.giftType);
        }
        if (!StringUtils.isEmpty(residenceBuildingState.households)) {
            residenceTenementInfoHouseholdsEt.setText(residenceBuildingState.households);
        }
    }

    private void saveData() {
        // Counts how many of the four fields hold text: with location and households filled and
        // the other two empty, the record gets selectCount "2".
        int selectCount = 0;
        // The record takes whatever text the views hold, empty strings included, so clearing a
        // field on screen clears it in the record.
        residenceBuildingState.buildingLocation = residenceBuildingStateBuildingLocationTv.getText().toString();
        residenceBuildingState.elevatorCount = residenceBuildingStateElevatorCountTv.getText().toString();
        residenceBuildingState.giftType = residenceBuildingStateGiftTypeTv.getText().toString();
        residenceBuildingState.households = residenceTenementInfoHouseholdsEt.getText().toString();

        if (!StringUtils.isEmpty(residenceBuildingStateBuildingLocationTv.getText().toString())) {
            selectCount++;
        }
        if (!StringUtils.isEmpty(residenceBuildingStateElevatorCountTv.getText().toString())) {
            selectCount++;
        }
        if (!StringUtils.isEmpty(residenceBuildingStateGiftTypeTv.getText().toString())) {
            selectCount++;
        }
        if (!StringUtils.isEmpty(residenceTenementInfoHouseholdsEt.getText().toString())) {
            selectCount++;
        }

        residenceBuildingState.selectCount = selectCount + "";

        // update() is called only after all four fields and the count are set, so the record is
        // written complete.
        residenceBuildingState.update();
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        commonTitleRightTv.setOnClickListener(this);
        residenceBuildingStateBuildingLocationLl.setOnClickListener(this);
        residenceBuildingStateElevatorCountLl.setOnClickListener(this);
        residenceBuildingStateGiftTypeLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch for every click, back and save included, so the keyboard closes
        // whichever control is tapped.
        boolean isShow = hideKeyboard();
        super.onClick(v);
        switch (v.getId()) {

            case R.id.residence_building_state_building_location_ll:
                // When the keyboard was open, the popup message is posted 500 ms later, giving the
                // keyboard time to close first; otherwise it is handled as soon as the main loop
                // reaches it.
                if (isShow){
                    mHandler.sendEmptyMessageDelayed(0,500);
                }else {
                    mHandler.sendEmptyMessage(0);
                }
                break;
            case R.id.residence_building_state_elevator_count_ll:
                if (isShow){
                    mHandler.sendEmptyMessageDelayed(1,500);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
                break;
            case R.id.residence_building_state_gift_type_ll:
                if (isShow){
                    mHandler.sendEmptyMessageDelayed(2,500);
                }else {
                    mHandler.sendEmptyMessage(2);
                }
                break;
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                // saveData must run before the record goes into the intent, so the result carries
                // the edited values and selectCount under the same "buildingState" key the screen
                // was started with.
                saveData();
                Intent intent = new Intent();
                intent.putExtra("buildingState", residenceBuildingState);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏软件盘是否开启
     *
     * @return 开启 true;没开启 false
     */
    private boolean hideKeyboard() {
        boolean isActive = false;
        // isActive(view) is true only when that EditText is the input method's current target;
        // none of the other views take typing.
        if (inputMethodManager.isActive(residenceTenementInfoHouseholdsEt)) {
            // Focus moves to the title text so the EditText loses it, and getCurrentFocus on the
            // following line then returns the title view and supplies a window token.
            commonTitleTv.setFocusable(true);
            commonTitleTv.setFocusableInTouchMode(true);
            commonTitleTv.requestFocus();
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            isActive = true;
        }
        return isActive;
    }


    /**
     * what 0, 1 and 2 pick the building location, elevator count and gift type popups, matching
     * the codes posted in onClick; each popup is anchored to commonTitleTv and keyed by the same
     * string that onInSurveyOptionSelect checks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Every option after the first starts with a space, which popupContentList
                    // uses as the separator between options.
                    DialogUtils.inSurveySelectShowPopup1(BuildingStateActivity.this, commonTitleTv, 0,
                            popupContentList("residence_building_state_building_location_list", getString(R.string.frontage)
                                    , " " + getString(R.string.village_center)
                                    , " " + getString(R.string.village_north)
                                    , " " + getString(R.string.village_south)
                                    , " " + getString(R.string.village_west)
                                    , " " + getString(R.string.village_east)),
                            "residence_building_state_building_location_list", buildingLocationhaveSelectOptions);
                    break;
                case 1:
                    DialogUtils.inSurveySelectShowPopup1(BuildingStateActivity.this, commonTitleTv, 0,
                            popupContentList("residence_building_state_elevator_count_list", "1", " 2", " 3", " 4", " 5", " 6", " 7", " 8"),
                            "residence_building_state_elevator_count_list", elevatorCounthaveSelectOptions);
                    break;
                case 2:
                    // This popup is given 1 as the third argument, where the other two get 0.
                    DialogUtils.inSurveySelectShowPopup1(BuildingStateActivity.this, commonTitleTv, 1,
                            popupContentList("residence_building_state_gift_type_list", getString(R.string.have_balcony)//有无阳台
                                    , " " + getString(R.string.have_garden)//有无花园
                                    , " " + getString(R.string.have_courtyard)//有无院子
                                    , " " + getString(R.string.have_garage)//有无车库
                                    , " " + getString(R.string.have_attic)//有无阁楼
                                    , " " + getString(R.string.have_basement)),//有无地下室
                            "residence_building_state_gift_type_list", giftTypehaveSelectOptions);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 处理弹框得listdata逻辑
     */
    private ArrayList<String> popupContentList(String popupType, String... contentlist) {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder stringBuilder;
        // The joined option string is stored under popupType only the first time; later calls read
        // the stored string and ignore contentlist, so options changed in code take effect only
        // where nothing is stored yet.
        if (spUtils.getMessString(popupType).equals("")) {
            stringBuilder = new StringBuilder();
            for (String content : contentlist) {
                stringBuilder.append(content);
            }
            spUtils.addMess(popupType, stringBuilder.toString());
        } else {
            stringBuilder=new StringBuilder(spUtils.getMessString(popupType));
        }
        // Splitting on a single space means an option whose text contains a space becomes several
        // entries.
        String [] selectContent=stringBuilder.toString().split(" ");
        for (int i=0;i<selectContent.length;i++) {
            list.add(selectContent[i]);
        }
        return list;
    }

    /**
     * 弹出框点击事件
     * @param popupType 弹框标识
     * @param haveSelectOptions 用户选中得条目
     */
    @Override
    public void onInSurveyOptionSelect(String popupType, ArrayList<String> haveSelectOptions) {
        StringBuilder stringBuilder=new StringBuilder();
        // An empty selection leaves both the row text and the kept selection list as they were.
        if (haveSelectOptions.size()>0 ){
            for (int i=0;i<haveSelectOptions.size();i++){
                // Options are joined with no separator, so selecting "2" and "3" shows "23".
                stringBuilder.append(haveSelectOptions.get(i));
            }
            if (popupType== "residence_building_state_building_location_list"){
                // The caller's list object itself is kept, not copied, and is what the next popup
                // for this row receives.
                buildingLocationhaveSelectOptions=haveSelectOptions;
                residenceBuildingStateBuildingLocationTv.setText(stringBuilder.toString());
            }else if (popupType=="residence_building_state_elevator_count_list"){
                elevatorCounthaveSelectOptions=haveSelectOptions;
                residenceBuildingStateElevatorCountTv.setText(stringBuilder.toString());
            }else if (popupType=="residence_building_state_gift_type_list"){
                giftTypehaveSelectOptions=haveSelectOptions;
                residenceBuildingStateGiftTypeTv.setText(stringBuilder.toString());
            }
        }
    }
}

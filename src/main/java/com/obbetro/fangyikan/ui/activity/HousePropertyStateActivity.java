/*
 * Shows and edits the housing-condition part of a residence survey: seven option rows filled from
 * popups plus three free-text inputs. initView reads the extra type. With 1 it shows a
 * HavaSurveyDetails record from the intent and hides the save text; otherwise it edits the
 * ResidenceHousePropertyState from the intent and shows a save button. A click on a row first
 * hides the keyboard, then posts a message to mHandler. The handler builds the option list through
 * popupContentList, which stores it in SpUtils under a key per row, and opens a popup through
 * DialogUtils. The choice comes back in onInSurveyOptionSelect, which writes it into the row's
 * TextView and keeps the selected list for the next opening. Save copies the views back into the
 * object in saveData and returns the object to the caller with RESULT_OK.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Context;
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
import com.obbetro.fangyikan.db.ResidenceHousePropertyState;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DialogUtils;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 住宅-房屋现状
 */
public class HousePropertyStateActivity extends BaseActivity implements OnInSurveyOptionSelectListener {

    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.residence_house_property_state_unit_structure_tv)
    TextView residenceHousePropertyStateUnitStructureTv;
    @Bind(R.id.residence_house_property_state_unit_structure_ll)
    LinearLayout residenceHousePropertyStateUnitStructureLl;
    @Bind(R.id.residence_house_property_state_use_status_tv)
    TextView residenceHousePropertyStateUseStatusTv;
    @Bind(R.id.residence_house_property_state_use_status_ll)
    LinearLayout residenceHousePropertyStateUseStatusLl;
    @Bind(R.id.residence_house_property_state_bedroom_master_tv)
    TextView residenceHousePropertyStateBedroomMasterTv;
    @Bind(R.id.residence_house_property_state_bedroom_master_ll)
    LinearLayout residenceHousePropertyStateBedroomMasterLl;
    @Bind(R.id.residence_house_property_state_supporting_facilities_tv)
    TextView residenceHousePropertyStateSupportingFacilitiesTv;
    @Bind(R.id.residence_house_property_state_supporting_facilities_ll)
    LinearLayout residenceHousePropertyStateSupportingFacilitiesLl;
    @Bind(R.id.residence_house_property_state_other_supporting_tv)
    TextView residenceHousePropertyStateOtherSupportingTv;
    @Bind(R.id.residence_house_property_state_other_supporting_ll)
    LinearLayout residenceHousePropertyStateOtherSupportingLl;
    @Bind(R.id.residence_house_property_state_dry_wet_type_tv)
    TextView residenceHousePropertyStateDryWetTypeTv;
    @Bind(R.id.residence_house_property_state_dry_wet_type_ll)
    LinearLayout residenceHousePropertyStateDryWetTypeLl;

    @Bind(R.id.residence_house_property_state_apartment_type_tv)
    TextView residenceHousePropertyStateApartmentTypeTv;
    @Bind(R.id.residence_house_property_state_apartment_type_ll)
    LinearLayout residenceHousePropertyStateApartmentTypeLl;

    @Bind(R.id.residence_house_property_state_fitment_et)
    EditText residenceHousePropertyStateFitmentEt;


    @Bind(R.id.residence_house_property_state_size_et)
    EditText residenceHousePropertyStateBuildSizeEt;
    @Bind(R.id.residence_house_property_state_auxiliary_room_size_et)
    EditText residenceHousePropertyStateAuxiliaryRoomSizeEt;
    /**
     * Created at the end of initView; hideKeyboard calls it on every click.
     */
    private InputMethodManager inputMethodManager;
    /**
     * 1 means view-only. Any other value, including the default 0 when the extra is missing, means
     * editing.
     */
    private int type;
    private HavaSurveyDetails haveSurveyDetails;//查询的数据
    /**
     * Only set when type is not 1. initData reads it without a null check, and saveData is reached
     * only through the save text, which is invisible when type is 1.
     */
    private ResidenceHousePropertyState residenceHousePropertyState;//新建是传过来的对象

    /**
     * Last selections per popup. They are passed to DialogUtils when the popup opens and replaced
     * in onInSurveyOptionSelect. They start empty each time the activity is created, and neither
     * initData nor initData1 fills them from the loaded values.
     */
    private ArrayList<String> unitStructurehaveSelectOptions = new ArrayList<>();
    private ArrayList<String> useStatushaveSelectOptions = new ArrayList<>();
    private ArrayList<String> bedroomMasterhaveSelectOptions = new ArrayList<>();
    private ArrayList<String> supportingFacilitieshaveSelectOptions = new ArrayList<>();//配套设施
    private ArrayList<String> otherSupportinghaveSelectOptions = new ArrayList<>();//其他配套多选
    private ArrayList<String> dryWetTypehaveSelectOptions = new ArrayList<>();
    /**
     * Created in initView after the data is shown. popupContentList reads and writes option lists
     * through it, and it is only reached from clicks.
     */
    private SpUtils spUtils;

    /**
     * Order matters here: the layout must be set before ButterKnife.bind, and bind must run before
     * any bound field is touched. The mode branch runs before spUtils and inputMethodManager
     * exist, which works because neither initData nor initData1 uses them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_residence_house_property_state);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // INVISIBLE keeps the title bar layout unchanged. Because an invisible view receives
            // no clicks, this also removes the only path to saveData.
            commonTitleRightTv.setVisibility(View.INVISIBLE);
            haveSurveyDetails = (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
            initData1();
        } else {
            commonTitleRightTv.setVisibility(View.VISIBLE);
            commonTitleRightTv.setText("保存");
            // The same extra key houseProperty carries the edited object back in onClick, so the
            // caller reads the result under the name it sent.
            residenceHousePropertyState = (ResidenceHousePropertyState) getIntent().getSerializableExtra("houseProperty");
            initData();
        }
        commonTitleTv.setText(getString(R.string.house_property_state));
        commonTitleBackIv.setVisibility(View.VISIBLE);

        spUtils = new SpUtils(context);
        inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Fills the views straight from haveSurveyDetails.getData() with no null checks, so the
     * haveSurveyData extra must be present. The supporting facilities, other supporting and
     * dry/wet rows keep their layout values. The use-status row shows getOutbuildings_type(), and
     * the build-size input is set to an empty string.
     */
    private void initData1() {
        //户型结构
        residenceHousePropertyStateUnitStructureTv.setText(haveSurveyDetails.getData().getUnit_structure());
        //使用状况
        residenceHousePropertyStateUseStatusTv.setText(haveSurveyDetails.getData().getOutbuildings_type());
        //卧室朝向
        residenceHousePropertyStateBedroomMasterTv.setText(haveSurveyDetails.getData().getBedroom_master());
        //户型单位
        residenceHousePropertyStateApartmentTypeTv.setText(haveSurveyDetails.getData().getApartment_type());
        //其他配套
        residenceHousePropertyStateFitmentEt.setText(haveSurveyDetails.getData().getFitment());
        //建筑面积
        residenceHousePropertyStateBuildSizeEt.setText("");
        //附房面积
        residenceHousePropertyStateAuxiliaryRoomSizeEt.setText(haveSurveyDetails.getData().getRoom_area());
    }

    /**
     * Copies each non-empty string field of the passed object into its view and leaves the layout
     * value in place when the field is empty. The field-to-view pairs match those in saveData. For
     * example, dryWetType goes into residenceHousePropertyStateBuildSizeEt here and is read back
     * from the same view there. A change to one pairing must be made in both methods, or values
     * would move between fields on each round trip.
     */
    private void initData() {
        if (!StringUtils.isEmpty(residenceHousePropertyState.unitStructure))
            residenceHousePropertyStateUnitStructureTv.setText(residenceHousePropertyState.unitStructure);
        if (!StringUtils.isEmpty(residenceHousePropertyState.useStatus))
            residenceHousePropertyStateUseStatusTv.setText(residenceHousePropertyState.useStatus);
        if (!StringUtils.isEmpty(residenceHousePropertyState.bedroomMaster))
            residenceHousePropertyStateBedroomMasterTv.setText(residenceHousePropertyState.bedroomMaster);
        if (!StringUtils.isEmpty(residenceHousePropertyState.apartmentType))
            residenceHousePropertyStateApartmentTypeTv.setText(residenceHousePropertyState.apartmentType);
        if (!StringUtils.isEmpty(residenceHousePropertyState.supportingFacilities))
            residenceHousePropertyStateSupportingFacilitiesTv.setText(residenceHousePropertyState.supportingFacilities);
        if (!StringUtils.isEmpty(residenceHousePropertyState.otherSupporting))
            residenceHousePropertyStateFitmentEt.setText(residenceHousePropertyState.otherSupporting);
        if (!StringUtils.isEmpty(residenceHousePropertyState.dryWetType))
            residenceHousePropertyStateBuildSizeEt.setText(residenceHousePropertyState.dryWetType);
        if (!StringUtils.isEmpty(residenceHousePropertyState.otherType))
            residenceHousePropertyStateAuxiliaryRoomSizeEt.setText(residenceHousePropertyState.otherType);
    }

    /**
     * Writes all eight view values back into the object, then counts how many of seven of them are
     * non-empty; the supporting facilities text is stored but not counted. Example: with apartment
     * type, bedroom and unit structure filled and the rest empty, selectCount becomes "3".
     */
    private void saveData() {
        residenceHousePropertyState.apartmentType = residenceHousePropertyStateApartmentTypeTv.getText().toString();
        residenceHousePropertyState.bedroomMaster = residenceHousePropertyStateBedroomMasterTv.getText().toString();
        residenceHousePropertyState.dryWetType = residenceHousePropertyStateBuildSizeEt.getText().toString();
        residenceHousePropertyState.otherType = residenceHousePropertyStateAuxiliaryRoomSizeEt.getText().toString();
        residenceHousePropertyState.unitStructure = residenceHousePropertyStateUnitStructureTv.getText().toString();
        residenceHousePropertyState.useStatus = residenceHousePropertyStateUseStatusTv.getText().toString();
        residenceHousePropertyState.otherSupporting = residenceHousePropertyStateFitmentEt.getText().toString();
        residenceHousePropertyState.supportingFacilities = residenceHousePropertyStateSupportingFacilitiesTv.getText().toString();
        int selectCount = 0;
        if (!StringUtils.isEmpty(residenceHousePropertyStateApartmentTypeTv.getText().toString()))
            selectCount++;
        if (!StringUtils.isEmpty(residenceHousePropertyStateBedroomMasterTv.getText().toString()))
            selectCount++;
        if (!StringUtils.isEmpty(residenceHousePropertyStateBuildSizeEt.getText().toString()))
            selectCount++;
        if (!StringUtils.isEmpty(residenceHousePropertyStateAuxiliaryRoomSizeEt.getText().toString()))
            selectCount++;
        if (!StringUtils.isEmpty(residenceHousePropertyStateUnitStructureTv.getText().toString()))
            selectCount++;
        if (!StringUtils.isEmpty(residenceHousePropertyStateUseStatusTv.getText().toString()))
            selectCount++;
        if (!StringUtils.isEmpty(residenceHousePropertyStateFitmentEt.getText().toString()))
            selectCount++;
        // Stored as a string by appending to an empty string, so 7 becomes "7".
        residenceHousePropertyState.selectCount = selectCount + "";
        // update() is called on the object before onClick puts it into the result intent.
        residenceHousePropertyState.update();
    }

    /**
     * Registers the activity as click listener for the two title views and the seven option rows;
     * onClick tells them apart by view id. The three EditText inputs get no listener here, so
     * tapping them only gives them focus.
     */
    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        commonTitleRightTv.setOnClickListener(this);
        residenceHousePropertyStateUnitStructureLl.setOnClickListener(this);
        residenceHousePropertyStateUseStatusLl.setOnClickListener(this);
        residenceHousePropertyStateBedroomMasterLl.setOnClickListener(this);
        residenceHousePropertyStateSupportingFacilitiesLl.setOnClickListener(this);
        residenceHousePropertyStateOtherSupportingLl.setOnClickListener(this);
        residenceHousePropertyStateDryWetTypeLl.setOnClickListener(this);
        residenceHousePropertyStateApartmentTypeLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
   /**
    * Built with the no-argument Handler constructor, so handleMessage runs on the looper of the
    * thread that creates the activity. The what values 0 to 6 match the seven option rows in
    * onClick. Each case builds that row's option list and opens the popup anchored to
    * commonTitleTv.
    */
   private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0://户型结构
                    // Options after the first start with a space because popupContentList joins
                    // them with no separator and splits the result on spaces. The key string
                    // passed twice must match the one tested in onInSurveyOptionSelect.
                    DialogUtils.inSurveySelectShowPopup1(HousePropertyStateActivity.this, commonTitleTv, 0,
                            popupContentList("residence_house_property_state_unit_structure_list",getString(R.string.leveling),
                                    " "+getString(R.string.staggered_floor), " "+getString(R.string.compound),
                                    " "+getString(R.string.thermocline), " "+getString(R.string.jump_layer)), "residence_house_property_state_unit_structure_list", unitStructurehaveSelectOptions);
                    break;
                case 1://使用状况
                    // These options are literal strings rather than string resources, so unlike
                    // the other rows they do not change with the app's locale.
                    DialogUtils.inSurveySelectShowPopup1(HousePropertyStateActivity.this, commonTitleTv, 0,
                            popupContentList("residence_house_property_state_use_status_list", "地下室",
                                    " 杂物间", " 车库", " 摩托车库", " 下房", " 储藏室",
                                    " 阁楼", " 厦子", " 附房", " 夹层", " 地下车库"), "residence_house_property_state_use_status_list", useStatushaveSelectOptions);
                    break;
                case 2://卧室朝向
                    DialogUtils.inSurveySelectShowPopup1(HousePropertyStateActivity.this, commonTitleTv, 0,
                            popupContentList("residence_house_property_state_bedroom_master_list", getString(R.string.bedroom_east),
                                    " "+getString(R.string.bedroom_west), " "+getString(R.string.bedroom_south),
                                    " "+getString(R.string.bedroom_north)), "residence_house_property_state_bedroom_master_list", bedroomMasterhaveSelectOptions);
                    break;
                case 3://配套设施
                    DialogUtils.inSurveySelectShowPopup1(HousePropertyStateActivity.this, commonTitleTv, 0,
                            popupContentList("residence_house_property_state_supporting_facilities_list", getString(R.string.natural_gas),
                                    " "+getString(R.string.focus_heating), " "+getString(R.string.natural_gas_focus_heating),
                                    " "+getString(R.string.nothing)), "residence_house_property_state_supporting_facilities_list", supportingFacilitieshaveSelectOptions);
                    break;
                case 4://其他配套
                    // This is the only popup called with 1 instead of 0 as the third argument.
                    DialogUtils.inSurveySelectShowPopup1(HousePropertyStateActivity.this, commonTitleTv, 1,
                            popupContentList("residence_house_property_state_other_supporting_list", getString(R.string.central_air_conditioning), " "+getString(R.string.wall_hung_boilers), " "+getString(R.string.floor_heating), " "+getString(R.string.each_speak_system)
                                    , " "+getString(R.string.auto_spray), " "+getString(R.string.smoke_police), " "+getString(R.string.smart_police_system), " "+getString(R.string.nothing))
                            , "residence_house_property_state_other_supporting_list", otherSupportinghaveSelectOptions);
                    break;
                case 5://干湿
                    DialogUtils.inSurveySelectShowPopup1(HousePropertyStateActivity.this, commonTitleTv, 0,
                            popupContentList("residence_house_property_state_dry_wet_type_list", getString(R.string.dry_wet_yes), " "+getString(R.string.dry_wet_no))
                            , "residence_house_property_state_dry_wet_type_list", dryWetTypehaveSelectOptions);
                    break;
                case 6://户型单位
                    // Unlike the other rows, this one always gets a new empty list, and
                    // onInSurveyOptionSelect does not keep the apartment-type selection. Nothing
                    // selected earlier is handed back in.
                    DialogUtils.inSurveySelectShowPopup1(HousePropertyStateActivity.this, commonTitleTv, 0,
                            popupContentList("residence_house_property_state_apartment_type_list", "单身",
                                    " 单身公寓", " 一室一厅", " 一室两厅", " 两室零厅", " 两室一厅", " 两室两厅", " 三室零厅", " 三室一厅",
                                    " 三室两厅", " 四室一厅", " 四室两厅", " 五室", " 六室", " 七室及以上室"),
                            "residence_house_property_state_apartment_type_list", new ArrayList<String>());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * hideKeyboard runs before super.onClick and before the switch, so the keyboard is closed on
     * every click, including back and save.
     */
    @Override
    public void onClick(View v) {
        boolean isShow = hideKeyboard();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.residence_house_property_state_unit_structure_ll://户型结构
                if(isShow){
                    // If the keyboard was just hidden, the popup waits 500 ms so it does not open
                    // while the keyboard is still closing; otherwise it opens on the next pass of
                    // the message queue.
                    mHandler.sendEmptyMessageDelayed(0,500);
                }else{
                    mHandler.sendEmptyMessage(0);
                }
                break;
            case R.id.residence_house_property_state_use_status_ll://使用状况
                if(isShow){
                    mHandler.sendEmptyMessageDelayed(1,500);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
                break;
            case R.id.residence_house_property_state_bedroom_master_ll://卧室朝向
                if(isShow){
                    mHandler.sendEmptyMessageDelayed(2,500);
                }else{
                    mHandler.sendEmptyMessage(2);
                }
                break;
            case R.id.residence_house_property_state_supporting_facilities_ll://配套设施
                if(isShow){
                    mHandler.sendEmptyMessageDelayed(3,500);
                }else{
                    mHandler.sendEmptyMessage(3);
                }
                break;
            case R.id.residence_house_property_state_other_supporting_ll://其他配套
                if(isShow){
                    mHandler.sendEmptyMessageDelayed(4,500);
                }else{
                    mHandler.sendEmptyMessage(4);
                }
                break;
            case R.id.residence_house_property_state_dry_wet_type_ll://干湿
                if(isShow){
                    mHandler.sendEmptyMessageDelayed(5,500);
                }else{
                    mHandler.sendEmptyMessage(5);
                }
                break;
            case R.id.residence_house_property_state_apartment_type_ll://户型单位
                if(isShow){
                    mHandler.sendEmptyMessageDelayed(6,500);
                }else{
                    mHandler.sendEmptyMessage(6);
                }
                break;
            case R.id.common_title_back_iv:
                finish();
                break;
            // saveData must run before the object is put into the intent, so the caller receives
            // the edited values and the new selectCount.
            case R.id.common_title_right_tv:
                saveData();
                Intent intent = new Intent();
                intent.putExtra("houseProperty", residenceHousePropertyState);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Only the fitment input is checked with isActive. When the keyboard is active for that input,
     * the title TextView is first made focusable so that requestFocus can move focus onto it. The
     * keyboard is then hidden using the window token of the view that now has focus. The return
     * value tells onClick whether to delay the popup.
     */
    private boolean hideKeyboard() {
        boolean isShow = false;
        if (inputMethodManager.isActive(residenceHousePropertyStateFitmentEt)) {
            isShow = true;
            commonTitleTv.setFocusable(true);
            commonTitleTv.setFocusableInTouchMode(true);
            commonTitleTv.requestFocus();
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return isShow;
    }

    //选项以空格分隔，首次使用时存入sp，之后从sp读取
    private ArrayList<String> popupContentList(String popupType, String... contentlist) {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder stringBuilder;
        if (spUtils.getMessString(popupType).equals("")) {
            StringBuilder screenStr = new StringBuilder();
            for (String s : contentlist) {
                screenStr.append(s);
            }
            spUtils.addMess(popupType, screenStr.toString());
            stringBuilder = screenStr;
        } else {//如果有,就拿出来用;
            stringBuilder = new StringBuilder(spUtils.getMessString(popupType));
        }
        // split(" ") drops trailing empty strings but keeps an empty entry wherever two spaces are
        // adjacent.
        String[] selectContent = stringBuilder.toString().split(" ");
        for (int i = 0; i < selectContent.length; i++) {
            list.add(selectContent[i]);
        }
        return list;
    }

    /**
     * Joins the selected options with no separator, so [A, B] becomes "AB". An empty list changes
     * nothing, so neither the row text nor the kept selection is cleared. For six of the rows it
     * stores the list in the matching field, which mHandler passes back on the next opening, and
     * shows the joined text.
     */
    @Override
    public void onInSurveyOptionSelect(String popupType, ArrayList<String> haveSelectOptions) {
        //从haveSelectOptions中提取选中的集合
        StringBuilder stringBuilder = new StringBuilder();
        if (haveSelectOptions.size() > 0) {
            for (int i = 0; i < haveSelectOptions.size(); i++) {
                stringBuilder.append(haveSelectOptions.get(i));
            }
            if (popupType == "residence_house_property_state_unit_structure_list") {//主要为了取出最新的选中的
                unitStructurehaveSelectOptions = haveSelectOptions;
                residenceHousePropertyStateUnitStructureTv.setText(stringBuilder.toString());
            } else if (popupType == "residence_house_property_state_use_status_list") {
                useStatushaveSelectOptions = haveSelectOptions;
                residenceHousePropertyStateUseStatusTv.setText(stringBuilder.toString());
            } else if (popupType == "residence_house_property_state_bedroom_master_list") {
                bedroomMasterhaveSelectOptions = haveSelectOptions;
                residenceHousePropertyStateBedroomMasterTv.setText(stringBuilder.toString());
            } else if (popupType == "residence_house_property_state_supporting_facilities_list") {
                supportingFacilitieshaveSelectOptions = haveSelectOptions;
                residenceHousePropertyStateSupportingFacilitiesTv.setText(stringBuilder.toString());
            } else if (popupType == "residence_house_property_state_other_supporting_list") {
                otherSupportinghaveSelectOptions = haveSelectOptions;
                residenceHousePropertyStateOtherSupportingTv.setText(stringBuilder.toString());
            } else if (popupType == "residence_house_property_state_dry_wet_type_list") {
                dryWetTypehaveSelectOptions = haveSelectOptions;
                residenceHousePropertyStateDryWetTypeTv.setText(stringBuilder.toString());
            } else if (popupType == "residence_house_property_state_apartment_type_list") {
                // For apartment type only the text is set; the list is not kept.
                residenceHousePropertyStateApartmentTypeTv.setText(stringBuilder.toString());
            }
        }
    }
}

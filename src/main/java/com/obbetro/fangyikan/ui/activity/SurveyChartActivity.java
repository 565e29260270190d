/*
 * Runs one on-site survey for a task: it loads or creates the stored survey record for the task
 * id, adds any missing section records, and shows a six-row list and four action buttons that open
 * editing screens. Each screen returns its edited section to onActivityResult, which puts it into
 * both the activity field and the survey record, updates the record and refreshes the progress
 * counts. Sign-in takes a one-shot location fix, and the title-bar upload icon posts the text
 * sections once a property label exists. processLogic relies on task_id and the names that
 * initView reads from the intent.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.SurveyChartAdapter;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.db.ResidenceBuildingState;
import com.obbetro.fangyikan.db.ResidenceHousePropertyState;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey_Table;
import com.obbetro.fangyikan.db.ResidencePhoto;
import com.obbetro.fangyikan.db.ResidencePhoto_Table;
import com.obbetro.fangyikan.db.ResidenceRemark;
import com.obbetro.fangyikan.db.ResidenceSignature;
import com.obbetro.fangyikan.db.ResidenceSignin;
import com.obbetro.fangyikan.db.ResidenceSpecialMating;
import com.obbetro.fangyikan.db.ResidenceTenementInfo;
import com.obbetro.fangyikan.db.ResidenceTenementLabel;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.Constants;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进行新的查勘
 */

public class SurveyChartActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * These four title and list views and the eight action views below are filled by the generated
     * binder during ButterKnife.bind in initView, so they are null before that call.
     */
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.survey_chart_list_view)
    ListView surveyChartListView;
    /**
     * Row titles for the list. Index 0 is house_area followed by houses_name, and indexes 1 to 5
     * are the five editable sections. needSurveyCount, haveSurveyCount and onItemClick use the
     * same indexes.
     */
    private List<String> list = new ArrayList<>();
    private SurveyChartAdapter adapter;
    @Bind(R.id.survey_chart_sing_in_btn)
    LinearLayout surveyChartSingInBtn;
    @Bind(R.id.survey_chart_tenement_label_btn)
    LinearLayout surveyChartTenementLabelBtn;
    @Bind(R.id.survey_chart_spot_photograph_btn)
    LinearLayout surveyChartSpotPhotographBtn;
    @Bind(R.id.survey_chart_signature_btn)
    LinearLayout surveyChartSignatureBtn;
    @Bind(R.id.survey_chart_sing_in_tv)
    TextView surveyChartSingInTv;
    @Bind(R.id.survey_chart_tenement_label_tv)
    TextView surveyChartTenementLabelTv;
    @Bind(R.id.survey_chart_spot_photograph_tv)
    TextView surveyChartSpotPhotographTv;
    @Bind(R.id.survey_chart_signature_tv)
    TextView surveyChartSignatureTv;
    /**
     * Parent record for this task. After processLogic, the eight section fields below hold the
     * same objects as its section references, and each later change reassigns both sides so they
     * stay in step.
     */
    private ResidenceHousesOnSurvey residenceHousesOnSurvey;
    private ResidenceTenementInfo residenceTenementInfo;
    private ResidenceBuildingState residenceBuildingState;
    private ResidenceHousePropertyState residenceHousePropertyState;
    private ResidenceSpecialMating residenceSpecialMating;
    private ResidenceRemark residenceRemark;
    private ResidenceSignin residenceSignin;
    private ResidenceTenementLabel residenceTenementLabel;
    private ResidenceSignature residenceSignature;
    /**
     * Request codes 3000 to 3004 link list rows 1 to 5 to their branches in onActivityResult. The
     * signature, label and photo screens use the Constants codes 4003, 4005 and 4006, so any new
     * code must avoid both sets.
     */
    private int TENEMENTINFOREQUEST = 3000;
    private int BUILDINGSTATEREQUEST = 3001;
    private int HOUSEPROPERTYSTATEREQUEST = 3002;
    private int SPECIALMATINGREQUEST = 3003;
    private int REMARKREQUEST = 3004;
    private String task_id;
    /**
     * Per-row totals and filled counts, stored as strings and index-aligned with list; index 0
     * holds an empty string for the header row.
     */
    private List<String> needSurveyCount;
    private List<String> haveSurveyCount;
    /**
     * Starts as an empty bean so it is never null; when the intent carries no "task" extra,
     * task_id and the name fields stay null.
     */
    private Task.DatasBean task = new Task.DatasBean();
    private String houses_name;
    private String house_name;
    private String current_name;
    private String house_area;

    /**
     * setContentView and then ButterKnife.bind must come before any view access, because binding
     * looks the views up in the content just set. The title image is shown with the upload icon
     * and acts as the upload button in onClick.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_survey_chart);
        ButterKnife.bind(this);
        commonTitleTv.setText(getString(R.string.survey_chart));
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleImg.setVisibility(View.VISIBLE);
        commonTitleImg.setImageResource(R.mipmap.survey_upload);
        // Reads the task once and caches its fields. house_area and houses_name later form the
        // header row, and houses_name and current_name seed a new tenement info record.
        if (getIntent().getSerializableExtra("task") != null) {
            task = (Task.DatasBean) getIntent().getSerializableExtra("task");
            house_area = task.getAdministrative_region();
            houses_name = task.getHouses_name();
            house_name = task.getHouse_name();
            current_name = task.getCurrent_name();
            task_id = task.getTask_id();
            Log.d(TAG, "initView: " + task.toString());
        }

    }

    private void initHeight() {
        int width = surveyChartSingInBtn.getWidth();
        ViewGroup.LayoutParams layoutParams = surveyChartSingInBtn.getLayoutParams();
        layoutParams.height = width;
        surveyChartSignatureBtn.setLayoutParams(layoutParams);
        surveyChartSingInBtn.setLayoutParams(layoutParams);
        surveyChartTenementLabelBtn.setLayoutParams(layoutParams);
        surveyChartSpotPhotographBtn.setLayoutParams(layoutParams);
    }

    /**
     * Each clickable view here routes to this activity's onClick, which dispatches on the view id;
     * the list rows use onItemClick instead, which processLogic registers.
     */
    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        commonTitleImg.setOnClickListener(this);
        surveyChartTenementLabelBtn.setOnClickListener(this);
        surveyChartSingInBtn.setOnClickListener(this);
        surveyChartSpotPhotographBtn.setOnClickListener(this);
        surveyChartSignatureBtn.setOnClickListener(this);
    }

    /**
     * Loads the survey for task_id, or creates and saves an empty one with only taskID set, then
     * copies its section references into the fields. The order matters: dataIsEmpty needs
     * residenceHousesOnSurvey set, initData needs every section non-null, and the adapter needs
     * the lists that initData builds.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        List<ResidenceHousesOnSurvey> surveyList = SQLite.select()
                .from(ResidenceHousesOnSurvey.class)
                .where(ResidenceHousesOnSurvey_Table.taskID.eq(task_id))
                .queryList();
        Log.d(TAG, "processLogic: " + surveyList.size());
        if (surveyList == null || surveyList.size() == 0) {
            residenceHousesOnSurvey = new ResidenceHousesOnSurvey();
            residenceHousesOnSurvey.taskID = task_id;
            residenceHousesOnSurvey.save();
        } else {
            // Only the first matching row is used; any other rows for the same task are ignored.
            residenceHousesOnSurvey = surveyList.get(0);
            residenceTenementInfo = residenceHousesOnSurvey.residenceTenementInfo;
            residenceBuildingState = residenceHousesOnSurvey.residenceBuildingState;
            residenceHousePropertyState = residenceHousesOnSurvey.residenceHousePropertyState;
            residenceSpecialMating = residenceHousesOnSurvey.residenceSpecialMating;
            residenceRemark = residenceHousesOnSurvey.residenceRemark;
            residenceSignin = residenceHousesOnSurvey.residenceSignin;
            residenceTenementLabel = residenceHousesOnSurvey.residenceTenementLabel;
            residenceSignature = residenceHousesOnSurvey.residenceSignature;
        }
        dataIsEmpty();
        initData();
        adapter = new SurveyChartAdapter(list, context, needSurveyCount, haveSurveyCount);
        surveyChartListView.setAdapter(adapter);
        surveyChartListView.setOnItemClickListener(this);
    }

    /**
     * For each section that is still null, creates a record with empty-string fields, saves it and
     * attaches it to the survey, so a brand-new survey gets all eight. Sections missing after an
     * earlier run are filled here too, and the final update writes the survey after the references
     * are attached. Tenement info is the only record seeded from the task: housesName and
     * currentName copy houses_name and current_name.
     */
    private void dataIsEmpty() {
        if (residenceTenementInfo == null) {
            residenceTenementInfo = new ResidenceTenementInfo();
            residenceTenementInfo.housesName = houses_name;
            residenceTenementInfo.buildingCount = "";
            residenceTenementInfo.buildingType = "";
            residenceTenementInfo.cellCase = "";
            residenceTenementInfo.currentName = current_name;
            residenceTenementInfo.parkingcountDown = "";
            residenceTenementInfo.parkingcountUp = "";
            residenceTenementInfo.save();
            residenceHousesOnSurvey.residenceTenementInfo = residenceTenementInfo;
        }
        if (residenceBuildingState == null) {
            residenceBuildingState = new ResidenceBuildingState();
            residenceBuildingState.households = "";
            residenceBuildingState.giftType = "";
            residenceBuildingState.elevatorCount = "";
            residenceBuildingState.buildingLocation = "";
            residenceBuildingState.save();
            residenceHousesOnSurvey.residenceBuildingState = residenceBuildingState;

        }
        if (residenceHousePropertyState == null) {
            residenceHousePropertyState = new ResidenceHousePropertyState();
            residenceHousePropertyState.otherSupporting = "";
            residenceHousePropertyState.useStatus = "";
            residenceHousePropertyState.unitStructure = "";
            residenceHousePropertyState.otherType = "";
            residenceHousePropertyState.dryWetType = "";
            residenceHousePropertyState.bedroomMaster = "";
            residenceHousePropertyState.apartmentType = "";
            residenceHousePropertyState.save();
            residenceHousesOnSurvey.residenceHousePropertyState = residenceHousePropertyState;

        }
        if (residenceSpecialMating == null) {
            residenceSpecialMating = new ResidenceSpecialMating();
            residenceSpecialMating.specialMatching = "";
            residenceSpecialMating.save();
            residenceHousesOnSurvey.residenceSpecialMating = residenceSpecialMating;
        }
        if (residenceRemark == null) {
            residenceRemark = new ResidenceRemark();
            residenceRemark.remark = "";
            residenceRemark.save();
            residenceHousesOnSurvey.residenceRemark = residenceRemark;
        }
        if (residenceSignin == null) {
            residenceSignin = new ResidenceSignin();
            residenceSignin.locationAddress = "";
            residenceSignin.save();
            residenceHousesOnSurvey.residenceSignin = residenceSignin;
        }
        if (residenceTenementLabel == null) {
            residenceTenementLabel = new ResidenceTenementLabel();
            residenceTenementLabel.locationAddress = "";
            residenceTenementLabel.save();
            residenceHousesOnSurvey.residenceTenementLabel = residenceTenementLabel;
        }

        if (residenceSignature == null) {
            residenceSignature = new ResidenceSignature();
            residenceSignature.signatureFileAddress = "";
            residenceSignature.save();
            residenceHousesOnSurvey.residenceSignature = residenceSignature;
        }
        residenceHousesOnSurvey.update();


    }

    /**
     * Builds the three index-aligned row lists and sets the four button labels from stored state.
     * It appends to list without clearing it, so calling it again would repeat the six rows.
     */
    private void initData() {


        list.add(house_area + houses_name);
        list.add(getString(R.string.tenement_info));
        list.add(getString(R.string.building_state));
        list.add(getString(R.string.house_property_state));
        list.add(getString(R.string.special_mating));
        list.add(getString(R.string.remark));


        // Fixed totals per section: tenement info 5, building state 4, house property state 7,
        // special mating 1 and remark 1.
        needSurveyCount = new ArrayList<>();
        needSurveyCount.add("");
        needSurveyCount.add("5");
        needSurveyCount.add("4");
        needSurveyCount.add("7");
        needSurveyCount.add("1");
        needSurveyCount.add("1");


        // Sections 1 to 3 show their stored selectCount and fall back to "0" when it is null;
        // sections 4 and 5 count "1" when their single text field is non-empty. For example, a
        // saved non-empty remark with a null house-property selectCount gives row 5 "1" and row 3
        // "0".
        haveSurveyCount = new ArrayList<>();
        haveSurveyCount.add("");
        if (residenceHousesOnSurvey.residenceTenementInfo != null
                && residenceHousesOnSurvey.residenceTenementInfo.selectCount != null) {
            haveSurveyCount.add(residenceHousesOnSurvey.residenceTenementInfo.selectCount);
        } else {
            haveSurveyCount.add("0");
        }
        if (residenceHousesOnSurvey.residenceBuildingState != null
                && residenceHousesOnSurvey.residenceBuildingState.selectCount != null) {
            haveSurveyCount.add(residenceHousesOnSurvey.residenceBuildingState.selectCount);
        } else {
            haveSurveyCount.add("0");
        }
        if (residenceHousesOnSurvey.residenceHousePropertyState != null
                && residenceHousesOnSurvey.residenceHousePropertyState.selectCount != null) {
            haveSurveyCount.add(residenceHousesOnSurvey.residenceHousePropertyState.selectCount);
        } else {
            haveSurveyCount.add("0");
        }
        if (residenceHousesOnSurvey.residenceSpecialMating != null
                && !StringUtils.isEmpty(residenceHousesOnSurvey.residenceSpecialMating.specialMatching)) {
            haveSurveyCount.add("1");
        } else {
            haveSurveyCount.add("0");
        }
        if (residenceHousesOnSurvey.residenceRemark != null
                && !StringUtils.isEmpty(residenceHousesOnSurvey.residenceRemark.remark)) {
            haveSurveyCount.add("1");
        } else {
            haveSurveyCount.add("0");
        }


        // Each label switches to its done text (signed in, labelled, signed) when the stored
        // address or file path is non-empty, and otherwise shows the action prompt.
        if (!StringUtils.isEmpty(residenceSignin.locationAddress)) {
            surveyChartSingInTv.setText("已签到");
        } else {
            surveyChartSingInTv.setText("现场签到");

        }
        if (!StringUtils.isEmpty(residenceTenementLabel.locationFileAddress)) {
            surveyChartTenementLabelTv.setText("已标注");
        } else {
            surveyChartTenementLabelTv.setText("物业标注");

        }
        if (!StringUtils.isEmpty(residenceSignature.signatureFileAddress)) {
            surveyChartSignatureTv.setText("已签名");
        }else {
            surveyChartSignatureTv.setText("签名");
        }
        // The photo count comes from ResidencePhoto rows for this task with pictureType "1". For
        // example, three such rows show "照片(3)", and zero rows show the take-photo prompt.
        List<ResidencePhoto> residenceList = SQLite.select()
                .from(ResidencePhoto.class)
                .where(ResidencePhoto_Table.taskID.eq(task_id))
                .and(ResidencePhoto_Table.pictureType.eq("1")).queryList();
        if (residenceList != null && residenceList.size() != 0) {
            surveyChartSpotPhotographTv.setText("照片" + "(" + residenceList.size() + ")");
        } else {
            surveyChartSpotPhotographTv.setText("现场拍照");

        }


    }

    /**
     * super.onClick runs first so BaseActivity can handle the click too, then the switch
     * dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_img:
                // Upload is refused until the property label has a stored file path; the other
                // sections may still be empty.
                if (StringUtils.isEmpty(residenceHousesOnSurvey.residenceTenementLabel.locationFileAddress)){
                    ToastUtil.show("请先上传物业标注");
                    return;
                }
                // Refreshes the five uploaded section fields from the survey record, so
                // uploadSurveyData reads the same objects the record holds.
                residenceTenementInfo = residenceHousesOnSurvey.residenceTenementInfo;
                residenceBuildingState = residenceHousesOnSurvey.residenceBuildingState;
                residenceHousePropertyState = residenceHousesOnSurvey.residenceHousePropertyState;
                residenceSpecialMating = residenceHousesOnSurvey.residenceSpecialMating;
                residenceRemark = residenceHousesOnSurvey.residenceRemark;
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定上传查勘内容？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                uploadSurveyData();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // The cancel listener does nothing itself; the dialog closes on its
                            // own when a button is pressed.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                break;
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.survey_chart_sing_in_btn:
                toSingin();
                break;
            case R.id.survey_chart_tenement_label_btn:
                // The label, photo and signature screens report back through onActivityResult
                // under the Constants request codes; the label and signature screens also receive
                // the current record to edit.
                Intent tenementLabelIntent = new Intent(this, TenementLabelMapActivity.class);
                tenementLabelIntent.putExtra("task_id", task_id);
                tenementLabelIntent.putExtra("tenement_label", residenceTenementLabel);
                startActivityForResult(tenementLabelIntent, Constants.IN_SURVEY_TENEMENT_LABEL_REQUEST);
                break;
            case R.id.survey_chart_spot_photograph_btn:
                Intent photographIntent = new Intent(this, ResidencePhotoSelectActivity.class);
                photographIntent.putExtra("task_id", task_id);
                startActivityForResult(photographIntent, Constants.IN_SURVEY_PHOTO_REQUEST);
                break;
            case R.id.survey_chart_signature_btn:
                Intent signatureIntent = new Intent(context, ExplorerESignatureActivity.class);
                signatureIntent.putExtra("task_id", task_id);
                signatureIntent.putExtra("signature", residenceSignature);
                startActivityForResult(signatureIntent, Constants.IN_SURVEY_SIGNATURE_REQUEST);
                break;
        }
    }

    /**
     * Returns to MainActivity with "to_survey" set to true and finishes this screen, so back does
     * not lead to the uploaded survey.
     */
    private void toHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("to_survey", true);
        startActivity(intent);
        finish();
    }

    /**
     * Posts the survey's text fields as a form, signed with headers from StringUtils.getSign.
     * Several form keys differ from the field names (parking_text from parkingcountDown,
     * parkingcount from parkingcountUp, room_area from dryWetType, outbuildings_type from
     * useStatus, outbuildings_area from otherType, fitment from otherSupporting), so a rename on
     * either side must keep these pairs. Sign-in, label, signature and photo data are not part of
     * this request.
     */
    private void uploadSurveyData() {
        showLoadingDialog(getString(R.string.loading));
        PostFormBuilder builder = OkHttpUtils.post()
                .url("https://api.survey-service.example/survey/uploadFinishSurvey")
                .headers(StringUtils.getSign(context))
                .addParams("task_id", task_id)
                .addParams("houses_name", residenceTenementInfo.housesName)
                .addParams("current_name", residenceTenementInfo.currentName)
                .addParams("building_count", residenceTenementInfo.buildingCount)
                .addParams("building_type", residenceTenementInfo.buildingType)
                .addParams("cell_case", residenceTenementInfo.cellCase)
                .addParams("special_matching", residenceSpecialMating.specialMatching)
                .addParams("apartment_type", residenceHousePropertyState.apartmentType)
                .addParams("building_location", residenceBuildingState.buildingLocation)
                .addParams("elevator_count", residenceBuildingState.elevatorCount)
                .addParams("households", residenceBuildingState.households)
                .addParams("parking_text", residenceTenementInfo.parkingcountDown)
                .addParams("room_area", residenceHousePropertyState.dryWetType)
                .addParams("bedroom_master", residenceHousePropertyState.bedroomMaster)
                .addParams("gift_type", residenceBuildingState.giftType)
                .addParams("parkingcount", residenceTenementInfo.parkingcountUp)
                .addParams("outbuildings_type", residenceHousePropertyState.useStatus)
                .addParams("outbuildings_area", residenceHousePropertyState.otherType)
                .addParams("unit_structure", residenceHousePropertyState.unitStructure)
                .addParams("fitment", residenceHousePropertyState.otherSupporting)
                .addParams("remark", residenceRemark.remark)
                ;
        // Both callbacks close the loading dialog first. Only a JSON reply with code 100 goes on
        // to toHome; any other code, or a reply that cannot be parsed, leaves the user on this
        // screen, and a parse failure only prints its stack trace.
        builder.build()
                .execute(new StringCallback() {
                    // A network or HTTP failure shows an upload-failed toast and leaves the survey
                    // in place for another try.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: " + e.getMessage());
                        ToastUtil.show("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("code") == 100) {
                                ToastUtil.show("上传完成");
                                toHome();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sign-in happens only once per survey. With no stored address it takes a location fix;
     * otherwise it just shows the stored address in a dialog whose buttons only close it.
     */
    private void toSingin() {
        if (StringUtils.isEmpty(residenceHousesOnSurvey.residenceSignin.locationAddress)) {
            Log.d(TAG, "toSingin: 需要定位");
            showLoadingDialog("正在定位");
            // The listener closes the loading dialog for any non-null fix before checking the
            // error code, so a failed fix also clears the dialog and is only logged.
            AMapLocationListener mLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(final AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        dismissLoadingDialog();
                        if (amapLocation.getErrorCode() == 0) {
                            Log.d(TAG, "onLocationChanged: 定位成功");
                            AlertDialog.Builder dialog = new AlertDialog.Builder(SurveyChartActivity.this);
                            dialog.setTitle("签到地址");
                            dialog.setNegativeButton("取消", null);
                            // Only confirming stores the fix: latitude, longitude and address go
                            // into residenceSignin, which is updated and reattached to the survey
                            // before the label changes. Cancelling leaves the survey unsigned, so
                            // the next tap locates again.
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    residenceSignin.latitude = amapLocation.getLatitude();
                                    residenceSignin.longitude = amapLocation.getLongitude();
                                    residenceSignin.locationAddress = amapLocation.getAddress();
                                    residenceSignin.update();
                                    residenceHousesOnSurvey.residenceSignin = residenceSignin;
                                    residenceHousesOnSurvey.update();
                                    surveyChartSingInTv.setText("已签到");
                                }
                            });
                            dialog.setMessage(amapLocation.getAddress());
                            dialog.show();
                        } else {
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    }

                }
            };
            // Uses the application context. High-accuracy mode with once-location and
            // once-location-latest asks for a single fresh fix, and the HTTP timeout is 20000 ms,
            // which is 20 s.
            AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setHttpTimeOut(20000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("签到地址");
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("确定", null);
            dialog.setMessage(residenceHousesOnSurvey.residenceSignin.locationAddress);
            dialog.show();
        }

    }

    /**
     * Row 0 opens the task details with type "2" and expects no result; houses_name is sent there
     * under the key "house_name". Rows 1 to 5 pass the current section record to its editor and
     * wait for the edited copy under the matching request code.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (position) {
            case 0:
                Intent detailsIntent = new Intent(context, NewTaskDetailsActivity.class);
                detailsIntent.putExtra("type", "2");
                detailsIntent.putExtra("task_id", task_id);
                detailsIntent.putExtra("house_name", houses_name);
                detailsIntent.putExtra("house_area", house_area);
                startActivity(detailsIntent);
                break;
            case 1:
                Intent tenementInfoIntent = new Intent(context, TenementInfoActivity1.class);
                tenementInfoIntent.putExtra("tenementInfo", residenceTenementInfo);
                startActivityForResult(tenementInfoIntent, TENEMENTINFOREQUEST);
                break;
            case 2:
                Intent buildingStateIntent = new Intent(context, BuildingStateActivity.class);
                buildingStateIntent.putExtra("buildingState", residenceBuildingState);
                startActivityForResult(buildingStateIntent, BUILDINGSTATEREQUEST);
                break;
            case 3:
                Intent housePropertyStateIntent = new Intent(context, HousePropertyStateActivity.class);
                housePropertyStateIntent.putExtra("houseProperty", residenceHousePropertyState);
                startActivityForResult(housePropertyStateIntent, HOUSEPROPERTYSTATEREQUEST);
                break;
            case 4:
                Intent specialMatingIntent = new Intent(context, SpecialMatingActivity.class);
                specialMatingIntent.putExtra("specialMating", residenceSpecialMating);
                startActivityForResult(specialMatingIntent, SPECIALMATINGREQUEST);
                break;
            case 5:
                Intent surveyRemarkIntent = new Intent(context, SurveyRemarkActivity.class);
                surveyRemarkIntent.putExtra("remark", residenceRemark);
                startActivityForResult(surveyRemarkIntent, REMARKREQUEST);
                break;
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled editor leaves the section as it
     * was. In each section branch the returned object replaces both the field and the survey's
     * reference before the survey is updated. The tenement info, building state and house property
     * rows take the returned selectCount, while special mating and remark compute "1" or "0" from
     * whether their text is present, as initData does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TENEMENTINFOREQUEST && resultCode == RESULT_OK) {
            residenceTenementInfo = (ResidenceTenementInfo) data.getSerializableExtra("tenementInfo");
            residenceHousesOnSurvey.residenceTenementInfo = residenceTenementInfo;
            residenceHousesOnSurvey.update();
            // The index written equals the list row that launched the editor (1 to 5), which keeps
            // haveSurveyCount aligned with list.
            haveSurveyCount.set(1, residenceTenementInfo.selectCount);
            adapter.setDataRefresh(haveSurveyCount);
        } else if (requestCode == BUILDINGSTATEREQUEST && resultCode == RESULT_OK) {
            residenceBuildingState = (ResidenceBuildingState) data.getSerializableExtra("buildingState");
            residenceHousesOnSurvey.residenceBuildingState = residenceBuildingState;
            residenceHousesOnSurvey.update();
            haveSurveyCount.set(2, residenceBuildingState.selectCount);
            adapter.setDataRefresh(haveSurveyCount);
        } else if (requestCode == HOUSEPROPERTYSTATEREQUEST && resultCode == RESULT_OK) {
            residenceHousePropertyState = (ResidenceHousePropertyState) data.getSerializableExtra("houseProperty");
            residenceHousesOnSurvey.residenceHousePropertyState = residenceHousePropertyState;
            residenceHousesOnSurvey.update();
            haveSurveyCount.set(3, residenceHousePropertyState.selectCount);
            adapter.setDataRefresh(haveSurveyCount);
        } else if (requestCode == SPECIALMATINGREQUEST && resultCode == RESULT_OK) {
            residenceSpecialMating = (ResidenceSpecialMating) data.getSerializableExtra("specialMating");
            residenceHousesOnSurvey.residenceSpecialMating = residenceSpecialMating;
            residenceHousesOnSurvey.update();
            if (!StringUtils.isEmpty(residenceSpecialMating.specialMatching)) {
                haveSurveyCount.set(4, "1");
            } else {
                haveSurveyCount.set(4, "0");
            }
            adapter.setDataRefresh(haveSurveyCount);
        } else if (requestCode == REMARKREQUEST && resultCode == RESULT_OK) {
            residenceRemark = (ResidenceRemark) data.getSerializableExtra("remark");
            residenceHousesOnSurvey.residenceRemark = residenceRemark;
            residenceHousesOnSurvey.update();
            if (!StringUtils.isEmpty(residenceRemark.remark)) {
                haveSurveyCount.set(5, "1");
            } else {
                haveSurveyCount.set(5, "0");
            }
            adapter.setDataRefresh(haveSurveyCount);
        } else if (requestCode == Constants.IN_SURVEY_SIGNATURE_REQUEST && resultCode == RESULT_OK) {
            residenceSignature = (ResidenceSignature) data.getSerializableExtra("signature");
            residenceHousesOnSurvey.residenceSignature = residenceSignature;
            residenceHousesOnSurvey.update();
            surveyChartSignatureTv.setText("已签名");
        } else if (requestCode == Constants.IN_SURVEY_TENEMENT_LABEL_REQUEST && resultCode == RESULT_OK) {
            residenceTenementLabel = (ResidenceTenementLabel) data.getSerializableExtra("tenement_label");
            residenceHousesOnSurvey.residenceTenementLabel = residenceTenementLabel;
            residenceHousesOnSurvey.update();
            surveyChartTenementLabelTv.setText("已标注");
        } else if (requestCode == Constants.IN_SURVEY_PHOTO_REQUEST && resultCode == RESULT_OK) {
            surveyChartSpotPhotographTv.setText("照片" + "(" + data.getIntExtra("photo_count", 0) + ")");
        }
    }
}

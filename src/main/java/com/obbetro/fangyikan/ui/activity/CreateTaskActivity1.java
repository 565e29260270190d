/*
 * Screen for creating a survey task: the user picks a survey object, an address, an explorer and
 * an agent, sets an evaluation purpose and a remark, then confirms an upload. onClick hides the
 * keyboard and then dispatches on the tapped view. Each lookup shows a loading dialog, fetches a
 * list over OkHttpUtils and opens either a DialogUtils popup or an address picker. Popup choices
 * come back through onInSurveyOptionSelect, keyed by a type tag. surveyObjectRequest must fill
 * canSurvey and list before a task selection can set survey_task_id, which uploadRequest then
 * posts together with the purpose and the remark.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.CanSurveyTask;
import com.obbetro.fangyikan.bean.ExplorerBean;
import com.obbetro.fangyikan.bean.ProvinceCityBean;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.callback.OnInSurveyOptionSelectListener;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DialogUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTaskActivity1 extends BaseActivity implements OnInSurveyOptionSelectListener{
    /**
     * Request code for the purpose screen; onActivityResult accepts only results carrying this
     * code.
     */
    private static final int EVALUATEPURPOSEREQUEST = 2000;
    /**
     * Popup tags: each is passed to DialogUtils with its list, and onInSurveyOptionSelect compares
     * the tag it gets back to decide which field the choice fills.
     */
    private static final String EXPLORERTYPE = "explorer_type";
    private static final String BUSINESSERTYPE = "businesser_type";
    private static final String SURVEYTASKTYPE = "survey_task_type";
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.create_new_task_owner_et)
    EditText createNewTaskOwnerEt;
    @Bind(R.id.create_new_task_owner_phone_et)
    EditText createNewTaskOwnerPhoneEt;
    @Bind(R.id.create_new_task_survey_object_tv)
    TextView createNewTaskSurveyObjectTv;
    @Bind(R.id.create_new_task_survey_address_tv)
    TextView createNewTaskSurveyAddressTv;
    @Bind(R.id.create_new_task_area_et)
    EditText createNewTaskAreaEt;
    @Bind(R.id.create_new_task_distribute_to_explorer_tv)
    TextView createNewTaskDistributeToExplorerTv;
    @Bind(R.id.create_new_task_businesser_tv)
    TextView createNewTaskBusinesserTv;
    @Bind(R.id.create_new_task_emergency_degree_tv)
    TextView createNewTaskEmergencyDegreeTv;
    @Bind(R.id.create_new_task_business_from_tv)
    TextView createNewTaskBusinessFromTv;
    @Bind(R.id.create_new_task_evaluate_purpose_tv)
    TextView createNewTaskEvaluatePurposeTv;
    @Bind(R.id.create_new_task_remark_et)
    EditText createNewTaskRemarkEt;

    /**
     * Latest survey task response. It stays null until surveyObjectRequest gets code 100, and its
     * data list is indexed in step with list.
     */
    private CanSurveyTask canSurvey;
    /**
     * Taken from the "type" intent extra, 0 when the extra is absent; 1 switches the title to the
     * details wording.
     */
    private int type;
    /**
     * Index into canSurvey's data of the chosen task. It keeps its previous value, initially 0,
     * when the search in onInSurveyOptionSelect finds no match.
     */
    private int surveyTaskClickPosition;
    /**
     * Id of the chosen task, sent as the "id" parameter of the upload. It is set in the same step
     * that fills the survey object text, and uploadRequest checks that text first.
     */
    private String survey_task_id;

    /**
     * Set in initView; hideKeyboard uses it to test and hide the soft input.
     */
    private InputMethodManager inputMethodManager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_task1);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        initTitle();

        inputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    }

    /**
     * Picks the title from type and shows the back icon and the upload image. Tapping the image is
     * the only way into the upload confirmation.
     */
    private void initTitle() {
        if (type==1){
            commonTitleTv.setText("已查勘详情");
        }else {
            commonTitleTv.setText("创建任务");
        }
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleImg.setVisibility(View.VISIBLE);
        commonTitleImg.setImageResource(R.mipmap.survey_upload);
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        commonTitleImg.setOnClickListener(this);
        createNewTaskSurveyObjectTv.setOnClickListener(this);
        createNewTaskSurveyAddressTv.setOnClickListener(this);
        createNewTaskDistributeToExplorerTv.setOnClickListener(this);
        createNewTaskBusinesserTv.setOnClickListener(this);
        createNewTaskEmergencyDegreeTv.setOnClickListener(this);
        createNewTaskBusinessFromTv.setOnClickListener(this);
        createNewTaskEvaluatePurposeTv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Acts only while the remark field is the active input target. Focus is moved onto the title
     * text so the remark field loses it, then the soft input is hidden using the window token of
     * whatever now has focus. Returns true only when a hide was requested.
     */
    private boolean hideKeyboard(){
        boolean is_show=false;
        if (inputMethodManager.isActive(createNewTaskRemarkEt)){
            // The title TextView has to be made focusable in touch mode, or requestFocus would not
            // move focus off the remark field.
            commonTitleTv.setFocusable(true);
            commonTitleTv.setFocusableInTouchMode(true);
            commonTitleTv.requestFocus();
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            is_show=true;
        }
        return is_show;
    }

    @Override
    public void onClick(View v) {
        boolean is_show = hideKeyboard();
        Log.d(TAG, "onClick: "+is_show);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.create_new_task_survey_object_tv://查勘对象
                surveyObjectRequest();
                break;
            case R.id.create_new_task_survey_address_tv://查勘地址
                provinceRequest();
                break;
            case R.id.create_new_task_distribute_to_explorer_tv://分派给查勘员
                explorerRequest();
                break;
            case R.id.create_new_task_businesser_tv://分配给业务员
                businesserRequest();
                break;
            case R.id.create_new_task_evaluate_purpose_tv://评估目的
                // The chosen purpose comes back in onActivityResult under EVALUATEPURPOSEREQUEST.
                Intent evaluateIntent = new Intent(this, EvaluatePurposeActivity.class);
                startActivityForResult(evaluateIntent,EVALUATEPURPOSEREQUEST);
                break;
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_img:
                // Uploading happens only after the user confirms; the negative button does nothing
                // beyond closing the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定上传新任务？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                uploadRequest();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

                break;
        }
    }

    /**
     * Refuses to upload until a survey object has been chosen. That text is filled in the same
     * step that sets survey_task_id, so the check stands in for having a task id.
     */
    private void uploadRequest() {
        if (StringUtils.isEmpty(createNewTaskSurveyObjectTv.getText().toString())){
            ToastUtil.show("请选择查勘对象");
        }else {
            showLoadingDialog(getString(R.string.loading));
            // Posts only the task id, the purpose text and the remark, with headers from
            // StringUtils.getSign. The owner, phone, address, area, explorer and agent fields are
            // not part of the request.
            OkHttpUtils.post()
                    .url("https://api.survey-host.example/survey/newAssignmentUpload")
                    .headers(StringUtils.getSign(context))
                    .addParams("id",survey_task_id)
                    .addParams("purpose",createNewTaskEvaluatePurposeTv.getText().toString())
                    .addParams("remark",createNewTaskRemarkEt.getText().toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            Log.d(TAG, "onError: "+ e.getMessage());
                            ToastUtil.show("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                            Log.d(TAG, "onResponse: "+response.toString());
                            if (response!=null) {
                                try {
                                    JSONObject jo=new JSONObject(response);
                                    if (jo.getInt("code")==100){
                                        ToastUtil.show("上传成功");
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
        }

    }


    /**
     * Fetches the tasks that can be surveyed. On code 100 it keeps the whole response in canSurvey
     * and rebuilds list from each task's content, in the same order as the data. An error is only
     * logged and shows no toast.
     */
    private void surveyObjectRequest() {
        showLoadingDialog(null);
        OkHttpUtils.get()
                .url("https://api.survey-host.example/survey/getSurveyTasks")
                .headers(StringUtils.getSign(context))
                .build()
                .execute(new BasicCallBack<CanSurveyTask>(new TypeToken<CanSurveyTask>(){}) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onResponse(CanSurveyTask response, int id) {
                        dismissLoadingDialog();
                        if (response!=null) {
                            if (response.getCode()==100) {
                                canSurvey=response;
                                // Clearing first keeps repeated taps from appending duplicates. It
                                // also keeps list index i pointing at canSurvey data entry i,
                                // which onInSurveyOptionSelect relies on.
                                list.clear();
                                for (int i = 0; i < response.getDatas().size(); i++) {
                                    list.add(response.getDatas().get(i).getTask_content());
                                }
                                // The popup is anchored on the title view, and the choice returns
                                // through onInSurveyOptionSelect tagged SURVEYTASKTYPE.
                                DialogUtils.inSurveySelectShowPopup1(CreateTaskActivity1.this, commonTitleTv, 0, list, SURVEYTASKTYPE,new ArrayList<String>());
                            }
                        }
                    }
                });
    }

    /**
     * 业务员
     */
    private void businesserRequest() {
        // Fetches the agent list into a fresh list of names built from each entry's explorer name,
        // using the same ExplorerBean shape as explorerRequest, and shows it in a popup tagged
        // BUSINESSERTYPE.
        showLoadingDialog("努力加载");
        OkHttpUtils.get()
                .headers(StringUtils.getSign(context))
                .url("https://api.survey-host.example/survey/checkAgentList")
                .build()
                .execute(new BasicCallBack<ExplorerBean>(new TypeToken<ExplorerBean>(){}) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: "+e.getMessage());
                        ToastUtil.show("加载失败");
                    }

                    @Override
                    public void onResponse(ExplorerBean response, int id) {
                        dismissLoadingDialog();
                        ArrayList<String> businesserList = new ArrayList<String>();
                        if (response != null) {
                            //处理请求结果
                            for (int i = 0; i < response.getDatas().size(); i++) {
                                businesserList.add(response.getDatas().get(i).getExplorer_name());
                            }
                            DialogUtils.inSurveySelectShowPopup1(CreateTaskActivity1.this, commonTitleTv, 0, businesserList, BUSINESSERTYPE, new ArrayList<String>());
                        }
                    }
                });

    }

    /**
     * Address picker data, kept parallel by index: province titles; for each province its city
     * titles; for each province and city its county titles. onOptionsSelect indexes all three with
     * the same picker positions.
     */
    List<String> options1Items = new ArrayList<>();
    List<List<String>> options2Items = new ArrayList<>();
    List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Task contents shown in the survey object popup, aligned index for index with canSurvey's
     * data.
     */
    private ArrayList<String> list=new ArrayList<>();
    /**
     * 查勘员
     */
    private void explorerRequest() {
        // Same flow as businesserRequest, but the names go to a popup tagged EXPLORERTYPE, whose
        // choice fills the distribute-to-explorer field.
        showLoadingDialog("努力加载");
        OkHttpUtils.get()
                .headers(StringUtils.getSign(context))
                .url("https://api.survey-host.example/survey/checkExplorerList")
                .build()
                .execute(new BasicCallBack<ExplorerBean>(new TypeToken<ExplorerBean>(){}) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: "+e.getMessage());
                        ToastUtil.show("加载失败");
                    }

                    @Override
                    public void onResponse(ExplorerBean response, int id) {
                        dismissLoadingDialog();
                        ArrayList<String> explorerList = new ArrayList<String>();
                        if (response != null) {
                            //处理请求结果
                            for (int i = 0; i < response.getDatas().size(); i++) {
                                explorerList.add(response.getDatas().get(i).getExplorer_name());
                            }
                            DialogUtils.inSurveySelectShowPopup1(CreateTaskActivity1.this, commonTitleTv, 0, explorerList, EXPLORERTYPE, new ArrayList<String>());
                        }
                    }
                });
    }


    private void provinceRequest() {
        // Loads the area list without signed headers and rebuilds the three picker lists, one
        // entry per province, then opens the picker.
        showLoadingDialog("努力加载");
        OkHttpUtils.get()
                .url("https://api.survey-host.example//api/area_provincial_city_county.json")
                .build()
                .execute(new BasicCallBack<List<ProvinceCityBean>>(new TypeToken<List<ProvinceCityBean>>() {}) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: "+e.getMessage());
                        ToastUtil.show("加载失败");
                    }

                    @Override
                    public void onResponse(List<ProvinceCityBean> response, int id) {
                        dismissLoadingDialog();
                        if (response!=null) {
                            Log.d(TAG, "onResponse: "+response.size());
                            // The lists are cleared first so opening the picker again does not
                            // stack a second copy of every province.
                            options1Items.clear();
                            options2Items.clear();
                            options3Items.clear();
                            for (int i = 0; i < response.size(); i++) {
                                List<String> list1 = new ArrayList<String>();
                                List<List<String>> list2 = new ArrayList<List<String>>();

                                // A province with no cities gets a single " " city with a single "
                                // " county, so its picker columns still hold index 0. For example,
                                // a city-less province adds [" "] to options2Items and [[" "]] to
                                // options3Items.
                                if (response.get(i).getCity() != null && response.get(i).getCity().size()>0) {
                                    for (int j = 0; j < response.get(i).getCity().size(); j++) {
                                        list1.add(response.get(i).getCity().get(j).getTitle());
                                        List<String> list3 = new ArrayList<String>();
                                        // A city with no counties gets one "" county, so list2
                                        // always gains exactly one list per city and stays aligned
                                        // with list1.
                                        if (response.get(i).getCity().get(j).getCounty() != null && response.get(i).getCity().get(j).getCounty().size() > 0) {
                                            for (int k = 0; k < response.get(i).getCity().get(j).getCounty().size(); k++) {
                                                list3.add(response.get(i).getCity().get(j).getCounty().get(k).getTitle());
                                            }
                                            list2.add(list3);
                                        }else {
                                            Log.d(TAG, "onResponse: 为空");
                                            list3.add("");
                                            list2.add(list3);
                                        }
                                    }
                                }else {
                                    Log.d(TAG, "onResponse: 为空");
                                    list1.add(" ");
                                    List<String> list = new ArrayList<String>();
                                    list.add(" ");
                                    list2.add(list);
                                }

                                // All three lists are appended together after the inner loops, so
                                // index i refers to the same province in each.
                                options1Items.add(response.get(i).getTitle());
                                options2Items.add(list1);
                                options3Items.add(list2);
                            }
                            showChooseAddressDialog();
                        }

                    }
                });
    }

    private void showChooseAddressDialog() {
        // A new picker is built on each call. The selection concatenates the three titles with no
        // separator: positions (2, 0, 1) give options1Items[2] + options2Items[2][0] +
        // options3Items[2][0][1]. A placeholder adds a space or nothing to the text.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(CreateTaskActivity1.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options1Items.get(options1) + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3);
                createNewTaskSurveyAddressTv.setText(tx);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(0xFFECB906)//确定按钮文字颜色
                .setCancelColor(0xFFECB906)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Only provinceRequest calls this, right after refilling the lists, so the picker always
        // gets three lists of matching shape.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled purpose screen leaves the field unchanged.
        if (requestCode==EVALUATEPURPOSEREQUEST && resultCode==RESULT_OK){
            createNewTaskEvaluatePurposeTv.setText(data.getStringExtra("evaluate_purpose"));
        }
    }

    @Override
    public void onInSurveyOptionSelect(String popupType, ArrayList<String> haveSelectOptions) {
        if (popupType.equals(EXPLORERTYPE)) {
            if (haveSelectOptions.size() > 0) {
                createNewTaskDistributeToExplorerTv.setText(haveSelectOptions.get(0));
            }
        }else if (popupType.equals(BUSINESSERTYPE)){
            if (haveSelectOptions.size()>0){
                createNewTaskBusinesserTv.setText(haveSelectOptions.get(0));
            }
        }else if (popupType.equals(SURVEYTASKTYPE)){
            if (haveSelectOptions.size()>0){
                String survey_content = haveSelectOptions.get(0);
                // Maps the chosen text back to its position with a linear search. When several
                // tasks share the same content, the first match wins.
                for (int i=0;i<list.size();i++){
                    if (survey_content.equals(list.get(i))){
                        surveyTaskClickPosition=i;
                        break;
                    }
                }
                // Reads the chosen task's finish time and id from canSurvey at that position. The
                // finish time is shown in the emergency degree field.
                String survey_task_deadline_time = canSurvey.getDatas().get(surveyTaskClickPosition).getTask_finish_time();
                survey_task_id = canSurvey.getDatas().get(surveyTaskClickPosition).getTask_id();

                createNewTaskEmergencyDegreeTv.setText(survey_task_deadline_time);
                createNewTaskSurveyObjectTv.setText(survey_content);
                Log.d(TAG, "onInSurveyOptionSelect: "+survey_task_id);
                Log.d(TAG, "onInSurveyOptionSelect: "+survey_task_deadline_time);
                Log.d(TAG, "onInSurveyOptionSelect: "+survey_content);
            }
        }

        return;
    }
}

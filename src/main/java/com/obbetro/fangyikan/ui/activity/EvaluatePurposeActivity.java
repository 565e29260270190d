/*
 * Lets the user pick a report type and then one purpose belonging to that type, and returns both
 * to the caller as one string. The choices come from a single GET request, whose result is kept in
 * two parallel forms: the full EvaluatePurpose objects, and a list of their type names in the same
 * order. Both pickers are DialogUtils popups that report back through onInSurveyOptionSelect; the
 * popup tag string tells them apart. Picking a type clears the purpose, loads that type's purposes
 * and, half a second later via mHandler, opens the purpose popup. The save button then hands the
 * result back with RESULT_OK.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.EvaluatePurpose;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.callback.OnDialogOptionSelectListener;
import com.obbetro.fangyikan.callback.OnInSurveyOptionSelectListener;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DialogUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EvaluatePurposeActivity extends BaseActivity implements OnDialogOptionSelectListener, OnInSurveyOptionSelectListener {

    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.evaluate_report_type_tv)
    TextView evaluateReportTypeTv;
    @Bind(R.id.evaluate_report_type_ll)
    LinearLayout evaluateReportTypeLl;
    @Bind(R.id.evaluate_report_purpose_tv)
    TextView evaluateReportPurposeTv;
    @Bind(R.id.evaluate_purpose_type_ll)
    LinearLayout evaluatePurposeTypeLl;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;

    /**
     * Last chosen type and purpose. The type is required for saving, and choosing a type resets
     * the purpose to empty.
     */
    private String evaluate_type_select_content;
    private String evaluate_purpose_select_content;
    private ArrayList<String> evaluate_purposeArr; //评估目的数组
    private List<EvaluatePurpose> evaluatePurposeList = new ArrayList<>();
    /**
     * Type names in server order. Index i here matches index i of evaluatePurposeList, which is
     * how a chosen name finds its purposes.
     */
    private ArrayList<String> reportTypeList = new ArrayList(); //报告类型Arr
    /**
     * Index of the chosen type in reportTypeList. It starts at 0 and keeps its old value if a
     * chosen name is not found.
     */
    private int selectPosition;
    /**
     * Tags passed to each popup and echoed back in the selection callback, to tell the type picker
     * from the purpose picker.
     */
    private String reportPopupType = "REPORTTYPEPOPUP";
    private String purposePopupType = "PURPOSEPOPUP";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluate_purpose);
        ButterKnife.bind(this);
        initTitle();
        // The loading dialog shown here is dismissed in both request callbacks.
        showLoadingDialog(null);
        requestData();
    }

    private void requestData() {
        String url = "http://api.app.example/api/evaluatePurpose.json";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new BasicCallBack<List<EvaluatePurpose>>(new TypeToken<List<EvaluatePurpose>>() {
                }) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: " + e.getMessage());
                        ToastUtil.show(getString(R.string.loading_failure));
                    }

                    @Override
                    public void onResponse(List<EvaluatePurpose> response, int id) {
                        dismissLoadingDialog();
                        // A null response leaves the previous lists as they were. Otherwise both
                        // lists are replaced together so their indexes stay aligned, and the type
                        // popup opens right away.
                        if (response != null) {
                            evaluatePurposeList = response;
                            reportTypeList.clear();
                            for (int i = 0; i < response.size(); i++) {
                                reportTypeList.add(response.get(i).getEvaluate_type());
                            }
                            DialogUtils.inSurveySelectShowPopup1(EvaluatePurposeActivity.this, commonTitleTv, 0, reportTypeList, reportPopupType,new ArrayList<String>());
                        }
                    }
                });
    }

    private void initTitle() {
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("评估目的");
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("保存");

    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        evaluateReportTypeLl.setOnClickListener(this);
        evaluatePurposeTypeLl.setOnClickListener(this);
        commonTitleRightTv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.evaluate_report_type_ll: //评估类型的选择
                // An empty type text means no type is chosen yet, so the list is fetched again and
                // the popup opens from the request's success path. Otherwise the cached names are
                // shown.
                if (StringUtils.isEmpty(evaluateReportTypeTv.getText().toString())) {
                    requestData();
                } else {
                    DialogUtils.inSurveySelectShowPopup1(this, commonTitleTv, 0, reportTypeList, reportPopupType,new ArrayList<String>());
                }
                break;
            case R.id.evaluate_purpose_type_ll://评估目的的选择
                // Purposes exist only for a chosen type, since evaluate_purposeArr is filled when
                // a type is picked.
                if (StringUtils.isEmpty(evaluateReportTypeTv.getText().toString())) {
                    ToastUtil.show("请选择评估类型");
                } else {
                    DialogUtils.inSurveySelectShowPopup1(this, commonTitleTv, 0, evaluate_purposeArr, purposePopupType,new ArrayList<String>());
                }

                break;
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv: //保存按钮
                // Only the type is required. The purpose part is the one chosen for that type, or
                // empty.
                if (StringUtils.isEmpty(evaluate_type_select_content)) {
                    ToastUtil.show("请填写报告类型");
                    return;
                } else {
                    Intent intent = new Intent();
                    // For type X with purpose Y the extra is "X->Y"; with no purpose chosen it is
                    // "X->".
                    intent.putExtra("evaluate_purpose", evaluate_type_select_content + "->" + evaluate_purpose_select_content);
                    setResult(RESULT_OK, intent);
                    finish();
                    Log.d(TAG, "onClick: 2");
                    return;
                }
        }

    }

    @Override
    public void onDialogOptionSelect(String select_content) {

    }

    @Override
    public void onInSurveyOptionSelect(String popupType, ArrayList<String> haveSelectOptions) {
        if (popupType.equals(reportPopupType)) {
            // Only the first selected option is used. An empty selection clears the stored value
            // and the shown text.
            if (haveSelectOptions.size() > 0) { //如果不为空
                String value = haveSelectOptions.get(0);
                evaluate_type_select_content = value;
                evaluateReportTypeTv.setText(value);
                // A purpose belongs to its type, so the one chosen for an earlier type is dropped.
                evaluate_purpose_select_content = "";
                evaluateReportPurposeTv.setText("");
                // Linear search for the chosen name; if type names repeat, the first match wins.
                for (int i=0;i<reportTypeList.size();i++){
                    if (value.equals(reportTypeList.get(i))){
                        selectPosition=i;
                        break;
                    }
                }
                // Loads this type's purposes for the purpose popup and schedules message 0, which
                // opens that popup 500 ms later.
                evaluate_purposeArr = (ArrayList<String>) evaluatePurposeList.get(selectPosition).getEvaluate_purposeArr();
                mHandler.sendEmptyMessageDelayed(0, 500);
            } else {
                evaluate_type_select_content = "";
                evaluateReportTypeTv.setText("");
            }
        } else if (popupType.equals(purposePopupType)) {
            if (haveSelectOptions.size() > 0) {
                evaluate_purpose_select_content = haveSelectOptions.get(0);
                evaluateReportPurposeTv.setText(evaluate_purpose_select_content);
            } else {
                evaluate_purpose_select_content = "";
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending message 0 so the purpose popup is not opened for an activity that is
        // being destroyed.
        mHandler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Created with the activity on the main thread, so it runs there. Message 0 shows the purpose
     * popup with whatever evaluate_purposeArr holds when the message fires.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    DialogUtils.inSurveySelectShowPopup1(EvaluatePurposeActivity.this, commonTitleTv, 0, evaluate_purposeArr, purposePopupType, new ArrayList<String>());
                    break;
            }
        }
    };
}

/*
 * Shows the follow-up records of one survey task. initView binds the views and reads "task_id" and
 * "house_name" from the intent. processLogic starts a signed GET for that task and then attaches
 * an adapter over an empty list. The callback later hands the server's records to the adapter on
 * code 100, and shows a failure toast otherwise.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.SurveyFollowUpRecordAdapter;
import com.obbetro.fangyikan.bean.FollowUpBean;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 调查相关跟进记录
 */

public class SurveyFollowUpRecordActivity extends BaseActivity {

    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.survey_house_name)
    TextView surveyHouseName;
    @Bind(R.id.survey_follow_up_list_view)
    ListView surveyFollowUpListView;
    private List<String> followUpTimeList = new ArrayList<>();
    private List<String> followUpContentList = new ArrayList<>();
    private SurveyFollowUpRecordAdapter adapter;
    private String task_id;
    /**
     * Starts empty and is given to the adapter at creation; the loaded records go to the adapter
     * directly and are not copied back into this field.
     */
    private List<FollowUpBean.DatasBean> list = new ArrayList<>();
    private FollowUpBean followUpBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_survey_follow_up_record);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        commonTitleTv.setText("跟进记录");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // getData sends this as the task_id parameter, so it must be read here before processLogic
        // runs; it is null if the extra is absent.
        task_id = getIntent().getStringExtra("task_id");
        String house_name = getIntent().getStringExtra("house_name");
        surveyHouseName.setText(house_name);
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // getData only starts the asynchronous request, and the adapter is created right after,
        // before the callback uses it.
        getData();
        adapter = new SurveyFollowUpRecordAdapter(list, context);
        surveyFollowUpListView.setAdapter(adapter);
    }

    /**
     * 获取跟进记录
     */
    private void getData() {
        showLoadingDialog(null);
        OkHttpUtils.get()
                .url("https://api.survey-service.example/survey/followRecords")
                .headers(StringUtils.getSign(context))
                .addParams("task_id", task_id)
                .build()
                .execute(new BasicCallBack<FollowUpBean>(new TypeToken<FollowUpBean>() {
                }) {
                    // A failure shows the same toast as a refused request, and the list stays
                    // empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: " + e.getMessage());
                        ToastUtil.show("加载失败");
                    }

                    @Override
                    public void onResponse(FollowUpBean response, int id) {
                        dismissLoadingDialog();
                        // A null response only closes the dialog, with no toast; a non-null
                        // response with any code other than 100 shows the failure toast.
                        if (response != null) {
                            if (response.getCode() == 100) {
                                // Replaces the adapter's data with the records from the response,
                                // leaving the activity's own list field unchanged.
                                adapter.setDataRefresh(response.getDatas());
                            } else {
                                ToastUtil.show("加载失败");
                            }
                        }
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        followUpContentList = new ArrayList<>();
        followUpTimeList = new ArrayList<>();

        followUpTimeList.add("2017-03-31 08:53:11");
        followUpTimeList.add("2017-03-31 05:53:11");
        followUpTimeList.add("2017-03-31 01:53:11");
        followUpTimeList.add("2017-03-29 01:53:11");

        followUpContentList.add("由用户名 查勘已完成");
        followUpContentList.add("由用户名 查勘");
        followUpContentList.add("由用户名 分配给查勘员：李明");
        followUpContentList.add("由用户名 录入查勘信息");
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the back arrow closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }
}

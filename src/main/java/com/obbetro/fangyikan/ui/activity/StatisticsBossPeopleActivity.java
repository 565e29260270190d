/*
 * Shows a per-person survey count list for the time range passed in the "timeType" extra. onCreate
 * reads that extra, wires the title bar and starts one signed POST to the boss statistics
 * endpoint. On a reply with code 100, the survey array is appended to the shared list, sorted by
 * survey count with the largest first, and given to a new adapter. The title-bar text button flips
 * its label and reverses that same list in place, then pushes it to the adapter once one exists.
 * The loading dialog is created on first use and reused after that.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.StaisticsBossPeopleAdapter;
import com.obbetro.fangyikan.bean.StatisticsForBossBean;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * 老板查看人员统计
 */

public class StatisticsBossPeopleActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "StatisticsBossPeopleAct";
    private TextView tv_main_logout, tv_main_title;
    private ImageView img_main_search, img_main_add;
    private ListView lv_people;
    /**
     * One list object is shared by the load callback and the click handler: it is sorted once on
     * load and reversed in place on every tap.
     */
    private List<StatisticsForBossBean.DataBean.SurveyArrayBean> list;
    private String timeType;
    private LoadingDialog mLoadingDialog;
    private StaisticsBossPeopleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_boss_people);
        // The extra is read once and not checked; whatever it holds, including null when absent,
        // is sent as the request parameter.
        timeType = getIntent().getStringExtra("timeType");
        list = new ArrayList<>();
        initView();
        // initView must run first so that lv_people is found before the callback sets an adapter
        // on it.
        upload(timeType);

    }

    private void initView() {
        img_main_search = (ImageView) findViewById(R.id.img_main_search);
        // The search icon is repurposed as the back button; tapping it finishes the activity in
        // onClick.
        img_main_search.setImageResource(R.mipmap.title_black);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_main_title.setText("个人列表");
        img_main_add = (ImageView) findViewById(R.id.img_main_add);
        img_main_add.setVisibility(View.GONE);
        tv_main_logout = (TextView) findViewById(R.id.tv_main_logout);
        tv_main_logout.setVisibility(View.VISIBLE);
        // Starting label of the sort toggle; each tap switches it between the two strings.
        tv_main_logout.setText("升序");
        lv_people = (ListView) findViewById(R.id.lv_people);
        setonclick();
    }

    private void upload(String timeType) {
        showLoadingDialog("正在加载");
        OkHttpUtils.post()
                .url("https://api.survey-service.example/survey/statisticalOfBoss")
                .addParams("timeType", timeType)
                .headers(StringUtils.getSign(getApplicationContext()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        ToastUtil.show(getString(R.string.loading_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        Gson gson = new Gson();
                        StatisticsForBossBean statistics = gson.fromJson(response, StatisticsForBossBean.class);
                        // Only code 100 fills the list; any other code leaves it empty with no
                        // message, though the dialog is still dismissed.
                        if (statistics.getCode() == 100) {
                            StatisticsForBossBean.DataBean datasBean = statistics.getData();
                            // upload runs only once from onCreate, so the list is empty before
                            // this append.
                            list.addAll(datasBean.getSurveyArray());
                            Log.e(TAG, "onResponse: " + list);
                            // The comparator returns 1 when the first item has fewer surveys, so
                            // larger counts come first: counts 3, 7, 5 sort to 7, 5, 3.
                            // Collections.sort is stable, so equal counts keep the server's order.
                            Collections.sort(list, new Comparator<StatisticsForBossBean.DataBean.SurveyArrayBean>() {
                                @Override
                                public int compare(StatisticsForBossBean.DataBean.SurveyArrayBean surveyArrayBean, StatisticsForBossBean.DataBean.SurveyArrayBean t1) {
                                    if (surveyArrayBean.getHaveSurvey() < t1.getHaveSurvey()) {
                                        return 1;
                                    } else if (surveyArrayBean.getHaveSurvey() == t1.getHaveSurvey()) {
                                        return 0;
                                    }
                                    return -1;
                                }
                            });
                            // A fresh adapter is built over the sorted list; the click handler
                            // relies on this field being non-null to refresh.
                            adapter = new StaisticsBossPeopleAdapter(StatisticsBossPeopleActivity.this, list);
                            lv_people.setAdapter(adapter);
                        }
                    }
                });
    }

    private void setonclick() {
        img_main_search.setOnClickListener(this);
        tv_main_logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_main_search:
                finish();
                break;
            case R.id.tv_main_logout:
                // If the label matches neither string it is left unchanged, but the list below is
                // still reversed.
                if (tv_main_logout.getText().toString().equals("升序")) {
                    tv_main_logout.setText("降序");
                } else if (tv_main_logout.getText().toString().equals("降序")) {
                    tv_main_logout.setText("升序");
                }
                // Reversing flips the current order, e.g. 7, 5, 3 becomes 3, 5, 7. Before data
                // arrives the list is empty and this does nothing.
                Collections.reverse(list);
                // The adapter only exists once the data has loaded
                if (adapter != null) {
                    adapter.setDataRefresh(list);
                }
                break;
        }
    }

    /**
     * 展示加载动画
     *
     * @param text 加载内容
     */
    public void showLoadingDialog(String text) {
        // Created lazily and kept in the field, so repeated calls reuse one dialog instead of
        // stacking new ones.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.MyDialog);
        }
        if (text == null || text.length() == 0) {
            mLoadingDialog.setLoadingText(text);
        } else {
            mLoadingDialog.setLoadingText(text);
        }
        // The dialog cannot be cancelled with the back key, so only dismissLoadingDialog closes
        // it; both request callbacks call it.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    /**
     * 加载完成后隐藏
     */
    public void dismissLoadingDialog() {
        // Guarded so that calling it before any show, or after the dialog is already closed, has
        // no effect.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}

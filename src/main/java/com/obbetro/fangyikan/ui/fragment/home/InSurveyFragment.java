/*
 * Shows in-progress survey tasks as a paged list with pull-to-refresh. initView only looks up the
 * views. processLogic configures refreshing, the layout and the adapter, then triggers the first
 * refresh through onUserVisible. Refresh and load-more callbacks set page and call getRequestData,
 * whose handler clears or extends the shared list before initData hands it to the adapter. Tapping
 * a row opens the chart screen for a result. A RESULT_OK return reloads from page 1.
 */
package com.obbetro.fangyikan.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.NewTaskAdapter1;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.divide.DividerItemDecoration;
import com.obbetro.fangyikan.ui.activity.SurveyChartActivity;
import com.obbetro.fangyikan.ui.base.BaseFragment;
import com.obbetro.fangyikan.utils.Constants;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.CustomFooterView;
import com.obbetro.fangyikan.widget.CustomHeader;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InSurveyFragment extends BaseFragment implements NewTaskAdapter1.OnNewTaskItemClickListener, XRefreshView.XRefreshViewListener {

    private static final String TAG = "InSurveyFragment";

    private NewTaskAdapter1 adapter;
    private RecyclerView onSurveyRecyclerView;
    private XRefreshView xRefreshView;
    /**
     * Created at declaration so it exists before processLogic passes it to the adapter. The
     * adapter and the response handler share this same instance.
     */
    private List<Task.DatasBean> list = new ArrayList<>();

    /**
     * Set by onUserVisible and cleared by onPause while visible. onResume reloads only while it is
     * false, which avoids a second load right after onUserVisible.
     */
    private boolean isShow;


    /**
     * Starts at 0, but onRefresh sets it to 1 before any request.
     */
    public int page;
    public boolean isFirst;


    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.fragment_in_survey);
        onSurveyRecyclerView = (RecyclerView) getmContentView(R.layout.fragment_in_survey).findViewById(R.id.on_survey_recycler_view);
        xRefreshView = (XRefreshView) getmContentView(R.layout.fragment_in_survey).findViewById(R.id.in_survey_refresh_view);

    }


    @Override
    protected void setListener() {
        // The adapter is created in processLogic, so this must run after processLogic or it
        // dereferences null.
        adapter.setOnNewItemClickListener(this);
        xRefreshView.setXRefreshViewListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Set here rather than in initView, so the visibility and lifecycle hooks refresh only
        // once the adapter exists.
        isPrepared = true;
        initRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        onSurveyRecyclerView.setLayoutManager(linearLayoutManager);
        onSurveyRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, Constants.RECYCLE_ITEM_DIVIDE, 0xfff0f0f0));
        adapter = new NewTaskAdapter1(getContext(), list, 2);
        onSurveyRecyclerView.setAdapter(adapter);
        // Called directly so the first page loads immediately if the fragment is already visible.
        onUserVisible();

    }


    /**
     * Enables pull-down refresh and automatic load-more, keeps the header pinned for 1000 ms, and
     * makes a tap on the empty view start a refresh. setEmptyView must precede getEmptyView.
     */
    private void initRefresh() {

        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setEmptyView(R.layout.layout_emptyview);
        xRefreshView.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xRefreshView.startRefresh();
            }
        });
    }


    @Override
    protected void onUserVisible() {
        Log.d(TAG, "onUserVisible: ");
        if (isVisible && isPrepared) {
            //重新获取数据
            autoRefresh();
            Log.d(TAG, "onUserVisible: insurveyFragment");

        }
        isShow = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: " + getParentFragment());
        // Reloads after a pause while shown inside a non-hidden parent. getParentFragment() is
        // dereferenced, so the fragment must be a child fragment.
        if (!getParentFragment().isHidden() && isVisible && isPrepared && !isShow) {
            //重新获取数据
            Log.d(TAG, "onResume: insurveyFragment");
            autoRefresh();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisible && isPrepared) {
            isShow = false;
        }
    }


    public void autoRefresh() {
        // Looks the view up again from the content view if the field is null, for example when a
        // result arrives before the field is set.
        if (xRefreshView == null) {
            xRefreshView = (XRefreshView) getmContentView(R.layout.fragment_in_survey).findViewById(R.id.in_survey_refresh_view);
        }
        xRefreshView.startRefresh();
    }


    private void stopRefresh() {
        if (xRefreshView == null) {
            xRefreshView = (XRefreshView) getmContentView(R.layout.fragment_in_survey).findViewById(R.id.in_survey_refresh_view);
        }
        // Stops both indicators, since either gesture may have started the request.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
    }

    /**
     * Does not clear anything itself. The response handler empties list for page 1 before calling
     * this, so a refresh replaces the rows.
     */
    private void initData(List<Task.DatasBean> taskList) {
        // The footer is attached on the first delivery only.
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomFooterView(getContext()));
        }
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomHeader(getContext(), 1000));
        }
        list.addAll(taskList);
        adapter.setDataRefresh(list);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), SurveyChartActivity.class);
        // Sends the whole bean under "task". The request is started from this fragment, so the
        // result comes back to its own onActivityResult.
        intent.putExtra("task", list.get(position));
        startActivityForResult(intent, Constants.IN_SURVEY_DETAILS_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. A cancelled return leaves the list as it was.
        if (requestCode == Constants.IN_SURVEY_DETAILS_REQUEST && resultCode == Activity.RESULT_OK) {
            autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getRequestData();
    }

    @Override
    public void onRefresh(boolean isPullDown) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Advances before requesting. A failure steps page back, so the next load-more retries the
        // same page.
        page++;
        getRequestData();
    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    private void getRequestData() {


        // Posts a signed request for one page of 10 in-progress tasks and parses it into Task.
        // Both callbacks stop the indicators first.
        OkHttpUtils.post()
                .url("https://api.survey-host.example/survey/loadHouses")
                .headers(StringUtils.getSign(getContext()))
                .addParams("type", "going")
                .addParams("size", "10")
                .addParams("page", page + "")
                .build()
                .execute(new BasicCallBack<Task>(new TypeToken<Task>() {
                }) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopRefresh();
                        ToastUtil.show("加载失败");
                        Log.d(TAG, "onError: " + e.getMessage());
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(Task response, int id) {
                        stopRefresh();
                        // A fresh page 1 replaces the whole list, even when the response turns out
                        // empty or failed.
                        if (page == 1) {
                            list.clear();
                        }
                        // Success requires code 100 and a non-empty datas list. Code 100 with null
                        // datas is handled as a failure.
                        if (response.getCode() == 100 && response.getDatas() != null && response.getDatas().size() > 0) {
                            initData(response.getDatas());
                        } else if (response.getCode() == 100 && response.getDatas() != null && response.getDatas().size() == 0) {
                            if (page == 1) {
                                ToastUtil.show("暂时没有任务");
                            } else {
                                ToastUtil.show("暂时没有更多任务");
                            }
                            // initData still runs with an empty list so the adapter redraws a list
                            // that may have just been cleared.
                            initData(new ArrayList<Task.DatasBean>());
                        } else {
                            ToastUtil.show("加载失败");
                            initData(new ArrayList<Task.DatasBean>());
                            if (page > 1) {
                                page--;
                            }
                        }
                    }
                });
    }


}

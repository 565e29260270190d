/*
 * Shows a paged list of tasks requested with type "wait", with pull-to-refresh, automatic
 * load-more and a tap that opens a task's details. initView builds the views, the list and the
 * adapter, then calls onUserVisible, which starts a refresh once the fragment is both visible and
 * prepared. XRefreshView callbacks set the shared page counter (reset to 1 by onRefresh, raised by
 * onLoadMore) and then call getRequestData. The response handler clears the shared list on page 1,
 * appends rows through initData and lowers page again after a failure. onItemClick reads from the
 * same list that initData fills.
 */
package com.obbetro.fangyikan.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.obbetro.fangyikan.ui.activity.NewTaskDetailsActivity;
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

public class WillDistributionFragment extends BaseFragment implements NewTaskAdapter1.OnNewTaskItemClickListener, XRefreshView.XRefreshViewListener {
    private static final String TAG = "WillDistributionFragmen";
    private RecyclerView newTaskRecyclerView;
    private NewTaskAdapter1 adapter;
    /**
     * Page number sent with each request; onRefresh sets it to 1, and the error paths only lower
     * it while it is above 1.
     */
    public int page;
    /**
     * Holds rows gathered across pages; it is cleared only when a page-1 response arrives, so a
     * failed refresh keeps the old rows.
     */
    private List<Task.DatasBean> list;
    private XRefreshView xRefreshView;
    public boolean isFirst;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_new_task);
        xRefreshView = (XRefreshView) getmContentView(R.layout.fragment_new_task).findViewById(R.id.new_task_refresh);
        newTaskRecyclerView = (RecyclerView) getmContentView(R.layout.fragment_new_task).findViewById(R.id.new_task_recycler_view);
        // Set before the onUserVisible call at the end of this method, so its isVisible &&
        // isPrepared check can pass on the first load.
        isPrepared = true;
        list = new ArrayList<>();
        initRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        newTaskRecyclerView.setLayoutManager(linearLayoutManager);
        newTaskRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, Constants.RECYCLE_ITEM_DIVIDE, 0xfff0f0f0));
        // The adapter is built with this list instance, and initData passes the same instance back
        // through setDataRefresh after each append.
        adapter = new NewTaskAdapter1(getContext(), list, 1);
        newTaskRecyclerView.setAdapter(adapter);
        onUserVisible();
    }

    private void initRefresh() {
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setEmptyView(R.layout.layout_emptyview);
        // Tapping the empty view starts a new refresh, which resets page to 1 through onRefresh.
        xRefreshView.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xRefreshView.startRefresh();

            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    stopRefresh();
                    break;
            }
        }
    };

    /**
     * Attaches the load-more footer once, appends the page's rows and hands the whole list to the
     * adapter. Empty and failed responses call this with an empty list, so a page-1 clear still
     * reaches the adapter.
     */
    private void initData(List<Task.DatasBean> datas) {
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomFooterView(getContext()));
        }
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomHeader(getContext(), 1000));
        }
        list.addAll(datas);
        adapter.setDataRefresh(list);
    }

    @Override
    protected void setListener() {
        adapter.setOnNewItemClickListener(this);
        xRefreshView.setXRefreshViewListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Posts type "wait", a page size of 10 and the current page to the loadHouses endpoint, with
     * headers from StringUtils.getSign; the result arrives later in one of the two callbacks
     * below.
     */
    private void getRequestData() {
        OkHttpUtils
                .post()
                .url(Constants.http + "survey/loadHouses")
                .headers(StringUtils.getSign(getContext()))
                .addParams("type", "wait")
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
                        // Takes back the increment from onLoadMore so the same page is asked for
                        // again: a failed load of page 3 leaves page at 2, and the next load-more
                        // requests 3. Page 1 is never lowered to 0.
                        if (page > 1) {
                            page--;
                        }

                    }

                    @Override
                    public void onResponse(Task response, int id) {
                        stopRefresh();
                        // The list is cleared before any check on the data, so a page-1 response
                        // with no rows or a failing code still empties the list.
                        if (page == 1) {
                            list.clear();
                        }
                        if (response.getDatas() == null) {
                            ToastUtil.show("暂时没有任务");
                            initData(new ArrayList<Task.DatasBean>());
                            return;
                        }
                        // Code 100 with at least one row is the only case that appends server
                        // data; code 100 with no rows shows the "no tasks" toast instead.
                        if (response.getCode() == 100 && response.getDatas().size() > 0) {
                            initData(response.getDatas());

                        } else if (response.getCode() == 100 && response.getDatas().size() == 0) {
                            ToastUtil.show("暂时没有任务");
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

    @Override
    protected void onUserVisible() {
        Log.d(TAG, "onUserVisible: ");
        // isVisible and isPrepared come from BaseFragment; on this first call isPrepared has just
        // been set in initView.
        if (isVisible && isPrepared) {
            autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    public void autoRefresh() {
        // Looks the view up again if the field is still null, so this public method can be called
        // before initView has run.
        if (xRefreshView == null) {
            xRefreshView = (XRefreshView) getmContentView(R.layout.fragment_new_task).findViewById(R.id.new_task_refresh);
        }
        xRefreshView.startRefresh();

    }

    private void stopRefresh() {
        if (xRefreshView == null) {
            xRefreshView = (XRefreshView) getmContentView(R.layout.fragment_new_task).findViewById(R.id.new_task_refresh);
        }
        // Both indicators are stopped because either a pull refresh or a load-more may be the
        // request that just finished.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), NewTaskDetailsActivity.class);
        intent.putExtra("type", "2");
        // position is used as an index into list, so the adapter's rows must follow the list's
        // order.
        intent.putExtra("task_id", list.get(position).getTask_id());
        intent.putExtra("house_name", list.get(position).getHouses_name());
        intent.putExtra("house_area", list.get(position).getAdministrative_region());
        getActivity().startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next response clear the list instead of adding to it.
        page = 1;
        getRequestData();
    }

    @Override
    public void onRefresh(boolean isPullDown) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Raised before the request is sent; the error paths lower it again if the load fails.
        page++;
        getRequestData();
    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}

/*
 * Shows cancelled survey tasks in a list that pages in from a server, with pull-to-refresh and
 * load-more. initView binds the views, builds the adapter over this activity's own list and starts
 * a refresh. The refresh widget then calls onRefresh or onLoadMore, which set page and call
 * getRequestData, whose callback stops the spinner and passes the rows to initData. page and list
 * are shared by all of these: page 1 replaces the list, later pages append, and a failed later
 * page steps page back. Tapping a row opens the detail screen for that task.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.NewTaskAdapter1;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.divide.DividerItemDecoration;
import com.obbetro.fangyikan.ui.base.BaseActivity;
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

public class HaveCancelActivity extends BaseActivity implements NewTaskAdapter1.OnNewTaskItemClickListener, XRefreshView.XRefreshViewListener {

    @Bind(R.id.new_task_recycler_view)
    RecyclerView newTaskRecyclerView;
    @Bind(R.id.new_task_refresh)
    XRefreshView xRefreshView;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    private NewTaskAdapter1 adapter;
    /**
     * The same list object is handed to the adapter in initView; onItemClick reads it by the
     * tapped position.
     */
    private List<Task.DatasBean> list;
    private static final String TAG = "WillDistributionFragment";
    /**
     * Starts at 0; onRefresh resets it to 1 and onLoadMore adds one, so the first load-more after
     * a refresh asks for page 2.
     */
    public int page;//页数
    public boolean isFirst;//是不是第一次加载

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_have_cancel);
        ButterKnife.bind(this);

        commonTitleTv.setText("已撤销");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        initRefresh();

        //RecyclerView相关
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        newTaskRecyclerView.setLayoutManager(linearLayoutManager);
        newTaskRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, Constants.RECYCLE_ITEM_DIVIDE, 0xfff0f0f0));
        // Because the adapter shares list, initData can change list in place and then call
        // setDataRefresh to redraw.
        adapter = new NewTaskAdapter1(context, list, 4);
        newTaskRecyclerView.setAdapter(adapter);

        //自动刷新
        autoRefresh();
    }

    //下拉刷新 上拉加载
    private void initRefresh() {
        xRefreshView.setPullLoadEnable(true); //加载更多
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(true);// 设置是否可以上拉加载
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setEmptyView(R.layout.layout_emptyview);

        // startRefresh goes through the same listener as a pull-down, so tapping the empty view
        // reloads from page 1.
        xRefreshView.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当无数据时设置的点击事件
                xRefreshView.startRefresh();
            }
        });
    }

    @Override
    protected void setListener() {
        // Needs initView to have run first, because adapter is created there; the back arrow is
        // routed to onClick below.
        adapter.setOnNewItemClickListener(this);
        commonTitleBackIv.setOnClickListener(this);
        xRefreshView.setXRefreshViewListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * On page 1 list is emptied first, so a refresh replaces old rows; otherwise rows are
     * appended, e.g. 10 rows on page 1 and 10 on page 2 leave 20. An empty taskList still reaches
     * setDataRefresh, so the adapter redraws whatever list now holds.
     */
    private void initData(List<Task.DatasBean> taskList) {
        if (page == 1) {
            list.clear();
        }
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomFooterView(context));
        }
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomHeader(context, 1000));
        }
        list.addAll(taskList);
        adapter.setDataRefresh(list);
    }

    @Override
    public void onItemClick(int position) {
        // The detail screen gets type "1" plus the tapped task's id, house name, region and the
        // whole item.
        Intent newIntent = new Intent(context, NewTaskDetailsActivity.class);
        newIntent.putExtra("type", "1");
        newIntent.putExtra("task_id", list.get(position).getTask_id());
        newIntent.putExtra("house_name", list.get(position).getHouses_name());
        newIntent.putExtra("house_area", list.get(position).getAdministrative_region());
        newIntent.putExtra("task", list.get(position));
        startActivity(newIntent);
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 ends both animations; other codes are ignored.
            switch (msg.what) {
                case 0:
                    stopRefresh();
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Rebinds first if the fields have been cleared, so xRefreshView is set before it is used.
        if (xRefreshView != null) {

        } else {
            ButterKnife.bind(this);
        }
        xRefreshView.startRefresh();
    }

    private void stopRefresh() {
        if (xRefreshView != null) {

        } else {
            ButterKnife.bind(this);
        }
        // Both are stopped because the same response callback ends a pull-down refresh and a
        // load-more alike.
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    private void getRequestData() {
        // Requests 10 tasks of type "cancel" with signed headers; the page parameter reads the
        // field at call time, so callers set page first.
        OkHttpUtils.post()
                .url("https://api.survey-host.example/survey/loadHouses")
                .headers(StringUtils.getSign(context))
                .addParams("type", "cancel")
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
                        // Undoes the increment made by onLoadMore so the next attempt asks for the
                        // same page; page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(Task response, int id) {
                        stopRefresh();
                        //清理集合
                        if (page == 1) {
                            list.clear();
                        }
                        // Code 100 with rows appends them; code 100 with an empty list shows a
                        // notice and still calls initData so a refresh clears old rows; anything
                        // else, including a null list, counts as failure. Example: page 3 failing
                        // leaves page at 2, so the next load-more requests 3 again.
                        if (response.getCode() == 100 && response.getDatas() != null && response.getDatas().size() > 0) {
                            initData(response.getDatas());
                        } else if (response.getCode() == 100 && response.getDatas() != null && response.getDatas().size() == 0) {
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


    ///////////////////////////以下为 XRefreshView 回调

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting to 1 makes onResponse and initData replace list rather than append.
        page = 1;
        getRequestData();
    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    //上拉加载更多
    @Override
    public void onLoadMore(boolean isSilence) {
        // The page is advanced before the request, so the request asks for the page after the last
        // one loaded; a failed request steps it back.
        page = page + 1;
        getRequestData();
    }

    @Override
    public void onRefresh(boolean isPullDown) {

    }


}

/*
 * Shows a pull-to-refresh list of message strings with paging, using a RecyclerView inside an
 * XRefreshView. initView binds the views and creates list, initRefresh configures the refresh
 * widget, and processLogic attaches the adapter to that list before starting a refresh. The
 * pull-down and load-more callbacks set page and post message 0 to handler after a delay. Handling
 * that message stops both indicators and calls request, which empties list when page is 1 and
 * hands it to the adapter. The page value, list and pending handler messages are the state these
 * steps share.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.MyMessageAdapter;
import com.obbetro.fangyikan.divide.DividerItemDecoration;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.Constants;
import com.obbetro.fangyikan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @Bind(R.id.new_task_recycler_view)
    RecyclerView newTaskRecyclerView;
    @Bind(R.id.new_task_refresh)
    XRefreshView xRefreshView;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    private MyMessageAdapter adapter;
    private List<String> list;
    //下拉刷新 上拉加载 分页
    public int page;
    private static final String TAG = "WillDistributionFragment";
    public boolean isFirst;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_have_cancel);
        ButterKnife.bind(this);
        commonTitleTv.setText("我的消息");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        initRefresh();
    }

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

            }
        });
    }

    @Override
    protected void setListener() {
        xRefreshView.setXRefreshViewListener(this);
        commonTitleBackIv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        newTaskRecyclerView.setLayoutManager(linearLayoutManager);
        // Draws dividers for the vertical list using Constants.RECYCLE_ITEM_DIVIDE and 0xfff0f0f0,
        // an opaque light gray in ARGB.
        newTaskRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, Constants.RECYCLE_ITEM_DIVIDE, 0xfff0f0f0));
        // The adapter is built on the same list instance that request later clears, so list must
        // already have been created in initView.
        adapter = new MyMessageAdapter(context, list);
        newTaskRecyclerView.setAdapter(adapter);
        autoRefresh();
    }


    private List<String> initData() {
        list.add(getString(R.string.task_house));
        list.add(getString(R.string.task_work));
        list.add(getString(R.string.task_business));
        list.add(getString(R.string.task_house));
        list.add(getString(R.string.task_work));
        list.add(getString(R.string.task_business));
        list.add(getString(R.string.task_house));
        list.add(getString(R.string.task_work));
        list.add(getString(R.string.task_business));
        list.add(getString(R.string.task_house));
        list.add(getString(R.string.task_work));
        list.add(getString(R.string.task_business));
        list.add(getString(R.string.task_house));
        list.add(getString(R.string.task_work));
        list.add(getString(R.string.task_business));
        return list;
    }

    /**
     * Runs from the handler after a refresh or load-more delay. With page 1 the old items are
     * dropped first; with page 2 or later they are kept. Either way the adapter is then given the
     * list.
     */
    private void request() {
        if (page == 1) {
            list.clear();
        }
        ToastUtil.show("暂时没有消息~");
        adapter.setData(list);
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one handled, and both the refresh and load-more states are
            // ended before request runs.
            switch (msg.what) {
                case 0:
                    stopRefresh();
                    request();
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops a still-pending message 0 so that stopRefresh and request do not run against the
        // views after the activity is torn down.
        handler.removeMessages(0);
        super.onDestroy();
    }

    public void autoRefresh() {
        // If the fields are still null, binds them again before the widget is touched.
        if (xRefreshView == null){
            ButterKnife.bind(this);
        }
        xRefreshView.startRefresh();
    }

    private void stopRefresh() {
        if (xRefreshView == null){
            ButterKnife.bind(this);
        }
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

    @Override
    public void onRefresh() {
        page = 1;
        // Pull-down waits 200 ms before handling, against 2000 ms for load more in onLoadMore.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        page++;
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}

/*
 * A titled list screen that reuses the cancelled-tasks layout with a swipe-refresh container.
 * processLogic styles the list and calls autoRefresh, which shows the spinner and sends message 0
 * after one second; a pull gesture sends the same message after two seconds. The handler then
 * hides the spinner and calls request, so every refresh ends the same way whatever started it.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.HaveSurveyAdapter;
import com.obbetro.fangyikan.divide.DividerItemDecoration;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.Constants;
import com.obbetro.fangyikan.widget.CustomSwipeToRefresh;

public class HaveSurveyActivity extends BaseActivity {


    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.new_task_recycler_view)
    RecyclerView newTaskRecyclerView;
    @Bind(R.id.new_task_refresh)
    CustomSwipeToRefresh newTaskRefresh;
    private HaveSurveyAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_have_cancel);
        ButterKnife.bind(this);

        commonTitleTv.setText("已查勘");
        commonTitleBackIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        newTaskRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The delay keeps the spinner visible for two seconds before message 0 stops it.
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //SwipeRefreshLayout相关
        newTaskRefresh.setColorSchemeResources(R.color.main_color);

        //RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        newTaskRecyclerView.setLayoutManager(linearLayoutManager);
        newTaskRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, Constants.RECYCLE_ITEM_DIVIDE, 0xffe4eef2));

        //自动刷新
        autoRefresh();
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message 0 is handled: it hides the spinner and then calls request.
            switch (msg.what) {
                case 0:
                    stopRefresh();
                    request();
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    private void request() {

    }

    public void autoRefresh() {
        // Rebinds first if the fields have been cleared, so newTaskRefresh is set before use.
        if (newTaskRefresh != null) {
        } else {
            ButterKnife.bind(this);
        }
        // The spinner is switched on through the view's message queue rather than at once; one
        // second later message 0 hides it and calls request.
        newTaskRefresh.post(new Runnable() {
            @Override
            public void run() {
                newTaskRefresh.setRefreshing(true);
            }
        });
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopRefresh() {
        if (newTaskRefresh != null) {
        } else {
            ButterKnife.bind(this);
        }
        // Posting to the same view queue keeps this stop ordered after the start posted in
        // autoRefresh.
        newTaskRefresh.post(new Runnable() {
            @Override
            public void run() {
                newTaskRefresh.setRefreshing(false);
            }
        });
    }
}

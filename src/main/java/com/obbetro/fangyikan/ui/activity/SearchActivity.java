/*
 * Searches survey tasks by keyword and shows the matches in a pull-to-refresh list whose rows open
 * different task screens depending on their status. Pressing Enter with non-blank text hides the
 * keyboard and starts a refresh on the XRefreshView. onRefresh resets page to 1 and onLoadMore
 * advances it, and both send the request through getRequestData with a page size of 10. The
 * response callback clears the list on page 1, appends results through initData and rolls page
 * back on failure. onItemClick reads rows straight from the same list field by adapter position.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.SearchAdapter;
import com.obbetro.fangyikan.bean.SearchBean;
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
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity implements SearchAdapter.OnTaskHousesItemClickListener, XRefreshView.XRefreshViewListener {

    private ImageView img_main_black, iv_clear;
    private EditText et_search;
    private TextView tv_main_cancle;
    private String searchText;
    private static final String TAG = "SearchActivity";
    /**
     * Rows shown by the adapter; onItemClick and addTaskInfo index it by adapter position, so each
     * change is followed by adapter.setDataRefresh to keep the two aligned.
     */
    private List<SearchBean.DatasBean> list = new ArrayList<>();
    private RecyclerView rv;
    private SearchAdapter adapter;
    private XRefreshView xRefreshView;
    /**
     * One-based number of the last requested page: set to 1 on refresh, raised before a load-more
     * request and lowered again when that request or its empty-keyword check fails.
     */
    public int page;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        initView();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    private void initView() {
        img_main_black = (ImageView) findViewById(R.id.img_main_black);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        tv_main_cancle = (TextView) findViewById(R.id.tv_main_cancle);
        rv = (RecyclerView) findViewById(R.id.survey_recycler);
        xRefreshView = (XRefreshView) findViewById(R.id.refresh_view);
        initRefresh();
        setonclick();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FlowManager.getContext());
        rv.setLayoutManager(linearLayoutManager);
        // Vertical divider between rows, using Constants.RECYCLE_ITEM_DIVIDE as its size argument
        // and a light grey ARGB colour.
        rv.addItemDecoration(new DividerItemDecoration(FlowManager.getContext(),LinearLayoutManager.VERTICAL,Constants.RECYCLE_ITEM_DIVIDE,0xfff0f0f0));
        adapter = new SearchAdapter(this, list);
        // Item taps come back to onItemClick with the tapped position and the row's status string.
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }

    private void setonclick() {
        img_main_black.setOnClickListener(this);
        tv_main_cancle.setOnClickListener(this);
        xRefreshView.setXRefreshViewListener(this);
        // Enter triggers a search only when the trimmed text is non-empty; returning false lets
        // the event continue to the EditText's own handling.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchText = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchText)) {
                        searchlv();
                    }
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_search.getText().toString().trim().length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });
        iv_clear.setOnClickListener(this);
    }

    private void initRefresh() {
        // 设置刷新完成以后，headerView固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Enables the footer load-more so that onLoadMore can fire, including automatically when
        // auto load more is on.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setPinnedContent(true);
    }

    /**
     * Shared by the pull-refresh and load-more paths, so it ends both indicators whichever one
     * started; the view is looked up again if the field is null.
     */
    private void stopRefresh() {
        if (xRefreshView == null) {
            xRefreshView = (XRefreshView) findViewById(R.id.refresh_view);
        }
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_clear:
                // Clearing the text also hides iv_clear through the TextWatcher; the current
                // results stay in the list.
                et_search.setText("");

                break;
            case R.id.img_main_black:
                finish();

                break;
            case R.id.tv_main_cancle:
                et_search.setText("");
                // A new empty list replaces the field and goes to the adapter, so later appends in
                // initData land in this new list.
                list = new ArrayList<>();
                adapter.setDataRefresh(list);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘

                break;

        }
    }

    private void searchlv() {
        // Only starts the refresh indicator and hides the keyboard; the request itself goes out
        // from onRefresh, the listener's refresh callback.
        xRefreshView.startRefresh();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void onItemClick(int position, String status) {
        // Status picks the screen: "new" and "going" get a Task.DatasBean built from the row, with
        // "new" also getting type 1; "complete" and "cancel" get separate extras, with "cancel"
        // getting type 3; any other status does nothing.
        if (status.equals("new")) {
            Intent newIntent = new Intent(SearchActivity.this, NewTaskDetailsActivity.class);
            newIntent.putExtra("type", "1");
            Task.DatasBean task = new Task.DatasBean();
            addTaskInfo(task, position);
            newIntent.putExtra("task", task);
            startActivity(newIntent);
        } else if (status.equals("going")) {
            Intent goingIntent = new Intent(SearchActivity.this, SurveyChartActivity.class);
            Task.DatasBean task = new Task.DatasBean();
            addTaskInfo(task, position);
            goingIntent.putExtra("task", task);
            startActivity(goingIntent);
        } else if (status.equals("complete")) {
            Intent completeIntent = new Intent(SearchActivity.this, HaveSurveyDetailsActivity.class);
            completeIntent.putExtra("task_id", list.get(position).getTask_id());
            completeIntent.putExtra("finish_time", list.get(position).getHouses_survey_finished_time());
            completeIntent.putExtra("house_name", list.get(position).getHouses_name());
            completeIntent.putExtra("house_area", list.get(position).getAdministrative_region());
            startActivity(completeIntent);
        } else if (status.equals("cancel")) {
            Intent newIntent = new Intent(SearchActivity.this, NewTaskDetailsActivity.class);
            newIntent.putExtra("type", "3");
            newIntent.putExtra("task_id", list.get(position).getTask_id());
            newIntent.putExtra("house_name", list.get(position).getHouses_name());
            newIntent.putExtra("house_area", list.get(position).getAdministrative_region());
            startActivity(newIntent);
        }
    }

    /**
     * Fills the passed Task bean from the row at position; current_name and house_name become
     * empty strings when null, and the other fields are copied unchanged.
     */
    private void addTaskInfo(Task.DatasBean task, int position) {
        task.setAdministrative_region(list.get(position).getAdministrative_region());
        if (list.get(position).getCurrent_name() == null) {
            task.setCurrent_name("");
        } else {
            task.setCurrent_name(list.get(position).getCurrent_name());
        }
        if (list.get(position).getHouse_name() == null) {
            task.setHouse_name("");
        } else {
            task.setHouse_name(list.get(position).getHouse_name());
        }

        task.setHouses_address(list.get(position).getHouses_address());
        task.setHouses_name(list.get(position).getHouses_name());
        task.setTask_id(list.get(position).getTask_id());
        task.setHouses_survey_finished_time(list.get(position).getHouses_survey_finished_time());
        task.setTenement_type(list.get(position).getTenement_type());
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page, which also makes onResponse clear the
        // list before it adds results.
        page = 1;
        if (StringUtils.isEmpty(et_search.getText().toString())) {
            ToastUtil.show("请输入搜索内容");
            stopRefresh();
        } else {
            getRequestData();
        }
    }

    private void getRequestData() {
        // Sends the current text as key, a fixed size of 10 and the current page, with headers
        // from StringUtils.getSign; BasicCallBack parses the reply into SearchBean using the
        // TypeToken.
        OkHttpUtils.post().url("https://api.company.example/survey/searchTask").headers(StringUtils.getSign(FlowManager.getContext())).addParams("key", et_search.getText().toString()).addParams("size", "10").addParams("page", "" + page).build().execute(new BasicCallBack<SearchBean>(new TypeToken<SearchBean>() {
        }) {
            @Override
            public void onError(Call call, Exception e, int i) {
                stopRefresh();
                ToastUtil.show("加载失败");
                Log.d(TAG, "onError: " + e.getMessage());
                // Undoes the increment from onLoadMore so the same page is requested next time,
                // and page 1 is never lowered; for example, a failed load of page 3 leaves page at
                // 2, so the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(SearchBean searchBean, int i) {
                stopRefresh();
                // The list is cleared only when a first-page response arrives, so the old results
                // stay visible while a new search runs.
                if (page == 1) {
                    list.clear();
                }
                // Code 100 with entries appends them, and code 100 with an empty list shows a
                // no-tasks message; any other reply, including null datas, counts as failure and
                // rolls page back. The empty branches still call initData so the adapter redraws
                // after the page-1 clear.
                if (searchBean.getCode() == 100 && searchBean.getDatas() != null && searchBean.getDatas().size() > 0) {
                    initData(searchBean.getDatas());
                } else if (searchBean.getCode() == 100 && searchBean.getDatas() != null && searchBean.getDatas().size() == 0) {
                    ToastUtil.show("暂时没有任务");
                    initData(new ArrayList<SearchBean.DatasBean>());

                } else {
                    ToastUtil.show("加载失败");
                    initData(new ArrayList<SearchBean.DatasBean>());
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    private void initData(List<SearchBean.DatasBean> datas) {
        // The custom load-more footer is installed on the first call and kept after that.
        if (adapter.getCustomLoadMoreView() == null) {
            //设置自定义加载更多的脚布局
            adapter.setCustomLoadMoreView(new CustomFooterView(FlowManager.getContext()));
        }
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomHeader(FlowManager.getContext(), 1000));
        }
        // Appends rather than replaces, so load-more pages pile up below earlier ones; onResponse
        // does the clearing for page 1.
        list.addAll(datas);
        adapter.setDataRefresh(list);
    }

    @Override
    public void onRefresh(boolean isPullDown) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // page is raised first so getRequestData sends the next page number; the empty-keyword
        // branch lowers it straight back.
        page++;
        if (StringUtils.isEmpty(et_search.getText().toString())) {
            ToastUtil.show("请输入搜索内容");
            page--;
            stopRefresh();
        } else {
            getRequestData();
        }
    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}

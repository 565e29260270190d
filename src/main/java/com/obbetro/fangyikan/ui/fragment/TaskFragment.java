/*
 * Shows the task screen: a title and a list of seven task types, each with an icon and a name.
 * initView binds the views and sets the title. processLogic then fills two parallel lists and
 * hands them to TaskFragmentAdapter for the list view, and onDestroyView unbinds the views.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.TaskFragmentAdapter;
import com.obbetro.fangyikan.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment{
    private static final String TAG = "TaskFragment";
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.new_task_type_listview)
    ListView newTaskTypeListview;

    /**
     * Parallel lists read by the adapter: the icon at index i belongs with the name at index i, so
     * additions must go to both lists in the same order.
     */
    private List<Integer> taskImgList = new ArrayList<>();
    private List<String> taskNameList = new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置要加载的layout
        setContentView(R.layout.fragment_task);
        //使用butterknife框架管理view与代码关联注解
        ButterKnife.bind(this,mContentView);
        // Safe to set here only because ButterKnife.bind on the line above has already filled
        // commonTitleTv.
        commonTitleTv.setText(getString(R.string.title_task));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The lists must be filled before the adapter is built from them; initData appends without
        // clearing, so each further call adds seven more rows.
        initData();

        TaskFragmentAdapter adapter = new TaskFragmentAdapter(getContext(),taskImgList,taskNameList);
        newTaskTypeListview.setAdapter(adapter);
    }

    //初始化数据
    private void initData() {
        // Seven icon ids, in the same order as the seven name strings below; reordering one list
        // without the other mismatches icons and names.
        taskImgList.add(R.mipmap.task_house);
        taskImgList.add(R.mipmap.task_work);
        taskImgList.add(R.mipmap.task_business);
        taskImgList.add(R.mipmap.task_industry);
        taskImgList.add(R.mipmap.task_land);
        taskImgList.add(R.mipmap.task_property);
        taskImgList.add(R.mipmap.task_else);

        taskNameList.add(getString(R.string.task_house));
        taskNameList.add(getString(R.string.task_work));
        taskNameList.add(getString(R.string.task_business));
        taskNameList.add(getString(R.string.task_industry));
        taskNameList.add(getString(R.string.task_land));
        taskNameList.add(getString(R.string.task_property));
        taskNameList.add(getString(R.string.task_else));

    }

    @Override
    protected void onUserVisible() {
        Log.d(TAG, "onUserVisible: ");
    }

    //解除绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}

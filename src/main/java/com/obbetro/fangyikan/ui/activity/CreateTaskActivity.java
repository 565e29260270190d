/*
 * Shows a titled screen whose list is filled by CreateTaskAdapter. initView inflates the layout,
 * binds the views and reads an int "type" extra from the launching intent, then calls initTitle
 * straight away. type 1 selects one title and any other value selects the other. processLogic
 * builds the adapter from two string lists and the same type value.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.CreateTaskAdapter;
import com.obbetro.fangyikan.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CreateTaskActivity extends BaseActivity {
    private List<String> list = new ArrayList<>();
    private List<String> list1 = new ArrayList<>();
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.create_task_list_view)
    ListView createTaskListView;
    private CreateTaskAdapter adapter;
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_task);
        ButterKnife.bind(this);
        // A missing extra gives 0, which shows the second title.
        type = getIntent().getIntExtra("type", 0);
        initTitle();
    }

    private void initTitle() {
        if (type == 1) {
            commonTitleTv.setText("已查勘详情");
        } else {
            commonTitleTv.setText("创建任务");
        }
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleImg.setVisibility(View.VISIBLE);
        commonTitleImg.setImageResource(R.mipmap.survey_upload);
    }

    @Override
    protected void setListener() {
        // Both icons report their clicks to this activity itself.
        commonTitleBackIv.setOnClickListener(this);
        commonTitleImg.setOnClickListener(this);
    }

    List<String> options1Items = new ArrayList<>();
    List<List<String>> options2Items = new ArrayList<>();
    List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both lists are created empty at construction and nothing in this class adds to them, so
        // the adapter receives empty data alongside type.
        adapter = new CreateTaskAdapter(context, list, list1, type);
        createTaskListView.setAdapter(adapter);
    }


}

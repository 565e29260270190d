/*
 * Lists reminder items vertically and opens NewRemindMatterActivity to add one. initView inflates
 * the layout, binds the fields and sets up the title bar; setListener and processLogic use those
 * bound fields, so both rely on initView having run first. The adapter is made in onStart, so the
 * list is rebuilt each time the screen becomes visible again, as after returning from the add
 * screen.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.RemindMatterAdapter;
import com.obbetro.fangyikan.divide.DividerItemDecoration;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.Constants;

public class RemindMatterActivity extends BaseActivity {
	@Bind(R.id.new_task_recycler_view)
	RecyclerView newTaskRecyclerView;
	private RemindMatterAdapter adapter;
	@Bind(R.id.common_title_back_iv)
	ImageView commonTitleBackIv;
	@Bind(R.id.common_title_tv)
	TextView commonTitleTv;
	@Bind(R.id.common_title_right_tv)
	TextView commonTitleRightTv;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_have_cancel);
		ButterKnife.bind(this);
		commonTitleTv.setText("行程单");
		commonTitleBackIv.setVisibility(View.VISIBLE);
		commonTitleRightTv.setVisibility(View.VISIBLE);
		// The "+" text at size 30 serves as the add control handled in onClick.
		commonTitleRightTv.setText("+");
		commonTitleRightTv.setTextSize(30);

	}

	@Override
	protected void setListener() {
		commonTitleBackIv.setOnClickListener(this);
		commonTitleRightTv.setOnClickListener(this);
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		newTaskRecyclerView.setLayoutManager(linearLayoutManager);
		// Adds a divider between rows using Constants.RECYCLE_ITEM_DIVIDE and the colour #f0f0f0.
		newTaskRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, Constants.RECYCLE_ITEM_DIVIDE, Color.parseColor("#f0f0f0")));
	}

	@Override
	protected void onStart() {
		super.onStart();
		adapter = new RemindMatterAdapter(this);
		newTaskRecyclerView.setAdapter(adapter);
	}

	@Override
	public void onClick(View view) {
		// The base handling runs first. Back closes the screen, and the "+" text starts the add
		// screen.
		super.onClick(view);
		switch (view.getId()) {
			case R.id.common_title_back_iv:
				finish();
				break;
			case R.id.common_title_right_tv:
				startActivity(new Intent(context, NewRemindMatterActivity.class));
				break;
		}
	}
}

/*
 * Shows a feedback screen with a title bar and a text box, and closes it from either title-bar
 * control. initView inflates the layout and binds the fields, and setListener sends clicks on the
 * back icon and the right-hand text to onClick. processLogic fills mVals with label strings. The
 * listener step uses fields that exist only after initView has run ButterKnife.bind.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OpinineFeedbackActivity extends BaseActivity {
	@Bind(R.id.common_title_back_iv)
	ImageView commonTitleBackIv;
	@Bind(R.id.common_title_img)
	ImageView commonTitleImg;
	@Bind(R.id.common_title_right_tv)
	TextView commonTitleRightTv;
	@Bind(R.id.opinine_feedback_edit_text)
	EditText opinineFeedbackEditText;
	private List<String> mVals;
	@Bind(R.id.common_title_tv)
	TextView commonTitleTv;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_opinine_feedback);
		// Binding must follow setContentView, because the ids are looked up in the inflated
		// layout; every bound field is null before this line.
		ButterKnife.bind(this);
		commonTitleTv.setText("意见反馈");

		commonTitleBackIv.setVisibility(View.VISIBLE);
		commonTitleRightTv.setVisibility(View.VISIBLE);
		commonTitleRightTv.setText("保存");
	}

	@Override
	protected void setListener() {
		commonTitleBackIv.setOnClickListener(this);
		commonTitleRightTv.setOnClickListener(this);
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		initData();
	}

	/**
	 * Builds a sixteen-entry list made of the same eight string resources added twice in the same
	 * order.
	 */
	private void initData() {
		mVals = new ArrayList<String>();
		mVals.add(getString(R.string.mine_have_cancel));
		mVals.add(getString(R.string.mine_have_survey));
		mVals.add(getString(R.string.mine_message));
		mVals.add(getString(R.string.mine_remind_options));

		mVals.add(getString(R.string.mine_good_evaluate));
		mVals.add(getString(R.string.mine_operate_notebook));
		mVals.add(getString(R.string.mine_opinine_feedback));
		mVals.add(getString(R.string.mine_about_us));

		mVals.add(getString(R.string.mine_have_cancel));
		mVals.add(getString(R.string.mine_have_survey));
		mVals.add(getString(R.string.mine_message));
		mVals.add(getString(R.string.mine_remind_options));

		mVals.add(getString(R.string.mine_good_evaluate));
		mVals.add(getString(R.string.mine_operate_notebook));
		mVals.add(getString(R.string.mine_opinine_feedback));
		mVals.add(getString(R.string.mine_about_us));
	}

	@Override
	public void onClick(View v) {
		// The base class handling runs first. The back icon and the 保存 text both then just close
		// the activity.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.common_title_back_iv:
				this.finish();
				break;
			case R.id.common_title_right_tv:
				this.finish();
				break;
		}
	}


}

/*
 * Shows a remark in one of two modes chosen by the int extra "type". Mode 0, the default, loads a
 * ResidenceRemark from the intent, shows a save button and, on save, writes the edited text back,
 * calls update() and returns the object as the "remark" result with RESULT_OK. Any other value
 * shows the remark from a HavaSurveyDetails extra and hides the save button. Both modes reuse the
 * reminder-matter layout, hiding its time row and setting a remark hint.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.HavaSurveyDetails;
import com.obbetro.fangyikan.db.ResidenceRemark;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.StringUtils;

/**
 * 添加备注界面
 */


public class SurveyRemarkActivity extends BaseActivity {

    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.new_remind_matter_edit_text)
    EditText newRemindMatterEditText;
    @Bind(R.id.setting_remind_time_ll)
    LinearLayout settingRemindTimeLl;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    private ResidenceRemark residenceRemark;
    private HavaSurveyDetails haveSurveyDetails;
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_remind_matter);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, which selects edit mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            commonTitleRightTv.setVisibility(View.VISIBLE);
            commonTitleRightTv.setText("保存");
            // In edit mode the "remark" extra must be present, because initData reads its field
            // immediately.
            residenceRemark = (ResidenceRemark) getIntent().getSerializableExtra("remark");
            initData();
        } else {
            // INVISIBLE keeps the title-bar space and stops the button from receiving taps, so
            // saving is impossible in this mode.
            commonTitleRightTv.setVisibility(View.INVISIBLE);
            haveSurveyDetails = (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
            initData1();
        }
        commonTitleTv.setText("备注");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleBackIv.setOnClickListener(this);
        settingRemindTimeLl.setVisibility(View.GONE);
        newRemindMatterEditText.setHint("请输入备注信息");
        newRemindMatterEditText.setTextSize(16);
    }

    private void initData1() {
        newRemindMatterEditText.setText(haveSurveyDetails.getData().getRemark());

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Empty remarks are not written, so the hint set below stays visible.
        if (!StringUtils.isEmpty(residenceRemark.remark)) {
            newRemindMatterEditText.setText(residenceRemark.remark);
        }
    }

    /**
     * 本地数据库存储
     */
    private void saveData() {
        // Only reachable from the save button, which is visible only in mode 0, where
        // residenceRemark has been loaded.
        residenceRemark.remark = newRemindMatterEditText.getText().toString();
        residenceRemark.update();
    }

    @Override
    protected void setListener() {
        commonTitleRightTv.setOnClickListener(this);
        commonTitleBackIv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:

                saveData();
                Intent intent = new Intent();
                // The updated object is returned so the caller can read the new remark from the
                // result intent.
                intent.putExtra("remark", residenceRemark);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}

/*
 * Read-only remark screen. When the int extra "type" is 1, it fills the text view from the remark
 * in the HavaSurveyDetails extra. For any other value, including a missing extra, the text view
 * keeps whatever the layout gives it. The title is always set, and the back arrow finishes the
 * activity.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.HavaSurveyDetails;
import com.obbetro.fangyikan.ui.base.BaseActivity;

/**
 * 查看备注
 */

public class SurveyRemarkLookActivity extends BaseActivity {
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.survey_remark_tv)
    TextView surveyRemarkTv;

    private HavaSurveyDetails haveSurveyDetails;
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_survey_remark_look);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        // getIntExtra defaults to 0, so a missing extra skips loading and leaves the remark text
        // unset.
        if (type == 1) {
            haveSurveyDetails = (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
            initData1();
        }
        commonTitleTv.setText("备注");
        commonTitleBackIv.setVisibility(View.VISIBLE);
    }

    private void initData1() {
        // Needs the "haveSurveyData" extra and its data object to be present, since both are
        // dereferenced directly.
        surveyRemarkTv.setText(haveSurveyDetails.getData().getRemark());
    }

    @Override
    protected void setListener() {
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
        }
    }
}

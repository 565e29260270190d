/*
 * Read-only screen for a survey's special-facilities text. Only when the intent's type is 1 does
 * it read HavaSurveyDetails from the intent and show its special-matching value. For any other
 * type the text keeps its layout default. The title and back arrow are set either way, and the
 * back arrow just finishes the activity.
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

public class SpecialMatingLookActivity extends BaseActivity {


    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.residence_special_look_mating_tv)
    TextView residenceSpecialLookMatingTv;

    private int type;//0新调查1已有调查
    private HavaSurveyDetails haveSurveyDetails;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_special_mating_look);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);

        // Type 1 needs the haveSurveyData extra and its data to be present, since initData1 reads
        // the value through getData directly.
        if(type==1){
            haveSurveyDetails =(HavaSurveyDetails)getIntent().getSerializableExtra("haveSurveyData");
            initData1();
        }
        commonTitleTv.setText(getString(R.string.special_mating));
        commonTitleBackIv.setVisibility(View.VISIBLE);
    }

    private void initData1() {
        residenceSpecialLookMatingTv.setText(haveSurveyDetails.getData().getSpecial_matching());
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

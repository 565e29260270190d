/*
 * Settings screen with a single row for default image compression. initView loads the layout,
 * titles the page, and hides the row's icon, description, arrow, divider and interval, leaving the
 * label and the SlideSwitch. The only listener registered is on the back arrow, which finishes the
 * activity.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.widget.SlideSwitch;

/**
 * 说明：图片设置
 */
public class SettingImgActivity extends BaseActivity {


    @Bind(R.id.setting_option_img)
    ImageView settingOptionImg;
    @Bind(R.id.setting_option_tv)
    TextView settingOptionTv;
    @Bind(R.id.setting_option_name_describe_tv)
    TextView settingOptionNameDescribeTv;
    @Bind(R.id.switch_message_btn)
    SlideSwitch switchMessageBtn;
    @Bind(R.id.setting_option_next)
    ImageView settingOptionNext;
    @Bind(R.id.setting_option_line)
    View settingOptionLine;
    @Bind(R.id.setting_option_interval)
    View settingOptionInterval;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the content that was just set.
        setContentView(R.layout.activity_setting_img);
        ButterKnife.bind(this);

        commonTitleTv.setText("图片设置");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        settingOptionImg.setVisibility(View.GONE);
        settingOptionTv.setText("图片默认压缩");
        // A plain number passed to setTextSize is read as scaled pixels, so 15 follows the user's
        // font-size setting.
        settingOptionTv.setTextSize(15);
        settingOptionNameDescribeTv.setVisibility(View.GONE);
        settingOptionNext.setVisibility(View.GONE);
        settingOptionInterval.setVisibility(View.GONE);
        settingOptionLine.setVisibility(View.GONE);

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
        // super.onClick runs first, so any click handling in BaseActivity still applies before
        // this screen's cases.
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.setting_option_tv:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("to_survey", true);
                startActivity(intent);
                finish();
                break;
        }
    }
}

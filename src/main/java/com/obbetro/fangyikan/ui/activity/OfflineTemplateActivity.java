/*
 * Builds the offline-template management screen from activity_offline. initView finds the title
 * bar and seven category buttons, turns the search icon into a back arrow and hides the add icon,
 * then setonclick routes all of them to this activity's onClick.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.utils.ToastUtil;

/**
 * Lists offline template categories with an update action for each. Every update button only
 * shows a toast naming its category.
 */
public class OfflineTemplateActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView img_main_search, img_main_add;
    private TextView tv_main_title;

    private TextView zhuzhaiupdate;
    private TextView bangongupdate;
    private TextView shangyeupdate;
    private TextView gongyeupdate;
    private TextView tudiupdate;
    private TextView zichanupdate;
    private TextView qitaupdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        initView();
    }

    /**
     * The view lookups must happen after setContentView in onCreate. Every id here has to exist in
     * activity_offline, or the later setOnClickListener calls receive null.
     */
    private void initView() {
        img_main_search = (ImageView) findViewById(R.id.img_main_search);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        img_main_add = (ImageView) findViewById(R.id.img_main_add);
        // The search icon slot is reused as the back button: it gets the back image here, and
        // onClick finishes the activity when it is tapped.
        img_main_search.setImageResource(R.mipmap.setting_back);
        tv_main_title.setText("离线模版管理");
        img_main_add.setVisibility(View.GONE);

        zhuzhaiupdate = (TextView) findViewById(R.id.zhuzhaiupdate);
        bangongupdate = (TextView) findViewById(R.id.bangongupdate);
        shangyeupdate = (TextView) findViewById(R.id.shangyeupdate);
        gongyeupdate = (TextView) findViewById(R.id.gongyeupdate);
        tudiupdate = (TextView) findViewById(R.id.tudiupdate);
        zichanupdate = (TextView) findViewById(R.id.zichanupdate);
        qitaupdate = (TextView) findViewById(R.id.qitaupdate);

        setonclick();
    }

    /**
     * One listener, this activity, serves all eight views, so a new button needs both a
     * registration here and a case in onClick.
     */
    private void setonclick() {
        img_main_search.setOnClickListener(this);
        zhuzhaiupdate.setOnClickListener(this);
        bangongupdate.setOnClickListener(this);
        shangyeupdate.setOnClickListener(this);
        gongyeupdate.setOnClickListener(this);
        tudiupdate.setOnClickListener(this);
        zichanupdate.setOnClickListener(this);
        qitaupdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The cases are matched by view id. A registered view without a case does nothing, and
        // only the back arrow closes the screen.
        switch (view.getId()) {
            case R.id.img_main_search:
                finish();
                break;
            case R.id.zhuzhaiupdate:
                ToastUtil.show("住宅更新");
                break;
            case R.id.bangongupdate:
                ToastUtil.show("办公更新");
                break;
            case R.id.shangyeupdate:
                ToastUtil.show("商业更新");
                break;
            case R.id.gongyeupdate:
                ToastUtil.show("工业更新");
                break;
            case R.id.tudiupdate:
                ToastUtil.show("土地更新");
                break;
            case R.id.zichanupdate:
                ToastUtil.show("资产更新");
                break;
            case R.id.qitaupdate:
                ToastUtil.show("其他更新");
                break;
        }
    }
}

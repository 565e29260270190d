/*
 * Shows the operating-notebook screen, which has only a title bar: its text comes from
 * R.string.mine_operate_notebook, and its visible back icon closes the screen. initView sets the
 * layout and binds the views; setListener then attaches the back icon to this activity's onClick.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;

public class MineOperateNotebookActivity extends BaseActivity {
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_operate_notebook);
        ButterKnife.bind(this);
        commonTitleTv.setText(getString(R.string.mine_operate_notebook));
        commonTitleBackIv.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setListener() {
        // The activity itself is the click listener, so each click reaches the onClick below.
        commonTitleBackIv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }
}

/*
 * Screen for typing the name of a property to add, with a back arrow and a "完成" action in the
 * title bar. Tapping that action returns the entered text to the caller under the "addTenement"
 * extra with RESULT_OK. Tapping the back arrow just closes the screen without setting a result.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.StringUtils;

public class AddTenementActivity extends BaseActivity {

    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.add_tenement_edit_text)
    EditText addTenementEditText;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_tenement);
        // Binding must follow setContentView, because the binder finds the views in the layout
        // just set, and initData needs those fields to be non-null.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("添加物业");
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("完成");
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
        // The base class handles the click first, and the switch here then acts only on the two
        // title-bar views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_right_tv:
                Intent intent = new Intent();
                if (addTenementEditText == null || StringUtils.isEmpty(addTenementEditText.getText().toString())){
                    // An empty field still yields a non-empty extra, a single space, so the caller
                    // receives a string on both branches.
                    intent.putExtra("addTenement", " ");
                } else {
                    intent.putExtra("addTenement", addTenementEditText.getText().toString());
                }
                this.setResult(RESULT_OK, intent);
                this.finish();
                break;
            case R.id.common_title_back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}

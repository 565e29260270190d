/*
 * Screen where the user draws a nine-point unlock pattern twice to set or change a gesture
 * password. The lock view reports each finished drawing through its complete listener. The first
 * report marks the drawn points on a row of nine small images and asks for a second drawing. The
 * second report saves the points through LockUtil, marks the password as set and finishes with
 * RESULT_OK. A report through onError only changes the warning text, and the installGesture extra
 * picks only the title and the toast wording.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.CustomLockView;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明： 设置手势密码
 */
public class SettingGesturePwdActivity extends BaseActivity {
    @Bind(R.id.cl)
    CustomLockView cl;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.tvWarn)
    TextView tvWarn;
    private ImageView iva;
    private ImageView ivb;
    private ImageView ivc;
    private ImageView ivd;
    private ImageView ive;
    private ImageView ivf;
    private ImageView ivg;
    private ImageView ivh;
    private ImageView ivi;
    /**
     * The nine small preview images in index order, so a point index from the lock view maps
     * straight to list.get(index); the order of the adds below must match the lock view's
     * numbering.
     */
    private List<ImageView> list = new ArrayList<>();
    /**
     * Counts completed drawings: 0 before the first, 1 after it; the second drawing finishes the
     * activity instead of counting further.
     */
    private int times = 0;
    /**
     * Holds the latest drawing; on the second completion this is the array written to disk.
     */
    private int[] mIndexs = null;
    private int installGesture;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_gesture_pwd);
        ButterKnife.bind(this);
        cl.setTag("0");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // 0, also the default when the extra is absent, means first-time setup; any other value is
        // treated as changing an existing password.
        installGesture = getIntent().getIntExtra("installGesture", 0);
        if (installGesture == 0) {
            commonTitleTv.setText("设置手势密码");
        } else {
            commonTitleTv.setText("修改手势密码");
        }

        iva = (ImageView) findViewById(R.id.iva);
        ivb = (ImageView) findViewById(R.id.ivb);
        ivc = (ImageView) findViewById(R.id.ivc);
        ivd = (ImageView) findViewById(R.id.ivd);
        ive = (ImageView) findViewById(R.id.ive);
        ivf = (ImageView) findViewById(R.id.ivf);
        ivg = (ImageView) findViewById(R.id.ivg);
        ivh = (ImageView) findViewById(R.id.ivh);
        ivi = (ImageView) findViewById(R.id.ivi);
        list.add(iva);
        list.add(ivb);
        list.add(ivc);
        list.add(ivd);
        list.add(ive);
        list.add(ivf);
        list.add(ivg);
        list.add(ivh);
        list.add(ivi);


        //绘制完成的回调
        cl.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] indexs) {

                mIndexs = indexs;
                if (times == 0) {
                    //在小图上标出第一次绘制的点
                    for (int i = 0; i < indexs.length; i++) {

                        // For example, a drawing of indices {0, 4, 8} turns iva, ive and ivi
                        // brown.
                        list.get(indexs[i]).setImageResource(R.mipmap.gesturecirlebrownsmall);
                    }
                    tvWarn.setText("再次绘制解锁图案");
                    tvWarn.setTextColor(ContextCompat.getColor(context, R.color.white));
                    times++;
                } else if (times == 1) {
                    //保存绘制的密码

                    LockUtil.setPwdToDisk(SettingGesturePwdActivity.this, mIndexs);

                    //把手势绘制状态设置为已经绘制
                    LockUtil.setPwdStatus(SettingGesturePwdActivity.this, true);
                    // Both setup and change return RESULT_OK to the caller (request 1002).
                    if (installGesture == 0) {
                        setResult(RESULT_OK);
                        ToastUtil.show("设置手势密码成功");
                        finish();
                    } else {
                        ToastUtil.show("修改手势密码成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }

            }

            // Only the warning text and its colour change here; times and mIndexs stay as they
            // were, so the next completed drawing is handled by the same branch as before.
            @Override
            public void onError() {


                tvWarn.setText("与上一次绘制不一致，请重新绘制");
                tvWarn.setTextColor(ContextCompat.getColor(context, R.color.main_color));

            }
        });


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

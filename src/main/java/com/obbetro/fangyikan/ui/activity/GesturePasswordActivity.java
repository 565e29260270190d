/*
 * Settings screen for the gesture lock. The switch starts from the status stored through LockUtil
 * and shows or hides the row for setting or changing the pattern. Turning the switch off clears
 * both the status and the stored pattern. Tapping the row opens SettingGesturePwdActivity, and the
 * status is marked on only when that screen returns RESULT_OK, after which this screen closes.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.Constants;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.widget.SlideSwitch;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;

public class GesturePasswordActivity extends BaseActivity {
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.gesture_open_switch)
    SlideSwitch gestureOpenSwitch;
    /**
     * Not bound by ButterKnife; it is looked up by id in initView after binding.
     */
    TextView gesturepass_tv;
    @Bind(R.id.modify_gesture_password_ll)
    LinearLayout modifyGesturePasswordLl;
    private SpUtils spUtils;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gesture_password);
        // Must come after setContentView so the annotated fields can find their views.
        ButterKnife.bind(this);
        spUtils = new SpUtils(context);
        gesturepass_tv = (TextView) findViewById(R.id.gesturepass_tv);
        initTitle();
    }

    private void initTitle() {
        commonTitleTv.setText(getString(R.string.gesture_password));
        commonTitleBackIv.setVisibility(View.VISIBLE);
        if (LockUtil.getPwdStatus(context)) {
            gestureOpenSwitch.setState(true);
            modifyGesturePasswordLl.setVisibility(View.VISIBLE);

        } else {

            gestureOpenSwitch.setState(false);
            modifyGesturePasswordLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        gestureOpenSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                // Switching on only reveals the row; the status stays off until a pattern is
                // saved, so the label invites the user to set one.
                modifyGesturePasswordLl.setVisibility(View.VISIBLE);
                if (!LockUtil.getPwdStatus(context)) {
                    gesturepass_tv.setText("设置手势密码");
                }
            }

            @Override
            public void close() {
                modifyGesturePasswordLl.setVisibility(View.GONE);
                // Switching off takes effect at once: both the status and the stored pattern are
                // cleared.
                LockUtil.setPwdStatus(context,false);
                LockUtil.clearPwd(context);

            }
        });
        modifyGesturePasswordLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.modify_gesture_password_ll:
                Intent intent = new Intent(this, SettingGesturePwdActivity.class);
                // installGesture is 0 when no pattern is active yet and 1 when one is, telling the
                // next screen whether to set a new pattern or change the existing one.
                if (!LockUtil.getPwdStatus(context)) {
                    intent.putExtra("installGesture", 0);
                } else {
                    intent.putExtra("installGesture", 1);

                }
                startActivityForResult(intent, Constants.GESTUREPASSWORD);
                break;
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed setting screen leaves the status unchanged.
        if (requestCode == Constants.GESTUREPASSWORD && resultCode == RESULT_OK) {
            LockUtil.setPwdStatus(context, true);
            finish();
        }
    }
}

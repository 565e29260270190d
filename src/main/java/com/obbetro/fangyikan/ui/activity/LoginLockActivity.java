/*
 * Unlocks the app with a stored gesture pattern and offers a way back to account login. initView
 * loads the saved pattern through LockUtil and sets up the CustomLockView only when the pattern
 * has more than one point. processLogic fetches the user's name and avatar for the header. The
 * lock view's callbacks decide the outcome: completion opens MainActivity, an error shows the
 * remaining attempts, and at zero a dialog offers account login. Every path to LoginActivity first
 * clears the stored gesture, disables it and sets is_login to false.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.MyInfoBean;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.widget.CircleImageView;
import com.obbetro.fangyikan.widget.CustomLockView;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LoginLockActivity extends BaseActivity {


    @Bind(R.id.login_user_img)
    CircleImageView loginUserImg;
    @Bind(R.id.login_user_name_tv)
    TextView loginUserNameTv;
    @Bind(R.id.cl)
    CustomLockView cl;
    @Bind(R.id.account_pwd_to_login_tv)
    TextView accountPwdToLoginTv;
    @Bind(R.id.warn_tv)
    TextView tvWarn;
    private static int timeDown = 10;
    /**
     * Request code for the MainActivity launch in handler message 1.
     */
    private static final int REQUESTFORGETGESTURE = 0xb8;
    @Bind(R.id.forget_gesture_pwd_tv)
    TextView forgetGesturePwdTv;

    private SpUtils spUtils;
    private int[] mIndexs;

    /**
     * Message 0 closes this screen; message 1 opens MainActivity with type 1 for a result, then
     * clears the stored gesture.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    LoginLockActivity.this.finish();
                    break;
                case 1:
                    Intent intent1 = new Intent(LoginLockActivity.this, MainActivity.class);
                    intent1.putExtra("type",1);
                    startActivityForResult(intent1,REQUESTFORGETGESTURE);
                    LockUtil.clearPwd(context);
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_lock);
        ButterKnife.bind(this);
        spUtils = new SpUtils(context);
        cl.setTag("1");
        mIndexs = LockUtil.getPwd(this);
        // A pattern of zero or one point never calls inputGesture, so the lock view gets no
        // listener and only the two links act.
        if (mIndexs.length > 1) {
            cl.setClickable(true);
            inputGesture();
        }
    }

    @Override
    protected void setListener() {
        accountPwdToLoginTv.setOnClickListener(this);
        forgetGesturePwdTv.setOnClickListener(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        myDataRequest();
    }

    /**
     * Sets the header's name and avatar from the response data when the code is 100; errors are
     * only logged, and the header keeps what it showed before.
     */
    private void myDataRequest() {
        OkHttpUtils.get().url("https://api.example/me")
                .headers(StringUtils.getSign(context))
                .build().
                execute(new BasicCallBack<MyInfoBean>(new TypeToken<MyInfoBean>() {
                }) {
                    private MyInfoBean myInfoBean;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(final MyInfoBean response, int id) {
                        if (response.getCode() == 100) {
                            if (response != null) {
                                myInfoBean = response;
                                loginUserNameTv.setText(myInfoBean.getData().getName());
                                // The avatar path from the response is appended to the image host;
                                // if loading fails, Glide shows user_icon.
                                Glide.with(context).load("http://pic.example/" + myInfoBean.getData().getHeader())
                                        .error(R.mipmap.user_icon).into(loginUserImg);

                            }
                        }
                    }
                });
    }

    /**
     * 输入手势密码
     */
    public void inputGesture() {
        // The lock view gets the stored pattern and an error count of 4 before the listener is
        // set; onError reads the count back and shows it as the attempts left.
        cl.setmIndexs(mIndexs);
        cl.setErrorTimes(4);
        cl.setStatus(1);
        cl.setShow(false);
        cl.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] indexs) {
                // On completion, opens MainActivity and closes this screen.
                startActivity(new Intent(LoginLockActivity.this, MainActivity.class));
                LoginLockActivity.this.finish();
            }

            @Override
            public void onError() {

                // While getErrorTimes is above zero, the warning shows that number in red; at
                // zero, a dialog offers either cancel or account login.
                if (cl.getErrorTimes() > 0) {
                    tvWarn.setText("密码错误，还可以再输入" + cl.getErrorTimes() + "次");
                    tvWarn.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginLockActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("手势密码输入错误次数过多,建议你通过其他方式登录");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("其他方式登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Resets the gesture state in the same way as the two links in
                            // onClick.
                            startActivity(new Intent(context, LoginActivity.class));
                            LockUtil.clearPwd(context);
                            LockUtil.setPwdStatus(context, false);
                            spUtils.addMess("is_login",false);
                            LoginLockActivity.this.finish();
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both links fall through to one path: open LoginActivity, clear the stored gesture,
            // disable it, set is_login to false and close this screen.
            case R.id.forget_gesture_pwd_tv:
            case R.id.account_pwd_to_login_tv:
                startActivity(new Intent(context, LoginActivity.class));
                LockUtil.clearPwd(context);
                LockUtil.setPwdStatus(context, false);
                spUtils.addMess("is_login",false);
                LoginLockActivity.this.finish();
                break;
        }
    }

}

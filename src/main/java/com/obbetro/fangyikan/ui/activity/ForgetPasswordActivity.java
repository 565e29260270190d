/*
 * Screen for resetting a forgotten password or changing the current one, chosen by the "type"
 * extra: "0" means forgotten, anything else means change. Requesting a code posts the username and
 * the mode, and a successful reply stores captcha_id. Confirming checks every field plus
 * captcha_id before posting the code, the MD5 of the new password and the username. On success the
 * screen sets RESULT_OK and closes; in forgotten mode, leaving by the back arrow or back key
 * starts LoginActivity. The screen's own loading dialog wraps each request.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.utils.MD5Utils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：
 * 忘记密码/修改密码
 */

public class ForgetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private LoadingDialog mLoadingDialog;
    private EditText et_username,et_auth_code,et_pass_new;
    private Button bt_confirm;
    private TextView bt_get_code;
    /**
     * Trimmed inputs captured at validation time; updatepass reads these, so it must run after
     * getcodeinfo has filled them.
     */
    private String set_username,set_auth_code,set_pass_new;
    private Map<String, String> params;
    private static final String TAG = "ForgetPassActivity";

    private TextView tv_title;
    private ImageView img_gone, img_black;
    /**
     * Mode from the "type" extra; it must be present, because initView and the back handlers call
     * equals on it and a null value throws.
     */
    private String type;
    /**
     * Id returned by the code request; it stays null until a code request succeeds, and
     * getcodeinfo refuses to submit without it.
     */
    private String captcha_id;
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, which picks the title from it.
        type=getIntent().getStringExtra("type");
        setContentView(R.layout.activity_forget_password);
        initView();
    }

    private void initView() {
        img_black= (ImageView) findViewById(R.id.img_main_search);
        img_black.setImageResource(R.mipmap.title_black);
        tv_title= (TextView) findViewById(R.id.tv_main_title);

        img_gone= (ImageView) findViewById(R.id.img_main_add);
        img_gone.setVisibility(View.GONE);

        et_username= (EditText) findViewById(R.id.et_phone);
        et_auth_code= (EditText) findViewById(R.id.et_auth_code);
        et_pass_new= (EditText) findViewById(R.id.et_pass_new);
        bt_get_code= (TextView) findViewById(R.id.bt_get_code);
        bt_confirm= (Button) findViewById(R.id.bt_confirm);
        if(type.equals("0")){
            tv_title.setText("忘记密码");
        }else {
            tv_title.setText("修改密码");
        }

        setonclick();
    }

    private void setonclick() {
        img_black.setOnClickListener(this);
        bt_get_code.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_get_code:
                getuserinfo();
                break;
            case R.id.bt_confirm:
                getcodeinfo();
                break;
            case R.id.img_main_search:
                // In forgotten mode the login screen is started before closing; in change mode the
                // screen just finishes back to its caller.
                if(type.equals("0")){
                    intent=new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the back arrow; the activity finishes
        // itself here before returning false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(type.equals("0")){
                intent=new Intent(this,LoginActivity.class);
                startActivity(intent);
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 获取输入的用户信息,用户验证
     */
    public void getuserinfo(){
        // Only the username is needed to ask for a code; the other fields are checked at confirm
        // time.
        set_username = et_username.getText().toString().trim();
        if (TextUtils.isEmpty(set_username)) {
            ToastUtil.show("请输入用户名");
        }else {
            getcode();
        }
    }

    /**
     * 获取用户名、验证码和新密码,校验后修改密码
     */
    public void getcodeinfo(){
        set_username=et_username.getText().toString().trim();
        set_auth_code=et_auth_code.getText().toString().trim();
        set_pass_new=et_pass_new.getText().toString().trim();
        // Checks run in the order username, code, new password, then captcha_id, and only the
        // first missing one is reported.
        if (TextUtils.isEmpty(set_username)) {
            ToastUtil.show("请输入用户名");
        }else if (TextUtils.isEmpty(set_auth_code)){
            ToastUtil.show("请输入验证码");
        }else if (TextUtils.isEmpty(set_pass_new)){
            ToastUtil.show("请输入新密码");
        }else if (TextUtils.isEmpty(captcha_id)){
            ToastUtil.show("请先获取验证码");
        }else {
            updatepass();
        }
    }

    public void getcode(){
        params=new HashMap<>();
        // Tells the server which flow this is: "forget" for type "0", otherwise "update".
        if(type.equals("0")){
            params.put("type","forget");
        }else {
            params.put("type","update");
        }
        params.put("user_name",set_username);
        Log.d(TAG, "getcode: "+set_username);
        showLoadingDialog("正在操作");
        OkHttpUtils.post().url("https://api.survey-app.example/survey/getVerificationCode").params(params).headers(StringUtils.getSign(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                Log.d(TAG, "onError: "+e.getMessage());
                ToastUtil.show("当前网络不稳定,获取失败");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                Log.e(TAG, "onResponse: "+response );
                try {
                    JSONObject obj=new JSONObject(response);
                    // getString turns a numeric code into text, so both 100 and "100" match; for
                    // any other code the server's msg is shown.
                    if (obj.getString("code").equals("100")){
                        // Overwrites any earlier id, so confirm uses only the most recent code
                        // request.
                        captcha_id=obj.getJSONObject("data").getString("captcha_id");
                        ToastUtil.show("验证码已发送");
                    }else {
                        ToastUtil.show(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updatepass(){
        showLoadingDialog("正在操作");
        OkHttpUtils.post().url("https://api.survey-app.example/survey/changePassword")
                .addParams("captcha_id", captcha_id)
                .addParams("captcha", set_auth_code)
                .addParams("newpassword", MD5Utils.md5(set_pass_new))
                .addParams("user_name",set_username)
                .headers(StringUtils.getSign(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                ToastUtil.show("当前网络不稳定,操作失败");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                Log.e(TAG, "onResponse: "+response );
                try {
                    JSONObject obj=new JSONObject(response);
                    if (obj.getString("code").equals("100")){
                        ToastUtil.show("修改成功");
                        // Lets a caller that used startActivityForResult know that the change
                        // succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        ToastUtil.show(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the dialog once and reuses it; it is made non-cancelable so it stays up until a
     * callback dismisses it.
     */
    public void showLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this,
                    R.style.MyDialog);
        }
        if (text == null || text.length() == 0) {
            mLoadingDialog.setLoadingText(text);
        } else {
            mLoadingDialog.setLoadingText(text);
        }
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so both callbacks can
     * call it in any state.
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}

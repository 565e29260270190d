/*
 * Shows the account and password login screen, checks the input, sends the login request and, on
 * success, saves the session data and moves to MainActivity. initView, setListener and
 * processLogic override BaseActivity; setListener needs initView to have run, because it uses
 * iv_clear and the bound views. processLogic asks for permissions, starts a one-shot location fix
 * and fills in the last account. The location callback fills Area, latitude and longitude
 * asynchronously, and a successful login writes whatever those fields hold into SpUtils. onClick
 * routes the login button, the clear icon, the password toggle and the forgot-password link.
 */
package com.obbetro.fangyikan.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.User;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.MD5Utils;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.login_usename_et)
    EditText loginUsenameEt;
    @Bind(R.id.login_password_et)
    EditText loginPasswordEt;
    @Bind(R.id.login_forget_password_tv)
    TextView loginForgetPasswordTv;
    @Bind(R.id.show_password_iv)
    ImageView showPasswordIv;
    /**
     * Not annotated, so initView fetches it by id; it is visible only while the password field
     * holds text that is not blank.
     */
    private ImageView iv_clear;
    /**
     * Checked in onActivityResult; a matching RESULT_OK closes this screen.
     */
    private static final int CONSTANT_FORGET_PASSWORD = 1000;
    /**
     * Created in initView; holds the token, uid, account, login flag and location across screens.
     */
    private SpUtils spUtils;

    /**
     * Message 0 runs the same success steps as the login response: hide the dialog, open
     * MainActivity, set is_login to true and close this screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    dismissLoadingDialog();
                    Intent intent = new Intent(context, MainActivity.class);
                    LoginActivity.this.startActivity(intent);
                    spUtils.addMess("is_login", true);
                    LoginActivity.this.finish();
                    break;

            }
        }
    };

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise this
     * screen's request.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 0x01;
    /**
     * Set to the fix's adcode by the location callback; it stays empty, and latitude and longitude
     * stay 0.0, until a fix succeeds.
     */
    private String Area = "";//地址
    private double latitude;//纬度
    private double longitude;//经度

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // ButterKnife.bind must come after setContentView, because it looks up the annotated ids
        // in the inflated layout.
        ButterKnife.bind(this);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);

        spUtils = new SpUtils(context);
    }

    @Override
    protected void setListener() {
        loginBtn.setOnClickListener(this);
        loginForgetPasswordTv.setOnClickListener(this);
        showPasswordIv.setOnClickListener(this);
        loginPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so a password of only spaces keeps the icon hidden; for
                // example, "  " has length 0 after trim.
                if (loginPasswordEt.getText().toString().trim().length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });
        iv_clear.setOnClickListener(this);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // On API 23 and later only WRITE_EXTERNAL_STORAGE is checked, but a missing grant requests
        // all six permissions at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //读写存储卡权限
            int writeResult = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeResult != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermission();
            }
        }
        // Location starts whatever the permission state is; if location is granted later,
        // onRequestPermissionsResult starts it again.
        toLocation();
        // Fills in the account saved by the last successful login and puts the cursor after its
        // last character; a 6-character account gives selection 6.
        if(!StringUtils.isEmpty(spUtils.getMessString("login_user_account"))){
            loginUsenameEt.setText(spUtils.getMessString("login_user_account"));
            loginUsenameEt.setSelection(spUtils.getMessString("login_user_account").length());
        }
    }

    //授权
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Order matters: onRequestPermissionsResult reads index 5, the sixth entry,
            // ACCESS_FINE_LOCATION.
            requestPermissions(new String[]{Manifest.permission.INTERNET,//联网权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写存储卡权限
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,//电话
                    Manifest.permission.CAMERA,//拍照
                    Manifest.permission.ACCESS_FINE_LOCATION,//地址权限
            }, REQUEST_PERMISSION_CAMERA_CODE);
        }
    }

    //请求权限回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            // Needs at least six results, and checks both the name and the grant at index 5 before
            // retrying location; a result with fewer entries skips it.
            if (grantResults.length > 5 && permissions[5].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                    && grantResults[5] == PackageManager.PERMISSION_GRANTED) {

                toLocation();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_btn:

                // The username is checked first, so only the first empty field is reported.
                if (StringUtils.isEmpty(loginUsenameEt.getText().toString())) {
                    ToastUtil.show("用户名不能为空");
                } else if (StringUtils.isEmpty(loginPasswordEt.getText().toString())) {
                    ToastUtil.show("密码不能为空");
                } else {
                    // Both loginRequest callbacks dismiss this dialog.
                    showLoadingDialog("正在登录");
                    loginRequest(loginUsenameEt.getText().toString(), loginPasswordEt.getText().toString());

                }
                break;
            case R.id.login_forget_password_tv:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                // Sends type "0" and finishes, so leaving ForgetPasswordActivity does not return
                // to this screen.
                intent.putExtra("type","0");
                startActivity(intent);
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which hides this icon again.
                loginPasswordEt.setText("");
                break;
            case R.id.show_password_iv:
                // The icon's selected state tracks visibility: selected means the password is
                // shown as plain text, unselected means it is masked.
                if (showPasswordIv.isSelected()) {
                    showPasswordIv.setSelected(false);
                    loginPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (loginPasswordEt.getText() == null && loginPasswordEt.getText().toString().equals("")) {
                        return;
                    } else {
                        // After the transformation changes, the cursor moves to the end of the
                        // text; an 8-character password gives index 8.
                        int index = loginPasswordEt.getText().toString().length();
                        loginPasswordEt.setSelection(index);
                    }

                } else {
                    showPasswordIv.setSelected(true);
                    loginPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (loginPasswordEt.getText() == null && loginPasswordEt.getText().toString().equals("")) {
                        return;
                    } else {
                        int index = loginPasswordEt.getText().toString().length();
                        loginPasswordEt.setSelection(index);
                    }

                }
                break;
        }
    }

    //登录接口调用
    private void loginRequest(final String username, String password) {
        //md5
        password = MD5Utils.md5(password);
        Log.d(TAG, "loginRequest: " + username);
        // Posts user_name and the MD5 digest of the password with the StringUtils.getSign headers;
        // the body is parsed into User through the TypeToken.
        OkHttpUtils.post().url("https://api.example/login")
                .headers(StringUtils.getSign(context))
                .addParams("user_name", username)
                .addParams("password", password)
                .build()
                .execute(new BasicCallBack<User>(new TypeToken<User>() {
                }) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        ToastUtil.show("失败");
                        Log.d(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(User response, int id) {
                        dismissLoadingDialog();
                        // Only code 100 counts as success; any other code shows the wrong username
                        // or password message.
                        if (response.getCode() == 100) {
                            Log.d(TAG, "onResponse: " + response.toString());
                            // The account is saved along with the token and uid, so processLogic
                            // can fill it in next time.
                            spUtils.addMess("token", response.getData().getToken());
                            spUtils.addMess("login_user_uid", response.getData().getUid());
                            spUtils.addMess("login_user_account", username);
                            Intent intent = new Intent(context, MainActivity.class);
                            LoginActivity.this.startActivity(intent);
                            spUtils.addMess("is_login", true);
                            // Saves the location fields as they are now; if no fix has arrived
                            // yet, Area is saved as "" and both coordinates as "0.0".
                            spUtils.addMess("Area", Area);
                            spUtils.addMess("latitude", String.valueOf(latitude));
                            spUtils.addMess("longitude", String.valueOf(longitude));
                            LoginActivity.this.finish();

                        } else {
                            ToastUtil.show("密码或用户名错误");
                        }
                    }
                });
    }

    /**
     * Requests one high-accuracy, latest location with a 20000 ms network timeout; the result
     * arrives later in the listener, which only updates the fields.
     */
    private void toLocation() {
        Log.d(TAG, "toSingin: 需要定位");
        //声明AMapLocationClient类对象
        AMapLocationClient mLocationClient;
        //声明定位回调监听器
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 marks a successful fix; any other code is logged with its info
                    // and leaves the previous values unchanged.
                    if (amapLocation.getErrorCode() == 0) {
                        Log.d(TAG, "onLocationChanged: 定位成功");
                        Area = amapLocation.getAdCode();

                        latitude = amapLocation.getLatitude();
                        longitude = amapLocation.getLongitude();

                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        };
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精确度定位
        mLocationOption.setOnceLocation(true);//设置只定位一次
        mLocationOption.setOnceLocationLatest(true);//设置返回最新的定位结果
        mLocationOption.setHttpTimeOut(20000);//设置网络请求超时时间
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//开始定位
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the login screen only when a result with request code 1000 comes back as
        // RESULT_OK.
        if (requestCode == CONSTANT_FORGET_PASSWORD && resultCode == RESULT_OK) {
            finish();
        }
    }
}

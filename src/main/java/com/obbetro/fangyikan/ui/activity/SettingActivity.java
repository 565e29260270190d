/*
 * Settings screen built from two parallel lists, one of icons and one of names, with a logout
 * action on the title bar's right text and a storage and phone permission request. processLogic
 * fills the lists, and onResume creates the adapter once and only notifies it afterwards. Tapping
 * an option opens another settings screen or, after confirmation, clears an image folder. Logout
 * and a password reset that returns OK run the same cleanup: spUtils.exitApp, wiping any gesture
 * password, then finishing with RESULT_OK.
 */
package com.obbetro.fangyikan.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.SettingOptionAdapter;
import com.obbetro.fangyikan.bean.User;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.Constants;
import com.obbetro.fangyikan.utils.DataCleanManager;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult so the result can
     * be matched to this request.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    /**
     * Filled by ButterKnife.bind in initView after setContentView, so they are null before that;
     * they are not private because the binder assigns them directly.
     */
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.setting_option_list)
    ListView settingOptionList;

    /**
     * Parallel lists: the icon at index i belongs to the name at index i, and the positions in
     * onItemClick follow the same order.
     */
    private List<Integer> settingImgList = new ArrayList<>();
    private List<String> settingNameList = new ArrayList<>();
    private SettingOptionAdapter adapter;
    private SpUtils spUtils;
    private User user;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        spUtils = new SpUtils(context);
        //屏幕竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        commonTitleTv.setText(getString(R.string.setting));
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // 未获得定位权限时,申请存储和电话权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        settingOptionList.setOnItemClickListener(this);
        commonTitleRightTv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initData();

    }

    private void requestCameraPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Asks for storage read/write and phone state together; the outcome arrives in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION_CAMERA_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            // Only the first result, the one for WRITE_EXTERNAL_STORAGE, decides granted, and that
            // value is only logged.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Log.d(TAG, "onRequestPermissionsResult granted=" + granted);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    private void initData() {

        // The order of these adds sets the row order: 0 gesture lock, 1 password, 2 message
        // notification, 3 clear cache, 4 picture setting.
        settingImgList.add(R.mipmap.setting_modify_gesture_lock);
        settingImgList.add(R.mipmap.setting_modify_password);
        settingImgList.add(R.mipmap.setting_message_notification);
        settingImgList.add(R.mipmap.setting_clear_cache);
        settingImgList.add(R.mipmap.setting_picture_setting);
        settingNameList.add(getString(R.string.gesture_password));
        settingNameList.add(getString(R.string.setting_modify_password));
        settingNameList.add(getString(R.string.setting_message_notification));
        settingNameList.add(getString(R.string.setting_clear_cache));
        settingNameList.add(getString(R.string.setting_picture_setting));
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base-class click handling still applies.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                // Logout runs only after the user confirms; the cancel button just closes the
                // dialog.
                new AlertDialog.Builder(SettingActivity.this)
                        .setTitle("提示").setMessage("确定注销此账号？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        loginOut();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                break;
            default:
                break;
        }
    }


    private void loginOut() {
        showLoadingDialog("正在注销");
        // Posts the stored login_user_uid with signed headers; a loading dialog covers the request
        // and is dismissed on either outcome.
        OkHttpUtils.post().url("https://api.company.example/logout").headers(StringUtils.getSign(context)).addParams("uid", spUtils.getMessString("login_user_uid")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dismissLoadingDialog();
                ToastUtil.show("注销失败");
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String s, int i) {
                // The body is logged but not checked, so any reply that reaches onResponse is
                // treated as a successful logout.
                dismissLoadingDialog();
                ToastUtil.show("注销成功");
                Log.d(TAG, "onResponse: " + s.toString());
                // Local session data is cleared, and an enabled gesture password is wiped and
                // switched off; RESULT_OK then tells the caller the account was logged out.
                spUtils.exitApp();
                if (LockUtil.getPwdStatus(context)) {
                    LockUtil.clearPwd(context);
                    LockUtil.setPwdStatus(context, false);
                }
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume creates the adapter from the lists that initData filled; later resumes
        // only call notifyDataSetChanged.
        if (adapter == null) {
            adapter = new SettingOptionAdapter(context, settingImgList, settingNameList);
            settingOptionList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                //手势密码
                Intent intent = new Intent(this, GesturePasswordActivity.class);
                startActivity(intent);
                break;
            case 1:
                //忘记密码
                Intent forgetIntent = new Intent(this, ForgetPasswordActivity.class);
                // Opened with type 1 and a request code so that onActivityResult can react when it
                // returns RESULT_OK.
                forgetIntent.putExtra("type", "1");
                startActivityForResult(forgetIntent, Constants.FORGETPASSWORDREQUEST);
                break;
            case 3:
                //清除缓存
                new AlertDialog.Builder(SettingActivity.this)
                        .setTitle("提示").setMessage("确定清除缓存数据？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the files in the fangyikanimg folder at the external storage
                        // root, then redraws the list.
                        DataCleanManager.deleteFilesByDirectory(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fangyikanimg"));
                        adapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
                break;
            case 4:
                //图片设置
                startActivity(new Intent(this,SettingImgActivity.class));
                break;
            case 5:
                //电子签名
                startActivity(new Intent(this,ExplorerESignatureActivity.class));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A password reset that returns OK runs the same cleanup as a successful loginOut and
        // finishes with RESULT_OK.
        if (requestCode == Constants.FORGETPASSWORDREQUEST && resultCode == RESULT_OK) {
            spUtils.exitApp();
            if (LockUtil.getPwdStatus(context)) {
                LockUtil.clearPwd(context);
                LockUtil.setPwdStatus(context, false);
            }
            setResult(RESULT_OK);
            finish();
        }
    }
}

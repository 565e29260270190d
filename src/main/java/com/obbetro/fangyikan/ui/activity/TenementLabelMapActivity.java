/*
 * Marks a property's position. A single high-accuracy location fix fills the address text.
 * Pressing 确定 captures the window as a PNG, then writes the coordinates, address and picture path
 * into the ResidenceTenementLabel from the intent, saves it, and returns it as the
 * "tenement_label" result. The location callback stores the fix in a field that onClick reads, so
 * confirming does nothing until a fix has succeeded.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.db.ResidenceTenementLabel;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.FileUtils;

import java.io.IOException;

/**
 * 物业标注：定位当前位置并显示地址，确定后把本界面截图存为 PNG，
 * 连同经纬度和地址写入 ResidenceTenementLabel 并返回 "tenement_label"
 */
public class TenementLabelMapActivity extends BaseActivity {

    private ImageView commonTitleBackIv;
    private TextView commonTitleRightTv;
    private TextView addressTv;
    private String task_id;
    /**
     * This arrives through the intent and is the same object that is updated and sent back;
     * nothing here creates one.
     */
    private ResidenceTenementLabel residenceTenementLabel;
    /**
     * Null until a fix with error code 0 arrives; failed fixes leave it null.
     */
    private AMapLocation location;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tenement_label_map);
        commonTitleBackIv = (ImageView) findViewById(R.id.common_title_back_iv);
        commonTitleRightTv = (TextView) findViewById(R.id.common_title_right_tv);
        addressTv = (TextView) findViewById(R.id.tenement_label_map_address_tv);
        ((TextView) findViewById(R.id.common_title_tv)).setText("物业标注");
        commonTitleRightTv.setText("确定");
        task_id = getIntent().getStringExtra("task_id");
        residenceTenementLabel = (ResidenceTenementLabel) getIntent().getSerializableExtra("tenement_label");
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        commonTitleRightTv.setOnClickListener(this);
    }

    /**
     * 与现场签到相同的一次高精度定位
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        showLoadingDialog("正在定位");
        AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The dialog closes on any callback. A null location leaves the address text as it
                // was.
                dismissLoadingDialog();
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    location = amapLocation;
                    addressTv.setText(amapLocation.getAddress());
                } else if (amapLocation != null) {
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode()
                            + ", errInfo:" + amapLocation.getErrorInfo());
                    addressTv.setText("定位失败");
                }
            }
        });
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only a single result is requested, and nothing here starts another request after a
        // failure.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        // The network part of the fix times out after 20000 ms, which is 20 seconds.
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                // 没有定位结果时不能标注
                if (location != null) {
                    saveLabel();
                }
                break;
        }
    }

    /**
     * 截取当前界面存为 /fangyikanimg/tenement_label_<task_id>.png，保存标注并返回
     */
    private void saveLabel() {
        View view = getWindow().getDecorView();
        // The bitmap matches the decor view's size, so the picture holds the full screen,
        // including the address text.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            // A false return or an IOException stops before the label is touched, leaving the
            // screen open with no result set.
            if (!FileUtils.saveMyBitmap(bitmap, "fangyikanimg", "tenement_label_" + task_id)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        residenceTenementLabel.latitude = location.getLatitude();
        residenceTenementLabel.longitude = location.getLongitude();
        residenceTenementLabel.locationAddress = location.getAddress();
        // Built from the external storage root plus the folder and name passed to saveMyBitmap,
        // with .png added. For example, task 57 gives /fangyikanimg/tenement_label_57.png under
        // that root.
        residenceTenementLabel.locationFileAddress = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/fangyikanimg/tenement_label_" + task_id + ".png";
        // The fields are persisted before the object is handed back, so the stored row and the
        // result agree.
        residenceTenementLabel.update();
        Intent intent = new Intent();
        intent.putExtra("tenement_label", residenceTenementLabel);
        setResult(RESULT_OK, intent);
        finish();
    }
}

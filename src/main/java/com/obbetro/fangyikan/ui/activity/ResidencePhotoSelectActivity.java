/*
 * Shows a sortable photo grid for one task, lets photos be added through a picker, previewed or
 * removed, and uploads them. The grid is seeded from ResidencePhoto rows stored for the task_id
 * passed in the intent. imgList mirrors the grid's contents and is what gets saved and uploaded.
 * Leaving by the back arrow or back key stores imgList as rows with pictureType "0". After a
 * confirmed upload that the server answers with code 100, the rows are rewritten with pictureType
 * "1" and the photo count is returned to the caller.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.db.ResidencePhoto;
import com.obbetro.fangyikan.db.ResidencePhoto_Table;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.FileUtils;
import com.obbetro.fangyikan.utils.ImageUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ResidencePhotoSelectActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Separate request codes let onActivityResult tell picker results from preview results.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 3;

    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.residence_photo_select_layout)
    BGASortableNinePhotoLayout residencePhotoSelectLayout;


    private String task_id;
    /**
     * Paths of the photos in the grid, kept in step with residencePhotoSelectLayout by
     * processLogic, the delete callback and onActivityResult.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_residence_photo_select);
        ButterKnife.bind(this);
        // task_id keys every database query and is part of each uploaded file name; a missing
        // extra leaves it null.
        task_id = getIntent().getStringExtra("task_id");

        initTitle();
    }

    private void initTitle() {
        commonTitleTv.setText("添加照片");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("上传图片");
    }

    @Override
    protected void setListener() {
        commonTitleRightTv.setOnClickListener(this);
        commonTitleBackIv.setOnClickListener(this);
        residencePhotoSelectLayout.setDelegate(this);
        // Shows the add tile, which is what leads to onClickAddNinePhotoItem.
        residencePhotoSelectLayout.setIsPlusSwitchOpened(true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Stored paths are loaded in query order, and the grid is set only when at least one row
        // exists.
        List<ResidencePhoto> residenceList = SQLite.select().from(ResidencePhoto.class).where(ResidencePhoto_Table.taskID.eq(task_id)).queryList();
        if (residenceList != null && residenceList.size() > 0) {
            for (int i = 0; i < residenceList.size(); i++) {
                imgList.add(residenceList.get(i).pictureFileAddress);
            }
            residencePhotoSelectLayout.setData(imgList);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                saveData();
                finish();
                break;
            case R.id.common_title_right_tv:
                // Saves before asking, so the current selection is stored even if the upload is
                // cancelled or fails.
                saveData();
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定上传查勘图片？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uploadImg();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                break;
        }
    }

    private void uploadImg() {
        // An empty list does nothing, not even showing the loading dialog.
        if (imgList.size() > 0) {
            showLoadingDialog(getString(R.string.loading));
            PostFormBuilder postFormBuilder = OkHttpUtils.post()
                    .url("https://api.survey-app.example/survey/uploadImage").headers(StringUtils.getSign(context));
            for (int i = 0; i < imgList.size(); i++) {
                // Each photo is decoded at reduced size for a 184 by 184 target, saved, then read
                // back from fangyikanimg/pic_<i><task_id>.png on external storage. For example,
                // index 0 with task_id 42 gives pic_042.png, sent as form part pic_0.
                Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(imgList.get(i), 184, 184);

                try {
                    // If saving returns false the photo is left out of the form, while an
                    // IOException stops the whole upload with a failure toast.
                    if (FileUtils.saveMyBitmap(bitmap, "fangyikanimg", "pic_" + i + task_id)) {
                        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fangyikanimg/" + "pic_" + i + task_id + ".png");
                        postFormBuilder.addFile("pic_" + i, "pic_" + i + task_id + ".png", f);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    ToastUtil.show("上传失败");
                    return;
                }
            }

            // The task id is sent with the files as form field id.
            postFormBuilder.addParams("id", task_id).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    Log.d(TAG, "onError: " + e.getMessage());
                    ToastUtil.show("上传失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissLoadingDialog();
                    Log.d(TAG, "onResponse: " + response.toString());
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        int code = responseJson.getInt("code");
                        // Only code 100 counts as success; any other code just closes the loading
                        // dialog.
                        if (code == 100) {
                            ToastUtil.show("上传成功");
                            // Rewrites the task's rows with pictureType "1", then returns the
                            // number of photos to the caller with RESULT_OK.
                            saveDataForUpload();
                            Intent intent = new Intent();
                            intent.putExtra("photo_count", imgList.size());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.show("上传失败");
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        saveData();
        finish();
    }

    /**
     * Replaces all stored rows for the task with one row per entry in imgList, marked pictureType
     * "0". Because || short-circuits, the delete query in the condition runs only when the select
     * yields null.
     */
    private void saveData() {
        if (SQLite.select().from(ResidencePhoto.class).where(ResidencePhoto_Table.taskID.eq(task_id)).queryList() != null
                || SQLite.delete().from(ResidencePhoto.class).where(ResidencePhoto_Table.taskID.eq(task_id)).queryList().size() != 0) {
            List<ResidencePhoto> residenceList = SQLite.select().from(ResidencePhoto.class).where(ResidencePhoto_Table.taskID.eq(task_id)).queryList();
            for (int i = 0; i < residenceList.size(); i++) {
                residenceList.get(i).delete();
            }
            for (int i = 0; i < imgList.size(); i++) {
                ResidencePhoto residencePhoto = new ResidencePhoto();
                residencePhoto.taskID = task_id;
                residencePhoto.pictureFileAddress = imgList.get(i);
                residencePhoto.pictureType = "0";
                residencePhoto.save();
            }
        }
    }

    /**
     * Same replacement as saveData, but marks the rows with pictureType "1", and it runs only
     * after the server accepts the upload.
     */
    private void saveDataForUpload() {
        if (SQLite.select().from(ResidencePhoto.class).where(ResidencePhoto_Table.taskID.eq(task_id)).queryList() != null
                || SQLite.delete().from(ResidencePhoto.class).where(ResidencePhoto_Table.taskID.eq(task_id)).queryList().size() != 0) {
            List<ResidencePhoto> residenceList = SQLite.select().from(ResidencePhoto.class).where(ResidencePhoto_Table.taskID.eq(task_id)).queryList();
            for (int i = 0; i < residenceList.size(); i++) {
                residenceList.get(i).delete();
            }
            for (int i = 0; i < imgList.size(); i++) {
                ResidencePhoto residencePhoto = new ResidencePhoto();
                residencePhoto.taskID = task_id;
                residencePhoto.pictureFileAddress = imgList.get(i);
                residencePhoto.pictureType = "1";
                residencePhoto.save();
            }
        }
    }

    public void choosePhoto() {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "fangyikan");//拍照后照片的存放目录
        // The picker allows up to 9 photos, starts with the grid's current paths selected, and
        // keeps camera shots in the fangyikan folder on external storage.
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 9, residencePhotoSelectLayout.getData()), REQUEST_CODE_CHOOSE_PHOTO);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choosePhoto();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid and imgList are updated separately; imgList.remove(model) drops the first path
        // equal to model.
        residencePhotoSelectLayout.removeItem(position);
        imgList.remove(model);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped position over the current paths, with a limit of 9.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, 9, models, models, position,
                false), REQUEST_CODE_PHOTO_PREVIEW);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the grid and imgList
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_PHOTO:

                    // A non-empty selection replaces both the grid and imgList entirely; a missing
                    // or empty selection leaves both as they were.
                    if (BGAPhotoPickerActivity.getSelectedImages(data) != null && BGAPhotoPickerActivity.getSelectedImages(data).size() > 0) {
                        residencePhotoSelectLayout.setData(BGAPhotoPickerActivity.getSelectedImages(data));
                        imgList.clear();
                        imgList.addAll(BGAPhotoPickerActivity.getSelectedImages(data));
                    }
                    break;
                case REQUEST_CODE_PHOTO_PREVIEW:
                    // Preview results are handled the same way, reading the selection through the
                    // picker's helper.
                    if (BGAPhotoPickerActivity.getSelectedImages(data) != null && BGAPhotoPickerActivity.getSelectedImages(data).size() > 0) {
                        residencePhotoSelectLayout.setData(BGAPhotoPickerActivity.getSelectedImages(data));
                        imgList.clear();
                        imgList.addAll(BGAPhotoPickerActivity.getSelectedImages(data));
                    }

                    break;
            }
        }
    }
}

/*
 * Lets the user pick up to five images and shows them in a sortable nine-photo grid. The button
 * and the grid's add cell both call choosePhoto, which opens the picker with the grid's current
 * paths. Tapping a thumbnail opens the preview screen, and the delete cell removes that entry
 * directly. onActivityResult tells the two returns apart by request code. On RESULT_OK it replaces
 * the grid's data with the returned list and decides whether the add cell is shown.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class ChooseImgActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * These request codes separate the picker's return from the preview's return in
     * onActivityResult, so the two values must differ.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    @Bind(R.id.choose_img_photo)
    BGASortableNinePhotoLayout photoLayout;
    @Bind(R.id.choose_img_btn)
    Button button;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_img);
        ButterKnife.bind(this);
        photoLayout.setDelegate(this);
        // The add cell starts hidden, so until a first result arrives the button is the only way
        // into the picker.
        photoLayout.setIsPlusSwitchOpened(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        choosePhoto();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        photoLayout.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Passes the grid's current list twice, together with the tapped index i. The result comes
        // back under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, 5, arrayList, arrayList, i, true), REQUEST_CODE_PHOTO_PREVIEW);
    }

    public void choosePhoto() {
        // Taken photos go into a fangyikanimg folder at the root of external storage. The grid's
        // current data is passed along, and the 5 matches the cap that onActivityResult checks.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "fangyikanimg");
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 5, photoLayout.getData()), REQUEST_CODE_CHOOSE_PHOTO);
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the grid untouched, and a request code with no case
        // falls through the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_PHOTO:
                    photoLayout.setData(BGAPhotoPickerActivity.getSelectedImages(data));
                    // The add cell is shown only for 1 to 4 images. An empty list or one of 5 or
                    // more hides it: 3 returned paths show it and 5 hide it. A null list fails
                    // both checks, so it shows the cell.
                    if (BGAPhotoPickerActivity.getSelectedImages(data) != null && BGAPhotoPickerActivity.getSelectedImages(data).size() <= 0) {
                        photoLayout.setIsPlusSwitchOpened(false);
                    } else if (BGAPhotoPickerActivity.getSelectedImages(data) != null && BGAPhotoPickerActivity.getSelectedImages(data).size() >= 5) {
                        photoLayout.setIsPlusSwitchOpened(false);
                    } else {
                        photoLayout.setIsPlusSwitchOpened(true);
                    }
                    // Each returned path is logged at debug level.
                    if (BGAPhotoPickerActivity.getSelectedImages(data) != null) {
                        for (int i = 0; i < BGAPhotoPickerActivity.getSelectedImages(data).size(); i++) {
                            Log.d("qxb", "拍照的地址：" + BGAPhotoPickerActivity.getSelectedImages(data).get(i));
                        }
                    }
                    break;
                case REQUEST_CODE_PHOTO_PREVIEW:
                    photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
                    // The preview's returned list gets the same visibility rule as the picker
                    // branch.
                    if (BGAPhotoPickerPreviewActivity.getSelectedImages(data) != null && BGAPhotoPickerPreviewActivity.getSelectedImages(data).size() <= 0) {
                        photoLayout.setIsPlusSwitchOpened(false);
                    } else if (BGAPhotoPickerPreviewActivity.getSelectedImages(data) != null && BGAPhotoPickerPreviewActivity.getSelectedImages(data).size() >= 5) {
                        photoLayout.setIsPlusSwitchOpened(false);
                    } else {
                        photoLayout.setIsPlusSwitchOpened(true);
                    }
                    if (BGAPhotoPickerPreviewActivity.getSelectedImages(data) != null) {
                        for (int i = 0; i < BGAPhotoPickerPreviewActivity.getSelectedImages(data).size(); i++) {
                            Log.d("qxb", "相册的地址：" + BGAPhotoPickerPreviewActivity.getSelectedImages(data).get(i));
                        }
                    }
                    break;
            }
        }
    }
}

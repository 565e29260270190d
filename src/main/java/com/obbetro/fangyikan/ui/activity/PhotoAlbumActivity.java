/*
 * Manages the photos stored for one task, named by the task_id intent extra. On create it loads
 * every ResidencePhoto row whose taskID matches into list and hands that list to a two-column
 * PhotoAlbumAdapter. Photos picked through BGAPhotoPickerActivity are encoded, saved as new rows
 * and appended to the same list. A delete callback from the adapter removes both the map and its
 * row. Every path shares list and adapter, and each change ends with adapter.setDataRefresh(list).
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.PhotoAlbumAdapter;
import com.obbetro.fangyikan.db.ResidencePhoto;
import com.obbetro.fangyikan.db.ResidencePhoto_Table;
import com.obbetro.fangyikan.utils.ImageUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhotoAlbumActivity extends AppCompatActivity implements View.OnClickListener,BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "PhotoAlbumActivity";
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private ImageView img_black, img_main_add;
    private TextView tv_title, savePicTv;
    private RecyclerView survey_recycler;
    /**
     * Rows shown in the grid, one map per photo: "_id" holds the row id, "INTEXT" a single space
     * and "IMGFILE" the Base64 image text. Every writer must keep these keys, and notifyview casts
     * "_id" back to Long.
     */
    private List<Map<String, Object>> list;
    private PhotoAlbumAdapter adapter;
    /**
     * Key for both the load query and each new row; it is null if the intent had no "task_id"
     * extra.
     */
    private String task_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoalbum);
        task_id = getIntent().getStringExtra("task_id");
        inintView();
    }

    private void inintView() {
        img_black = (ImageView) findViewById(R.id.img_main_search);
        img_black.setImageResource(R.mipmap.title_black);
        tv_title = (TextView) findViewById(R.id.tv_main_title);
        tv_title.setText("添加照片");
        img_main_add = (ImageView) findViewById(R.id.img_main_add);
        list = new ArrayList<>();
        survey_recycler = (RecyclerView) findViewById(R.id.survey_recycler);
        savePicTv = (TextView) findViewById(R.id.tv_main_logout);
        savePicTv.setText("上传");
        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        survey_recycler.setLayoutManager(mgr);
        // initPicData must run before setonclick because it is what creates adapter; calling
        // setonclick first would dereference a null adapter.
        initPicData();
        setonclick();
    }

    private void setonclick() {
        img_black.setOnClickListener(this);
        img_main_add.setOnClickListener(this);
        savePicTv.setOnClickListener(this);
        // Four setOnItemClickListener overloads are told apart by listener type. Only the delete
        // and add-image ones act; the text and image ones have empty bodies.
        adapter.setOnItemClickListener(new PhotoAlbumAdapter.OnDeleteClickListener() {
            @Override
            public void onItemClick(long id) {
                notifyview(id);
            }
        });
        adapter.setOnItemClickListener(new PhotoAlbumAdapter.OnTextClickListener() {
            @Override
            public void onItemClick(TextView tview, int _id) {

            }
        });
        adapter.setOnItemClickListener(new PhotoAlbumAdapter.OnImgClickListener() {
            @Override
            public void onItemClick() {

            }
        });
        adapter.setOnItemClickListener(new PhotoAlbumAdapter.OnAddImgClickListener() {
            @Override
            public void onItemClick() {
                choosePhoto();
            }
        });
    }
    public void choosePhoto() {
        // The picker gets a folder named fangyicaiimg at the root of external storage and the
        // value 9.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "fangyicaiimg");

        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 9, null), REQUEST_CODE_CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves list and the database untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PHOTO:
                if (BGAPhotoPickerActivity.getSelectedImages(data) != null) {
                    Log.e(TAG, "onActivityResult: " + BGAPhotoPickerActivity.getSelectedImages(data).size());
                    for (int i = 0; i < BGAPhotoPickerActivity.getSelectedImages(data).size(); i++) {
                        Log.e(TAG, "onActivityResult: " + i);
                        // Each picked path is decoded through ImageUtils with 120 and 130, written
                        // as PNG at quality 100 and Base64-encoded. That text, not a file path, is
                        // what pictureFileAddress stores.
                        Bitmap bmp = ImageUtils.decodeSampledBitmapFromFile(BGAPhotoPickerActivity.getSelectedImages(data).get(i), 120, 130);
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                        String encoded = Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
                        ResidencePhoto residencePhoto = new ResidencePhoto();
                        residencePhoto.taskID = task_id;
                        residencePhoto.pictureFileAddress = encoded;
                        // save() runs before the map is built, so "_id" takes whatever id the
                        // object holds after saving, and notifyview later matches against that
                        // value.
                        residencePhoto.save();
                        Map<String, Object> photoMap = new HashMap<>();
                        photoMap.put("_id", residencePhoto.id);
                        photoMap.put("INTEXT", " ");
                        photoMap.put("IMGFILE", residencePhoto.pictureFileAddress);
                        list.add(photoMap);
                    }
                }
                // This also runs when the picker returned no selection, which refreshes the
                // adapter with the unchanged list.
                adapter.setDataRefresh(list);
                break;
        }
    }

    private void initPicData() {
        List<ResidencePhoto> photoList = SQLite.select().from(ResidencePhoto.class)
                .where(ResidencePhoto_Table.taskID.eq(task_id)).queryList();
        if (photoList != null && photoList.size() > 0) {
            for (int i = 0; i < photoList.size(); i++) {
                Map<String, Object> photoMap = new HashMap<>();
                photoMap.put("_id", photoList.get(i).id);
                photoMap.put("INTEXT", " ");
                photoMap.put("IMGFILE", photoList.get(i).pictureFileAddress);
                list.add(photoMap);
            }
        }
        adapter = new PhotoAlbumAdapter(PhotoAlbumActivity.this, list);
        survey_recycler.setAdapter(adapter);
    }

    /**
     * Deletes the photo with the given row id. It loads that row and walks list with an iterator
     * so entries can be removed mid-loop. It drops each map whose "_id" equals the row's id,
     * deletes the row for each match, then refreshes the adapter. For example, with maps for ids
     * 3, 7 and 9 and id 7, list ends as 3 and 9 and row 7 is gone.
     */
    private void notifyview(long id) {
        ResidencePhoto residencePhoto = SQLite.select().from(ResidencePhoto.class)
                .where(ResidencePhoto_Table.id.eq(id)).querySingle();
        if (list != null && list.size() > 0) {
            Iterator<Map<String, Object>> it = list.iterator();
            while (it.hasNext()) {
                long _id = (Long) it.next().get("_id");
                if (_id == residencePhoto.id) {
                    it.remove();
                    residencePhoto.delete();
                }
            }
        }
        adapter.setDataRefresh(list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_main_search:
                finish();
                break;
            case R.id.img_main_add:
                // Both buttons have empty handlers, so either one only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("图片一经上传无法修改")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * These three methods satisfy BGASortableNinePhotoLayout.Delegate and do nothing here.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {

    }
}

// Replacement of bga-photopicker's BGAPhotoPickerActivity, written from the app's callers
package cn.bingoogolapple.photopicker.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images (MediaStore, newest first) in a grid; the user ticks up to the
 * maximum and confirms, or, when a photo directory was given, takes a photo into it with the
 * camera, which is added to the selection and returned at once. The result carries the selected
 * paths, read with {@link #getSelectedImages}.
 */
public class BGAPhotoPickerActivity extends BGAPhotoPickerBase {
    private static final String EXTRA_TAKE_PHOTO_DIR = "EXTRA_TAKE_PHOTO_DIR";
    private static final String STATE_PHOTO_PATH = "STATE_PHOTO_PATH";
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;

    private File takePhotoDir;
    private final List<String> images = new ArrayList<>();
    private String photoPath;
    private BaseAdapter adapter;

    public static Intent newIntent(Context context, File takePhotoDir, int maxChooseCount, ArrayList<String> selectedImages) {
        Intent intent = new Intent(context, BGAPhotoPickerActivity.class);
        intent.putExtra(EXTRA_TAKE_PHOTO_DIR, takePhotoDir);
        intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
        intent.putStringArrayListExtra(EXTRA_SELECTED_IMAGES, selectedImages);
        return intent;
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return selectedImages(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = start(savedInstanceState);
        title.setText("选择图片");
        takePhotoDir = (File) getIntent().getSerializableExtra(EXTRA_TAKE_PHOTO_DIR);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
        }
        images.addAll(selected);
        // Unlike the library's picker, which groups the device's images into album folders the
        // user can switch between, this stub shows every image in one flat grid, with the paths
        // passed in as selected placed first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && !images.contains(path)) {
                    images.add(path);
                }
            }
            cursor.close();
        }

        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (takePhotoDir != null ? 1 : 0);
            }

            @Override
            public String getItem(int position) {
                return takePhotoDir != null ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(BGAPhotoPickerActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                String path = getItem(position);
                if (path == null) {
                    TextView camera = new TextView(BGAPhotoPickerActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(Color.LTGRAY);
                    cell.addView(camera);
                    return cell;
                }
                ImageView image = new ImageView(BGAPhotoPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image);
                Glide.with(BGAPhotoPickerActivity.this).load(new File(path)).into(image);
                int index = selected.indexOf(path);
                if (index >= 0) {
                    TextView mark = new TextView(BGAPhotoPickerActivity.this);
                    mark.setText(String.valueOf(index + 1));
                    mark.setGravity(Gravity.CENTER);
                    mark.setTextColor(Color.WHITE);
                    mark.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
                    cell.addView(mark, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
                }
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object path = adapter.getItem(position);
                if (path == null) {
                    takePhoto();
                } else {
                    toggle((String) path);
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateSubmit();
    }

    private void toggle(String path) {
        if (!selected.remove(path)) {
            if (maxChooseCount == 1) {
                selected.clear();
            } else if (full()) {
                return;
            }
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateSubmit();
    }

    @Override
    void updateSubmit() {
        super.updateSubmit();
        submitBtn.setEnabled(!selected.isEmpty());
    }

    private void takePhoto() {
        if (maxChooseCount > 1 && full()) {
            return;
        }
        if (!takePhotoDir.isDirectory() && !takePhotoDir.mkdirs()) {
            Toast.makeText(this, "无法创建照片目录", Toast.LENGTH_SHORT).show();
            return;
        }
        File photo = new File(takePhotoDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFor(photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
            photoPath = photo.getAbsolutePath();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    /** A content Uri from the app's own FileProvider when it declares one covering the file, else a file Uri. */
    private Uri uriFor(File file) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (FileProvider.class.getName().equals(provider.name)) {
                        return FileProvider.getUriForFile(this, provider.authority, file);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            // fall back to a file Uri
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK && photoPath != null) {
            if (maxChooseCount == 1) {
                selected.clear();
            }
            selected.add(photoPath);
            returnSelection();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }
}

// Replacement of bga-photopicker's BGAPhotoPickerPreviewActivity, written from the app's callers
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the preview images one per page, starting at the given position; a check box ticks or
 * unticks the current one (up to the maximum) and the confirm button returns the selection under
 * the same extra as BGAPhotoPickerActivity, so either class's getSelectedImages reads it. Back
 * cancels. isFromTakePhoto is accepted and not used.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_IMAGES = "EXTRA_PREVIEW_IMAGES";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> selected;
    private ArrayList<String> previews;
    private int maxChooseCount;
    private ViewPager pager;
    private TextView title;
    private CheckBox check;
    private Button submitBtn;

    public static Intent newIntent(Context context, int maxChooseCount, ArrayList<String> selectedImages,
                                   ArrayList<String> previewImages, int currentPosition, boolean isFromTakePhoto) {
        Intent intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
        intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_IMAGES, selectedImages);
        intent.putStringArrayListExtra(EXTRA_PREVIEW_IMAGES, previewImages);
        intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
        intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
        return intent;
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return BGAPhotoPickerActivity.getSelectedImages(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        ArrayList<String> given = savedInstanceState != null
                ? savedInstanceState.getStringArrayList(BGAPhotoPickerActivity.EXTRA_SELECTED_IMAGES)
                : getSelectedImages(intent);
        selected = given == null ? new ArrayList<String>() : new ArrayList<>(given);
        ArrayList<String> shown = intent.getStringArrayListExtra(EXTRA_PREVIEW_IMAGES);
        previews = shown == null ? new ArrayList<String>() : new ArrayList<>(shown);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(dp(16), 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submitBtn = new Button(this);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_IMAGES, selected));
                finish();
            }
        });
        bar.addView(submitBtn);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));

        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return previews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image);
                Glide.with(BGAPhotoPickerPreviewActivity.this).load(new File(previews.get(position))).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        check = new CheckBox(this);
        check.setText("选择");
        check.setTextColor(Color.WHITE);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                toggleCurrent(isChecked);
            }
        });
        root.addView(check, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        setContentView(root);
        int position = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        pager.setCurrentItem(Math.max(0, Math.min(position, previews.size() - 1)), false);
        update();
    }

    private void toggleCurrent(boolean isChecked) {
        if (previews.isEmpty()) {
            return;
        }
        String path = previews.get(pager.getCurrentItem());
        if (isChecked && !selected.contains(path)) {
            if (selected.size() >= maxChooseCount) {
                Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                check.setChecked(false);
                return;
            }
            selected.add(path);
        } else if (!isChecked) {
            selected.remove(path);
        }
        update();
    }

    private void update() {
        int current = pager.getCurrentItem();
        title.setText(previews.isEmpty() ? "0/0" : (current + 1) + "/" + previews.size());
        check.setChecked(!previews.isEmpty() && selected.contains(previews.get(current)));
        submitBtn.setText("完成(" + selected.size() + "/" + maxChooseCount + ")");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(BGAPhotoPickerActivity.EXTRA_SELECTED_IMAGES, selected);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}

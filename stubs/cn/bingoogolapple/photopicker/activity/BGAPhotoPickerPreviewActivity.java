// Replacement of bga-photopicker's BGAPhotoPickerPreviewActivity, written from the app's callers
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the preview images one per page, starting at the given position; a check box ticks or
 * unticks the current one (up to the maximum) and the confirm button returns the selection under
 * the same extra as BGAPhotoPickerActivity, so either class's getSelectedImages reads it. Back
 * cancels. isFromTakePhoto is accepted and not used.
 */
public class BGAPhotoPickerPreviewActivity extends BGAPhotoPickerBase {
    private static final String EXTRA_PREVIEW_IMAGES = "EXTRA_PREVIEW_IMAGES";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> previews;
    private ViewPager pager;
    private CheckBox check;

    public static Intent newIntent(Context context, int maxChooseCount, ArrayList<String> selectedImages,
                                   ArrayList<String> previewImages, int currentPosition, boolean isFromTakePhoto) {
        Intent intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
        intent.putStringArrayListExtra(EXTRA_SELECTED_IMAGES, selectedImages);
        intent.putStringArrayListExtra(EXTRA_PREVIEW_IMAGES, previewImages);
        intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
        return intent;
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return selectedImages(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = start(savedInstanceState);
        root.setBackgroundColor(Color.BLACK);
        ArrayList<String> shown = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_IMAGES);
        previews = shown == null ? new ArrayList<String>() : new ArrayList<>(shown);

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
                // Each page is a plain ImageView with FIT_CENTER, so a page cannot be pinch-zoomed
                // as it can in the library's preview.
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
                updateSubmit();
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
        int position = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        pager.setCurrentItem(Math.max(0, Math.min(position, previews.size() - 1)), false);
        updateSubmit();
    }

    private void toggleCurrent(boolean isChecked) {
        if (previews.isEmpty()) {
            return;
        }
        String path = previews.get(pager.getCurrentItem());
        if (isChecked && !selected.contains(path)) {
            if (full()) {
                check.setChecked(false);
                return;
            }
            selected.add(path);
        } else if (!isChecked) {
            selected.remove(path);
        }
        updateSubmit();
    }

    /** The confirm button's count, the page number and the current image's tick. */
    @Override
    void updateSubmit() {
        super.updateSubmit();
        int current = pager.getCurrentItem();
        title.setText(previews.isEmpty() ? "0/0" : (current + 1) + "/" + previews.size());
        check.setChecked(!previews.isEmpty() && selected.contains(previews.get(current)));
    }
}

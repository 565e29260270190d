// Part of the replacement of bga-photopicker's activities: what its picker and preview share
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The maximum and the selection (kept across a restart), and a bar with a title and the confirm
 * button, which returns the selection under EXTRA_SELECTED_IMAGES for either activity's
 * getSelectedImages.
 */
abstract class BGAPhotoPickerBase extends Activity {
    static final String EXTRA_SELECTED_IMAGES = "EXTRA_SELECTED_IMAGES";
    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";

    int maxChooseCount;
    ArrayList<String> selected;
    TextView title;
    Button submitBtn;

    static ArrayList<String> selectedImages(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
    }

    /** Reads the maximum and the selection, and returns the screen's root with the bar in it. */
    LinearLayout start(Bundle savedInstanceState) {
        maxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        ArrayList<String> given = savedInstanceState != null
                ? savedInstanceState.getStringArrayList(EXTRA_SELECTED_IMAGES) : selectedImages(getIntent());
        selected = given == null ? new ArrayList<String>() : new ArrayList<>(given);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(dp(16), 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submitBtn = new Button(this);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelection();
            }
        });
        bar.addView(submitBtn);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        return root;
    }

    /** True, with a toast, when no more images may be selected. */
    boolean full() {
        if (selected.size() < maxChooseCount) {
            return false;
        }
        Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        return true;
    }

    void updateSubmit() {
        submitBtn.setText("完成(" + selected.size() + "/" + maxChooseCount + ")");
    }

    void returnSelection() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_IMAGES, selected));
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(EXTRA_SELECTED_IMAGES, selected);
    }

    int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}

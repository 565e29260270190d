// Replacement of bga-photopicker's BGASortableNinePhotoLayout, written from the app's callers
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Square thumbnails of its image paths, three to a row, each with a delete badge, followed while
 * the plus switch is open (and there are fewer than nine) by an add tile. Taps on a thumbnail,
 * its badge or the add tile go to the {@link Delegate}; the layout changes only through
 * setData and removeItem. The list given to setData is kept, not copied, and is what getData
 * returns.
 */
public class BGASortableNinePhotoLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    /**
     * The column count and the maximum are fixed here, while the library's layout lets a caller
     * set its maximum item count.
     */
    private static final int MAX_ITEMS = 9;

    private ArrayList<String> data = new ArrayList<>();
    private boolean plusSwitchOpened = true;
    private Delegate delegate;
    private final int gap;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
    }

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        // The attributes go only to ViewGroup, so none of the library layout's own XML attributes
        // are read here.
        super(context, attrs);
        gap = dp(4);
        rebuild();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setIsPlusSwitchOpened(boolean isPlusSwitchOpened) {
        plusSwitchOpened = isPlusSwitchOpened;
        rebuild();
    }

    public void setData(ArrayList<String> photos) {
        data = photos != null ? photos : new ArrayList<String>();
        rebuild();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void removeItem(int position) {
        data.remove(position);
        rebuild();
    }

    /**
     * Each change rebuilds every tile, and no drag is handled, so tiles cannot be reordered by
     * dragging as they can in the library's sortable layout.
     */
    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            addView(photoTile(i, data.get(i)));
        }
        if (plusSwitchOpened && data.size() < MAX_ITEMS) {
            TextView plus = new TextView(getContext());
            plus.setText("+");
            plus.setTextSize(32);
            plus.setTextColor(Color.DKGRAY);
            plus.setGravity(Gravity.CENTER);
            plus.setBackgroundColor(Color.LTGRAY);
            plus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, data.size(), data);
                    }
                }
            });
            addView(plus);
        }
    }

    private View photoTile(final int position, final String path) {
        FrameLayout tile = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        tile.addView(image);
        Glide.with(getContext()).load(new File(path)).into(image);
        tile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, path, data);
                }
            }
        });
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setGravity(Gravity.CENTER);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.rgb(0xc6, 0x28, 0x28));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, path, data);
                }
            }
        });
        tile.addView(delete, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
        return tile;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width > 0 ? (width - gap * (COLUMNS - 1)) / COLUMNS : dp(100);
        if (width <= 0) {
            width = cell * COLUMNS + gap * (COLUMNS - 1);
        }
        int exact = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(exact, exact);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = (i % COLUMNS) * (cell + gap);
            int top = (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}

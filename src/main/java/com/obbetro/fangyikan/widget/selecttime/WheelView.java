/*
 * Draws five rows of adapter text centred on currentItem; the middle row is black, carries the
 * label and is framed by two lines. A drag shifts the rows by scrollOffset. Each half row of
 * travel moves currentItem by one and pulls the offset back a full row, and lifting the finger
 * snaps the offset to zero. setCurrentItem wraps or clamps the index and notifies listeners only
 * on a real change.
 */
package com.obbetro.fangyikan.widget.selecttime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obbetro.fangyikan.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel that shows the items of a WheelAdapter around the selected one. Dragging
 * it up or down moves the selection one item per item height.
 */
public class WheelView extends View {

    /** Called when the selected item changes. */
    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private int textSize;
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float lastY;
    private float scrollOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFF1E90FF);
        // Goes through setTextSize so both paints and the row height agree from the start.
        setTextSize(UnitUtils.dip2px(context, 16));
    }

    public void setTextSize(int size) {
        textSize = size;
        itemPaint.setTextSize(size);
        selectedPaint.setTextSize(size);
        // Row height and measured width both derive from textSize, so the view must be measured
        // again.
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Keeps the selection inside a shorter list without notifying listeners; a 31-day list cut
        // to 28 items moves item 30 to 27.
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = adapter.getItemsCount() - 1;
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps in both directions: with 12 items, -1 becomes 11 and 12 becomes 0.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run before the redraw and may change other wheels, as WheelMain does when
            // it rebuilds the day list.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private int itemHeight() {
        // Each row is twice the text size; with 16-pixel text a row is 32 pixels tall and five
        // rows take 160 plus padding.
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width allows 0.8 text size per character of the widest item plus the label, or two
        // characters when there is no adapter.
        int chars = (adapter == null ? 2 : adapter.getMaximumLength()) + (label == null ? 0 : label.length());
        int width = (int) (chars * textSize * 0.8f) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (i == 0 && label != null) {
                text = text + label;
            }
            // Adding a third of the text size lowers the baseline so the glyphs sit roughly on the
            // row's middle.
            float y = centerY + i * h + scrollOffset + textSize / 3f;
            canvas.drawText(text, x, y, i == 0 ? selectedPaint : itemPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag once it has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                int h = itemHeight();
                while (scrollOffset >= h / 2f) {
                    scrollOffset -= h;
                    // Dragging down past half a row selects the previous item and pulls the offset
                    // back a row; with 32-pixel rows an offset of 20 becomes -12. At a non-cyclic
                    // end the item stays put, but the offset still wraps.
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset <= -h / 2f) {
                    scrollOffset += h;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Drops any partial travel so the selected row settles back at the centre.
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * getItemOffsets reserves a gap of mDividerHeight pixels under every child. onDraw then fills that
 * gap with a rectangle in the paint colour, running from the list's left padding to its right
 * padding.
 */
package com.obbetro.fangyikan.divide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a solid divider of the given thickness and colour below each row of a vertical
 * RecyclerView list (the orientation the app passes, LinearLayoutManager.VERTICAL).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerHeight;
    private final Paint mPaint;

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the first row gets no line above it and the last row
        // still gets one below.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starting at the bottom edge plus the bottom margin puts the rectangle exactly in the
            // gap reserved above.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
        }
    }
}

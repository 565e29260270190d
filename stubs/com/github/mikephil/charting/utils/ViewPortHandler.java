// Replacement of MPAndroidChart 2.x's ViewPortHandler (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The area a chart draws in, handed to value formatters.
 */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public void setChartDimens(float width, float height) {
        contentRect.set(0, 0, width, height);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}

// Replacement of MPAndroidChart 2.x's AxisBase (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.components;

/**
 * An axis line's colour and width (dp); grid lines are never drawn.
 */
public abstract class AxisBase extends ComponentBase {
    private int axisLineColor = 0xff808080;
    private float axisLineWidth = 1f;

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
    }
}

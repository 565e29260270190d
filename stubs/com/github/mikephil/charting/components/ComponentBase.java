// Replacement of MPAndroidChart 2.x's ComponentBase (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.components;

/**
 * Whether a part of a chart (legend, axis) is drawn, and its text size (dp) and colour.
 */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = 0xff000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}

// Replacement of MPAndroidChart 2.x's Entry (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.data;

/**
 * One value of a data set, at the index of its x label.
 */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}

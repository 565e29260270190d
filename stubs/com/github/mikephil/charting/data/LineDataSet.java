// Replacement of MPAndroidChart 2.x's LineDataSet (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The points of a line, drawn in its colour with circles in the circle colour.
 */
public class LineDataSet extends DataSet {
    private int circleColor = 0xff8ceaff;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }
}

// Replacement of MPAndroidChart 2.x's LineData (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A line chart's x labels and line.
 */
public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals, LineDataSet dataSet) {
        super(xVals, dataSet);
    }
}

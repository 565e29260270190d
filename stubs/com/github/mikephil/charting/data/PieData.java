// Replacement of MPAndroidChart 2.x's PieData (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A pie's slice labels and slices.
 */
public class PieData extends ChartData<PieDataSet> {
    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, dataSet);
    }
}

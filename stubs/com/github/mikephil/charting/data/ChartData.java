// Replacement of MPAndroidChart 2.x's ChartData (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A chart's x labels and its data set, with the size (dp) and colour of value texts.
 */
public abstract class ChartData<T extends DataSet> {
    private final List<String> xVals;
    private final T dataSet;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xff000000;

    public ChartData(List<String> xVals, T dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public T getDataSet() {
        return dataSet;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setDrawValues(boolean enabled) {
        dataSet.setDrawValues(enabled);
    }
}

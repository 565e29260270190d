// Replacement of MPAndroidChart 2.x's XAxis (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.components;

/**
 * The x axis; its labels are always drawn under the chart.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}

// Replacement of MPAndroidChart 2.x's Legend (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.components;

/**
 * A chart's legend: a line chart draws its data set's label at the bottom left while the legend
 * is enabled; position, form and spacing change nothing.
 */
public class Legend extends ComponentBase {
    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    public enum LegendForm {
        LINE
    }

    public void setPosition(LegendPosition position) {
    }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
    }

    public void setYEntrySpace(float space) {
    }
}

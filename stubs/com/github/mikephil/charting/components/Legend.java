// Replacement of MPAndroidChart 2.x's Legend (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.components;

/**
 * A chart's legend: the data set's label below the chart, after a form in its colour.
 */
public class Legend extends ComponentBase {
    public enum LegendPosition {
        BELOW_CHART_LEFT, BELOW_CHART_CENTER
    }

    public enum LegendForm {
        SQUARE, LINE
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float yEntrySpace;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }
}

// Replacement of MPAndroidChart 2.x's XAxis (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.components;

/**
 * The x axis, with the x labels on the side given by its position.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}

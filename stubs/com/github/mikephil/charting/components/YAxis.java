// Replacement of MPAndroidChart 2.x's YAxis (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.components;

/**
 * A y axis (left or right of a line chart).
 */
public class YAxis extends AxisBase {
}

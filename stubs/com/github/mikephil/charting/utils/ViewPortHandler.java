// Replacement of MPAndroidChart 2.x's ViewPortHandler (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.utils;

/**
 * Handed to value formatters, which the app writes without reading it; the stand-in charts keep
 * no view port.
 */
public class ViewPortHandler {
}

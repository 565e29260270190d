// Replacement of MPAndroidChart 2.x's Easing (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.animation;

/**
 * Names the easing of a chart animation; the stand-in charts draw at once, so it is only passed on.
 */
public class Easing {
    public enum EasingOption {
        Linear
    }
}

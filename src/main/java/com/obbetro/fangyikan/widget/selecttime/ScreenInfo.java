/*
 * Reads the default display's height in pixels once, in the constructor, and hands that same value
 * out afterwards; getMetrics fills the passed object in place.
 */
package com.obbetro.fangyikan.widget.selecttime;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen metrics of an activity's display.
 */
public class ScreenInfo {

    private final int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
    }

    public int getHeight() {
        return height;
    }
}

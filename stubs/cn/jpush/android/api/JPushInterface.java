// Plain stand-in for the JPush client's JPushInterface (a push service), written from the app's callers
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push messages cannot be had here: init only records that it was called.
 */
public class JPushInterface {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}

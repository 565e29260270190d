// Plain stand-in for the JPush client's JPushInterface (a push service), written from the app's callers
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push messages cannot be had here: init does nothing.
 */
public class JPushInterface {

    public static void init(Context context) {
    }
}

package com.obbetro.fangyikan.widget.gesturePassword;

import android.content.Context;
import android.content.SharedPreferences;

import com.obbetro.fangyikan.utils.Constants;

/**
 * Static access to the app's preference file, for the gesture lock and the download id.
 */
public class PreferencesUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}

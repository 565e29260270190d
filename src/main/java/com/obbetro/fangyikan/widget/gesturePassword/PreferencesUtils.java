package com.obbetro.fangyikan.widget.gesturePassword;

import android.content.Context;

import com.obbetro.fangyikan.utils.Constants;

/**
 * Static access to the app's preference file, for the update's download id.
 */
public class PreferencesUtils {

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}

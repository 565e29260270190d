package com.obbetro.fangyikan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Strings and booleans of the app in the preference file Constants.SHARED_PREFERENCE_NAME.
 */
public class SpUtils {
    private SharedPreferences sp;

    public SpUtils(Context context) {
        sp = context.getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void addMess(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void addMess(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * "" when the key is unset.
     */
    public String getMessString(String key) {
        return sp.getString(key, "");
    }

    public boolean getMessBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    /**
     * Logs the user out: the session (token, uid, is_login) goes, the account name stays for the
     * login screen.
     */
    public void exitApp() {
        sp.edit().remove("token").remove("login_user_uid").putBoolean("is_login", false).apply();
    }

    /**
     * Reads back an object stored as the Base64 text of its Java serialization.
     */
    public Object deSerialization(String str) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}

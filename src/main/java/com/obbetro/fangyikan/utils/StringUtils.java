package com.obbetro.fangyikan.utils;

import android.content.Context;
import android.os.Build;

import com.obbetro.fangyikan.ui.base.BaseApp;

import java.util.HashMap;
import java.util.Map;

public class StringUtils {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The request headers: "token" is the logged-in user's token ("guest" when logged out), the one
     * BaseApp.getSign() hashes into "sign".
     */
    public static Map<String, String> getSign(Context context) {
        SpUtils spUtils = new SpUtils(context);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", spUtils.getMessBoolean("is_login", false) ? spUtils.getMessString("token") : "guest");
        headers.put("sign", BaseApp.getSign());
        return headers;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}

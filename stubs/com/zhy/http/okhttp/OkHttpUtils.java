// Replacement of okhttputils 2.6's OkHttpUtils, written from the app's callers
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point of the request builders. Every request runs on the client handed to
 * {@link #initClient} (BaseApp does so at start).
 */
public class OkHttpUtils {
    private static volatile OkHttpClient sClient;

    public static void initClient(OkHttpClient client) {
        sClient = client;
    }

    public static OkHttpClient getOkHttpClient() {
        return sClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}

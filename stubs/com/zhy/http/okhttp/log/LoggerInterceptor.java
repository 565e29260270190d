// Replacement of okhttputils 2.6's LoggerInterceptor, written from the app's callers
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url and its response's status under the given tag; bodies are
 * left untouched.
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(tag, "<-- failed " + request.url() + ": " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000L;
        Log.d(tag, "<-- " + response.code() + " " + request.url() + " (" + ms + " ms)");
        return response;
    }
}

// Replacement of okhttputils 2.6's RequestCall, written from the app's callers
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One built request. {@link #execute} sends it asynchronously on the shared client; the body is
 * parsed on OkHttp's thread and the callback's onResponse or onError runs on the main thread.
 * A failed connection, a status outside 2xx, a parse exception, or a request that cannot be
 * made at all (then with a null Call) goes to onError.
 */
public class RequestCall {
    private final OkHttpRequestBuilder<?> builder;
    private final int id = 0;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Call call;
        try {
            call = OkHttpUtils.getOkHttpClient().newCall(builder.createRequest());
        } catch (RuntimeException e) {
            sendError(mainHandler, callback, null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(mainHandler, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(mainHandler, callback, call,
                                new IOException("request failed, response code is: " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendError(mainHandler, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(Handler mainHandler, final Callback<?> callback, final Call call, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}

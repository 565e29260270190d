// Replacement of okhttputils 2.6's Callback, written from the app's callers
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives one request's outcome: {@link #parseNetworkResponse} on OkHttp's thread for a 2xx
 * response, then {@link #onResponse} with its result, or {@link #onError}, on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}

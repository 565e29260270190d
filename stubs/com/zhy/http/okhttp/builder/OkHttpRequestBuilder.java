// Replacement of okhttputils 2.6's OkHttpRequestBuilder, written from the app's callers
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Collects url, headers and parameters; each setter returns the concrete builder so chains keep
 * their type. A null parameter value is sent as an empty string; a null header value is left out.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        this.headers.putAll(headers);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        this.params.putAll(params);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String value) {
        params.put(key, value);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /**
     * Makes the OkHttp request; called by {@link RequestCall#execute}, which hands any failure
     * here (a malformed url, for instance) to the callback's onError.
     */
    public Request createRequest() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return buildRequest(builder);
    }

    protected abstract Request buildRequest(Request.Builder builder);

    protected static String valueOf(String value) {
        return value == null ? "" : value;
    }
}

/*
 * Adds an Authorization header carrying the sign given at construction to each outgoing OkHttp
 * request, then passes the request on down the chain; it adds nothing when sign is null or when
 * the request already has that header.
 */
package com.obbetro.fangyikan.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor{

    private static final String USER_TOKEN = "Authorization";
    private final String sign;

    public TokenInterceptor(String sign){
        this.sign = sign;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response;
        if (sign!=null){//存在，才添加
            if (originalRequest.header(USER_TOKEN) == null) {//如果原始请求中没有该请求头
                // Requests are immutable, so a copy is built with the header and sent instead,
                // while a header set by the caller is left as it was.
                Request authorised = originalRequest.newBuilder()
                        .header(USER_TOKEN, sign)
                        .build();
                response = chain.proceed(authorised);
            }else {
                response = chain.proceed(originalRequest);
            }
        }else {
            response = chain.proceed(originalRequest);
        }
        return response;
    }
}

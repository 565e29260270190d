/*
 * Base callback that turns an HTTP response into T: it reads the body as text, logs it as JSON,
 * then parses it with Gson.
 */
package com.obbetro.fangyikan.callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BasicCallBack<T> extends Callback<T> {

    private TypeToken<T> typeToken;


    public BasicCallBack(TypeToken<T> typeToken) {

        this.typeToken = typeToken;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {

        String jsonString = response.body().string();

        Logger.json(jsonString);

        // The TypeToken keeps T's full generic type, which erasure would otherwise lose.
        return new Gson().fromJson(jsonString, typeToken.getType());
    }

}

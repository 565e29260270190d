/*
 * Reports a request's result: a T on success, an error string on failure.
 */
package com.obbetro.fangyikan.callback;

public interface ReqCallBack<T> {
    void onReqSuccess(T t);

    void onReqFailed(String error);
}

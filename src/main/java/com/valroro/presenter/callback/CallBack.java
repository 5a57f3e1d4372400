/*
 * Generic callback pair: onSuccess receives the typed response, and onError receives the failure.
 */
package com.valroro.presenter.callback;

/**
 *  回调的一些函数
 */
public interface CallBack<T> {
    void onSuccess(T response);
    void onError(Throwable t);

}

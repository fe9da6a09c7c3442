/*
 * Response callback where onSuccess is required and onFail defaults to doing nothing.
 */
package com.renbezo.selravo.easysmartscreen.httplib.listener;

public interface OnResponseListenerBase<T> {

    void onSuccess(T t);

    default void onFail(T t) {
    }
}

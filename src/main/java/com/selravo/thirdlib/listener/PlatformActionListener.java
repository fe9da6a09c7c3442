package com.selravo.thirdlib.listener;

/**
 * Outcome of a third-party login or share; the int is the action type (1 login, 2 share).
 */
public interface PlatformActionListener<T> {

    void onComplete(T result);

    void onError(int code);

    void onCancel(int code);
}

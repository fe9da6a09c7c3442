package com.selravo.stefomqttlib.http.listener;

import retrofit2.Callback;

/**
 * Retrofit callback that additionally receives progress as current and total counts.
 */
public abstract class OnRetrofitDownloadCallback<T> implements Callback<T> {

    public abstract void onLoading(long current, long total);
}

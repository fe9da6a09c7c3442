/*
 * Sends Retrofit calls asynchronously and routes each outcome to an OnResponseListenerBase. post
 * logs the outgoing request, then enqueues the call; on a successful response it records the
 * server's Date header in the shared mServerTime and converts the body with getBean. Only results
 * that are HttpBean instances reach onSuccess, while other results, HTTP error statuses and
 * network failures all call onFail with null.
 */
package com.selravo.stefomqttlib.http.api;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.selravo.stefomqttlib.http.bean.HttpBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.selravo.stefomqttlib.utils.HttpLog;

import java.nio.charset.Charset;
import java.util.Date;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpBaseUtils {
    /****上一次响应头中的服务器时间****/
    public static volatile long mServerTime = System.currentTimeMillis();

    protected <T> void post(final OnResponseListenerBase<T> listener, final Class<T> clas, Call<T> call) {
        try {
            Buffer buffer = new Buffer();
            Request request = call.request();
            RequestBody body = request.body();
            if (body != null) {
                // The body is copied into a throwaway buffer only for logging; any failure here is
                // caught, so the call is still enqueued.
                body.writeTo(buffer);
                String s = buffer.readString(Charset.defaultCharset());
                HttpLog.i("发送数据:url:" + call.request().url().toString() + "\nbody:" + s);
            } else {
                HttpLog.i("发送数据:" + request.toString());
            }
        } catch (Exception e) {
            HttpLog.i("发送数据:解析失败");
            e.printStackTrace();
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // With no listener, the response is dropped without logging and without updating
                // the server time.
                if (listener != null) {
                    HttpLog.i("接收数据:url:" + call.request().url().toString() + "\n onSuccess: " + new Gson().toJson(response.body()));
                    if (response.isSuccessful()) {
                        // Yields null when the header is missing or unparseable, in which case
                        // mServerTime keeps its previous value.
                        Date date = response.headers().getDate("Date");
                        if (date != null) {
                            mServerTime = date.getTime();
                        }
                        T bean = getBean(response, clas);
                        // A body that is not an HttpBean, including a null from getBean, is
                        // handled as a failure.
                        if (bean instanceof HttpBean) {
                            HttpBean httpBean = (HttpBean) bean;
                            httpBean.getCode();
                            listener.onSuccess(bean);
                        } else {
                            HttpLog.e("异常:" + response.toString());
                            listener.onFail(null);
                        }
                    } else {
                        HttpLog.e("异常:" + response.toString());
                        listener.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                HttpLog.e("异常:url=" + call.request().url().toString() + " ||" + t.toString());
                if (listener != null) {
                    listener.onFail(null);
                }
            }
        });
    }

    /**
     * Casts a non-null body to clas, where Primitives.wrap turns a primitive class such as
     * int.class into Integer.class so cast accepts the boxed value. For a null body it parses the
     * error body text as JSON into clas, returning null if anything throws; inside post it only
     * runs on successful responses, whose error body is normally null, so that path usually ends
     * in the catch.
     */
    private <T> T getBean(Response response, Class<T> clas) {
        if (response.body() != null) {
            return Primitives.wrap(clas).cast(response.body());
        } else {
            try {
                String s = response.errorBody().string();
                return new Gson().fromJson(s, clas);
            } catch (Exception e) {
                return null;
            }
        }
    }
}

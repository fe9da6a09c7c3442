/*
 * Sends the auth code, with the app id and secret stored by ThirdSDK.initWx, as query parameters
 * of an asynchronous OkHttp GET and parses the JSON answer into WxBean with Gson. Network errors,
 * a non-2xx status, unreadable JSON and answers without an openid all end in onFailed; only a 2xx
 * answer with an openid reaches onSuccess.
 */
package com.selravo.thirdlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selravo.thirdlib.ThirdSDK;
import com.selravo.thirdlib.config.ThirdConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Exchanges a WeChat auth code for the open id and access token over WeChat's OAuth API
 * (GET sns/oauth2/access_token). The listener is called on the main thread.
 */
public class WXLoginUtil {

    private static final String TAG = WXLoginUtil.class.getSimpleName();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface OnLoginListener {
        void onSuccess(WxBean data);

        void onFailed();
    }

    public void getWXLoginResult(String code, final OnLoginListener listener) {
        // ThirdSDK.init must have run before this, since getInstance returns null until then.
        ThirdSDK sdk = ThirdSDK.getInstance();
        // HttpUrl.get throws IllegalArgumentException when the base URL is not a valid http or
        // https URL.
        HttpUrl url = HttpUrl.get(ThirdConfig.WX_API_BASE_URL + "/sns/oauth2/access_token").newBuilder()
                .addQueryParameter("appid", sdk.getWxAppId())
                .addQueryParameter("secret", sdk.getWxSecret())
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        // The callbacks run on OkHttp's worker threads, which is why both outcomes are posted
        // through mMainHandler.
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThirdLog.i(TAG, "access_token failed:" + e);
                mMainHandler.post(listener::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body; a null body becomes an empty string, which Gson
                // turns into a null bean and thus onFailed.
                String body = response.body() == null ? "" : response.body().string();
                ThirdLog.i(TAG, "access_token:" + response.code() + " " + body);
                WxBean bean = null;
                try {
                    bean = new Gson().fromJson(body, WxBean.class);
                } catch (JsonSyntaxException e) {
                    ThirdLog.i(TAG, "access_token unreadable:" + e);
                }
                // An error answer ({errcode, errmsg}) carries no open id.
                if (response.isSuccessful() && bean != null && !TextUtils.isEmpty(bean.getOpenid())) {
                    // Copied into a final local because the lambda cannot capture bean, which is
                    // assigned twice.
                    WxBean data = bean;
                    mMainHandler.post(() -> listener.onSuccess(data));
                } else {
                    mMainHandler.post(listener::onFailed);
                }
            }
        });
    }
}

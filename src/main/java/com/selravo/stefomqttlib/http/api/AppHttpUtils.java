/*
 * Builds one lazily created Retrofit client on HttpConfig.BASE_URL with a Gson converter and
 * offers one call, which fetches the display-settings dictionary. The token travels in the
 * X-Access-Token header and the code as the dictCode query, and the resulting Call goes to the
 * inherited post together with the listener and HttpConfMqttBean.class.
 */
package com.selravo.stefomqttlib.http.api;

import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;
import com.selravo.stefomqttlib.http.bean.HttpConfMqttBean;
import com.selravo.stefomqttlib.mqtt.listener.OnResponseDownloadListener;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The MQTT library's calls to the backend (HttpConfig.BASE_URL).
 */
public class AppHttpUtils extends HttpBaseUtils {

    /**
     * Dictionary of the display settings: the scales offered in landscape and in portrait.
     */
    private static final String DICT_CODE_DISPLAY = "DEVICE_DISPLAY_PARAMS";

    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppHttpUtils sInstance;

    private final HttpApi mHttpApi;

    interface HttpApi {
        @GET("sys/dict/items")
        Call<HttpConfMqttBean> getDictItems(@Header("X-Access-Token") String token, @Query("dictCode") String dictCode);
    }

    public static AppHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (AppHttpUtils.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (sInstance == null) {
                    sInstance = new AppHttpUtils();
                }
            }
        }
        return sInstance;
    }

    private AppHttpUtils() {
        mHttpApi = new Retrofit.Builder()
                .baseUrl(HttpConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    /**
     * Fetches the display settings (items DisplayLandscape and DisplayPortrait) for the logged-in
     * user.
     */
    public void getMqttConfigInfo(String token, OnResponseDownloadListener<HttpConfMqttBean> listener) {
        // Each invocation creates a fresh Call from the Retrofit interface.
        post(listener, HttpConfMqttBean.class, mHttpApi.getDictItems(token, DICT_CODE_DISPLAY));
    }
}

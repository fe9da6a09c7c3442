package com.selravo.stefomqttlib.http.api;

import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;
import com.selravo.stefomqttlib.http.bean.HttpConfMqttBean;
import com.selravo.stefomqttlib.mqtt.listener.OnResponseDownloadListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The MQTT library's calls to the backend (HttpConfig.BASE_URL): the configuration dictionary.
 */
public class AppHttpUtils extends HttpBaseUtils {

    /**
     * 设备显示比例配置 (DisplayLandscape, DisplayPortrait)
     */
    private static final String DICT_DEVICE_DISPLAY = "DEVICE_DISPLAY_PARAMS";

    private static volatile AppHttpUtils sInstance;

    private final ApiService mApiService;

    interface ApiService {
        @GET("sys/dict/items")
        Call<HttpConfMqttBean> getDictItems(@Header("X-Access-Token") String token, @Query("dictCode") String dictCode);
    }

    private AppHttpUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        mApiService = new Retrofit.Builder()
                .baseUrl(HttpConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static AppHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (AppHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new AppHttpUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取设备显示比例配置, with the login token.
     */
    public void getMqttConfigInfo(String token, OnResponseDownloadListener<HttpConfMqttBean> listener) {
        post(listener, HttpConfMqttBean.class, mApiService.getDictItems(token, DICT_DEVICE_DISPLAY));
    }
}

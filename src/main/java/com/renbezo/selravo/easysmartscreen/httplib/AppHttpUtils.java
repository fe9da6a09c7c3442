package com.renbezo.selravo.easysmartscreen.httplib;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renbezo.selravo.easysmartscreen.httplib.api.HttpApiService;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpChangePasswordBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpConfMqttBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeleteAccountBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpEditDeviceBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLyricsBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpRegisterBean;
import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.HttpLog;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's calls to its backend (HttpConfig.BASE_URL), on Retrofit, OkHttp and Gson. Every answer
 * with a body reaches onSuccess, whatever its code; a failed request or an HTTP error reaches
 * onFail(null). A null listener sends the call and ignores the answer.
 */
public class AppHttpUtils {

    private static HttpApiService sApiService;

    private final HttpApiService mApiService;

    public AppHttpUtils() {
        mApiService = getApiService();
    }

    private static synchronized HttpApiService getApiService() {
        if (sApiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The login token goes with every call once the user has logged in.
                        Request request = chain.request();
                        String token = SPHttp.getInstance().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("X-Access-Token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(HttpConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(HttpApiService.class);
        }
        return sApiService;
    }

    public void postRegister(String userName, String password, OnResponseListenerBase<HttpRegisterBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", userName);
        body.put("password", password);
        post(listener, mApiService.postRegister(body));
    }

    public void postLogin(String userName, String password, OnResponseListenerBase<HttpLoginBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", userName);
        body.put("password", password);
        post(listener, mApiService.postLogin(body));
    }

    public void putChangePassword(String userName, String newPassword, OnResponseListenerBase<HttpChangePasswordBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", userName);
        body.put("password", newPassword);
        post(listener, mApiService.putChangePassword(body));
    }

    public void deleteAccount(long userId, OnResponseListenerBase<HttpDeleteAccountBean> listener) {
        post(listener, mApiService.deleteAccount(userId));
    }

    /**
     * 获取用户绑定的设备
     */
    public void getDeviceList(String userName, OnResponseListenerBase<HttpDeviceListBean> listener) {
        post(listener, mApiService.getDeviceList(userName));
    }

    /**
     * 按条件查找设备, e.g. {sn, deviceType} from a device's QR code
     */
    public void getDeviceList(Map<String, Object> params, OnResponseListenerBase<HttpDeviceListBean> listener) {
        post(listener, mApiService.getDeviceList(params));
    }

    public void bindDevice(String appUserName, long deviceId, OnResponseListenerBase<HttpEditDeviceBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", appUserName);
        body.put("id", deviceId);
        post(listener, mApiService.bindDevice(body));
    }

    public void unbindDevice(long deviceId, OnResponseListenerBase<HttpEditDeviceBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", deviceId);
        post(listener, mApiService.unbindDevice(body));
    }

    public void updateDeviceName(long deviceId, String deviceName, OnResponseListenerBase<HttpEditDeviceBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", deviceId);
        body.put("deviceName", deviceName);
        post(listener, mApiService.updateDeviceName(body));
    }

    /**
     * 素材列表; a null or empty filter matches all
     */
    public void getMaterialList(String subjectType, String direction, String scale, OnResponseListenerBase<HttpMaterialListBean> listener) {
        getMaterialList(subjectType, null, direction, scale, listener);
    }

    public void getMaterialList(String subjectType, String subType, String direction, String scale, OnResponseListenerBase<HttpMaterialListBean> listener) {
        post(listener, mApiService.getMaterialList(subjectType, subType, direction, scale));
    }

    public void getBackDecorationMaterialList(OnResponseListenerBase<HttpMaterialListBean> listener) {
        post(listener, mApiService.getBackDecorationMaterialList());
    }

    /**
     * AI歌词搜索
     */
    public void getLyricsList(String deviceSn, String keyword, OnResponseListenerBase<HttpLyricsBean> listener) {
        post(listener, mApiService.getLyricsList(deviceSn, keyword));
    }

    /**
     * 配置字典, e.g. {dictCode: SERVER_LOGIN_PARAMS} for the MQTT broker
     */
    public void getMqttConfig(Map<String, Object> params, OnResponseListenerBase<HttpConfMqttBean> listener) {
        post(listener, mApiService.getMqttConfig(params));
    }

    /**
     * Fetches a whole URL; onSuccess gets the body when the file exists.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void downloadFile(String url, OnResponseListenerBase listener) {
        post(listener, mApiService.downloadFile(url));
    }

    private <T> void post(final OnResponseListenerBase<T> listener, Call<T> call) {
        try {
            Request request = call.request();
            RequestBody body = request.body();
            if (body != null) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                HttpLog.i("发送数据:url:" + request.url() + "\nbody:" + buffer.readString(Charset.defaultCharset()));
            } else {
                HttpLog.i("发送数据:" + request);
            }
        } catch (Exception e) {
            HttpLog.i("发送数据:解析失败");
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T bean = response.body();
                if (response.isSuccessful() && bean != null) {
                    HttpLog.i("接收数据:url:" + call.request().url() + "\n onSuccess: "
                            + (bean instanceof ResponseBody ? "file" : new Gson().toJson(bean)));
                    if (listener != null) {
                        listener.onSuccess(bean);
                    }
                } else {
                    HttpLog.e("异常:" + response);
                    if (listener != null) {
                        listener.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                HttpLog.e("异常:url=" + call.request().url() + " ||" + t);
                if (listener != null) {
                    listener.onFail(null);
                }
            }
        });
    }
}

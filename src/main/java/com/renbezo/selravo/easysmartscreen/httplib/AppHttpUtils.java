/*
 * Wraps each backend endpoint the app uses in one method. The method builds a request body or
 * parameters and hands the Retrofit call to the inherited post together with the answer's bean
 * class. All instances share one lazily built HttpApiService, whose OkHttp client adds the saved
 * login token to every request. downloadFile is the exception: it enqueues its call directly and
 * hands back the raw body.
 */
package com.renbezo.selravo.easysmartscreen.httplib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
import com.selravo.stefomqttlib.http.api.HttpBaseUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's calls to its backend (HttpConfig.BASE_URL), on Retrofit, OkHttp and Gson, sent through
 * HttpBaseUtils.post: every answer bean reaches onSuccess, whatever its code; a failed request or an
 * HTTP error reaches onFail(null). A null listener sends the call and ignores the answer.
 */
public class AppHttpUtils extends HttpBaseUtils {

    /**
     * Built on first use and then shared by every AppHttpUtils, so the client and its connection
     * pool exist only once.
     */
    private static HttpApiService sApiService;

    private final HttpApiService mApiService;

    /**
     * Construction is cheap after the first instance, since it reuses the shared service.
     */
    public AppHttpUtils() {
        mApiService = getApiService();
    }

    /**
     * Synchronized, so two threads constructing the first instances together still build only one
     * service.
     */
    private static synchronized HttpApiService getApiService() {
        if (sApiService == null) {
            // A connection must open within 10 seconds, and a read may wait up to 30 seconds for
            // data.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The login token goes with every call once the user has logged in.
                        Request request = chain.request();
                        // The token is read for each request, so logging in or out affects the
                        // next call without rebuilding the client.
                        String token = SPHttp.getInstance().getToken();
                        // A null or empty token means no header is sent, as before login.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("X-Access-Token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Every relative endpoint path in HttpApiService resolves against this base URL.
            sApiService = new Retrofit.Builder()
                    .baseUrl(HttpConfig.BASE_URL)
                    .client(client)
                    // Answers reach the listeners on the main thread, as Retrofit does on Android.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(HttpApiService.class);
        }
        return sApiService;
    }

    /**
     * The body is a map that Gson turns into a JSON object with keys "username" and "password".
     */
    public void postRegister(String userName, String password, OnResponseListenerBase<HttpRegisterBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", userName);
        body.put("password", password);
        post(listener, HttpRegisterBean.class, mApiService.postRegister(body));
    }

    public void postLogin(String userName, String password, OnResponseListenerBase<HttpLoginBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", userName);
        body.put("password", password);
        post(listener, HttpLoginBean.class, mApiService.postLogin(body));
    }

    /**
     * The new password travels under the same "password" key that register and login use.
     */
    public void putChangePassword(String userName, String newPassword, OnResponseListenerBase<HttpChangePasswordBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", userName);
        body.put("password", newPassword);
        post(listener, HttpChangePasswordBean.class, mApiService.putChangePassword(body));
    }

    /**
     * Only the user id is passed; the endpoint decides how it is sent.
     */
    public void deleteAccount(long userId, OnResponseListenerBase<HttpDeleteAccountBean> listener) {
        post(listener, HttpDeleteAccountBean.class, mApiService.deleteAccount(userId));
    }

    /**
     * 获取用户绑定的设备
     */
    public void getDeviceList(String userName, OnResponseListenerBase<HttpDeviceListBean> listener) {
        // Looks devices up by the owner's user name, while the overload below takes arbitrary
        // query conditions.
        post(listener, HttpDeviceListBean.class, mApiService.getDeviceList(userName));
    }

    /**
     * 按条件查找设备, e.g. {sn, deviceType} from a device's QR code
     */
    public void getDeviceList(Map<String, Object> params, OnResponseListenerBase<HttpDeviceListBean> listener) {
        post(listener, HttpDeviceListBean.class, mApiService.getDeviceList(params));
    }

    /**
     * Ties device id to the given user name; the answer bean is the same one unbind and rename
     * use.
     */
    public void bindDevice(String appUserName, long deviceId, OnResponseListenerBase<HttpEditDeviceBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", appUserName);
        body.put("id", deviceId);
        post(listener, HttpEditDeviceBean.class, mApiService.bindDevice(body));
    }

    /**
     * Unbinding needs only the device id; no user name is sent.
     */
    public void unbindDevice(long deviceId, OnResponseListenerBase<HttpEditDeviceBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", deviceId);
        post(listener, HttpEditDeviceBean.class, mApiService.unbindDevice(body));
    }

    public void updateDeviceName(long deviceId, String deviceName, OnResponseListenerBase<HttpEditDeviceBean> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", deviceId);
        body.put("deviceName", deviceName);
        post(listener, HttpEditDeviceBean.class, mApiService.updateDeviceName(body));
    }

    /**
     * 素材列表; a null or empty filter matches all
     */
    public void getMaterialList(String subjectType, String direction, String scale, OnResponseListenerBase<HttpMaterialListBean> listener) {
        // Leaves subType as null, so this form never filters on it.
        getMaterialList(subjectType, null, direction, scale, listener);
    }

    public void getMaterialList(String subjectType, String subType, String direction, String scale, OnResponseListenerBase<HttpMaterialListBean> listener) {
        // All four filters go to the endpoint as given, with nulls included.
        post(listener, HttpMaterialListBean.class, mApiService.getMaterialList(subjectType, subType, direction, scale));
    }

    /**
     * Takes no filters; the endpoint alone decides which materials come back.
     */
    public void getBackDecorationMaterialList(OnResponseListenerBase<HttpMaterialListBean> listener) {
        post(listener, HttpMaterialListBean.class, mApiService.getBackDecorationMaterialList());
    }

    /**
     * AI歌词搜索
     */
    public void getLyricsList(String deviceSn, String keyword, OnResponseListenerBase<HttpLyricsBean> listener) {
        // The search is scoped to one device serial number together with the keyword.
        post(listener, HttpLyricsBean.class, mApiService.getLyricsList(deviceSn, keyword));
    }

    /**
     * 配置字典, e.g. {dictCode: SERVER_LOGIN_PARAMS} for the MQTT broker
     */
    public void getMqttConfig(Map<String, Object> params, OnResponseListenerBase<HttpConfMqttBean> listener) {
        // The params map is passed through unchanged.
        post(listener, HttpConfMqttBean.class, mApiService.getMqttConfig(params));
    }

    /**
     * Fetches a whole URL: onSuccess gets the body when the file exists, onFail(null) otherwise.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void downloadFile(String url, OnResponseListenerBase listener) {
        // The URL is logged before the call is queued.
        HttpLog.i("下载:" + url);
        // Skips post and enqueues the call itself, so the listener receives the raw ResponseBody
        // rather than a parsed bean; the callback runs on the main thread via the executor set
        // above.
        mApiService.downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status or an empty body both count as a failed download.
                if (response.isSuccessful() && response.body() != null) {
                    // The listener takes over the body and must read and close it, as OkHttp
                    // requires of every response body.
                    listener.onSuccess(response.body());
                } else {
                    HttpLog.e("下载失败:" + response);
                    listener.onFail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                HttpLog.e("下载失败:url=" + url + " ||" + t);
                // Network errors and cancellation end here and reach the listener the same way as
                // an HTTP error, as onFail(null).
                listener.onFail(null);
            }
        });
    }
}

/*
 * Declares the backend's HTTP calls for Retrofit. Each method only builds a Call, which the caller
 * runs with execute or enqueue, and the JSON answer is turned into the bean named in its type.
 * Paths are relative to the Retrofit base URL. Map bodies and query maps carry whatever keys the
 * caller puts in them.
 */
package com.renbezo.selravo.easysmartscreen.httplib.api;

import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpChangePasswordBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpConfMqttBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeleteAccountBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpEditDeviceBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLyricsBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpRegisterBean;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The backend's paths (relative to HttpConfig.BASE_URL). Calls that act for a user carry the login
 * token in the header X-Access-Token, added by AppHttpUtils.
 */
public interface HttpApiService {

    @POST("app/user/register")
    Call<HttpRegisterBean> postRegister(@Body Map<String, Object> body);

    @POST("app/user/login")
    Call<HttpLoginBean> postLogin(@Body Map<String, Object> body);

    @PUT("app/user/password")
    Call<HttpChangePasswordBean> putChangePassword(@Body Map<String, Object> body);

    /**
     * The userId is written into the path, e.g. 42 gives app/user/42.
     */
    @DELETE("app/user/{id}")
    Call<HttpDeleteAccountBean> deleteAccount(@Path("id") long userId);

    /**
     * Same path as the overload below; this one sends only username, while the other sends any set
     * of query parameters.
     */
    @GET("app/device/list")
    Call<HttpDeviceListBean> getDeviceList(@Query("username") String userName);

    @GET("app/device/list")
    Call<HttpDeviceListBean> getDeviceList(@QueryMap Map<String, Object> params);

    @PUT("app/device/bind")
    Call<HttpEditDeviceBean> bindDevice(@Body Map<String, Object> body);

    @PUT("app/device/unbind")
    Call<HttpEditDeviceBean> unbindDevice(@Body Map<String, Object> body);

    @PUT("app/device/name")
    Call<HttpEditDeviceBean> updateDeviceName(@Body Map<String, Object> body);

    /**
     * Retrofit leaves out any of the four parameters that is null, so passing null drops that
     * filter from the query.
     */
    @GET("app/material/list")
    Call<HttpMaterialListBean> getMaterialList(@Query("subjectType") String subjectType, @Query("subType") String subType,
                                               @Query("direction") String direction, @Query("scale") String scale);

    @GET("app/material/decoration")
    Call<HttpMaterialListBean> getBackDecorationMaterialList();

    @GET("app/lyrics/search")
    Call<HttpLyricsBean> getLyricsList(@Query("sn") String deviceSn, @Query("keyword") String keyword);

    @GET("sys/dict/items")
    Call<HttpConfMqttBean> getMqttConfig(@QueryMap Map<String, Object> params);

    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}

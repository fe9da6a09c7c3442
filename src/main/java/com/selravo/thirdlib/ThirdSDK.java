package com.selravo.thirdlib;

import android.app.Application;

import com.selravo.thirdlib.utils.ThirdLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Entry of the third-party library: holds the application and registers the app with the WeChat
 * SDK. The api it creates is the one ThirdLoginShare sends requests with and WXEntryActivity
 * handles answers with.
 */
public class ThirdSDK {

    private static final String TAG = ThirdSDK.class.getSimpleName();
    private static ThirdSDK sInstance;

    private Application mApplication;
    private String mWxAppId;
    private String mWxSecret;

    private ThirdSDK(Application application) {
        mApplication = application;
    }

    public static void init(Application application) {
        if (sInstance == null) {
            sInstance = new ThirdSDK(application);
        } else {
            sInstance.mApplication = application;
        }
    }

    public static ThirdSDK getInstance() {
        return sInstance;
    }

    public void initWx(String appId, String secret) {
        mWxAppId = appId;
        mWxSecret = secret;
        IWXAPI api = WXAPIFactory.createWXAPI(mApplication, appId, true);
        boolean registered = api.registerApp(appId);
        ThirdLog.i(TAG, "registerApp:" + registered);
        ThirdLoginShare.getInstance().mWxApi = api;
    }

    public boolean isWXAppInstalled() {
        IWXAPI api = ThirdLoginShare.getInstance().mWxApi;
        return api != null && api.isWXAppInstalled();
    }

    public String getWxAppId() {
        return mWxAppId;
    }

    public String getWxSecret() {
        return mWxSecret;
    }
}

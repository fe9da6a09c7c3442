package com.selravo.thirdlib;

import com.selravo.thirdlib.listener.PlatformActionListener;
import com.selravo.thirdlib.utils.ThirdBean;
import com.selravo.thirdlib.utils.ThirdLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Starts third-party logins and holds the listener that WXEntryActivity reports the outcome to.
 */
public class ThirdLoginShare {

    private static final String TAG = ThirdLoginShare.class.getSimpleName();
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final ThirdLoginShare sInstance = new ThirdLoginShare();

    /**
     * The WeChat api registered by ThirdSDK.initWx.
     */
    public IWXAPI mWxApi;
    private PlatformActionListener<ThirdBean> mListener;

    public static ThirdLoginShare getInstance() {
        return sInstance;
    }

    public void setListener(PlatformActionListener<ThirdBean> listener) {
        mListener = listener;
    }

    public PlatformActionListener<ThirdBean> getListener() {
        return mListener;
    }

    /**
     * Asks WeChat for an auth code; WeChat answers through WXEntryActivity.
     */
    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        boolean sent = mWxApi.sendReq(req);
        ThirdLog.i(TAG, "wxLogin sendReq:" + sent);
    }

    /**
     * Facebook sign-in is a stand-in here: no Facebook SDK is in the build, so the listener is told
     * the login failed.
     */
    public void fbLogin() {
        ThirdLog.i(TAG, "fbLogin: Facebook sign-in is not available");
        if (mListener != null) {
            mListener.onError(RETURN_MSG_TYPE_LOGIN);
        }
    }
}

/*
 * Receives WeChat SDK callbacks for login, share and mini-program launch. On creation it reads the
 * shared API object and result listener from ThirdLoginShare, then hands the incoming intent to
 * the API, which calls onReq or onResp. A successful login delivers an auth code; getOpenId
 * exchanges it through WXLoginUtil and reports the openid to the listener before the screen
 * closes. Share results go straight to the listener.
 */
package com.selravo.thirdlib.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import com.selravo.thirdlib.ThirdLoginShare;
import com.selravo.thirdlib.listener.PlatformActionListener;
import com.selravo.thirdlib.utils.ThirdBean;
import com.selravo.thirdlib.utils.ThirdLog;
import com.selravo.thirdlib.utils.WXLoginUtil;
import com.selravo.thirdlib.utils.WxBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = WXEntryActivity.class.getName();
    private IWXAPI mWxApi;
    private Context mContext;
    /**
     * May be null; every callback checks it before use.
     */
    private PlatformActionListener<ThirdBean> mListener;

    /**
     * Used both to recognise a login response by its type and as the code passed to onError and
     * onCancel, so the listener can tell login from share.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    // WeChat response type for launching a mini program
    private static final int TYPE_LAUNCH_MINI_PROGRAM = 19;

    private WXLoginUtil mWXLoginUtils;

    /**
     * Message 1 carrying a non-empty code string starts the same code exchange as a successful
     * login response.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String code = (String) msg.obj;
                if (code != null && !code.equals("")) {
                    getOpenId(code);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen, and no layout is set: the screen only relays results.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        mListener = ThirdLoginShare.getInstance().getListener();
        mWxApi = ThirdLoginShare.getInstance().mWxApi;
        // Parses the WeChat result in the launch intent and calls back onReq or onResp on this
        // activity.
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdLog.i(TAG, "onActivityResult");
        // Result data goes through the same handler as a launch intent.
        mWxApi.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent() returns the newest one, then dispatches it
        // again.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
        ThirdLog.i(TAG, "onNewIntent");
    }


    @Override
    public void onReq(BaseReq baseReq) {
        ThirdLog.i(TAG, "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ThirdLog.i(TAG, "onResp:" + baseResp.errCode);
        int type = baseResp.getType();
        // Login responses are cast to SendAuth.Resp in the success case to read the auth code.
        if (type == RETURN_MSG_TYPE_LOGIN) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    if (mListener != null) {
                        mListener.onError(RETURN_MSG_TYPE_LOGIN);
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (mListener != null) {
                        mListener.onCancel(RETURN_MSG_TYPE_LOGIN);
                    }
                    finish();
                    break;
                // On success the screen stays open; getOpenId closes it once the code exchange
                // succeeds or fails.
                case BaseResp.ErrCode.ERR_OK:
                     SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    String openId = resp.openId;
                    ThirdLog.i(TAG, "code:" + code + "  ," + "||" + "openId:" + openId);
                    getOpenId(code);
                    break;
                // Any other error code closes the screen without notifying the listener.
                default:
                    finish();
                    break;
            }
        } else if (type == TYPE_LAUNCH_MINI_PROGRAM) {
            WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = resp.extMsg;
        } else {
            ThirdLog.i(TAG, "微信分享回调:" + baseResp.errCode);
            // Every response other than login or mini-program launch takes the share path; error
            // codes other than these three reach no listener, but the screen still closes.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    if (mListener != null) {
                        mListener.onError(RETURN_MSG_TYPE_SHARE);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (mListener != null) {
                        mListener.onCancel(RETURN_MSG_TYPE_SHARE);
                    }
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (mListener != null) {
                        mListener.onComplete(null);
                    }
                    break;
            }
            finish();
        }
    }

    /**
     * Reuses one WXLoginUtil per activity, creating it on first use.
     */
    private void getOpenId(String code) {
        if (mWXLoginUtils == null) {
            mWXLoginUtils = new WXLoginUtil();
        }
        mWXLoginUtils.getWXLoginResult(code, new WXLoginUtil.OnLoginListener() {
            @Override
            public void onSuccess(WxBean data) {
                String openId = data.getOpenid();
                String access_token = data.getAccess_token();
                String unionid = data.getUnionid();
                // Only the openid goes to the listener, wrapped with the login type.
                if (mListener != null) {
                    mListener.onComplete(new ThirdBean(openId, RETURN_MSG_TYPE_LOGIN));
                }
                ThirdLog.i(TAG, "登录返回的openId:" + openId);
                finish();
            }

            @Override
            public void onFailed() {
                if (mListener != null) {
                    mListener.onError(RETURN_MSG_TYPE_LOGIN);
                }
                finish();
            }
        });
    }


}

/*
 * Handles account sign-in for the login screen. registerAccount posts a registration and, on code
 * 200 or 0, goes on to loginAccount. loginAccount stores the returned token, user name, password
 * and ids in the preference singletons, then goes on to getDeviceList. Each stage reports to
 * observers through its own LiveData, and the device list is written to the local database before
 * it is posted. The WeChat and Facebook paths record a platform number and send the returned open
 * id through the same register-then-login chain. checkUserNameAndPwd validates typed input locally
 * and shows a message when it fails.
 */
package com.renbezo.customize.easysmartscreen.activity.login.model;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.greendaolib.db.DbHelper;
import com.selravo.thirdlib.ThirdLoginShare;
import com.selravo.thirdlib.listener.PlatformActionListener;
import com.selravo.thirdlib.utils.ThirdBean;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.db.DbDeviceChangeUtil;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLoginBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpRegisterBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpUserInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.List;

public class LoginModel extends ViewModel {

    /**
     * Posted only when login returns a code other than 200 (carrying the bean) or the request
     * fails (null); a successful login is reported through the device list LiveData instead.
     */
    private MutableLiveData<HttpLoginBean> mLoginBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<HttpRegisterBean> mRegisterBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<List<DeviceInfo>> mDeviceInfoListLiveData = new MutableLiveData<>();
    private AppHttpUtils mAppHttpUtils = new AppHttpUtils();

    public MutableLiveData<HttpLoginBean> getLoginBeanLiveData() {
        return mLoginBeanLiveData;
    }

    public MutableLiveData<HttpRegisterBean> getRegisterBeanLiveData() {
        return mRegisterBeanLiveData;
    }

    public MutableLiveData<List<DeviceInfo>> getDeviceInfoListLiveData() {
        return mDeviceInfoListLiveData;
    }

    /**
     * Replacing the instance leaves observers attached to the old one without later posts; the
     * null checks in the callbacks cover a null passed here.
     */
    public void setDeviceInfoListLiveData(MutableLiveData<List<DeviceInfo>> deviceInfoListLiveData) {
        mDeviceInfoListLiveData = deviceInfoListLiveData;
    }

    public void registerAccount(final String userName, final String password) {
        mAppHttpUtils.postRegister(userName, password, new OnResponseListenerBase<HttpRegisterBean>() {
            @Override
            public void onSuccess(HttpRegisterBean bean) {
                // Code 200 logs in and posts the bean; code 0 logs in without posting anything
                // here; any other code only posts the bean so the screen can show it.
                if (bean.getCode() == 200) {
                    loginAccount(userName, password);
                    if (mRegisterBeanLiveData != null) {
                        mRegisterBeanLiveData.postValue(bean);
                    }
                } else if (bean.getCode() == 0) {
                    loginAccount(userName, password);
                } else {
                    if (mRegisterBeanLiveData != null) {
                        mRegisterBeanLiveData.postValue(bean);
                    }
                }
            }

            @Override
            public void onFail(HttpRegisterBean bean) {
                if (mRegisterBeanLiveData != null) {
                    // Null tells observers the request itself failed, which differs from a bean
                    // carrying an error code.
                    mRegisterBeanLiveData.postValue(null);
                }
            }
        });
    }

    /**
     * 手机邮箱登录
     *
     * @param userName 输入的用户名
     * @param password 输入的密码
     */
    public void loginAccount(final String userName, final String password) {
        mAppHttpUtils.postLogin(userName, password, new OnResponseListenerBase<HttpLoginBean>() {
            @Override
            public void onSuccess(HttpLoginBean bean) {
                // A code of 200 with a null result does nothing, so no LiveData is posted for that
                // case.
                if (bean.getCode() == 200) {
                    HttpLoginBean.ResultInfo result = bean.getResult();
                    if (result != null) {
                        String token = result.getToken();
                        HttpUserInfoBean userInfo = result.getUserInfo();
                        // The user name returned by the server, not the typed one, is stored and
                        // used for the device list request.
                        String aUserName = userInfo.getUsername();
                        SPHttp.getInstance().setAppUserName(aUserName);
                        SPHttp.getInstance().setAppUserPwd(password);
                        SPHttp.getInstance().setToken(token);
                        // Long.parseLong throws NumberFormatException if the id is not a plain
                        // decimal number, for example "12a"; the same id is also kept as a string
                        // in SP.
                        SPHttp.getInstance().setAppUserId(Long.parseLong(userInfo.getId()));
                        SP.getInstance().setUserId(userInfo.getId());
                        getDeviceList(aUserName);
                    }
                } else {
                    if (mLoginBeanLiveData != null) {
                        mLoginBeanLiveData.postValue(bean);
                    }
                }
            }

            @Override
            public void onFail(HttpLoginBean bean) {
                if (mLoginBeanLiveData != null) {
                    mLoginBeanLiveData.postValue(null);
                }
            }
        });
    }


    public void getDeviceList(final String username) {
        mAppHttpUtils.getDeviceList(username, new OnResponseListenerBase<HttpDeviceListBean>() {
            @Override
            public void onSuccess(HttpDeviceListBean bean) {
                // A missing result posts null, the same value as a failed request, so observers
                // cannot tell the two apart.
                if (bean.getResult() == null) {
                    if (mDeviceInfoListLiveData != null) {
                        mDeviceInfoListLiveData.postValue(null);
                    }
                    return;
                }
                List<DeviceInfo> deviceInfos = DbDeviceChangeUtil.getDeviceHttpInfo(bean.getResult().getRecords());
                // The list is saved to the database before it is posted, so the stored devices
                // match what observers receive.
                DbHelper.getInstance().getDeviceInfoDbHelper().setDeviceInfo(deviceInfos.toArray(new DeviceInfo[]{}));
                if (mDeviceInfoListLiveData != null) {
                    mDeviceInfoListLiveData.postValue(deviceInfos);
                }
            }

            @Override
            public void onFail(HttpDeviceListBean bean) {
                // Runs the listener interface's default onFail before posting null.
                OnResponseListenerBase.super.onFail(bean);
                if (mDeviceInfoListLiveData != null) {
                    mDeviceInfoListLiveData.postValue(null);
                }
            }
        });
    }


    /**
     * Checks run in order (empty name, name not an email, empty password); the first failure shows
     * its message and returns false, so at most one message appears.
     */
    public boolean checkUserNameAndPwd(Context context, String userName, String password) {
        if (userName == null || userName.isEmpty()) {
            MyToast.makeText(context, context.getString(R.string.user_name_not_null), Toast.LENGTH_LONG);
            return false;
        }

        if (!isEmail(userName)) {
            MyToast.makeText(context, context.getString(R.string.user_name_no_email), Toast.LENGTH_LONG);
            return false;
        }

        if (password == null || password.isEmpty()) {
            MyToast.makeText(context, context.getString(R.string.password_not_null), Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    public static Boolean isEmail(String email) {

        return email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    }


    /**
     * 使用第三方微信登录
     */
    public void loginAccountThirdWx() {
        // The listener is set before wxLogin is called; only onComplete continues the flow, while
        // errors and cancels are just logged and post nothing to any LiveData.
        ThirdLoginShare.getInstance().setListener(new PlatformActionListener<ThirdBean>() {
            @Override
            public void onComplete(ThirdBean result) {
                L.iw("onComplete:" + result.toString());
                String openId = result.getOpenId();
                // Records platform 1 in SPHttp before the register-then-login chain starts.
                SPHttp.getInstance().setThirdLogin(1);//微信登录1
                loginAndRegisterAccountThird(openId);
            }

            @Override
            public void onError(int code) {
                L.iw("onError:" + code);
            }

            @Override
            public void onCancel(int code) {
                L.iw("onCancel:" + code);
            }
        });
        ThirdLoginShare.getInstance().wxLogin();
    }

    /**
     * 使用第三方facebook登录
     */
    public void loginAndRegisterAccountThirdFb() {
        // Same flow as the WeChat path, but records platform 2 and starts fbLogin.
        ThirdLoginShare.getInstance().setListener(new PlatformActionListener<ThirdBean>() {
            @Override
            public void onComplete(ThirdBean result) {
                L.iw("onComplete:" + result.toString());
                String openId = result.getOpenId();
                SPHttp.getInstance().setThirdLogin(2);//facebook登录2
                loginAndRegisterAccountThird(openId);
            }

            @Override
            public void onError(int code) {
                L.iw("onError:" + code);
            }

            @Override
            public void onCancel(int code) {
                L.iw("onCancel:" + code);
            }
        });
        ThirdLoginShare.getInstance().fbLogin();
    }


    public void loginAndRegisterAccountThird(String openID) {
        L.iw("openId:" + openID);
        // The open id serves as both user name and password and skips checkUserNameAndPwd, so no
        // email format check applies.
        registerAccount(openID, openID);
    }
}

/*
 * Checks a password change locally, sends it to the server and publishes one of four integer
 * result codes through LiveData. changePassword compares the entered old password with the one
 * cached in SPHttp, then the new password with its confirmation, trimming both sides each time. It
 * stops with OLD_ERR or NEW_ERR at the first mismatch. Only when both match does it call
 * putChangePassword, which caches the new password on a code-200 reply and posts FAIL otherwise.
 */
package com.renbezo.customize.easysmartscreen.activity.me.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpChangePasswordBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

public class ChangePasswordModel extends ViewModel {

    //修改密码成功
    public static final int CHANGE_PASSWORD_SUCCESS = 0;
    //修改密码：旧密码错误
    public static final int CHANGE_PASSWORD_OLD_ERR = 1;
    //修改密码：新密码错误
    public static final int CHANGE_PASSWORD_NEW_ERR = 2;
    //修改密码失败
    public static final int CHANGE_PASSWORD_FAIL = -1;


    private MutableLiveData<Integer> mChangePasswordLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getChangePasswordLiveData() {
        return mChangePasswordLiveData;
    }

    public void changePassword(String userName, String oldPassword, String newPassword, String confirmNewPassword) {
        //密码错误提示
        String pwd = SPHttp.getInstance().getAppUserPwd();
        // Because both sides are trimmed, an entry of "abc " matches a stored "abc". The
        // old-password check runs first, so when both checks would fail only OLD_ERR is posted.
        if (!oldPassword.trim().equals(pwd.trim())) {
            mChangePasswordLiveData.postValue(CHANGE_PASSWORD_OLD_ERR);
            return;
        }
        //新密码错误提示
        if (!newPassword.trim().equals(confirmNewPassword.trim())) {
            mChangePasswordLiveData.postValue(CHANGE_PASSWORD_NEW_ERR);
            return;
        }
        //修改密码
        AppHttpUtils httpUtils = new AppHttpUtils();
        // The untrimmed newPassword is the value sent here and cached on success, even though the
        // checks above compared trimmed values.
        httpUtils.putChangePassword(userName, newPassword, new OnResponseListenerBase<HttpChangePasswordBean>() {
            @Override
            public void onSuccess(HttpChangePasswordBean data) {
                if (data != null && data.getCode() == 200) {
                    //修改成功，保存密码
                    SPHttp.getInstance().setAppUserPwd(newPassword);
                    mChangePasswordLiveData.postValue(CHANGE_PASSWORD_SUCCESS);
                } else {
                    onFail(data);
                }
            }

            @Override
            public void onFail(HttpChangePasswordBean data) {
                // A null reply still yields FAIL; only the log line below needs a non-null reply.
                mChangePasswordLiveData.postValue(CHANGE_PASSWORD_FAIL);
                if (data != null) {
                    L.e("修改密码失败:" + data.getMessage());
                }
            }
        });
    }

}

/*
 * Deletes the signed-in account and reports the server's reply through LiveData. deleteAccount
 * reads the user id from SPHttp and asks the server to unbind every device stored locally for that
 * id. It then requests account deletion. On a code-200 reply it wipes both preference stores and
 * the local device table before posting the reply; on any other outcome it posts the reply
 * unchanged, so observers tell success from failure by its code.
 */
package com.renbezo.customize.easysmartscreen.activity.me.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.greendaolib.db.DbHelper;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeleteAccountBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.List;

public class AccountSateModel extends ViewModel {
    private MutableLiveData<HttpDeleteAccountBean> mHttpDeleteAccountLiveData = new MutableLiveData<>();
    private AppHttpUtils mAppHttpUtils = new AppHttpUtils();

    public MutableLiveData<HttpDeleteAccountBean> getHttpDeleteAccountLiveData() {
        return mHttpDeleteAccountLiveData;
    }

    /**
     * 删除账号
     */
    public void deleteAccount() {
        long userId = SPHttp.getInstance().getAppUserId();//账号id
        //删除所有设备
        List<DeviceInfo> deviceInfoList = DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfoList(userId);
        for (DeviceInfo deviceInfo : deviceInfoList) {
            // A null listener is passed, so no unbind result reaches this model, and the deletion
            // request below is sent whatever these calls return.
            mAppHttpUtils.unbindDevice(deviceInfo.getDeviceId(), null);
        }
        //删除账号
        mAppHttpUtils.deleteAccount(userId, new OnResponseListenerBase<HttpDeleteAccountBean>() {
            @Override
            public void onSuccess(HttpDeleteAccountBean data) {
                // A null reply or any other code, for example 500, goes to onFail, which posts
                // that same object even when it is null.
                if (data != null && data.getCode() == 200) {
                    //删除账号成功
                    SP.getInstance().clear();
                    SPHttp.getInstance().clear();
                    // Local data is cleared only after the server confirms, so a failed request
                    // leaves stored login and device data in place.
                    DbHelper.getInstance().getDeviceInfoDbHelper().clear();
                    if (null != mHttpDeleteAccountLiveData)
                        mHttpDeleteAccountLiveData.postValue(data);
                } else {
                    onFail(data);
                }
            }

            @Override
            public void onFail(HttpDeleteAccountBean data) {
                if (null != mHttpDeleteAccountLiveData)
                    mHttpDeleteAccountLiveData.postValue(data);
            }
        });
    }
}

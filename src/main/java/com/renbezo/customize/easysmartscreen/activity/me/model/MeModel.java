/*
 * Guards account deletion behind two dialogs, then performs it and reports the server reply
 * through LiveData. checkDeviceList looks up the devices stored locally for the current user id.
 * If any exist, it shows a warning dialog and stops; otherwise it shows a confirmation dialog
 * whose OK callback calls deleteAccount. deleteAccount sends the deletion request. On a code-200
 * reply it clears both preference stores and the local device table before posting the reply; any
 * other outcome posts the reply as it is.
 */
package com.renbezo.customize.easysmartscreen.activity.me.model;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.greendaolib.db.DbHelper;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.dialog.ToastDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeleteAccountBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.List;

public class MeModel extends ViewModel {

    /**
     * Carries the raw delete reply, which can be null on failure, so observers must check both the
     * object and its code.
     */
    private MutableLiveData<HttpDeleteAccountBean> mHttpDeleteAccountLiveData = new MutableLiveData<>();
    private AppHttpUtils mAppHttpUtils = new AppHttpUtils();

    public MutableLiveData<HttpDeleteAccountBean> getHttpDeleteAccountLiveData() {
        return mHttpDeleteAccountLiveData;
    }

    /**
     * 判断是否有设备没有解绑
     */
    public void checkDeviceList(FragmentManager fragmentManager, Context context) {
        long userId = SPHttp.getInstance().getAppUserId();//账号id
        //检测账号下是否有绑定设备
        List<DeviceInfo> deviceInfoList = DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfoList(userId);
        // A null or empty list counts as having no bound devices and lets deletion go ahead; a
        // single stored device is enough to block it.
        if (null != deviceInfoList && deviceInfoList.size() > 0) {
            //帐号下还有绑定的设备，无法删除帐号
            ToastDialogFragment.newInstance()
                    .setTitle(context.getString(R.string.first_unbind_device))
                    .setIcon(R.drawable.user_warn_ic)
                    .show(fragmentManager);
            return;
        }
        //提示框--删除账号
        HintDataDialogFragment.newInstance()
                .setTitle(context.getString(R.string.tips_title), 0)
                .setContent(context.getString(R.string.unbind_device_tips), true)
                .setCancel("", 0)
                .setOk("", 0)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View v) {
                        //删除账号
                        deleteAccount();
                    }
                }).show(fragmentManager);
    }

    /**
     * 删除账号
     */
    public void deleteAccount() {
        long userId = SPHttp.getInstance().getAppUserId();//账号id
        //删除账号
        mAppHttpUtils.deleteAccount(userId, new OnResponseListenerBase<HttpDeleteAccountBean>() {
            @Override
            public void onSuccess(HttpDeleteAccountBean data) {
                if (data != null && data.getCode() == 200) {
                    //删除账号成功
                    SP.getInstance().clear();
                    SPHttp.getInstance().clear();
                    // Clearing happens only after the server confirms, so a failed request keeps
                    // the stored login and device data.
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

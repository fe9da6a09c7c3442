/*
 * Builds the home screen's state for the selected device from a device-status snapshot and
 * publishes it as LiveData. initDeviceFunctionList loads the stored snapshot, marks its music link
 * as disconnected when offline, and passes it to refreshDeviceFunctionList. That method lays the
 * snapshot's name, connection and playing status over default values, then posts the result. The
 * music name is also saved in SP under the selected device's id, so later builds start from it.
 */
package com.renbezo.customize.easysmartscreen.activity.home.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.activity.home.MainBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceBleMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMusicControlBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

public class MainViewModel extends ViewModel {


    /**
     * Updated with postValue, so refreshes may come from any thread and observers receive them on
     * the main thread.
     */
    private MutableLiveData<MainBean> mainBeanMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<MainBean> getMainBeanMutableLiveData() {
        return mainBeanMutableLiveData;
    }

    private Context mContext;
    private long deviceId;

    public void setContext(Context context) {
        mContext = context;
    }

    private void init(MqttDeviceStatusInfoBean bean) {
        refreshDeviceFunctionList(bean);
    }

    public void initDeviceFunctionList(long deviceId,boolean offline) {
        MqttDeviceStatusInfoBean statusInfoBean = SP.getInstance().getDeviceTheme(deviceId);
        this.deviceId = deviceId;
        // The offline flag only changes the snapshot when both the snapshot and its music part
        // exist.
        if (offline && statusInfoBean!=null && statusInfoBean.getBleMusic()!=null){
            statusInfoBean.getBleMusic().setConnectStatus("false");
        }
        refreshDeviceFunctionList(statusInfoBean);
    }

    public void refreshDeviceFunctionList(MqttDeviceStatusInfoBean bean) {
        // Defaults are the last saved name for the selected device, which is not necessarily the
        // deviceId just passed in, plus "false", "false" and false.
        MainBean mainBean = new MainBean((String) SP.getInstance().get("" + SP.getInstance().getSelectDeviceId(), ""), "false", "false", false);
        if (bean != null) {
            MqttDeviceBleMusicBean mqttDeviceBleMusicBean = bean.getBleMusic();
            if (null != mqttDeviceBleMusicBean) {
                SP.getInstance().set("" + SP.getInstance().getSelectDeviceId(), mqttDeviceBleMusicBean.getName());
                mainBean.setName(mqttDeviceBleMusicBean.getName());
                mainBean.setConnectStatus(mqttDeviceBleMusicBean.getConnectStatus());
            }
            MqttMusicControlBean controlBean = bean.getMusicControl();
            if (null != controlBean) {
                mainBean.setMusicStatus(controlBean.getPlaying());
            }
            // A null snapshot posts nothing, so observers keep the previous state.
            mainBeanMutableLiveData.postValue(mainBean);
        }
    }

}

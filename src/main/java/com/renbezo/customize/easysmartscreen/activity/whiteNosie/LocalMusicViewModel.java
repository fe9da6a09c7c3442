/*
 * Prepares the music control buttons and publishes the play state and play order of the selected
 * device's local music as LiveData. initMusicBean has to run first: it builds the control list,
 * then seeds the state from the device theme stored in SP, or posts a default when none is stored.
 * refreshLocalMusic can be called later with a newer status to post again.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.whiteNosie.bean.LocalMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicViewModel extends ViewModel {
    private MutableLiveData<LocalMusicBean> localMusicBeanMutableLiveData = new MutableLiveData<>();

    //音乐控制功能列表
    private List<DeviceFunctionBean> deviceFunctionBeansLocal;

    public MutableLiveData<LocalMusicBean> getLocalMusicBeanMutableLiveData() {
        return localMusicBeanMutableLiveData;
    }

    public List<DeviceFunctionBean> getDeviceFunctionBeansLocal() {
        return deviceFunctionBeansLocal;
    }

    public void initMusicBean(Context context) {

        deviceFunctionBeansLocal = new ArrayList<>();
        deviceFunctionBeansLocal.add(new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_UP, 0, context.getString(R.string.previous)));
        // Entries 27 and 29 use the other constructor, with a zeroed two-int array and a two-slot
        // String array of nulls.
        deviceFunctionBeansLocal.add(new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_PAUSE, new int[]{0, 0}, 0, new String[2]));
        deviceFunctionBeansLocal.add(new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_NEXT, 1, context.getString(R.string.next)));
        deviceFunctionBeansLocal.add(new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_CAROUSEL, new int[]{0, 0}, 0, new String[2]));


        MqttDeviceStatusInfoBean deviceTheme = SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId());
        if (deviceTheme != null) {
            refreshLocalMusic(deviceTheme);
        } else {
            // With no stored theme the default posted is playState 1 and playOrder 0. A status
            // whose values fail to parse gives 0 and 0 instead.
            LocalMusicBean bean = new LocalMusicBean(null, null, 1, 0);
            localMusicBeanMutableLiveData.postValue(bean);
        }
    }

    public void refreshLocalMusic(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {
        MqttDeviceMusicBean mqttDeviceMusicBean = mqttDeviceStatusInfoBean.getMusic();
        // When the status carries no music part nothing is posted, and observers keep the last
        // value.
        if (mqttDeviceMusicBean != null) {
            int playState = 0;
            int playOrder = 0;
            // parseInt throws on null or non-numeric text, and the catch keeps whatever was
            // already parsed. For example, playState "2" with playOrder "x" posts (2, 0), while
            // playState "x" posts (0, 0) without parsing the order at all.
            try {
                playState = Integer.parseInt(mqttDeviceMusicBean.getPlayState());
                playOrder = Integer.parseInt(mqttDeviceMusicBean.getPlayOrder());
            } catch (Exception e) {
            }
            LocalMusicBean localMusicBean = new LocalMusicBean(null, null, playState, playOrder);
            localMusicBeanMutableLiveData.postValue(localMusicBean);
        }
    }
}

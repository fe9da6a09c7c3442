/*
 * Holds the data for the high-setting screen. It loads the cached bean for the selected device,
 * listens for device updates from the application's DeviceInfoViewModel, fills in default
 * direction and last-row controls, and republishes the bean to the activity. controlsFixe is
 * shared with the activity, whose buttons read it by index. sendCmd wraps a chosen item and hands
 * it to DeviceInfoViewModel for sending.
 */
package com.renbezo.customize.easysmartscreen.activity.highSetting;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttHighSettingBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class HighSettingViewModel extends ViewModel {


    /**
     * Filled only through refreshUi; postValue lets refreshUi run off the main thread.
     */
    private MutableLiveData<MqttHighSettingBean> mqttHighSettingBeanMutableLiveData = new MutableLiveData<>();
    /**
     * The activity reads index 0 to 4 of this list. It is kept across refreshes, so a bean without
     * controls leaves the previous five entries in place.
     */
    private List<MqttHighSettingBean.HighSetting> controlsFixe = new ArrayList<>();


    /**
     * Publishes the stored bean first, then each bean the device sends, both through refreshUi.
     */
    public void init(LifecycleOwner lifecycleOwner) {
        refreshUi(SP.getInstance().getDeviceThemeHighSetting(SP.getInstance().getSelectDeviceId()));
        MyApplication.getInstance().getDeviceInfoViewModel().getMqttHighSettingBeanMutableLiveData().observe(lifecycleOwner, new Observer<MqttHighSettingBean>() {
            @Override
            public void onChanged(MqttHighSettingBean bean) {
                refreshUi(bean);
            }
        });
    }

    public void refreshUi(MqttHighSettingBean bean) {
        // A null bean, such as when nothing is cached, changes nothing and posts nothing.
        if (bean != null) {
            if (bean.getControls() != null && !bean.getControls().isEmpty()) {
                // Assumes the device sends at least five controls, otherwise subList throws; each
                // call replaces the previous five.
                controlsFixe.clear();
                controlsFixe.addAll(bean.getControls().subList(0, 5));
            } else if (controlsFixe.isEmpty()) {
                controlsFixe.add(new MqttHighSettingBean.HighSetting("上", "1"));
                controlsFixe.add(new MqttHighSettingBean.HighSetting("下", "2"));
                controlsFixe.add(new MqttHighSettingBean.HighSetting("左", "3"));
                controlsFixe.add(new MqttHighSettingBean.HighSetting("右", "4"));
                controlsFixe.add(new MqttHighSettingBean.HighSetting("OK", "5"));
            }
            // Changes the given bean itself: a bean without controlsLast gets three default items
            // with codes "6" to "8" when it has fewer than eight controls.
            if (bean.getControlsLast() == null && (bean.getControls() == null || bean.getControls().size() < 8)) {
                List<MqttHighSettingBean.HighSetting> highSettings = new ArrayList<>();
                highSettings.add(new MqttHighSettingBean.HighSetting("返回", "6"));
                highSettings.add(new MqttHighSettingBean.HighSetting("主页", "7"));
                highSettings.add(new MqttHighSettingBean.HighSetting("设置", "8"));
                bean.setControlsLast(highSettings);
            } else if (bean.getControlsLast() == null) {
                // Takes controls 5 to 7 as the last row when the device sends no controlsLast but
                // at least eight controls.
                bean.setControlsLast(bean.getControls().subList(5, 8));
            }
            mqttHighSettingBeanMutableLiveData.postValue(bean);
        }
    }

    public MutableLiveData<MqttHighSettingBean> getMqttHighSettingBeanMutableLiveData() {
        return mqttHighSettingBeanMutableLiveData;
    }

    public List<MqttHighSettingBean.HighSetting> getControlsFixe() {
        return controlsFixe;
    }

    /**
     * The item becomes the content of a new SendMqttHighSettingBean, which DeviceInfoViewModel
     * sends.
     */
    public void sendCmd(MqttHighSettingBean.HighSetting highSetting) {
        SendMqttHighSettingBean sendMqttHighSettingBean = new SendMqttHighSettingBean();
        sendMqttHighSettingBean.setContent(highSetting);
        MyApplication.getInstance().getDeviceInfoViewModel().sendMqttHighSetting(sendMqttHighSettingBean);
    }
}

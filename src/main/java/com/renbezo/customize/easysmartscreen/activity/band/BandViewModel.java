/*
 * Keeps the latest band state reported by the device and turns user actions into outgoing
 * commands. State comes in through refreshMqttMessage, from the stored copy read in init and from
 * live device messages, and is posted to a single LiveData for the screen. The band-mode toggle is
 * sent as a function command through sendControl. Lyric commands fill one shared Band object,
 * serialize it with Gson and send it through sendCmdControl to deviceId, which only init sets, so
 * init must run before any command.
 */
package com.renbezo.customize.easysmartscreen.activity.band;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

public class BandViewModel extends ViewModel {
    private MutableLiveData<MqttBandBean> mqttBandBeanMutableLiveData = new MutableLiveData<>();
    private long deviceId;
    private MqttBandBean mqttBandBean;
    /**
     * One Band object is reused across commands; each command overwrites its control and lyric
     * before sending.
     */
    private SendMqttBandBean.Band band;
    /**
     * Target of the playback controls; it stays null until the screen matches a current lyric or
     * the user selects one.
     */
    private UserLyricsList currentUserLyrics;
    private SendMqttFunctionBean sendMqttFunctionBean;

    public void init() {
        deviceId = SP.getInstance().getSelectDeviceId();
        refreshMqttMessage(SP.getInstance().getDeviceThemeBand(deviceId));
    }

    public MutableLiveData<MqttBandBean> getMqttBandBeanMutableLiveData() {
        return mqttBandBeanMutableLiveData;
    }

    public void refreshMqttMessage(MqttBandBean mqttBandBean) {
        // Null beans are ignored, so a missing stored value or empty message keeps the previous
        // state.
        if(mqttBandBean != null){
            this.mqttBandBean = mqttBandBean;
            mqttBandBeanMutableLiveData.postValue(mqttBandBean);
        }
    }

    public MqttBandBean getMqttBandBean() {
        return mqttBandBean;
    }

    public void setCurrentUserLyrics(UserLyricsList userLyricsList) {
        this.currentUserLyrics = userLyricsList;
    }

    /**
     * Pinning is sent as an "update" of the given entry, the same control the edit screen uses to
     * save changes.
     */
    public void upTop(UserLyricsList userLyricsList) {
        if (band == null) {
            band = new SendMqttBandBean.Band();
        }
        band.setControl("update");
        band.setUserLyric(userLyricsList);
        SendMqttBandBean sendMqttBandBean = new SendMqttBandBean();
        sendMqttBandBean.setContent(band);
        Gson gson = new Gson();
        MyApplication.getInstance().getDeviceInfoViewModel().sendCmdControl(gson.toJson(sendMqttBandBean), deviceId + "");
    }

    /**
     * 选中并播放
     */
    public void sendSelectPlay(UserLyricsList userLyricsList) {
        setCurrentUserLyrics(userLyricsList);
        if (band == null) {
            band = new SendMqttBandBean.Band();
        }
        band = new SendMqttBandBean.Band();
        // Also records the selection as current, so later play/pause, skip and stop commands
        // target this entry.
        band.setControl("select&play");
        band.setUserLyric(userLyricsList);
        sendDataToDevice();
    }

    /**
     * 开启或关闭乐队模式
     */
    public void openOrCloseBand(boolean isOpen) {
        if (sendMqttFunctionBean == null) {
            sendMqttFunctionBean = new SendMqttFunctionBean();
        }
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BAND_MODE);
        sendMqttFunctionBean.setControl("乐队模式");
        // The device expects the state as the string "1" for on and "0" for off.
        sendMqttFunctionBean.setStatus(isOpen ? "1" : "0");
        MyApplication.getInstance().getDeviceInfoViewModel().sendControl(sendMqttFunctionBean);
    }

    /**
     * 根据控制字符，播放/暂停、前进、后退、停止
     */
    public void sendPlayOrPause(String control) {
        if (band == null) {
            band = new SendMqttBandBean.Band();
        }
        band.setControl(control);
        // Sends the last current lyric, which may still be null if none has been matched or
        // selected.
        band.setUserLyric(currentUserLyrics);
        sendDataToDevice();
    }

    /**
     * 删除歌词
     */
    public void delLyrics(UserLyricsList userLyricsList) {
        if (band == null) {
            band = new SendMqttBandBean.Band();
        }
        band.setControl("delete");
        band.setUserLyric(userLyricsList);
        sendDataToDevice();
    }

    private void sendDataToDevice() {
        SendMqttBandBean sendMqttBandBean = new SendMqttBandBean();
        sendMqttBandBean.setContent(band);
        Gson gson = new Gson();
        MyApplication.getInstance().getDeviceInfoViewModel().sendCmdControl(gson.toJson(sendMqttBandBean), deviceId + "");
    }

    /**
     * 判断乐队模式是否开启
     * @return boolean
     */
    public boolean isBandModeStatus(MqttBandBean mqttBandBean){
        // An explicitly passed bean takes priority; otherwise the stored bean is checked. A mode
        // value passes only when its lowercase form starts with "true", so "True" and "TRUE" pass
        // while null or "false" give false.
        if(mqttBandBean!=null){
            if(mqttBandBean.getBandMode()==null){
                return false;
            }
            return mqttBandBean.getBandMode().toLowerCase().startsWith("true");
        }
        if (getMqttBandBean() == null) {
            return false;
        }
        if(getMqttBandBean().getBandMode()==null){
            return false;
        }
        Log.e("devtester",new Gson().toJson(getMqttBandBean()));
        return getMqttBandBean().getBandMode().toLowerCase().startsWith("true");
    }
}

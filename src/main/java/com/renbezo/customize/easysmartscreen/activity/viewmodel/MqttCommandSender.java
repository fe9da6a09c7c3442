/*
 * Builds control messages for a smart-screen device and publishes them over MQTT on the topic
 * selravoMqtt/app_ followed by a device id. Most helpers put a payload bean (volume, EQ, backlight,
 * white noise and so on) into a SendMqttFunctionBean, wrap that in a SendMqttFunctionMessageBean
 * carrying the app user id, and serialize it. There are two send paths. sendControl goes through
 * the public sendMqttMessage methods, which return nothing and drop the message when MQTT is down.
 * The sendPublic family and sendBindOrUnBind go through the private sendCmdControl, which logs and
 * returns false in that case. Unless a target id is given, every message goes to mSelectDeviceId.
 */
package com.renbezo.customize.easysmartscreen.activity.viewmodel;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.MqttUtil;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceBleMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceEQBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceWhiteNoiseVideoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMusicControlBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttVolumeBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionNewMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.selravo.easysmartscreen.httplib.utils.JsonHelper;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

public class MqttCommandSender {
    /**
     * Default target for every send that takes no explicit id. It is not final so that
     * setSelectDeviceId can retarget an existing sender.
     */
    private long mSelectDeviceId;
    /**
     * Used by the boolean-returning paths. sendControl serializes with JsonHelper instead, so the
     * two paths do not share one serializer.
     */
    private final Gson mGson;


    public MqttCommandSender(Gson gson, long selectDeviceId) {
        mGson = gson;
        mSelectDeviceId = selectDeviceId;
    }

    /**
     * Affects only later sends; messages already published keep their topic. Methods that take a
     * targetDeviceId ignore this value.
     */
    public void setSelectDeviceId(long selectDeviceId) {
        this.mSelectDeviceId = selectDeviceId;
    }

    public void sendControl(SendMqttFunctionBean sendMqttFunctionBean) {
        sendControl(sendMqttFunctionBean, null);
    }

    /**
     * A null targetDeviceId means the selected device. Any other value, for example "7",
     * publishes to selravoMqtt/app_7 instead. The message carries the app user id, a localized
     * control label and "0", and is serialized with JsonHelper, not mGson.
     */
    public void sendControl(SendMqttFunctionBean sendMqttFunctionBean, String targetDeviceId) {
        // 构建控制消息
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control),
                "0",
                sendMqttFunctionBean
        );
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        String s = JsonHelper.toJsonString(sendMqttFunctionMessageBean);
        // 发送控制指令
        if (targetDeviceId == null) {
            sendMqttMessage(s);
        } else {
            sendMqttMessage(s, targetDeviceId);
        }
    }

    /**
     * 发送MQTT控制消息
     * @param s 控制指令JSON字符串
     */
    public void sendMqttMessage(String s) {
        // Publishes only while a MqttUtil instance exists and reports connected. Otherwise the
        // message is discarded with no log and no result, so callers cannot tell whether it went
        // out.
        if (MqttUtil.getInstance() != null && MqttUtil.getInstance().isConnected()) {
            String publishTopic = MqttUtil.TOPIC_PREFIX_SEND + mSelectDeviceId;
            MqttUtil.getInstance().publish(publishTopic, s);
        }
    }

    /**
     * 发送MQTT控制消息
     * @param s 控制指令JSON字符串
     * @param targetDeviceId 目标设备ID
     */
    public void sendMqttMessage(String s, String targetDeviceId) {
        if (MqttUtil.getInstance() != null && MqttUtil.getInstance().isConnected()) {
            // The given id is used as is and is never compared with mSelectDeviceId. A null id
            // gives the topic selravoMqtt/app_null by string concatenation.
            String publishTopic = MqttUtil.TOPIC_PREFIX_SEND + targetDeviceId;
            MqttUtil.getInstance().publish(publishTopic, s);
        }
    }

    /**
     * 发送音乐控制指令
     * @param button 按钮值
     */
    public void sendMusicControl(int button) {
        MqttMusicControlBean mqttMusicControlBean = new MqttMusicControlBean();
        // The button value travels as a string; the int 3, for example, becomes "3".
        mqttMusicControlBean.setButton(button + "");

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        // The control id is fixed here. The DeviceFunctionBean overloads of the other helpers take
        // it from the bean instead.
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_CONTROL);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_bluetooth_music_control));
        sendMqttFunctionBean.setMusicControl(mqttMusicControlBean);

        sendControl(sendMqttFunctionBean);
    }

    /**
     * 发送蓝牙音乐指令
     * @param funtionId 功能ID
     */
    public void sendDeviceBleMusic(int funtionId) {
        MqttDeviceBleMusicBean mqttDeviceBleMusicBean = new MqttDeviceBleMusicBean();
        // restart is always the string "true"; this method cannot send any other value.
        mqttDeviceBleMusicBean.setRestart("true");

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(funtionId);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_bluetooth_music));
        sendMqttFunctionBean.setBleMusic(mqttDeviceBleMusicBean);

        sendControl(sendMqttFunctionBean);
    }

    /**
     * 发送蓝牙音乐指令
     * @param deviceFunctionBean 功能对象
     */
    public void sendDeviceBleMusic(DeviceFunctionBean deviceFunctionBean) {
        MqttDeviceBleMusicBean mqttDeviceBleMusicBean = new MqttDeviceBleMusicBean();
        mqttDeviceBleMusicBean.setRestart("true");

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        // Same payload as the int overload, but the message is built here and sent through
        // sendPublicControl. It is therefore serialized with mGson and takes the logging,
        // boolean-returning path, whose result is thrown away.
        sendMqttFunctionBean.setControlId(deviceFunctionBean.getFunctionId());
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_bluetooth_music));
        sendMqttFunctionBean.setBleMusic(mqttDeviceBleMusicBean);

        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control),
                "0",
                sendMqttFunctionBean
        );
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);

        sendPublicControl(sendMqttFunctionMessageBean);
    }

    /**
     * 发送绑定指令
     * @param targetDeviceId 目标设备ID
     */
    public void sendBind(String targetDeviceId) {
        // 绑定/解绑
        String control = MyApplication.getInstance().getString(R.string.lyrics_bind_unbind);
        // Bind and unbind share control id 56 and the same label. Only the status string differs:
        // "1" here, "0" in sendUnBind.
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(control, FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND);
        sendMqttFunctionBean.setStatus("1");
        // Sent to the given target, not to the selected device.
        sendControl(sendMqttFunctionBean, targetDeviceId);
    }

    /**
     * 发送解绑指令
     */
    public void sendUnBind() {
        // 绑定/解绑
        String control = MyApplication.getInstance().getString(R.string.lyrics_bind_unbind);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(control, FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND);
        sendMqttFunctionBean.setStatus("0");
        // No target is passed, so unbinding always goes to the currently selected device.
        sendControl(sendMqttFunctionBean);
    }

    /**
     * 发送绑定或解绑指令
     * @param targetDeviceId 目标设备ID
     * @param isBind 是否绑定
     * @return true:发送成功 false:发送失败
     */
    public boolean sendBindOrUnBind(String targetDeviceId, boolean isBind) {
        // 绑定/解绑
        String control = MyApplication.getInstance().getString(R.string.lyrics_bind_unbind);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(control, FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND);
        sendMqttFunctionBean.setStatus(isBind ? "1" : "0");
        // 构建控制消息
        long appUserId = SPHttp.getInstance().getAppUserId();
        // Unlike the other builders, setContent is not called again after construction; the
        // function bean reaches the message only through the constructor.
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control),
                "0",
                sendMqttFunctionBean
        );
        String s = mGson.toJson(sendMqttFunctionMessageBean);
        // 发送控制指令
        L.i("发送绑定解绑消息:" + s);
        // The JSON is logged before sending. The result is sendCmdControl's: true once publish has
        // been called on a connected client. It does not confirm that the device received or
        // applied the command.
        return sendCmdControl(s, targetDeviceId);
    }

    /**
     * 发送设备EQ
     * @param eqCurrent EQ参数
     */
    public void sendDeviceEQ(String eqCurrent) {
        MqttDeviceEQBean eqBean = new MqttDeviceEQBean();
        eqBean.setCurrent(eqCurrent);
        // The list is cleared and support is forced to "true", so only the current EQ value
        // carries information from the caller.
        eqBean.setList(null);
        eqBean.setSupport(Boolean.toString(true));

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_EQ);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_eq));
        sendMqttFunctionBean.setEQ(eqBean);

        sendControl(sendMqttFunctionBean);
    }

    /**
     * 发送设备EQ
     * @param deviceFunctionBean 功能对象
     * @param eqCurrent EQ参数
     */
    public void sendDeviceEQ(DeviceFunctionBean deviceFunctionBean, String eqCurrent) {
        MqttDeviceEQBean eqBean = new MqttDeviceEQBean();
        eqBean.setCurrent(eqCurrent);
        eqBean.setList(null);
        eqBean.setSupport(Boolean.toString(true));

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        // Same EQ payload as the overload above, but the control id comes from the function bean
        // and the send takes the mGson, boolean-returning path.
        sendMqttFunctionBean.setControlId(deviceFunctionBean.getFunctionId());
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_eq));
        sendMqttFunctionBean.setEQ(eqBean);

        // 构建控制消息
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control),
                "0",
                sendMqttFunctionBean
        );
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        // 发送控制指令
        sendPublicControl(sendMqttFunctionMessageBean);
    }

    /**
     * 发送设备音量
     * @param s 音量值
     */
    public void sendDeviceVolume(String s) {
        MqttVolumeBean mqttVolumeBean = new MqttVolumeBean();
        // The volume string is passed through unchanged; no range check is made here.
        mqttVolumeBean.setValue(s);

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_VOLUME);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_volume));
        sendMqttFunctionBean.setVolume(mqttVolumeBean);

        sendControl(sendMqttFunctionBean);

    }

    /**
     * 发送设备音量
     * @param deviceFunctionBean 功能对象
     * @param s 音量值
     */
    public void sendDeviceVolume(DeviceFunctionBean deviceFunctionBean, String s) {
        MqttVolumeBean mqttVolumeBean = new MqttVolumeBean();
        mqttVolumeBean.setValue(s);

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        // The id comes from the caller's function bean, and the message goes through
        // sendPublicControl to the selected device.
        sendMqttFunctionBean.setControlId(deviceFunctionBean.getFunctionId());
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_volume));
        sendMqttFunctionBean.setVolume(mqttVolumeBean);

        // 构建控制消息
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control),
                "0",
                sendMqttFunctionBean
        );
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        // 发送控制指令
        sendPublicControl(sendMqttFunctionMessageBean);
    }

    /**
     * 发送设备背光
     * @param s 背光值
     */
    public void sendDeviceBackLight(String s) {
        // Backlight reuses MqttVolumeBean as its value holder. Only the setBacklight wrapper field
        // tells it apart from a volume command.
        MqttVolumeBean mqttVolumeBean = new MqttVolumeBean();
        mqttVolumeBean.setValue(s);

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BACKLIGHT);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_brightness));
        sendMqttFunctionBean.setBacklight(mqttVolumeBean);

        sendControl(sendMqttFunctionBean);
    }

    /**
     * 发送设备背光
     * @param deviceFunctionBean 功能对象
     * @param s 背光值
     */
    public void sendDeviceBackLight(DeviceFunctionBean deviceFunctionBean, String s) {
        MqttVolumeBean mqttVolumeBean = new MqttVolumeBean();
        mqttVolumeBean.setValue(s);

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        // Same as the fixed-id backlight overload, except for where the control id comes from and
        // which send path is taken.
        sendMqttFunctionBean.setControlId(deviceFunctionBean.getFunctionId());
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_brightness));
        sendMqttFunctionBean.setBacklight(mqttVolumeBean);

        // 构建控制消息
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control),
                "0",
                sendMqttFunctionBean
        );
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        // 发送控制指令
        sendPublicControl(sendMqttFunctionMessageBean);
    }

    /**
     * 发送设备白噪音
     * @param controlId 控制ID
     * @param type 类型
     * @param isOpen 是否开启
     */
    public void sendDeviceWhiteNoise(int controlId, int type, boolean isOpen) {
        MqttDeviceWhiteNoiseVideoBean mqttDeviceWhiteNoiseVideoBean = new MqttDeviceWhiteNoiseVideoBean();
        // String.valueOf already yields "true" or "false", so lower-casing does not change the
        // value.
        mqttDeviceWhiteNoiseVideoBean.setOpen(String.valueOf(isOpen).toLowerCase());
        // -1 means no type. The field is left unset and the message carries only the open flag.
        if (type != -1) {
            mqttDeviceWhiteNoiseVideoBean.setType(type+"");
        }

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(controlId);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.control_white_noise));
        sendMqttFunctionBean.setWhiteNoiseVideo(mqttDeviceWhiteNoiseVideoBean);

        // 构建控制消息
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control),
                "0",
                sendMqttFunctionBean
        );
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        // 发送控制指令
        sendPublicControl(sendMqttFunctionMessageBean);
    }

    /**
     * 发送设备白噪音自动关闭
     * @param controlId 控制ID
     * @param autoCloseMinutes 自动关闭时间
     */
    public void sendDeviceWhiteNoiseAutoClose(int controlId, int autoCloseMinutes) {
        MqttDeviceWhiteNoiseVideoBean mqttDeviceWhiteNoiseVideoBean = new MqttDeviceWhiteNoiseVideoBean();
        // Only autoCloseMinutes is set, so this message carries no open flag or type. It shares
        // the white-noise control label with sendDeviceWhiteNoise.
        mqttDeviceWhiteNoiseVideoBean.setAutoCloseMinutes(autoCloseMinutes);

        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(controlId);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.control_white_noise));
        sendMqttFunctionBean.setWhiteNoiseVideo(mqttDeviceWhiteNoiseVideoBean);

        // 构建控制消息
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control),
                "0",
                sendMqttFunctionBean
        );
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        // 发送控制指令
        sendPublicControl(sendMqttFunctionMessageBean);
    }

    /**
     * 发送CMD控制
     * @param s 控制名称
     * @param targetDeviceFunction 目标设备功能
     */
    public void sendCmdControl(String s, DeviceFunctionBean targetDeviceFunction) {
        // The caller's string becomes the control name and the function bean's id becomes the
        // control id. A null targetDeviceFunction throws NullPointerException before anything is
        // sent.
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(s, targetDeviceFunction.getFunctionId());
        sendControl(sendMqttFunctionBean);
    }

    /**
     * 发送CMD控制
     * @param s 控制名称
     * @param functionId 功能ID
     */
    public void sendCmdControl(String s, int functionId) {
        // Same as the overload above, with the id given directly. Both use sendControl and go to
        // the selected device.
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(s, functionId);
        sendControl(sendMqttFunctionBean);
    }

    /**
     * 发送公共控制消息
     * @param msg 控制消息对象
     * @return true:发送成功 false:发送失败
     */
    public boolean sendPublicControl(SendMqttFunctionMessageBean msg) {
        // The message is serialized as given. Unlike sendPublicMaterial and
        // sendPublicDeviceMessage, this method does not fill in the sender user id.
        String s = mGson.toJson(msg);
        return sendCmdControl(s, String.valueOf(mSelectDeviceId));
    }

    /**
     * 发送公共新控制消息
     * @param msg 新控制消息对象
     * @return true:发送成功 false:发送失败
     */
    public boolean sendPublicNewControl(SendMqttFunctionNewMessageBean msg) {
        String s = mGson.toJson(msg);
        return sendCmdControl(s, String.valueOf(mSelectDeviceId));
    }

    /**
     * 发送MQTT倒计时消息
     * @param bean 倒计时消息对象
     * @return true:发送成功 false:发送失败
     */
    public boolean sendMqttCountDown(SendMqttCountDownBean bean) {
        String s = mGson.toJson(bean);
        return sendCmdControl(s, String.valueOf(mSelectDeviceId));
    }

    /**
     * 发送MQTT高设置消息
     * @param bean 高设置消息对象
     * @return true:发送成功 false:发送失败
     */
    public boolean sendMqttHighSetting(SendMqttHighSettingBean bean) {
        String s = mGson.toJson(bean);
        return sendCmdControl(s, String.valueOf(mSelectDeviceId));
    }

    /**
     * 发送MQTT素材消息
     * @param bean 素材消息对象
     * @return true:发送成功 false:发送失败
     */
    public boolean sendPublicMaterial(SendMqttMaterialMessageBean bean) {
        // The sender id is overwritten on the caller's bean before serializing, so the object
        // passed in is changed as a side effect.
        bean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        String s = mGson.toJson(bean);
        return sendCmdControl(s, String.valueOf(mSelectDeviceId));
    }

    /**
     * 发送MQTT设备消息
     * @param bean 设备消息对象
     * @return true:发送成功 false:发送失败
     */
    public boolean sendPublicDeviceMessage(SendMqttFunctionMessageBean bean) {
        // The caller's bean is changed in the same way. This overload differs from the String one
        // only in who builds the message.
        bean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        String s = mGson.toJson(bean);
        return sendCmdControl(s, String.valueOf(mSelectDeviceId));
    }

    /**
     * 发送设备信息
     * @param deviceName 设备信息
     * @return true:发送成功 false:发送失败
     */
    public boolean sendPublicDeviceMessage(String deviceName) {
        long appUserId = SPHttp.getInstance().getAppUserId();
        String control = MyApplication.getInstance().getString(R.string.lyrics_device_info);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(control, FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_INFO);
        // Device info is built from deviceName alone; control id 65 and the device-info label are
        // fixed.
        MqttDeviceInfoBean.DeviceInfo deviceInfo = new MqttDeviceInfoBean.DeviceInfo(deviceName);
        sendMqttFunctionBean.setDevice(new MqttDeviceInfoBean(deviceInfo));
        // 构建控制消息

        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control),
                "0",
                sendMqttFunctionBean
        );
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        // 发送控制指令
        String json = mGson.toJson(sendMqttFunctionMessageBean);
        return sendCmdControl(json, String.valueOf(mSelectDeviceId));
    }

    /**
     * 发送CMD控制消息
     * @param cmd 控制指令JSON字符串
     * @param targetDeviceId 目标设备ID
     * @return true:发送成功 false:发送失败
     */
    private boolean sendCmdControl(String cmd, String targetDeviceId) {
        // The only path that reports failure. A missing or disconnected client logs an error and
        // returns false without publishing.
        if (MqttUtil.getInstance() == null || !MqttUtil.getInstance().isConnected()) {
            L.e("MQTT未连接，发送失败");
            return false;
        }
        String publishTopic = MqttUtil.TOPIC_PREFIX_SEND + targetDeviceId;
        MqttUtil.getInstance().publish(publishTopic, cmd);
        // true means the publish call returned without throwing; delivery to the device is not
        // confirmed here.
        return true;
    }
}

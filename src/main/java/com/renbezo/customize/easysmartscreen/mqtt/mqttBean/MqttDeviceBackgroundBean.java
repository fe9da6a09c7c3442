/*
 * Background video settings as three read-only texts: mute, play order and the HDMI capture
 * background switch. toString prints all three quoted.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 背景视频
 */
public class MqttDeviceBackgroundBean {
    /**
     * 是否静音
     */
    private String mute;
    /**
     * 播放顺序
     */
    private String playOrder;
    /**
     * HDMI采集背景开关
     */
    private String hdmiBgOpen;

    /**
     * All three getters only return what was received; there are no setters.
     */
    public String getMute() {
        return mute;
    }

    public String getPlayOrder() {
        return playOrder;
    }

    public String getHdmiBgOpen() {
        return hdmiBgOpen;
    }

    @Override
    public String toString() {
        return "MqttDeviceBackgroundBean{" +
                "mute='" + mute + '\'' +
                ", playOrder='" + playOrder + '\'' +
                ", hdmiBgOpen='" + hdmiBgOpen + '\'' +
                '}';
    }
}

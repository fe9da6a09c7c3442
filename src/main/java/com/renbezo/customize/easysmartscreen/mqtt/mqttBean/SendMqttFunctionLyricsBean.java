/*
 * Extends the control content with a structured MqttDeviceLyricBean lyric, keeping every inherited
 * field of SendMqttFunctionBean.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class SendMqttFunctionLyricsBean extends SendMqttFunctionBean {
    private MqttDeviceLyricBean lyric;

    public MqttDeviceLyricBean getLyric() {
        return lyric;
    }

    public void setLyric(MqttDeviceLyricBean lyric) {
        this.lyric = lyric;
    }
}

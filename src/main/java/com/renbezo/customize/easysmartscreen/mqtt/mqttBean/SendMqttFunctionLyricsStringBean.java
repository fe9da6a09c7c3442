/*
 * Extends the control content with lyric as a plain string-to-string map instead of a
 * MqttDeviceLyricBean, keeping all inherited fields.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.Map;

public class SendMqttFunctionLyricsStringBean extends SendMqttFunctionBean {
    private Map<String, String> lyric;

    public Map<String, String> getLyric() {
        return lyric;
    }

    public void setLyric(Map<String, String> lyric) {
        this.lyric = lyric;
    }

}

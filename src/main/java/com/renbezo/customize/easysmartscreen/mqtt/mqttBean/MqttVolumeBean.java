package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 音量/亮度值, kept as a string such as "50".
 */
public class MqttVolumeBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

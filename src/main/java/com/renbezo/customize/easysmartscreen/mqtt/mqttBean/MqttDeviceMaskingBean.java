/*
 * Holds only the masking on/off text. With no getter or setter, the value is seen only through
 * toString.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 遮罩
 */
public class MqttDeviceMaskingBean {
    /**
     * 开关
     */
    private String open;

    @Override
    public String toString() {
        return "MqttDeviceMaskingBean{" +
                "open='" + open + '\'' +
                '}';
    }
}

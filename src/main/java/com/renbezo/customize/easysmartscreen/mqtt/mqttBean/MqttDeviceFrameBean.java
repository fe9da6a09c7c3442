/*
 * Holds only the frame or dial on/off text, readable through getOpen.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 边框/表盘
 */
public class MqttDeviceFrameBean {
    /**
     * 开关
     */
    private String open;

    public String getOpen() {
        return open;
    }

    @Override
    public String toString() {
        return "MqttDeviceFrameBean{" +
                "open='" + open + '\'' +
                '}';
    }
}

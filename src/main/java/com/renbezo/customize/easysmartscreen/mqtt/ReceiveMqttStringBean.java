package com.renbezo.customize.easysmartscreen.mqtt;

/**
 * 收到的MQTT消息: the device id the message came from and its raw JSON text.
 */
public class ReceiveMqttStringBean {

    private final String deviceId;
    private final String message;

    public ReceiveMqttStringBean(String deviceId, String message) {
        this.deviceId = deviceId;
        this.message = message;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMessage() {
        return message;
    }
}

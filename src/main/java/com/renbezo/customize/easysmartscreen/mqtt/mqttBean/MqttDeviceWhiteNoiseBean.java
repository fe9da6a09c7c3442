package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 白噪音
 */
public class MqttDeviceWhiteNoiseBean {
}

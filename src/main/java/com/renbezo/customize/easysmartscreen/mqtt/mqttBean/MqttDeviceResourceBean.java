/*
 * Has no fields, so toString prints just the class name and empty braces.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 资源
 */
public class MqttDeviceResourceBean {

    @Override
    public String toString() {
        return "MqttDeviceResourceBean{" +
                '}';
    }
}

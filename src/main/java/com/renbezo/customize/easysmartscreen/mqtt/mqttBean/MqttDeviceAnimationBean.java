/*
 * Holds only the animation on/off text. With no getter or setter, the value is visible only
 * through toString.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 动画
 */
public class MqttDeviceAnimationBean {
    /**
     * 开关
     */
    private String open;

    @Override
    public String toString() {
        return "MqttDeviceAnimationBean{" +
                "open='" + open + '\'' +
                '}';
    }
}

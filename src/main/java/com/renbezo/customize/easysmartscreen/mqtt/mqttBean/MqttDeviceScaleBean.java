/*
 * One aspect ratio as two texts. It is built only through the two-argument constructor and read
 * back through getW and getH.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 屏幕比例, e.g. w "16" and h "9".
 */
public class MqttDeviceScaleBean {
    /**
     * 宽
     */
    private String w;
    /**
     * 高
     */
    private String h;

    /**
     * No no-argument constructor, so w and h are given at creation and cannot change after.
     */
    public MqttDeviceScaleBean(String w, String h) {
        this.w = w;
        this.h = h;
    }

    public String getW() {
        return w;
    }

    public String getH() {
        return h;
    }
}

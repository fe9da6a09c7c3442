/*
 * Holds two device control flags, screen and mute, stored as strings that default to "false". A
 * caller can set them one by one, or both at once through the two-argument constructor.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 设备控制
 */
public class MqttDeviceControlBean {
    /**
     * 设备息屏
     */
    private String screen = "false";
    /**
     * 屏幕静音
     */
    private String mute = "false";

    public MqttDeviceControlBean() {

    }

    /**
     * Stores both values as given, so passing null replaces the "false" defaults with null.
     */
    public MqttDeviceControlBean(String screen, String mute) {
        this.screen = screen;
        this.mute = mute;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    @Override
    public String toString() {
        return "MqttDeviceControlBean{" +
                "screen='" + screen + '\'' +
                ", mute='" + mute + '\'' +
                '}';
    }
}

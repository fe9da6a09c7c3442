/*
 * Local music state as two read-only texts, play state and play order. toString prints both.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 本地音乐
 */
public class MqttDeviceMusicBean {
    /**
     * 播放状态
     */
    private String playState;
    /**
     * 播放顺序
     */
    private String playOrder;

    /**
     * Text values with no setters, filled only from received data.
     */
    public String getPlayState() {
        return playState;
    }

    public String getPlayOrder() {
        return playOrder;
    }

    @Override
    public String toString() {
        return "MqttDeviceMusicBean{" +
                "playState='" + playState + '\'' +
                ", playOrder='" + playOrder + '\'' +
                '}';
    }
}

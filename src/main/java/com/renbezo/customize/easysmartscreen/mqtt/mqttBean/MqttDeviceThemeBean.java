/*
 * Holds theme playback settings as strings. The single play order and switch duration default to
 * "0"; the plural playOrders and durations start null.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 主题
 */
public class MqttDeviceThemeBean {
    /**
     * 主题顺序
     */
    private String playOrder = "0";
    /**
     * 文字1，文字2，视频1，视频2，视频3顺序
     */
    private String playOrders;
    /**
     * 切换主题时长
     */
    private String duration = "0";
    /**
     * 主题时长
     */
    private String durations;

    /**
     * Returns "0" rather than null until a setter runs, unlike getPlayOrders and getDurations.
     */
    public String getPlayOrder() {
        return playOrder;
    }

    public void setPlayOrder(String playOrder) {
        this.playOrder = playOrder;
    }

    public String getPlayOrders() {
        return playOrders;
    }

    public void setPlayOrders(String playOrders) {
        this.playOrders = playOrders;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDurations() {
        return durations;
    }

    public void setDurations(String durations) {
        this.durations = durations;
    }

    @Override
    public String toString() {
        // Prints all four fields. A plural field that was never set shows as the text "null".
        return "MqttDeviceThemeBean{" +
                "playOrder='" + playOrder + '\'' +
                ", playOrders='" + playOrders + '\'' +
                ", duration='" + duration + '\'' +
                ", durations='" + durations + '\'' +
                '}';
    }
}

/*
 * White noise video settings. open, type and autoCloseMinutes are read and written. total and the
 * list of selectable minutes are read-only. The numbers are boxed Integers, so an absent value is
 * null, not 0.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

/**
 * 白噪音视频: open "true"/"false", the noise type, the number of types and the auto-close minutes.
 */
public class MqttDeviceWhiteNoiseVideoBean {
    /**
     * 开关
     */
    private String open;
    /**
     * 类型
     */
    private String type;
    /**
     * 类型总数
     */
    private Integer total;
    /**
     * 自动关闭分钟数
     */
    private Integer autoCloseMinutes;
    /**
     * 可选的自动关闭分钟数
     */
    private List<Integer> autoCloseMinutesList;

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A boxed Integer that is null when absent. Unboxing it into an int, as in int n = getTotal(),
     * then throws a NullPointerException.
     */
    public Integer getTotal() {
        return total;
    }

    public Integer getAutoCloseMinutes() {
        return autoCloseMinutes;
    }

    /**
     * Takes an Integer, so null is accepted and stored as is.
     */
    public void setAutoCloseMinutes(Integer autoCloseMinutes) {
        this.autoCloseMinutes = autoCloseMinutes;
    }

    /**
     * Read-only list, which may be null when absent.
     */
    public List<Integer> getAutoCloseMinutesList() {
        return autoCloseMinutesList;
    }
}

/*
 * Equalizer state as text. support and current have getters and setters, while the list of
 * selectable modes can only be set.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

/**
 * 均衡器EQ: current 1 超真实, 2 HiFi, 3 低音量, 4 人声.
 */
public class MqttDeviceEQBean {
    /**
     * 是否支持
     */
    private String support;
    /**
     * 当前EQ
     */
    private String current;
    /**
     * 可选EQ
     */
    private List<String> list;

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    /**
     * A text code, "1" to "4", and not an int; compare it as a string.
     */
    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    /**
     * Replaces the selectable EQ list; there is no getter to read it back.
     */
    public void setList(List<String> list) {
        this.list = list;
    }
}

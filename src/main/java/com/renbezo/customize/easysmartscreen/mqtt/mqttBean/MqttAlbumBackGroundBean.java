/*
 * Album background settings, with every value kept as text. It has setters for open, current and
 * list, while switchHidden has a getter only.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

/**
 * 专辑背景: open, the current one (1..3) and the list.
 */
public class MqttAlbumBackGroundBean {
    /**
     * 开关
     */
    private String open;
    /**
     * 当前
     */
    private String current;
    /**
     * The available backgrounds as texts; current names one of them.
     */
    private List<String> list;
    /**
     * 隐藏开关
     */
    private String switchHidden;

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    /**
     * A text and not an int, so "1" must be parsed before any numeric use.
     */
    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Getter only, so this value comes only from the received data.
     */
    public String getSwitchHidden() {
        return switchHidden;
    }
}

/*
 * Holds two background decoration flags as raw strings, with no parsing or validation.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class MqttBackGroundDecorationBean {
    private String open;
    private String support;

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }
}

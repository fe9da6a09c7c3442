package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

/**
 * 屏幕旋转: support "true"/"false", current angle such as "90", and the supported angles.
 */
public class MqttScreenRotateBean {
    /**
     * 是否支持
     */
    private String support;
    /**
     * 当前角度
     */
    private String current;
    /**
     * 支持的角度
     */
    private List<String> list;

    public String getSupport() {
        return support;
    }

    public String getCurrent() {
        return current;
    }

    public List<String> getList() {
        return list;
    }
}

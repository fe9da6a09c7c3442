/*
 * A control receipt. controlId and status have getters, while the control label appears only in
 * toString.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 控制回执: control label, controlId and status.
 */
public class MqttDeviceFunctionBean {
    /**
     * 控制名称
     */
    private String control;
    /**
     * 控制id
     */
    private int controlId;
    /**
     * 状态
     */
    private String status;

    /**
     * Primitive int, so it is 0 when the id is absent.
     */
    public int getControlId() {
        return controlId;
    }

    /**
     * Kept as text, so compare it as a string.
     */
    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "MqttDeviceFunctionBean{" +
                "control='" + control + '\'' +
                ", controlId=" + controlId +
                ", status='" + status + '\'' +
                '}';
    }
}

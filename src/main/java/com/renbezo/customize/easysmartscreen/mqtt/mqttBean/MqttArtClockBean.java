/*
 * Holds art clock settings as plain fields with getters and setters, with no validation.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class MqttArtClockBean {
    private String timeFormat;
    private Boolean simpleClockOn;
    private Integer simpleClockIndex;

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * The boxed Boolean and Integer stay null when unset, so check them before unboxing.
     */
    public Boolean getSimpleClockOn() {
        return simpleClockOn;
    }

    public void setSimpleClockOn(Boolean simpleClockOn) {
        this.simpleClockOn = simpleClockOn;
    }

    public Integer getSimpleClockIndex() {
        return simpleClockIndex;
    }

    public void setSimpleClockIndex(Integer simpleClockIndex) {
        this.simpleClockIndex = simpleClockIndex;
    }
}

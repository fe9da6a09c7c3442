/*
 * Carries a song pause duration setting: a control label that defaults to a fixed Chinese text,
 * the delay duration as a string, and an int control id.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class MqttStopMusicTimeBean {

    /**
     * The only constructor needs both the duration and the id. The control label keeps its default
     * unless setControl is called.
     */
    public MqttStopMusicTimeBean(String lyricDelayDuration, int controlId) {
        this.lyricDelayDuration = lyricDelayDuration;
        this.controlId = controlId;
    }

    /**
     * 控件
     */
    private String control = "歌曲暂停时长";

    /**
     * 时长
     */
    private String lyricDelayDuration;

    /**
     * 控制id
     */
    private int controlId;

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getLyricDelayDuration() {
        return lyricDelayDuration;
    }

    public void setLyricDelayDuration(String lyricDelayDuration) {
        this.lyricDelayDuration = lyricDelayDuration;
    }

    public int getControlId() {
        return controlId;
    }

    public void setControlId(int controlId) {
        this.controlId = controlId;
    }
}

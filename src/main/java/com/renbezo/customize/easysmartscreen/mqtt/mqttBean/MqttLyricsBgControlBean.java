/*
 * Holds lyric background controls: a manual switch, an AI switch, screen size support and video
 * mute as strings, and the video play mode as an int.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 自定义歌词背景孔控制
 */
public class MqttLyricsBgControlBean {
    /*
     * 自定义歌词背景开关
     */
    private String hdmiLyricsBgOpen;     // 手动

    private String aiOpen; // AI

    private String support; // 屏幕大小支持情况

    private String mute; // 视频静音

    /**
     * Being an int, this defaults to 0 when never set, unlike the string fields, which start null.
     */
    private int playOrder; // 视频播放模式

    public String getHdmiLyricsBgOpen() {
        return hdmiLyricsBgOpen;
    }

    public void setHdmiLyricsBgOpen(String hdmiLyricsBgOpen) {
        this.hdmiLyricsBgOpen = hdmiLyricsBgOpen;
    }

    /**
     * aiOpen has no setter in this class, so outside code can only read it.
     */
    public String getAiOpen() {
        return aiOpen;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public int getPlayOrder() {
        return playOrder;
    }

    public void setPlayOrder(int playOrder) {
        this.playOrder = playOrder;
    }
}

package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 乐队模式播放状态: the current lyrics id and the line being played, e.g. "[00:12.500]".
 */
public class MqttBandStatusBean {
    /**
     * 当前歌词ID
     */
    private String currentUserLyricsId;
    /**
     * 播放行
     */
    private String currentLine;
    private long deviceId;

    public String getCurrentUserLyricsId() {
        return currentUserLyricsId;
    }

    public String getCurrentLine() {
        return currentLine;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}

package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 蓝牙音乐控制: button 1 play/pause, 2 previous, 3 next (sent); playing (reported).
 */
public class MqttMusicControlBean {
    /**
     * 是否在播放
     */
    private String playing;
    /**
     * 按键
     */
    private String button;

    public String getPlaying() {
        return playing;
    }

    public void setButton(String button) {
        this.button = button;
    }
}

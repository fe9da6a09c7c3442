/*
 * Carries a single playing flag as a string, which stays "f" until set.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class MqttBleMusicBean {
    private String playing = "f";

    public String getPlaying() {
        return playing;
    }

    public void setPlaying(String playing) {
        this.playing = playing;
    }
}

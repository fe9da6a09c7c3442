package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

import java.util.List;

/**
 * Content of a band message: the band mode, which user lyrics entry is current with its status,
 * the full user lyrics list, and the device id.
 */
public class MqttBandBean {

    private String bandMode;
    private String currentUserLyricsId;
    private String currentUserLyricsStatus;
    private List<UserLyricsList> userLyricsList;
    /**
     * A primitive long, so it reads 0 when never set and cannot be told apart from a real id of 0.
     */
    private long deviceId;

    public String getBandMode() {
        return bandMode;
    }

    public void setBandMode(String bandMode) {
        this.bandMode = bandMode;
    }

    public String getCurrentUserLyricsId() {
        return currentUserLyricsId;
    }

    public void setCurrentUserLyricsId(String currentUserLyricsId) {
        this.currentUserLyricsId = currentUserLyricsId;
    }

    public String getCurrentUserLyricsStatus() {
        return currentUserLyricsStatus;
    }

    public void setCurrentUserLyricsStatus(String currentUserLyricsStatus) {
        this.currentUserLyricsStatus = currentUserLyricsStatus;
    }

    public List<UserLyricsList> getUserLyricsList() {
        return userLyricsList;
    }

    public void setUserLyricsList(List<UserLyricsList> userLyricsList) {
        this.userLyricsList = userLyricsList;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}

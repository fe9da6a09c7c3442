/*
 * Holds a device id and three lists of user file names, for wallpapers, lyric backgrounds and
 * picture-in-picture. Each list starts null and is set as a whole.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

public class MqttMaterialManageBean {

    /**
     * The field has an m prefix, while its accessors are named getDeviceId and setDeviceId. Being
     * a long, it is 0 until set.
     */
    private long mDeviceId;

    private List<String> userBgFiles; // 壁纸

    private List<String> userLyricsBgFiles; // 歌词背景孔

    private List<String> userPipFiles; // 画中画

    public long getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(long mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public List<String> getUserBgFiles() {
        return userBgFiles;
    }

    public void setUserBgFiles(List<String> userBgFiles) {
        this.userBgFiles = userBgFiles;
    }

    public List<String> getUserLyricsBgFiles() {
        return userLyricsBgFiles;
    }

    public void setUserLyricsBgFiles(List<String> userLyricsBgFiles) {
        this.userLyricsBgFiles = userLyricsBgFiles;
    }

    public List<String> getUserPipFiles() {
        return userPipFiles;
    }

    public void setUserPipFiles(List<String> userPipFiles) {
        this.userPipFiles = userPipFiles;
    }
}

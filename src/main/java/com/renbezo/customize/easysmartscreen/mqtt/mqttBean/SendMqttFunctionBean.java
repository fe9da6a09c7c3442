/*
 * Describes the content of an outgoing control command: a control name, a numeric controlId, a
 * status string and optional sub-beans, one per feature such as text, video, device, white noise,
 * Bluetooth music, volume, backlight, EQ, screen rotation, music control and album background.
 * Constructors set only the control fields; each sub-bean is attached through its own setter and
 * stays null otherwise. SendMqttFunctionMessageBean takes an instance as its content, and the
 * lyric subclasses add one more field.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.Map;

/**
 * {
 "control":"音频播放",
 "controlId":1,
 "status":"0",
 "text":{
 "top":"2",
 "bottom":"10"
 },
 "video":{
 "model":"0",
 "status":"0"
 },
 "device":{
 "clock":"0"
 }
 }
 */
public class SendMqttFunctionBean {
    /**
     * Name of the control action, as in the "control" key of the JSON above.
     */
    private String control;
    /**
     * Numeric id of the control; being an int it is 0 when the no-argument constructor is used.
     */
    private int controlId;
    /**
     * Status as a string, such as "0" in the JSON example; left null by the two-argument
     * constructor.
     */
    private String status;
    private MqttDeviceTextBean text;
    private MqttDeviceInfoBean device;
    private MqttDevicePVBean video;
    private MqttDeviceWhiteNoiseBean whiteNoise;
    private MqttDeviceBleMusicBean bleMusic;
    private MqttVolumeBean volume;
    /**
     * Backlight reuses the same MqttVolumeBean type that volume uses.
     */
    private MqttVolumeBean backlight;
    private MqttDeviceWhiteNoiseVideoBean whiteNoiseVideo;
    private MqttScreenRotateBean screenRotate;

    /**
     * The field name is upper case, so its bean accessors are getEQ and setEQ.
     */
    private MqttDeviceEQBean EQ;

    private MqttMusicControlBean musicControl;

    private MqttAlbumBackGroundBean albumBackground;

    private Map<String,Map<String,String>> map;

    public MqttScreenRotateBean getScreenRotate() {
        return screenRotate;
    }

    public void setScreenRotate(MqttScreenRotateBean screenRotate) {
        this.screenRotate = screenRotate;
    }

    public MqttDeviceEQBean getEQ() {
        return EQ;
    }

    public void setEQ(MqttDeviceEQBean EQ) {
        this.EQ = EQ;
    }

    public MqttVolumeBean getBacklight() {
        return backlight;
    }

    public void setBacklight(MqttVolumeBean backlight) {
        this.backlight = backlight;
    }

    public MqttVolumeBean getVolume() {
        return volume;
    }

    public void setVolume(MqttVolumeBean volume) {
        this.volume = volume;
    }

    public MqttDeviceWhiteNoiseVideoBean getWhiteNoiseVideo() {
        return whiteNoiseVideo;
    }

    public void setWhiteNoiseVideo(MqttDeviceWhiteNoiseVideoBean whiteNoiseVideo) {
        this.whiteNoiseVideo = whiteNoiseVideo;
    }

    /**
     * Leaves every field at its default: null references and controlId 0.
     */
    public SendMqttFunctionBean(){}

    public MqttMusicControlBean getMusicControl() {
        return musicControl;
    }

    public void setMusicControl(MqttMusicControlBean musicControl) {
        this.musicControl = musicControl;
    }

    /**
     * Sets only control and controlId; status and all sub-beans stay null.
     */
    public SendMqttFunctionBean(String control, int controlId) {
        this.control = control;
        this.controlId = controlId;
    }

    /**
     * Sets control, controlId and status; sub-beans stay null until their setters are called.
     */
    public SendMqttFunctionBean(String control, int controlId, String status) {
        this.control = control;
        this.controlId = controlId;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }




    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public int getControlId() {
        return controlId;
    }

    public void setControlId(int controlId) {
        this.controlId = controlId;
    }

    public MqttDeviceTextBean getText() {
        return text;
    }

    public void setText(MqttDeviceTextBean text) {
        this.text = text;
    }

    public MqttDeviceInfoBean getDevice() {
        return device;
    }

    public void setDevice(MqttDeviceInfoBean device) {
        this.device = device;
    }

    public MqttDevicePVBean getVideo() {
        return video;
    }

    public void setVideo(MqttDevicePVBean video) {
        this.video = video;
    }

    public MqttDeviceWhiteNoiseBean getWhiteNoise() {
        return whiteNoise;
    }

    public void setWhiteNoise(MqttDeviceWhiteNoiseBean whiteNoise) {
        this.whiteNoise = whiteNoise;
    }

    public MqttDeviceBleMusicBean getBleMusic() {
        return bleMusic;
    }

    public void setBleMusic(MqttDeviceBleMusicBean bleMusic) {
        this.bleMusic = bleMusic;
    }

    public MqttAlbumBackGroundBean getAlbumBackground() {
        return albumBackground;
    }

    public void setAlbumBackground(MqttAlbumBackGroundBean albumBackground) {
        this.albumBackground = albumBackground;
    }

    @Override
    public String toString() {
        // Sub-beans are concatenated rather than dereferenced, so a null one prints as "null"
        // instead of throwing.
        return "SendMqttFunctionBean{" +
                "control='" + control + '\'' +
                ", controlId=" + controlId +
                ", status='" + status + '\'' +
                ", text=" + text +
                ", device=" + device +
                ", video=" + video +
                  '}';
    }
}

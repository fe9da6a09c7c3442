/*
 * Gathers the whole device status into one object made of section beans: theme, two text blocks,
 * three video areas, masking, frame, music, background, animation, device control, resource,
 * lyric, backlight, volume, EQ, white noise and more. Most sections start as a fresh instance, so
 * their getters return non-null until a setter passes null. albumBackground, musicControl,
 * screenRotate, lyricsBgControl, bleMusic, whiteNoiseVideo, downloadFiles and backgroundDecoration
 * start null and need a check. Setters replace a section whole rather than merging into it.
 * getDownLoadFileMap turns the download list into a lookup map.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 设备状态
 */
public class MqttDeviceStatusInfoBean {
    /**
     * Creating these sections eagerly lets callers write through getTheme() and the other getters
     * without a null check. It also lets toString call toString on them directly.
     */
    private MqttDeviceThemeBean theme = new MqttDeviceThemeBean();

    private MqttDeviceTextBean text1 = new MqttDeviceTextBean();

    private MqttDeviceTextBean text2 = new MqttDeviceTextBean();

    private MqttDevicePVBean video1 = new MqttDevicePVBean();

    private MqttDevicePVBean video2 = new MqttDevicePVBean();

    private MqttDevicePVBean video3 = new MqttDevicePVBean();

    private MqttDeviceMaskingBean masking = new MqttDeviceMaskingBean();

    private MqttDeviceFrameBean frame = new MqttDeviceFrameBean();

    private MqttDeviceMusicBean music = new MqttDeviceMusicBean();

    private MqttDeviceBackgroundBean background = new MqttDeviceBackgroundBean();

    private MqttDeviceAnimationBean animation = new MqttDeviceAnimationBean();

    private MqttDeviceControlBean deviceControl = new MqttDeviceControlBean();

    private MqttDeviceResourceBean resource = new MqttDeviceResourceBean();

    private MqttDeviceLyricBean lyric = new MqttDeviceLyricBean();

    /**
     * backlight and volume share the MqttVolumeBean type but are two separate instances, so a
     * change to one does not show in the other.
     */
    private MqttVolumeBean backlight = new MqttVolumeBean();

    private MqttVolumeBean volume = new MqttVolumeBean();
    /**
     * EQ is public as well as having a getter and setter, so code can replace it without going
     * through setEQ.
     */
    public MqttDeviceEQBean EQ = new MqttDeviceEQBean();
    /**
     * Of the fields from here down, whiteNoise is the only one created eagerly. The others stay
     * null until set.
     */
    private MqttAlbumBackGroundBean albumBackground;
    private MqttMusicControlBean musicControl;
    private MqttScreenRotateBean screenRotate;
    private MqttLyricsBgControlBean lyricsBgControl;
    private MqttDeviceWhiteNoiseBean whiteNoise = new MqttDeviceWhiteNoiseBean();
    private MqttDeviceBleMusicBean bleMusic;
    private MqttDeviceWhiteNoiseVideoBean whiteNoiseVideo;
    /**
     * File names, stored with no checks. getDownLoadFileMap builds its lookup from this list on
     * each call.
     */
    private List<String> downloadFiles;
    private MqttBackGroundDecorationBean backgroundDecoration;

    /**
     * This class has no setter for backgroundDecoration, so this getter returns null unless the
     * field is filled some other way.
     */
    public MqttBackGroundDecorationBean getBackgroundDecoration() {
        return backgroundDecoration;
    }

    public List<String> getDownloadFiles() {
        return downloadFiles;
    }

    /**
     * Turns the download list into a lookup map with every name mapped to true, or returns null
     * when no list is set. For example ["a.mp4","b.jpg"] becomes {a.mp4=true, b.jpg=true}.
     * A name that appears twice is kept once; a null entry makes it throw.
     */
    public Map<String, Boolean> getDownLoadFileMap() {
        // Returning null keeps "no list set" apart from an empty list, which yields an empty map
        // instead.
        if (downloadFiles == null) {
            return null;
        }
        // Without the merge function (a, b) -> a, Collectors.toMap would throw
        // IllegalStateException on a repeated name. The map is rebuilt on every call, so a caller
        // doing many lookups should keep one result.
        return downloadFiles.stream().collect(Collectors.toMap(s -> s, s -> true, (a, b) -> a));
    }

    /**
     * Stores the list reference as given. Later changes to that list show in the map the next time
     * getDownLoadFileMap runs.
     */
    public void setDownloadFiles(List<String> downloadFiles) {
        this.downloadFiles = downloadFiles;
    }

    public MqttLyricsBgControlBean getLyricsBgControl() {
        return lyricsBgControl;
    }

    public void setLyricsBgControl(MqttLyricsBgControlBean lyricsBgControl) {
        this.lyricsBgControl = lyricsBgControl;
    }

    public MqttScreenRotateBean getScreenRotate() {
        return screenRotate;
    }

    public void setScreenRotate(MqttScreenRotateBean screenRotate) {
        this.screenRotate = screenRotate;
    }

    public MqttMusicControlBean getMusicControl() {
        return musicControl;
    }

    public void setMusicControl(MqttMusicControlBean musicControl) {
        this.musicControl = musicControl;
    }

    public MqttDeviceWhiteNoiseVideoBean getWhiteNoiseVideo() {
        return whiteNoiseVideo;
    }

    public void setWhiteNoiseVideo(MqttDeviceWhiteNoiseVideoBean whiteNoiseVideo) {
        this.whiteNoiseVideo = whiteNoiseVideo;
    }

    public MqttAlbumBackGroundBean getAlbumBackground() {
        return albumBackground;
    }

    /**
     * Returns the public EQ field, which starts as a fresh MqttDeviceEQBean.
     */
    public MqttDeviceEQBean getEQ() {
        return EQ;
    }

    public void setEQ(MqttDeviceEQBean bean) {
        this.EQ = bean;
    }

    public void setAlbumBackground(MqttAlbumBackGroundBean albumBackground) {
        this.albumBackground = albumBackground;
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

    public MqttDeviceThemeBean getTheme() {
        return theme;
    }

    public void setTheme(MqttDeviceThemeBean theme) {
        this.theme = theme;
    }

    public MqttDeviceTextBean getText1() {
        return text1;
    }

    public void setText1(MqttDeviceTextBean text1) {
        this.text1 = text1;
    }

    public MqttDeviceTextBean getText2() {
        return text2;
    }

    public void setText2(MqttDeviceTextBean text2) {
        this.text2 = text2;
    }

    public MqttDeviceMaskingBean getMasking() {
        return masking;
    }

    public void setMasking(MqttDeviceMaskingBean masking) {
        this.masking = masking;
    }

    public MqttDeviceFrameBean getFrame() {
        return frame;
    }

    public void setFrame(MqttDeviceFrameBean frame) {
        this.frame = frame;
    }

    public MqttDeviceMusicBean getMusic() {
        return music;
    }

    public void setMusic(MqttDeviceMusicBean music) {
        this.music = music;
    }

    public MqttDeviceBackgroundBean getBackground() {
        return background;
    }

    public void setBackground(MqttDeviceBackgroundBean background) {
        this.background = background;
    }

    public MqttDeviceAnimationBean getAnimation() {
        return animation;
    }

    public void setAnimation(MqttDeviceAnimationBean animation) {
        this.animation = animation;
    }

    public MqttDeviceControlBean getDeviceControl() {
        return deviceControl;
    }

    public void setDeviceControl(MqttDeviceControlBean deviceControl) {
        this.deviceControl = deviceControl;
    }

    public MqttDevicePVBean getVideo1() {
        return video1;
    }

    public void setVideo1(MqttDevicePVBean video1) {
        this.video1 = video1;
    }

    public MqttDevicePVBean getVideo2() {
        return video2;
    }

    public void setVideo2(MqttDevicePVBean video2) {
        this.video2 = video2;
    }

    public MqttDevicePVBean getVideo3() {
        return video3;
    }

    public void setVideo3(MqttDevicePVBean video3) {
        this.video3 = video3;
    }

    public MqttDeviceResourceBean getResource() {
        return resource;
    }

    public void setResource(MqttDeviceResourceBean resource) {
        this.resource = resource;
    }

    public MqttDeviceLyricBean getLyric() {
        return lyric;
    }

    public void setLyric(MqttDeviceLyricBean lyric) {
        this.lyric = lyric;
    }

    /**
     * Returns the eagerly created white-noise section, unlike whiteNoiseVideo, which stays null
     * until set.
     */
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

    @Override
    public String toString() {
        // Calls toString on each listed section, so a section set to null makes this throw
        // NullPointerException. lyric, backlight, volume, EQ, whiteNoise and the sections that
        // start null are left out.
        return "MqttDeviceStatusInfoBean{" +
                "theme=" + theme.toString() +
                ", text1=" + text1.toString() +
                ", text2=" + text2.toString() +
                ", video1=" + video1.toString() +
                ", video2=" + video2.toString() +
                ", video3=" + video3.toString() +
                ", masking=" + masking.toString() +
                ", frame=" + frame.toString() +
                ", music=" + music.toString() +
                ", background=" + background.toString() +
                ", animation=" + animation.toString() +
                ", deviceControl=" + deviceControl.toString() +
                ", resource=" + resource.toString() +
                '}';
    }
}

package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

import java.util.List;

/**
 * Content of a band message: the band mode, which user lyrics entry is current with its status,
 * the full user lyrics list, and the device id.
 * A device on the newer protocol sends the lyrics in parts instead of the full list: the lyrics
 * limit, the titles with their version (lyricsTitlesVersion, lyricsTitles) and one lyric's full
 * text with its version (lyricsContent); a frame may carry the version alone.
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
    /**
     * 歌词上限
     */
    private String lyricsMax;
    /**
     * 歌词列表版本, present only in frames of the newer protocol
     */
    private Integer lyricsTitlesVersion;
    private List<LyricsTitle> lyricsTitles;
    private LyricsContent lyricsContent;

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

    public String getLyricsMax() {
        return lyricsMax;
    }

    public void setLyricsMax(String lyricsMax) {
        this.lyricsMax = lyricsMax;
    }

    public Integer getLyricsTitlesVersion() {
        return lyricsTitlesVersion;
    }

    public void setLyricsTitlesVersion(Integer lyricsTitlesVersion) {
        this.lyricsTitlesVersion = lyricsTitlesVersion;
    }

    public List<LyricsTitle> getLyricsTitles() {
        return lyricsTitles;
    }

    public void setLyricsTitles(List<LyricsTitle> lyricsTitles) {
        this.lyricsTitles = lyricsTitles;
    }

    public LyricsContent getLyricsContent() {
        return lyricsContent;
    }

    public void setLyricsContent(LyricsContent lyricsContent) {
        this.lyricsContent = lyricsContent;
    }

    /**
     * 新协议帧: the frame carries the titles version.
     */
    public boolean hasNewProtocolVersion() {
        return lyricsTitlesVersion != null;
    }

    /**
     * 老协议帧: no titles version, and the full lyrics list instead.
     */
    public boolean isLegacyFrame() {
        return lyricsTitlesVersion == null && userLyricsList != null;
    }

    /**
     * 歌词列表项, without the lyrics text
     */
    public static class LyricsTitle {
        private String id;
        private String title;
        private String artist;
        private String playbackRate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public String getPlaybackRate() {
            return playbackRate;
        }
    }

    /**
     * 单首歌词全文; version 0 means the lyric no longer exists on the device
     */
    public static class LyricsContent {
        private String id;
        private Integer version;
        private String lyrics;

        public String getId() {
            return id;
        }

        public Integer getVersion() {
            return version;
        }

        public String getLyrics() {
            return lyrics;
        }
    }
}

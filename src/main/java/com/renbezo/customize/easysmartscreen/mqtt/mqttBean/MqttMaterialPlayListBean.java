/*
 * Links the device's files to its playlists. Each current...PlayListId names a PlayListBean.id,
 * and a playlist's files hold device-side names that match FileBean.name. In the example above,
 * currentLyricsBgPlayListId 3 picks the list with nameKey "playlist_all", whose "3f2a.mp4" is the
 * FileBean with origin "lyricsBgRes". deviceId, fileSize and select are not in the shown message
 * and are set by the app through setters.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

/**
 * 播放列表 (typeId "15"): the files the device holds and its playlists, and which playlist each
 * player is on:
 * {
 * "currentBgPlayListId":1,
 * "currentLyricsBgPlayListId":3,
 * "currentPipPlayListId":5,
 * "files":[{"name":"3f2a.mp4","url":"d41d8cd98f00b204e9800998ecf8427e","origin":"lyricsBgRes"}],
 * "playLists":[{"id":3,"type":"lyricsBg","nameKey":"playlist_all","files":["3f2a.mp4"]},
 * {"id":4,"type":"lyricsBg","nameKey":"playlist_favorite","files":[]}]
 * }
 * A file's url is the material's URL or md5 it was downloaded from, and its name the file name on
 * the device; origin is where it came from ("bgRes", "lyricsBgRes", "userBg", "userLyricsBg",
 * "userPip").
 */
public class MqttMaterialPlayListBean {

    /**
     * Primitive ints, so each of the three current ids reads 0 when absent from the message.
     */
    private int currentBgPlayListId;
    private int currentLyricsBgPlayListId;
    private int currentPipPlayListId;
    /**
     * All files on the device; a playlist refers to them by name only, not by object.
     */
    private List<FileBean> files;
    private List<PlayListBean> playLists;
    /**
     * Not in the shown message; it is set through setDeviceId and read back only in toString.
     */
    private long deviceId;

    public int getCurrentBgPlayListId() {
        return currentBgPlayListId;
    }

    public int getCurrentLyricsBgPlayListId() {
        return currentLyricsBgPlayListId;
    }

    public int getCurrentPipPlayListId() {
        return currentPipPlayListId;
    }

    /**
     * Both lists may be null when the message lacks the key.
     */
    public List<FileBean> getFiles() {
        return files;
    }

    public List<PlayListBean> getPlayLists() {
        return playLists;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Prints the nested lists through List.toString, which calls the FileBean and PlayListBean
        // toString methods below.
        return "MqttMaterialPlayListBean{" +
                "currentBgPlayListId=" + currentBgPlayListId +
                ", currentLyricsBgPlayListId=" + currentLyricsBgPlayListId +
                ", currentPipPlayListId=" + currentPipPlayListId +
                ", files=" + files +
                ", playLists=" + playLists +
                ", deviceId=" + deviceId +
                '}';
    }

    /**
     * 设备上的文件
     */
    public static class FileBean {
        /**
         * 设备端文件名
         */
        private String name;
        /**
         * 下载来源地址或md5
         */
        private String url;
        /**
         * One of the origins listed in the class comment, kept as text.
         */
        private String origin;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getOrigin() {
            return origin;
        }

        @Override
        public String toString() {
            return "FileBean{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    ", origin='" + origin + '\'' +
                    '}';
        }
    }

    /**
     * 播放列表
     */
    public static class PlayListBean {
        /**
         * Matched against the three current...PlayListId values to find the playlist in use.
         */
        private int id;
        /**
         * "bg", "lyricsBg" or "pip"
         */
        private String type;
        /**
         * Not in the shown message; nameKey is what the example carries.
         */
        private String name;
        /**
         * "playlist_all", "playlist_favorite" or a user list's key
         */
        private String nameKey;
        /**
         * 设备端文件名
         */
        private List<String> files;
        /**
         * Boxed, so it stays null until setFileSize is called; it is not part of the shown
         * message.
         */
        private Integer fileSize;
        /**
         * App-side selection flag, false by default and changed only by setSelect.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getNameKey() {
            return nameKey;
        }

        public List<String> getFiles() {
            return files;
        }

        /**
         * Replaces the whole list of names. Names added here should match a FileBean.name for the
         * link to hold.
         */
        public void setFiles(List<String> files) {
            this.files = files;
        }

        public Integer getFileSize() {
            return fileSize;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public String toString() {
            // Quotes the text fields and prints files through List.toString.
            return "PlayListBean{" +
                    "id=" + id +
                    ", type='" + type + '\'' +
                    ", name='" + name + '\'' +
                    ", nameKey='" + nameKey + '\'' +
                    ", files=" + files +
                    ", fileSize=" + fileSize +
                    ", select=" + select +
                    '}';
        }
    }
}

/*
 * Builds the playlist command (typeId "15") for the device. The content is given when the message
 * is made and fixed from then on, so the caller fills a PlayListContent before constructing it: an
 * action, plus either files or a playList.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

/**
 * 播放列表指令, typeId "15", the same typeId the device reports its playlists with:
 * {"type":"播放列表","typeId":"15","sendUserId":"1001","content":{"action":"deleteFiles","files":["a.mp4"]}}
 * or {"content":{"action":"updatePlayList","playList":{"id":2,"files":[...],"name":"Favorite","type":"lyricsBg"}}}.
 */
public class SendMqttFunctionPlayListBean extends BaseMessageBean {

    /**
     * The whole content object goes out as the message's content, with whichever of its fields the
     * caller set.
     */
    private PlayListContent content;

    public SendMqttFunctionPlayListBean(PlayListContent content) {
        super("播放列表", "15");
        this.content = content;
    }

    public static class PlayListContent {
        /**
         * "deleteFiles" or "updatePlayList"
         */
        private String action;
        /**
         * 设备端文件名
         */
        private List<String> files;
        /**
         * Carries the playlist to write, used together with the "updatePlayList" action.
         */
        private PlayList playList;

        public void setAction(String action) {
            this.action = action;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public void setPlayList(PlayList playList) {
            this.playList = playList;
        }

        public static class PlayList {
            /**
             * Identifies which playlist on the device the update replaces.
             */
            private int id;
            /**
             * Device-side file names, in the order the playlist holds them.
             */
            private List<String> files;
            private String name;
            /**
             * "bg", "lyricsBg" or "pip"
             */
            private String type;

            public void setId(int id) {
                this.id = id;
            }

            public void setFiles(List<String> files) {
                this.files = files;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}

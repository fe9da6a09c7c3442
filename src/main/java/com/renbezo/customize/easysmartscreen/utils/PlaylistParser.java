/*
 * Reads a device playlist message (typeId 15) for one player: the background video ("bg"), the
 * lyrics background ("lyricsBg") or the picture-in-picture ("pip"). It gives the files that player
 * can use, keyed the way the material lists key their items (StringReplcaeUtils.toFileNameNoExt of
 * the URL or md5 a file was downloaded from), the favourite files, and the player's playlists with
 * the current one selected.
 */
package com.renbezo.customize.easysmartscreen.utils;

import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaylistParser {

    public static class PlaylistParseResult {
        /**
         * fileNameNoExt -> 设备端文件名; null when the message carries no file list
         */
        public Map<String, String> fileMap;
        /**
         * 设备端文件名 -> true, for the files in the player's favourite list
         */
        public Map<String, Boolean> favoriteMap = new HashMap<>();
        /**
         * The player's playlists, the current one selected and each with its file count.
         */
        public List<MqttMaterialPlayListBean.PlayListBean> playList = new ArrayList<>();
    }

    /**
     * @param type              the player's playlist type: "bg", "lyricsBg" or "pip"
     * @param origin            the origin of the library files the player shows, e.g. "lyricsBgRes"
     * @param userOrigin        the origin of the user's uploads for the player, e.g. "userLyricsBg"
     * @param currentPlayListId the id of the playlist the player is on
     */
    public static PlaylistParseResult parse(MqttMaterialPlayListBean bean, String type, String origin,
                                            String userOrigin, int currentPlayListId) {
        PlaylistParseResult result = new PlaylistParseResult();
        if (bean.getFiles() != null) {
            result.fileMap = new HashMap<>();
            for (MqttMaterialPlayListBean.FileBean file : bean.getFiles()) {
                if (origin.equals(file.getOrigin()) || userOrigin.equals(file.getOrigin())) {
                    result.fileMap.put(StringReplcaeUtils.toFileNameNoExt(file.getUrl()), file.getName());
                }
            }
        }
        if (bean.getPlayLists() != null) {
            for (MqttMaterialPlayListBean.PlayListBean playList : bean.getPlayLists()) {
                if (!type.equals(playList.getType())) {
                    continue;
                }
                playList.setSelect(playList.getId() == currentPlayListId);
                playList.setFileSize(playList.getFiles() == null ? 0 : playList.getFiles().size());
                if ("playlist_favorite".equals(playList.getNameKey()) && playList.getFiles() != null) {
                    for (String file : playList.getFiles()) {
                        result.favoriteMap.put(file, true);
                    }
                }
                result.playList.add(playList);
            }
        }
        return result;
    }
}

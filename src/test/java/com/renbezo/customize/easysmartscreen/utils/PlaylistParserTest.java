/*
 * Checks PlaylistParser.parse on playlist messages decoded with Gson: a full message read for the
 * lyricsBg player, and a message without files read for the pip player. Each test hands parse the
 * content bean, the player type, two file origins and the current list id taken from that same
 * bean. It then checks the result's file map, favourite map and ordered playlist.
 */
package com.renbezo.customize.easysmartscreen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttMaterialPlayListBean;

import org.junit.Test;

/**
 * A device playlist message (typeId 15) read for one player, as the playlist view models read it.
 */
public class PlaylistParserTest {

    /**
     * Three files of three origins, and three lists. The u3.mp4 file and list 1 are of the bg
     * player and must be left out when reading lyricsBg. The first file's url is a bare string;
     * the other two are full URLs.
     */
    private static final String MESSAGE = "{\"version\":\"1.0\",\"typeId\":\"15\",\"type\":\"播放列表\",\"content\":{"
            + "\"currentBgPlayListId\":1,\"currentLyricsBgPlayListId\":4,\"currentPipPlayListId\":6,"
            + "\"files\":["
            + "{\"name\":\"u1.mp4\",\"url\":\"d41d8cd98f00b204e9800998ecf8427e\",\"origin\":\"lyricsBgRes\"},"
            + "{\"name\":\"u2.jpg\",\"url\":\"http://127.0.0.1/upload/public/own.jpg\",\"origin\":\"userLyricsBg\"},"
            + "{\"name\":\"u3.mp4\",\"url\":\"http://127.0.0.1/upload/public/clip.mp4\",\"origin\":\"bgRes\"}],"
            + "\"playLists\":["
            + "{\"id\":1,\"type\":\"bg\",\"nameKey\":\"playlist_all\",\"files\":[\"u3.mp4\"]},"
            + "{\"id\":3,\"type\":\"lyricsBg\",\"nameKey\":\"playlist_all\",\"files\":[\"u1.mp4\",\"u2.jpg\"]},"
            + "{\"id\":4,\"type\":\"lyricsBg\",\"nameKey\":\"playlist_favorite\",\"files\":[\"u2.jpg\"]}]}}";

    private static MqttMaterialPlayListBean parse(String json) {
        // Unwraps the outer message, so parse gets the same content object the view models read.
        return new Gson().fromJson(json, ReceiveMqttMaterialPlayListBean.class).getContent();
    }

    @Test
    public void readsTheFilesFavouritesAndListsOfOnePlayer() {
        MqttMaterialPlayListBean bean = parse(MESSAGE);
        // The current id comes from the bean itself: 4, the second lyricsBg list.
        PlaylistParser.PlaylistParseResult result = PlaylistParser.parse(bean, "lyricsBg", "lyricsBgRes",
                "userLyricsBg", bean.getCurrentLyricsBgPlayListId());

        // Keyed the way the material lists key their items; the background file is another player's.
        assertEquals(2, result.fileMap.size());
        // The bare url is expected as its own key, while the full URL is keyed through
        // toFileNameNoExt.
        assertEquals("u1.mp4", result.fileMap.get("d41d8cd98f00b204e9800998ecf8427e"));
        assertEquals("u2.jpg", result.fileMap.get(StringReplcaeUtils.toFileNameNoExt("http://127.0.0.1/upload/public/own.jpg")));

        assertEquals(1, result.favoriteMap.size());
        // The favourite list, 4, holds only u2.jpg, so the favourite map has that one file name.
        assertTrue(result.favoriteMap.containsKey("u2.jpg"));

        assertEquals(2, result.playList.size());
        // Lists keep message order, id 3 then id 4. Sizes count each list's files, 2 and 1, and
        // only list 4, whose id is the current one, is selected.
        MqttMaterialPlayListBean.PlayListBean all = result.playList.get(0);
        MqttMaterialPlayListBean.PlayListBean favourite = result.playList.get(1);
        assertFalse(all.isSelect());
        assertEquals(Integer.valueOf(2), all.getFileSize());
        assertTrue(favourite.isSelect());
        assertEquals(Integer.valueOf(1), favourite.getFileSize());
    }

    @Test
    public void aMessageWithoutFilesKeepsTheFileMapUnset() {
        MqttMaterialPlayListBean bean = parse("{\"typeId\":\"15\",\"content\":{\"currentPipPlayListId\":6,"
                + "\"playLists\":[{\"id\":6,\"type\":\"pip\",\"nameKey\":\"playlist_favorite\"}]}}");
        PlaylistParser.PlaylistParseResult result = PlaylistParser.parse(bean, "pip", "userPip", "userPip",
                bean.getCurrentPipPlayListId());

        // With no files array the file map stays null rather than empty. The favourite map is
        // empty and the lone list reports size 0.
        assertNull(result.fileMap);
        assertTrue(result.favoriteMap.isEmpty());
        assertEquals(Integer.valueOf(0), result.playList.get(0).getFileSize());
        assertTrue(result.playList.get(0).isSelect());
    }
}

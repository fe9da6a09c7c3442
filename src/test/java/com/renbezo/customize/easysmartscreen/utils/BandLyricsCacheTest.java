/*
 * Feeds band frames, parsed the way the app does, into BandLyricsCache for one device. The tests
 * check the flags each reply returns and the cached titles, contents and versions. They also check
 * the full bean rebuilt from the cache. The cache state is kept in SP, so each test starts by
 * clearing SP.
 */
package com.renbezo.customize.easysmartscreen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttBandBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Band frames (typeId 11) of the newer protocol merged into the per-device lyrics cache, as
 * MqttDataDealUtils hands them on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BandLyricsCacheTest {

    /**
     * Every frame and every cache call uses this device id.
     */
    private static final long DEVICE = 7;

    @Before
    public void setUp() {
        // The test runs under the plain Application, so SP has to be initialised here before
        // getInstance is used.
        SP.init(RuntimeEnvironment.getApplication());
        SP.getInstance().clearAll();
    }

    /**
     * The content is wrapped in a typeId 11 envelope, parsed with ReceiveMqttBandBean, and given
     * the device id, the same form applyReply receives.
     */
    private static MqttBandBean frame(String content) {
        MqttBandBean bean = new Gson().fromJson("{\"typeId\":\"11\",\"content\":" + content + "}",
                ReceiveMqttBandBean.class).getContent();
        bean.setDeviceId(DEVICE);
        return bean;
    }

    /**
     * This is titles version 1, with songs a and b (b has no artist) and a lyricsMax string of 50.
     */
    private static final String TITLES_V1 = "{\"bandMode\":\"1\",\"lyricsMax\":\"50\",\"lyricsTitlesVersion\":1,"
            + "\"lyricsTitles\":[{\"id\":\"a\",\"title\":\"Song A\",\"artist\":\"X\"},{\"id\":\"b\",\"title\":\"Song B\"}]}";

    @Test
    public void titlesAndContentMergeIntoTheFullListByVersion() {
        BandLyricsCache.ReplyResult titles = BandLyricsCache.applyReply(DEVICE, frame(TITLES_V1));
        assertTrue(titles.newProtocolMarked);
        assertTrue(titles.titlesUpdated);
        // The lyricsMax string "50" is stored and read back as the int 50.
        assertEquals(50, BandLyricsCache.getLyricsMax(DEVICE));

        BandLyricsCache.ReplyResult content = BandLyricsCache.applyReply(DEVICE, frame(
                "{\"lyricsTitlesVersion\":1,\"lyricsContent\":{\"id\":\"a\",\"version\":3,\"lyrics\":\"[00:01.00]la\"}}"));
        assertTrue(content.contentUpdated);
        // The content frame names titles version 1, which matches the cache, so no titles query is
        // requested.
        assertFalse(content.needQueryTitles);

        // The same titles version again changes nothing.
        assertFalse(BandLyricsCache.applyReply(DEVICE, frame(TITLES_V1)).titlesUpdated);

        // This frame has no titles or content, so the list in the full bean comes from the cache.
        MqttBandBean full = BandLyricsCache.buildFullBean(DEVICE, frame("{\"bandMode\":\"1\",\"lyricsTitlesVersion\":1}"));
        List<UserLyricsList> list = full.getUserLyricsList();
        assertEquals(2, list.size());
        assertEquals("Song A", list.get(0).getTitle());
        assertEquals("[00:01.00]la", list.get(0).getLyrics());
        // Song b has a title but no cached text, so its lyrics are an empty string.
        assertEquals("", list.get(1).getLyrics());
        // lyricsMax is put back as the string "50".
        assertEquals("50", full.getLyricsMax());
    }

    @Test
    public void aNewerContentVersionAsksForTheTextAndVersionZeroDropsIt() {
        BandLyricsCache.applyReply(DEVICE, frame(TITLES_V1));
        BandLyricsCache.applyReply(DEVICE, frame(
                "{\"lyricsTitlesVersion\":1,\"lyricsContent\":{\"id\":\"a\",\"version\":3,\"lyrics\":\"old\"}}"));

        BandLyricsCache.ReplyResult same = BandLyricsCache.applyReply(DEVICE, frame(
                "{\"lyricsTitlesVersion\":1,\"lyricsContent\":{\"id\":\"a\",\"version\":3}}"));
        // The same version 3, even without a lyrics field, matches the cached text, so no content
        // query is needed.
        assertFalse(same.needQueryContent);
        BandLyricsCache.ReplyResult newer = BandLyricsCache.applyReply(DEVICE, frame(
                "{\"lyricsTitlesVersion\":1,\"lyricsContent\":{\"id\":\"a\",\"version\":4}}"));
        // Version 4 is newer than the cached 3, so the reply asks for song a's text and names its
        // id.
        assertTrue(newer.needQueryContent);
        assertEquals("a", newer.needQueryContentId);

        BandLyricsCache.ReplyResult gone = BandLyricsCache.applyReply(DEVICE, frame(
                "{\"lyricsTitlesVersion\":1,\"lyricsContent\":{\"id\":\"a\",\"version\":0}}"));
        // Version 0 marks the content as gone: the cached text of a is dropped and the titles have
        // to be queried again.
        assertTrue(gone.contentNotExist);
        assertTrue(gone.needQueryTitles);
        assertNull(BandLyricsCache.getContent(DEVICE, "a"));
    }

    @Test
    public void newTitlesDropTheTextOfRemovedLyrics() {
        BandLyricsCache.applyReply(DEVICE, frame(TITLES_V1));
        BandLyricsCache.applyReply(DEVICE, frame(
                "{\"lyricsTitlesVersion\":1,\"lyricsContent\":{\"id\":\"b\",\"version\":1,\"lyrics\":\"bb\"}}"));

        // Titles version 2 lists only song a, so song b has been removed since version 1.
        BandLyricsCache.applyReply(DEVICE, frame(
                "{\"lyricsTitlesVersion\":2,\"lyricsTitles\":[{\"id\":\"a\",\"title\":\"Song A\"}]}"));

        assertEquals(2, BandLyricsCache.getTitlesVersion(DEVICE));
        // The cached text of b is dropped along with its title.
        assertNull(BandLyricsCache.getContent(DEVICE, "b"));
    }

    @Test
    public void aLegacyFrameIsKeptOutOfThePartCache() {
        MqttBandBean legacy = frame("{\"bandMode\":\"1\",\"userLyricsList\":[{\"id\":\"x\",\"title\":\"Old\",\"lyrics\":\"full\"}]}");
        // A frame with a full userLyricsList and no titles version counts as legacy.
        assertTrue(legacy.isLegacyFrame());

        BandLyricsCache.ReplyResult result = BandLyricsCache.applyReply(DEVICE, legacy);

        assertFalse(result.titlesUpdated);
        // applyReply leaves no titles cache behind for a legacy frame.
        assertFalse(BandLyricsCache.hasTitlesCache(DEVICE));
        // The full bean for a legacy frame still carries the frame's own lyrics text.
        assertEquals("full", BandLyricsCache.buildFullBean(DEVICE, legacy).getUserLyricsList().get(0).getLyrics());
    }
}

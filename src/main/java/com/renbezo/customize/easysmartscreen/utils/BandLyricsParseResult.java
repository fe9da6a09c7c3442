/*
 * A value object with final fields that holds one parsed lyrics snapshot. It carries the song
 * identity, the window of lines to render, optionally all lines, the index of the centered line,
 * and playback flags. Two helpers tell the UI whether stepping to the previous or next line is
 * allowed.
 */
package com.renbezo.customize.easysmartscreen.utils;

import java.util.Collections;
import java.util.List;

/**
 * 手环歌词解析结果。
 *
 * <p>{@link #windowLines} 是供歌词视图渲染的窗口行；真实总行数另由 {@link #totalLines}
 * 字段给出。</p>
 */
public final class BandLyricsParseResult {

    /** 当前正在播放的歌词 id */
    public final String currentUserLyricsId;
    /** 歌名 */
    public final String title;
    /** 歌手 */
    public final String artist;
    /** 渲染窗口行 */
    public final List<BandLyricsParser.LyricLineItem> windowLines;
    /** 全部歌词行，未提供时为空列表 */
    public final List<BandLyricsParser.LyricLine> allLines;
    /** 居中行全局索引（绝对，0-base） */
    public final int currentIndex;
    /** 歌词真实行数 */
    public final int totalLines;
    /** 是否正在播放 */
    public final boolean playing;
    /** 是否有可用歌词 */
    public final boolean hasLyrics;
    /** 当前倍速文案，解析不到时为空串 */
    public final String playbackRate;

    public BandLyricsParseResult(String currentUserLyricsId,
                                 String title,
                                 String artist,
                                 List<BandLyricsParser.LyricLineItem> windowLines,
                                 int currentIndex,
                                 int totalLines,
                                 boolean playing,
                                 boolean hasLyrics,
                                 String playbackRate) {
        // The shorter constructor delegates with an empty allLines list, so allLines is never
        // null.
        this(currentUserLyricsId, title, artist, windowLines,
                Collections.<BandLyricsParser.LyricLine>emptyList(),
                currentIndex, totalLines, playing, hasLyrics, playbackRate);
    }

    public BandLyricsParseResult(String currentUserLyricsId,
                                 String title,
                                 String artist,
                                 List<BandLyricsParser.LyricLineItem> windowLines,
                                 List<BandLyricsParser.LyricLine> allLines,
                                 int currentIndex,
                                 int totalLines,
                                 boolean playing,
                                 boolean hasLyrics,
                                 String playbackRate) {
        this.currentUserLyricsId = currentUserLyricsId;
        this.title = title;
        this.artist = artist;
        this.windowLines = windowLines;
        // A null allLines becomes a shared empty list and a null playbackRate becomes an empty
        // string. windowLines and the other strings are stored as given, including null.
        this.allLines = allLines == null ? Collections.<BandLyricsParser.LyricLine>emptyList()
                : allLines;
        this.currentIndex = currentIndex;
        this.totalLines = totalLines;
        this.playing = playing;
        this.hasLyrics = hasLyrics;
        this.playbackRate = playbackRate == null ? "" : playbackRate;
    }

    /** 是否可切到上一行（hasLyrics && currentIndex>0） */
    public boolean canGoPrevious() {
        // Stepping is bounded by totalLines rather than by windowLines.size(), because the window
        // holds only part of the lyrics.
        return hasLyrics && currentIndex > 0;
    }

    /** 是否可切到下一行（hasLyrics && 0 ≤ currentIndex < totalLines-1） */
    public boolean canGoNext() {
        // Example: with totalLines 10, next is allowed for indices 0 to 8. With totalLines 0 or a
        // negative currentIndex it is always false.
        return hasLyrics && currentIndex >= 0 && currentIndex < totalLines - 1;
    }
}

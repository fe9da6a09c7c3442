/*
 * Holds public mutable flags for network, playback, lyrics, white noise and offline state;
 * isLyricsMusicActive requires both playing and lyricOpen.
 */
package com.renbezo.customize.easysmartscreen.base;

/**
 * 用户交互状态骨架。
 */
public class InteractionState {
    public boolean networkReachable;
    public boolean playing;
    public boolean lyricOpen;
    /** 白噪音是否开启 */
    public boolean whiteNoiseOn;
    public boolean offline;

    /**
     * 当前是否处于「正在播放 + 歌词展开」状态。
     */
    public boolean isLyricsMusicActive() {
        return playing && lyricOpen;
    }
}

package com.renbezo.customize.easysmartscreen.base;

/**
 * 装饰胶囊的目标场景。
 */
public enum CapsuleMode {
    /** 音乐/播单相关场景 */
    MUSIC_SCENE,
    /** 视频背景与分组 */
    BG_VIDEO_GROUP,
    /** 艺术时钟 */
    ART_CLOCK,
    /** 白噪音 */
    WHITE_NOISE
}

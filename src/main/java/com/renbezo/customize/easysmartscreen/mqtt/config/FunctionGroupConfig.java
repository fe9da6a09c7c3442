/*
 * Six integer ids, 1 to 6, for top-level function groups, named by their trailing comments except
 * FUNCTION_ONE_LEVEL_BAND, which has none.
 */
package com.renbezo.customize.easysmartscreen.mqtt.config;

public class FunctionGroupConfig {

 public static final int FUNCTION_ONE_LEVEL_MUSIC_WORD = 1; // 逐字歌词

 public static final int FUNCTION_ONE_LEVEL_ONLINE_PIC = 2; // 在线图片

 public static final int FUNCTION_ONE_LEVEL_LOCAL_MUSIC= 3; // 本地音乐

 public static final int FUNCTION_ONE_LEVEL_ART_CLOCK= 4; // 艺术时钟

 public static final int FUNCTION_ONE_LEVEL_COUNT_DOWN= 5; // 倒计时

 public static final int FUNCTION_ONE_LEVEL_BAND= 6;
}

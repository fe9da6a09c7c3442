/*
 * Static helpers for lyrics: a check for a leading bracketed time tag, and a converter that tags
 * plain lines four seconds apart.
 */
package com.renbezo.customize.easysmartscreen.activity.band;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricUtils {
    /**
     * Needs three colon-separated two-digit fields at the very start, for example [01:02:03].
     */
    private static final String TIME_REGEX = "^\\[\\d{2}:\\d{2}:\\d{2}\\]";
    private static final Pattern PATTERN = Pattern.compile(TIME_REGEX);

    /**
     * 判断是否以指定格式开头
     */
    public static boolean startsWithTimeFormat(String content) {
        if (content == null || content.isEmpty()) return false;
        Matcher matcher = PATTERN.matcher(content);
        return matcher.find();
    }

    /**
     * 普通文本转 lrc 格式
     */
    public static String convertTextToLrc(String plainText) {
        // Blank lines are dropped and take no time slot, so the third non-blank line gets
        // [00:08.00]. Every output line, the last one included, ends with \n.
        StringBuilder lrcBuilder = new StringBuilder();
        String[] lines = plainText.split("\\r?\\n");
        long timeMs = 0;
        for (String line : lines) {
            if (line.trim().isEmpty()) continue; // 跳过空行
            String timeTag = formatTime(timeMs);
            lrcBuilder.append("[").append(timeTag).append("]").append(line.trim()).append("\n");
            timeMs += 4000; // 每句加4秒
        }
        return lrcBuilder.toString();
    }

    /**
     * 65432 ms gives 01:05.43.
     */
    private static String formatTime(long timeMs) {
        long minutes = timeMs / 60000;
        long seconds = (timeMs % 60000) / 1000;
        long hundredths = (timeMs % 1000) / 10;
        return String.format(Locale.US, "%02d:%02d.%02d", minutes, seconds, hundredths);
    }
}

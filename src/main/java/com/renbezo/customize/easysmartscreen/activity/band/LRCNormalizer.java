/*
 * Adds LRC time tags to plain lyric lines. isNeedAddTimeTag reports that tags are needed only for
 * non-empty text in which no line is an LRC metadata line or contains a time tag.
 * normalizedLRCContentIfNeeded tags each plain line at a fixed interval and keeps metadata lines
 * and tagged lines unchanged.
 */
package com.renbezo.customize.easysmartscreen.activity.band;

import android.util.Log;

import java.util.Locale;
import java.util.regex.Pattern;

public class LRCNormalizer {
    // Dòng metadata kiểu [ti:...] hoặc [ar:...]
    private static final Pattern lrcMetadataRegex = Pattern.compile("^\\[[a-zA-Z]+:.*\\]$");

    // Timetag có dạng [mm:ss], [mm:ss.s], [mm:ss.ss], [mm:ss.sss]
    private static final Pattern lrcTimeTagRegex = Pattern.compile("\\[\\d{2}:\\d{2}(\\.\\d{1,3})?\\]");

    /**
     * A single metadata or tagged line makes the whole text count as already LRC. For example, one
     * [ti:x] line among plain lines returns false.
     */
    public static boolean isNeedAddTimeTag(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        // Chuẩn hóa xuống dòng (phòng trường hợp CRLF hiếm gặp)
        String content = text.replace("\r\n", "\n").replace("\r", "\n");
        content = content.trim();
        String[] lines = content.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String rawLine = lines[i];
            String line = rawLine.trim();
            if (isMetadataLRCLine(line)) {
                return false;

            } else if (containsLRCTimeTag(line)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Line endings become \n, and the whole text and each line are trimmed. Blank lines stay empty
     * and don't advance the counter. With interval 5, "[ti:A]\nhello\n\nworld" gives
     * "[ti:A]\n[00:00.00]hello\n\n[00:05.00]world".
     */
    public static String normalizedLRCContentIfNeeded(String text, int interval) {
        if (text == null) {
            return "";
        }

        // Chuẩn hóa xuống dòng (phòng trường hợp CRLF hiếm gặp)
        String content = text.replace("\r\n", "\n").replace("\r", "\n");
        content = content.trim();
        if (content.isEmpty()) {
            return content;
        }

        StringBuilder normalized = new StringBuilder();
        String[] lines = content.split("\n");
        int timeTagIndex = 0;
        for (int i = 0; i < lines.length; i++) {
            String rawLine = lines[i];
            String line = rawLine.trim();
            if (line.isEmpty()) {
                normalized.append("");
            } else {
                boolean should = false;
                if (isMetadataLRCLine(line)) {
                    // Dòng metadata, giữ nguyên
                    should = false;

                } else if (containsLRCTimeTag(line)) {
                    // Đã lẫn timetag, giữ nguyên
                    should = false;
                } else {
                    should = true;
                }
                if (should) {
                    int totalSeconds = timeTagIndex * interval;
                    String timestamp = formattedLRCTimestamp(totalSeconds);
                    timeTagIndex++;
                    normalized.append("[").append(timestamp).append("]").append(line);
                } else {
                    // Không phải dòng cần xử lý, giữ nguyên
                    normalized.append(line);
                }
            }
            // Separators go only between lines, so the result has no trailing newline.
            if (i < lines.length - 1) {
                normalized.append("\n");
            }
        }

        return normalized.toString();
    }

    /**
     * Whole seconds only, always with .00 hundredths: 125 gives 02:05.00.
     */
    private static String formattedLRCTimestamp(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d.00", minutes, seconds);
    }


    /**
     * The whole line must match, so a tag followed by text, such as "[ar:x] y", is not metadata.
     */
    private static boolean isMetadataLRCLine(String line) {
        return lrcMetadataRegex.matcher(line).matches();
    }

    /**
     * find searches anywhere in the line, so a tag in the middle of it also counts.
     */
    private static boolean containsLRCTimeTag(String line) {
        Log.e("lrcdebug", "line:" + line);
        return lrcTimeTagRegex.matcher(line).find();
    }

}

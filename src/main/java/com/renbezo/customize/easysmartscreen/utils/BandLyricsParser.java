/*
 * Turns a band's MQTT lyric state into display data. parse picks the active lyric entry from the
 * two beans, and parseLrcLines splits its LRC text and sorts it by time. resolveCurrentIndex maps
 * the status bean's current-line tag onto that sorted list, and buildWindow cuts an eleven-row
 * window centred on the resulting index. toMillis converts time tags to milliseconds and
 * formatTimeTag turns them back into "[mm:ss.mmm]", so every displayed tag has the same shape
 * whatever precision the source used. The class holds only constants and cannot be instantiated.
 */
package com.renbezo.customize.easysmartscreen.utils;

import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandStatusBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BandLyricsParser {

    /**
     * Rows in every window: WINDOW_RADIUS rows above the current line, the current line itself and
     * WINDOW_RADIUS rows below, so 5 + 1 + 5.
     */
    public static final int WINDOW_SIZE = 11;

    private static final int WINDOW_RADIUS = 5;
    /**
     * Matches tags such as [1:2], [01:02.5] or [01:02:500]: minutes and seconds of one or two
     * digits, plus an optional fraction of up to three digits after a dot or colon.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");
    /**
     * Matches whole lines such as [ar:Name] or [ti:Title]; the tag name must be letters, so time
     * tags, which start with digits, never match.
     */
    private static final Pattern META_TAG = Pattern.compile("^\\[[a-zA-Z]+:.*]$");
    /**
     * Splits on CRLF, on LF, or on the literal two-character text "/n".
     */
    private static final Pattern LINE_SEPARATOR = Pattern.compile("\\r\\n|\\n|/n");

    private BandLyricsParser() {
    }

    public static BandLyricsParseResult parse(MqttBandBean bandBean, MqttBandStatusBean statusBean) {
        // The status bean's id wins; the band bean's id is used only when the status id is null or
        // blank.
        String lyricsId = statusBean == null ? "" : statusBean.getCurrentUserLyricsId();
        if (isEmpty(lyricsId) && bandBean != null) {
            lyricsId = bandBean.getCurrentUserLyricsId();
        }
        String safeLyricsId = nullToEmpty(lyricsId);

        UserLyricsList currentLyrics = findLyricsById(bandBean, lyricsId);
        String playbackRate = currentLyrics == null ? "" : nullToEmpty(currentLyrics.getPlaybackRate());
        String title = currentLyrics == null ? "" : nullToEmpty(currentLyrics.getTitle());
        String artist = currentLyrics == null ? "" : nullToEmpty(currentLyrics.getArtist());
        // Lower-cases the status and checks its prefix, so any status starting with "playing"
        // counts as playing.
        boolean isPlaying = bandBean != null
                && nullToEmpty(bandBean.getCurrentUserLyricsStatus()).toLowerCase().startsWith("playing");

        List<TimedLine> rawLines = currentLyrics == null
                ? Collections.<TimedLine>emptyList()
                : parseLrcLines(currentLyrics.getLyrics());
        List<LyricLine> fullLyrics = toLyricLines(rawLines);
        // No lyric lines were found: the window is eleven blank rows, -1 and 0 fill the slots that
        // otherwise carry the current index and line count, and false replaces the true of the
        // populated path.
        if (rawLines.isEmpty()) {
            return new BandLyricsParseResult(
                    safeLyricsId,
                    title,
                    artist,
                    buildWindow(fullLyrics, 0),
                    fullLyrics,
                    -1,
                    0,
                    isPlaying,
                    false,
                    playbackRate
            );
        }

        // Without a status bean or a parsable tag this is -1, which resolveCurrentIndex turns into
        // index 0.
        long currentLineMs = statusBean == null ? -1L : parseTimeMillis(statusBean.getCurrentLine());
        int currentIndex = resolveCurrentIndex(rawLines, currentLineMs);
        return new BandLyricsParseResult(
                safeLyricsId,
                title,
                artist,
                buildWindow(fullLyrics, currentIndex),
                fullLyrics,
                currentIndex,
                rawLines.size(),
                isPlaying,
                true,
                playbackRate
        );
    }

    private static List<LyricLine> toLyricLines(List<TimedLine> rawLines) {
        if (rawLines.isEmpty()) {
            return Collections.emptyList();
        }
        List<LyricLine> lines = new ArrayList<>(rawLines.size());
        for (TimedLine line : rawLines) {
            lines.add(new LyricLine(line.text, formatTimeTag(line.timeMillis)));
        }
        return lines;
    }

    /**
     * Returns the first entry whose id equals currentLyricsId exactly; null when the band bean,
     * its list or the id is missing, or when nothing matches.
     */
    private static UserLyricsList findLyricsById(MqttBandBean bandBean, String currentLyricsId) {
        if (bandBean == null || bandBean.getUserLyricsList() == null || isEmpty(currentLyricsId)) {
            return null;
        }
        for (UserLyricsList item : bandBean.getUserLyricsList()) {
            if (item != null && currentLyricsId.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    private static List<TimedLine> parseLrcLines(String lyrics) {
        List<TimedLine> lines = new ArrayList<>();
        if (isEmpty(lyrics)) {
            return lines;
        }

        // Lines without a time tag get synthetic times of 0, 1000, 2000 ms and so on, counted only
        // across such lines, and are then sorted together with the tagged lines.
        String[] splitLines = LINE_SEPARATOR.split(lyrics);
        long fakeTime = 0L;
        for (String rawLine : splitLines) {
            String line = rawLine == null ? "" : rawLine.trim();
            if (line.isEmpty() || META_TAG.matcher(line).matches()) {
                continue;
            }

            Matcher matcher = TIME_TAG.matcher(line);
            if (!matcher.find()) {
                lines.add(new TimedLine(fakeTime, line));
                fakeTime += 1000L;
                continue;
            }

            // The text is the line with every time tag removed; a line holding only tags is
            // dropped.
            String text = TIME_TAG.matcher(line).replaceAll("").trim();
            if (text.isEmpty()) {
                continue;
            }
            // find above already consumed the first tag, so reset rewinds the matcher; a line like
            // [00:10][01:20]Hi then yields two entries, at 10000 and 80000 ms, with the same text.
            matcher.reset();
            while (matcher.find()) {
                lines.add(new TimedLine(toMillis(matcher), text));
            }
        }

        // Collections.sort is stable, so entries with equal times keep their input order;
        // resolveCurrentIndex relies on this ascending order.
        Collections.sort(lines, new Comparator<TimedLine>() {
            @Override
            public int compare(TimedLine left, TimedLine right) {
                return Long.compare(left.timeMillis, right.timeMillis);
            }
        });
        return lines;
    }

    private static long toMillis(Matcher matcher) {
        long minutes = Long.parseLong(matcher.group(1));
        long seconds = Long.parseLong(matcher.group(2));
        String fractionGroup = matcher.group(3);
        long fraction = 0L;
        if (fractionGroup != null && !fractionGroup.isEmpty()) {
            // Pads the fraction on the right and keeps three digits, so ".5" means 500 ms and
            // ".05" means 50 ms; [01:02.5] gives 60000 + 2000 + 500 = 62500.
            String normalized = (fractionGroup + "000").substring(0, 3);
            fraction = Long.parseLong(normalized);
        }
        return minutes * 60_000L + seconds * 1000L + fraction;
    }

    private static String formatTimeTag(long timeMillis) {
        // Negative times are clamped to zero; 62500 formats as [01:02.500].
        long safeMillis = Math.max(timeMillis, 0L);
        long minutes = safeMillis / 60_000L;
        long seconds = (safeMillis % 60_000L) / 1000L;
        long millis = safeMillis % 1000L;
        return String.format(Locale.US, "[%02d:%02d.%03d]", minutes, seconds, millis);
    }

    private static long parseTimeMillis(String currentLine) {
        if (isEmpty(currentLine)) {
            return -1L;
        }
        // Only the first time tag in the string is used.
        Matcher matcher = TIME_TAG.matcher(currentLine.trim());
        if (!matcher.find()) {
            return -1L;
        }
        return toMillis(matcher);
    }

    /**
     * Returns the last line whose time is at or before currentLineMs; with lines at 0, 5000 and
     * 10000 ms and a current time of 7000, the result is 1. A time before the first line, or a
     * negative time, yields 0.
     */
    private static int resolveCurrentIndex(List<TimedLine> lines, long currentLineMs) {
        if (currentLineMs < 0L) {
            return 0;
        }
        int index = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).timeMillis <= currentLineMs) {
                index = i;
            } else {
                // The list is sorted, so no later line can qualify.
                break;
            }
        }
        return index;
    }

    public static List<LyricLineItem> buildWindow(List<LyricLine> lines, int currentIndex) {
        return buildWindow(lines, currentIndex, true);
    }

    /**
     * With currentIndex 1, the rows cover indexes -4 to 6. Indexes outside the list, and every row
     * when lines is null or empty, become blank rows with text "" and a null tag, so the result
     * always has WINDOW_SIZE items. With showCurrentHighlight false, every row has alpha 1.0 and
     * none is marked current.
     */
    public static List<LyricLineItem> buildWindow(List<LyricLine> lines, int currentIndex, boolean showCurrentHighlight) {
        List<LyricLineItem> items = new ArrayList<>(WINDOW_SIZE);
        for (int offset = -WINDOW_RADIUS; offset <= WINDOW_RADIUS; offset++) {
            int lineIndex = currentIndex + offset;
            String text = "";
            String timeTag = null;
            if (lines != null && !lines.isEmpty() && lineIndex >= 0 && lineIndex < lines.size()) {
                LyricLine line = lines.get(lineIndex);
                text = line.text;
                timeTag = line.timeTag;
            }
            int distance = Math.abs(offset);
            boolean current = showCurrentHighlight && distance == 0;
            float alpha = showCurrentHighlight ? alphaForDistance(distance) : 1.0f;
            items.add(new LyricLineItem(text, timeTag, distance, alpha, current));
        }
        return items;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Fades rows by their distance from the current line: 1.0 at the centre or for any
     * non-positive distance, then 0.62, then 0.38, and 0.20 from three rows out onward.
     */
    public static float alphaForDistance(int distance) {
        if (distance <= 0) {
            return 1.0f;
        }
        if (distance == 1) {
            return 0.62f;
        }
        if (distance == 2) {
            return 0.38f;
        }
        return 0.20f;
    }

    /**
     * One parsed lyric line with its normalised time tag; null text is stored as "".
     */
    public static final class LyricLine {
        public final String text;
        public final String timeTag;

        public LyricLine(String text, String timeTag) {
            this.text = text == null ? "" : text;
            this.timeTag = timeTag;
        }
    }

    /**
     * One window row; distance is how many rows it sits from the centre, and blank padding rows
     * carry "" as text and a null timeTag.
     */
    public static final class LyricLineItem {
        public final String text;
        public final String timeTag;
        public final int distance;
        public final float alpha;
        public final boolean current;

        public LyricLineItem(String text, String timeTag, int distance, float alpha, boolean current) {
            this.text = text;
            this.timeTag = timeTag;
            this.distance = distance;
            this.alpha = alpha;
            this.current = current;
        }
    }

    /**
     * Intermediate line with its time in milliseconds, used for sorting and index lookup before
     * conversion to LyricLine.
     */
    private static final class TimedLine {
        final long timeMillis;
        final String text;

        TimedLine(long timeMillis, String text) {
            this.timeMillis = timeMillis;
            this.text = text;
        }
    }
}

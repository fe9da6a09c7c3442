/*
 * Turns a reported lyrics limit string into a positive integer and answers count questions against
 * it. A count is full once it reaches the limit, and in the warning band from floor(90%) of the
 * limit up to one below it. Every check treats a non-positive limit as the default of 300, so
 * callers may pass unchecked values.
 */
package com.renbezo.customize.easysmartscreen.utils;

/**
 * 手环歌词数量上限判定（纯逻辑，不依赖框架）。
 *
 * <ul>
 *     <li>解析：去空白 → {@link Double#parseDouble} → {@link Math#floor}；
 *     解析失败 / &lt;=0 / &gt;Integer.MAX_VALUE 回落默认值 300。</li>
 *     <li>警戒线：{@code lyricsMax * 0.9} 再 floor；300 上限时警戒线=270。</li>
 *     <li>已达上限（{@code count >= max}）时禁止新增；警戒区间 {@code [floor(0.9*max), max)}。</li>
 * </ul>
 */
public final class BandLyricsLimit {

    /** 默认歌词上限：固件返回空串 / 解析失败时的兜底值 */
    public static final int DEFAULT_MAX_COUNT = 300;

    /** 警戒线倍率 */
    private static final double WARN_RATIO = 0.9d;

    private BandLyricsLimit() {
    }

    /**
     * 把固件/缓存上报的歌词上限转为正整数。
     *
     * <ul>
     *     <li>{@code null} → 300</li>
     *     <li>去两端空白后为空串 → 300</li>
     *     <li>解析失败 / &lt;=0 / &gt;Integer.MAX_VALUE → 300（防御恶意/溢出）</li>
     *     <li>其他 → {@code floor(parseDouble(value))}，小数向下取整</li>
     * </ul>
     */
    public static int normalize(String lyricsMax) {
        if (lyricsMax == null) {
            return DEFAULT_MAX_COUNT;
        }
        String trimmed = lyricsMax.trim();
        if (trimmed.isEmpty()) {
            return DEFAULT_MAX_COUNT;
        }
        try {
            double parsed = Double.parseDouble(trimmed);
            // Values above Integer.MAX_VALUE are rejected before the int cast, so the cast never
            // saturates. NaN passes both comparisons, but it floors and casts to 0 and then falls
            // back below.
            if (parsed <= 0 || parsed > Integer.MAX_VALUE) {
                return DEFAULT_MAX_COUNT;
            }
            int floored = (int) Math.floor(parsed);
            // Values between 0 and 1, such as "0.5", floor to 0 and also fall back to 300.
            return floored > 0 ? floored : DEFAULT_MAX_COUNT;
        } catch (NumberFormatException e) {
            return DEFAULT_MAX_COUNT;
        }
    }

    /**
     * 提示警戒线：{@code floor(maxCount * 0.9)}。{@code maxCount<=0} 回落默认值。
     */
    public static int warnThreshold(int maxCount) {
        int safe = maxCount > 0 ? maxCount : DEFAULT_MAX_COUNT;
        // Example: a limit of 300 gives 270, 10 gives 9, and 1 gives 0.
        return (int) Math.floor(safe * WARN_RATIO);
    }

    /**
     * 是否处于提示警戒区间 {@code [warnThreshold, maxCount)}；达满则走“已达上限”不再是警戒。
     */
    public static boolean isWarn(int count, int maxCount) {
        int safe = maxCount > 0 ? maxCount : DEFAULT_MAX_COUNT;
        int threshold = warnThreshold(safe);
        // The count > 0 check keeps an empty list out of the warning band even when the threshold
        // floors to 0, as it does for a limit of 1.
        return count > 0 && count >= threshold && count < safe;
    }

    /**
     * 是否可新增：{@code count < maxCount} 即可加；{@code count >= maxCount} 即已达上限。
     * {@code maxCount<=0} 回落默认值。
     */
    public static boolean canAdd(int count, int maxCount) {
        return !isFull(count, maxCount);
    }

    /** 是否已达上限（{@code count >= maxCount}）。{@code maxCount<=0} 回落默认值。 */
    public static boolean isFull(int count, int maxCount) {
        int safe = maxCount > 0 ? maxCount : DEFAULT_MAX_COUNT;
        return count >= safe;
    }
}

/*
 * Maps a vertical finger drag to the lyric row that sits in the center and the pixel offset
 * between rows, always measured from the row that was centered when the finger went down. isDrag
 * separates taps from drags, and hitTestLine converts a touch Y into a row index.
 */
package com.renbezo.customize.easysmartscreen.utils;

/**
 * 无缝滑轮拖拽数学（纯逻辑，不依赖 Android 框架）。
 *
 * <p><b>锁定原点</b>：按下瞬间只记 anchor；{@link #resolve} 由
 * {@code virtual = anchor - deltaY/H} 求出虚拟居中位置，钳到首/末真实行后四舍五入得到居中行，
 * 小数部分换算为连续偏移，使列表随手指连续移动。</p>
 */
public final class BandLyricsDragHelper {

    private BandLyricsDragHelper() {
    }

    /** 拖拽结算后的居中行索引 + 连续偏移量 */
    public static final class DragState {
        /** 实际居中的 lines 行索引，由锁定原点推得，贴边夹紧 */
        public final int centerIndex;
        /** 连续的行分量偏移（像素，含负） */
        public final float translationY;

        public DragState(int centerIndex, float translationY) {
            this.centerIndex = centerIndex;
            this.translationY = translationY;
        }
    }

    /**
     * 拖拽中每次手指位移回调的结算。
     * 由锁定原点 {@code anchorCenter} 推得居中行 p 与连续偏移 fy：
     * <pre>
     *   vc = clamp(0, n-1, anchorCenter - deltaY/H)
     *   p  = floor(vc + 0.5)
     *   fy = (p - vc)*H      // |fy| &lt;= H/2
     * </pre>
     *
     * @param archorCenter 按下瞬间的居中行索引（锁定原点）
     * @param lyricCount   歌词（lines）总行数
     * @param deltaY       手指累计位移
     * @param H            行高（像素）
     */
    public static DragState resolve(int archorCenter, int lyricCount,
                                    float deltaY, float H) {
        // Degenerate input (no lines, no positive H, or a negative anchor) returns the anchor
        // raised to at least 0, with no offset.
        if (lyricCount <= 0 || H <= 0 || archorCenter < 0) {
            return new DragState(Math.max(archorCenter, 0), 0f);
        }
        float maxIndex = lyricCount - 1f;
        // A positive deltaY, the finger moving down, moves toward earlier rows. Example: anchor 5,
        // H 40 and deltaY 50 give virtual 3.75, so p = floor(4.25) = 4 and fy = (4 - 3.75) * 40 =
        // 10 px.
        float virtual = archorCenter - deltaY / H;
        float vc = Math.max(0f, Math.min(maxIndex, virtual));
        int p = (int) Math.floor(vc + 0.5f);
        float fy = (p - vc) * H;
        return new DragState(p, fy);
    }

    /**
     * 区分点按 vs 拖拽：累计位移超过阈值才视为拖拽。
     */
    public static boolean isDrag(float deltaY, int touchSlop) {
        return Math.abs(deltaY) > touchSlop;
    }

    /**
     * 触点 viewY 命中的行索引。
     *
     * @param viewY     本地视图 Y 坐标
     * @param rowHeight 视觉行高
     * @param totalLines 总行数
     * @return 命中行索引，越界返回 -1
     */
    public static int hitTestLine(float viewY, float rowHeight, int totalLines) {
        if (rowHeight <= 0 || totalLines <= 0) {
            return -1;
        }
        // floor keeps a negative viewY negative so it is rejected. For example, viewY 95 with row
        // height 40 hits row 2.
        int idx = (int) Math.floor(viewY / rowHeight);
        if (idx < 0 || idx >= totalLines) {
            return -1;
        }
        return idx;
    }
}

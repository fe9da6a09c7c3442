/*
 * Tracks whether the lyrics list follows real playback, is being dragged, or is holding a browsed
 * line during a cooldown after the drag. A gesture calls onDown, then onDragStart and repeated
 * onPreview if it becomes a drag, then onGestureEnd(now). onGestureEnd starts the cooldown only if
 * a preview center was recorded. After that, onMqttUpdate and onCooldownElapsed decide whether the
 * caller may re-render at real progress, and remainingCooldownMs tells it when to reschedule its
 * timer. The four fields move together, and clearBrowsing always resets the last three at once.
 */
package com.renbezo.customize.easysmartscreen.utils;

/**
 * 歌词浏览状态机：三个状态
 * <ul>
 *     <li>跟随（FOLLOWING）：{@code dragging=false && browsing=false}</li>
 *     <li>拖拽中（DRAGGING）：{@code dragging=true}</li>
 *     <li>浏览回退中（BROWSING）：{@code browsing=true && 冷却未结束}</li>
 * </ul>
 *
 * <p>冷却判定以“拖拽结束时刻”为基准：{@code now - gestureEndAt &lt; SNAP_BACK_DELAY_MS}，
 * 冷却结束后即使没有收到新的 MQTT，也可通过 {@link #onCooldownElapsed} 回到跟随模式。</p>
 *
 * <p>UI 层只通过 {@link #onDown}/{@link #onDragStart}/{@link #onPreview}/
 * {@link #onGestureEnd}/{@link #onMqttUpdate}/{@link #onCooldownElapsed}/{@link #onUserSeek}
 * 驱动状态变更，并按返回结果重渲染。纯逻辑类，不依赖 Android 框架。</p>
 */
public final class BandLyricsBrowseState {

    /** 拖拽结束后回退到真实进度前的冷却时长，单位毫秒 */
    public static final long SNAP_BACK_DELAY_MS = 3000L;

    private boolean mDragging;
    private boolean mBrowsing;
    /** 预览居中行索引；-1 表示无预览 */
    private int mPreviewCenter = -1;
    /** 拖拽结束时刻（ms）；-1 表示未进入冷却 */
    private long mGestureEndAt = -1L;

    private BandLyricsBrowseState() {
    }

    public static BandLyricsBrowseState create() {
        return new BandLyricsBrowseState();
    }

    // ---------- 事件输入，返回居中行索引 ----------

    /** 手指按下：开始一次新手势。若仍处于浏览态，沿用已有预览居中 */
    public int onDown(int fallbackCenter) {
        mDragging = false;
        // A new touch during the cooldown keeps the browsed line as the anchor instead of jumping
        // to fallbackCenter. mDragging is reset because only onDragStart sets it, so a tap that
        // never passes the slop stays non-dragging.
        return mBrowsing && mPreviewCenter >= 0 ? mPreviewCenter : fallbackCenter;
    }

    /** 位移超过阈值，进入拖拽态 */
    public void onDragStart() {
        mDragging = true;
    }

    /** 拖拽/惯性中的预览居中行 */
    public void onPreview(int previewCenter) {
        mPreviewCenter = previewCenter;
    }

    /** 手指抬起：有预览则进入浏览冷却（以 now 为基准），否则直接回跟随 */
    public void onGestureEnd(long now) {
        mDragging = false;
        // A gesture that produced no preview, such as a plain tap, goes straight back to
        // following. The -1 end time keeps isCooling false in that case.
        mBrowsing = mPreviewCenter >= 0;
        mGestureEndAt = mBrowsing ? now : -1L;
    }

    /**
     * 收到 MQTT 进度更新。
     * @return 是否应按真实进度重渲染（false=仍在冷却期忽略）
     */
    public boolean onMqttUpdate(long now) {
        if (mDragging) {
            return false;
        }
        // Example: a gesture ended at 10000 and an update arrives at 12000, so 2000 < 3000 and the
        // update is ignored. At 13000 the difference equals 3000, so browsing is cleared and true
        // is returned.
        if (mBrowsing && isCooling(now)) {
            return false;
        }
        clearBrowsing();
        return true;
    }

    /**
     * 冷却计时到点。
     * @return 是否应按真实进度重渲染（false=用户已按住，跳过）
     */
    public boolean onCooldownElapsed(long now) {
        if (mDragging || !mBrowsing) {
            return false;
        }
        // 容忍计时回调提前触发，回调时仍在冷却期内则不回退
        if (isCooling(now)) {
            return false;
        }
        clearBrowsing();
        return true;
    }

    /** 剩余冷却毫秒（用于重排计时器）；非浏览态返回 0 */
    public long remainingCooldownMs(long now) {
        if (!mBrowsing || mGestureEndAt < 0) {
            return 0L;
        }
        // Example: a gesture ended at 10000 and now is 11200, giving 3000 - 1200 = 1800 ms. A time
        // past the window clamps to 0 instead of going negative.
        return Math.max(0L, SNAP_BACK_DELAY_MS - (now - mGestureEndAt));
    }

    /** 用户主动调整进度：立即退出浏览回到真实进度 */
    public void onUserSeek() {
        clearBrowsing();
    }

    private boolean isCooling(long now) {
        return mGestureEndAt >= 0 && (now - mGestureEndAt) < SNAP_BACK_DELAY_MS;
    }

    private void clearBrowsing() {
        mBrowsing = false;
        mPreviewCenter = -1;
        mGestureEndAt = -1;
    }

    // ---------- 查询 ----------
    public boolean isDragging() {
        return mDragging;
    }

    public boolean isBrowsing() {
        return mBrowsing;
    }

    public int getPreviewCenter() {
        return mPreviewCenter;
    }
}

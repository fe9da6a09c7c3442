/*
 * Shows a lyrics panel of 11 single-line rows centred on the current line, plus title, artist,
 * play state, step buttons, playback rate and a switchable background. Data comes from the host at
 * startup or through submit(), and render() redraws everything from the latest result. Vertical
 * drags on the rows start a browse mode. Move events only store the newest offset, and one frame
 * runnable turns it into a preview window and a container scroll. When the gesture ends, a
 * snap-back timer gated by BandLyricsBrowseState redraws the real current line, and taps on rows
 * or buttons are forwarded to the Host.
 */
package com.renbezo.customize.easysmartscreen.activity.band;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentBandLyricsBinding;
import com.renbezo.customize.easysmartscreen.dialog.PlaybackRateDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.BandLyricsBrowseState;
import com.renbezo.customize.easysmartscreen.utils.BandLyricsDragHelper;
import com.renbezo.customize.easysmartscreen.utils.BandLyricsParseResult;
import com.renbezo.customize.easysmartscreen.utils.BandLyricsParser;
import com.renbezo.customize.easysmartscreen.utils.HapticHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 手环歌词展开层：负责歌词显示、字号/背景切换与播放控制分发；
 * 拖动浏览的状态委托给 {@link BandLyricsBrowseState}。
 */
public class BandLyricsFragment extends AppBaseBindingFragment<FragmentBandLyricsBinding>
        implements PlaybackRateDialogFragment.OnRateConfirmListener {

    /** 5 档字号，基准为 {@code @dimen/public_big_default_text_size}。 */
    private static final int TEXT_SIZE_LEVEL_COUNT = 5;
    /**
     * Levels run from 1 to 5. The default level 3 adds no offset to the base dimen in
     * resolveLineTextSizePx.
     */
    private static final int TEXT_SIZE_DEFAULT_LEVEL = 3;
    /**
     * Each level away from 3 changes both row sizes by 2dp, so level 1 is base minus 4dp and level
     * 5 is base plus 4dp.
     */
    private static final float TEXT_SIZE_STEP_DP = 2f;

    /** 「上一句/下一句」边界态淡化透明度（可操作态为 1）。 */
    private static final float STEP_BUTTON_DISABLED_ALPHA = 0.4f;

    /**
     * Set in onAttach only when the attaching context implements it. Every call site checks for
     * null, so without a host all taps and updates that need one do nothing.
     */
    public interface Host {
        /** {@code "forward" | "backward" | "play/pause"}。 */
        void onLyricsControl(String operationCode);

        /** 折叠展开层。 */
        void onLyricsCollapse();

        /** 点击某行，传入歌词 id 与该行时间标签。 */
        void onLyricsLineClick(String userLyricsId, String time);

        /** 倍率弹窗确认。 */
        void onPlaybackRateConfirmed(String rate);

        /** 宿主提供解析结果（用于 {@link #initData()}）。 */
        BandLyricsParseResult provideLyricsData();
    }

    /**
     * Filled once in initView with exactly 11 rows, top to bottom. Index 5 is the middle row, used
     * for the no-lyrics placeholder.
     */
    private final List<TextView> mLyricLineViews = new ArrayList<>();
    private Host mHost;
    private BandLyricsParseResult mLyricsData;
    private boolean mBlackBackground;
    private int mTextSizeLevel = TEXT_SIZE_DEFAULT_LEVEL;

    /**
     * Decides whether a drag may begin, which anchor it starts from, and whether MQTT updates and
     * the cooldown may pull the view back to the current line.
     */
    private final BandLyricsBrowseState mBrowseState = BandLyricsBrowseState.create();

    /* ---- 拖动浏览：手势计算委托 BandLyricsDragHelper，此处负责重绘与回弹定时 ---- */
    private float mDragStartY;
    /**
     * Index returned by onDown for the line under the finger's baseline. A negative value makes
     * canDragBrowse refuse the drag.
     */
    private int mDragAnchorIndex;
    /**
     * Row height measured at ACTION_DOWN. Tap hit-testing and drag resolution both use it, so the
     * two stay consistent within one gesture.
     */
    private float mDragRowHeightPx;
    private int mDragTotalLines;
    private int mTouchSlop;
    /**
     * -1 means nothing previewed yet, so the first resolved centre always differs and the preview
     * window is built.
     */
    private int mRenderedCenter = -1;
    /**
     * True while a frame runnable is posted, so a burst of move events queues at most one redraw.
     */
    private boolean mFrameScheduled;
    /**
     * Cleared by render(), so preview styling is applied again once per drag after any full
     * redraw.
     */
    private boolean mPreviewStyleApplied;
    private List<BandLyricsParser.LyricLine> mDragAllLines;

    /** 主线程逐 vsync 节流（只保留最新 dy）。 */
    private float mPendingOffsetPx;
    /**
     * Runs once per animation frame with the newest offset. The flag is cleared first so the next
     * move can post again. The preview is skipped if the view is gone or the drag already ended.
     */
    private final Runnable mDragFrameRunnable = new Runnable() {
        @Override
        public void run() {
            mFrameScheduled = false;
            if (mR == null || !mBrowseState.isDragging()) {
                return;
            }
            applyDragPreview(mPendingOffsetPx);
        }
    };

    /** 回弹定时：冷却结束后若 onCooldownElapsed 为真则 snapBackToCurrent。 */
    private final Runnable mSnapBackRunnable = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Asks the browse state how much cooldown is left at this moment. The fixed 3000ms
            // post may fire before a cooldown that was extended in the meantime has run out.
            long wait = mBrowseState.remainingCooldownMs(now);
            if (wait > 0) {
                // 冷却未满：延后重检。
                if (mHandler != null) {
                    // Re-posts itself for exactly the remaining time instead of snapping back
                    // early.
                    mHandler.postDelayed(this, wait);
                }
                return;
            }
            // Even after the cooldown, the browse state can still refuse the snap-back, for
            // example when another gesture has begun.
            if (mBrowseState.onCooldownElapsed(now)) {
                snapBackToCurrent();
            }
        }
    };

    @Override
    protected FragmentBandLyricsBinding getViewBinding() {
        return FragmentBandLyricsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Host) {
            mHost = (Host) context;
        }
    }

    @Override
    protected void initView(View view) {
        // 歌词区动态构建 11 行（中间 = 当前句）。
        final int lineCount = BandLyricsParser.WINDOW_SIZE;
        // Each row has height 0 and weight 1, so the container splits its height into 11 equal
        // rows. This matches the height / 11 row height used in touch handling.
        for (int i = 0; i < lineCount; i++) {
            TextView line = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            line.setLayoutParams(params);
            line.setGravity(Gravity.CENTER);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setTextColor(ContextCompat.getColor(mContext, R.color.public_white));
            line.setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveLineTextSizePx(false));
            // 不使用离屏图层。
            line.setLayerType(View.LAYER_TYPE_NONE, null);
            mR.llBandLyricsLines.addView(line);
            mLyricLineViews.add(line);
        }
        // Minimum movement in px before a move counts as a drag rather than a tap.
        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        applyBackground();
        // With null data both step buttons start faded and disabled until a real result is
        // rendered.
        applyStepButtonsState(null);
    }

    @Override
    protected void initData() {
        // submit() may have stored data before the view existed. The host is only asked when
        // nothing has arrived yet.
        if (mLyricsData == null && mHost != null) {
            mLyricsData = mHost.provideLyricsData();
        }
        render(mLyricsData);
    }

    @Override
    protected void initListener() {
        mR.ivBandLyricsCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HapticHelper.performHaptic(view);
                if (mHost != null) {
                    mHost.onLyricsCollapse();
                }
            }
        });
        mR.tvBandLyricsPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HapticHelper.performHaptic(view);
                dispatchControl("backward");
            }
        });
        mR.ivBandLyricsPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HapticHelper.performHaptic(view);
                dispatchControl("play/pause");
            }
        });
        mR.tvBandLyricsNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HapticHelper.performHaptic(view);
                dispatchControl("forward");
            }
        });
        mR.ivBandLyricsSzie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HapticHelper.performHaptic(view);
                // Cycles 1→2→3→4→5→1. For example, level 5 becomes (5 % 5) + 1 = 1 and level 3
                // becomes 4.
                mTextSizeLevel = (mTextSizeLevel % TEXT_SIZE_LEVEL_COUNT) + 1;
                // Re-applies sizes to the rows already on screen, using the same window list, so
                // the text stays the same.
                renderWindowLines(mDisplayedWindowLines);
            }
        });
        mR.ivBandLyricsBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HapticHelper.performHaptic(view);
                mBlackBackground = !mBlackBackground;
                applyBackground();
            }
        });
        mR.tvPlayRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HapticHelper.performHaptic(view);
                // The dialog opens only when a rate is known. The confirmed value comes back
                // through onConfirm.
                if (mLyricsData != null && !TextUtils.isEmpty(mLyricsData.playbackRate)) {
                    PlaybackRateDialogFragment.newInstance(mLyricsData.playbackRate)
                            .show(getChildFragmentManager(), "PlaybackRateDialogFragment");
                }
            }
        });
        mR.llBandLyricsLines.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return handleLyricsTouch(view, event);
            }
        });
    }

    /**
     * 歌词区触摸：拖动浏览 / 点击行跳转。
     */
    private boolean handleLyricsTouch(View v, MotionEvent event) {
        // Every branch returns true, so the container consumes the whole gesture and the later
        // MOVE and UP events reach this handler.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // 容器可能残留 scrollTo（上轮拖动未归零），新手势从零基线起算，避免抖动。
                v.scrollTo(0, 0);
                // Drops a frame still pending from the previous gesture so a stale offset cannot
                // be drawn after the new baseline.
                v.removeCallbacks(mDragFrameRunnable);
                mFrameScheduled = false;
                mPendingOffsetPx = 0f;
                mDragStartY = event.getY();
                mRenderedCenter = -1;
                // Anchors the drag on the current line index, or -1 when there is no data, which
                // later blocks dragging.
                mDragAnchorIndex = mBrowseState.onDown(mLyricsData != null ? mLyricsData.currentIndex : -1);
                // The line list and its size are captured here, so a submit() during the drag does
                // not change what is being browsed.
                mDragAllLines = mLyricsData == null ? null : mLyricsData.allLines;
                mDragTotalLines = mDragAllLines == null ? 0 : mDragAllLines.size();
                // For example, a 660px tall container gives 60px rows.
                mDragRowHeightPx = v.getHeight() / 11f;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - mDragStartY;
                if (!mBrowseState.isDragging()) {
                    // Below the touch slop, or when browsing is not possible, the gesture stays a
                    // potential tap, and ACTION_UP then hit-tests a row.
                    if (!BandLyricsDragHelper.isDrag(dy, mTouchSlop) || !canDragBrowse()) {
                        return true;
                    }
                    mBrowseState.onDragStart();
                    if (!mPreviewStyleApplied) {
                        applyPreviewStyle();
                        mPreviewStyleApplied = true;
                    }
                }
                // 只记录最新偏移，按帧刷新。
                mPendingOffsetPx = dy;
                // Coalesces moves: later events only overwrite mPendingOffsetPx until the posted
                // frame runs.
                if (!mFrameScheduled) {
                    mFrameScheduled = true;
                    v.postOnAnimation(mDragFrameRunnable);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (mBrowseState.isDragging()) {
                    finishDragBrowse();
                } else {
                    // 未进入拖动视为点击：按 Down 时记录的行高命中行。
                    int line = BandLyricsDragHelper.hitTestLine(event.getY(), mDragRowHeightPx, BandLyricsParser.WINDOW_SIZE);
                    boolean sent = false;
                    // A negative hit-test result means no row was hit, so no haptic feedback and
                    // no click are sent.
                    if (line >= 0) {
                        HapticHelper.performHaptic(v);
                        sent = dispatchLineClick(line);
                    }
                    // Only a click that reached the host counts as a seek. It resets the browse
                    // state and drops any pending snap-back.
                    if (sent) {
                        mBrowseState.onUserSeek();
                        cancelSnapBack();
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled drag ends like a lift, with zero scroll and a scheduled snap-back. A
                // cancelled tap sends nothing.
                if (mBrowseState.isDragging()) {
                    finishDragBrowse();
                }
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Requires real lyrics, the line list captured at down, a valid anchor and a measured row
     * height. If any one fails, moves stay tap candidates.
     */
    private boolean canDragBrowse() {
        return mLyricsData != null && mLyricsData.hasLyrics
                && mDragAllLines != null && mDragTotalLines > 0
                && mDragAnchorIndex >= 0 && mDragRowHeightPx > 0;
    }

    /**
     * 由 dy 解算预览居中行与偏移；居中行变化时才用 {@code allLines} 重算 11 行文本，再把容器滚到该偏移。
     */
    private void applyDragPreview(float pendingDy) {
        // Converts the raw finger offset into the line to centre and a leftover pixel offset,
        // relative to the anchor and clamped by the total line count.
        BandLyricsDragHelper.DragState state = BandLyricsDragHelper.resolve(
                mDragAnchorIndex, mDragTotalLines, pendingDy, mDragRowHeightPx);

        // 预览样式只套用一次，之后拖动只换文本。
        if (!mPreviewStyleApplied) {
            applyPreviewStyle();
            mPreviewStyleApplied = true;
        }
        // 居中行变化时才重算窗口文本。
        if (state.centerIndex != mRenderedCenter) {
            // Text is rebuilt only when the centre line changes. Between changes only the scroll
            // offset moves, which keeps each frame cheap.
            mRenderedCenter = state.centerIndex;
            // 通知浏览状态当前预览行。
            mBrowseState.onPreview(state.centerIndex);
            // The window is rebuilt from the full line list around the previewed centre, so any
            // lyric can be reached, not just the 11 shown at down.
            renderWindowTextsOnly(BandLyricsParser.buildWindow(mDragAllLines, state.centerIndex, false));
        }

        // 按解算出的偏移滚动容器。
        mR.llBandLyricsLines.scrollTo(0, Math.round(-state.translationY));
    }

    /** 进入拖动浏览：所有行统一为常规字号、不透明、常规字体。 */
    private void applyPreviewStyle() {
        // Uses the normal size for every row so the highlighted row does not keep a larger size
        // while other lines pass through the centre.
        float lineSize = resolveLineTextSizePx(false);
        android.graphics.Typeface regular = android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL);
        for (TextView line : mLyricLineViews) {
            line.setAlpha(1f);
            line.setTextSize(TypedValue.COMPLEX_UNIT_PX, lineSize);
            line.setTypeface(regular);
        }
    }

    /** 只换文本：字号样式已在 {@link #applyPreviewStyle()} 一次性定好。 */
    private void renderWindowTextsOnly(List<BandLyricsParser.LyricLineItem> lines) {
        // Stored so that a tap after the drag hit-tests the previewed lines and not the window
        // that was shown before.
        mDisplayedWindowLines = lines;
        for (int i = 0; i < mLyricLineViews.size(); i++) {
            // Rows beyond the list length are blanked, which covers windows shorter than 11
            // entries near the start or end.
            BandLyricsParser.LyricLineItem line = lines == null || i >= lines.size() ? null : lines.get(i);
            mLyricLineViews.get(i).setText(line == null ? "" : line.text);
        }
    }

    /** 手指抬起/取消：结束手势、滚动归零并重新安排回弹。 */
    private void finishDragBrowse() {
        // The lift time starts the cooldown that mSnapBackRunnable checks.
        mBrowseState.onGestureEnd(SystemClock.uptimeMillis());
        mR.llBandLyricsLines.removeCallbacks(mDragFrameRunnable);
        mFrameScheduled = false;
        // The preview text stays in place and only the offset returns to zero, so the rows snap
        // into their slots.
        mR.llBandLyricsLines.scrollTo(0, 0);
        scheduleSnapBack();
    }

    /**
     * Does nothing without a handler, so the view then stays on the previewed lines until a
     * submit() or tap redraws it.
     */
    private void scheduleSnapBack() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mSnapBackRunnable);
        // Removing first keeps a single pending snap-back, restarting the 3000ms wait after each
        // drag.
        mHandler.postDelayed(mSnapBackRunnable, BandLyricsBrowseState.SNAP_BACK_DELAY_MS);
    }

    private void cancelSnapBack() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mSnapBackRunnable);
        }
    }

    /** 回到真实当前句：整块重渲 + 归零，列表回正。 */
    private void snapBackToCurrent() {
        // Clears pending timers and frames before redrawing so none can overwrite the restored
        // view.
        cancelSnapBack();
        if (mR != null) {
            mR.llBandLyricsLines.removeCallbacks(mDragFrameRunnable);
            mR.llBandLyricsLines.scrollTo(0, 0);
        }
        mFrameScheduled = false;
        // Forces the next drag to rebuild its preview text even if it resolves to the same centre
        // index as before.
        mRenderedCenter = -1;
        // 用最新数据整块重渲，样式经 renderWindowLines 恢复。
        render(mLyricsData);
    }

    @Override
    public void onConfirm(String rate) {
        if (mHost != null) {
            mHost.onPlaybackRateConfirmed(rate);
        }
    }

    /**
     * The codes "forward", "backward" and "play/pause" are passed through as they are.
     */
    private void dispatchControl(String operationCode) {
        if (mHost != null) {
            mHost.onLyricsControl(operationCode);
        }
    }

    /** 点击歌词行；该行有时间标签与文本时分发给宿主并返回 true。 */
    private boolean dispatchLineClick(int lineIndex) {
        // Index checks use the window on screen, which may be a drag preview rather than the
        // parsed window.
        if (mHost == null || mLyricsData == null || mDisplayedWindowLines == null
                || lineIndex < 0 || lineIndex >= mDisplayedWindowLines.size()) {
            return false;
        }
        BandLyricsParser.LyricLineItem line = mDisplayedWindowLines.get(lineIndex);
        if (line == null || TextUtils.isEmpty(line.timeTag) || TextUtils.isEmpty(line.text)) {
            return false;
        }
        // Sends the lyrics id of the current data and the time tag of the tapped row.
        mHost.onLyricsLineClick(mLyricsData.currentUserLyricsId, line.timeTag);
        return true;
    }

    /** 外部刷新数据（MQTT push）。浏览状态允许时回到当前句整块重渲。 */
    public void submit(BandLyricsParseResult result) {
        // Stored before the browse check, so a later snap-back renders this newest result even if
        // it is not shown now.
        mLyricsData = result;
        if (!mBrowseState.onMqttUpdate(SystemClock.uptimeMillis())) {
            // 用户仍在浏览：只更新 mLyricsData（已在上面），不动页面。
            return;
        }
        snapBackToCurrent();
    }

    /**
     * Does nothing before the view and rows exist. initData renders again once they do.
     */
    private void render(BandLyricsParseResult data) {
        if (mR == null || mLyricLineViews.isEmpty() || data == null) {
            return;
        }
        // 重置预览样式标记，下次拖动重新套用。
        mPreviewStyleApplied = false;
        // Any full redraw also ends preview styling for the next drag.
        mR.tvBandLyricsTitle.setText(data.title);
        mR.tvBandLyricsArtist.setText(data.artist);

        // 歌词区 11 行。
        renderWindowLines(data.windowLines);

        // 无歌词：中间行显示占位。
        if (!data.hasLyrics && mLyricLineViews.size() > 5) {
            // The placeholder is placed after the window render so it replaces whatever text row 5
            // received.
            mLyricLineViews.get(5).setText("—");
        }

        // 播放/暂停图标。
        mR.ivBandLyricsPlay.setImageResource(data.playing
                ? R.drawable.band_lyrics_pause
                : R.drawable.band_lyrics_play);

        // 上一句/下一句边界态：无可走方向时淡化禁用。
        applyStepButtonsState(data);

        // 播放倍率：非空才显示。
        boolean hasRate = !TextUtils.isEmpty(data.playbackRate);
        // Hidden and not clickable together, so the rate dialog cannot be opened without a rate.
        mR.tvPlayRate.setVisibility(hasRate ? View.VISIBLE : View.GONE);
        mR.tvPlayRate.setClickable(hasRate);
        if (hasRate) {
            mR.tvPlayRate.setText(data.playbackRate);
        }
    }

    /**
     * The list last drawn into the rows, whether from a full render or a drag preview. It is used
     * for tap hit-testing and font size changes.
     */
    private List<BandLyricsParser.LyricLineItem> mDisplayedWindowLines;

    private void renderWindowLines(List<BandLyricsParser.LyricLineItem> lines) {
        // A null argument falls back to the data's own window, for example when font size changes
        // before any window has been drawn.
        if (lines == null && mLyricsData != null) {
            lines = mLyricsData.windowLines;
        }
        mDisplayedWindowLines = lines;
        // 当前行使用大号加粗字体，其余行常规；透明度由 item.alpha 给出。
        float normalSize = resolveLineTextSizePx(false);
        float currentSize = resolveLineTextSizePx(true);
        // An empty entry clears only the text. Alpha, size and typeface stay as they were before.
        for (int i = 0; i < mLyricLineViews.size(); i++) {
            TextView line = mLyricLineViews.get(i);
            BandLyricsParser.LyricLineItem item = lines == null || i >= lines.size() ? null : lines.get(i);
            if (item == null) {
                line.setText("");
                continue;
            }
            line.setText(item.text);
            line.setAlpha(item.alpha);
            // Only the entry flagged current gets the larger size and bold type, so the highlight
            // follows the data and not row 5.
            float textSize = item.current ? currentSize : normalSize;
            line.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            line.setTypeface(item.current
                    ? android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD)
                    : android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
        }
    }

    /** 刷新「上一句/下一句」可点/置灰视觉。 */
    private void applyStepButtonsState(BandLyricsParseResult data) {
        // Called from initView before data exists, and on every render.
        if (mR == null) {
            return;
        }
        applyStepButton(mR.tvBandLyricsPrevious, data != null && data.canGoPrevious());
        applyStepButton(mR.tvBandLyricsNext, data != null && data.canGoNext());
    }

    /**
     * Disabled buttons fade to 0.4 alpha and stop taking clicks.
     */
    private void applyStepButton(android.widget.TextView view, boolean enabled) {
        view.setEnabled(enabled);
        view.setClickable(enabled);
        view.setAlpha(enabled ? 1f : STEP_BUTTON_DISABLED_ALPHA);
    }

    /** 高亮行 / 非高亮行字号：基准 dimen + 级数 × 步长，下限 8dp。 */
    private float resolveLineTextSizePx(boolean big) {
        // big：高亮行档；normal：上下文档，档内再随级数 × 步长。
        int baseDimenRes = big ? R.dimen.public_big_default_text_size_24 : R.dimen.public_big_default_text_size;
        // The highlighted and normal rows use different base dimens but the same level offset.
        float basePx = getResources().getDimension(baseDimenRes);
        float stepPx = dpToPx(TEXT_SIZE_STEP_DP);
        // For example, at level 1 the offset is (1 - 3) × 2dp = -4dp.
        float resolved = basePx + (mTextSizeLevel - TEXT_SIZE_DEFAULT_LEVEL) * stepPx;
        // Clamps the size so a small base dimen at level 1 cannot go below 8dp.
        return Math.max(resolved, dpToPx(8f));
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Toggled by the background button. The flag is not reset by render(), so the choice survives
     * data updates.
     */
    private void applyBackground() {
        if (mR == null) {
            return;
        }
        mR.clBandLyricsRoot.setBackgroundResource(mBlackBackground
                ? R.drawable.bg_band_lyrics_black
                : R.drawable.bg_band_lyrics_gradient);
    }

    /**
     * The fragment uses the handler only for posting runnables, so it has no messages to handle.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}

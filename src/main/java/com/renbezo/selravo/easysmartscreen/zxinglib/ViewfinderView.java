/*
 * Draws the scan overlay from the view's own size. onSizeChanged computes a centred square frame
 * and puts the laser at its top. onDraw then paints the dimmed surround, the outline, the eight
 * corner bars and the laser, moves the laser on and schedules the next frame. mFrame and mLaserTop
 * are the state the two methods share, and onDraw paints nothing until a size change has set the
 * frame.
 */
package com.renbezo.selravo.easysmartscreen.zxinglib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay above the camera preview: a square scan frame in the middle with the rest dimmed,
 * corner marks and a laser line moving down the frame.
 */
public class ViewfinderView extends View {

    /**
     * Milliseconds between laser frames, so at most 50 redraws a second.
     */
    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.WHITE;
    private static final int CORNER_COLOR = 0xFF1FB3E2;

    /**
     * One paint serves every part of the overlay; each section of onDraw sets style and colour
     * before drawing, so those setters must stay ahead of their draw calls.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    /**
     * Pixels per dp, used to scale the outline, corner bars and laser step so they keep their size
     * on any screen density.
     */
    private final float mDensity;
    /**
     * Y of the laser's top edge, stepped down through mFrame on each draw.
     */
    private int mLaserTop;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is 62.5% of the shorter dimension: a 1080x1920 view gives size 675, left 202,
        // top 622 and the frame (202,622)-(877,1297).
        int size = (int) (Math.min(w, h) * 0.625f);
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        mFrame.set(left, top, left + size, top + size);
        // Restarting at the top keeps the laser inside a frame that has just shrunk or moved.
        mLaserTop = mFrame.top;
    }

    /**
     * The scan frame, centred in this view; empty until the view is laid out.
     */
    public Rect getFrameRect() {
        // The field itself is returned, so changes made by a caller also move the drawn frame.
        return mFrame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first onSizeChanged the frame is all zeros and so empty.
        if (mFrame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        // Above, left, right and below strips; the side strips span only the frame's height, so no
        // area is dimmed twice and the frame stays clear.
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(FRAME_COLOR);
        canvas.drawRect(mFrame, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(CORNER_COLOR);
        int thick = (int) (4 * mDensity);
        int len = (int) (16 * mDensity);
        Rect f = mFrame;
        // Each corner is one horizontal and one vertical bar, 16dp long and 4dp thick, flush with
        // the frame's outer edges.
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, mPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, mPaint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, mPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, mPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, mPaint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, mPaint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, mPaint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, mPaint);

        int laser = (int) (2 * mDensity);
        // Inset by the corner thickness so the laser runs between the corner bars.
        canvas.drawRect(f.left + thick, mLaserTop, f.right - thick, mLaserTop + laser, mPaint);
        // At density 3 the laser is 6px and steps 9px, so a 675px frame wraps after 75 steps,
        // about 1.5 s at the 20 ms delay.
        mLaserTop += (int) (3 * mDensity);
        if (mLaserTop + laser >= f.bottom) {
            mLaserTop = f.top;
        }
        // Only the frame area is invalidated, so the dimmed surround is not repainted for the
        // animation.
        postInvalidateDelayed(ANIMATION_DELAY, f.left, f.top, f.right, f.bottom);
    }
}

/*
 * Draws a small centre dot with rings that grow and fade around it, used as a scanning animation.
 * startPlay posts a runnable that adds a Circle about every mSpeed ms. Each draw sizes and fades
 * every ring by its age, removes rings older than mDuration, and schedules another draw 10 ms
 * later while any ring remains. stopPlay ends the runnable loop and clears the rings.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaterBgView extends View {
    private float cx, cy;
    private Paint paint;
    private int color;
    /**
     * Rings start at this radius in pixels and grow to mMaxRadius over mDuration ms.
     */
    private float mInitialRadius = 100;
    private float mMaxRadius;
    private float mMaxRadiusRate = 1.0f;
    private Paint.Style mStyle = Paint.Style.FILL;
    private long mDuration = 3000;
    private boolean mIsRunning = false;
    private int mSpeed = 500;
    private List<Circle> mCircleList = new ArrayList<>();
    private Interpolator mInterpolator = new LinearInterpolator();
    private long mLastCreateTime = 0;

    public WaterBgView(Context context) {
        this(context, null);
    }

    public WaterBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterBgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // setStyle and setColor only store values; the paint receives them in startPlay.
        setStyle(Paint.Style.STROKE);
        setColor(Color.rgb(100, 170, 248));
    }

    public void setStyle(Paint.Style style) {
        mStyle = style;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        int measuredHeight = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 300 x 600 view gives 300 * 1.0 / 1.5 = 200, so rings grow from 100 to 200. A
        // view narrower than 150 gives a max below 100, and the rings then shrink.
        mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 1.5f;
        cx = getWidth() >> 1;
        cy = getHeight() >> 1;
    }

    private void drawCir(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The dot is drawn on every frame, even after stopPlay; until startPlay has set a colour
        // it uses the Paint's default colour.
        canvas.drawCircle(cx, cy, 7.5f, paint);
        // Rings are always stroked here, whatever style startPlay applied.
        paint.setStyle(Paint.Style.STROKE);
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {

            Circle circle = iterator.next();
            long c = System.currentTimeMillis() - circle.mCreateTime;
            if (c < mDuration) {
                paint.setAlpha(circle.getAlpha());
                canvas.drawCircle(cx, cy, circle.getCurrentRadius(), paint);
            } else {
                iterator.remove();
            }
        }
        // Redrawing continues only while rings exist; once the list empties, the loop stops until
        // createCir invalidates again.
        if (mCircleList.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCir(canvas);
    }

    public void startPlay(int speed) {
        mSpeed = speed;
        mIsRunning = true;
        paint.setStyle(mStyle);
        paint.setColor(color);
        // The first ring appears after 100 ms; later rings follow the runnable's mSpeed interval.
        postDelayed(mCreateCircle, 100);
    }


    public void stopPlay() {
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
        mCircleList.clear();
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
    }

    private Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            // Clearing mIsRunning in stopPlay ends the loop even if a post slipped past
            // removeCallbacks.
            if (mIsRunning) {
                createCir();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    private void createCir() {
        long c = System.currentTimeMillis();
        long d = c - mLastCreateTime;
        // Skips creation if the previous ring is younger than mSpeed, which keeps rings spaced
        // even when the runnable runs more often.
        if (d < mSpeed) {
            return;
        }
        Circle mCircle = new Circle();
        mCircleList.add(mCircle);
        invalidate();
        mLastCreateTime = c;
    }

    private class Circle {

        private long mCreateTime = System.currentTimeMillis();

        private int getAlpha() {
            // Example with the defaults: 1500 ms into a 3000 ms life, percent is 0.5, giving alpha
            // 127 and radius 100 + 0.5 * (max - 100).
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            return (int) (255 * (1 - mInterpolator.getInterpolation(percent)));
        }

        private float getCurrentRadius() {
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }

    }
}

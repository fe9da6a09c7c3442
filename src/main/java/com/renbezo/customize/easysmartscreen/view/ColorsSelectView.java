/*
 * Draws a grid of color swatches, either rounded rectangles or circles, and lets the user pick one
 * by tapping it. setColorValueList copies the colors and sets the view's height from the number of
 * rows, and onSizeChanged derives the swatch size from the width. initValue turns each color into
 * a ValueBean cell holding its bounds, and that one list is read by onDraw for painting and by
 * onTouchEvent for hit testing. The selection is kept both as an index and as a bean, and each tap
 * reports the cell index, the new color and the previous color to the listener.
 */
package com.renbezo.customize.easysmartscreen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ColorsSelectView extends View {

    public static final int SHAPE_TYPE_RECTANGLE = 0;
    public static final int SHAPE_TYPE_ROUND = 1;

    private Context mContext;
    private Paint mPaint;

    private List<Integer> mColorValueList;

    private List<ValueBean> mList;

    /**
     * Height of one row in dp; setColorValueList multiplies it by the row count to size the view.
     */
    private int mRowWidth = 60;
    private int mWeight;
    /**
     * Swatches per row; every layout step divides by it or takes the remainder by it, so it must
     * stay above zero.
     */
    private int mRowSize = 5;
    /**
     * Width of the selection ring, also used as the corner radius and as the inset that keeps
     * strokes on the first row and column inside the view.
     */
    private int mSelectedLineSize = 5;
    private int mSelectedColorLine;

    /**
     * value is w/h
     */
    private int mColorValueViewSize = 0;
    /**
     * Space between neighboring swatches; initRect resets it to the swatch size whenever the view
     * is resized.
     */
    private int mColorValueViewGap = 0;

    private int mColorLine = 0;
    private int mColorShape = 0;

    private OnColorClickListener mOnColorClickListener;
    /**
     * Position in mColorValueList to highlight; initValue resolves it to mSelectValue each time
     * the cells are rebuilt.
     */
    private int mSelectValueIndex = 0;
    private ValueBean mSelectValue = null;


    public ColorsSelectView(Context context) {
        this(context, null);
    }

    public ColorsSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorsSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mSelectedColorLine = 0;
        mColorLine = Color.parseColor("#DCDCDC");

        // Starts empty so initValue can run before any colors are given, building no cells.
        mColorValueList = new ArrayList<>();
    }

    /**
     * Twelve sample colors with repeats; at five per row they fill three rows, the last holding
     * two.
     */
    private void initDemo() {
        List<Integer> list = new ArrayList<>();
        list.add(Color.BLUE);
        list.add(Color.BLUE);
        list.add(Color.BLUE);
        list.add(Color.RED);
        list.add(Color.GRAY);
        list.add(Color.GRAY);
        list.add(Color.GRAY);
        list.add(Color.GRAY);
        list.add(Color.RED);
        list.add(Color.RED);
        list.add(Color.GRAY);
        list.add(Color.GRAY);
        setColorValueList(list);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        initRect(w, h);
    }

    /**
     * Width is zero before the first layout, when no swatch size can be derived.
     */
    private void initRect(int w, int h) {
        if (w == 0) {
            return;
        }
        mWeight = w;
        // A size set through setColorValueViewSize, or derived by an earlier call, is kept; only
        // zero splits the width into mRowSize swatches and mRowSize - 1 equal gaps, e.g. 900 px at
        // 5 per row gives 900 / 9 = 100 px swatches and 100 px gaps.
        if (mColorValueViewSize == 0) {
            mColorValueViewSize = mWeight / (mRowSize * 2 - 1);
        }
        mColorValueViewGap = mColorValueViewSize;

        initValue();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ValueBean bean : mList) {
            int color = bean.color;
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
            float left = bean.left;
            // Cells are shifted down by the ring width, and a cell at x 0 is moved right by it,
            // because a stroke is centered on the shape's edge and would otherwise be partly
            // clipped at the view's top and left.
            float top = bean.top + mSelectedLineSize;
            float right = bean.right;
            float bottom = bean.bottom;
            int valueSize = bean.valueSize;
            if (left == 0) {
                left = mSelectedLineSize;
            }
            // Each cell is drawn in up to three passes with the one shared Paint: the fill, then
            // an outline (2 px in mColorLine, or for the selected cell a white line two pixels
            // wider than the ring), then for the selected cell the ring in mSelectedColorLine over
            // the white, leaving 1 px of white on each side of it.
            if (this.mColorShape == SHAPE_TYPE_RECTANGLE) {
                int lineWidth = 0;
                canvas.drawRoundRect(left, top, right, bottom, mSelectedLineSize, mSelectedLineSize, mPaint);

                if (mSelectValue == bean) {
                    lineWidth = mSelectedLineSize + 2;
                    mPaint.setColor(Color.WHITE);
                } else {
                    lineWidth = 2;
                    mPaint.setColor(mColorLine);
                }
                mPaint.setStrokeWidth(lineWidth);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(left, top, right, bottom, lineWidth, lineWidth, mPaint);

                if (mSelectValue == bean) {
                    mPaint.setStrokeWidth(mSelectedLineSize);
                    mPaint.setColor(mSelectedColorLine);
                    mPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawRoundRect(left, top, right, bottom, mSelectedLineSize, mSelectedLineSize, mPaint);
                }
            } else {
                float cx = left + valueSize / 2f;
                float cy = top + valueSize / 2f;
                // Integer halving, so an odd size such as 101 gives radius 50 while the center
                // sits at 50.5.
                float radius = valueSize >> 1;
                canvas.drawCircle(cx, cy, radius, mPaint);

                int lineWidth = 0;
                if (mSelectValue == bean) {
                    lineWidth = mSelectedLineSize + 2;
                    mPaint.setColor(Color.WHITE);
                } else {
                    lineWidth = 2;
                    mPaint.setColor(mColorLine);
                }
                mPaint.setStrokeWidth(lineWidth);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, radius, mPaint);

                if (mSelectValue == bean) {
                    mPaint.setStrokeWidth(mSelectedLineSize);
                    mPaint.setColor(mSelectedColorLine);
                    mPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(cx, cy, radius, mPaint);
                }
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every other action, ACTION_DOWN included, keeps the gesture coming to
        // this view so that ACTION_UP arrives; only the release selects.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                ValueBean selectValue = getSelectValue(event.getX(), event.getY());
                if (selectValue == null) {
                    // A release in a gap or outside all cells is not consumed and changes nothing.
                    return false;
                }
                // Reported as the old color when nothing was selected before; tapping the selected
                // cell again still notifies, with equal old and new colors.
                int oldColor = 0;
                if (mSelectValue != null) {
                    oldColor = mSelectValue.color;
                }
                mSelectValue = selectValue;
                if (mOnColorClickListener != null) {
                    mOnColorClickListener.onColorClick(mSelectValue.index, mSelectValue.color, oldColor);
                }
                invalidate();
                break;
        }
        return true;
    }

    public void setColorValueList(List<Integer> list, int valueSelect) {
        // Picks the first matching color, so with duplicates such as three leading blues the index
        // is 0; with no match the previous index stays.
        for (int i = 0; i < list.size(); i++) {
            int value = list.get(i);
            if (value == valueSelect) {
                mSelectValueIndex = i;
                break;
            }
        }
        setColorValueList(list);
    }

    public void setColorValueList(List<Integer> list) {
        if (mColorValueList == null) {
            mColorValueList = new ArrayList<>();
        } else {
            mColorValueList.clear();
        }
        mColorValueList.addAll(list);

        int size = mColorValueList.size();
        // Row count is rounded up: 12 colors at 5 per row give 2 full rows plus a partial one, so
        // 3 rows and a height of 180 dp in pixels.
        int rowCount = size / mRowSize;
        if (size % mRowSize != 0) {
            rowCount += 1;
        }

        // Needs layout params already assigned, as they are once the view is inflated or added to
        // a parent.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = dp2px(rowCount * mRowWidth);
        setLayoutParams(layoutParams);
        setMinimumHeight(layoutParams.height);

        initValue();
    }

    public void setSelectValueColor(int color) {
        // Same first-match rule as setColorValueList; the cells are rebuilt even when no color
        // matches.
        if(this.mColorValueList!=null){
            for (int i = 0; i < mColorValueList.size(); i++) {
                int value = mColorValueList.get(i);
                if (value == color) {
                    mSelectValueIndex = i;
                    break;
                }
            }
        }
        setSelectValueIndex(mSelectValueIndex);
    }

    public void setSelectValueIndex(int index) {
        mSelectValueIndex = index;
        initValue();
    }

    /**
     * Stored only; it shows on the next redraw, as does setColorLine.
     */
    public void setSelectedColorLine(int selectedColorLine) {
        this.mSelectedColorLine = selectedColorLine;
    }

    public void setColorLine(int color) {
        this.mColorLine = color;
    }

    /**
     * Rebuilds cell positions only; the view height is recomputed only by setColorValueList, and a
     * non-zero swatch size is not derived again.
     */
    public void setRowSize(int rowSize) {
        mRowSize = rowSize;
        initValue();
    }

    public void setColorValueViewSize(int valueSize) {
        mColorValueViewSize = valueSize;
        initValue();
    }

    public void setColorValueViewGap(int gapSize) {
        this.mColorValueViewGap = gapSize;
        initValue();
    }

    /**
     * SHAPE_TYPE_RECTANGLE draws rounded rectangles; any other value draws circles.
     */
    public void setColorShape(int shape) {
        mColorShape = shape;
        initValue();
    }

    public void setOnColorClickListener(OnColorClickListener listener) {
        mOnColorClickListener = listener;
    }

    private ValueBean getSelectValue(float x, float y) {
        if (mList != null) {
            for (ValueBean bean : mList) {
                float left = bean.left;
                float right = bean.right;
                float top = bean.top;
                float bottom = bean.bottom;
                // Strict bounds, so a touch exactly on an edge misses; the hit area is the
                // unshifted cell, not the shape offset by mSelectedLineSize in onDraw.
                if (x > left && x < right && y > top && y < bottom) {
                    return bean;
                }
            }
        }
        return null;
    }

    private void initValue() {
        // A fresh list is built on every call, and mSelectValue is pointed at the new bean whose
        // index equals mSelectValueIndex.
        mList = new ArrayList<>();

        for (int i = 0; i < mColorValueList.size(); i++) {
            int color = mColorValueList.get(i);
            int rowIndex = i / mRowSize;
            int valueIndex = i % mRowSize;

            // Column i % mRowSize and row i / mRowSize are scaled by swatch plus gap: with 100 px
            // each, index 7 at 5 per row lands in column 2, row 1, so left 400 and top 200.
            ValueBean valueBean = new ValueBean(i,
                    valueIndex * (mColorValueViewSize + mColorValueViewGap),
                    rowIndex * (mColorValueViewSize + mColorValueViewGap),
                    mColorValueViewSize, color);
            mList.add(valueBean);

            if (mSelectValueIndex == i) {
                mSelectValue = valueBean;
            }
        }

        invalidate();
    }

    /**
     * Bounds and color of one cell; right and bottom are derived from left, top and the square
     * size.
     */
    private static class ValueBean {
        float left, right, top, bottom;
        int color;
        int index;
        int valueSize;

        public ValueBean(int index, float left, float top, int valueSize, int color) {
            this.index = index;
            this.left = left;
            this.top = top;
            this.right = left + valueSize;
            this.bottom = top + valueSize;
            this.valueSize = valueSize;
            this.color = color;
        }
    }

    /**
     * Converts dp to pixels for this display and truncates the result toward zero.
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    /**
     * position is the cell index, color the newly selected color and old the previous one, or 0 if
     * there was none.
     */
    public interface OnColorClickListener {
        void onColorClick(int position, int color, int old);
    }

}

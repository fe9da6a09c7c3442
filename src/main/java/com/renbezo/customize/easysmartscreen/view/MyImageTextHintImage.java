/*
 * Builds one horizontal row: an optional logo image, a one-line title, a one-line hint aligned to
 * the end, and an optional trailing image. The constructor reads styled attributes into fields,
 * initView creates the children and adds them in that order, and initData then applies the stored
 * texts, colors, sizes and images. Each optional image is created only when its flag is true at
 * construction; later setters check for null and otherwise just store the flag, so an image cannot
 * be added afterwards.
 */
package com.renbezo.customize.easysmartscreen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbezo.customize.easysmartscreen.R;

public class MyImageTextHintImage extends LinearLayout {



    private Context mContext;
    @SuppressWarnings("FieldCanBeLocal")
    private int defaultTitleSize = 18;
    /**
     * Base margin in dp for the children, read only by initView during construction.
     */
    private int padding = 18;

    private int mTextTitleColor;
    private int mTextHintColor;

    private float mTextHintSize;
    private float mTextTitleSize;
    private String mTextTitleStr;
    private String mTextHintStr;
    private boolean isShowHint;
    private boolean mShowNext;
    private boolean mShowLogo;
    private int mImageNext;
    private int mImageLogo;

    private TextView mTitleView;
    private TextView mHintView;
    private ImageView mImgNext;
    private ImageView mImgLogo;


    public MyImageTextHintImage(Context context) {
        this(context, null);
    }

    public MyImageTextHintImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageTextHintImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The numbers passed to the getters are positions in the MyTextHintImage styleable array;
        // a is recycled in finally even if reading fails.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextHintImage);
        try {
            mTextTitleColor = a.getColor(9, Color.BLACK);
            mTextHintColor = a.getColor(1, Color.BLACK);
            mTextTitleStr = a.getString(8);
            // Missing strings become empty so initData never sets null text.
            if (mTextTitleStr == null) {
                mTextTitleStr = "";
            }
            mTextHintStr = a.getString(0);
            if (mTextHintStr == null) {
                mTextHintStr = "";
            }
            // Both sizes default to 18 dp converted to pixels and are later applied as raw pixels.
            mTextTitleSize = a.getDimensionPixelSize(10, dp2px(defaultTitleSize));
            mTextHintSize = a.getDimensionPixelSize(2, dp2px(defaultTitleSize));
            mShowNext = a.getBoolean(5, false);
            mShowLogo = a.getBoolean(4, false);

            isShowHint = a.getBoolean(3, true);
            // Both images fall back to the launcher icon when no drawable is given.
            mImageNext = a.getResourceId(7, R.mipmap.ic_launcher);
            mImageLogo = a.getResourceId(6, R.mipmap.ic_launcher);
        } finally {
            a.recycle();
        }
        // initView must run first, since initData writes to the views it creates.
        initView(mShowNext, mShowLogo, isShowHint);
        initData();
    }


    private void initData() {
        mTitleView.setTextColor(mTextTitleColor);
        mTitleView.setText(mTextTitleStr);
        // The size is already in pixels, so PX avoids scaling it a second time.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextTitleSize);

        mHintView.setTextColor(mTextHintColor);
        mHintView.setText(mTextHintStr);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextHintSize);

        // The image views exist only if their flags were on during construction.
        if (mImgNext != null) {
            mImgNext.setImageResource(mImageNext);
        }

        if (mImgLogo != null) {
            mImgLogo.setImageResource(mImageLogo);
        }
    }


    private void initView(boolean showNext, boolean showLogo, boolean showHint) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        if (showLogo) {
            if (mImgLogo == null) {
                mImgLogo = new ImageView(mContext);
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // The logo's right margin is padding >> 2, i.e. 4 dp with the default 18.
                layoutParams.setMargins(0, 0, dp2px(padding>>2), 0);
                mImgLogo.setLayoutParams(layoutParams);
            }
        }


        if (mTitleView == null) {
            mTitleView = new TextView(mContext);
            // With zero widths and weights, title and hint share the leftover width 3:4, so after
            // images and margins the title gets 3/7 and the hint 4/7.
            LayoutParams layoutParams = new LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 3;
            mTitleView.setLayoutParams(layoutParams);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mTitleView.setMaxLines(1);
        }

        if (mHintView == null) {
            mHintView = new TextView(mContext);
            LayoutParams layoutParams = new LayoutParams(
                    0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 4;
            // Hint margins are padding dp before it and padding >> 1, 9 dp by default, after it.
            layoutParams.setMargins(dp2px(padding), 0, dp2px(padding>>1), 0);
            mHintView.setLayoutParams(layoutParams);
            mHintView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            mHintView.setMaxLines(1);
            mHintView.setEllipsize(TextUtils.TruncateAt.END);
        }

        if (showNext) {
            if (mImgNext == null) {
                mImgNext = new ImageView(mContext);
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mImgNext.setLayoutParams(layoutParams);
            }
        }

        // Children are added as logo, title, hint, next image, which fixes their left-to-right
        // order.
        if (showLogo) {
            if (mImgLogo != null) {
                addView(mImgLogo);
            }
        }
        addView(mTitleView);
        addView(mHintView);
        if (showNext) {
            if (mImgNext != null) {
                addView(mImgNext);
            }
        }
        // GONE here gives the hint's share to the title, unlike setShowHint, which uses INVISIBLE
        // and keeps the space.
        if (showHint) {
            mHintView.setVisibility(View.VISIBLE);
        } else {
            mHintView.setVisibility(View.GONE);
        }
    }

    public boolean isShowNext() {
        return mShowNext;
    }

    public void setShowNext(boolean showNext) {
        mShowNext = showNext;
        if (mImgNext == null) {
            return;
        }
        if (showNext) {
            mImgNext.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the image's width in the row, whereas setShowLogo(false) uses GONE
            // and frees it.
            mImgNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The next image exists only if showNext was true at inflation; without it only the flag is
     * kept.
     */
    public void setShowImg(int visibility) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both clear the flag.
        mShowNext = visibility == View.VISIBLE;
        if (mImgNext == null) {
            return;
        }
        mImgNext.setVisibility(visibility);
    }

    public boolean isShowLogo() {
        return mShowLogo;
    }

    public void setShowLogo(boolean showLogo) {
        mShowLogo = showLogo;
        if (mImgLogo == null) {
            return;
        }
        if (showLogo) {
            mImgLogo.setVisibility(View.VISIBLE);
        } else {
            mImgLogo.setVisibility(View.GONE);
        }
    }

    /**
     * The logo exists only if showLogo was true at inflation; without it only the flag is kept.
     */
    public void setShowLogo(int visibility) {
        // Any value but VISIBLE clears the flag.
        mShowLogo = visibility == View.VISIBLE;
        if (mImgLogo == null) {
            return;
        }
        mImgLogo.setVisibility(visibility);
    }

    public boolean isShowHint() {
        return isShowHint;
    }

    public void setShowHint(boolean isShowHint) {
        this.isShowHint = isShowHint;
        if (isShowHint) {
            mHintView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE leaves the hint's 4/7 share of the row empty rather than giving it to the
            // title.
            mHintView.setVisibility(View.INVISIBLE);
        }
    }

    public void setTextTitle(CharSequence text) {
        setTextTitle(text, false);
    }

    public void setTextTitle(CharSequence text, boolean showFull) {
        if (mTitleView == null) {
            return;
        }
        mTitleView.setText(text);

        // -1 repeats the marquee forever; it only matters when showFull sets the MARQUEE
        // ellipsize.
        mTitleView.setMarqueeRepeatLimit(-1);
        if (showFull) {
            mTitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A marquee scrolls only in a focused or selected view, so the title requests focus;
            // switching back to END later leaves it focusable.
            mTitleView.setFocusable(true);
            mTitleView.setFocusableInTouchMode(true);
            mTitleView.requestFocus();
            mTitleView.setHorizontallyScrolling(true);
        } else {
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        }

    }

    public void setTextTitle(int resId) {
        if (mTitleView == null) {
            return;
        }
        mTitleView.setText(resId);
    }

    public void setTextTitleColor(int color) {
        if (mTitleView == null) {
            return;
        }
        mTitleView.setTextColor(color);
    }

    public void setTextHint(CharSequence hint) {
        // A null hint is ignored and the current text kept.
        if (mHintView == null || hint == null) {
            return;
        }
        mHintView.setText(hint);
    }

    public void setTextHint(int hintId) {
        if (mHintView == null) {
            return;
        }
        mHintView.setText(hintId);
    }

    public void setTextHintColor(int color) {
        if (mHintView == null) {
            return;
        }
        mHintView.setTextColor(color);
    }

    public void setImageResource(int imgRes) {
        if (mImgNext == null) {
            return;
        }
        // The stored id changes only when the image exists.
        mImageNext = imgRes;
        mImgNext.setImageResource(imgRes);
    }

    public void setImageLogoResource(int resId) {
        if (mImgLogo == null) {
            return;
        }
        mImageLogo = resId;
        mImgLogo.setImageResource(resId);
    }

    public void setVisibilityImage(int visibility) {
        if (mImgNext == null) {
            return;
        }
        // Unlike setShowImg, this leaves mShowNext unchanged, so isShowNext can disagree with what
        // is shown.
        mImgNext.setVisibility(visibility);
    }

    public String getTextHint() {
        // Returns empty before the hint view exists; otherwise its text with surrounding
        // whitespace trimmed.
        if (mHintView == null)
            return "";
        else
            return mHintView.getText().toString().trim();
    }

    public void setPadding(int padding) {
        // Only initView reads this, and it runs once from the constructor, so a new value does not
        // change the margins of existing children.
        this.padding = padding;
    }


    /**
     * Truncates the pixel value toward zero.
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }
}

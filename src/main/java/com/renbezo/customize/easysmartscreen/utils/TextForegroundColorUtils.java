/*
 * Builds styled text by wrapping a string in a SpannableStringBuilder and colouring one or several
 * character ranges, optionally bolding a single range.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

public class TextForegroundColorUtils {//改变界面字体颜色

    private static String TAG = TextForegroundColorUtils.class.getName();

    /**
     * @param str             String
     * @param s               int
     * @param e               int
     * @param foregroundColor int
     * @return 字符串中从s到e的部分文本颜色将被改变
     */
    public static SpannableStringBuilder getColorSpannableString(String str, int s,int e, int foregroundColor) {
        // Delegates with isBold false, so the range is coloured but not bolded.
        return getColorSpannableString(str,s,e,foregroundColor,false);
    }

    public static SpannableStringBuilder getColorSpannableString(String str, int s,int e, int foregroundColor, boolean isBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // s is inclusive and e exclusive; EXCLUSIVE_EXCLUSIVE keeps the span from growing when
        // text is inserted at either end, and a range outside the string makes setSpan throw.
        builder.setSpan(new ForegroundColorSpan(foregroundColor), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold){
            builder.setSpan(new StyleSpan(Typeface.BOLD), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * @return 字符串中各区间（s[i]到e[i]）的文本颜色将被改变
     */
    public static SpannableStringBuilder getColorSpannableStringAll(String str, int[] s, int[] e, int[] foregroundColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // The three arrays are paired by index, so range s[i] to e[i] takes colour
        // foregroundColor[i]; any length mismatch logs an error and returns the text with no
        // colour at all.
        if (s.length == e.length && e.length == foregroundColor.length) {
            for (int i = 0; i < foregroundColor.length; i++) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor[i]), s[i], e[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            Log.e(TAG, "数组长度不一致");
        }
        return builder;
    }


}

/*
 * Holds the views of the fragment_device_text_color layout: a ConstraintLayout root and fourteen
 * required children. Most of them form Bg, Font and Stroke groups, each with an ImageView, a
 * ConstraintLayout container and a pair of Name and Value TextViews. The rest are the close
 * TextView and the FontTitle TextView. inflate creates the tree from the layout resource and
 * passes it to bind, and bind alone resolves the children and calls the private constructor. Any
 * absent child stops bind with a NullPointerException, so an instance exists only when all
 * fourteen were found.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * 屏幕文字颜色类
 */
public final class FragmentDeviceTextColorBinding implements ViewBinding {
    /**
     * Always the same object bind was given, cast to ConstraintLayout. getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Bg, Font and Stroke ImageViews are the first three views bind checks, in that order.
     */
    @NonNull
    public final ImageView ivDeviceTextBgColor;

    @NonNull
    public final ImageView ivDeviceTextFontColor;

    @NonNull
    public final ImageView ivDeviceTextStrokeColor;

    /**
     * These three containers are typed ConstraintLayout. The views under their ids must be
     * ConstraintLayout or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llDeviceTextBg;

    @NonNull
    public final ConstraintLayout llDeviceTextFont;

    @NonNull
    public final ConstraintLayout llDeviceTextStroke;

    /**
     * bind checks the eight TextViews last, in the order their fields are declared here, starting
     * with this Bg name view.
     */
    @NonNull
    public final TextView tvDeviceTextBgColorName;

    @NonNull
    public final TextView tvDeviceTextBgColorValue;

    @NonNull
    public final TextView tvDeviceTextClose;

    @NonNull
    public final TextView tvDeviceTextFontColorName;

    @NonNull
    public final TextView tvDeviceTextFontColorValue;

    @NonNull
    public final TextView tvDeviceTextFontTitle;

    @NonNull
    public final TextView tvDeviceTextStrokeColorName;

    @NonNull
    public final TextView tvDeviceTextStrokeColorValue;

    /**
     * Only bind calls this constructor, and only after each of the fourteen views was found. None
     * of the values is checked again here.
     */
    private FragmentDeviceTextColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDeviceTextBgColor,
            @NonNull ImageView ivDeviceTextFontColor,
            @NonNull ImageView ivDeviceTextStrokeColor,
            @NonNull ConstraintLayout llDeviceTextBg,
            @NonNull ConstraintLayout llDeviceTextFont,
            @NonNull ConstraintLayout llDeviceTextStroke,
            @NonNull TextView tvDeviceTextBgColorName,
            @NonNull TextView tvDeviceTextBgColorValue,
            @NonNull TextView tvDeviceTextClose,
            @NonNull TextView tvDeviceTextFontColorName,
            @NonNull TextView tvDeviceTextFontColorValue,
            @NonNull TextView tvDeviceTextFontTitle, @NonNull TextView tvDeviceTextStrokeColorName,
            @NonNull TextView tvDeviceTextStrokeColorValue) {
        this.rootView = rootView;
        this.ivDeviceTextBgColor = ivDeviceTextBgColor;
        this.ivDeviceTextFontColor = ivDeviceTextFontColor;
        this.ivDeviceTextStrokeColor = ivDeviceTextStrokeColor;
        this.llDeviceTextBg = llDeviceTextBg;
        this.llDeviceTextFont = llDeviceTextFont;
        this.llDeviceTextStroke = llDeviceTextStroke;
        this.tvDeviceTextBgColorName = tvDeviceTextBgColorName;
        this.tvDeviceTextBgColorValue = tvDeviceTextBgColorValue;
        this.tvDeviceTextClose = tvDeviceTextClose;
        this.tvDeviceTextFontColorName = tvDeviceTextFontColorName;
        this.tvDeviceTextFontColorValue = tvDeviceTextFontColorValue;
        this.tvDeviceTextFontTitle = tvDeviceTextFontTitle;
        this.tvDeviceTextStrokeColorName = tvDeviceTextStrokeColorName;
        this.tvDeviceTextStrokeColorValue = tvDeviceTextStrokeColorValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceTextColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching. The returned root has no layout params from a container
        // until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceTextColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left out of the inflater call so that it returns the layout's own root.
        // With attaching turned on it would return parent, and bind would then look in the wrong
        // tree.
        View root = inflater.inflate(R.layout.fragment_device_text_color, parent, false);
        // A true flag with a null parent fails at addView, so callers pass true only together with
        // a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceTextColorBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // If both iv_device_text_bg_color and ll_device_text_stroke are missing, the error
            // names iv_device_text_bg_color. This lookup runs first and leaves the block at once,
            // and the later lookups never run.
            id = R.id.iv_device_text_bg_color;
            ImageView ivDeviceTextBgColor = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextBgColor == null) {
                break missingId;
            }

            id = R.id.iv_device_text_font_color;
            ImageView ivDeviceTextFontColor = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextFontColor == null) {
                break missingId;
            }

            id = R.id.iv_device_text_stroke_color;
            ImageView ivDeviceTextStrokeColor = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextStrokeColor == null) {
                break missingId;
            }

            id = R.id.ll_device_text_bg;
            ConstraintLayout llDeviceTextBg = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceTextBg == null) {
                break missingId;
            }

            id = R.id.ll_device_text_font;
            ConstraintLayout llDeviceTextFont = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceTextFont == null) {
                break missingId;
            }

            id = R.id.ll_device_text_stroke;
            ConstraintLayout llDeviceTextStroke = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceTextStroke == null) {
                break missingId;
            }

            id = R.id.tv_device_text_bg_color_name;
            TextView tvDeviceTextBgColorName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextBgColorName == null) {
                break missingId;
            }

            id = R.id.tv_device_text_bg_color_value;
            TextView tvDeviceTextBgColorValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextBgColorValue == null) {
                break missingId;
            }

            // The same tv_device_text_close id name is used by the other bindings. The search
            // covers only views below this rootView, so each binding gets the close view of its
            // own layout.
            id = R.id.tv_device_text_close;
            TextView tvDeviceTextClose = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextClose == null) {
                break missingId;
            }

            id = R.id.tv_device_text_font_color_name;
            TextView tvDeviceTextFontColorName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextFontColorName == null) {
                break missingId;
            }

            id = R.id.tv_device_text_font_color_value;
            TextView tvDeviceTextFontColorValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextFontColorValue == null) {
                break missingId;
            }

            id = R.id.tv_device_text_font_title;
            TextView tvDeviceTextFontTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextFontTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_text_stroke_color_name;
            TextView tvDeviceTextStrokeColorName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextStrokeColorName == null) {
                break missingId;
            }

            id = R.id.tv_device_text_stroke_color_value;
            TextView tvDeviceTextStrokeColorValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextStrokeColorValue == null) {
                break missingId;
            }

            // Reached only when no break fired. The rootView cast throws ClassCastException if the
            // layout root is not a ConstraintLayout, even though every child was found.
            return new FragmentDeviceTextColorBinding((ConstraintLayout) rootView,
                    ivDeviceTextBgColor, ivDeviceTextFontColor, ivDeviceTextStrokeColor,
                    llDeviceTextBg, llDeviceTextFont, llDeviceTextStroke, tvDeviceTextBgColorName,
                    tvDeviceTextBgColorValue, tvDeviceTextClose, tvDeviceTextFontColorName,
                    tvDeviceTextFontColorValue, tvDeviceTextFontTitle, tvDeviceTextStrokeColorName,
                    tvDeviceTextStrokeColorValue);
        }
        // At this point id is the last value assigned before the failed lookup. Its resource name,
        // in package:id/name form, is what the message reports.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception instead of null, so every field of a returned binding holds a
        // real view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

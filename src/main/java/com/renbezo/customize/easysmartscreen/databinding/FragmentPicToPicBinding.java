/*
 * Gives typed, final access to fifteen views of the fragment_pic_to_pic layout, whose root is a
 * ScrollView. inflate turns R.layout.fragment_pic_to_pic into a view tree, attaches it to a parent
 * only when asked, and passes the root to bind. bind looks up the fifteen ids one after another
 * beneath the root and builds an instance only when all are present. The first absent id ends the
 * search with a NullPointerException that names it. The private constructor merely stores what
 * bind found, so an instance never carries a null view.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * A view binding class for the layout file 'layouts/fragment_pic_to_pic.xml'.
 */
public final class FragmentPicToPicBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, narrowed to ScrollView; getRoot is its only outlet.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * stFloat must be a SwitchCompat; a view of another class under st_float fails in bind with a
     * ClassCastException from the generic lookup.
     */
    @NonNull
    public final SwitchCompat stFloat;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvFloat;

    @NonNull
    public final TextView tvHide;

    @NonNull
    public final TextView tvMaterialManage;

    @NonNull
    public final TextView tvMute;

    @NonNull
    public final TextView tvOrder;

    /**
     * tvShapeLeft and tvShapeRight are typed ImageView, so the views under tv_shape_left and
     * tv_shape_right must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView tvShapeLeft;

    @NonNull
    public final ImageView tvShapeRight;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvStFloat;

    @NonNull
    public final TextView tvUpdata;

    /**
     * vCenter and viewCenter are plain View fields, so any view class under v_center and
     * view_center passes bind; only their presence is checked.
     */
    @NonNull
    public final View vCenter;

    @NonNull
    public final View viewCenter;

    /**
     * No checks here; code outside this class cannot reach the constructor, and bind supplies only
     * non-null views.
     */
    private FragmentPicToPicBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat stFloat,
            @NonNull TextView tvClear, @NonNull TextView tvDel, @NonNull TextView tvFloat,
            @NonNull TextView tvHide, @NonNull TextView tvMaterialManage, @NonNull TextView tvMute,
            @NonNull TextView tvOrder, @NonNull ImageView tvShapeLeft,
            @NonNull ImageView tvShapeRight, @NonNull TextView tvShow, @NonNull TextView tvStFloat,
            @NonNull TextView tvUpdata, @NonNull View vCenter, @NonNull View viewCenter) {
        this.rootView = rootView;
        this.stFloat = stFloat;
        this.tvClear = tvClear;
        this.tvDel = tvDel;
        this.tvFloat = tvFloat;
        this.tvHide = tvHide;
        this.tvMaterialManage = tvMaterialManage;
        this.tvMute = tvMute;
        this.tvOrder = tvOrder;
        this.tvShapeLeft = tvShapeLeft;
        this.tvShapeRight = tvShapeRight;
        this.tvShow = tvShow;
        this.tvStFloat = tvStFloat;
        this.tvUpdata = tvUpdata;
        this.vCenter = vCenter;
        this.viewCenter = viewCenter;
    }

    /**
     * Required by ViewBinding; returns the ScrollView root rather than a generic View.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place the returned root
     * itself.
     */
    @NonNull
    public static FragmentPicToPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPicToPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root even when a
        // parent is given, and the parent only contributes layout params.
        View root = inflater.inflate(R.layout.fragment_pic_to_pic, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a ScrollView root with all fifteen ids below it; ViewBindings.findChildViewById does
     * not match the root's own id.
     */
    @NonNull
    public static FragmentPicToPicBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Order matters only for the error: with both tv_del and v_center absent, the message
            // names tv_del, the earlier lookup.
            id = R.id.st_float;
            SwitchCompat stFloat = ViewBindings.findChildViewById(rootView, id);
            if (stFloat == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_float;
            TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvFloat == null) {
                break missingId;
            }

            id = R.id.tv_hide;
            TextView tvHide = ViewBindings.findChildViewById(rootView, id);
            if (tvHide == null) {
                break missingId;
            }

            id = R.id.tv_material_manage;
            TextView tvMaterialManage = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterialManage == null) {
                break missingId;
            }

            id = R.id.tv_mute;
            TextView tvMute = ViewBindings.findChildViewById(rootView, id);
            if (tvMute == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tv_shape_left;
            ImageView tvShapeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvShapeLeft == null) {
                break missingId;
            }

            id = R.id.tv_shape_right;
            ImageView tvShapeRight = ViewBindings.findChildViewById(rootView, id);
            if (tvShapeRight == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = ViewBindings.findChildViewById(rootView, id);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_st_float;
            TextView tvStFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvStFloat == null) {
                break missingId;
            }

            id = R.id.tv_updata;
            TextView tvUpdata = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdata == null) {
                break missingId;
            }

            id = R.id.v_center;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }

            id = R.id.view_center;
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            // The ScrollView cast comes after the lookups, so a wrong root type with complete
            // children fails with a ClassCastException, not the missing-view message.
            return new FragmentPicToPicBinding((ScrollView) rootView, stFloat, tvClear, tvDel,
                    tvFloat, tvHide, tvMaterialManage, tvMute, tvOrder, tvShapeLeft, tvShapeRight,
                    tvShow, tvStFloat, tvUpdata, vCenter, viewCenter);
        }
        // id is the identifier last assigned before the break, the one that was not found;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

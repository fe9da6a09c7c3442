/*
 * Wraps the fragment_device_pv_shape layout and exposes its root ConstraintLayout and six required
 * child views as final fields. Both inflate overloads build the tree and pass it to bind, and bind
 * can also wrap a tree the caller already holds. bind looks up each child by id and calls the
 * private constructor only when every child is found. If any child is absent, bind throws instead
 * of returning a partly filled object.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentDevicePvShapeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDevicePvShapeDw;

    @NonNull
    public final ImageView ivDevicePvShapeUp;

    @NonNull
    public final LinearLayoutCompat llDevicePvShape;

    @NonNull
    public final TextView tvDevicePvShapeName;

    @NonNull
    public final TextView tvDevicePvShapeTitle;

    @NonNull
    public final TextView tvDeviceTextClose;

    /**
     * Private, so bind is the only caller. Every argument has already passed a null check there,
     * which is why the public fields can be read without testing for null.
     */
    private FragmentDevicePvShapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDevicePvShapeDw, @NonNull ImageView ivDevicePvShapeUp,
            @NonNull LinearLayoutCompat llDevicePvShape, @NonNull TextView tvDevicePvShapeName,
            @NonNull TextView tvDevicePvShapeTitle, @NonNull TextView tvDeviceTextClose) {
        this.rootView = rootView;
        this.ivDevicePvShapeDw = ivDevicePvShapeDw;
        this.ivDevicePvShapeUp = ivDevicePvShapeUp;
        this.llDevicePvShape = llDevicePvShape;
        this.tvDevicePvShapeName = tvDevicePvShapeName;
        this.tvDevicePvShapeTitle = tvDevicePvShapeTitle;
        this.tvDeviceTextClose = tvDeviceTextClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevicePvShapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevicePvShapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, because with true the inflater
        // returns parent rather than the layout's own root. Here parent only supplies layout
        // params, and any attaching happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_device_pv_shape, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevicePvShapeBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // The lookups run in this fixed order. When several children are missing, only the
            // first one in this order is named in the error.
            id = R.id.iv_device_pv_shape_dw;
            ImageView ivDevicePvShapeDw = ViewBindings.findChildViewById(rootView, id);
            if (ivDevicePvShapeDw == null) {
                break missingId;
            }

            id = R.id.iv_device_pv_shape_up;
            ImageView ivDevicePvShapeUp = ViewBindings.findChildViewById(rootView, id);
            if (ivDevicePvShapeUp == null) {
                break missingId;
            }

            id = R.id.ll_device_pv_shape;
            LinearLayoutCompat llDevicePvShape = ViewBindings.findChildViewById(rootView, id);
            if (llDevicePvShape == null) {
                break missingId;
            }

            id = R.id.tv_device_pv_shape_name;
            TextView tvDevicePvShapeName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePvShapeName == null) {
                break missingId;
            }

            id = R.id.tv_device_pv_shape_title;
            TextView tvDevicePvShapeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePvShapeTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_text_close;
            TextView tvDeviceTextClose = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextClose == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The cast throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new FragmentDevicePvShapeBinding((ConstraintLayout) rootView, ivDevicePvShapeDw,
                    ivDevicePvShapeUp, llDevicePvShape, tvDevicePvShapeName, tvDevicePvShapeTitle,
                    tvDeviceTextClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no instance ever exists with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, final access to the icon and two text views of the item_main_device_function_2
 * layout, rooted in a ConstraintLayout. inflate builds R.layout.item_main_device_function_2,
 * attaches it only on request and hands the root to bind. bind finds iv_item_function_icon,
 * tv_item_function_hint and tv_item_function_name beneath that root, in that order. If any of them
 * is missing, bind throws a NullPointerException naming the first one not found.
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
 * A view binding class for the layout file 'layouts/item_main_device_function_2.xml'.
 */
public final class ItemMainDeviceFunction2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemFunctionIcon;

    @NonNull
    public final TextView tvItemFunctionHint;

    @NonNull
    public final TextView tvItemFunctionName;

    /**
     * bind is the only caller, so all three views arrive non-null.
     */
    private ItemMainDeviceFunction2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemFunctionIcon, @NonNull TextView tvItemFunctionHint,
            @NonNull TextView tvItemFunctionName) {
        this.rootView = rootView;
        this.ivItemFunctionIcon = ivItemFunctionIcon;
        this.tvItemFunctionHint = tvItemFunctionHint;
        this.tvItemFunctionName = tvItemFunctionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainDeviceFunction2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static ItemMainDeviceFunction2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_device_function_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids and root type, not which layout was inflated. A ConstraintLayout root carrying
     * the same three ids that ItemMainDeviceFunctionBinding looks up binds here just as well.
     */
    @NonNull
    public static ItemMainDeviceFunction2Binding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_item_function_icon;
            ImageView ivItemFunctionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemFunctionIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_function_hint;
            TextView tvItemFunctionHint = ViewBindings.findChildViewById(rootView, id);
            if (tvItemFunctionHint == null) {
                break missingId;
            }

            id = R.id.tv_item_function_name;
            TextView tvItemFunctionName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemFunctionName == null) {
                break missingId;
            }

            return new ItemMainDeviceFunction2Binding((ConstraintLayout) rootView, ivItemFunctionIcon,
                    tvItemFunctionHint, tvItemFunctionName);
        }
        // id holds the value assigned just before the failed lookup, which getResourceName turns
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, final access to two ImageViews and three TextViews of the
 * item_main_device_function_list_2 layout under a ConstraintLayout root. inflate builds
 * R.layout.item_main_device_function_list_2, attaches it to a parent only on request and passes
 * the root to bind. bind looks up the five ids beneath the root in a fixed order and constructs
 * the binding only when all are found. The first missing one ends the search with a
 * NullPointerException naming it.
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
 * A view binding class for the layout file 'layouts/item_main_device_function_list_2.xml'.
 */
public final class ItemMainDeviceFunctionList2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMainDeviceFunctionLogo;

    @NonNull
    public final ImageView ivSwitchStatus;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMainDeviceFunctionListHint;

    @NonNull
    public final TextView tvMainDeviceFunctionListName;

    /**
     * Stores the five views and the root as passed; bind has already ruled out null for each.
     */
    private ItemMainDeviceFunctionList2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivMainDeviceFunctionLogo, @NonNull ImageView ivSwitchStatus,
            @NonNull TextView tvContent, @NonNull TextView tvMainDeviceFunctionListHint,
            @NonNull TextView tvMainDeviceFunctionListName) {
        this.rootView = rootView;
        this.ivMainDeviceFunctionLogo = ivMainDeviceFunctionLogo;
        this.ivSwitchStatus = ivSwitchStatus;
        this.tvContent = tvContent;
        this.tvMainDeviceFunctionListHint = tvMainDeviceFunctionListHint;
        this.tvMainDeviceFunctionListName = tvMainDeviceFunctionListName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainDeviceFunctionList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. The
     * parent is passed to the inflater only to give the root its layout params.
     */
    @NonNull
    public static ItemMainDeviceFunctionList2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_device_function_list_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids mix two spellings: camelCase such as ivMainDeviceFunctionLogo and snake case such as
     * tv_main_device_function_list_hint. Each R.id name must match the layout exactly, while the
     * field names are camelCase either way.
     */
    @NonNull
    public static ItemMainDeviceFunctionList2Binding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ivMainDeviceFunctionLogo;
            ImageView ivMainDeviceFunctionLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivMainDeviceFunctionLogo == null) {
                break missingId;
            }

            id = R.id.ivSwitchStatus;
            ImageView ivSwitchStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchStatus == null) {
                break missingId;
            }

            // If tvContent is missing, the message ends with id/tvContent in its camelCase
            // spelling, and the two later text views are not searched.
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_main_device_function_list_hint;
            TextView tvMainDeviceFunctionListHint = ViewBindings.findChildViewById(rootView, id);
            if (tvMainDeviceFunctionListHint == null) {
                break missingId;
            }

            id = R.id.tv_main_device_function_list_name;
            TextView tvMainDeviceFunctionListName = ViewBindings.findChildViewById(rootView, id);
            if (tvMainDeviceFunctionListName == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all five lookups succeed, so a wrong root
            // type shows up as a ClassCastException.
            return new ItemMainDeviceFunctionList2Binding((ConstraintLayout) rootView,
                    ivMainDeviceFunctionLogo, ivSwitchStatus, tvContent, tvMainDeviceFunctionListHint,
                    tvMainDeviceFunctionListName);
        }
        // id is the identifier assigned just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

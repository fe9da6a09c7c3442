/*
 * Gives typed access to the fifteen child views of the fragment_device_pv_area layout: eight image
 * views, two LinearLayoutCompat containers and five text views under a ConstraintLayout root.
 * inflate builds the tree and hands the root to bind. bind resolves the ids in field order: image
 * views first, then the two containers, then the text views. It stops at the first id it cannot
 * find. Only a complete set produces an instance; a partial match never does.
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

/**
 * Each field is final and assigned once from bind's lookups, so the references cannot be pointed
 * at a different tree after binding.
 */
public final class FragmentDevicePvAreaBinding implements ViewBinding {
    /**
     * The layout root, returned unchanged by getRoot; the fields below are its descendants, not
     * the root itself.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDeviceTextAreaLocationDw;

    @NonNull
    public final ImageView ivDeviceTextAreaLocationLt;

    @NonNull
    public final ImageView ivDeviceTextAreaLocationRt;

    @NonNull
    public final ImageView ivDeviceTextAreaLocationUp;

    @NonNull
    public final ImageView ivDeviceTextHeightAdd;

    @NonNull
    public final ImageView ivDeviceTextHeightLess;

    @NonNull
    public final ImageView ivDeviceTextWidthAdd;

    @NonNull
    public final ImageView ivDeviceTextWidthLess;

    @NonNull
    public final LinearLayoutCompat llDeviceTextHeight;

    @NonNull
    public final LinearLayoutCompat llDeviceTextWidth;

    @NonNull
    public final TextView tvDeviceTextAreaLocation;

    @NonNull
    public final TextView tvDeviceTextAreaTitle;

    @NonNull
    public final TextView tvDeviceTextClose;

    @NonNull
    public final TextView tvDeviceTextHeightName;

    @NonNull
    public final TextView tvDeviceTextWidthName;

    /**
     * Only stores what bind resolved. The parameter order must match the arguments bind passes,
     * since many neighbouring parameters share a type and a swap would still compile.
     */
    private FragmentDevicePvAreaBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivDeviceTextAreaLocationDw,
                                        @NonNull ImageView ivDeviceTextAreaLocationLt,
                                        @NonNull ImageView ivDeviceTextAreaLocationRt,
                                        @NonNull ImageView ivDeviceTextAreaLocationUp,
                                        @NonNull ImageView ivDeviceTextHeightAdd,
                                        @NonNull ImageView ivDeviceTextHeightLess,
                                        @NonNull ImageView ivDeviceTextWidthAdd,
                                        @NonNull ImageView ivDeviceTextWidthLess,
                                        @NonNull LinearLayoutCompat llDeviceTextHeight,
                                        @NonNull LinearLayoutCompat llDeviceTextWidth,
                                        @NonNull TextView tvDeviceTextAreaLocation,
                                        @NonNull TextView tvDeviceTextAreaTitle,
                                        @NonNull TextView tvDeviceTextClose,
                                        @NonNull TextView tvDeviceTextHeightName,
                                        @NonNull TextView tvDeviceTextWidthName) {
        this.rootView = rootView;
        this.ivDeviceTextAreaLocationDw = ivDeviceTextAreaLocationDw;
        this.ivDeviceTextAreaLocationLt = ivDeviceTextAreaLocationLt;
        this.ivDeviceTextAreaLocationRt = ivDeviceTextAreaLocationRt;
        this.ivDeviceTextAreaLocationUp = ivDeviceTextAreaLocationUp;
        this.ivDeviceTextHeightAdd = ivDeviceTextHeightAdd;
        this.ivDeviceTextHeightLess = ivDeviceTextHeightLess;
        this.ivDeviceTextWidthAdd = ivDeviceTextWidthAdd;
        this.ivDeviceTextWidthLess = ivDeviceTextWidthLess;
        this.llDeviceTextHeight = llDeviceTextHeight;
        this.llDeviceTextWidth = llDeviceTextWidth;
        this.tvDeviceTextAreaLocation = tvDeviceTextAreaLocation;
        this.tvDeviceTextAreaTitle = tvDeviceTextAreaTitle;
        this.tvDeviceTextClose = tvDeviceTextClose;
        this.tvDeviceTextHeightName = tvDeviceTextHeightName;
        this.tvDeviceTextWidthName = tvDeviceTextWidthName;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no container; the root is left unattached and without container
     * layout parameters.
     */
    @NonNull
    public static FragmentDevicePvAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevicePvAreaBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still giving the parent lets the root pick up the parent's layout
        // parameters without being added to it yet.
        View root = inflater.inflate(R.layout.fragment_device_pv_area, parent, false);
        // Attachment is an explicit addView after inflation; asking for it with a null parent
        // throws NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all fifteen ids; the root must also be a
     * ConstraintLayout for the final cast.
     */
    @NonNull
    public static FragmentDevicePvAreaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed check jumps to the code after this block, which can only be reached through
        // a break because the block otherwise ends in a return.
        missingId: {
            // Reassigning the shared id before every search is what lets the error path know which
            // lookup failed.
            id = R.id.iv_device_text_area_location_dw;
            ImageView ivDeviceTextAreaLocationDw = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextAreaLocationDw == null) {
                break missingId;
            }

            id = R.id.iv_device_text_area_location_lt;
            ImageView ivDeviceTextAreaLocationLt = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextAreaLocationLt == null) {
                break missingId;
            }

            id = R.id.iv_device_text_area_location_rt;
            ImageView ivDeviceTextAreaLocationRt = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextAreaLocationRt == null) {
                break missingId;
            }

            id = R.id.iv_device_text_area_location_up;
            ImageView ivDeviceTextAreaLocationUp = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextAreaLocationUp == null) {
                break missingId;
            }

            id = R.id.iv_device_text_height_add;
            ImageView ivDeviceTextHeightAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextHeightAdd == null) {
                break missingId;
            }

            id = R.id.iv_device_text_height_less;
            ImageView ivDeviceTextHeightLess = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextHeightLess == null) {
                break missingId;
            }

            id = R.id.iv_device_text_width_add;
            ImageView ivDeviceTextWidthAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextWidthAdd == null) {
                break missingId;
            }

            id = R.id.iv_device_text_width_less;
            ImageView ivDeviceTextWidthLess = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceTextWidthLess == null) {
                break missingId;
            }

            // A view nested inside one of these containers would still be found, since the search
            // covers every level below rootView.
            id = R.id.ll_device_text_height;
            LinearLayoutCompat llDeviceTextHeight = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceTextHeight == null) {
                break missingId;
            }

            id = R.id.ll_device_text_width;
            LinearLayoutCompat llDeviceTextWidth = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceTextWidth == null) {
                break missingId;
            }

            id = R.id.tv_device_text_area_location;
            TextView tvDeviceTextAreaLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextAreaLocation == null) {
                break missingId;
            }

            id = R.id.tv_device_text_area_title;
            TextView tvDeviceTextAreaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextAreaTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_text_close;
            TextView tvDeviceTextClose = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextClose == null) {
                break missingId;
            }

            id = R.id.tv_device_text_height_name;
            TextView tvDeviceTextHeightName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextHeightName == null) {
                break missingId;
            }

            id = R.id.tv_device_text_width_name;
            TextView tvDeviceTextWidthName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextWidthName == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null, which is what makes every
            // field non-null.
            return new FragmentDevicePvAreaBinding((ConstraintLayout) rootView,
                    ivDeviceTextAreaLocationDw, ivDeviceTextAreaLocationLt, ivDeviceTextAreaLocationRt,
                    ivDeviceTextAreaLocationUp, ivDeviceTextHeightAdd, ivDeviceTextHeightLess,
                    ivDeviceTextWidthAdd, ivDeviceTextWidthLess, llDeviceTextHeight, llDeviceTextWidth,
                    tvDeviceTextAreaLocation, tvDeviceTextAreaTitle, tvDeviceTextClose,
                    tvDeviceTextHeightName, tvDeviceTextWidthName);
        }
        // Converts the failing id to its package:id/entry name. If tv_device_text_close is absent,
        // the eight image views, the two containers, tv_device_text_area_location and
        // tv_device_text_area_title are found first. That makes twelve passing lookups, so id
        // holds R.id.tv_device_text_close and the height and width name views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // The message and exception type match those of the other bindings here, so one handler
        // can cover a missing view in any of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

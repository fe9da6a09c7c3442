/*
 * Binds the fragment_device layout to typed fields. Its ConstraintLayout root holds an image view,
 * a scroll view, two recycler views, a title text view and an included section under
 * ll_device_info. bind resolves the ids in a fixed order. For the included section, it wraps the
 * found view in its own LayoutDeviceInfoBinding, so that section's children are reached through
 * llDeviceInfo rather than through this class. The first id not found ends binding with a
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMainAddDevice;

    /**
     * Holds a nested binding, not a view; the included section's root is reached through that
     * binding's getRoot.
     */
    @NonNull
    public final LayoutDeviceInfoBinding llDeviceInfo;

    @NonNull
    public final NestedScrollView nsvDeviceInfo;

    @NonNull
    public final RecyclerView rvMainDeviceFunction;

    @NonNull
    public final RecyclerView rvMainDeviceList;

    @NonNull
    public final TextView tvTitle;

    private FragmentDeviceBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView ivMainAddDevice, @NonNull LayoutDeviceInfoBinding llDeviceInfo,
                                  @NonNull NestedScrollView nsvDeviceInfo,
                                  @NonNull RecyclerView rvMainDeviceFunction,
                                  @NonNull RecyclerView rvMainDeviceList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivMainAddDevice = ivMainAddDevice;
        this.llDeviceInfo = llDeviceInfo;
        this.nsvDeviceInfo = nsvDeviceInfo;
        this.rvMainDeviceFunction = rvMainDeviceFunction;
        this.rvMainDeviceList = rvMainDeviceList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; attaching happens afterwards
     * and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.iv_main_add_device;
            ImageView ivMainAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivMainAddDevice == null) {
                break missingId;
            }

            id = R.id.ll_device_info;
            // Fetched as a plain View because the included section's root type is left to
            // LayoutDeviceInfoBinding; this null check covers only the include's own id.
            View llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceInfo == null) {
                break missingId;
            }
            // The nested binding is built as soon as the include is found and before the remaining
            // ids are searched, so whatever that bind call checks happens ahead of nsv_device_info
            // and the rest.
            LayoutDeviceInfoBinding binding_llDeviceInfo = LayoutDeviceInfoBinding.bind(llDeviceInfo);

            id = R.id.nsv_device_info;
            NestedScrollView nsvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (nsvDeviceInfo == null) {
                break missingId;
            }

            id = R.id.rv_main_device_function;
            RecyclerView rvMainDeviceFunction = ViewBindings.findChildViewById(rootView, id);
            if (rvMainDeviceFunction == null) {
                break missingId;
            }

            id = R.id.rv_main_device_list;
            RecyclerView rvMainDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (rvMainDeviceList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all six lookups pass.
            return new FragmentDeviceBinding((ConstraintLayout) rootView, ivMainAddDevice,
                    binding_llDeviceInfo, nsvDeviceInfo, rvMainDeviceFunction, rvMainDeviceList,
                    tvTitle);
        }
        // If, say, rv_main_device_list is absent, the four lookups before it succeed, id holds
        // R.id.rv_main_device_list, and tv_title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

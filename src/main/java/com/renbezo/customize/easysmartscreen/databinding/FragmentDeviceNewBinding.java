/*
 * Binds the fragment_device_new layout, whose root is a FrameLayout holding two ViewStub
 * placeholders, cl_add_device and cl_device. bind requires both stubs and fails on the first one
 * it cannot find. A ViewStub removes itself from its parent when inflated, so these fields keep
 * referring to the stubs and not to the views that replace them.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentDeviceNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Placeholder that can be inflated once; afterwards this field still points to the detached
     * stub rather than to the inflated content.
     */
    @NonNull
    public final ViewStub clAddDevice;

    @NonNull
    public final ViewStub clDevice;

    private FragmentDeviceNewBinding(@NonNull FrameLayout rootView, @NonNull ViewStub clAddDevice,
                                     @NonNull ViewStub clDevice) {
        this.rootView = rootView;
        this.clAddDevice = clAddDevice;
        this.clDevice = clDevice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.cl_add_device;
            ViewStub clAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (clAddDevice == null) {
                break missingId;
            }

            id = R.id.cl_device;
            ViewStub clDevice = ViewBindings.findChildViewById(rootView, id);
            if (clDevice == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, unlike the ConstraintLayout roots of the other
            // layouts bound here.
            return new FragmentDeviceNewBinding((FrameLayout) rootView, clAddDevice, clDevice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

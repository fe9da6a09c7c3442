/*
 * Binds the activity_device_info_control layout, keeping its ConstraintLayout root and the
 * FrameLayout flDeviceInfoControl found beneath it. Inflating always goes through bind, so an
 * instance exists only when that FrameLayout is present. The binding holds no other state.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class ActivityDeviceInfoControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDeviceInfoControl;

  private ActivityDeviceInfoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDeviceInfoControl) {
    this.rootView = rootView;
    this.flDeviceInfoControl = flDeviceInfoControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then calls parent.addView only when asked, so bind always sees this
   * layout's root rather than the parent; a null parent with attachToParent true throws.
   */
  @NonNull
  public static ActivityDeviceInfoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_info_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // This is the only lookup; if it fails, id still holds R.id.fl_device_info_control and the
    // exception names that view.
    missingId: {
      id = R.id.fl_device_info_control;
      FrameLayout flDeviceInfoControl = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceInfoControl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityDeviceInfoControlBinding((ConstraintLayout) rootView,
          flDeviceInfoControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

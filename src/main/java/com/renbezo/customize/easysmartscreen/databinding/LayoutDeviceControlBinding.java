/*
 * Binds layout_device_control, exposing three TextViews: a title and two actions, restart and
 * unbind. Both inflate overloads build the view tree and hand it to bind. bind finds each child by
 * id, in field order, and constructs the binding only once all three were found. The bound root is
 * a ConstraintLayout returned by getRoot.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * a {@link androidx.viewbinding.ViewBinding} implementation for layout_device_control.xml file.
 */
public final class LayoutDeviceControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceControlRestart;

  @NonNull
  public final TextView tvDeviceControlTitle;

  @NonNull
  public final TextView tvDeviceUnbind;

  /**
   * Private constructor; bind is the only caller, and it passes views it has already checked for
   * null.
   */
  private LayoutDeviceControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceControlRestart, @NonNull TextView tvDeviceControlTitle,
      @NonNull TextView tvDeviceUnbind) {
    this.rootView = rootView;
    this.tvDeviceControlRestart = tvDeviceControlRestart;
    this.tvDeviceControlTitle = tvDeviceControlTitle;
    this.tvDeviceUnbind = tvDeviceUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root; parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.layout_device_control, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById looks through rootView's subtree and yields null for an
      // absent id, which breaks out of the block.
      id = R.id.tv_device_control_restart;
      TextView tvDeviceControlRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceControlRestart == null) {
        break missingId;
      }

      id = R.id.tv_device_control_title;
      TextView tvDeviceControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceControlTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_unbind;
      TextView tvDeviceUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUnbind == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must also be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new LayoutDeviceControlBinding((ConstraintLayout) rootView, tvDeviceControlRestart,
          tvDeviceControlTitle, tvDeviceUnbind);
    }
    // Example: with the restart view present but tv_device_control_title absent, id still holds
    // that title id, the unbind lookup never runs, and the message names tv_device_control_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root also serves as the clAddDevice field, plus a title
 * TextView, an icon ImageView and a plain View found by id. The inflate overloads build
 * layout_main_fragment_add_device and delegate to bind. bind takes the root by cast, looks up the
 * three children in order, and throws on the first missing one.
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

public final class LayoutMainFragmentAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clAddDevice;

  @NonNull
  public final TextView fgMainAddTitle;

  @NonNull
  public final ImageView ivIconAdd;

  @NonNull
  public final View view;

  private LayoutMainFragmentAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddDevice, @NonNull TextView fgMainAddTitle,
      @NonNull ImageView ivIconAdd, @NonNull View view) {
    this.rootView = rootView;
    this.clAddDevice = clAddDevice;
    this.fgMainAddTitle = fgMainAddTitle;
    this.ivIconAdd = ivIconAdd;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_fragment_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainFragmentAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken by casting rather than by lookup, because findChildViewById skips the
      // root. This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check.
      ConstraintLayout clAddDevice = (ConstraintLayout) rootView;

      id = R.id.fg_main_add_title;
      TextView fgMainAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (fgMainAddTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon_add;
      ImageView ivIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAdd == null) {
        break missingId;
      }

      // Typed as plain View, so a widget of any class with this id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutMainFragmentAddDeviceBinding((ConstraintLayout) rootView, clAddDevice,
          fgMainAddTitle, ivIconAdd, view);
    }
    // The id is turned into its full resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

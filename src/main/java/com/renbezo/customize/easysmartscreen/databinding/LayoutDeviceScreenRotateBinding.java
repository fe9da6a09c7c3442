/*
 * Binds a screen rotation picker: a ConstraintLayout root with a title and four option text views
 * whose IDs end in 0, 90, 180 and 270. The inflate methods build the tree from
 * layout_device_screen_rotate and pass it to bind. bind finds the five text views by ID in the
 * order 0, 180, 270, 90, then title. It returns a holder only when all five exist; otherwise it
 * throws, naming the first missing one.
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

public final class LayoutDeviceScreenRotateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScreenRotate0;

  @NonNull
  public final TextView tvScreenRotate180;

  @NonNull
  public final TextView tvScreenRotate270;

  @NonNull
  public final TextView tvScreenRotate90;

  @NonNull
  public final TextView tvScreenRotateTitle;

  private LayoutDeviceScreenRotateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScreenRotate0, @NonNull TextView tvScreenRotate180,
      @NonNull TextView tvScreenRotate270, @NonNull TextView tvScreenRotate90,
      @NonNull TextView tvScreenRotateTitle) {
    this.rootView = rootView;
    this.tvScreenRotate0 = tvScreenRotate0;
    this.tvScreenRotate180 = tvScreenRotate180;
    this.tvScreenRotate270 = tvScreenRotate270;
    this.tvScreenRotate90 = tvScreenRotate90;
    this.tvScreenRotateTitle = tvScreenRotateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceScreenRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceScreenRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_screen_rotate, parent, false);
    // Attaching by hand after inflating with attachToParent false keeps the inflated root as the
    // value passed to bind; a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceScreenRotateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are ordered 0, 180, 270, 90 and then title, so when several are missing the
    // exception names the earliest in this order, for example tv_screen_rotate_180 before
    // tv_screen_rotate_90.
    missingId: {
      id = R.id.tv_screen_rotate_0;
      TextView tvScreenRotate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotate0 == null) {
        break missingId;
      }

      id = R.id.tv_screen_rotate_180;
      TextView tvScreenRotate180 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotate180 == null) {
        break missingId;
      }

      id = R.id.tv_screen_rotate_270;
      TextView tvScreenRotate270 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotate270 == null) {
        break missingId;
      }

      id = R.id.tv_screen_rotate_90;
      TextView tvScreenRotate90 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotate90 == null) {
        break missingId;
      }

      id = R.id.tv_screen_rotate_title;
      TextView tvScreenRotateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotateTitle == null) {
        break missingId;
      }

      return new LayoutDeviceScreenRotateBinding((ConstraintLayout) rootView, tvScreenRotate0,
          tvScreenRotate180, tvScreenRotate270, tvScreenRotate90, tvScreenRotateTitle);
    }
    // Reached only through a break, with id holding the failed lookup's ID, which getResourceName
    // turns into the text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

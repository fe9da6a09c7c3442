/*
 * Binds the adapter_change_device layout, a ConstraintLayout root, to an ImageView, the root again
 * as ll, and three TextViews. bind resolves the four children in order, takes ll from the root by
 * cast, and returns a holder or throws naming the first missing id.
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

public final class AdapterChangeDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProducePic;

  /**
   * Same view as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectStatus;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; when built by bind, rootView and ll are the same object.
   */
  private AdapterChangeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProducePic, @NonNull ConstraintLayout ll, @NonNull TextView tvName,
      @NonNull TextView tvSelectStatus, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivProducePic = ivProducePic;
    this.ll = ll;
    this.tvName = tvName;
    this.tvSelectStatus = tvSelectStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so addView below alone attaches; attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_change_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChangeDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_produce_pic;
      ImageView ivProducePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProducePic == null) {
        break missingId;
      }

      // Placed after the first lookup, so a layout missing iv_produce_pic reports that id even
      // when its root is not a ConstraintLayout; otherwise a wrong root type throws
      // ClassCastException here.
      ConstraintLayout ll = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If tv_select_status is missing, tv_status is never looked up and the message names
      // tv_select_status.
      id = R.id.tv_select_status;
      TextView tvSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new AdapterChangeDeviceBinding((ConstraintLayout) rootView, ivProducePic, ll, tvName,
          tvSelectStatus, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_ble_device layout, a ConstraintLayout root, to ten typed views: the root
 * itself again as cl, six image views (one a ShapeableImageView) and three TextViews. bind first
 * casts the root, then finds the nine children one by one, stopping at the first missing id with a
 * NullPointerException that names it. Both inflate overloads end in bind, and the private
 * constructor keeps bind as the only way to build an instance.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.renbezo.customize.easysmartscreen.R;

public final class AdapterBleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivBindStatus;

  @NonNull
  public final ImageView ivBleSignal;

  @NonNull
  public final ImageView ivClassicalBle;

  @NonNull
  public final ShapeableImageView ivMeAvatar;

  @NonNull
  public final ImageView ivRightNext;

  @NonNull
  public final ImageView ivWifiStatus;

  @NonNull
  public final TextView tvBleName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSn;

  /**
   * rootView and cl receive the same view, so the constructor takes eleven arguments for ten
   * distinct views.
   */
  private AdapterBleDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivBindStatus,
      @NonNull ImageView ivBleSignal, @NonNull ImageView ivClassicalBle,
      @NonNull ShapeableImageView ivMeAvatar, @NonNull ImageView ivRightNext,
      @NonNull ImageView ivWifiStatus, @NonNull TextView tvBleName, @NonNull TextView tvName,
      @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivBindStatus = ivBindStatus;
    this.ivBleSignal = ivBleSignal;
    this.ivClassicalBle = ivClassicalBle;
    this.ivMeAvatar = ivMeAvatar;
    this.ivRightNext = ivRightNext;
    this.ivWifiStatus = ivWifiStatus;
    this.tvBleName = tvBleName;
    this.tvName = tvName;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, leaving the root detached with
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that addView below is the only attaching step; passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBleDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout throws
      // ClassCastException before a single id is checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_bind_status;
      ImageView ivBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBindStatus == null) {
        break missingId;
      }

      id = R.id.iv_ble_signal;
      ImageView ivBleSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivBleSignal == null) {
        break missingId;
      }

      id = R.id.iv_classical_ble;
      ImageView ivClassicalBle = ViewBindings.findChildViewById(rootView, id);
      if (ivClassicalBle == null) {
        break missingId;
      }

      id = R.id.iv_me_avatar;
      // The assignment checks the found view's class, so a view under iv_me_avatar that is not a
      // ShapeableImageView throws ClassCastException here.
      ShapeableImageView ivMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_next;
      ImageView ivRightNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRightNext == null) {
        break missingId;
      }

      id = R.id.iv_wifi_status;
      ImageView ivWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStatus == null) {
        break missingId;
      }

      id = R.id.tv_ble_name;
      TextView tvBleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBleName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked last; if only tv_sn is absent, all eight earlier lookups succeed before the break,
      // and the message names tv_sn.
      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new AdapterBleDeviceBinding((ConstraintLayout) rootView, cl, ivBindStatus, ivBleSignal,
          ivClassicalBle, ivMeAvatar, ivRightNext, ivWifiStatus, tvBleName, tvName, tvSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

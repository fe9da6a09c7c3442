/*
 * Binds the adapter_wifi_list layout: a ConstraintLayout root with two image views and two text
 * views, all exposed as public final fields. inflate creates the tree and calls bind. bind casts
 * the root first, then looks up iv_eap, iv_icon, tv_connect_state and tv_name in that order. The
 * root is stored twice, as rootView for getRoot and as clWifi, so both names refer to the same
 * object and a change made through either is visible through the other.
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

public final class AdapterWifiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance that getRoot returns; bind takes it from the root, not from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout clWifi;

  @NonNull
  public final ImageView ivEap;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the root twice, as rootView and as clWifi, both coming from the same view in bind.
   */
  private AdapterWifiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWifi, @NonNull ImageView ivEap, @NonNull ImageView ivIcon,
      @NonNull TextView tvConnectState, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clWifi = clWifi;
    this.ivEap = ivEap;
    this.ivIcon = ivIcon;
    this.tvConnectState = tvConnectState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root; if attachToParent were passed
    // through, LayoutInflater would return the parent and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.adapter_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens before any lookup, so a root of another type fails with
   * ClassCastException even if every child id is present.
   */
  @NonNull
  public static AdapterWifiListBinding bind(@NonNull View rootView) {
    // The root view itself is the clWifi layout.
    ConstraintLayout clWifi = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_eap;
      ImageView ivEap = ViewBindings.findChildViewById(rootView, id);
      if (ivEap == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      // tv_name is checked last. If it alone is absent, the three earlier views are found and then
      // discarded, and id is left as R.id.tv_name for the message.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This second cast acts on the same object already held in clWifi.
      return new AdapterWifiListBinding((ConstraintLayout) rootView, clWifi, ivEap, ivIcon,
          tvConnectState, tvName);
    }
    // Resolves the last id assigned, which is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

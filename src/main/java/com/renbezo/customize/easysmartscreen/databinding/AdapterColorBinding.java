/*
 * Binds the adapter_color layout, a LinearLayoutCompat root, to one ImageView and to the root
 * itself as ll. bind performs a single id lookup, so a missing iv_icon is the only missing-view
 * error it can raise.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class AdapterColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayoutCompat ll;

  private AdapterColorBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayoutCompat ll) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that addView below alone attaches; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only after iv_icon is found; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      LinearLayoutCompat ll = (LinearLayoutCompat) rootView;

      return new AdapterColorBinding((LinearLayoutCompat) rootView, ivIcon, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

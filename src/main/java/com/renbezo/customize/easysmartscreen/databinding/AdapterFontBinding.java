/*
 * Binds one adapter_font layout, keeping its LinearLayoutCompat root, an ImageView and a nested
 * LinearLayoutCompat. inflate creates the tree and calls bind. bind resolves both children by ID
 * and returns an instance only if both exist, otherwise it throws naming the missing one.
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

public final class AdapterFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found by ID as a child, so it is a separate LinearLayoutCompat from the root even though the
   * two share a type.
   */
  @NonNull
  public final LinearLayoutCompat ll;

  private AdapterFontBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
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
  public static AdapterFontBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached by addView and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFontBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      // iv_icon is checked before ll, so if both are missing only iv_icon is reported.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Casts the root only after both lookups pass; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new AdapterFontBinding((LinearLayoutCompat) rootView, ivIcon, ll);
    }
    // id holds whichever lookup failed, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one adapter_effect layout, whose root is a LinearLayoutCompat, to six child views found by
 * ID. inflate builds the tree and delegates to bind. bind tries each ID in a fixed order and
 * either returns a fully populated instance or throws naming the first missing view. None of the
 * child fields alias the root, and every field is final, so one instance stays tied to one view
 * tree.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class AdapterEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconBgBg;

  @NonNull
  public final ImageView ivIconDown;

  @NonNull
  public final ImageView ivTag;

  /**
   * Declared as FrameLayout. findChildViewById is generic, so a view with this ID of another type
   * fails with ClassCastException at assignment rather than returning null.
   */
  @NonNull
  public final FrameLayout ll;

  @NonNull
  public final TextView tvTag;

  private AdapterEffectBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconBgBg, @NonNull ImageView ivIconDown, @NonNull ImageView ivTag,
      @NonNull FrameLayout ll, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconBgBg = ivIconBgBg;
    this.ivIconDown = ivIconDown;
    this.ivTag = ivTag;
    this.ll = ll;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to generate layout params. addView below does the
    // attaching, so the view is never added twice.
    View root = inflater.inflate(R.layout.adapter_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEffectBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so that the code after the block knows which view
      // was missing.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg_bg;
      ImageView ivIconBgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBgBg == null) {
        break missingId;
      }

      id = R.id.iv_icon_down;
      ImageView ivIconDown = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDown == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll;
      FrameLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong type gives
      // ClassCastException only when every child is present.
      return new AdapterEffectBinding((LinearLayoutCompat) rootView, ivIcon, ivIconBgBg, ivIconDown,
          ivTag, ll, tvTag);
    }
    // When the block is left by a break, id still holds the ID that failed; for example, with
    // iv_tag missing, iv_icon through iv_icon_down pass and iv_tag is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

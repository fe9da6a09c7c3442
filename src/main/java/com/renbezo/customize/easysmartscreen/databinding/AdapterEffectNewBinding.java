/*
 * Binds one adapter_effect_new layout, keeping its LinearLayoutCompat root and five children as
 * final fields. Either inflate overload produces the tree and calls bind, which checks the
 * children one by one and returns an instance only when every one is found. Any missing child
 * stops the build with an exception naming that child's ID.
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

public final class AdapterEffectNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconDown;

  @NonNull
  public final ImageView ivIconFrame;

  /**
   * Typed as FrameLayout, so the view with this ID must be a FrameLayout or the implicit generic
   * cast in bind fails.
   */
  @NonNull
  public final FrameLayout ll;

  @NonNull
  public final TextView tvTitle;

  private AdapterEffectNewBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconDown, @NonNull ImageView ivIconFrame, @NonNull FrameLayout ll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconDown = ivIconDown;
    this.ivIconFrame = ivIconFrame;
    this.ll = ll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEffectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root-level layout_ attributes are dropped and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEffectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested, so that the optional
    // addView below is the single place the view is added.
    View root = inflater.inflate(R.layout.adapter_effect_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEffectNewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      // Lookups run in field order, and the first null result breaks out with id pointing at it.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_down;
      ImageView ivIconDown = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDown == null) {
        break missingId;
      }

      id = R.id.iv_icon_frame;
      ImageView ivIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFrame == null) {
        break missingId;
      }

      id = R.id.ll;
      FrameLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The title is checked last; if both iv_icon_frame and tv_title are missing, only
      // iv_icon_frame is reported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked and runs only after all five children are found.
      return new AdapterEffectNewBinding((LinearLayoutCompat) rootView, ivIcon, ivIconDown,
          ivIconFrame, ll, tvTitle);
    }
    // getResourceName converts the stored ID into its full resource name. This can throw its own
    // exception if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

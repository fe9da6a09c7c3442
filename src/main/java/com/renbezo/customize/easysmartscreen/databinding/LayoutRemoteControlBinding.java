/*
 * Binds the remote control layout, a constraint layout holding nine image views, three text views
 * and one plain view, to typed final fields. inflate reads the layout resource, optionally adds
 * the result to a parent, and passes it to bind; bind alone decides whether the binding can be
 * built. Lookups run in a fixed order and stop at the first absent child, so no partly filled
 * binding object is ever returned. Fields are set once in the private constructor, so a binding
 * stays tied to the view tree it was made from.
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

public final class LayoutRemoteControlBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivHeightAdd;

  @NonNull
  public final ImageView ivHeightLow;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLengthAdd;

  @NonNull
  public final ImageView ivLengthLow;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvFloat;

  /**
   * Typed as plain View, so a child of any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Reachable only through bind, which passes each argument only after its lookup returned
   * non-null.
   */
  private LayoutRemoteControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivDown, @NonNull ImageView ivHeightAdd, @NonNull ImageView ivHeightLow,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLengthAdd, @NonNull ImageView ivLengthLow,
      @NonNull ImageView ivRight, @NonNull ImageView ivTop, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView tvFloat, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivDown = ivDown;
    this.ivHeightAdd = ivHeightAdd;
    this.ivHeightLow = ivHeightLow;
    this.ivLeft = ivLeft;
    this.ivLengthAdd = ivLengthAdd;
    this.ivLengthLow = ivLengthLow;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvFloat = tvFloat;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element have no container to generate
    // parameters from, so they are dropped. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the inflater returns the new root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoteControlBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step writes its id before searching, so when a later break leaves the block, id still
      // names the child that failed.
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_height_add;
      ImageView ivHeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightAdd == null) {
        break missingId;
      }

      id = R.id.iv_height_low;
      ImageView ivHeightLow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightLow == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_length_add;
      ImageView ivLengthAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivLengthAdd == null) {
        break missingId;
      }

      id = R.id.iv_length_low;
      ImageView ivLengthLow = ViewBindings.findChildViewById(rootView, id);
      if (ivLengthLow == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type throws
      // ClassCastException, but only after all thirteen child lookups succeed.
      return new LayoutRemoteControlBinding((ConstraintLayout) rootView, ivCenter, ivDown,
          ivHeightAdd, ivHeightLow, ivLeft, ivLengthAdd, ivLengthLow, ivRight, ivTop, textView,
          textView1, tvFloat, viewCenter);
    }
    // Reached only through a break. For example, with iv_down and tv_float both absent, the
    // iv_down lookup breaks first, so iv_down's resource name, in package:id/entry form, ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the font-control layout, a constraint layout whose children are six image views, one
 * LinearLayoutCompat and five text views, into final public fields. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order, throws on the first one absent, and only
 * then builds the object through the private constructor. Each binding holds references into the
 * single view tree passed to bind.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutRemoteFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFontAdd;

  @NonNull
  public final ImageView ivFontLow;

  @NonNull
  public final ImageView ivFontSizeAdd;

  @NonNull
  public final ImageView ivFontSizeLow;

  @NonNull
  public final ImageView ivStrokeAdd;

  @NonNull
  public final ImageView ivStrokeLow;

  @NonNull
  public final LinearLayoutCompat llType;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvStyleA;

  @NonNull
  public final TextView tvStyleB;

  @NonNull
  public final TextView tvStyleI;

  @NonNull
  public final TextView tvStyleIb;

  /**
   * Private, so an instance can only be obtained through bind after every lookup has succeeded.
   */
  private LayoutRemoteFontBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFontAdd,
      @NonNull ImageView ivFontLow, @NonNull ImageView ivFontSizeAdd,
      @NonNull ImageView ivFontSizeLow, @NonNull ImageView ivStrokeAdd,
      @NonNull ImageView ivStrokeLow, @NonNull LinearLayoutCompat llType,
      @NonNull TextView tvFloat, @NonNull TextView tvStyleA, @NonNull TextView tvStyleB,
      @NonNull TextView tvStyleI, @NonNull TextView tvStyleIb) {
    this.rootView = rootView;
    this.ivFontAdd = ivFontAdd;
    this.ivFontLow = ivFontLow;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeLow = ivFontSizeLow;
    this.ivStrokeAdd = ivStrokeAdd;
    this.ivStrokeLow = ivStrokeLow;
    this.llType = llType;
    this.tvFloat = tvFloat;
    this.tvStyleA = tvStyleA;
    this.tvStyleB = tvStyleB;
    this.tvStyleI = tvStyleI;
    this.tvStyleIb = tvStyleIb;
  }

  /**
   * Returns the same root view that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoteFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root. Attachment is
    // left to the addView call, so the returned view is the root and not the parent.
    View root = inflater.inflate(R.layout.layout_remote_font, parent, false);
    // When attachToParent is true, parent must be non-null for addView to run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoteFontBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field-name order; the first null result breaks out with id still naming
      // that child.
      id = R.id.iv_font_add;
      ImageView ivFontAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_low;
      ImageView ivFontLow = ViewBindings.findChildViewById(rootView, id);
      if (ivFontLow == null) {
        break missingId;
      }

      id = R.id.iv_font_size_add;
      ImageView ivFontSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_size_low;
      ImageView ivFontSizeLow = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeLow == null) {
        break missingId;
      }

      id = R.id.iv_stroke_add;
      ImageView ivStrokeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeAdd == null) {
        break missingId;
      }

      id = R.id.iv_stroke_low;
      ImageView ivStrokeLow = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLow == null) {
        break missingId;
      }

      id = R.id.ll_type;
      // findChildViewById returns a generic result, so a child with this id of another type throws
      // ClassCastException at this assignment rather than being treated as missing.
      LinearLayoutCompat llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_style_a;
      TextView tvStyleA = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleA == null) {
        break missingId;
      }

      id = R.id.tv_style_b;
      TextView tvStyleB = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleB == null) {
        break missingId;
      }

      id = R.id.tv_style_i;
      TextView tvStyleI = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleI == null) {
        break missingId;
      }

      id = R.id.tv_style_ib;
      TextView tvStyleIb = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleIb == null) {
        break missingId;
      }

      // The root cast is separate from the child lookups, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new LayoutRemoteFontBinding((ConstraintLayout) rootView, ivFontAdd, ivFontLow,
          ivFontSizeAdd, ivFontSizeLow, ivStrokeAdd, ivStrokeLow, llType, tvFloat, tvStyleA,
          tvStyleB, tvStyleI, tvStyleIb);
    }
    // getResourceName turns the failing id into its full package:id/entry name. For example, a
    // layout lacking tv_style_i but holding every earlier child yields a message ending in
    // id/tv_style_i.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

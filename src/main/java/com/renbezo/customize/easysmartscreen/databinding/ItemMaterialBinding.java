/*
 * Gives typed access to the five child views of item_material: two ImageViews, ivMaterialLogo and
 * ivNext, and three TextViews. Instances come only from bind, which the inflate overloads call
 * after building the view tree; the private constructor just stores the references. bind walks the
 * ids in order, stops at the first one not found and reports it by resource name, so a partly
 * filled binding is never returned. The root must be a ConstraintLayout.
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

/**
 * a {@link androidx.viewbinding.ViewBinding} implementation for item_material.xml file.
 */
public final class ItemMaterialBinding implements ViewBinding {
  /**
   * The bound root, exposed through getRoot with its ConstraintLayout type so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMaterialLogo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvMaterialClear;

  @NonNull
  public final TextView tvMaterialHint;

  @NonNull
  public final TextView tvMaterialTitle;

  private ItemMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMaterialLogo, @NonNull ImageView ivNext,
      @NonNull TextView tvMaterialClear, @NonNull TextView tvMaterialHint,
      @NonNull TextView tvMaterialTitle) {
    this.rootView = rootView;
    this.ivMaterialLogo = ivMaterialLogo;
    this.ivNext = ivNext;
    this.tvMaterialClear = tvMaterialClear;
    this.tvMaterialHint = tvMaterialHint;
    this.tvMaterialTitle = tvMaterialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while still returning the item root for bind.
    View root = inflater.inflate(R.layout.item_material, parent, false);
    // This branch calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to one shared error
    // path, instead of repeating the throw five times.
    missingId: {
      id = R.id.iv_material_logo;
      // findChildViewById returns null, rather than throwing, when no descendant of rootView has
      // this id; that null is what triggers the break.
      ImageView ivMaterialLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialLogo == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_material_clear;
      TextView tvMaterialClear = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialClear == null) {
        break missingId;
      }

      id = R.id.tv_material_hint;
      TextView tvMaterialHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialHint == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must also be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemMaterialBinding((ConstraintLayout) rootView, ivMaterialLogo, ivNext,
          tvMaterialClear, tvMaterialHint, tvMaterialTitle);
    }
    // Example: if the logo and ivNext are found but tv_material_clear is not, id still holds
    // R.id.tv_material_clear here, and the message ends with that name. The hint and title lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

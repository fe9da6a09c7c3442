/*
 * Binds one adapter_material_manage layout to its ConstraintLayout root, a plain ImageView and a
 * Material ShapeableImageView. inflate builds the tree and calls bind. bind returns an instance
 * only when both children resolve, and otherwise throws naming the missing ID.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renbezo.customize.easysmartscreen.R;

public final class AdapterMaterialManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownStatus;

  /**
   * Typed as ShapeableImageView. Because the lookup is generic, an iv_icon view of another type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShapeableImageView ivIcon;

  private AdapterMaterialManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownStatus, @NonNull ShapeableImageView ivIcon) {
    this.rootView = rootView;
    this.ivDownStatus = ivDownStatus;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The optional addView performs the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_material_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialManageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      // iv_down_status is looked up before iv_icon, so it is the ID reported when both are absent.
      id = R.id.iv_down_status;
      ImageView ivDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDownStatus == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed.
      return new AdapterMaterialManageBinding((ConstraintLayout) rootView, ivDownStatus, ivIcon);
    }
    // id still holds the failed lookup's ID when the block is exited by break, and getResourceName
    // expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_select_material layout, exposing two ImageViews, ivMaterialShow and
 * ivMaterialVideoLogo, and two TextViews, tvMaterialClear and tvMaterialOk, under a
 * ConstraintLayout root. inflate produces the view tree and passes it to bind; bind resolves the
 * four ids in sequence and constructs the binding only when all exist, otherwise it throws with
 * the name of the first one absent.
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

public final class ActivitySelectMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMaterialShow;

  @NonNull
  public final ImageView ivMaterialVideoLogo;

  @NonNull
  public final TextView tvMaterialClear;

  @NonNull
  public final TextView tvMaterialOk;

  /**
   * Private, so the only way to get an instance is through bind, which supplies four non-null
   * views.
   */
  private ActivitySelectMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMaterialShow, @NonNull ImageView ivMaterialVideoLogo,
      @NonNull TextView tvMaterialClear, @NonNull TextView tvMaterialOk) {
    this.rootView = rootView;
    this.ivMaterialShow = ivMaterialShow;
    this.ivMaterialVideoLogo = ivMaterialVideoLogo;
    this.tvMaterialClear = tvMaterialClear;
    this.tvMaterialOk = tvMaterialOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters to the root without attaching it;
    // attachToParent then decides separately whether addView is called, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_select_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a layout lacking tv_material_clear leaves id at
    // R.id.tv_material_clear when the break fires, and tv_material_ok is never looked up.
    missingId: {
      id = R.id.iv_material_show;
      ImageView ivMaterialShow = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialShow == null) {
        break missingId;
      }

      id = R.id.iv_material_video_logo;
      ImageView ivMaterialVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialVideoLogo == null) {
        break missingId;
      }

      id = R.id.tv_material_clear;
      TextView tvMaterialClear = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialClear == null) {
        break missingId;
      }

      id = R.id.tv_material_ok;
      TextView tvMaterialOk = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialOk == null) {
        break missingId;
      }

      return new ActivitySelectMaterialBinding((ConstraintLayout) rootView, ivMaterialShow,
          ivMaterialVideoLogo, tvMaterialClear, tvMaterialOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

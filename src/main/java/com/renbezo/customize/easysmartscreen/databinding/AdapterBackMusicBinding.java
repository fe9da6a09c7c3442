/*
 * Binds the adapter_back_music layout, a ConstraintLayout root, to two image views, a nested
 * LinearLayoutCompat and a TextView. bind resolves the four children in a fixed order and either
 * constructs the holder or throws a NullPointerException naming the first id it could not find;
 * both inflate overloads delegate to it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.renbezo.customize.easysmartscreen.R;

public final class AdapterBackMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownStatus;

  /**
   * Typed as ShapeableImageView, so the view under iv_icon must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final TextView tvName;

  private AdapterBackMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownStatus, @NonNull ShapeableImageView ivIcon,
      @NonNull LinearLayoutCompat ll, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDownStatus = ivDownStatus;
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBackMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBackMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below attaches only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_back_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBackMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    // Checks go iv_down_status, iv_icon, ll, tv_name; with iv_icon and tv_name both missing, the
    // break at iv_icon fires and only that name is reported.
    missingId: {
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

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new AdapterBackMusicBinding((ConstraintLayout) rootView, ivDownStatus, ivIcon, ll,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

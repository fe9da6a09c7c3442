/*
 * Binds the layout_capsule_tip layout, a LinearLayout root with one ImageView and one TextView, to
 * typed fields so callers need no findViewById calls. Both inflate overloads end in bind, which
 * looks up each child by id and either builds a holder whose fields never change or throws naming
 * the first id it could not find.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutCapsuleTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCapsuleIcon;

  @NonNull
  public final TextView tvCapsuleText;

  private LayoutCapsuleTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCapsuleIcon,
      @NonNull TextView tvCapsuleText) {
    this.rootView = rootView;
    this.ivCapsuleIcon = ivCapsuleIcon;
    this.tvCapsuleText = tvCapsuleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCapsuleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCapsuleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params and the layout root itself is returned; the view is added below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_capsule_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCapsuleTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_capsule_icon;
      ImageView ivCapsuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCapsuleIcon == null) {
        break missingId;
      }

      id = R.id.tv_capsule_text;
      TextView tvCapsuleText = ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root view throws
      // ClassCastException.
      return new LayoutCapsuleTipBinding((LinearLayout) rootView, ivCapsuleIcon, tvCapsuleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

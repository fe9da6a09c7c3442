/*
 * Wraps the activity_material_libs layout so callers reach its ConstraintLayout root and the
 * flMaterialLibs FrameLayout as typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, which resolves the one child id and either builds the binding or throws naming the
 * absent id.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * 素材库
 */
public final class ActivityMaterialLibsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMaterialLibs;

  private ActivityMaterialLibsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMaterialLibs) {
    this.rootView = rootView;
    this.flMaterialLibs = flMaterialLibs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialLibsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialLibsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters; the addView below does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_material_libs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialLibsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the error path, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.flMaterialLibs;
      FrameLayout flMaterialLibs = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialLibs == null) {
        break missingId;
      }

      return new ActivityMaterialLibsBinding((ConstraintLayout) rootView, flMaterialLibs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

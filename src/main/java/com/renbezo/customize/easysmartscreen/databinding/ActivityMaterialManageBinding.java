/*
 * Binds the activity_material_manage layout: a ConstraintLayout root holding ivNoData, nsl and rv,
 * exposed as public final fields. inflate creates the view tree and hands it to bind, which looks
 * up the three ids in order and constructs the binding only once all are found.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class ActivityMaterialManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final NestedScrollView nsl;

  @NonNull
  public final RecyclerView rv;

  private ActivityMaterialManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoData, @NonNull NestedScrollView nsl, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.nsl = nsl;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is returned
   * unattached.
   */
  @NonNull
  public static ActivityMaterialManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivNoData, nsl, rv; the first miss stops the search, so if both nsl and rv were
    // absent the exception names only R.id.nsl.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.nsl;
      NestedScrollView nsl = ViewBindings.findChildViewById(rootView, id);
      if (nsl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-id error.
      return new ActivityMaterialManageBinding((ConstraintLayout) rootView, ivNoData, nsl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

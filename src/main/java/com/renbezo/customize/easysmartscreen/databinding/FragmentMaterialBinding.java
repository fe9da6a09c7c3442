/*
 * Binds the fragment_material layout, a ConstraintLayout root with one RecyclerView and a title
 * label. inflate creates the tree and passes its root to bind, which requires both views and
 * throws a NullPointerException naming the first missing id.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final TextView tvTitle;

  private FragmentMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMaterial, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMaterial = rvMaterial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only after inflating, and only when attachToParent is true; a null parent with that
    // flag set fails in addView.
    View root = inflater.inflate(R.layout.fragment_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_material is looked up first, so if both views are missing only its name appears in the
      // message.
      id = R.id.rv_material;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast deferred until both lookups pass; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentMaterialBinding((ConstraintLayout) rootView, rvMaterial, tvTitle);
    }
    // id holds whichever lookup failed last, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_material_libs layout, a ConstraintLayout root holding two horizontally
 * scrolling rows, each a LinearLayoutCompat inside a HorizontalScrollView with its own label, plus
 * a RecyclerView. Callers get an instance from inflate or bind; both run the same sequence of
 * seven required lookups in declaration order. The first lookup that returns null stops the
 * sequence and throws with that view's resource name, and only a full pass builds the binding. The
 * ids here use camelCase names, so the names that appear in error messages follow that form, e.g.
 * id/llDirection.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentMaterialLibsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row inside svDirection; it and svDirection are found by separate lookups, each of which
   * must succeed.
   */
  @NonNull
  public final LinearLayoutCompat llDirection;

  @NonNull
  public final LinearLayoutCompat llProportion;

  @NonNull
  public final RecyclerView rvMaterial;

  /**
   * A HorizontalScrollView holds a single direct child, so content added to this row goes into
   * llDirection rather than here.
   */
  @NonNull
  public final HorizontalScrollView svDirection;

  @NonNull
  public final HorizontalScrollView svProportion;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvProportion;

  private FragmentMaterialLibsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llDirection, @NonNull LinearLayoutCompat llProportion,
      @NonNull RecyclerView rvMaterial, @NonNull HorizontalScrollView svDirection,
      @NonNull HorizontalScrollView svProportion, @NonNull TextView tvDirection,
      @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.llDirection = llDirection;
    this.llProportion = llProportion;
    this.rvMaterial = rvMaterial;
    this.svDirection = svDirection;
    this.svProportion = svProportion;
    this.tvDirection = tvDirection;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialLibsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialLibsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; the attach
    // happens in the next step only on request.
    View root = inflater.inflate(R.layout.fragment_material_libs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialLibsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup below breaks out of this block with id left at the missing view, so the
    // throw after it reports exactly one name.
    missingId: {
      // Lookups stop at the first miss, e.g. a tree lacking llProportion and tvProportion reports
      // only llProportion, because that lookup comes first.
      id = R.id.llDirection;
      LinearLayoutCompat llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.llProportion;
      LinearLayoutCompat llProportion = ViewBindings.findChildViewById(rootView, id);
      if (llProportion == null) {
        break missingId;
      }

      id = R.id.rvMaterial;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.svDirection;
      HorizontalScrollView svDirection = ViewBindings.findChildViewById(rootView, id);
      if (svDirection == null) {
        break missingId;
      }

      id = R.id.svProportion;
      HorizontalScrollView svProportion = ViewBindings.findChildViewById(rootView, id);
      if (svProportion == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvProportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root is cast to ConstraintLayout here
      // and throws ClassCastException if it is another type.
      return new FragmentMaterialLibsBinding((ConstraintLayout) rootView, llDirection, llProportion,
          rvMaterial, svDirection, svProportion, tvDirection, tvProportion);
    }
    // Resolves the numeric id to its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

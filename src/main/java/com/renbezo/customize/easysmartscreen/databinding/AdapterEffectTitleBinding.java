/*
 * Binds one adapter_effect_title layout, holding its ConstraintLayout root plus a nested
 * ConstraintLayout, a SwitchCompat and four TextViews. inflate creates the tree and hands it to
 * bind. bind looks up all six children by ID before the root is cast, and throws on the first
 * missing one.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class AdapterEffectTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this is a separate child ConstraintLayout found by its own ID, so it is a
   * different object from getRoot.
   */
  @NonNull
  public final ConstraintLayout clSubControl;

  /**
   * Must be a SwitchCompat. A view with this ID of another type makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SwitchCompat stFloat;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvStFloat;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private AdapterEffectTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubControl, @NonNull SwitchCompat stFloat,
      @NonNull TextView tvFloat, @NonNull TextView tvStFloat, @NonNull TextView tvSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSubControl = clSubControl;
    this.stFloat = stFloat;
    this.tvFloat = tvFloat;
    this.tvStFloat = tvStFloat;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEffectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEffectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself and not the parent;
    // that root is what bind receives.
    View root = inflater.inflate(R.layout.adapter_effect_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEffectTitleBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      // The nested layout is checked first, so its absence is reported before any text or switch
      // view.
      id = R.id.cl_sub_control;
      ConstraintLayout clSubControl = ViewBindings.findChildViewById(rootView, id);
      if (clSubControl == null) {
        break missingId;
      }

      id = R.id.st_float;
      SwitchCompat stFloat = ViewBindings.findChildViewById(rootView, id);
      if (stFloat == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_st_float;
      TextView tvStFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvStFloat == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // tv_title is the last check; reaching the return means all six IDs resolved.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterEffectTitleBinding((ConstraintLayout) rootView, clSubControl, stFloat,
          tvFloat, tvStFloat, tvSub, tvTitle);
    }
    // Reports only the first missing ID in check order; for example, with st_float and tv_sub both
    // absent, st_float is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

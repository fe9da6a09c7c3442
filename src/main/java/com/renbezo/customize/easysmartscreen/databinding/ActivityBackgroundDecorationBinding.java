/*
 * Binds the background decoration layout to typed fields: inflate turns the layout resource into a
 * view tree and hands its root to bind, which looks up ten required child views by ID and builds
 * one immutable holder. Every field is final and set once in the private constructor, so a holder
 * only exists when all views were found. A missing view makes bind throw a NullPointerException
 * naming that ID; a root that is not a LinearLayout fails with a ClassCastException.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class ActivityBackgroundDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout flCapsuleHost;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llDialGrid;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchCompat st;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSt;

  /**
   * Private, so the only way to get an instance is through bind after all lookups have succeeded.
   */
  private ActivityBackgroundDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull FrameLayout flCapsuleHost,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llDialGrid, @NonNull RecyclerView rv,
      @NonNull SwitchCompat st, @NonNull TextView tvFloat, @NonNull TextView tvNext,
      @NonNull TextView tvPre, @NonNull TextView tvSt) {
    this.rootView = rootView;
    this.cl = cl;
    this.flCapsuleHost = flCapsuleHost;
    this.ivNoData = ivNoData;
    this.llDialGrid = llDialGrid;
    this.rv = rv;
    this.st = st;
    this.tvFloat = tvFloat;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSt = tvSt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, and attaching is
    // done by hand below; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_background_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundDecorationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this block leaves id on
    // the first missing view; lookups run in this order and only that first gap is reported.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl_capsule_host;
      FrameLayout flCapsuleHost = ViewBindings.findChildViewById(rootView, id);
      if (flCapsuleHost == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_dial_grid;
      LinearLayout llDialGrid = ViewBindings.findChildViewById(rootView, id);
      if (llDialGrid == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.st;
      SwitchCompat st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_st;
      TextView tvSt = ViewBindings.findChildViewById(rootView, id);
      if (tvSt == null) {
        break missingId;
      }

      return new ActivityBackgroundDecorationBinding((LinearLayout) rootView, cl, flCapsuleHost,
          ivNoData, llDialGrid, rv, st, tvFloat, tvNext, tvPre, tvSt);
    }
    // Reached only through a break; the resource name of the missing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

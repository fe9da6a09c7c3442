/*
 * Ties the views of activity_art_clock to typed fields. inflate builds the layout and hands its
 * root to bind, which looks up each required child by ID. bind either returns one binding holding
 * them all or throws, naming the missing ID. The constructor is private and bind is its only
 * caller, so a binding exists only when every view was found.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * Binding for activity_art_clock: the on/off row (tv_st, st), the dial grid rv with its empty
 * image, and the previous/next buttons, under a LinearLayout root.
 */
public final class ActivityArtClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchCompat st;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSt;

  private ActivityArtClockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull RecyclerView rv, @NonNull SwitchCompat st, @NonNull TextView tvNext,
      @NonNull TextView tvPre, @NonNull TextView tvSt) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rv = rv;
    this.st = st;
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
  public static ActivityArtClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from, so the caller adds the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so that it returns the layout root rather than the
    // parent. The root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_art_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtClockBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    // Lookups run in field order, so when several views are missing only the first is named. The
    // code after this block is reached only through a break.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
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

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityArtClockBinding((LinearLayout) rootView, ivNoData, rv, st, tvNext, tvPre,
          tvSt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_childer, whose LinearLayout root holds a right-side ImageView and three TextViews
 * for the left title, left subtitle and right title. Callers obtain a binding from inflate or
 * bind; bind is the single point that looks up the children and builds the object. The lookups run
 * in a fixed order, and the first absent id aborts binding with its resource name. Fields are
 * final and public, so callers read the views directly.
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

/**
 * a {@link androidx.viewbinding.ViewBinding} implementation for layout_childer.xml file.
 */
public final class LayoutChilderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvSubTitleLeft;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  private LayoutChilderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRightIcon,
      @NonNull TextView tvSubTitleLeft, @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.tvSubTitleLeft = tvSubTitleLeft;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root even when parent is given; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_childer, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChilderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so the error path below knows which id failed.
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_left;
      TextView tvSubTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a view of another class throws ClassCastException
      // here.
      return new LayoutChilderBinding((LinearLayout) rootView, ivRightIcon, tvSubTitleLeft,
          tvTitleLeft, tvTitleRight);
    }
    // Example: if the icon and subtitle are found but tv_title_left is missing, id still holds
    // R.id.tv_title_left, the last lookup is skipped, and the message names tv_title_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated function-list item layout, a ConstraintLayout root holding two icons and two
 * text views, so callers reach each child through a final field instead of repeated lookups.
 * Either inflate method builds the view tree from the layout resource and hands it to bind. bind
 * resolves every child once and builds the holder. bind can also be called directly on a view
 * inflated elsewhere, and the holder's references never change after construction.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutDeviceHomeFunctionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, cast to ConstraintLayout; bind takes it from rootView rather than
   * looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final ImageView ivFunctionIcon;

  @NonNull
  public final ImageView ivFunctionIcon2;

  @NonNull
  public final TextView ivFunctionName;

  @NonNull
  public final TextView ivFunctionSubtitle;

  private LayoutDeviceHomeFunctionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFunction, @NonNull ImageView ivFunctionIcon,
      @NonNull ImageView ivFunctionIcon2, @NonNull TextView ivFunctionName,
      @NonNull TextView ivFunctionSubtitle) {
    this.rootView = rootView;
    this.clFunction = clFunction;
    this.ivFunctionIcon = ivFunctionIcon;
    this.ivFunctionIcon2 = ivFunctionIcon2;
    this.ivFunctionName = ivFunctionName;
    this.ivFunctionSubtitle = ivFunctionSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceHomeFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceHomeFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment is left false here and done by addView below, so a true attachToParent with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_device_home_function_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceHomeFunctionListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump past the return, and id always holds the ID of the
    // lookup that just ran; with the first icon found but iv_function_icon_2 absent, id equals
    // R.id.iv_function_icon_2 and that name goes into the exception message.
    missingId: {
      ConstraintLayout clFunction = (ConstraintLayout) rootView;

      id = R.id.iv_function_icon;
      ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIcon == null) {
        break missingId;
      }

      id = R.id.iv_function_icon_2;
      ImageView ivFunctionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_function_name;
      TextView ivFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionName == null) {
        break missingId;
      }

      id = R.id.iv_function_subtitle;
      TextView ivFunctionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionSubtitle == null) {
        break missingId;
      }

      return new LayoutDeviceHomeFunctionListBinding((ConstraintLayout) rootView, clFunction,
          ivFunctionIcon, ivFunctionIcon2, ivFunctionName, ivFunctionSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

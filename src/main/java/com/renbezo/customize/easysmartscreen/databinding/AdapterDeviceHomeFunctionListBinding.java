/*
 * Binds one adapter_device_home_function_list layout, keeping its root and three child views as
 * final fields. inflate creates the tree and hands it to bind, which looks up each child by ID and
 * fails on the first one that is absent. clFunction and the private root refer to the same
 * ConstraintLayout.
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

public final class AdapterDeviceHomeFunctionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root cast in bind, not found by ID, so this field and getRoot always return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final ImageView ivFunctionIcon;

  @NonNull
  public final TextView ivFunctionName;

  @NonNull
  public final TextView ivFunctionSubtitle;

  private AdapterDeviceHomeFunctionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFunction, @NonNull ImageView ivFunctionIcon,
      @NonNull TextView ivFunctionName, @NonNull TextView ivFunctionSubtitle) {
    this.rootView = rootView;
    this.clFunction = clFunction;
    this.ivFunctionIcon = ivFunctionIcon;
    this.ivFunctionName = ivFunctionName;
    this.ivFunctionSubtitle = ivFunctionSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceHomeFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the layout are ignored at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceHomeFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the optional
    // addView attaches the view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_device_home_function_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceHomeFunctionListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      // Unchecked cast: any root type other than ConstraintLayout throws ClassCastException here.
      ConstraintLayout clFunction = (ConstraintLayout) rootView;

      id = R.id.iv_function_icon;
      ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIcon == null) {
        break missingId;
      }

      id = R.id.iv_function_name;
      TextView ivFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionName == null) {
        break missingId;
      }

      // The subtitle is checked last, so it is reported only when the icon and name are both
      // present; for example, a tree with only iv_function_name missing reports that ID.
      id = R.id.iv_function_subtitle;
      TextView ivFunctionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionSubtitle == null) {
        break missingId;
      }

      return new AdapterDeviceHomeFunctionListBinding((ConstraintLayout) rootView, clFunction,
          ivFunctionIcon, ivFunctionName, ivFunctionSubtitle);
    }
    // The message uses the resource name of whichever ID was stored in id when the block was left,
    // which is the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

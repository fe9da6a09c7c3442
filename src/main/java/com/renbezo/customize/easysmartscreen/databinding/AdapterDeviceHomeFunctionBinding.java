/*
 * Holds typed references to the root and two child views of one adapter_device_home_function
 * layout, so callers look each view up only once. Both inflate overloads build the view tree and
 * pass it to bind. bind can also be called directly on a tree that already exists, and it checks
 * that every required child is present before constructing the object. The root appears twice,
 * privately for getRoot and publicly as clFunction, and both point to the same object.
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

public final class AdapterDeviceHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root view itself rather than from a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final ImageView ivFunctionIcon;

  @NonNull
  public final TextView ivFunctionName;

  private AdapterDeviceHomeFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFunction, @NonNull ImageView ivFunctionIcon,
      @NonNull TextView ivFunctionName) {
    this.rootView = rootView;
    this.clFunction = clFunction;
    this.ivFunctionIcon = ivFunctionIcon;
    this.ivFunctionName = ivFunctionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that suit it. Attaching is
    // left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_device_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceHomeFunctionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      // This cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is looked up.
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

      return new AdapterDeviceHomeFunctionBinding((ConstraintLayout) rootView, clFunction,
          ivFunctionIcon, ivFunctionName);
    }
    // Checks run in source order, so if both children are missing only iv_function_icon is
    // reported. getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

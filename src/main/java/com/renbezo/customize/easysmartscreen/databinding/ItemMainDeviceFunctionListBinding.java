/*
 * Binds the item_main_device_function_list layout to typed fields, so callers can reach its
 * RecyclerView and TextView without their own lookups. Both inflate overloads end in bind, the
 * only place instances are built. bind finds each required child by id, throws if any is absent,
 * and casts the root to ConstraintLayout. A returned binding therefore holds final, non-null
 * references to views that exist in the bound tree.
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

/**
 * a {@link androidx.viewbinding.ViewBinding} implementation for item_main_device_function_list.xml file.
 */
public final class ItemMainDeviceFunctionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMainDeviceFunctionList;

  @NonNull
  public final TextView tvMainDeviceFunctionListName;

  private ItemMainDeviceFunctionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMainDeviceFunctionList,
      @NonNull TextView tvMainDeviceFunctionListName) {
    // Reached only from bind, after every lookup has succeeded, so none of these assignments ever
    // stores null.
    this.rootView = rootView;
    this.rvMainDeviceFunctionList = rvMainDeviceFunctionList;
    this.tvMainDeviceFunctionListName = tvMainDeviceFunctionListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainDeviceFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDeviceFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so inflate returns the item root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_main_device_function_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDeviceFunctionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the first id that was
      // not found.
      id = R.id.rv_main_device_function_list;
      RecyclerView rvMainDeviceFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainDeviceFunctionList == null) {
        break missingId;
      }

      id = R.id.tv_main_device_function_list_name;
      TextView tvMainDeviceFunctionListName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDeviceFunctionListName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMainDeviceFunctionListBinding((ConstraintLayout) rootView,
          rvMainDeviceFunctionList, tvMainDeviceFunctionListName);
    }
    // getResourceName turns the missing int id into its full resource name for the message. For
    // example, a missing list view gives a name ending in id/rv_main_device_function_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

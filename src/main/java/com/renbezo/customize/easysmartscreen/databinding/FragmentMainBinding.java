/*
 * Binds the fragment_main layout, rooted at a ConstraintLayout, to an add-device image, two
 * RecyclerViews and a title label. inflate builds the view tree and hands its root to bind, which
 * looks up each id in order and constructs the binding only when all four views are found;
 * otherwise it throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainAddDevice;

  @NonNull
  public final RecyclerView rvMainDeviceFunction;

  @NonNull
  public final RecyclerView rvMainDeviceList;

  @NonNull
  public final TextView tvTitle;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainAddDevice, @NonNull RecyclerView rvMainDeviceFunction,
      @NonNull RecyclerView rvMainDeviceList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMainAddDevice = ivMainAddDevice;
    this.rvMainDeviceFunction = rvMainDeviceFunction;
    this.rvMainDeviceList = rvMainDeviceList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked, so both cases go through the same
    // bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the missing view's id, which the code after
    // the block converts into a resource name for the exception message.
    missingId: {
      id = R.id.iv_main_add_device;
      ImageView ivMainAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAddDevice == null) {
        break missingId;
      }

      id = R.id.rv_main_device_function;
      RecyclerView rvMainDeviceFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvMainDeviceFunction == null) {
        break missingId;
      }

      id = R.id.rv_main_device_list;
      RecyclerView rvMainDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentMainBinding((ConstraintLayout) rootView, ivMainAddDevice,
          rvMainDeviceFunction, rvMainDeviceList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

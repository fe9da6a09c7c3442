/*
 * Binds the fragment_main_new layout, a FrameLayout root holding two ViewStubs. bind requires both
 * stubs to be present in the tree, and the fields keep the stub objects themselves, so the views a
 * stub later inflates are not covered by this binding.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentMainNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the ViewStub itself; once inflated, a ViewStub takes itself out of its parent, so
   * this reference then points at a view no longer in the tree.
   */
  @NonNull
  public final ViewStub clAddDevice;

  @NonNull
  public final ViewStub clDevice;

  private FragmentMainNewBinding(@NonNull FrameLayout rootView, @NonNull ViewStub clAddDevice,
      @NonNull ViewStub clDevice) {
    this.rootView = rootView;
    this.clAddDevice = clAddDevice;
    this.clDevice = clDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate path as the other bindings: detached inflation, an optional manual addView,
    // then bind.
    View root = inflater.inflate(R.layout.fragment_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_add_device;
      // The lookup expects the stub itself, so it finds it only while the stub is still in the
      // tree under this id.
      ViewStub clAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (clAddDevice == null) {
        break missingId;
      }

      id = R.id.cl_device;
      ViewStub clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      // Built only when both stubs were found; the root must be a FrameLayout for the cast to
      // succeed.
      return new FragmentMainNewBinding((FrameLayout) rootView, clAddDevice, clDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

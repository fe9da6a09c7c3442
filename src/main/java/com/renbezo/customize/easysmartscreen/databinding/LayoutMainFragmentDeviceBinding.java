/*
 * Binds the device screen layout: a ConstraintLayout root holding four nested
 * LayoutDeviceHomeFunctionListBinding sections, seven images, three linear containers, five text
 * views and a plain View. inflate builds layout_main_fragment_device and delegates to bind. bind
 * casts the root, then looks up each id in field order. Each of the four grid ids is passed on to
 * LayoutDeviceHomeFunctionListBinding.bind, so those fields hold nested bindings instead of raw
 * views. The first lookup that returns null stops the search and throws with that id's name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutMainFragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, so clDevice and rootView refer to the same object.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  /**
   * A nested binding made from the child with id cl_grid_one_one. Views inside that section are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutDeviceHomeFunctionListBinding clGridOneOne;

  @NonNull
  public final LayoutDeviceHomeFunctionListBinding clGridOneTwo;

  @NonNull
  public final LayoutDeviceHomeFunctionListBinding clGridTwoOne;

  @NonNull
  public final LayoutDeviceHomeFunctionListBinding clGridTwoTwo;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayoutCompat llGridOne;

  @NonNull
  public final LinearLayoutCompat llGridTwo;

  @NonNull
  public final LinearLayout llMoreDialog;

  @NonNull
  public final LinearLayoutCompat rvMainDeviceFunction;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvChangeDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvFgMainTitle;

  @NonNull
  public final View viewControl;

  /**
   * Takes twenty-three arguments, and bind passes them in field declaration order. Reordering
   * fields or parameters must keep both in step, since several neighbours share a type and a swap
   * would still compile.
   */
  private LayoutMainFragmentDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevice, @NonNull LayoutDeviceHomeFunctionListBinding clGridOneOne,
      @NonNull LayoutDeviceHomeFunctionListBinding clGridOneTwo,
      @NonNull LayoutDeviceHomeFunctionListBinding clGridTwoOne,
      @NonNull LayoutDeviceHomeFunctionListBinding clGridTwoTwo, @NonNull ImageView ivBluetooth,
      @NonNull ImageView ivDevice, @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivMore,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivPre,
      @NonNull LinearLayoutCompat llGridOne, @NonNull LinearLayoutCompat llGridTwo,
      @NonNull LinearLayout llMoreDialog, @NonNull LinearLayoutCompat rvMainDeviceFunction,
      @NonNull TextView tvAddDevice, @NonNull TextView tvChangeDevice,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvFgMainTitle, @NonNull View viewControl) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.clGridOneOne = clGridOneOne;
    this.clGridOneTwo = clGridOneTwo;
    this.clGridTwoOne = clGridTwoOne;
    this.clGridTwoTwo = clGridTwoTwo;
    this.ivBluetooth = ivBluetooth;
    this.ivDevice = ivDevice;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.llGridOne = llGridOne;
    this.llGridTwo = llGridTwo;
    this.llMoreDialog = llMoreDialog;
    this.rvMainDeviceFunction = rvMainDeviceFunction;
    this.tvAddDevice = tvAddDevice;
    this.tvChangeDevice = tvChangeDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvFgMainTitle = tvFgMainTitle;
    this.viewControl = viewControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation. Attaching happens afterwards through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainFragmentDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast rather than looked up, because the root carries this id and findChildViewById never
      // returns the root.
      ConstraintLayout clDevice = (ConstraintLayout) rootView;

      id = R.id.cl_grid_one_one;
      // Held as a plain View, because only the nested binding's bind, which takes a View, works
      // with it further.
      View clGridOneOne = ViewBindings.findChildViewById(rootView, id);
      if (clGridOneOne == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before later ids are checked. Any
      // exception it throws leaves this method directly instead of reaching the missing-id message
      // below.
      LayoutDeviceHomeFunctionListBinding binding_clGridOneOne = LayoutDeviceHomeFunctionListBinding.bind(clGridOneOne);

      id = R.id.cl_grid_one_two;
      View clGridOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (clGridOneTwo == null) {
        break missingId;
      }
      LayoutDeviceHomeFunctionListBinding binding_clGridOneTwo = LayoutDeviceHomeFunctionListBinding.bind(clGridOneTwo);

      id = R.id.cl_grid_two_one;
      View clGridTwoOne = ViewBindings.findChildViewById(rootView, id);
      if (clGridTwoOne == null) {
        break missingId;
      }
      LayoutDeviceHomeFunctionListBinding binding_clGridTwoOne = LayoutDeviceHomeFunctionListBinding.bind(clGridTwoOne);

      id = R.id.cl_grid_two_two;
      View clGridTwoTwo = ViewBindings.findChildViewById(rootView, id);
      if (clGridTwoTwo == null) {
        break missingId;
      }
      LayoutDeviceHomeFunctionListBinding binding_clGridTwoTwo = LayoutDeviceHomeFunctionListBinding.bind(clGridTwoTwo);

      // From here on, each id maps straight to a field. A found view whose class differs from the
      // field type throws ClassCastException on assignment, not the missing-view exception.
      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ll_grid_one;
      LinearLayoutCompat llGridOne = ViewBindings.findChildViewById(rootView, id);
      if (llGridOne == null) {
        break missingId;
      }

      id = R.id.ll_grid_two;
      LinearLayoutCompat llGridTwo = ViewBindings.findChildViewById(rootView, id);
      if (llGridTwo == null) {
        break missingId;
      }

      // Typed as the platform LinearLayout, unlike the LinearLayoutCompat containers around it, so
      // the view with this id must be a LinearLayout or a subclass.
      id = R.id.ll_more_dialog;
      LinearLayout llMoreDialog = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDialog == null) {
        break missingId;
      }

      // Typed LinearLayoutCompat, so the view with id rv_main_device_function must be one.
      id = R.id.rv_main_device_function;
      LinearLayoutCompat rvMainDeviceFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvMainDeviceFunction == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_change_device;
      TextView tvChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_fg_main_title;
      TextView tvFgMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFgMainTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class with this id is accepted.
      id = R.id.view_control;
      View viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups and the four nested binds have succeeded. The root
      // is passed twice, as rootView and as clDevice.
      return new LayoutMainFragmentDeviceBinding((ConstraintLayout) rootView, clDevice,
          binding_clGridOneOne, binding_clGridOneTwo, binding_clGridTwoOne, binding_clGridTwoTwo,
          ivBluetooth, ivDevice, ivDeviceStatus, ivMore, ivNext, ivPlay, ivPre, llGridOne, llGridTwo,
          llMoreDialog, rvMainDeviceFunction, tvAddDevice, tvChangeDevice, tvDeviceName,
          tvDeviceStatus, tvFgMainTitle, viewControl);
    }
    // For example, if iv_play is absent, the lookups up to iv_next have passed, all four nested
    // bindings have already been built, and id still holds R.id.iv_play. The message therefore
    // ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

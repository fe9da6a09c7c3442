/*
 * Binds layout_device_fragment, whose LinearLayout root holds eleven required views of mixed
 * types: two ConstraintLayout sections, an ExpandableListView, a ScrollView, an inner
 * LinearLayout, three ImageViews and three TextViews. Callers get an instance through inflate or
 * bind, and bind alone builds it. bind searches for each id in field order, stops at the first one
 * missing, and reports it by resource name. The result is constructed only after all eleven
 * lookups succeed.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * a {@link androidx.viewbinding.ViewBinding} implementation for layout_device_fragment.xml file.
 */
public final class LayoutDeviceFragmentBinding implements ViewBinding {
  /**
   * The outer root, separate from llInfo, which is an inner LinearLayout found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHighSetting;

  @NonNull
  public final ConstraintLayout clRotationAngle;

  @NonNull
  public final ExpandableListView elv;

  @NonNull
  public final TextView fgDeviceTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivHighSetting;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ScrollView sl;

  @NonNull
  public final TextView tvHighSetting;

  @NonNull
  public final TextView tvScreenRotate;

  /**
   * Private, so every field is set exactly once, from bind, with a view already checked for null.
   */
  private LayoutDeviceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHighSetting, @NonNull ConstraintLayout clRotationAngle,
      @NonNull ExpandableListView elv, @NonNull TextView fgDeviceTitle,
      @NonNull ImageView imageView2, @NonNull ImageView ivDevice, @NonNull ImageView ivHighSetting,
      @NonNull LinearLayout llInfo, @NonNull ScrollView sl, @NonNull TextView tvHighSetting,
      @NonNull TextView tvScreenRotate) {
    this.rootView = rootView;
    this.clHighSetting = clHighSetting;
    this.clRotationAngle = clRotationAngle;
    this.elv = elv;
    this.fgDeviceTitle = fgDeviceTitle;
    this.imageView2 = imageView2;
    this.ivDevice = ivDevice;
    this.ivHighSetting = ivHighSetting;
    this.llInfo = llInfo;
    this.sl = sl;
    this.tvHighSetting = tvHighSetting;
    this.tvScreenRotate = tvScreenRotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the fragment layout's own root, which is what bind
    // must receive; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_device_fragment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so the view found is cast to the local variable's type at
      // this assignment. If the id belonged to a view of another class, a ClassCastException would
      // occur here rather than a null break.
      id = R.id.cl_highSetting;
      // The search covers the whole subtree of rootView, so views nested inside sections such as
      // clHighSetting or llInfo are found too.
      ConstraintLayout clHighSetting = ViewBindings.findChildViewById(rootView, id);
      if (clHighSetting == null) {
        break missingId;
      }

      id = R.id.cl_rotation_angle;
      ConstraintLayout clRotationAngle = ViewBindings.findChildViewById(rootView, id);
      if (clRotationAngle == null) {
        break missingId;
      }

      // Each lookup sets id first, so after a break id still names the first missing view.
      id = R.id.elv;
      ExpandableListView elv = ViewBindings.findChildViewById(rootView, id);
      if (elv == null) {
        break missingId;
      }

      id = R.id.fg_device_title;
      TextView fgDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (fgDeviceTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_high_setting;
      ImageView ivHighSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivHighSetting == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.sl;
      ScrollView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv_high_setting;
      TextView tvHighSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSetting == null) {
        break missingId;
      }

      id = R.id.tv_screen_rotate;
      TextView tvScreenRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotate == null) {
        break missingId;
      }

      // Only reached when all eleven views are present. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new LayoutDeviceFragmentBinding((LinearLayout) rootView, clHighSetting,
          clRotationAngle, elv, fgDeviceTitle, imageView2, ivDevice, ivHighSetting, llInfo, sl,
          tvHighSetting, tvScreenRotate);
    }
    // Example: if the first ten lookups succeed and tv_screen_rotate is missing, ten searches have
    // already run, id holds R.id.tv_screen_rotate, and the message names it. If several views are
    // missing, only the earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

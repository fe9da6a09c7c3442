/*
 * Holds typed references to the views of layout_device_home_function_double: a ConstraintLayout
 * root with top and bottom icons, names and item containers, plus a divider view. Every inflate
 * path passes through bind, which checks all seven children in a fixed order and either returns a
 * holder whose fields never change or throws for the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutDeviceHomeFunctionDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoubleIconBottom;

  @NonNull
  public final ImageView ivDoubleIconTop;

  @NonNull
  public final LinearLayout llDoubleItemBottom;

  @NonNull
  public final LinearLayout llDoubleItemTop;

  @NonNull
  public final TextView tvDoubleNameBottom;

  @NonNull
  public final TextView tvDoubleNameTop;

  @NonNull
  public final View vDoubleDivider;

  private LayoutDeviceHomeFunctionDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoubleIconBottom, @NonNull ImageView ivDoubleIconTop,
      @NonNull LinearLayout llDoubleItemBottom, @NonNull LinearLayout llDoubleItemTop,
      @NonNull TextView tvDoubleNameBottom, @NonNull TextView tvDoubleNameTop,
      @NonNull View vDoubleDivider) {
    this.rootView = rootView;
    this.ivDoubleIconBottom = ivDoubleIconBottom;
    this.ivDoubleIconTop = ivDoubleIconTop;
    this.llDoubleItemBottom = llDoubleItemBottom;
    this.llDoubleItemTop = llDoubleItemTop;
    this.tvDoubleNameBottom = tvDoubleNameBottom;
    this.tvDoubleNameTop = tvDoubleNameTop;
    this.vDoubleDivider = vDoubleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceHomeFunctionDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceHomeFunctionDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that bind receives the inflated layout root; with
    // true, LayoutInflater would return the parent instead. The parent still supplies layout
    // params, and the view is added to it by hand only when requested, so attachToParent true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_device_home_function_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceHomeFunctionDoubleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order; when several children are missing, only the first in
    // this order is reported. For example, with both iv_double_icon_top and tv_double_name_top
    // absent, the message names iv_double_icon_top.
    missingId: {
      id = R.id.iv_double_icon_bottom;
      ImageView ivDoubleIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleIconBottom == null) {
        break missingId;
      }

      id = R.id.iv_double_icon_top;
      ImageView ivDoubleIconTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleIconTop == null) {
        break missingId;
      }

      id = R.id.ll_double_item_bottom;
      LinearLayout llDoubleItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleItemBottom == null) {
        break missingId;
      }

      id = R.id.ll_double_item_top;
      LinearLayout llDoubleItemTop = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleItemTop == null) {
        break missingId;
      }

      id = R.id.tv_double_name_bottom;
      TextView tvDoubleNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleNameBottom == null) {
        break missingId;
      }

      id = R.id.tv_double_name_top;
      TextView tvDoubleNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleNameTop == null) {
        break missingId;
      }

      id = R.id.v_double_divider;
      View vDoubleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDoubleDivider == null) {
        break missingId;
      }

      // All seven references are non-null here; the cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new LayoutDeviceHomeFunctionDoubleBinding((ConstraintLayout) rootView,
          ivDoubleIconBottom, ivDoubleIconTop, llDoubleItemBottom, llDoubleItemTop,
          tvDoubleNameBottom, tvDoubleNameTop, vDoubleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_high_setting layout, whose root is a LinearLayoutCompat, to fourteen typed
 * child views: one ConstraintLayout, five ImageViews, two nested LinearLayoutCompats, four
 * RecyclerViews and two TextViews. The inflate overloads build the tree and pass it to bind, which
 * resolves each child in a fixed order and constructs the binding only when all are found. The
 * fields are final and set once, so a binding keeps pointing at the tree it was bound to. Binding
 * a different tree means calling bind again.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class ActivityHighSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayoutCompat llThree;

  @NonNull
  public final LinearLayoutCompat llTwo;

  @NonNull
  public final RecyclerView rvAuto;

  @NonNull
  public final RecyclerView rvEntertainment;

  @NonNull
  public final RecyclerView rvFixed;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvFloat;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null and of the declared type.
   */
  private ActivityHighSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivCenter, @NonNull ImageView ivDown,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivTop,
      @NonNull LinearLayoutCompat llThree, @NonNull LinearLayoutCompat llTwo,
      @NonNull RecyclerView rvAuto, @NonNull RecyclerView rvEntertainment,
      @NonNull RecyclerView rvFixed, @NonNull RecyclerView rvSetting, @NonNull TextView tvCenter,
      @NonNull TextView tvFloat) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCenter = ivCenter;
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.rvAuto = rvAuto;
    this.rvEntertainment = rvEntertainment;
    this.rvFixed = rvFixed;
    this.rvSetting = rvSetting;
    this.tvCenter = tvCenter;
    this.tvFloat = tvFloat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate has no container to turn the root's layout_ attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching makes inflate return the layout root rather than
    // the parent. The root is added by hand afterwards, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_high_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    // Lookups run in the same order as the field declarations, and id always holds the ID
    // currently being looked up, so the break leaves it naming the first missing child. For
    // example, if cl through ll_two are found but rv_auto is absent, the later lookups never run
    // and the message names rv_auto.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayoutCompat llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayoutCompat llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.rv_auto;
      RecyclerView rvAuto = ViewBindings.findChildViewById(rootView, id);
      if (rvAuto == null) {
        break missingId;
      }

      id = R.id.rv_entertainment;
      RecyclerView rvEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (rvEntertainment == null) {
        break missingId;
      }

      id = R.id.rv_fixed;
      RecyclerView rvFixed = ViewBindings.findChildViewById(rootView, id);
      if (rvFixed == null) {
        break missingId;
      }

      id = R.id.rv_setting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; a root of any other type fails here
      // with ClassCastException rather than with the missing-ID error.
      return new ActivityHighSettingBinding((LinearLayoutCompat) rootView, cl, ivCenter, ivDown,
          ivLeft, ivRight, ivTop, llThree, llTwo, rvAuto, rvEntertainment, rvFixed, rvSetting,
          tvCenter, tvFloat);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/rv_auto. An ID not known to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

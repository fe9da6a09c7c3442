/*
 * Holds typed references to the seventeen views of the activity_ble_control layout, plus its
 * LinearLayout root, so callers use fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every view by id and only then calls the
 * private constructor. A caller that already has a tree can call bind directly. The fields are
 * final and set once, and any missing view makes bind throw, so a binding is never returned partly
 * filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class ActivityBleControlBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view that was given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivConnectState;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVolAdd;

  @NonNull
  public final ImageView ivVolLow;

  @NonNull
  public final LinearLayoutCompat llWifi;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vConnectState;

  @NonNull
  public final View vDis;

  /**
   * Private, so a binding is built only by bind after each view has been found.
   */
  private ActivityBleControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottom, @NonNull ImageView ivConnectState, @NonNull ImageView ivHome,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMute, @NonNull ImageView ivRight,
      @NonNull ImageView ivSetting, @NonNull ImageView ivTop, @NonNull ImageView ivVolAdd,
      @NonNull ImageView ivVolLow, @NonNull LinearLayoutCompat llWifi, @NonNull RecyclerView rv,
      @NonNull TextView tvBleStatus, @NonNull TextView tvOk, @NonNull View vConnectState,
      @NonNull View vDis) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivConnectState = ivConnectState;
    this.ivHome = ivHome;
    this.ivLeft = ivLeft;
    this.ivMute = ivMute;
    this.ivRight = ivRight;
    this.ivSetting = ivSetting;
    this.ivTop = ivTop;
    this.ivVolAdd = ivVolAdd;
    this.ivVolLow = ivVolLow;
    this.llWifi = llWifi;
    this.rv = rv;
    this.tvBleStatus = tvBleStatus;
    this.tvOk = tvOk;
    this.vConnectState = vConnectState;
    this.vDis = vDis;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and false: the tree stays detached, and its root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityBleControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBleControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false and the root is added by hand, so bind gets this layout's root;
    // inflating with true would return the parent instead. The parent is still passed so the
    // root's layout_ attributes become params for that parent's type.
    View root = inflater.inflate(R.layout.activity_ble_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all seventeen views in field order and builds a binding only if every one is found. A
   * view whose class does not match its field throws ClassCastException when it is assigned.
   */
  @NonNull
  public static ActivityBleControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup leaves the block by break and skips the return. For example, if iv_back
    // and iv_bottom are found but iv_connect_state is not, id still holds R.id.iv_connect_state,
    // the fourteen later lookups never run, and the message names that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_connect_state;
      ImageView ivConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectState == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_vol_add;
      ImageView ivVolAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVolAdd == null) {
        break missingId;
      }

      id = R.id.iv_vol_low;
      ImageView ivVolLow = ViewBindings.findChildViewById(rootView, id);
      if (ivVolLow == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayoutCompat llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_ble_status;
      TextView tvBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBleStatus == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_connect_state;
      View vConnectState = ViewBindings.findChildViewById(rootView, id);
      if (vConnectState == null) {
        break missingId;
      }

      id = R.id.v_dis;
      View vDis = ViewBindings.findChildViewById(rootView, id);
      if (vDis == null) {
        break missingId;
      }

      // Reached only after every lookup passed; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityBleControlBinding((LinearLayout) rootView, ivBack, ivBottom,
          ivConnectState, ivHome, ivLeft, ivMute, ivRight, ivSetting, ivTop, ivVolAdd, ivVolLow,
          llWifi, rv, tvBleStatus, tvOk, vConnectState, vDis);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // with no matching resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

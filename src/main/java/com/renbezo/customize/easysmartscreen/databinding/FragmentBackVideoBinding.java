/*
 * Binds the fragment_back_video layout, a ScrollView root, to nineteen child views. They are two
 * ConstraintLayout containers, an image view, two RecyclerView lists, a SwitchCompat, eleven text
 * views and two plain View instances. inflate builds the tree, and bind resolves the children in
 * the alphabetical order of their IDs. The search stops at the first absent child and throws an
 * exception that names it. Each field is final and set only through the private constructor, so a
 * binding either holds all nineteen views or is never created.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentBackVideoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clPreNext;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Declared as ConstraintLayout, so the view at ll_hdmi must be that class or a subclass. Any
   * other class there fails the cast when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout llHdmi;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * The layout must use SwitchCompat or a subclass at st_hdmi. The framework Switch is not a
   * subclass of SwitchCompat and would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat stHdmi;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvMaterialManage;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvStHdmi;

  @NonNull
  public final TextView tvUpdata;

  /**
   * viewCenter and viewCenterNext are typed only as View, so a widget of any class at their IDs is
   * accepted.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterNext;

  private FragmentBackVideoBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clPreNext, @NonNull ImageView ivNoData,
      @NonNull ConstraintLayout llHdmi, @NonNull RecyclerView rvAll, @NonNull RecyclerView rvItem,
      @NonNull SwitchCompat stHdmi, @NonNull TextView tvClear, @NonNull TextView tvDel,
      @NonNull TextView tvHide, @NonNull TextView tvMaterialManage, @NonNull TextView tvMute,
      @NonNull TextView tvNext, @NonNull TextView tvOrder, @NonNull TextView tvPre,
      @NonNull TextView tvShow, @NonNull TextView tvStHdmi, @NonNull TextView tvUpdata,
      @NonNull View viewCenter, @NonNull View viewCenterNext) {
    this.rootView = rootView;
    this.clPreNext = clPreNext;
    this.ivNoData = ivNoData;
    this.llHdmi = llHdmi;
    this.rvAll = rvAll;
    this.rvItem = rvItem;
    this.stHdmi = stHdmi;
    this.tvClear = tvClear;
    this.tvDel = tvDel;
    this.tvHide = tvHide;
    this.tvMaterialManage = tvMaterialManage;
    this.tvMute = tvMute;
    this.tvNext = tvNext;
    this.tvOrder = tvOrder;
    this.tvPre = tvPre;
    this.tvShow = tvShow;
    this.tvStHdmi = tvStHdmi;
    this.tvUpdata = tvUpdata;
    this.viewCenter = viewCenter;
    this.viewCenterNext = viewCenterNext;
  }

  /**
   * Narrows ViewBinding.getRoot to ScrollView so callers can scroll without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, with only the layout params written in
    // the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the root is added by hand afterwards. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_back_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nineteen lookups, and the block is left at the first
    // null. A layout missing both tv_del and tv_updata reports only tv_del; after tv_del is added,
    // the next bind reports tv_updata.
    missingId: {
      id = R.id.cl_pre_next;
      ConstraintLayout clPreNext = ViewBindings.findChildViewById(rootView, id);
      if (clPreNext == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_hdmi;
      ConstraintLayout llHdmi = ViewBindings.findChildViewById(rootView, id);
      if (llHdmi == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.st_hdmi;
      // The lookup result is cast to SwitchCompat on assignment, so a view of another class at
      // st_hdmi throws ClassCastException here instead of reaching the missing-ID path.
      SwitchCompat stHdmi = ViewBindings.findChildViewById(rootView, id);
      if (stHdmi == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_material_manage;
      TextView tvMaterialManage = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialManage == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_st_hdmi;
      TextView tvStHdmi = ViewBindings.findChildViewById(rootView, id);
      if (tvStHdmi == null) {
        break missingId;
      }

      id = R.id.tv_updata;
      TextView tvUpdata = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdata == null) {
        break missingId;
      }

      id = R.id.view_center;
      // Both spacer-style lookups return plain View, so only their absence can stop bind here.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center_next;
      View viewCenterNext = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterNext == null) {
        break missingId;
      }

      // The cast requires a ScrollView root and throws ClassCastException otherwise. Arguments
      // follow the constructor's parameter order, which matches the lookup order above.
      return new FragmentBackVideoBinding((ScrollView) rootView, clPreNext, ivNoData, llHdmi, rvAll,
          rvItem, stHdmi, tvClear, tvDel, tvHide, tvMaterialManage, tvMute, tvNext, tvOrder, tvPre,
          tvShow, tvStHdmi, tvUpdata, viewCenter, viewCenterNext);
    }
    // getResourceName yields the package:id/entry form, so a missing tv_material_manage produces a
    // message ending in id/tv_material_manage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

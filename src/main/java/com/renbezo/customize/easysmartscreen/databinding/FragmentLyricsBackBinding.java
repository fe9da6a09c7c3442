/*
 * Maps the views of the fragment_lyrics_back layout, whose root is a ScrollView, onto typed final
 * fields so callers reach each child without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up every required child by id in one fixed order and builds
 * the object only once all of them are found. The first absent id stops the lookup and is reported
 * by name in a NullPointerException. After construction the fields never change, and getRoot
 * returns the ScrollView that callers place on screen.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renbezo.customize.easysmartscreen.R;

/**
 * Holds one reference per required child plus the root. Every field is final, so an instance
 * always refers to the view tree it was built from and must be rebuilt if that tree is inflated
 * again.
 */
public final class FragmentLyricsBackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ScrollView type rather than
   * the plain View the interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same alphabetical order
   * of names. Adding or removing a view means changing all three in step; otherwise the positional
   * constructor call in bind can pass same-typed views into the wrong fields or fail to compile.
   */
  @NonNull
  public final ConstraintLayout clAiControl;

  @NonNull
  public final ConstraintLayout clNoBarNoAi;

  /**
   * The three album image views are typed as ShapeableImageView, so code using shape features on
   * them depends on this narrower type. Their text views are tvAlbumOne, tvAlbumTwo and
   * tvAlbumThree.
   */
  @NonNull
  public final ShapeableImageView ivAlbumOne;

  @NonNull
  public final ShapeableImageView ivAlbumThree;

  @NonNull
  public final ShapeableImageView ivAlbumTwo;

  @NonNull
  public final ImageView ivElectron;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ConstraintLayout llAlbumBack;

  @NonNull
  public final LinearLayout llBarAi;

  @NonNull
  public final LinearLayoutCompat llControl;

  @NonNull
  public final ConstraintLayout llHdmi;

  @NonNull
  public final LinearLayoutCompat llMusicBack;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvMusicBack;

  /**
   * The three switches are typed as SwitchCompat, so callers reach its checked-state methods
   * without casting.
   */
  @NonNull
  public final SwitchCompat stAi;

  @NonNull
  public final SwitchCompat stFloat;

  @NonNull
  public final SwitchCompat stHdmi;

  @NonNull
  public final TextView tvAiBg;

  @NonNull
  public final TextView tvAlbumOne;

  @NonNull
  public final TextView tvAlbumThree;

  @NonNull
  public final TextView tvAlbumTwo;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFloat;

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
  public final TextView tvStFloat;

  @NonNull
  public final TextView tvStHdmi;

  @NonNull
  public final TextView tvUpData;

  @NonNull
  public final TextView tvUpMaterial;

  /**
   * The last two fields are plain View, the widest type, so callers get only base View methods on
   * them without a cast.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterNext;

  /**
   * Private, so the only way to obtain an instance is through bind, which has checked that every
   * argument is non-null before this runs.
   */
  private FragmentLyricsBackBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clAiControl, @NonNull ConstraintLayout clNoBarNoAi,
      @NonNull ShapeableImageView ivAlbumOne, @NonNull ShapeableImageView ivAlbumThree,
      @NonNull ShapeableImageView ivAlbumTwo, @NonNull ImageView ivElectron,
      @NonNull ImageView ivNoData, @NonNull ConstraintLayout llAlbumBack,
      @NonNull LinearLayout llBarAi, @NonNull LinearLayoutCompat llControl,
      @NonNull ConstraintLayout llHdmi, @NonNull LinearLayoutCompat llMusicBack,
      @NonNull RecyclerView rvItem, @NonNull RecyclerView rvMusicBack, @NonNull SwitchCompat stAi,
      @NonNull SwitchCompat stFloat, @NonNull SwitchCompat stHdmi, @NonNull TextView tvAiBg,
      @NonNull TextView tvAlbumOne, @NonNull TextView tvAlbumThree, @NonNull TextView tvAlbumTwo,
      @NonNull TextView tvClear, @NonNull TextView tvDel, @NonNull TextView tvFloat,
      @NonNull TextView tvHide, @NonNull TextView tvMaterialManage, @NonNull TextView tvMute,
      @NonNull TextView tvNext, @NonNull TextView tvOrder, @NonNull TextView tvPre,
      @NonNull TextView tvShow, @NonNull TextView tvStFloat, @NonNull TextView tvStHdmi,
      @NonNull TextView tvUpData, @NonNull TextView tvUpMaterial, @NonNull View viewCenter,
      @NonNull View viewCenterNext) {
    // Straight assignment with no checks; the non-null promise rests entirely on the lookups done
    // in bind.
    this.rootView = rootView;
    this.clAiControl = clAiControl;
    this.clNoBarNoAi = clNoBarNoAi;
    this.ivAlbumOne = ivAlbumOne;
    this.ivAlbumThree = ivAlbumThree;
    this.ivAlbumTwo = ivAlbumTwo;
    this.ivElectron = ivElectron;
    this.ivNoData = ivNoData;
    this.llAlbumBack = llAlbumBack;
    this.llBarAi = llBarAi;
    this.llControl = llControl;
    this.llHdmi = llHdmi;
    this.llMusicBack = llMusicBack;
    this.rvItem = rvItem;
    this.rvMusicBack = rvMusicBack;
    this.stAi = stAi;
    this.stFloat = stFloat;
    this.stHdmi = stHdmi;
    this.tvAiBg = tvAiBg;
    this.tvAlbumOne = tvAlbumOne;
    this.tvAlbumThree = tvAlbumThree;
    this.tvAlbumTwo = tvAlbumTwo;
    this.tvClear = tvClear;
    this.tvDel = tvDel;
    this.tvFloat = tvFloat;
    this.tvHide = tvHide;
    this.tvMaterialManage = tvMaterialManage;
    this.tvMute = tvMute;
    this.tvNext = tvNext;
    this.tvOrder = tvOrder;
    this.tvPre = tvPre;
    this.tvShow = tvShow;
    this.tvStFloat = tvStFloat;
    this.tvStHdmi = tvStHdmi;
    this.tvUpData = tvUpData;
    this.tvUpMaterial = tvUpMaterial;
    this.viewCenter = viewCenter;
    this.viewCenterNext = viewCenterNext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call, typed narrowly so callers can use scroll methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentLyricsBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means layout parameters from a container are not applied to the
    // root. Use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // here and the attach decision is made separately below.
    View root = inflater.inflate(R.layout.fragment_lyrics_back, parent, false);
    if (attachToParent) {
      // Attaching happens only when asked. When attachToParent is true the caller must pass a
      // parent, since it is used directly here.
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so inflation and binding of an existing view share the
    // same checks and the same exception on a missing id.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere and does no inflation of its own, so it fails if that view
   * tree lacks any of the ids below.
   */
  @NonNull
  public static FragmentLyricsBackBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the exception below.
    int id;
    // The labeled block lets each failed lookup leave with a single break while id still holds the
    // id just tried. Code after the block is reached only through such a break, because the
    // successful path returns inside it.
    missingId: {
      // Each step stores the id before looking it up, so after a break the variable names the view
      // that was not found rather than the previous one. For example, if cl_no_bar_no_ai is
      // absent, id still equals R.id.cl_no_bar_no_ai when control reaches the message below.
      id = R.id.cl_ai_control;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. The result is cast to the declared type, so a view of another class under this id
      // fails with a ClassCastException rather than breaking out.
      ConstraintLayout clAiControl = ViewBindings.findChildViewById(rootView, id);
      if (clAiControl == null) {
        break missingId;
      }

      id = R.id.cl_no_bar_no_ai;
      ConstraintLayout clNoBarNoAi = ViewBindings.findChildViewById(rootView, id);
      if (clNoBarNoAi == null) {
        break missingId;
      }

      id = R.id.iv_album_one;
      ShapeableImageView ivAlbumOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumOne == null) {
        break missingId;
      }

      id = R.id.iv_album_three;
      ShapeableImageView ivAlbumThree = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumThree == null) {
        break missingId;
      }

      id = R.id.iv_album_two;
      ShapeableImageView ivAlbumTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumTwo == null) {
        break missingId;
      }

      id = R.id.iv_electron;
      ImageView ivElectron = ViewBindings.findChildViewById(rootView, id);
      if (ivElectron == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_album_back;
      ConstraintLayout llAlbumBack = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumBack == null) {
        break missingId;
      }

      id = R.id.ll_bar_ai;
      LinearLayout llBarAi = ViewBindings.findChildViewById(rootView, id);
      if (llBarAi == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayoutCompat llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_hdmi;
      ConstraintLayout llHdmi = ViewBindings.findChildViewById(rootView, id);
      if (llHdmi == null) {
        break missingId;
      }

      id = R.id.ll_music_back;
      LinearLayoutCompat llMusicBack = ViewBindings.findChildViewById(rootView, id);
      if (llMusicBack == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.rv_music_back;
      RecyclerView rvMusicBack = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicBack == null) {
        break missingId;
      }

      id = R.id.st_ai;
      SwitchCompat stAi = ViewBindings.findChildViewById(rootView, id);
      if (stAi == null) {
        break missingId;
      }

      id = R.id.st_float;
      SwitchCompat stFloat = ViewBindings.findChildViewById(rootView, id);
      if (stFloat == null) {
        break missingId;
      }

      id = R.id.st_hdmi;
      SwitchCompat stHdmi = ViewBindings.findChildViewById(rootView, id);
      if (stHdmi == null) {
        break missingId;
      }

      id = R.id.tv_ai_bg;
      TextView tvAiBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBg == null) {
        break missingId;
      }

      id = R.id.tv_album_one;
      TextView tvAlbumOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumOne == null) {
        break missingId;
      }

      id = R.id.tv_album_three;
      TextView tvAlbumThree = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumThree == null) {
        break missingId;
      }

      id = R.id.tv_album_two;
      TextView tvAlbumTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTwo == null) {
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

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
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

      id = R.id.tv_st_float;
      TextView tvStFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvStFloat == null) {
        break missingId;
      }

      id = R.id.tv_st_hdmi;
      TextView tvStHdmi = ViewBindings.findChildViewById(rootView, id);
      if (tvStHdmi == null) {
        break missingId;
      }

      // This id is tv_upData, in mixed case unlike its neighbours, so the lookup must use exactly
      // that name. Renaming it in the layout alone would make this step break out.
      id = R.id.tv_upData;
      TextView tvUpData = ViewBindings.findChildViewById(rootView, id);
      if (tvUpData == null) {
        break missingId;
      }

      id = R.id.tv_up_material;
      TextView tvUpMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvUpMaterial == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center_next;
      View viewCenterNext = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterNext == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast means bind expects a ScrollView root;
      // any other root type throws ClassCastException here, after all children were already found.
      return new FragmentLyricsBackBinding((ScrollView) rootView, clAiControl, clNoBarNoAi,
          ivAlbumOne, ivAlbumThree, ivAlbumTwo, ivElectron, ivNoData, llAlbumBack, llBarAi,
          llControl, llHdmi, llMusicBack, rvItem, rvMusicBack, stAi, stFloat, stHdmi, tvAiBg,
          tvAlbumOne, tvAlbumThree, tvAlbumTwo, tvClear, tvDel, tvFloat, tvHide, tvMaterialManage,
          tvMute, tvNext, tvOrder, tvPre, tvShow, tvStFloat, tvStHdmi, tvUpData, tvUpMaterial,
          viewCenter, viewCenterNext);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the missing view. For example, it ends in id/tv_upData when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    // Only the first missing id is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

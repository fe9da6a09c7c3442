/*
 * Binds a sound-effect selector laid out as a LinearLayout root with four option rows, each
 * pairing a LinearLayout with an ImageView. The inflate methods create the tree from
 * layout_device_music_effect and delegate to bind. bind resolves the four icons, takes the root
 * itself as llEffect, then resolves the four rows. A holder is returned only when all eight
 * children exist; otherwise bind throws, naming the first missing ID.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutDeviceMusicEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHifi;

  @NonNull
  public final ImageView ivLowVolume;

  @NonNull
  public final ImageView ivPeopleSound;

  @NonNull
  public final ImageView ivSuperReal;

  /**
   * Refers to the root view itself, so this field and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llHifi;

  @NonNull
  public final LinearLayout llLowVolume;

  @NonNull
  public final LinearLayout llPeopleSound;

  @NonNull
  public final LinearLayout llSuperReal;

  private LayoutDeviceMusicEffectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHifi,
      @NonNull ImageView ivLowVolume, @NonNull ImageView ivPeopleSound,
      @NonNull ImageView ivSuperReal, @NonNull LinearLayout llEffect, @NonNull LinearLayout llHifi,
      @NonNull LinearLayout llLowVolume, @NonNull LinearLayout llPeopleSound,
      @NonNull LinearLayout llSuperReal) {
    this.rootView = rootView;
    this.ivHifi = ivHifi;
    this.ivLowVolume = ivLowVolume;
    this.ivPeopleSound = ivPeopleSound;
    this.ivSuperReal = ivSuperReal;
    this.llEffect = llEffect;
    this.llHifi = llHifi;
    this.llLowVolume = llLowVolume;
    this.llPeopleSound = llPeopleSound;
    this.llSuperReal = llSuperReal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceMusicEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceMusicEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_music_effect, parent, false);
    // Attachment is done here after inflating with attachToParent false, so the value passed to
    // bind is the inflated layout itself rather than the parent; a null parent with attachToParent
    // true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceMusicEffectBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out with id still set to that child's ID, so the code after the
    // block can name it; the holder is built only when the block reaches its return.
    missingId: {
      id = R.id.iv_hifi;
      ImageView ivHifi = ViewBindings.findChildViewById(rootView, id);
      if (ivHifi == null) {
        break missingId;
      }

      id = R.id.iv_low_volume;
      ImageView ivLowVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivLowVolume == null) {
        break missingId;
      }

      id = R.id.iv_people_sound;
      ImageView ivPeopleSound = ViewBindings.findChildViewById(rootView, id);
      if (ivPeopleSound == null) {
        break missingId;
      }

      id = R.id.iv_super_real;
      ImageView ivSuperReal = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperReal == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the four icons are found; if an icon is missing, the
      // NullPointerException for it comes first.
      LinearLayout llEffect = (LinearLayout) rootView;

      id = R.id.ll_hifi;
      LinearLayout llHifi = ViewBindings.findChildViewById(rootView, id);
      if (llHifi == null) {
        break missingId;
      }

      id = R.id.ll_low_volume;
      LinearLayout llLowVolume = ViewBindings.findChildViewById(rootView, id);
      if (llLowVolume == null) {
        break missingId;
      }

      id = R.id.ll_people_sound;
      LinearLayout llPeopleSound = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleSound == null) {
        break missingId;
      }

      id = R.id.ll_super_real;
      LinearLayout llSuperReal = ViewBindings.findChildViewById(rootView, id);
      if (llSuperReal == null) {
        break missingId;
      }

      return new LayoutDeviceMusicEffectBinding((LinearLayout) rootView, ivHifi, ivLowVolume,
          ivPeopleSound, ivSuperReal, llEffect, llHifi, llLowVolume, llPeopleSound, llSuperReal);
    }
    // Builds the error text from the resource name of the last ID tried, for example one ending in
    // id/ll_hifi when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a brightness and volume panel under a ConstraintLayout root: three images, two SeekBars
 * and two text views. inflate builds the tree from layout_device_music_effect_one and calls bind,
 * which looks up seven children by ID and reuses the root as llSound. bind returns a holder with
 * all references. A missing child stops bind with a NullPointerException naming that ID, so
 * callers get either a complete holder or an exception.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutDeviceMusicEffectOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLeftSound;

  @NonNull
  public final ImageView ivRightSound;

  /**
   * Not a child: bind assigns the root view here, so llSound and getRoot() refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llSound;

  @NonNull
  public final SeekBar sbLight;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvVolume;

  private LayoutDeviceMusicEffectOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivLeftSound, @NonNull ImageView ivRightSound,
      @NonNull ConstraintLayout llSound, @NonNull SeekBar sbLight, @NonNull SeekBar sbVolume,
      @NonNull TextView tvBrightness, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivLeftSound = ivLeftSound;
    this.ivRightSound = ivRightSound;
    this.llSound = llSound;
    this.sbLight = sbLight;
    this.sbVolume = sbVolume;
    this.tvBrightness = tvBrightness;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceMusicEffectOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceMusicEffectOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout parameters to the root while
    // keeping it detached; attaching happens just below, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.layout_device_music_effect_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceMusicEffectOneBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after the block, so it names whichever
    // child was missing; with imageView present and iv_left_sound missing, the message uses
    // iv_left_sound.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_left_sound;
      ImageView ivLeftSound = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSound == null) {
        break missingId;
      }

      id = R.id.iv_right_sound;
      ImageView ivRightSound = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSound == null) {
        break missingId;
      }

      // Taken after the three image lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than a missing-view error.
      ConstraintLayout llSound = (ConstraintLayout) rootView;

      id = R.id.sb_light;
      SeekBar sbLight = ViewBindings.findChildViewById(rootView, id);
      if (sbLight == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new LayoutDeviceMusicEffectOneBinding((ConstraintLayout) rootView, imageView,
          ivLeftSound, ivRightSound, llSound, sbLight, sbVolume, tvBrightness, tvVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

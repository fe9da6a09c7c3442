/*
 * Binds the playback rate dialog: minus and plus icons, a SeekBar, confirm, title and value
 * labels, and the LinearLayout root. inflate creates the tree and passes it to bind, which looks
 * up six children by ID and builds the holder only if all exist. llRateRoot is not looked up; it
 * is the root view itself, so llRateRoot and getRoot() return the same object.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class DialogPlaybackRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRateMinus;

  @NonNull
  public final ImageView ivRatePlus;

  /**
   * Same object as rootView, since bind assigns the root to it rather than searching children.
   */
  @NonNull
  public final LinearLayout llRateRoot;

  @NonNull
  public final SeekBar sbRate;

  @NonNull
  public final TextView tvRateConfirm;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvRateValue;

  private DialogPlaybackRateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRateMinus, @NonNull ImageView ivRatePlus,
      @NonNull LinearLayout llRateRoot, @NonNull SeekBar sbRate, @NonNull TextView tvRateConfirm,
      @NonNull TextView tvRateTitle, @NonNull TextView tvRateValue) {
    this.rootView = rootView;
    this.ivRateMinus = ivRateMinus;
    this.ivRatePlus = ivRatePlus;
    this.llRateRoot = llRateRoot;
    this.sbRate = sbRate;
    this.tvRateConfirm = tvRateConfirm;
    this.tvRateTitle = tvRateTitle;
    this.tvRateValue = tvRateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaybackRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only gives layout params; addView runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_playback_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackRateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view in the order minus,
    // plus, seek bar, confirm, title, value.
    missingId: {
      id = R.id.iv_rate_minus;
      ImageView ivRateMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRateMinus == null) {
        break missingId;
      }

      id = R.id.iv_rate_plus;
      ImageView ivRatePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRatePlus == null) {
        break missingId;
      }

      // llRateRoot is taken from the root, not found by ID, so there is no null check and id is
      // left unchanged; a root that is not a LinearLayout fails here with ClassCastException
      // before the remaining lookups.
      LinearLayout llRateRoot = (LinearLayout) rootView;

      id = R.id.sb_rate;
      SeekBar sbRate = ViewBindings.findChildViewById(rootView, id);
      if (sbRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_confirm;
      TextView tvRateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRateConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_value;
      TextView tvRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateValue == null) {
        break missingId;
      }

      return new DialogPlaybackRateBinding((LinearLayout) rootView, ivRateMinus, ivRatePlus,
          llRateRoot, sbRate, tvRateConfirm, tvRateTitle, tvRateValue);
    }
    // getResourceName turns the stored int ID into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

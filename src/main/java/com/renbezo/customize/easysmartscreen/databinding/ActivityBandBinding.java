/*
 * Ties the views of activity_band to typed fields: the band switch row, the add-lyrics row, the
 * lyrics list and the player controls. inflate builds the layout and hands its root to bind, which
 * looks up each of the eleven required children by ID. bind either returns one binding holding all
 * of them or throws, naming the missing ID.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * Binding for activity_band: the band-mode switch row, the add-lyrics row, the lyrics list and
 * the player (title, artist, initial, previous/play/next/stop), under a LinearLayout root.
 */
public final class ActivityBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other player controls, this one is an ImageView, not a TextView.
   */
  @NonNull
  public final ImageView ivPlayPlay;

  @NonNull
  public final LinearLayout llAddBand;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat stBand;

  @NonNull
  public final TextView tvPlayAuthor;

  @NonNull
  public final TextView tvPlayIcon;

  @NonNull
  public final TextView tvPlayNext;

  @NonNull
  public final TextView tvPlayPre;

  @NonNull
  public final TextView tvPlayStop;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final TextView tvStBand;

  private ActivityBandBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayPlay,
      @NonNull LinearLayout llAddBand, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat stBand, @NonNull TextView tvPlayAuthor, @NonNull TextView tvPlayIcon,
      @NonNull TextView tvPlayNext, @NonNull TextView tvPlayPre, @NonNull TextView tvPlayStop,
      @NonNull TextView tvPlayTitle, @NonNull TextView tvStBand) {
    // Each field is assigned once here and never again. bind is the only caller and passes only
    // views it found, so none is null afterwards.
    this.rootView = rootView;
    this.ivPlayPlay = ivPlayPlay;
    this.llAddBand = llAddBand;
    this.recyclerView = recyclerView;
    this.stBand = stBand;
    this.tvPlayAuthor = tvPlayAuthor;
    this.tvPlayIcon = tvPlayIcon;
    this.tvPlayNext = tvPlayNext;
    this.tvPlayPre = tvPlayPre;
    this.tvPlayStop = tvPlayStop;
    this.tvPlayTitle = tvPlayTitle;
    this.tvStBand = tvStBand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout parameters from, so the caller must add
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    // Lookups run in the order of the fields, so when several views are missing the error names
    // only the first. The code after this block runs only after a break.
    missingId: {
      id = R.id.iv_play_play;
      ImageView ivPlayPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPlay == null) {
        break missingId;
      }

      id = R.id.ll_add_band;
      LinearLayout llAddBand = ViewBindings.findChildViewById(rootView, id);
      if (llAddBand == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.st_band;
      SwitchCompat stBand = ViewBindings.findChildViewById(rootView, id);
      if (stBand == null) {
        break missingId;
      }

      id = R.id.tv_play_author;
      TextView tvPlayAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAuthor == null) {
        break missingId;
      }

      id = R.id.tv_play_icon;
      TextView tvPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_play_next;
      TextView tvPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNext == null) {
        break missingId;
      }

      id = R.id.tv_play_pre;
      TextView tvPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPre == null) {
        break missingId;
      }

      id = R.id.tv_play_stop;
      TextView tvPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStop == null) {
        break missingId;
      }

      id = R.id.tv_play_title;
      TextView tvPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      id = R.id.tv_st_band;
      TextView tvStBand = ViewBindings.findChildViewById(rootView, id);
      if (tvStBand == null) {
        break missingId;
      }

      // The cast needs activity_band's root to be a LinearLayout; with another root type this
      // throws ClassCastException rather than the missing-view error.
      return new ActivityBandBinding((LinearLayout) rootView, ivPlayPlay, llAddBand, recyclerView,
          stBand, tvPlayAuthor, tvPlayIcon, tvPlayNext, tvPlayPre, tvPlayStop, tvPlayTitle,
          tvStBand);
    }
    // getResourceName turns the ID into its full package:type/entry name, so a missing lyrics list
    // is reported with the entry name recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

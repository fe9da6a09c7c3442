/*
 * Binds the band lyrics fragment layout to eleven child views: four ImageViews, two LinearLayouts
 * for controls and lyric lines, and five TextViews for artist, previous, next, title and play
 * rate. clBandLyricsRoot is the ConstraintLayout root itself, not a child. inflate creates the
 * tree and bind fills the final fields in one pass; if any child lookup fails, bind throws a
 * NullPointerException naming that ID instead of returning a partly filled holder.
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

public final class FragmentBandLyricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root in for it.
   */
  @NonNull
  public final ConstraintLayout clBandLyricsRoot;

  @NonNull
  public final ImageView ivBandLyricsBg;

  @NonNull
  public final ImageView ivBandLyricsCollapse;

  @NonNull
  public final ImageView ivBandLyricsPlay;

  @NonNull
  public final ImageView ivBandLyricsSzie;

  @NonNull
  public final LinearLayout llBandLyricsControl;

  @NonNull
  public final LinearLayout llBandLyricsLines;

  @NonNull
  public final TextView tvBandLyricsArtist;

  @NonNull
  public final TextView tvBandLyricsNext;

  @NonNull
  public final TextView tvBandLyricsPrevious;

  @NonNull
  public final TextView tvBandLyricsTitle;

  @NonNull
  public final TextView tvPlayRate;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBandLyricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBandLyricsRoot, @NonNull ImageView ivBandLyricsBg,
      @NonNull ImageView ivBandLyricsCollapse, @NonNull ImageView ivBandLyricsPlay,
      @NonNull ImageView ivBandLyricsSzie, @NonNull LinearLayout llBandLyricsControl,
      @NonNull LinearLayout llBandLyricsLines, @NonNull TextView tvBandLyricsArtist,
      @NonNull TextView tvBandLyricsNext, @NonNull TextView tvBandLyricsPrevious,
      @NonNull TextView tvBandLyricsTitle, @NonNull TextView tvPlayRate) {
    this.rootView = rootView;
    this.clBandLyricsRoot = clBandLyricsRoot;
    this.ivBandLyricsBg = ivBandLyricsBg;
    this.ivBandLyricsCollapse = ivBandLyricsCollapse;
    this.ivBandLyricsPlay = ivBandLyricsPlay;
    this.ivBandLyricsSzie = ivBandLyricsSzie;
    this.llBandLyricsControl = llBandLyricsControl;
    this.llBandLyricsLines = llBandLyricsLines;
    this.tvBandLyricsArtist = tvBandLyricsArtist;
    this.tvBandLyricsNext = tvBandLyricsNext;
    this.tvBandLyricsPrevious = tvBandLyricsPrevious;
    this.tvBandLyricsTitle = tvBandLyricsTitle;
    this.tvPlayRate = tvPlayRate;
  }

  /**
   * Returns the ConstraintLayout root that was passed to bind, the same view held in
   * clBandLyricsRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentBandLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBandLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because attachToRoot is false; addView is called when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_band_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBandLyricsBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child lookup runs; cl then fills clBandLyricsRoot.
    ConstraintLayout cl = (ConstraintLayout) rootView;

    int id;
    // Every step writes id before its lookup; the first null breaks out with id naming that view,
    // and later views are never searched.
    missingId: {
      id = R.id.iv_band_lyrics_bg;
      ImageView ivBandLyricsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBandLyricsBg == null) {
        break missingId;
      }

      id = R.id.iv_band_lyrics_collapse;
      ImageView ivBandLyricsCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivBandLyricsCollapse == null) {
        break missingId;
      }

      id = R.id.iv_band_lyrics_play;
      ImageView ivBandLyricsPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBandLyricsPlay == null) {
        break missingId;
      }

      id = R.id.iv_band_lyrics_szie;
      ImageView ivBandLyricsSzie = ViewBindings.findChildViewById(rootView, id);
      if (ivBandLyricsSzie == null) {
        break missingId;
      }

      id = R.id.ll_band_lyrics_control;
      LinearLayout llBandLyricsControl = ViewBindings.findChildViewById(rootView, id);
      if (llBandLyricsControl == null) {
        break missingId;
      }

      id = R.id.ll_band_lyrics_lines;
      LinearLayout llBandLyricsLines = ViewBindings.findChildViewById(rootView, id);
      if (llBandLyricsLines == null) {
        break missingId;
      }

      id = R.id.tv_band_lyrics_artist;
      TextView tvBandLyricsArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvBandLyricsArtist == null) {
        break missingId;
      }

      id = R.id.tv_band_lyrics_next;
      TextView tvBandLyricsNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBandLyricsNext == null) {
        break missingId;
      }

      id = R.id.tv_band_lyrics_previous;
      TextView tvBandLyricsPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvBandLyricsPrevious == null) {
        break missingId;
      }

      id = R.id.tv_band_lyrics_title;
      TextView tvBandLyricsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBandLyricsTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_rate;
      TextView tvPlayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRate == null) {
        break missingId;
      }

      // rootView is cast a second time here for the rootView field; cl and this cast refer to the
      // same object.
      return new FragmentBandLyricsBinding((ConstraintLayout) rootView, cl, ivBandLyricsBg,
          ivBandLyricsCollapse, ivBandLyricsPlay, ivBandLyricsSzie, llBandLyricsControl,
          llBandLyricsLines, tvBandLyricsArtist, tvBandLyricsNext, tvBandLyricsPrevious,
          tvBandLyricsTitle, tvPlayRate);
    }
    // Only reached through a break; getResourceName turns the int ID into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_back_ground_video layout, a ScrollView root, to five image views, two text
 * views and one plain View. inflate creates the tree, and bind resolves the eight children one by
 * one in a fixed order. The first child that cannot be found stops the search and is named in the
 * thrown exception. A binding therefore never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentBackGroundVideoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvMusicAuto;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Held only as View, so code that needs a subclass's methods must cast it itself.
   */
  @NonNull
  public final View view;

  private FragmentBackGroundVideoBinding(@NonNull ScrollView rootView, @NonNull ImageView ivMode,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivPre,
      @NonNull ImageView ivRightIcon, @NonNull TextView tvMusicAuto,
      @NonNull TextView tvMusicName, @NonNull View view) {
    this.rootView = rootView;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.ivRightIcon = ivRightIcon;
    this.tvMusicAuto = tvMusicAuto;
    this.tvMusicName = tvMusicName;
    this.view = view;
  }

  /**
   * Narrows ViewBinding.getRoot to ScrollView, so callers can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackGroundVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackGroundVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards only when asked, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_back_ground_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackGroundVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eight lookups. If both iv_play and tv_music_name are absent,
    // the break comes at iv_play and only that view is reported.
    missingId: {
      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_music_auto;
      TextView tvMusicAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAuto == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Looked up with the result type View, so a widget of any class at this ID passes; only its
      // absence fails.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ScrollView root and throws ClassCastException otherwise.
      return new FragmentBackGroundVideoBinding((ScrollView) rootView, ivMode, ivNext, ivPlay,
          ivPre, ivRightIcon, tvMusicAuto, tvMusicName, view);
    }
    // The failing ID becomes a name such as package:id/iv_right_icon, appended to the fixed
    // message text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

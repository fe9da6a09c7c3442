/*
 * Holds the views of the fragment_local_music layout: a ConstraintLayout root, six image views and
 * a plain View. Callers get an instance either by inflating through the inflate overloads or by
 * calling bind on an existing root. bind resolves the seven children by ID and only then calls the
 * private constructor, so every field is non-null once an instance exists.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class FragmentLocalMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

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

  /**
   * Typed only as View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View view;

  private FragmentLocalMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMode, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPre, @NonNull ImageView ivRightIcon, @NonNull View view) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.ivRightIcon = ivRightIcon;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done by hand below so bind
    // gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order. For example, if iv_next is missing, the third lookup
    // returns null and the break fires with id equal to R.id.iv_next; the exception below names
    // that ID, and iv_play and the later views are never searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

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

      id = R.id.view;
      // Because the variable is a plain View, any view class carrying this ID is accepted here,
      // unlike the ImageView lookups above.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root passed to bind that is not a ConstraintLayout throws ClassCastException at this
      // cast.
      return new FragmentLocalMusicBinding((ConstraintLayout) rootView, ivLogo, ivMode, ivNext,
          ivPlay, ivPre, ivRightIcon, view);
    }
    // The resource name turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

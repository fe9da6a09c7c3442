/*
 * Binds one adapter_local_music layout, holding its ConstraintLayout root twice, as the private
 * rootView and as cl, plus an ImageView and a TextView found by ID. inflate creates the tree and
 * passes it to bind. bind checks both children in order and throws naming the first one that is
 * absent.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class AdapterLocalMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root cast in bind, not from a child lookup, so it refers to the same view as
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvName;

  private AdapterLocalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivLeftIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivLeftIcon = ivLeftIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the layout are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. A true
    // attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLocalMusicBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException before
      // either child lookup.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time here; since cl came from the same cast, both arguments are
      // the same object.
      return new AdapterLocalMusicBinding((ConstraintLayout) rootView, cl, ivLeftIcon, tvName);
    }
    // Reports the first missing child in check order; with both missing, iv_left_icon is named,
    // not tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

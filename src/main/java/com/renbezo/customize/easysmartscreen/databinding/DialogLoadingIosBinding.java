/*
 * Binds the dialog_loading_ios layout, exposing its ConstraintLayout root under two names,
 * rootView through getRoot and ll as a public field, plus a ProgressBar and a text view. bind
 * casts the root first, then finds progressBar1 and tv_progress in that order and throws if either
 * is absent.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class DialogLoadingIosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout that getRoot returns; it comes from casting the root, not
   * from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvProgress;

  /**
   * rootView and ll receive the same object from bind.
   */
  private DialogLoadingIosBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ll,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ll = ll;
    this.progressBar1 = progressBar1;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false; the returned root is unattached.
   */
  @NonNull
  public static DialogLoadingIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root rather than the parent; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_loading_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with ClassCastException at the first cast, before
   * progressBar1 or tv_progress are searched for.
   */
  @NonNull
  public static DialogLoadingIosBinding bind(@NonNull View rootView) {
    // The root view itself is the ll layout.
    ConstraintLayout ll = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // If progressBar1 is found but tv_progress is not, id becomes R.id.tv_progress and the
      // exception names that view.
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // This cast acts on the same root already held in ll, so both fields end up pointing at one
      // view.
      return new DialogLoadingIosBinding((ConstraintLayout) rootView, ll, progressBar1, tvProgress);
    }
    // id is the id of the lookup that returned null; getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

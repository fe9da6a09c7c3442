/*
 * Binds the auto-off timer dialog layout to its close icon, a RecyclerView and the title. inflate
 * creates the view tree and bind looks up the three children under the LinearLayout root in order,
 * building the holder only when none is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class DialogAutoOffTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAutoOff;

  @NonNull
  public final TextView tvTitle;

  private DialogAutoOffTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvAutoOff, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAutoOff = rvAutoOff;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoOffTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoOffTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params because attachToRoot is false; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_auto_off_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoOffTimerBinding bind(@NonNull View rootView) {
    int id;
    // Recording id before each lookup lets the code after the block name whichever view was absent
    // first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_auto_off;
      RecyclerView rvAutoOff = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoOff == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here means a different root type throws
      // ClassCastException, but only after the lookups.
      return new DialogAutoOffTimerBinding((LinearLayout) rootView, ivClose, rvAutoOff, tvTitle);
    }
    // Reached only by break: the missing view's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

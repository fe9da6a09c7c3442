/*
 * Binds the adapter_art_clock layout, whose root is a LinearLayoutCompat, to an ImageView, a
 * nested LinearLayoutCompat and a TextView. Inflating goes through bind, which finds the three
 * children under the root in order and returns a holder whose getRoot gives back the inflated
 * root.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class AdapterArtClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found by id under the root, so it is a separate view from rootView even though both are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final TextView tvName;

  private AdapterArtClockBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayoutCompat ll, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArtClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArtClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_art_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArtClockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    // On success the block returns before reaching the error path, so the lines after it run only
    // after a break.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new AdapterArtClockBinding((LinearLayoutCompat) rootView, ivIcon, ll, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the adapter_noise layout so callers read them as fields
 * instead of looking them up again. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by id and only then builds the object through the
 * private constructor. The root and its three bound children are fixed for the lifetime of the
 * binding, and getRoot returns the root typed as LinearLayoutCompat.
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

public final class AdapterNoiseBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it already typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private AdapterNoiseBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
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

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root is returned
   * detached.
   */
  @NonNull
  public static AdapterNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, because with true LayoutInflater would return the
    // parent rather than the inflated root, and bind would then cast the wrong view; the parent is
    // passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.adapter_noise, parent, false);
    // Attaching here, after inflation, keeps the inflated root as the value handed to bind;
    // addView appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, or the cast at construction throws ClassCastException.
   * Children are searched in the order iv_icon, ll, tv_name.
   */
  @NonNull
  public static AdapterNoiseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      return new AdapterNoiseBinding((LinearLayoutCompat) rootView, ivIcon, ll, tvName);
    }
    // If iv_icon and ll are found but tv_name is not, id still holds R.id.tv_name here, and the
    // message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what lets every public field of a
    // returned instance be non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

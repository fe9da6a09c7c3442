/*
 * Binds one adapter_high_setting layout, whose root doubles as the ll field and whose single
 * required child is a TextView. inflate creates the tree and delegates to bind, which casts the
 * root first and then checks for the text view.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class AdapterHighSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final TextView tvName;

  private AdapterHighSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ll, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHighSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHighSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the attach happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.adapter_high_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHighSettingBinding bind(@NonNull View rootView) {
    // This cast sits outside the labelled block, so a root of the wrong type throws
    // ClassCastException before the child lookup.
    LinearLayoutCompat ll = (LinearLayoutCompat) rootView;

    // On a missing view, breaks out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterHighSettingBinding((LinearLayoutCompat) rootView, ll, tvName);
    }
    // Only tv_name can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

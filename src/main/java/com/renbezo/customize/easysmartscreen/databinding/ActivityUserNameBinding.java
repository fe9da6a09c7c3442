/*
 * Binds the activity_user_name layout: under a ConstraintLayout root it holds the EditText
 * etUserName, the ImageViews ivUserAvatar and ivUserName, and the TextView tvUserNameOk. inflate
 * turns the layout into views and passes the root to bind. bind looks up the four ids one by one
 * and returns a binding only when every one is present; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class ActivityUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor and final, so the reference cannot be reassigned, though the
   * view's own content stays mutable.
   */
  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserName;

  @NonNull
  public final TextView tvUserNameOk;

  /**
   * The two ImageView parameters sit next to each other, so their order must match the call in
   * bind, or ivUserAvatar and ivUserName would be swapped without any compile error.
   */
  private ActivityUserNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etUserName,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView ivUserName,
      @NonNull TextView tvUserNameOk) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserName = ivUserName;
    this.tvUserNameOk = tvUserNameOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run et_user_name, iv_user_avatar, iv_user_name, tv_user_name_ok; a miss at any
      // step skips the rest.
      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      ImageView ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_ok;
      TextView tvUserNameOk = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameOk == null) {
        break missingId;
      }

      return new ActivityUserNameBinding((ConstraintLayout) rootView, etUserName, ivUserAvatar,
          ivUserName, tvUserNameOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

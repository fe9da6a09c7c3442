/*
 * Binds a toolbar layout whose Toolbar root doubles as the tbPublicTitle field and contains a
 * title TextView and an ImageView. The inflate overloads build layout_public_toolbar and pass the
 * root to bind. bind casts the root, then looks up the two children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class LayoutPublicToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, because the Toolbar root carries this id.
   */
  @NonNull
  public final Toolbar tbPublicTitle;

  @NonNull
  public final TextView tvPublicTitle;

  /**
   * Typed ImageView, so the view with id tv_public_type must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvPublicType;

  private LayoutPublicToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar tbPublicTitle,
      @NonNull TextView tvPublicTitle, @NonNull ImageView tvPublicType) {
    this.rootView = rootView;
    this.tbPublicTitle = tbPublicTitle;
    this.tvPublicTitle = tvPublicTitle;
    this.tvPublicType = tvPublicType;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublicToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a null parent fails at addView after inflation has already
   * happened.
   */
  @NonNull
  public static LayoutPublicToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_public_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublicToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, because findChildViewById skips the root itself. A
      // root that is not a Toolbar fails here with ClassCastException rather than with the
      // missing-view message.
      Toolbar tbPublicTitle = (Toolbar) rootView;

      id = R.id.tv_public_title;
      TextView tvPublicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTitle == null) {
        break missingId;
      }

      id = R.id.tv_public_type;
      ImageView tvPublicType = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicType == null) {
        break missingId;
      }

      return new LayoutPublicToolbarBinding((Toolbar) rootView, tbPublicTitle, tvPublicTitle,
          tvPublicType);
    }
    // id still holds the lookup that returned null, for example R.id.tv_public_type when only the
    // title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

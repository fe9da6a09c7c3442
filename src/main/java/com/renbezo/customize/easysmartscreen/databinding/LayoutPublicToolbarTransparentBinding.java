/*
 * Wraps a toolbar layout whose root is itself the title toolbar, together with a title text view
 * and an image view found beneath it. Callers can inflate the layout resource, optionally
 * attaching the result to a parent. They can also hand an already inflated view to bind. Both
 * paths end in bind, which locates the two children and throws if either is absent.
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

public final class LayoutPublicToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, because bind casts the root for this field instead of searching for a
   * separate child.
   */
  @NonNull
  public final Toolbar tbPublicTitle;

  @NonNull
  public final TextView tvPublicTitle;

  @NonNull
  public final ImageView tvPublicType;

  private LayoutPublicToolbarTransparentBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar tbPublicTitle, @NonNull TextView tvPublicTitle,
      @NonNull ImageView tvPublicType) {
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
  public static LayoutPublicToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublicToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false, so the inflater
    // returns the new root rather than the parent. The explicit addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_public_toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublicToolbarTransparentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root becomes the toolbar field directly; a root of any other type fails this cast with
      // ClassCastException.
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

      return new LayoutPublicToolbarTransparentBinding((Toolbar) rootView, tbPublicTitle,
          tvPublicTitle, tvPublicType);
    }
    // Runs only when a break leaves the block, with id holding whichever child id was not found.
    // For example, if the title text exists but the image does not, the message names
    // tv_public_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_public_web layout to its single LollipopFixedWebView, webPublicWeb, under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which also works on a root
 * inflated elsewhere.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.view.LollipopFixedWebView;

public final class ActivityPublicWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always non-null in a returned binding, because bind throws instead of constructing when
   * R.id.web_public_web is absent.
   */
  @NonNull
  public final LollipopFixedWebView webPublicWeb;

  private ActivityPublicWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LollipopFixedWebView webPublicWeb) {
    this.rootView = rootView;
    this.webPublicWeb = webPublicWeb;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, narrowing ViewBinding's View
   * return type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_public_web;
      LollipopFixedWebView webPublicWeb = ViewBindings.findChildViewById(rootView, id);
      if (webPublicWeb == null) {
        break missingId;
      }

      return new ActivityPublicWebBinding((ConstraintLayout) rootView, webPublicWeb);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

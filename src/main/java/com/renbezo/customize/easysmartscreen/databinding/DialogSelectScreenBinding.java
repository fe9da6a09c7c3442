/*
 * Binds the dialog_select_screen layout, a LinearLayoutCompat root, to four text views whose IDs
 * end in 0, 90, 180 and 270. inflate builds the tree, and bind looks up all four under the root. A
 * binding is returned only when every one is present; otherwise an exception names the first one
 * missing.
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

public final class DialogSelectScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvScreenRotate0;

  @NonNull
  public final TextView tvScreenRotate180;

  @NonNull
  public final TextView tvScreenRotate270;

  @NonNull
  public final TextView tvScreenRotate90;

  private DialogSelectScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvScreenRotate0, @NonNull TextView tvScreenRotate180,
      @NonNull TextView tvScreenRotate270, @NonNull TextView tvScreenRotate90) {
    this.rootView = rootView;
    this.tvScreenRotate0 = tvScreenRotate0;
    this.tvScreenRotate180 = tvScreenRotate180;
    this.tvScreenRotate270 = tvScreenRotate270;
    this.tvScreenRotate90 = tvScreenRotate90;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps only the layout params
    // declared in the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that was already inflated, not only one made by inflate.
   * findChildViewById searches only below rootView, so the root's own ID never matches.
   */
  @NonNull
  public static DialogSelectScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order 0, 180, 270, 90. If both tv_screen_rotate_180 and
    // tv_screen_rotate_90 are absent, the break happens at 180, and 180 is the view the exception
    // names.
    missingId: {
      id = R.id.tv_screen_rotate_0;
      TextView tvScreenRotate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotate0 == null) {
        break missingId;
      }

      id = R.id.tv_screen_rotate_180;
      TextView tvScreenRotate180 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotate180 == null) {
        break missingId;
      }

      id = R.id.tv_screen_rotate_270;
      TextView tvScreenRotate270 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotate270 == null) {
        break missingId;
      }

      id = R.id.tv_screen_rotate_90;
      TextView tvScreenRotate90 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRotate90 == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root class fails here with a
      // ClassCastException.
      return new DialogSelectScreenBinding((LinearLayoutCompat) rootView, tvScreenRotate0,
          tvScreenRotate180, tvScreenRotate270, tvScreenRotate90);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_hint_data layout: a LinearLayout root and four text views with ids
 * tv_dialog_fragment_cancel, tv_dialog_fragment_ok, tv_hint_data_context and tv_hint_data_title.
 * inflate builds the view tree and forwards its root to bind. bind finds the four views in that
 * order and only then calls the private constructor. Three of these ids also appear in both color
 * dialog bindings; each binding searches only the root it is given, so the same ids in different
 * layouts do not clash.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class DialogHintDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are TextView, so only the id looked up in bind determines which view each one
   * holds.
   */
  @NonNull
  public final TextView tvDialogFragmentCancel;

  @NonNull
  public final TextView tvDialogFragmentOk;

  @NonNull
  public final TextView tvHintDataContext;

  @NonNull
  public final TextView tvHintDataTitle;

  /**
   * Every parameter after the root is a TextView, so the argument order in bind must match this
   * list exactly; a swap would compile and bind the wrong text views.
   */
  private DialogHintDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogFragmentCancel, @NonNull TextView tvDialogFragmentOk,
      @NonNull TextView tvHintDataContext, @NonNull TextView tvHintDataTitle) {
    this.rootView = rootView;
    this.tvDialogFragmentCancel = tvDialogFragmentCancel;
    this.tvDialogFragmentOk = tvDialogFragmentOk;
    this.tvHintDataContext = tvHintDataContext;
    this.tvHintDataTitle = tvHintDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, returning the root detached.
   */
  @NonNull
  public static DialogHintDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the inflated root, not the parent, reaches bind; attachment happens
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hint_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and all four ids must exist somewhere beneath it.
   */
  @NonNull
  public static DialogHintDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_dialog_fragment_cancel;
      TextView tvDialogFragmentCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFragmentCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_ok;
      TextView tvDialogFragmentOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFragmentOk == null) {
        break missingId;
      }

      // If only tv_hint_data_context is absent, the two earlier lookups succeed, the block is left
      // here, and the message names tv_hint_data_context.
      id = R.id.tv_hint_data_context;
      TextView tvHintDataContext = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataContext == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_title;
      TextView tvHintDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataTitle == null) {
        break missingId;
      }

      // Construction happens only once all four views are found, so every field of the result is
      // non-null.
      return new DialogHintDataBinding((LinearLayout) rootView, tvDialogFragmentCancel,
          tvDialogFragmentOk, tvHintDataContext, tvHintDataTitle);
    }
    // Reached only through a break; id then holds the id of the failed lookup, which is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

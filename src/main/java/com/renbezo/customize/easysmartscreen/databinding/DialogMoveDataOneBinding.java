/*
 * Wraps the dialog_move_data_one layout, a LinearLayout root holding an edit field and four text
 * views, in one object. The inflate methods build the view tree and pass it to bind, which finds
 * each child in turn and hands all of them to the private constructor. Every field is final and
 * set only there, so a binding that exists holds every view it names. A layout that lacks any one
 * of them makes bind throw instead of returning a partial object.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class DialogMoveDataOneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoveDataContext;

  @NonNull
  public final TextView tvDialogFragmentCancel;

  @NonNull
  public final TextView tvDialogFragmentOk;

  @NonNull
  public final TextView tvMoveDataTitle;

  @NonNull
  public final TextView tvMoveDataTitleHint;

  private DialogMoveDataOneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMoveDataContext, @NonNull TextView tvDialogFragmentCancel,
      @NonNull TextView tvDialogFragmentOk, @NonNull TextView tvMoveDataTitle,
      @NonNull TextView tvMoveDataTitleHint) {
    this.rootView = rootView;
    this.etMoveDataContext = etMoveDataContext;
    this.tvDialogFragmentCancel = tvDialogFragmentCancel;
    this.tvDialogFragmentOk = tvDialogFragmentOk;
    this.tvMoveDataTitle = tvMoveDataTitle;
    this.tvMoveDataTitleHint = tvMoveDataTitleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveDataOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveDataOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so root stays the
    // layout's own top view rather than becoming the parent. The parent is still passed so it can
    // supply layout params. The view is added afterwards, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_move_data_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveDataOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break out of this block therefore
    // leaves id holding the first view, in this order, that was not found.
    missingId: {
      id = R.id.et_move_data_context;
      EditText etMoveDataContext = ViewBindings.findChildViewById(rootView, id);
      if (etMoveDataContext == null) {
        break missingId;
      }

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

      id = R.id.tv_move_data_title;
      TextView tvMoveDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_move_data_title_hint;
      TextView tvMoveDataTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDataTitleHint == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root class fails here with a
      // ClassCastException.
      return new DialogMoveDataOneBinding((LinearLayout) rootView, etMoveDataContext,
          tvDialogFragmentCancel, tvDialogFragmentOk, tvMoveDataTitle, tvMoveDataTitleHint);
    }
    // Turns the failing ID into its full resource name, in the form package:id/tv_move_data_title
    // when that view is absent, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_retrieve_password layout, a ConstraintLayout root with sixteen named
 * children: four ConstraintLayouts, four EditTexts, five ImageViews and three TextViews. inflate
 * creates the tree and passes its root to bind, which resolves every id one after another in a
 * single labeled block. The private constructor is called only if all sixteen are found, so every
 * public field of a returned binding is non-null. The first missing id aborts the rest and is
 * reported by name in a NullPointerException.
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

public final class ActivityRetrievePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are filled only by the constructor from bind's lookups; each holds the view for the
   * matching id, e.g. clPwdNewTry comes from R.id.cl_pwd_new_try.
   */
  @NonNull
  public final ConstraintLayout clPwdNewTry;

  @NonNull
  public final ConstraintLayout clRetrievePwdAccount;

  @NonNull
  public final ConstraintLayout clRetrievePwdMsg;

  @NonNull
  public final ConstraintLayout clRetrievePwdNew;

  @NonNull
  public final EditText etPwdNew;

  @NonNull
  public final EditText etPwdNewTry;

  @NonNull
  public final EditText etRetrievePwdAccount;

  @NonNull
  public final EditText etRetrievePwdMsg;

  @NonNull
  public final ImageView ivPwdNew;

  @NonNull
  public final ImageView ivPwdNewTry;

  @NonNull
  public final ImageView ivRetrievePwdAccount;

  @NonNull
  public final ImageView ivRetrievePwdAccountDelete;

  @NonNull
  public final ImageView ivRetrievePwdMsg;

  @NonNull
  public final TextView tvRetrievePwdMsgSend;

  @NonNull
  public final TextView tvRetrievePwdOk;

  @NonNull
  public final TextView tvRetrievePwdTitle;

  /**
   * Parameter order must match the argument order in bind; several parameters share a type, so
   * swapping two ConstraintLayouts or two EditTexts would still compile yet put the wrong views in
   * the fields.
   */
  private ActivityRetrievePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPwdNewTry, @NonNull ConstraintLayout clRetrievePwdAccount,
      @NonNull ConstraintLayout clRetrievePwdMsg, @NonNull ConstraintLayout clRetrievePwdNew,
      @NonNull EditText etPwdNew, @NonNull EditText etPwdNewTry,
      @NonNull EditText etRetrievePwdAccount, @NonNull EditText etRetrievePwdMsg,
      @NonNull ImageView ivPwdNew, @NonNull ImageView ivPwdNewTry,
      @NonNull ImageView ivRetrievePwdAccount, @NonNull ImageView ivRetrievePwdAccountDelete,
      @NonNull ImageView ivRetrievePwdMsg, @NonNull TextView tvRetrievePwdMsgSend,
      @NonNull TextView tvRetrievePwdOk, @NonNull TextView tvRetrievePwdTitle) {
    this.rootView = rootView;
    this.clPwdNewTry = clPwdNewTry;
    this.clRetrievePwdAccount = clRetrievePwdAccount;
    this.clRetrievePwdMsg = clRetrievePwdMsg;
    this.clRetrievePwdNew = clRetrievePwdNew;
    this.etPwdNew = etPwdNew;
    this.etPwdNewTry = etPwdNewTry;
    this.etRetrievePwdAccount = etRetrievePwdAccount;
    this.etRetrievePwdMsg = etRetrievePwdMsg;
    this.ivPwdNew = ivPwdNew;
    this.ivPwdNewTry = ivPwdNewTry;
    this.ivRetrievePwdAccount = ivRetrievePwdAccount;
    this.ivRetrievePwdAccountDelete = ivRetrievePwdAccountDelete;
    this.ivRetrievePwdMsg = ivRetrievePwdMsg;
    this.tvRetrievePwdMsgSend = tvRetrievePwdMsgSend;
    this.tvRetrievePwdOk = tvRetrievePwdOk;
    this.tvRetrievePwdTitle = tvRetrievePwdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root receives no layout parameters from a container and is
   * returned unattached.
   */
  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout's own root rather than
    // parent; when attachToParent is true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so when a check breaks out, id names exactly the
    // view that was not found; lookups follow field name order, clPwdNewTry first and
    // tvRetrievePwdTitle last.
    missingId: {
      id = R.id.cl_pwd_new_try;
      ConstraintLayout clPwdNewTry = ViewBindings.findChildViewById(rootView, id);
      if (clPwdNewTry == null) {
        break missingId;
      }

      id = R.id.cl_retrieve_pwd_account;
      ConstraintLayout clRetrievePwdAccount = ViewBindings.findChildViewById(rootView, id);
      if (clRetrievePwdAccount == null) {
        break missingId;
      }

      id = R.id.cl_retrieve_pwd_msg;
      ConstraintLayout clRetrievePwdMsg = ViewBindings.findChildViewById(rootView, id);
      if (clRetrievePwdMsg == null) {
        break missingId;
      }

      id = R.id.cl_retrieve_pwd_new;
      ConstraintLayout clRetrievePwdNew = ViewBindings.findChildViewById(rootView, id);
      if (clRetrievePwdNew == null) {
        break missingId;
      }

      id = R.id.et_pwd_new;
      EditText etPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.et_pwd_new_try;
      EditText etPwdNewTry = ViewBindings.findChildViewById(rootView, id);
      if (etPwdNewTry == null) {
        break missingId;
      }

      id = R.id.et_retrieve_pwd_account;
      EditText etRetrievePwdAccount = ViewBindings.findChildViewById(rootView, id);
      if (etRetrievePwdAccount == null) {
        break missingId;
      }

      // If both et_retrieve_pwd_msg and iv_pwd_new were absent, the break here ends the block
      // first, so only et_retrieve_pwd_msg appears in the exception.
      id = R.id.et_retrieve_pwd_msg;
      EditText etRetrievePwdMsg = ViewBindings.findChildViewById(rootView, id);
      if (etRetrievePwdMsg == null) {
        break missingId;
      }

      id = R.id.iv_pwd_new;
      ImageView ivPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdNew == null) {
        break missingId;
      }

      id = R.id.iv_pwd_new_try;
      ImageView ivPwdNewTry = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdNewTry == null) {
        break missingId;
      }

      id = R.id.iv_retrieve_pwd_account;
      ImageView ivRetrievePwdAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivRetrievePwdAccount == null) {
        break missingId;
      }

      // iv_retrieve_pwd_account_delete is a separate id from iv_retrieve_pwd_account; each must
      // exist on its own, and finding one says nothing about the other.
      id = R.id.iv_retrieve_pwd_account_delete;
      ImageView ivRetrievePwdAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRetrievePwdAccountDelete == null) {
        break missingId;
      }

      id = R.id.iv_retrieve_pwd_msg;
      ImageView ivRetrievePwdMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivRetrievePwdMsg == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_pwd_msg_send;
      TextView tvRetrievePwdMsgSend = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrievePwdMsgSend == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_pwd_ok;
      TextView tvRetrievePwdOk = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrievePwdOk == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_pwd_title;
      TextView tvRetrievePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrievePwdTitle == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; the cast requires the inflated root itself to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-id
      // error.
      return new ActivityRetrievePasswordBinding((ConstraintLayout) rootView, clPwdNewTry,
          clRetrievePwdAccount, clRetrievePwdMsg, clRetrievePwdNew, etPwdNew, etPwdNewTry,
          etRetrievePwdAccount, etRetrievePwdMsg, ivPwdNew, ivPwdNewTry, ivRetrievePwdAccount,
          ivRetrievePwdAccountDelete, ivRetrievePwdMsg, tvRetrievePwdMsgSend, tvRetrievePwdOk,
          tvRetrievePwdTitle);
    }
    // getResourceName converts the int held in id into a readable resource name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

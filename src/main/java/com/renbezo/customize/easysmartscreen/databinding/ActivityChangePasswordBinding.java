/*
 * Holds the ConstraintLayout root of activity_change_password and ten views found in it: three
 * ConstraintLayouts, three EditTexts and three ImageViews whose names end in New, NewTry and Old,
 * and the TextView tvRetrievePwdOk. The inflate overloads build the tree and pass it to bind. bind
 * finds each view, throws if any is absent, and only then calls the private constructor. The
 * fields are public and final, so callers read them directly and the binding never changes after
 * it is built.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangePwdNew;

  @NonNull
  public final ConstraintLayout clChangePwdNewTry;

  @NonNull
  public final ConstraintLayout clChangePwdOld;

  @NonNull
  public final EditText etChangePwdNew;

  @NonNull
  public final EditText etChangePwdNewTry;

  @NonNull
  public final EditText etChangePwdOld;

  @NonNull
  public final ImageView ivChangePwdNew;

  @NonNull
  public final ImageView ivChangePwdNewTry;

  @NonNull
  public final ImageView ivChangePwdOld;

  @NonNull
  public final TextView tvRetrievePwdOk;

  /**
   * Only bind calls this, after its null checks, so every field holds a view.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangePwdNew, @NonNull ConstraintLayout clChangePwdNewTry,
      @NonNull ConstraintLayout clChangePwdOld, @NonNull EditText etChangePwdNew,
      @NonNull EditText etChangePwdNewTry, @NonNull EditText etChangePwdOld,
      @NonNull ImageView ivChangePwdNew, @NonNull ImageView ivChangePwdNewTry,
      @NonNull ImageView ivChangePwdOld, @NonNull TextView tvRetrievePwdOk) {
    this.rootView = rootView;
    this.clChangePwdNew = clChangePwdNew;
    this.clChangePwdNewTry = clChangePwdNewTry;
    this.clChangePwdOld = clChangePwdOld;
    this.etChangePwdNew = etChangePwdNew;
    this.etChangePwdNewTry = etChangePwdNewTry;
    this.etChangePwdOld = etChangePwdOld;
    this.ivChangePwdNew = ivChangePwdNew;
    this.ivChangePwdNewTry = ivChangePwdNewTry;
    this.ivChangePwdOld = ivChangePwdOld;
    this.tvRetrievePwdOk = tvRetrievePwdOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout_ attributes become layout params of
   * the parent's type. The actual attach happens later through addView, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten views in a fixed order: the ConstraintLayouts first, then the EditTexts, the
   * ImageViews and finally tvRetrievePwdOk. The first view that cannot be found ends the search
   * and is named in the exception.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // For example, if only iv_change_pwd_new_try is absent, the seven earlier lookups succeed, id
    // is left at R.id.iv_change_pwd_new_try, and the remaining two views are never looked up.
    missingId: {
      id = R.id.cl_change_pwd_new;
      ConstraintLayout clChangePwdNew = ViewBindings.findChildViewById(rootView, id);
      if (clChangePwdNew == null) {
        break missingId;
      }

      id = R.id.cl_change_pwd_new_try;
      ConstraintLayout clChangePwdNewTry = ViewBindings.findChildViewById(rootView, id);
      if (clChangePwdNewTry == null) {
        break missingId;
      }

      id = R.id.cl_change_pwd_old;
      ConstraintLayout clChangePwdOld = ViewBindings.findChildViewById(rootView, id);
      if (clChangePwdOld == null) {
        break missingId;
      }

      id = R.id.et_change_pwd_new;
      EditText etChangePwdNew = ViewBindings.findChildViewById(rootView, id);
      if (etChangePwdNew == null) {
        break missingId;
      }

      id = R.id.et_change_pwd_new_try;
      EditText etChangePwdNewTry = ViewBindings.findChildViewById(rootView, id);
      if (etChangePwdNewTry == null) {
        break missingId;
      }

      id = R.id.et_change_pwd_old;
      EditText etChangePwdOld = ViewBindings.findChildViewById(rootView, id);
      if (etChangePwdOld == null) {
        break missingId;
      }

      id = R.id.iv_change_pwd_new;
      ImageView ivChangePwdNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePwdNew == null) {
        break missingId;
      }

      id = R.id.iv_change_pwd_new_try;
      ImageView ivChangePwdNewTry = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePwdNewTry == null) {
        break missingId;
      }

      id = R.id.iv_change_pwd_old;
      ImageView ivChangePwdOld = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePwdOld == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_pwd_ok;
      TextView tvRetrievePwdOk = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrievePwdOk == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // every child was found.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, clChangePwdNew,
          clChangePwdNewTry, clChangePwdOld, etChangePwdNew, etChangePwdNewTry, etChangePwdOld,
          ivChangePwdNew, ivChangePwdNewTry, ivChangePwdOld, tvRetrievePwdOk);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_login layout, a ConstraintLayout root, to nineteen required child views: two
 * nested ConstraintLayouts, two EditTexts, seven ImageViews, one LinearLayout and seven TextViews.
 * Callers get an instance only through inflate or bind. inflate builds the tree and delegates to
 * bind, which resolves every child before the private constructor runs, so no field can be null.
 * Views are looked up once at bind time, so a later change to the tree, such as removing a child,
 * is not reflected in these fields.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once from bind, holding the child whose R.id is the field
   * name in snake case, e.g. cl_login_pwd.
   */
  @NonNull
  public final ConstraintLayout clLoginPwd;

  @NonNull
  public final ConstraintLayout clRetrievePwdAccount;

  @NonNull
  public final EditText etPwdNew;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView imgLoginPrivacy;

  @NonNull
  public final ImageView ivAppLogoName;

  @NonNull
  public final ImageView ivLoginAccountDelete;

  @NonNull
  public final ImageView ivLoginPwdDelete;

  @NonNull
  public final ImageView ivLoginWx;

  @NonNull
  public final ImageView ivPwdNew;

  @NonNull
  public final ImageView ivUserName;

  @NonNull
  public final LinearLayout llLoginPrivacy;

  @NonNull
  public final TextView tvAppIcp;

  @NonNull
  public final TextView tvLoginForgetPwd;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRetrievePwdOk;

  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Takes the root and the nineteen children in declaration order. Argument order must match the
   * call in bind: many parameters share a type, so a swap would compile without error.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoginPwd, @NonNull ConstraintLayout clRetrievePwdAccount,
      @NonNull EditText etPwdNew, @NonNull EditText etUserName, @NonNull ImageView imgLoginPrivacy,
      @NonNull ImageView ivAppLogoName, @NonNull ImageView ivLoginAccountDelete,
      @NonNull ImageView ivLoginPwdDelete, @NonNull ImageView ivLoginWx, @NonNull ImageView ivPwdNew,
      @NonNull ImageView ivUserName, @NonNull LinearLayout llLoginPrivacy,
      @NonNull TextView tvAppIcp, @NonNull TextView tvLoginForgetPwd,
      @NonNull TextView tvLoginRegister, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRetrievePwdOk,
      @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.clLoginPwd = clLoginPwd;
    this.clRetrievePwdAccount = clRetrievePwdAccount;
    this.etPwdNew = etPwdNew;
    this.etUserName = etUserName;
    this.imgLoginPrivacy = imgLoginPrivacy;
    this.ivAppLogoName = ivAppLogoName;
    this.ivLoginAccountDelete = ivLoginAccountDelete;
    this.ivLoginPwdDelete = ivLoginPwdDelete;
    this.ivLoginWx = ivLoginWx;
    this.ivPwdNew = ivPwdNew;
    this.ivUserName = ivUserName;
    this.llLoginPrivacy = llLoginPrivacy;
    this.tvAppIcp = tvAppIcp;
    this.tvLoginForgetPwd = tvLoginForgetPwd;
    this.tvLoginRegister = tvLoginRegister;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRetrievePwdOk = tvRetrievePwdOk;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes have no
    // container to become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it generate the root's layout params, and false keeps inflate returning
    // the layout root itself. Attachment happens by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    // Lookups run in field order and stop at the first failure, and id tracks the current lookup,
    // so it names the child that was not found. For example, if cl_login_pwd through iv_user_name
    // resolve but ll_login_privacy does not, the remaining seven lookups are skipped and the
    // exception names ll_login_privacy.
    missingId: {
      id = R.id.cl_login_pwd;
      ConstraintLayout clLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPwd == null) {
        break missingId;
      }

      id = R.id.cl_retrieve_pwd_account;
      ConstraintLayout clRetrievePwdAccount = ViewBindings.findChildViewById(rootView, id);
      if (clRetrievePwdAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd_new;
      // The lookup is generic, so if a view with this ID exists but is not an EditText, the
      // assignment throws ClassCastException rather than the missing-ID error.
      EditText etPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.img_login_privacy;
      ImageView imgLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_app_logo_name;
      ImageView ivAppLogoName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogoName == null) {
        break missingId;
      }

      id = R.id.iv_login_account_delete;
      ImageView ivLoginAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAccountDelete == null) {
        break missingId;
      }

      id = R.id.iv_login_pwd_delete;
      ImageView ivLoginPwdDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPwdDelete == null) {
        break missingId;
      }

      id = R.id.iv_login_wx;
      ImageView ivLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWx == null) {
        break missingId;
      }

      id = R.id.iv_pwd_new;
      ImageView ivPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdNew == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      ImageView ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.ll_login_privacy;
      LinearLayout llLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_app_icp;
      TextView tvAppIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIcp == null) {
        break missingId;
      }

      id = R.id.tv_login_forget_pwd;
      TextView tvLoginForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_pwd_ok;
      TextView tvRetrievePwdOk = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrievePwdOk == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root cast requires a ConstraintLayout
      // root.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clLoginPwd,
          clRetrievePwdAccount, etPwdNew, etUserName, imgLoginPrivacy, ivAppLogoName,
          ivLoginAccountDelete, ivLoginPwdDelete, ivLoginWx, ivPwdNew, ivUserName, llLoginPrivacy,
          tvAppIcp, tvLoginForgetPwd, tvLoginRegister, tvLoginTitle, tvPrivacyPolicy,
          tvRetrievePwdOk, tvServiceAgreement);
    }
    // getResourceName gives the package:type/entry form, e.g. ending in id/ll_login_privacy. It
    // throws Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

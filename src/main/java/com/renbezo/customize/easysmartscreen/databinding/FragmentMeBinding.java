/*
 * Gives typed, final access to fourteen views of the fragment_me layout, so callers need no
 * repeated lookups. Either inflate overload builds R.layout.fragment_me, adds it to a parent only
 * when asked, and hands the root to bind. bind searches below the root for each required id in a
 * fixed order. Once all fourteen are found, it passes them to the private constructor together
 * with the root cast to ConstraintLayout. Because the constructor is private, every instance comes
 * from bind and holds no null view; if any id is absent, bind throws a NullPointerException
 * instead of returning.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.view.MyImageTextHintImage;

/**
 * A view binding class for the layout file 'layouts/fragment_me.xml'.
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is the same object that was passed to
     * bind, narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor, so it keeps pointing
     * at the view found during bind.
     */
    @NonNull
    public final ConstraintLayout clMeAvatar;

    @NonNull
    public final ShapeableImageView ivMeAvatar;

    @NonNull
    public final ShapeableImageView ivMeAvatar1;

    @NonNull
    public final TextView ivMeId;

    @NonNull
    public final TextView ivMeId2;

    @NonNull
    public final LinearLayoutCompat llMeAppSetting;

    @NonNull
    public final LinearLayoutCompat llMeBle;

    /**
     * The MyImageTextHintImage fields are filled from a generic lookup. A view under one of these
     * ids that is not a MyImageTextHintImage therefore fails in bind with a ClassCastException at
     * assignment, not with the missing-view error.
     */
    @NonNull
    public final MyImageTextHintImage mivBleControl;

    @NonNull
    public final MyImageTextHintImage mivMeAboutUs;

    @NonNull
    public final MyImageTextHintImage mivMeLogOut;

    @NonNull
    public final MyImageTextHintImage mivMeMovePwd;

    @NonNull
    public final MyImageTextHintImage mivMeOutLogin;

    @NonNull
    public final TextView tvMeName;

    @NonNull
    public final TextView tvTitle;

    private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMeAvatar,
            @NonNull ShapeableImageView ivMeAvatar, @NonNull ShapeableImageView ivMeAvatar1,
            @NonNull TextView ivMeId, @NonNull TextView ivMeId2,
            @NonNull LinearLayoutCompat llMeAppSetting, @NonNull LinearLayoutCompat llMeBle,
            @NonNull MyImageTextHintImage mivBleControl, @NonNull MyImageTextHintImage mivMeAboutUs,
            @NonNull MyImageTextHintImage mivMeLogOut, @NonNull MyImageTextHintImage mivMeMovePwd,
            @NonNull MyImageTextHintImage mivMeOutLogin, @NonNull TextView tvMeName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clMeAvatar = clMeAvatar;
        this.ivMeAvatar = ivMeAvatar;
        this.ivMeAvatar1 = ivMeAvatar1;
        this.ivMeId = ivMeId;
        this.ivMeId2 = ivMeId2;
        this.llMeAppSetting = llMeAppSetting;
        this.llMeBle = llMeBle;
        this.mivBleControl = mivBleControl;
        this.mivMeAboutUs = mivMeAboutUs;
        this.mivMeLogOut = mivMeLogOut;
        this.mivMeMovePwd = mivMeMovePwd;
        this.mivMeOutLogin = mivMeOutLogin;
        this.tvMeName = tvMeName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent, the root gets no layout params
     * derived from a parent and is not attached anywhere.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, is passed to the inflater only so it can build layout params for the
     * root; attaching is left to the next step. When attachToParent is true the parent must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        // Adding the view here, instead of inflating with attachToRoot true, keeps root pointing
        // at the layout root. LayoutInflater.inflate returns the parent in that case, and bind
        // would then search the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a required view has already been added
        // to the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any view whose children carry these ids, whether or not it came from inflate, as
     * long as the root itself is a ConstraintLayout. ViewBindings.findChildViewById searches
     * beneath rootView, so the root's own id is never matched.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss, so if both tv_me_name and
            // tv_title were absent, only tv_me_name would be reported.
            id = R.id.cl_me_avatar;
            ConstraintLayout clMeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (clMeAvatar == null) {
                break missingId;
            }

            id = R.id.iv_me_avatar;
            ShapeableImageView ivMeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMeAvatar == null) {
                break missingId;
            }

            id = R.id.iv_me_avatar_1;
            ShapeableImageView ivMeAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivMeAvatar1 == null) {
                break missingId;
            }

            id = R.id.iv_me_id;
            TextView ivMeId = ViewBindings.findChildViewById(rootView, id);
            if (ivMeId == null) {
                break missingId;
            }

            id = R.id.iv_me_id2;
            TextView ivMeId2 = ViewBindings.findChildViewById(rootView, id);
            if (ivMeId2 == null) {
                break missingId;
            }

            id = R.id.ll_me_app_setting;
            LinearLayoutCompat llMeAppSetting = ViewBindings.findChildViewById(rootView, id);
            if (llMeAppSetting == null) {
                break missingId;
            }

            id = R.id.ll_me_ble;
            LinearLayoutCompat llMeBle = ViewBindings.findChildViewById(rootView, id);
            if (llMeBle == null) {
                break missingId;
            }

            id = R.id.miv_ble_control;
            MyImageTextHintImage mivBleControl = ViewBindings.findChildViewById(rootView, id);
            if (mivBleControl == null) {
                break missingId;
            }

            id = R.id.miv_me_about_us;
            MyImageTextHintImage mivMeAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (mivMeAboutUs == null) {
                break missingId;
            }

            id = R.id.miv_me_log_out;
            MyImageTextHintImage mivMeLogOut = ViewBindings.findChildViewById(rootView, id);
            if (mivMeLogOut == null) {
                break missingId;
            }

            id = R.id.miv_me_move_pwd;
            MyImageTextHintImage mivMeMovePwd = ViewBindings.findChildViewById(rootView, id);
            if (mivMeMovePwd == null) {
                break missingId;
            }

            id = R.id.miv_me_out_login;
            MyImageTextHintImage mivMeOutLogin = ViewBindings.findChildViewById(rootView, id);
            if (mivMeOutLogin == null) {
                break missingId;
            }

            id = R.id.tv_me_name;
            TextView tvMeName = ViewBindings.findChildViewById(rootView, id);
            if (tvMeName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeded, so a root of another type with
            // all children present ends in a ClassCastException rather than the missing-view
            // exception.
            return new FragmentMeBinding((ConstraintLayout) rootView, clMeAvatar, ivMeAvatar,
                    ivMeAvatar1, ivMeId, ivMeId2, llMeAppSetting, llMeBle, mivBleControl,
                    mivMeAboutUs, mivMeLogOut, mivMeMovePwd, mivMeOutLogin, tvMeName, tvTitle);
        }
        // Because each step assigns id before its lookup, id here still holds the identifier that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message reads like "Missing required view with ID:
        // com.renbezo.customize.easysmartscreen:id/tv_title", because getResourceName returns
        // package:type/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

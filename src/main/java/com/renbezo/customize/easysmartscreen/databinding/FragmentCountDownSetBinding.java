/*
 * Gives typed access to the twenty child views of the fragment_count_down_set layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each id in a fixed order and either returns a fully populated instance or throws,
 * naming the first id it could not find. An instance only stores references, so it stays tied to
 * the one tree it was bound from; inflating again yields a separate tree and a separate binding.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * The private constructor leaves bind as the only way to get an instance, and bind reaches it only
 * after every lookup has succeeded, so no field is ever null.
 */
public final class FragmentCountDownSetBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, kept apart from the child fields and exposed through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final EditText edCountDown;

    @NonNull
    public final LinearLayoutCompat llc;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwitchCompat st;

    @NonNull
    public final TextView tvCountDownHistory;

    @NonNull
    public final TextView tvCountDownNumber;

    @NonNull
    public final TextView tvCountDownPreset;

    @NonNull
    public final TextView tvCountDownTime;

    @NonNull
    public final TextView tvCountDownTitle;

    @NonNull
    public final TextView tvFloat;

    @NonNull
    public final TextView tvPreset1;

    @NonNull
    public final TextView tvPreset2;

    @NonNull
    public final TextView tvPreset3;

    @NonNull
    public final TextView tvPreset4;

    @NonNull
    public final TextView tvPreset5;

    @NonNull
    public final TextView tvPreset6;

    @NonNull
    public final TextView tvSelectTime;

    @NonNull
    public final TextView tvSt;

    @NonNull
    public final TextView tvStart;

    private FragmentCountDownSetBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout cl, @NonNull EditText edCountDown,
                                        @NonNull LinearLayoutCompat llc, @NonNull RecyclerView rv,
                                        @NonNull SwitchCompat st, @NonNull TextView tvCountDownHistory,
                                        @NonNull TextView tvCountDownNumber, @NonNull TextView tvCountDownPreset,
                                        @NonNull TextView tvCountDownTime, @NonNull TextView tvCountDownTitle,
                                        @NonNull TextView tvFloat, @NonNull TextView tvPreset1,
                                        @NonNull TextView tvPreset2, @NonNull TextView tvPreset3,
                                        @NonNull TextView tvPreset4, @NonNull TextView tvPreset5,
                                        @NonNull TextView tvPreset6, @NonNull TextView tvSelectTime,
                                        @NonNull TextView tvSt, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.cl = cl;
        this.edCountDown = edCountDown;
        this.llc = llc;
        this.rv = rv;
        this.st = st;
        this.tvCountDownHistory = tvCountDownHistory;
        this.tvCountDownNumber = tvCountDownNumber;
        this.tvCountDownPreset = tvCountDownPreset;
        this.tvCountDownTime = tvCountDownTime;
        this.tvCountDownTitle = tvCountDownTitle;
        this.tvFloat = tvFloat;
        this.tvPreset1 = tvPreset1;
        this.tvPreset2 = tvPreset2;
        this.tvPreset3 = tvPreset3;
        this.tvPreset4 = tvPreset4;
        this.tvPreset5 = tvPreset5;
        this.tvPreset6 = tvPreset6;
        this.tvSelectTime = tvSelectTime;
        this.tvSt = tvSt;
        this.tvStart = tvStart;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached; the caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentCountDownSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCountDownSetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // false stops the inflater from attaching it and leaves that to the step below.
        View root = inflater.inflate(R.layout.fragment_count_down_set, parent, false);
        // With attachToParent true the parent must be non-null, because a null parent makes
        // addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a tree inflated elsewhere; rootView must be a ConstraintLayout containing
     * every required id, otherwise the method throws instead of returning.
     */
    @NonNull
    public static FragmentCountDownSetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first null result breaks out of this labeled block past the return and skips all
        // later lookups, so at most one missing id is reported per call.
        missingId: {
            // id is set before each lookup and never after a failure, so on an early exit it still
            // holds the id that was not found.
            id = R.id.cl;
            // ViewBindings.findChildViewById searches the views below rootView and returns null on
            // no match; the result type comes from the variable it is assigned to.
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.ed_count_down;
            EditText edCountDown = ViewBindings.findChildViewById(rootView, id);
            if (edCountDown == null) {
                break missingId;
            }

            id = R.id.llc;
            LinearLayoutCompat llc = ViewBindings.findChildViewById(rootView, id);
            if (llc == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.st;
            SwitchCompat st = ViewBindings.findChildViewById(rootView, id);
            if (st == null) {
                break missingId;
            }

            id = R.id.tv_count_down_history;
            TextView tvCountDownHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownHistory == null) {
                break missingId;
            }

            id = R.id.tv_count_down_number;
            TextView tvCountDownNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownNumber == null) {
                break missingId;
            }

            id = R.id.tv_count_down_preset;
            TextView tvCountDownPreset = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownPreset == null) {
                break missingId;
            }

            id = R.id.tv_count_down_time;
            TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTime == null) {
                break missingId;
            }

            id = R.id.tv_count_down_title;
            TextView tvCountDownTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTitle == null) {
                break missingId;
            }

            id = R.id.tv_float;
            TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvFloat == null) {
                break missingId;
            }

            id = R.id.tv_preset_1;
            TextView tvPreset1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPreset1 == null) {
                break missingId;
            }

            id = R.id.tv_preset_2;
            TextView tvPreset2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPreset2 == null) {
                break missingId;
            }

            id = R.id.tv_preset_3;
            TextView tvPreset3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPreset3 == null) {
                break missingId;
            }

            id = R.id.tv_preset_4;
            TextView tvPreset4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPreset4 == null) {
                break missingId;
            }

            id = R.id.tv_preset_5;
            TextView tvPreset5 = ViewBindings.findChildViewById(rootView, id);
            if (tvPreset5 == null) {
                break missingId;
            }

            id = R.id.tv_preset_6;
            TextView tvPreset6 = ViewBindings.findChildViewById(rootView, id);
            if (tvPreset6 == null) {
                break missingId;
            }

            id = R.id.tv_select_time;
            TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTime == null) {
                break missingId;
            }

            id = R.id.tv_st;
            TextView tvSt = ViewBindings.findChildViewById(rootView, id);
            if (tvSt == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // The cast runs only after all twenty lookups pass; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentCountDownSetBinding((ConstraintLayout) rootView, cl, edCountDown, llc,
                    rv, st, tvCountDownHistory, tvCountDownNumber, tvCountDownPreset, tvCountDownTime,
                    tvCountDownTitle, tvFloat, tvPreset1, tvPreset2, tvPreset3, tvPreset4, tvPreset5,
                    tvPreset6, tvSelectTime, tvSt, tvStart);
        }
        // Turns the leftover numeric id into its package:id/entry resource name for the message.
        // For example, if tv_float is absent, the ten lookups before it succeed, the break leaves
        // id equal to R.id.tv_float, and the message ends in id/tv_float.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the NonNull return contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

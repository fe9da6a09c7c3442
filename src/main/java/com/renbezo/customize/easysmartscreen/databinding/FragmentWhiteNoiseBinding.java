/*
 * Gives typed, final access to four views of the fragment_white_noise layout under a ScrollView
 * root. inflate builds R.layout.fragment_white_noise, attaches it when asked, and passes the root
 * to bind. bind finds rv_item, st_float, tv_float and tv_st_float beneath that root, in that
 * order. An instance is built only when all four exist; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * A view binding class for the layout file 'layouts/fragment_white_noise.xml'.
 */
public final class FragmentWhiteNoiseBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final SwitchCompat stFloat;

    @NonNull
    public final TextView tvFloat;

    @NonNull
    public final TextView tvStFloat;

    private FragmentWhiteNoiseBinding(@NonNull ScrollView rootView,
            @NonNull RecyclerView rvItem, @NonNull SwitchCompat stFloat,
            @NonNull TextView tvFloat, @NonNull TextView tvStFloat) {
        this.rootView = rootView;
        this.rvItem = rvItem;
        this.stFloat = stFloat;
        this.tvFloat = tvFloat;
        this.tvStFloat = tvStFloat;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null. It is also passed to the inflater with
     * attachToRoot false, so the root gets the parent's layout params while the returned view
     * stays the layout root.
     */
    @NonNull
    public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_white_noise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If rv_item is missing, nothing else is searched and rv_item is the reported name. The cast
     * of rootView to ScrollView runs only after all four lookups succeed.
     */
    @NonNull
    public static FragmentWhiteNoiseBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.st_float;
            SwitchCompat stFloat = ViewBindings.findChildViewById(rootView, id);
            if (stFloat == null) {
                break missingId;
            }

            id = R.id.tv_float;
            TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvFloat == null) {
                break missingId;
            }

            id = R.id.tv_st_float;
            TextView tvStFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvStFloat == null) {
                break missingId;
            }

            return new FragmentWhiteNoiseBinding((ScrollView) rootView, rvItem, stFloat, tvFloat,
                    tvStFloat);
        }
        // id still holds the identifier from the failing step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

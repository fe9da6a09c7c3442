/*
 * Wraps the fragment_device_text_content layout: a ConstraintLayout root with one EditText and
 * three TextViews. inflate builds the tree and passes it to bind. bind finds the four children by
 * id, creates the instance only when all are present, and otherwise throws for the first one
 * absent.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;

/**
 * 屏幕文字内容类
 */
public final class FragmentDeviceTextContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind. A layout without et_device_text_content fails before any of the
     * three TextViews is checked.
     */
    @NonNull
    public final EditText etDeviceTextContent;

    @NonNull
    public final TextView tvDeviceTextCancel;

    @NonNull
    public final TextView tvDeviceTextContentTitle;

    @NonNull
    public final TextView tvDeviceTextOk;

    /**
     * Reached only from bind, after all four lookups succeeded, so each field is a non-null view
     * from the same root.
     */
    private FragmentDeviceTextContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etDeviceTextContent, @NonNull TextView tvDeviceTextCancel,
            @NonNull TextView tvDeviceTextContentTitle, @NonNull TextView tvDeviceTextOk) {
        this.rootView = rootView;
        this.etDeviceTextContent = etDeviceTextContent;
        this.tvDeviceTextCancel = tvDeviceTextCancel;
        this.tvDeviceTextContentTitle = tvDeviceTextContentTitle;
        this.tvDeviceTextOk = tvDeviceTextOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceTextContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent layout params, so the caller
        // attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceTextContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, so the layout root is what bind receives.
        // When attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.fragment_device_text_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceTextContentBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // The lookup order is et_device_text_content, then cancel, title and ok. With both
            // cancel and ok missing, the error names tv_device_text_cancel.
            id = R.id.et_device_text_content;
            EditText etDeviceTextContent = ViewBindings.findChildViewById(rootView, id);
            if (etDeviceTextContent == null) {
                break missingId;
            }

            id = R.id.tv_device_text_cancel;
            TextView tvDeviceTextCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextCancel == null) {
                break missingId;
            }

            id = R.id.tv_device_text_content_title;
            TextView tvDeviceTextContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_text_ok;
            TextView tvDeviceTextOk = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTextOk == null) {
                break missingId;
            }

            // The rootView cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new FragmentDeviceTextContentBinding((ConstraintLayout) rootView,
                    etDeviceTextContent, tvDeviceTextCancel, tvDeviceTextContentTitle, tvDeviceTextOk);
        }
        // id holds the failed lookup's value. Its resource name makes the message point at the
        // exact absent view, for example one ending in id/tv_device_text_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * A short-lived message dialog with optional icon. setTitle and setIcon store their values and,
 * when the binding exists, push them into the views. onViewCreated replays the stored values, so
 * they can be set before show. Each onStart posts one delayed dismiss on the main thread and
 * onStop removes it, so the timer restarts whenever the fragment starts again.
 */
package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.databinding.DialogToastBinding;
import com.renbezo.customize.easysmartscreen.utils.L;

/**
 * 提示框 shown like a toast: an icon over a line of text, gone by itself after two seconds (or on a
 * touch outside).
 */
public class ToastDialogFragment extends DialogFragment {

    /**
     * Log tag used when show fails.
     */
    private static final String TAG = ToastDialogFragment.class.getName();
    /**
     * Delay in milliseconds between onStart and the automatic dismiss.
     */
    private static final long SHOW_TIME_MS = 2000;

    /**
     * Empty default, so the text view shows nothing if setTitle was never called.
     */
    private CharSequence mTitle = "";
    /**
     * Defaults to 0, which setIcon treats as no icon.
     */
    private int mIconId;
    private DialogToastBinding mR;
    /**
     * Bound to the main looper, so the dismiss runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so that removeCallbacks in onStop removes exactly what
     * onStart posted.
     */
    private final Runnable mDismissRunnable = this::dismissAllowingStateLoss;

    public static ToastDialogFragment newInstance() {
        return new ToastDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // A touch outside can end the toast before the delay; the pending dismiss is then removed
        // when the fragment stops.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mR = DialogToastBinding.inflate(inflater, container, false);
        return mR.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replays values set before the view existed, now that mR is bound.
        setTitle(mTitle);
        setIcon(mIconId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background with wrap-content size leaves only the layout's content
                // visible, sized to fit.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start posts a fresh 2000 ms dismiss. If the host stops after 1500 ms and later
        // returns, onStop has removed the old one and the full two seconds begin again.
        mHandler.postDelayed(mDismissRunnable, SHOW_TIME_MS);
    }

    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mDismissRunnable);
    }

    /**
     * Stores the text for a later onViewCreated and shows it now if the view is bound; returns
     * this for chaining.
     */
    public ToastDialogFragment setTitle(CharSequence title) {
        mTitle = title;
        if (mR != null) {
            mR.tvContent.setText(mTitle);
        }
        return this;
    }

    /**
     * 0 shows no icon.
     */
    public ToastDialogFragment setIcon(int iconId) {
        // Kept in the field so onViewCreated can apply it once the view is created.
        mIconId = iconId;
        if (mR != null) {
            if (mIconId == 0) {
                // GONE rather than INVISIBLE, so the icon's space collapses and the text stands
                // alone.
                mR.ivIcon.setVisibility(View.GONE);
            } else {
                mR.ivIcon.setVisibility(View.VISIBLE);
                mR.ivIcon.setImageResource(mIconId);
            }
        }
        return this;
    }

    /**
     * Uses a fixed tag. Any exception from showing is logged and printed here, so the caller never
     * sees it fail.
     */
    public void show(@NonNull FragmentManager manager) {
        try {
            show(manager, "ToastDialogFragment");
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding, so later setTitle or setIcon calls only store values.
        mR = null;
    }
}

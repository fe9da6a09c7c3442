/*
 * Lets the user adjust a playback rate held as a count of tenths. onViewCreated reads the rate
 * string from the arguments, and parseRate strips an "x" suffix and converts the number. Every
 * input path (the seek bar, the minus and plus buttons, and the first call) then goes through
 * setTenths, which clamps the value and updates both the label and the bar. Confirm turns the
 * tenths back into text, looks up the listener at that moment and closes the dialog with state
 * loss allowed.
 */
package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseDialogFragment;
import com.renbezo.customize.easysmartscreen.databinding.DialogPlaybackRateBinding;

import java.util.Locale;

/**
 * 播放速度: the rate the device reported (e.g. "1.0", or "1.0x"), changed in steps of 0.1 between 0.5
 * and 2.0 with the bar or the minus / plus buttons. Confirm hands the new rate, written as the
 * device wrote it (one decimal, the "x" kept when it had one), to the host that opened the dialog
 * (the parent fragment, else the activity) if it is an OnRateConfirmListener.
 */
public class PlaybackRateDialogFragment extends AppBaseDialogFragment {

    /**
     * Implemented by the host. The dialog never stores it; findListener looks it up at confirm
     * time.
     */
    public interface OnRateConfirmListener {
        void onConfirm(String rate);
    }

    private static final String ARG_RATE = "rate";
    /**
     * The limits are in tenths: 5 to 20 is 0.5 to 2.0, which gives the seek bar 15 steps.
     */
    private static final int MIN_TENTHS = 5;
    private static final int MAX_TENTHS = 20;

    private DialogPlaybackRateBinding mR;
    /**
     * The rate in tenths: 10 is 1.0.
     */
    private int mTenths = 10;
    /**
     * Holds the "x" or "X" cut from the incoming rate, which formatRate appends back; it stays ""
     * when there was none.
     */
    private String mSuffix = "";

    /**
     * The rate goes in the arguments bundle, so onViewCreated can read it even after the fragment
     * is recreated.
     */
    public static PlaybackRateDialogFragment newInstance(String rate) {
        PlaybackRateDialogFragment fragment = new PlaybackRateDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_RATE, rate);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // Touching outside closes the dialog without confirming, and the host is not told.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && getActivity() != null && dialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mR = DialogPlaybackRateBinding.inflate(inflater, container, false);
        return mR.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null arguments or a missing key leave mTenths at 10 and no suffix.
        String rate = getArguments() == null ? null : getArguments().getString(ARG_RATE);
        parseRate(rate);
        // Bar progress is tenths minus MIN_TENTHS, so 0 means 0.5 and 15 means 2.0.
        mR.sbRate.setMax(MAX_TENTHS - MIN_TENTHS);
        mR.sbRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setTenths sets the bar's progress itself, which fires this callback with
                // fromUser false. Checking fromUser keeps that call from re-entering setTenths.
                if (fromUser) {
                    setTenths(MIN_TENTHS + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // setTenths clamps, so minus at 0.5 and plus at 2.0 leave the value unchanged.
        mR.ivRateMinus.setOnClickListener(v -> setTenths(mTenths - 1));
        mR.ivRatePlus.setOnClickListener(v -> setTenths(mTenths + 1));
        mR.tvRateConfirm.setOnClickListener(v -> {
            OnRateConfirmListener listener = findListener();
            if (listener != null) {
                listener.onConfirm(formatRate());
            }
            dismissAllowingStateLoss();
        });
        // This also clamps the parsed value: "3.0" parses to 30 and shows as 2.0.
        setTenths(mTenths);
    }

    private void parseRate(String rate) {
        if (rate == null) {
            return;
        }
        String number = rate.trim();
        // Case is ignored only for the test; the suffix is cut from the trimmed original, so
        // "1.5X" keeps "X". For example, " 1.25x " trims to "1.25x", splits into "x" and "1.25",
        // and becomes 12.5, which Math.round turns into 13, shown as "1.3x".
        if (number.toLowerCase(Locale.US).endsWith("x")) {
            mSuffix = number.substring(number.length() - 1);
            number = number.substring(0, number.length() - 1).trim();
        }
        try {
            mTenths = Math.round(Float.parseFloat(number) * 10);
        } catch (NumberFormatException e) {
            mTenths = 10;
        }
    }

    private void setTenths(int tenths) {
        mTenths = Math.max(MIN_TENTHS, Math.min(MAX_TENTHS, tenths));
        if (mR != null) {
            mR.tvRateValue.setText(formatRate());
            mR.sbRate.setProgress(mTenths - MIN_TENTHS);
        }
    }

    private String formatRate() {
        // Locale.US keeps a dot as the decimal mark in any device language; 13 tenths gives "1.3"
        // plus the suffix.
        return String.format(Locale.US, "%.1f", mTenths / 10f) + mSuffix;
    }

    /**
     * The parent fragment takes precedence over the activity. If neither implements the interface,
     * this returns null and confirm just closes the dialog.
     */
    private OnRateConfirmListener findListener() {
        Fragment parent = getParentFragment();
        if (parent instanceof OnRateConfirmListener) {
            return (OnRateConfirmListener) parent;
        }
        if (getActivity() instanceof OnRateConfirmListener) {
            return (OnRateConfirmListener) getActivity();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mR = null;
    }
}

package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.databinding.DialogLoadingIosBinding;
import com.renbezo.customize.easysmartscreen.utils.L;

/**
 * 加载弹窗: a spinning progress bar while a request runs, with an optional percentage
 * (setProgress, the material upload). It closes itself after the time-out (seconds; 0 = never), so a
 * request that never answers does not block the screen. One instance is reused by each screen.
 */
public class LoadingIosDialogFragment extends DialogFragment {

    private static final String TAG = LoadingIosDialogFragment.class.getName();

    /**
     * Seconds until the dialog closes itself; the material upload sets 0 and waits for its result.
     */
    private int mTimeOut = 15;
    private int mProgress = -1;
    private boolean mShow;
    private DialogLoadingIosBinding mR;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeOutRunnable = () -> {
        L.i(TAG, "加载超时");
        dismiss();
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mR = DialogLoadingIosBinding.inflate(inflater, container, false);
        return mR.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setProgress(mProgress);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Percentage shown under the spinner; a value below 0 shows none.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        if (mR != null) {
            if (progress < 0) {
                mR.tvProgress.setVisibility(View.GONE);
            } else {
                mR.tvProgress.setVisibility(View.VISIBLE);
                mR.tvProgress.setText(progress + "%");
            }
        }
    }

    public void setTimeOut(int timeOut) {
        mTimeOut = timeOut;
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, "LoadingIosDialogFragment");
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            if (!mShow && isAdded()) {
                // A removal from dismiss() may still be pending; run it so the dialog can show again.
                manager.executePendingTransactions();
            }
            if (!mShow && !isAdded()) {
                // Each showing starts without a percentage.
                mProgress = -1;
                super.show(manager, tag);
                mShow = true;
                mHandler.removeCallbacks(mTimeOutRunnable);
                if (mTimeOut > 0) {
                    mHandler.postDelayed(mTimeOutRunnable, mTimeOut * 1000L);
                }
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        mHandler.removeCallbacks(mTimeOutRunnable);
        try {
            // Not shown (or already gone): nothing to remove.
            if (mShow || isAdded()) {
                mShow = false;
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            L.e(TAG, "关闭异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mShow = false;
        mHandler.removeCallbacks(mTimeOutRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mShow = false;
        mR = null;
    }
}

/*
 * Chooses a colour in a dialog that only its two buttons can close. The skydoves ColorPickerView,
 * with its brightness and alpha bars, reports each colour through one envelope listener, which
 * passes the int to the caller and refreshes the swatch and hex label. Chained setters store title
 * and button values in fields, and onViewCreated replays those fields, so the setters may run
 * before or after show(). The mShow flag is set by show() and cleared by dismiss, onDismiss and
 * onDestroyView, so a repeat show() is ignored while one showing is live.
 */
package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.databinding.DialogColorsPickerBinding;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * 颜色选择弹窗 on a colour wheel with brightness and alpha bars: every change of the picked colour
 * goes to onSelectColorListener and shows in the preview and as "#AARRGGBB"; OK and cancel tell the
 * listener and close. The same setter rules as ColorsSelectDialogFragment: "" keeps the layout's
 * text, null hides the view, colour 0 keeps the layout's colour.
 */
public class ColorsPickerDialogFragment extends DialogFragment {

    private static final String TAG = ColorsPickerDialogFragment.class.getName();

    /**
     * Each method has an empty default, so a caller overrides only the events it needs.
     * onSelectColorListener fires on every colour change, not just on OK, so the last colour it
     * reported before onSucceedListener is the chosen one.
     */
    public interface onDialogListener {
        /**
         * 取消点击事件
         */
        default void onCancelListener(View v) {
        }

        /**
         * 确定点击事件
         */
        default void onSucceedListener(View v) {
        }

        /**
         * 选择颜色事件
         */
        default void onSelectColorListener(int selectColor) {
        }
    }

    /**
     * The binding is set in onCreateView and cleared in onDestroyView, so null means there is no
     * view; the setters and the colour listener check it before touching views.
     */
    private DialogColorsPickerBinding mR;
    /**
     * Stored for onViewCreated to replay. While they stay "" and 0, the layout's own labels and
     * colours remain.
     */
    private CharSequence mTitle = "";
    private int mTitleColor;
    private CharSequence mCancel = "";
    private int mCancelColor;
    private CharSequence mOk = "";
    private int mOkColor;
    private onDialogListener mDialogListener;
    /**
     * True from a successful super.show() until dismiss, onDismiss or onDestroyView clears it.
     */
    private boolean mShow;

    public static ColorsPickerDialogFragment newInstance() {
        return new ColorsPickerDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // The dialog is not cancelable, and the key listener returns true for the back key, which
        // consumes it. So the user can close the dialog only through the cancel and OK buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mR = DialogColorsPickerBinding.inflate(inflater, container, false);
        return mR.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With both sliders attached, moving either one also changes the colour the listener below
        // receives.
        mR.colorPickerView.attachBrightnessSlider(mR.brightnessSlide);
        mR.colorPickerView.attachAlphaSlider(mR.alphaSlideBar);
        // The listener ignores fromUser, so colours the picker sets on its own reach the caller
        // too, not only the user's moves.
        mR.colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                if (mDialogListener != null) {
                    mDialogListener.onSelectColorListener(envelope.getColor());
                }
                // Guards the view update against a cleared binding; the caller has already been
                // told either way.
                if (mR != null) {
                    mR.ivColorSelect.setImageDrawable(new ColorDrawable(envelope.getColor()));
                    mR.tvColorNum.setText("#" + envelope.getHexCode());
                }
            }
        });
        // Both buttons call the listener before dismiss(), so the listener runs while the view
        // still exists.
        mR.tvDialogFragmentCancel.setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onCancelListener(v);
            }
            dismiss();
        });
        mR.tvDialogFragmentOk.setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onSucceedListener(v);
            }
            dismiss();
        });
        // Replays the values of setters called before the view existed. Each setter now finds mR
        // set and applies its value through showText.
        setTitle(mTitle, mTitleColor);
        setCancel(mCancel, mCancelColor);
        setOk(mOk, mOkColor);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the layout's own background draw. A
                // dimAmount of 0.8 darkens the screen behind heavily.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = 0.8f;
                window.setAttributes(lp);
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
            // This runs in onStart, once the window exists. The width is 90% of the activity's
            // display width: a 1080 px display gives (int) 972.0 = 972 px. The height follows the
            // content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The value is stored first, so a call before show() is not lost, and is applied at once only
     * if the view exists. The method returns this so calls can chain from newInstance().
     */
    public ColorsPickerDialogFragment setTitle(CharSequence title, int titleColor) {
        mTitle = title;
        mTitleColor = titleColor;
        if (mR != null) {
            showText(mR.tvHintDataTitle, mTitle, mTitleColor);
        }
        return this;
    }

    public ColorsPickerDialogFragment setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mR != null) {
            showText(mR.tvDialogFragmentCancel, mCancel, mCancelColor);
        }
        return this;
    }

    public ColorsPickerDialogFragment setOk(CharSequence ok, int okColor) {
        mOk = ok;
        mOkColor = okColor;
        if (mR != null) {
            showText(mR.tvDialogFragmentOk, mOk, mOkColor);
        }
        return this;
    }

    public ColorsPickerDialogFragment setOnDialogListener(onDialogListener dialogListener) {
        mDialogListener = dialogListener;
        return this;
    }

    /**
     * "" makes the view visible but keeps whatever text it already had. Because 0 means keep, a
     * view keeps the last non-zero colour it was given.
     */
    private void showText(TextView view, CharSequence text, int color) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (text.length() > 0) {
                view.setText(text);
            }
        }
        if (color != 0) {
            view.setTextColor(color);
        }
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, "ColorsPickerDialogFragment");
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // A second show is skipped while mShow is true. The flag is set only after
            // super.show() returns, so if show throws, the flag stays false and the exception is
            // logged, not rethrown.
            if (!mShow) {
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // The flag is cleared before super.dismiss(), so it is reset even if dismissing
            // throws.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            L.e(TAG, "关闭异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also resets the flag when the dialog closes without going through dismiss().
        mShow = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mShow = false;
        // With the binding dropped, later setter calls only store their values until a new view is
        // created.
        mR = null;
    }
}

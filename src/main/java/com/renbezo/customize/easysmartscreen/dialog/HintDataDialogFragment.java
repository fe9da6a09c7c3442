/*
 * Shows a confirm-or-cancel prompt that stays open until one of its two buttons is pressed. The
 * caller chains setters that keep the title, content, labels and colours in fields; each setter
 * renders through showText once the binding exists. onViewCreated replays all of them through the
 * same setters. A click goes to the optional onDialogListener and then to dismiss(), and mShow
 * stops a second show of the same instance until a dismiss path clears it.
 */
package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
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
import com.renbezo.customize.easysmartscreen.databinding.DialogHintDataBinding;
import com.renbezo.customize.easysmartscreen.utils.L;

/**
 * 提示弹窗: a title, a text and the cancel / OK buttons; each button tells the listener and closes.
 * Setters may run before the view exists: they store their values, and onViewCreated applies them.
 * As in the app's other dialogs, "" keeps the layout's own text and null hides the view; a colour
 * of 0 keeps the layout's colour.
 */
public class HintDataDialogFragment extends DialogFragment {

    private static final String TAG = HintDataDialogFragment.class.getName();

    /**
     * Both callbacks have empty defaults, so a caller may override just one. Each one runs before
     * the dialog closes.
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
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the setters and onViewCreated rely on
     * that.
     */
    private DialogHintDataBinding mR;
    /**
     * These start as "" so an unset part keeps the layout's text, and the colours start at 0 so
     * the layout's colours stay.
     */
    private CharSequence mTitle = "";
    private int mTitleColor;
    private CharSequence mContent = "";
    /**
     * true centres the text (the short confirmations); false keeps it at the start (the agreement).
     */
    private boolean mContentCenter = true;
    private CharSequence mCancel = "";
    private int mCancelColor;
    private CharSequence mOk = "";
    private int mOkColor;
    /**
     * May be null; both click handlers check before calling it.
     */
    private onDialogListener mDialogListener;
    /**
     * Set only after super.show() succeeds, and cleared by dismiss, onDismiss and onDestroyView.
     */
    private boolean mShow;

    public static HintDataDialogFragment newInstance() {
        return new HintDataDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // Only the two buttons close it: no outside touch, and the back key is consumed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes both its down and up events, so the back key
        // never cancels the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mR = DialogHintDataBinding.inflate(inflater, container, false);
        return mR.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The agreement text carries clickable spans, which need a movement method to react.
        mR.tvHintDataContext.setMovementMethod(LinkMovementMethod.getInstance());
        // The listener runs first, while the view still exists, and the dialog then closes
        // whatever the listener did.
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
        // Setters called before the view existed only stored their values. This replays them, and
        // setContent also reapplies the stored gravity.
        setTitle(mTitle, mTitleColor);
        setContent(mContent, mContentCenter);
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
                // The background is transparent so only the layout's own shape draws. A dimAmount
                // of 0.5 darkens the screen behind by half.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = 0.5f;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Skipped if the fragment has no activity or window. On a 1080 px wide display the width
        // is (int)(1080 × 0.8) = 864 px.
        if (dialog != null && getActivity() != null && dialog.getWindow() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // 80% of the screen width, the height follows the text.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The title is stored first, then shown only if the view exists; the method returns this for
     * chaining.
     */
    public HintDataDialogFragment setTitle(CharSequence title, int titleColor) {
        mTitle = title;
        mTitleColor = titleColor;
        if (mR != null) {
            showText(mR.tvHintDataTitle, mTitle, mTitleColor);
        }
        return this;
    }

    /**
     * Colour 0 is passed, so the content always keeps the layout's text colour. The gravity is
     * applied only with a view; otherwise onViewCreated sets it from mContentCenter.
     */
    public HintDataDialogFragment setContent(CharSequence content, boolean center) {
        mContent = content;
        mContentCenter = center;
        if (mR != null) {
            showText(mR.tvHintDataContext, mContent, 0);
            mR.tvHintDataContext.setGravity(mContentCenter ? Gravity.CENTER : Gravity.START);
        }
        return this;
    }

    public HintDataDialogFragment setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mR != null) {
            showText(mR.tvDialogFragmentCancel, mCancel, mCancelColor);
        }
        return this;
    }

    public HintDataDialogFragment setOk(CharSequence ok, int okColor) {
        mOk = ok;
        mOkColor = okColor;
        if (mR != null) {
            showText(mR.tvDialogFragmentOk, mOk, mOkColor);
        }
        return this;
    }

    public HintDataDialogFragment setOnDialogListener(onDialogListener dialogListener) {
        mDialogListener = dialogListener;
        return this;
    }

    /**
     * Non-empty text is shown, null hides the view, "" keeps the layout's text; colour 0 keeps the
     * layout's colour.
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
        // Because 0 means keep, a view keeps the last non-zero colour it was given.
        if (color != 0) {
            view.setTextColor(color);
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // The class name is used as the fragment tag.
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // One instance is shown once at a time.
            if (!mShow) {
                super.show(manager, tag);
                // Set only after super.show() returns. If show throws, the flag stays false and
                // the exception is logged, not rethrown.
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
            // Cleared before super.dismiss(), so the flag resets even if dismissing throws.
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
        // Resets the flag when the dialog closes without going through dismiss().
        mShow = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mShow = false;
        // After this the setters only store their values until a new view is created.
        mR = null;
    }
}

/*
 * A bottom-anchored time picker that only its two buttons can close. A caller first chains
 * newInstance, setSelectTime and setOnDialogListener, then calls show. Those setters store into
 * mHour, mMinute and mDialogListener, because the views may not exist yet. onViewCreated fills the
 * wheels, selects the stored texts and wires the buttons. The binding mR is non-null only between
 * onCreateView and onDestroyView, so any code that touches the wheels must check it first.
 */
package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseDialogFragment;
import com.renbezo.customize.easysmartscreen.databinding.DialogShowTimeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择: two wheels, hours "00".."23" and minutes "00".."59", starting at the time given to
 * setSelectTime. OK reports the two picked texts (hour, minute) to okListener, cancel calls
 * cancelListener; both close the dialog.
 */
public class ShowTimeSelectDialog extends AppBaseDialogFragment {

    public interface onDialogListener {
        /**
         * 取消点击事件
         */
        default void cancelListener(View v) {
        }

        /**
         * 确定: the hour and the minute, two digits each
         */
        default void okListener(String hour, String minute) {
        }
    }

    /**
     * View binding for the picker layout. It is set in onCreateView and cleared in onDestroyView,
     * so outside that window it is null.
     */
    private DialogShowTimeBinding mR;
    /**
     * Default selection used when setSelectTime is never called. The wheel items are two-digit
     * texts, so a stored value in the same form, such as "07" and not "7", names one of them.
     */
    private String mHour = "00";
    private String mMinute = "00";
    /**
     * May stay null, in which case both buttons only dismiss the dialog.
     */
    private onDialogListener mDialogListener;

    /**
     * Takes no arguments; all set-up goes through the chained setters on the returned instance.
     */
    public static ShowTimeSelectDialog newInstance() {
        return new ShowTimeSelectDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Themed with R.style.MyDialog; the window itself is adjusted later, in onActivityCreated
        // and onStart.
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // Closed only by its buttons, so the caller always hears back.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows. With dimAmount 0.8 the screen behind is darkened to 80 percent, and the
                // sheet sits at the bottom.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = 0.8f;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Runs after super.onStart has shown the dialog, so the full-width layout is applied
            // to the live window; the height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mR = DialogShowTimeBinding.inflate(inflater, container, false);
        return mR.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The items are rebuilt each time the view is created: 24 texts "00".."23" for hours and
        // 60 texts "00".."59" for minutes.
        mR.wvChangeTimeOne.setItems(numbers(24));
        mR.wvChangeTimeTwo.setItems(numbers(60));
        // Selection comes after setItems, so the stored text can be looked up among the items just
        // set.
        mR.wvChangeTimeOne.setSelectedItem(mHour);
        mR.wvChangeTimeTwo.setSelectedItem(mMinute);
        // The listener runs before the dismiss, while the dialog is still shown.
        // dismissAllowingStateLoss is used so the dismiss does not throw when state has already
        // been saved.
        mR.tvSelectTimeCancel.setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.cancelListener(v);
            }
            dismissAllowingStateLoss();
        });
        mR.tvSelectTimeOk.setOnClickListener(v -> {
            if (mDialogListener != null) {
                // Reads the wheels at click time, so the user's scrolling is what gets reported;
                // mHour and mMinute are not updated by this.
                mDialogListener.okListener(mR.wvChangeTimeOne.getSelectedItem(), mR.wvChangeTimeTwo.getSelectedItem());
            }
            dismissAllowingStateLoss();
        });
    }

    /**
     * Builds count zero-padded texts from 0 to count-1. For example, i = 5 gives "05". Locale.US
     * keeps the digits ASCII whatever the device locale is.
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    /**
     * Before the view exists this only stores the values, which onViewCreated applies later. Once
     * mR is bound, the wheels are moved at once. It returns this for chaining.
     */
    public ShowTimeSelectDialog setSelectTime(String hour, String minute) {
        mHour = hour;
        mMinute = minute;
        if (mR != null) {
            mR.wvChangeTimeOne.setSelectedItem(mHour);
            mR.wvChangeTimeTwo.setSelectedItem(mMinute);
        }
        return this;
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public ShowTimeSelectDialog setOnDialogListener(onDialogListener dialogListener) {
        mDialogListener = dialogListener;
        return this;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A second show on an instance that is already added returns here, so the same fragment is
        // not committed twice.
        if (isAdded()) {
            return;
        }
        // Any exception from the fragment transaction, such as one thrown after the host saved its
        // state, is printed and swallowed; the dialog is then simply not shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the destroyed views from being held; afterwards setSelectTime
        // only stores values.
        mR = null;
    }
}

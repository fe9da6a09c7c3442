/*
 * Shows a bottom list of strings with one marked as selected, and reports taps to the caller. The
 * list and the current value live in fields that the setters may change at any time. onViewCreated
 * builds a StringSelectAdapter from those fields, and while the adapter exists the setters also
 * push new values into it. onDestroyView drops the binding and the adapter, so later setter calls
 * only update the fields that the next view will read.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.StringSelectAdapter;
import com.renbezo.customize.easysmartscreen.base.AppBaseDialogFragment;
import com.renbezo.customize.easysmartscreen.databinding.DialogSelectStopTimeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲暂停时长: the durations the device supports, the current one checked; a tap reports the value
 * as the device wrote it to OnSelectListener (the caller sends it and closes the dialog). The list
 * and the value may be set before the view exists; onViewCreated applies them.
 */
public class SelectStopTimeDialogFragment extends AppBaseDialogFragment {

    private DialogSelectStopTimeBinding mR;
    /**
     * Starts empty, so a dialog shown before setSupportList has no rows. The field holds the
     * caller's list object itself.
     */
    private List<String> supportList = new ArrayList<>();
    private String selectValue;
    private StringSelectAdapter stringSelectAdapter;
    private OnSelectListener onSelectListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // The back key and a touch outside close the dialog without reporting a selection.
        dialog.setCancelable(true);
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
                // Full width at the bottom of the screen.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = window.getAttributes();
                // A dimAmount of 0.8 darkens the screen behind heavily, and BOTTOM anchors the
                // window to the lower edge.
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
            // MATCH_PARENT is applied in onStart, once the window exists, replacing the default
            // dialog width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mR = DialogSelectStopTimeBinding.inflate(inflater, container, false);
        return mR.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mR.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter takes the fields' current values. The callback's position is not used; only
        // the string is passed on, and the dialog stays open after a tap.
        stringSelectAdapter = new StringSelectAdapter(supportList, selectValue, (position, value) -> {
            if (onSelectListener != null) {
                onSelectListener.onSelect(value);
            }
        });
        mR.rv.setAdapter(stringSelectAdapter);
    }

    /**
     * The value is always stored for the next onViewCreated, and it also moves the check mark when
     * the adapter exists.
     */
    public void setSelectValueView(String selectValue) {
        this.selectValue = selectValue;
        if (stringSelectAdapter != null) {
            stringSelectAdapter.setSelectStr(selectValue);
        }
    }

    /**
     * The list is stored for the next onViewCreated, and it is also handed to the live adapter
     * when there is one.
     */
    public void setSupportList(List<String> supportList) {
        this.supportList = supportList;
        if (stringSelectAdapter != null) {
            stringSelectAdapter.setList(supportList);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A second show while the fragment is already added is ignored. Any exception from
        // super.show() is printed and not rethrown.
        if (isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mR = null;
        // With the adapter nulled, the setters only store their values until the next view exists.
        stringSelectAdapter = null;
    }

    public interface OnSelectListener {
        void onSelect(String curMinute);
    }
}

/*
 * Shows a full-width dialog pinned to the bottom that lists auto-off durations as strings and
 * marks the current one. It reports the picked duration in minutes to an OnSelectListener and then
 * closes. Callers may set the list and selected value before the view exists: the setters store
 * them, and onViewCreated replays them once the RecyclerView is found. The adapter is built from
 * the first non-empty list and reused, so later calls only refresh its items and its highlighted
 * string.
 */
package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.adapter.StringSelectAdapter;
import com.renbezo.customize.easysmartscreen.base.AppBaseDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.HapticHelper;

import java.util.List;

public class AutoOffTimerDialog extends AppBaseDialogFragment {
    private RecyclerView rv;
    private OnSelectListener onSelectListener;
    private List<String> supportList;
    private int selectValue;
    private StringSelectAdapter stringSelectAdapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Returning false consumes no keys, so back presses still get the default handling and,
        // with setCancelable(true), cancel the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> false);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Makes the window background transparent and sets dimAmount to 0.8, darkening the
                // content behind; Gravity.BOTTOM pins the dialog to the bottom edge.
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
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity()!=null){
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                Window window = dialog.getWindow();
                if (window!=null){
                    // Done in onStart, once the dialog window exists: the width fills the screen
                    // and the height follows the content.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_auto_off_timer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_title = view.findViewById(R.id.tv_title);
        View iv_close = view.findViewById(R.id.iv_close);
        rv = view.findViewById(R.id.rv_auto_off);
        iv_close.setOnClickListener(v -> {
            HapticHelper.performHaptic(v);
            dismissAllowingStateLoss();
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Replays values stored before the view existed; the list goes first so the adapter exists
        // when setSelectValue updates its highlight.
        setSupportList(supportList);
        setSelectValue(selectValue);
    }

    public void setSelectValue(int selectValue) {
        this.selectValue = selectValue;
        if (stringSelectAdapter != null && isAdded()) {
            stringSelectAdapter.setSelectStr(formatAutoOffValue(selectValue));
        }
    }

    private String formatAutoOffValue(int selectValue) {
        if (selectValue <= 0) {
            return getString(R.string.white_noise_auto_off_never);
        }
        // For example, 30 becomes "30 " followed by the minute string; the click handler strips
        // exactly that suffix to recover the number.
        return selectValue + " " + getString(R.string.lyricsbox_white_noise_min);
    }

    public void setSupportList(List<String> supportList) {
        this.supportList = supportList;
        // Before onViewCreated or while detached the list is only stored; a null or empty list
        // leaves any existing adapter untouched.
        if (rv == null || !isAdded()) return;
        if (supportList == null || supportList.isEmpty()) return;
        if (stringSelectAdapter == null) {
            stringSelectAdapter = new StringSelectAdapter(supportList, formatAutoOffValue(selectValue), new OnAdapterItemClickListener<String>() {
                @Override
                public void onItemClick(int position, String s) {
                    try {
                        // Reverses formatAutoOffValue: for an item formatted from 30, removing the
                        // space and the minute string leaves "30", so 30 is reported. A label
                        // without a plain number, such as the never entry, throws
                        // NumberFormatException and is reported as 0 minutes.
                        int parsed = Integer.parseInt(s.replace(" " + getString(R.string.lyricsbox_white_noise_min), ""));
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(parsed);
                        }
                    } catch (NumberFormatException e) {
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(0);
                        }
                    }
                    dismissAllowingStateLoss();
                }
            });
            rv.setAdapter(stringSelectAdapter);
        } else {
            stringSelectAdapter.setList(supportList);
            stringSelectAdapter.setSelectStr(formatAutoOffValue(selectValue));
            if (rv.getAdapter() != stringSelectAdapter) {
                rv.setAdapter(stringSelectAdapter);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Ignores a second show while already added, and catches exceptions from super.show, such
        // as the IllegalStateException thrown after state is saved, so the caller never sees them.
        if (isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnSelectListener {
        void onSelect(int minutes);
    }
}

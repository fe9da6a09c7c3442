/*
 * Shows a dialog listing up to four screen rotations ("0", "90", "180", "270") and reports the
 * tapped one as a string. Callers set the supported values with setSupportList and the current one
 * with setSelectValueView. While the views are absent those setters only store the values, and
 * onViewCreated replays them once the four rows are found. Each row's click stores its value,
 * passes it to the OnSelectScreenRote listener and dismisses. onActivityCreated clears the
 * dialog's listeners, and onStart then reattaches the fragment as dismiss listener and sizes the
 * window.
 */
package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renbezo.customize.easysmartscreen.R;

import java.util.List;

public class SelectScreenFragment extends DialogFragment {

    /**
     * Rotation strings that may be offered; it is only used to make the matching rows visible.
     */
    private List<String> supportList;
    /**
     * The current rotation string, drawn with the selected check; any row click overwrites it.
     */
    private String selectValue;
    private TextView tv_screen_rotate_0;
    private TextView tv_screen_rotate_90;
    private TextView tv_screen_rotate_180;
    private TextView tv_screen_rotate_270;
    private OnSelectScreenRote onSelectScreenRote;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // Together with the next line, both the back key and an outside tap cancel the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //触摸框外是否能让dialog消失 true:能
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Returning false leaves every key, back included, to the dialog's default handling,
            // so back still cancels.
            return false;
        });

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Listeners are cleared here and onStart, which runs afterwards, reattaches the
            // fragment as dismiss listener, so that is the only one left in place.
            getDialog().setOnShowListener(null);
            getDialog().setOnCancelListener(null);
            getDialog().setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // Dims the activity behind the dialog to 80 percent.
                lp.dimAmount = 0.8f;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Restores the listener that onActivityCreated set to null; DialogFragment implements
            // OnDismissListener, so its own dismissal handling runs.
            dialog.setOnDismissListener(this);
            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                if (dialog.getWindow() != null) {
                    // Width is 80 percent of the display width, truncated to int: on a 1080 px
                    // wide display the dialog gets 864 px, and its height follows the content.
                    dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_screen, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_screen_rotate_0 = view.findViewById(R.id.tv_screen_rotate_0);
        tv_screen_rotate_90 = view.findViewById(R.id.tv_screen_rotate_90);
        tv_screen_rotate_180 = view.findViewById(R.id.tv_screen_rotate_180);
        tv_screen_rotate_270 = view.findViewById(R.id.tv_screen_rotate_270);
        tv_screen_rotate_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectValue = "0";
                // The listener is called before dismiss, with the same string just stored in
                // selectValue.
                if (onSelectScreenRote != null) {
                    onSelectScreenRote.onSelectRote("0");
                }
                dismiss();
            }
        });
        tv_screen_rotate_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectValue = "90";
                if (onSelectScreenRote != null) {
                    onSelectScreenRote.onSelectRote("90");
                }
                dismiss();
            }
        });
        tv_screen_rotate_180.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectValue = "180";
                if (onSelectScreenRote != null) {
                    onSelectScreenRote.onSelectRote("180");
                }
                dismiss();
            }
        });
        tv_screen_rotate_270.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectValue = "270";
                if (onSelectScreenRote != null) {
                    onSelectScreenRote.onSelectRote("270");
                }
                dismiss();
            }
        });
        // Restored by the framework after a recreate, the dialog has neither its values nor its
        // listener, so it closes.
        if (supportList == null || selectValue == null) {
            dismiss();
            return;
        }
        // Replays the stored values now that views exist. Both must be set before show.
        setSupportList(supportList);
        setSelectValueView(selectValue);
    }

    public void setSelectValueView(String selectValue) {
        this.selectValue = selectValue;
        // Before onViewCreated the rows are null, so the value is only stored for the later
        // replay.
        if (tv_screen_rotate_0 != null) {
            // Every row is reset to the unselected check first, so moving the selection from "90"
            // to "180" leaves no stale mark; then at most one row gets the selected icon, and a
            // value outside the four strings leaves all rows unselected.
            tv_screen_rotate_0.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24_f2f2f2, 0, 0, 0);
            tv_screen_rotate_90.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24_f2f2f2, 0, 0, 0);
            tv_screen_rotate_180.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24_f2f2f2, 0, 0, 0);
            tv_screen_rotate_270.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24_f2f2f2, 0, 0, 0);
            if (selectValue.equals("0")) {
                tv_screen_rotate_0.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24, 0, 0, 0);
            } else if (selectValue.equals("90")) {
                tv_screen_rotate_90.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24, 0, 0, 0);
            } else if (selectValue.equals("180")) {
                tv_screen_rotate_180.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24, 0, 0, 0);
            } else if (selectValue.equals("270")) {
                tv_screen_rotate_270.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24, 0, 0, 0);
            }
        }


    }

    public void setSupportList(List<String> supportList) {
        this.supportList = supportList;
        // Without views the list is only kept for the replay in onViewCreated.
        if (tv_screen_rotate_0 != null) {
            // Rows are only ever made visible here, never hidden, so an unlisted row keeps the
            // visibility the layout gives it; unknown strings are skipped and duplicates just
            // repeat the same call.
            for (String item : supportList) {
                if (item.equals("0")) {
                    tv_screen_rotate_0.setVisibility(View.VISIBLE);
                } else if (item.equals("90")) {
                    tv_screen_rotate_90.setVisibility(View.VISIBLE);
                } else if (item.equals("180")) {
                    tv_screen_rotate_180.setVisibility(View.VISIBLE);
                } else if (item.equals("270")) {
                    tv_screen_rotate_270.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    public void setOnSelectScreenRote(OnSelectScreenRote onSelectScreenRote) {
        this.onSelectScreenRote = onSelectScreenRote;
    }

    public interface OnSelectScreenRote {
        /**
         * Receives one of "0", "90", "180" or "270", matching the tapped row.
         */
        void onSelectRote(String value);

    }
}

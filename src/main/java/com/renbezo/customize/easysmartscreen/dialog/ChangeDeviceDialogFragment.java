/*
 * Presents a non-cancelable dialog at 80% of screen width that lists devices and records the last
 * row tapped. Only the OK button passes that DeviceInfoBean to the caller's listener. The device
 * list is handed, with the LifecycleOwner and the selected device id, to ChangeDeviceAdapter; this
 * fragment keeps only the tapped device. setData may run before the view exists, in which case it
 * builds the adapter, and onViewCreated calls it again with the stored values to attach it.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.ChangeDeviceAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.base.AppBaseDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.HapticHelper;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.List;

public class ChangeDeviceDialogFragment extends AppBaseDialogFragment {
    private RecyclerView rv;
    private OnAdapterItemClickListener<DeviceInfoBean> onAdapterItemClickListener;
    private TextView tv_ok;
    private ImageView iv_close;
    /**
     * Set only by the adapter's click callback; while it is null, OK calls no listener.
     */
    private DeviceInfoBean selectedDeviceInfo; // 选中的设备信息
    private ChangeDeviceAdapter changeDeviceAdapter;
    private MutableLiveData<List<DeviceInfoBean>> listMutableLiveData;
    private LifecycleOwner owner;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // Neither the back key nor an outside touch dismisses the dialog; within this code only
        // the OK button and the close icon end it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> false);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears any show, cancel and dismiss listeners; onStart then sets the fragment itself
            // as the dismiss listener again, so DialogFragment's own dismissal handling still
            // runs.
            getDialog().setOnShowListener(null);
            getDialog().setOnCancelListener(null);
            getDialog().setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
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
        if (null != dialog) {
            dialog.setOnDismissListener(this);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The width is 80% of the display width in pixels, truncated to int; for
                    // example, a 1080-pixel display gives 864.
                    window.setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two-argument inflate attaches to container whenever container is non-null, and then
        // returns container rather than the layout.
        return inflater.inflate(R.layout.dialog_change_device, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_ok = view.findViewById(R.id.tv_ok);
        iv_close = view.findViewById(R.id.iv_close);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HapticHelper.performHaptic(v);
                // Position is always 0; the listener runs only when both it and a tapped device
                // exist.
                if (onAdapterItemClickListener != null && selectedDeviceInfo != null) {
                    onAdapterItemClickListener.onItemClick(0, selectedDeviceInfo);
                }
                // 关闭对话框
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HapticHelper.performHaptic(v);
                dismiss();
            }
        });
        // Restored by the framework after a recreate, the dialog has neither its device list nor
        // its listener, so it closes.
        if (listMutableLiveData == null) {
            dismiss();
            return;
        }
        // Replays the stored listener and data now that rv exists; setData then finds no adapter
        // on rv and attaches one.
        setOnAdapterItemClickListener(onAdapterItemClickListener);
        setData(owner, listMutableLiveData);
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener<DeviceInfoBean> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    public void setData(LifecycleOwner owner, MutableLiveData<List<DeviceInfoBean>> listMutableLiveData) {
        this.owner = owner;
        this.listMutableLiveData = listMutableLiveData;
        if (changeDeviceAdapter == null) {
            // The adapter is built once, from the first arguments; later setData calls update the
            // fields, but the existing adapter keeps the values it was built with.
            changeDeviceAdapter = new ChangeDeviceAdapter(owner, listMutableLiveData, SP.getInstance().getSelectDeviceId(), new OnAdapterItemClickListener<DeviceInfoBean>() {
                @Override
                public void onItemClick(int position, DeviceInfoBean deviceInfo) {
                    L.iw("选择设备" + deviceInfo.getDeviceType() + "  " + deviceInfo.getDeviceId());
                    selectedDeviceInfo = deviceInfo;
                }
            });
        }
        // The first call after the view exists attaches the adapter. Any other call, including one
        // made before onViewCreated while rv is null, calls clearDeviceID on the existing adapter
        // instead.
        if (rv != null && rv.getAdapter() == null) {
            rv.setAdapter(changeDeviceAdapter);
        } else {
            changeDeviceAdapter.clearDeviceID();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing when already added, and catches exceptions thrown by super.show, such as
        // one thrown when showing after state is saved.
        if (isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

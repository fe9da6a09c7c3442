/*
 * Lists devices from a LiveData source, showing a product picture, the device name, its online
 * state and whether it is selected. The picture is chosen from the device's stored BLE name. The
 * constructor subscribes to the LiveData for the owner's lifecycle and hands a copy of each new
 * list to an AsyncListDiffer, which computes changes off the main thread and drives row updates.
 * The deviceId field marks one device with a purple frame. A tap replaces it, tells the listener
 * and rebinds every row, so only the tapped device keeps the frame.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChangeDeviceAdapter extends RecyclerView.Adapter<ChangeDeviceAdapter.ViewHolder> {
    /**
     * Holds the current list. All reads go through getCurrentList, so binding and clicks see the
     * same snapshot the diff was applied to.
     */
    private AsyncListDiffer<DeviceInfoBean> mDiffer = new AsyncListDiffer<>(this, new DiffCallback());
    private DeviceInfoBean deviceInfoBean;
    /**
     * Id of the device drawn with the purple frame. It is set by the constructor and replaced on
     * each row tap.
     */
    private long deviceId;
    private OnAdapterItemClickListener<DeviceInfoBean> deviceInfoBeanOnAdapterItemClickListener;

    public ChangeDeviceAdapter(LifecycleOwner owner, MutableLiveData<List<DeviceInfoBean>> data, long deviceId, OnAdapterItemClickListener<DeviceInfoBean> deviceInfoBeanOnAdapterItemClickListener) {
        // Each emission is copied before submitting because AsyncListDiffer skips a list that is
        // the same object it already holds. Resubmitting a mutated list in place would never be
        // diffed.
        data.observe(owner, infoBeans -> mDiffer.submitList(new ArrayList<>(infoBeans)));
        this.deviceInfoBeanOnAdapterItemClickListener = deviceInfoBeanOnAdapterItemClickListener;
        this.deviceId = deviceId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_change_device, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceInfoBean bean = mDiffer.getCurrentList().get(position);
        // The BLE name is upper-cased with Locale.ROOT, so the prefix checks ignore case and do
        // not depend on the device locale. For example, a stored name starting "ufo" selects the
        // UFO picture, and a name matching no prefix falls to the generic picture.
        String bleName = SP.getInstance().getBleName(bean.getDeviceId()).toUpperCase(Locale.ROOT);
        if (bleName.startsWith("98SHOW")) {
            GlideShowImgUtil.showRoundImg(holder.itemView.getContext(), R.drawable.devicespage_devices_98show_pic, holder.iv_produce_pic, 0);
        } else if (bleName.startsWith("UFO")) {
            GlideShowImgUtil.showRoundImg(holder.itemView.getContext(), R.drawable.devicespage_devices_ufo_pic, holder.iv_produce_pic, 0);
        } else if (bleName.startsWith("LYRICS")) {
            GlideShowImgUtil.showRoundImg(holder.itemView.getContext(), R.drawable.devicespage_devices_lyrics, holder.iv_produce_pic, 0);
        } else {
            GlideShowImgUtil.showRoundImg(holder.itemView.getContext(), R.drawable.devicespage_devices_pic, holder.iv_produce_pic, 0);
        }
        holder.tv_name.setText(bean.getDeviceName());
        if (bean.isSelectStatus()) {
            holder.tv_select_status.setVisibility(View.VISIBLE);
        } else {
            holder.tv_select_status.setVisibility(View.GONE);
        }
        // Only status 1 counts as online; any other value, including 0, shows offline.
        if (bean.getDeviceStatus() == 1) {
            holder.tv_status.setText(holder.itemView.getContext().getString(R.string.device_online));
            holder.tv_status.setBackgroundResource(R.drawable.bg_btn_rectangle_green_online);
        } else {
            holder.tv_status.setText(holder.itemView.getContext().getString(R.string.device_offline));
            holder.tv_status.setBackgroundResource(R.drawable.bg_btn_rectangle_green_offline);
        }
        // The frame follows the adapter's deviceId, not the bean's selection flag. The selection
        // flag drives only the separate tv_select_status label.
        if (deviceId == bean.getDeviceId()) {
            holder.ll.setBackgroundResource(R.drawable.bg_btn_rectangle_min_white_frame_purple);
        } else {
            holder.ll.setBackgroundResource(R.drawable.bg_btn_rectangle_min_white);
        }
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    /**
     * Rebinds every row without touching deviceId, so the frame is redrawn from its current value.
     */
    public void clearDeviceID() {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_produce_pic;
        private TextView tv_name;
        private ConstraintLayout ll;
        private TextView tv_status;
        private TextView tv_select_status;

        public ViewHolder(View view) {
            super(view);
            iv_produce_pic = view.findViewById(R.id.iv_produce_pic);
            tv_name = view.findViewById(R.id.tv_name);
            ll = view.findViewById(R.id.ll);
            tv_status = view.findViewById(R.id.tv_status);
            tv_select_status = view.findViewById(R.id.tv_select_status);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // deviceId is updated before the full rebind. This moves the frame from the
                    // previously framed row to the tapped one.
                    DeviceInfoBean deviceInfoBean = mDiffer.getCurrentList().get(getLayoutPosition());
                    deviceId = deviceInfoBean.getDeviceId();
                    deviceInfoBeanOnAdapterItemClickListener.onItemClick(getLayoutPosition(), deviceInfoBean);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Both checks compare toString output, so a row counts as the same item only when its whole
     * string form matches. Any change in a bean's string form is applied as a removal plus an
     * insertion rather than an in-place update.
     */
    static class DiffCallback extends DiffUtil.ItemCallback<DeviceInfoBean> {
        @Override
        public boolean areItemsTheSame(@NonNull DeviceInfoBean oldItem, @NonNull DeviceInfoBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DeviceInfoBean oldItem, @NonNull DeviceInfoBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    }
}

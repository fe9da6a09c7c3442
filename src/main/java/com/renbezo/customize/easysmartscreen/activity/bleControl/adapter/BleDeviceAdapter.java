/*
 * Lists scanned BLE devices from a LiveData list, with diffing done by AsyncListDiffer keyed on
 * MAC. Each row shows the name, an icon chosen by name prefix, three status flags and a serial
 * number read from manufacturer data, and a signal icon chosen by RSSI band. Tapping a row hands
 * its bean to the listener.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.selravo.ble.BleDataUtils;
import com.selravo.ble.BleValueBean;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceAdapter extends RecyclerView.Adapter<BleDeviceAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Computes list differences off the main thread and dispatches the resulting updates to this
     * adapter.
     */
    private AsyncListDiffer<BleValueBean> mDiffer = new AsyncListDiffer<>(this, new DiffCallback());

    public BleDeviceAdapter(LifecycleOwner lifecycleOwner, MutableLiveData<List<BleValueBean>> bleValueBleList, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The observer is tied to the owner's lifecycle, so updates stop when the owner is
        // destroyed.
        bleValueBleList.observe(lifecycleOwner, new Observer<List<BleValueBean>>() {
            @Override
            public void onChanged(List<BleValueBean> bleValueBleList) {
                // A fresh copy is submitted because AsyncListDiffer ignores a list that is the
                // same instance as its current one and expects submitted lists not to change
                // afterwards.
                mDiffer.submitList(new ArrayList<>(bleValueBleList));
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(BleValueBean bleValueBean);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ble_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BleDeviceAdapter.ViewHolder holder, int position) {
        BleValueBean bleValueBean = mDiffer.getCurrentList().get(position);

        holder.tv_ble_name.setText(bleValueBean.getName());
        // Prefix matching is case-sensitive; any other name gets the speaker icon.
        if (bleValueBean.getName().startsWith("98show")) {
            GlideShowImgUtil.showRoundImg(holder.itemView.getContext(), R.drawable.bar_show, holder.iv_me_avatar, 15);
        } else if (bleValueBean.getName().startsWith("ufo")) {
            GlideShowImgUtil.showRoundImg(holder.itemView.getContext(), R.drawable.ufo_ic, holder.iv_me_avatar, 15);
        } else {
            GlideShowImgUtil.showRoundImg(holder.itemView.getContext(), R.drawable.ble_speaker, holder.iv_me_avatar, 15);
        }

        // Flag 0 drives the bind icon, 1 the classic Bluetooth icon and 2 the Wi-Fi icon;
        // INVISIBLE keeps their space so the row layout does not shift.
        boolean[] scanBleShowStatus = BleDataUtils.getScanBleShowStatus(bleValueBean.getManufacturerData());
        if (scanBleShowStatus[0]) {
            holder.iv_bind_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_bind_status.setVisibility(View.INVISIBLE);
        }
        if (scanBleShowStatus[1]) {
            holder.iv_classical_ble.setVisibility(View.VISIBLE);
        } else {
            holder.iv_classical_ble.setVisibility(View.INVISIBLE);
        }
        if (scanBleShowStatus[2]) {
            holder.iv_wifi_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_wifi_status.setVisibility(View.INVISIBLE);
        }

        holder.tv_sn.setText(BleDataUtils.getSn(bleValueBean.getManufacturerData()));
        // Example bands: -20 gives good, -40 ordinary, -60 less poor. -70 itself falls to poor
        // because each test is strict.
        if (bleValueBean.getRssi() > -25) {
            holder.iv_ble_signal.setImageResource(R.drawable.ble_signal_good);
        } else if (bleValueBean.getRssi() > -50) {
            holder.iv_ble_signal.setImageResource(R.drawable.ble_signal_ordinary);
        } else if (bleValueBean.getRssi() > -70) {
            holder.iv_ble_signal.setImageResource(R.drawable.ble_signal_less_poor);
        } else {
            holder.iv_ble_signal.setImageResource(R.drawable.ble_signal_poor);
        }
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ShapeableImageView iv_me_avatar;
        private TextView tv_ble_name;
        private TextView tv_name;
        private TextView tv_sn;
        private ImageView iv_ble_signal;
        private ImageView iv_bind_status;
        private ImageView iv_classical_ble;
        private ImageView iv_wifi_status;
        private ConstraintLayout cl;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_me_avatar = itemView.findViewById(R.id.iv_me_avatar);
            tv_ble_name = itemView.findViewById(R.id.tv_ble_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sn = itemView.findViewById(R.id.tv_sn);
            iv_ble_signal = itemView.findViewById(R.id.iv_ble_signal);
            iv_bind_status = itemView.findViewById(R.id.iv_bind_status);
            iv_classical_ble = itemView.findViewById(R.id.iv_classical_ble);
            iv_wifi_status = itemView.findViewById(R.id.iv_wifi_status);
            cl = itemView.findViewById(R.id.cl);
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the item is being removed or the adapter has
                    // pending changes, so such taps are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Reads from the differ's current list, the same list used for binding, so the
                    // bean matches the tapped row.
                    onItemClickListener.onItemClick(mDiffer.getCurrentList().get(position));
                }
            });
        }
    }

    /**
     * Both checks compare only the MAC, so a device whose MAC matches is treated as unchanged and
     * its row is not rebound by the diff.
     */
    static class DiffCallback extends DiffUtil.ItemCallback<BleValueBean> {
        @Override
        public boolean areItemsTheSame(@NonNull BleValueBean bleValueBeanOld, @NonNull BleValueBean bleValueBeanNew) {
            return bleValueBeanOld.getMac().equals(bleValueBeanNew.getMac());
        }

        @Override
        public boolean areContentsTheSame(@NonNull BleValueBean bleBeanOld, @NonNull BleValueBean bleValueBeanNew) {
            return bleBeanOld.getMac().equals(bleValueBeanNew.getMac());
        }
    }
}

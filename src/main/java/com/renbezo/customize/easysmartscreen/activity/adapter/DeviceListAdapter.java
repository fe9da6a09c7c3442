/*
 * Lists devices as tiles backed by LiveData whose values are copied and diffed by an
 * AsyncListDiffer. A bean with device type -1 is drawn as an add-device tile, shown or hidden
 * according to the flag set in the constructor. Ordinary tiles show name, online or offline status
 * and a selected background, and taps report the clicked position and bean. Every bind resets
 * visibility, texts, backgrounds and click listeners, because holders are reused between add tiles
 * and device tiles.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {

    private AsyncListDiffer<DeviceInfoBean> mDiffer;
    private OnItemListener mOnItemListener;
    /**
     * True unless the three-argument constructor turns it off; false hides every add-device tile.
     */
    private boolean mAddDevice = true;

    public DeviceListAdapter(LifecycleOwner owner, MutableLiveData<List<DeviceInfoBean>> data) {
        mDiffer = new AsyncListDiffer<>(this, new DiffCallback());
        // A copy is submitted so that posting the same list instance again still triggers a diff,
        // and later edits to that list cannot alter the differ's snapshot.
        data.observe(owner, list -> mDiffer.submitList(new ArrayList<>(list)));
    }

    public DeviceListAdapter(LifecycleOwner owner, MutableLiveData<List<DeviceInfoBean>> data, boolean addDevice) {
        mDiffer = new AsyncListDiffer<>(this, new DiffCallback());
        mAddDevice = addDevice;
        data.observe(owner, list -> mDiffer.submitList(new ArrayList<>(list)));
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_device_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceInfoBean bean = mDiffer.getCurrentList().get(position);
        holder.iv_item_main_device_info_icon.setImageResource(bean.getDeviceLogoResId());
        // Resets visibility because a recycled holder may last have been a hidden add-device tile.
        holder.itemView.setVisibility(View.VISIBLE);

        // Device type -1 marks the add-device entry.
        if (bean.getDeviceType() == -1) {
            if (!mAddDevice) {
                holder.itemView.setVisibility(View.GONE);
                // Clears the listener so a hidden tile left over from an earlier device keeps no
                // click handler.
                holder.itemView.setOnClickListener(null);
                return;
            }
            // Name and status are hidden here and shown again in the other branch, since the same
            // holder may serve both kinds of tile.
            holder.tv_item_main_device_info_name.setVisibility(View.GONE);
            holder.tv_item_main_device_info_status.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onAddDevice();
                    }
                }
            });
            holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_btn_rectangle_min_white));
        } else {

            holder.tv_item_main_device_info_name.setVisibility(View.VISIBLE);
            holder.tv_item_main_device_info_status.setVisibility(View.VISIBLE);
            holder.tv_item_main_device_info_name.setText(bean.getDeviceName());

            // Only status 1 counts as online; 0 or any other value shows offline.
            if (bean.getDeviceStatus() == 1) {
                holder.tv_item_main_device_info_status.setText(R.string.device_online);
                holder.tv_item_main_device_info_status.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_btn_rectangle_green_online));
            } else {
                holder.tv_item_main_device_info_status.setText(R.string.device_offline);
                holder.tv_item_main_device_info_status.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_btn_rectangle_green_offline));
            }

            // The tile background depends on selection; the add tile always gets the white
            // background.
            if (bean.isSelectStatus()) {
                holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_btn_rectangle_min_green));
            } else {
                holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_btn_rectangle_min_white));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        // Fall back to the first item if the list shrank since binding
                        int adapterPos = holder.getAdapterPosition();
                        if (adapterPos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // For example, if the current list has 3 items and the holder still
                        // reports position 4, the click is reported as position 0 with the first
                        // bean.
                        int pos = adapterPos >= mDiffer.getCurrentList().size() ? 0 : adapterPos;
                        DeviceInfoBean deviceInfoBean = mDiffer.getCurrentList().get(pos);
                        mOnItemListener.onItemClick(pos, deviceInfoBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_main_device_info_icon;
        private TextView tv_item_main_device_info_name;
        private TextView tv_item_main_device_info_status;

        public ViewHolder(View view) {
            super(view);
            iv_item_main_device_info_icon = view.findViewById(R.id.iv_item_main_device_info_icon);
            tv_item_main_device_info_name = view.findViewById(R.id.tv_item_main_device_info_name);
            tv_item_main_device_info_status = view.findViewById(R.id.tv_item_main_device_info_status);
        }
    }

    static class DiffCallback extends DiffUtil.ItemCallback<DeviceInfoBean> {

        @Override
        public boolean areItemsTheSame(@NonNull DeviceInfoBean oldItem, @NonNull DeviceInfoBean newItem) {
            // Items are matched and compared by toString, so any change in a bean's string form
            // shows as a removal plus an insertion.
            return oldItem.toString().equals(newItem.toString());
        }

        @Override
        public boolean areContentsTheSame(
                @NonNull DeviceInfoBean oldItem, @NonNull DeviceInfoBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

    }

    public interface OnItemListener {
        void onItemClick(int position, DeviceInfoBean deviceInfoBean);

        /**
         * Empty by default, so listeners that never show the add tile need only implement
         * onItemClick.
         */
        default void onAddDevice() {

        }
    }
}

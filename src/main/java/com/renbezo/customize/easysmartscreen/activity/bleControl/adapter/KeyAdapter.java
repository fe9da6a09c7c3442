/*
 * Turns a list of keys into rows that show each key's name. A tap passes the row's position and
 * its KeyBean to the listener. The list and the listener are shared by every holder, so each tap
 * reads the list as it stands at that moment.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.databinding.AdapterKeyBinding;

import java.util.List;

/**
 * 遥控按键列表: one row per key showing its label; a tap hands the key to the listener, which sends
 * its code.
 */
public class KeyAdapter extends RecyclerView.Adapter<KeyAdapter.ViewHolder> {

    /**
     * Kept by reference, so changes made to it elsewhere need a notify call on the adapter before
     * the rows match.
     */
    private final List<KeyBean> list;
    private final OnAdapterItemClickListener<KeyBean> onAdapterItemClickListener;

    public KeyAdapter(List<KeyBean> list, OnAdapterItemClickListener<KeyBean> onAdapterItemClickListener) {
        this.list = list;
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterKeyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AdapterKeyBinding binding;

        public ViewHolder(@NonNull AdapterKeyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvName.setOnClickListener(v -> {
                // Read when tapped, not when the holder is built, because a recycled holder is
                // bound to different rows over time.
                int position = getLayoutPosition();
                onAdapterItemClickListener.onItemClick(position, list.get(position));
            });
        }
    }
}

/*
 * Shows Wi-Fi networks as rows with the SSID, a connected label, a lock icon when a password is
 * needed, and a signal icon chosen by level. setList appends to an internal list that is never
 * cleared, so callers must pass only new entries. Tapping a row reports its position and bean to
 * the click listener.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.bleControl.ble.WiFiBean;

import java.util.ArrayList;
import java.util.List;

public class WiFiAdapter extends RecyclerView.Adapter<WiFiAdapter.ViewHolder> {

    private OnAdapterItemClickListener<WiFiBean> onAdapterItemClickListener;
    /**
     * Grows only through setList and is the source for binding, item count and clicks.
     */
    private List<WiFiBean> list = new ArrayList<>();

    public WiFiAdapter(OnAdapterItemClickListener<WiFiBean> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wifi_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WiFiAdapter.ViewHolder holder, int position) {
        WiFiBean wiFiBean = list.get(position);
        holder.tv_name.setText(wiFiBean.getSSID());

        // GONE removes the label from layout, so rows without it close up.
        if (wiFiBean.isConnect()) {
            holder.tv_connect_state.setVisibility(View.VISIBLE);
        } else {
            holder.tv_connect_state.setVisibility(View.GONE);
        }

        if (wiFiBean.isHasPassword()) {
            holder.iv_eap.setVisibility(View.VISIBLE);
        } else {
            holder.iv_eap.setVisibility(View.GONE);
        }

        // Example: level 0 or 1 gives the zero-bar icon, 2 one bar, 3 two bars, and 4 or higher
        // the full icon.
        if (wiFiBean.getLevel() <= 1) {
            holder.iv_icon.setImageResource(R.drawable.wifi_signal_zero);
        } else if (wiFiBean.getLevel() <= 2) {
            holder.iv_icon.setImageResource(R.drawable.wifi_signal_one);
        } else if (wiFiBean.getLevel() <= 3) {
            holder.iv_icon.setImageResource(R.drawable.wifi_signal_two);
        } else {
            holder.iv_icon.setImageResource(R.drawable.ble_wifi_ic);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends instead of replacing and rebinds every row; passing an empty list only triggers a
     * refresh.
     */
    public void setList(List<WiFiBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_connect_state;
        private ImageView iv_eap;
        private ImageView iv_icon;
        private ConstraintLayout cl_wifi;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_connect_state = itemView.findViewById(R.id.tv_connect_state);
            iv_eap = itemView.findViewById(R.id.iv_eap);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            cl_wifi = itemView.findViewById(R.id.cl_wifi);
            cl_wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition can be -1 during layout changes; a tap then is ignored.
                    int position = getLayoutPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onAdapterItemClickListener.onItemClick(position, list.get(position));
                }
            });
        }
    }
}

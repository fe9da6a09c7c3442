/*
 * Lists high-setting entries by title and forwards a row tap with its layout position and entry.
 * The list is kept by reference as passed in, so row count and bound titles follow that object,
 * and a null list shows no rows.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttHighSettingBean;

import java.util.ArrayList;
import java.util.List;

public class HighSettingAdapter extends RecyclerView.Adapter<HighSettingAdapter.ViewHolder> {

    /**
     * The initializer is always overwritten by the constructor, which may store null.
     */
    private List<MqttHighSettingBean.HighSetting> highSettingList  = new ArrayList<>();
    private OnAdapterItemClickListener<MqttHighSettingBean.HighSetting> onAdapterItemClickListener;


    public HighSettingAdapter(List<MqttHighSettingBean.HighSetting> highSettingList, OnAdapterItemClickListener<MqttHighSettingBean.HighSetting> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
        this.highSettingList = highSettingList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_high_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(highSettingList .get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding and tap handlers never index into it.
        if(highSettingList==null){
            return 0;
        }
        return highSettingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private LinearLayoutCompat ll ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll = itemView.findViewById(R.id.ll);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it matches the row's current place in
                    // the list.
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), highSettingList .get(getLayoutPosition()));
                }
            });
        }
    }
}

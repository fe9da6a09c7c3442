/*
 * Renders a fixed list of home function tiles with a name and an icon, picking one of two layouts
 * by whether the tile has a subtitle. The list is held by reference, and setList swaps it and
 * redraws every row. Taps on a tile report its layout position and bean to the listener given at
 * construction.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceHomeFunctionBean;

import java.util.List;

public class DeviceHomeFunctionAdapter extends RecyclerView.Adapter<DeviceHomeFunctionAdapter.DeviceHomeFunctionViewHolder> {

    private Context context;
    private List<DeviceHomeFunctionBean> list;
    /**
     * Clicks call this listener with no null check, so callers must pass a non-null one.
     */
    private OnAdapterItemClickListener<DeviceHomeFunctionBean> onAdapterItemClickListener;

    public DeviceHomeFunctionAdapter(Context context, List<DeviceHomeFunctionBean> list, OnAdapterItemClickListener<DeviceHomeFunctionBean> onAdapterItemClickListener) {
        this.context = context;
        this.list = list;
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    @NonNull
    @Override
    public DeviceHomeFunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 comes from getItemViewType for a bean with an empty subtitle and uses the
        // plain layout; every other type uses the layout with a subtitle field.
        if (viewType == 0) {
            return new DeviceHomeFunctionViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_device_home_function, parent, false));
        }
        return new DeviceHomeFunctionViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_device_home_function_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHomeFunctionViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Expects a non-null subtitle; an empty string selects type 0, anything else type 1, for
        // example "" gives 0 and "2 rooms" gives 1.
        if (list.get(position).getSubTitle().isEmpty()) {
            return 0;
        } else {
            return 1;
        }
    }

    public class DeviceHomeFunctionViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cl_function;
        private TextView iv_function_name;
        private ImageView iv_function_icon;
        private TextView iv_function_subtitle;
        private int bottomPaddingBottom = 0;

        public DeviceHomeFunctionViewHolder(View view) {
            super(view);
            cl_function = view.findViewById(R.id.cl_function);
            iv_function_name = view.findViewById(R.id.iv_function_name);
            iv_function_icon = view.findViewById(R.id.iv_function_icon);
            iv_function_subtitle = view.findViewById(R.id.iv_function_subtitle);
            if (bottomPaddingBottom == 0) {
                bottomPaddingBottom = iv_function_name.getPaddingBottom();
            }

            cl_function.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bean at click time via the layout position, so it reflects the
                    // list as currently laid out rather than the bean from the last bind.
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), list.get(getLayoutPosition()));
                }
            });
        }

        public void bindView(DeviceHomeFunctionBean deviceHomeFunctionBean) {
            iv_function_icon.setImageResource(deviceHomeFunctionBean.getIconId());
            iv_function_name.setText(deviceHomeFunctionBean.getName());

            // Only rows with a subtitle set it, which matches the type 1 layout chosen for exactly
            // those beans.
            if (!deviceHomeFunctionBean.getSubTitle().isEmpty()) {
                iv_function_subtitle.setText(deviceHomeFunctionBean.getSubTitle());
            }
        }
    }

    public void setList(List<DeviceHomeFunctionBean> list) {
        this.list = list;
        // Redraws every row, since no per-item changes are computed.
        notifyDataSetChanged();
    }
}

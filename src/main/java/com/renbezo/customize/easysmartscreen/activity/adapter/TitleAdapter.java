/*
 * Shows material type titles as tabs with one highlighted tab, moves the highlight on tap and
 * passes the chosen bean to the listener. Selection lives in two indices: the click handler
 * updates them and rebinds the old and new rows, and binding picks each background from the
 * current index.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.MaterialTypeBean;

import java.util.List;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.ViewHolder> {
    private List<MaterialTypeBean> materialTypeBeanList;
    private OnAdapterItemClickListener<MaterialTypeBean> onAdapterItemClickListener;
    private int oldSelect = -1;
    /**
     * Starts at 0, so the first title is highlighted before any tap; oldSelect starts at -1 but is
     * overwritten with currentSelect on the first tap.
     */
    private int currentSelect = 0;

    public TitleAdapter(List<MaterialTypeBean> materialTypeBeanList, OnAdapterItemClickListener<MaterialTypeBean> onAdapterItemClickListener) {
        this.materialTypeBeanList = materialTypeBeanList;
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleAdapter.ViewHolder holder, int position) {
        MaterialTypeBean materialTypeBean = materialTypeBeanList.get(position);
        holder.tv_name.setText(materialTypeBean.getShowStr());
        if (currentSelect == position) {
            holder.tv_name.setBackgroundResource(R.drawable.fg_btn_main_bg_26_green);
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.fg_btn_main_bg_26_transparent);
        }
    }

    @Override
    public int getItemCount() {
        return materialTypeBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with tab 0 highlighted, tapping tab 3 sets oldSelect to 0 and
                    // currentSelect to 3. Rows 0 and 3 are rebound, and only row 3 gets the green
                    // background. Tapping the highlighted tab again rebinds the same row twice.
                    oldSelect = currentSelect;
                    currentSelect = getLayoutPosition();
                    if (oldSelect != -1) {
                        notifyItemChanged(oldSelect);
                    }
                    if (currentSelect != -1) {
                        notifyItemChanged(currentSelect);
                    }
                    // The listener runs after both rows are marked changed, with the bean at the
                    // new position.
                    onAdapterItemClickListener.onItemClick(currentSelect, materialTypeBeanList.get(currentSelect));
                }
            });
        }
    }
}

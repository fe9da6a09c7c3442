/*
 * Binds countdown history entries to rows showing name and time, and reports row taps and delete
 * taps through OnItemClick. The adapter keeps the list reference it is given, so a delete removes
 * the entry from the caller's list as well, and the caller can persist that list in onDelItem.
 * notifyAll swaps in a new list and redraws every row.
 */
package com.renbezo.customize.easysmartscreen.activity.countdown;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;

import java.util.List;

public class CountDownAdapter extends RecyclerView.Adapter<CountDownAdapter.ViewHolder> {
    private List<CountHistoryBean> list;

    private OnItemClick onItemClick;

    public CountDownAdapter(List<CountHistoryBean> list, OnItemClick onItemClick){
        this.list=list;
        this.onItemClick=onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_count_down,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(list.get(position).getName());
        holder.tv_time.setText(list.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_title,tv_time,tv_del;
        private ConstraintLayout cl;
        public ViewHolder(View view){
            super(view);
            tv_title=view.findViewById(R.id.tv_title);
            tv_time=view.findViewById(R.id.tv_time);
            tv_del=view.findViewById(R.id.tv_del);
            cl=view.findViewById(R.id.cl);
            // 删除按钮
            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current laid-out position is used as the index into the list, for
                    // both the removal and the notifications.
                    int position=getLayoutPosition();
                    list.remove(position);
                    notifyItemRemoved(position);
                    // Rebinds the rows that moved up. For example, with 5 entries and a delete at
                    // 2, the size becomes 4 and rows 2 and 3 are refreshed.
                    notifyItemRangeChanged(position,getItemCount()-position);
                    // Called after the entry has been removed, so the listener sees the list
                    // without it.
                    onItemClick.onDelItem();
                }
            });

            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the bean at the row's current position, not the one it was first
                    // bound with.
                    onItemClick.onClick(list.get(getLayoutPosition()));
                }
            });
        }
    }

    public interface OnItemClick{
        void onDelItem();
        void onClick(CountHistoryBean bean);
    }

    /**
     * Replaces the list reference, so later deletes act on this new list.
     */
    public void notifyAll(List<CountHistoryBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
}

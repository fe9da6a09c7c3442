/*
 * Lists strings with a check icon on the row matching the current selection and forwards taps to a
 * listener. The caller changes the list or the selection through setters, and each setter redraws
 * every row.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;

import java.util.List;

public class StringSelectAdapter extends RecyclerView.Adapter<StringSelectAdapter.ViewHolder> {
    private OnAdapterItemClickListener<String> onAdapterItemClickListener;
    private List<String> list;
    /**
     * Matched against rows ignoring case; a null value matches no row, so then no row is checked.
     */
    private String selectStr;

    public StringSelectAdapter(List<String> list, String selectStr, OnAdapterItemClickListener<String> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
        // The list is kept by reference, so changes the caller makes to it show only after a
        // notify call.
        this.list = list;
        this.selectStr = selectStr;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_string_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StringSelectAdapter.ViewHolder holder, int position) {
        // The match ignores case: with selectStr set to English, a row reading ENGLISH also gets
        // the check icon. The unchecked case sets a grey check drawable, so a recycled row never
        // keeps a stale icon.
        if (list.get(position).equalsIgnoreCase(selectStr)) {
            holder.tv_value.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24, 0, 0, 0);
        } else {
            holder.tv_value.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_check_24_f2f2f2, 0, 0, 0);
        }
        holder.tv_value.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_value = itemView.findViewById(R.id.tv_value);
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time and the string is taken from the current
                    // list.
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), list.get(getLayoutPosition()));
                }
            });
        }
    }
}

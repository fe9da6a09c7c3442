/*
 * Lists device functions from a LiveData source. Each row shows the icon and name chosen by the
 * bean's function index, plus a hint, and the name is highlighted when the bean is selected. The
 * constructor observes the LiveData for the owner's lifecycle and submits a copy of each list to
 * an AsyncListDiffer, which decides which rows rebind. Taps go through an OnItemListener set after
 * construction; until it is set, taps do nothing.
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
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceFunctionAdapter extends RecyclerView.Adapter<DeviceFunctionAdapter.ViewHolder> {
    private OnItemListener mOnItemListener;
    private AsyncListDiffer<DeviceFunctionBean> mDiffer = new AsyncListDiffer<>(this, new DiffCallback());
    private int mSelectItem = 0;

    public DeviceFunctionAdapter(LifecycleOwner owner, MutableLiveData<List<DeviceFunctionBean>> data) {
        // Each emission is copied, so the differ receives a new list object and always diffs it
        // against the previous one.
        data.observe(owner, infoBeans -> mDiffer.submitList(new ArrayList<>(infoBeans)));
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_device_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DeviceFunctionBean bean = mDiffer.getCurrentList().get(position);
        bean.getFunctionId();
        // icons and names are read as parallel arrays indexed by the same function index. names
        // must therefore have at least as many entries as icons.
        int[] icons = bean.getFunctionIcon();
        String[] names = bean.getFunctionName();
        int selectIndex = bean.getFunctionIndex();
        // An index past the end falls back to the first entry. For example, index 3 with two icons
        // shows icons[0] and names[0]. Negative indexes are used as they are, and both arrays must
        // hold at least one entry.
        if (selectIndex >= icons.length) {
            selectIndex = 0;
        }
        holder.iv_main_device_function_icon.setImageResource(icons[selectIndex]);
        holder.tv_main_device_function_name.setText(names[selectIndex]);
        holder.tv_main_device_function_hint.setText(bean.getFunctionHint());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // highlight from another item.
        if (bean.isSelectedStatus()) {
            holder.tv_main_device_function_name.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_btn_rectangle_green_online));
            holder.tv_main_device_function_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.public_white));
        } else {
            holder.tv_main_device_function_name.setBackground(null);
            holder.tv_main_device_function_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blackTextColor));
        }
        // The listener is attached at each bind, and it captures this bind's bean; the position is
        // read when the click happens, so it stays current if rows move without being rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) return;
                if (mOnItemListener != null) mOnItemListener.onItemClick(currentPosition, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    /**
     * Identity and contents are both decided by equal toString output. A bean whose string form
     * changes is therefore treated as a different item and replaced rather than updated in place.
     */
    static class DiffCallback extends DiffUtil.ItemCallback<DeviceFunctionBean> {
        @Override
        public boolean areItemsTheSame(@NonNull DeviceFunctionBean oldItem, @NonNull DeviceFunctionBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DeviceFunctionBean oldItem, @NonNull DeviceFunctionBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_main_device_function_icon;
        private TextView tv_main_device_function_name;
        private TextView tv_main_device_function_hint;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_main_device_function_icon = itemView.findViewById(R.id.iv_item_function_icon);
            tv_main_device_function_name = itemView.findViewById(R.id.tv_item_function_name);
            tv_main_device_function_hint = itemView.findViewById(R.id.tv_item_function_hint);
        }
    }

    /**
     * Receives row taps, with the adapter position at click time and the bean captured when the
     * row was bound.
     */
    public interface OnItemListener {
        void onItemClick(int position, DeviceFunctionBean deviceFunctionBean);
    }
}

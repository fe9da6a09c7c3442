/*
 * Shows color swatches from FontBean items. Each row's background comes from one resource, and an
 * icon is drawn only on the selected item. The caller pushes lists through add, which copies them
 * into an AsyncListDiffer so only changed rows are rebound. Selection lives in the beans, and taps
 * only go to the listener without changing anything here. To move the selection, the caller must
 * submit a new list.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    private AsyncListDiffer<FontBean> mDiffer = new AsyncListDiffer<>(this, new DiffCallback());
    private OnAdapterItemClickListener<FontBean> onAdapterItemClickListener;

    public ColorAdapter(OnAdapterItemClickListener<FontBean> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    /**
     * Copies the list so AsyncListDiffer receives a new object and runs its diff; resubmitting the
     * same mutated list would be skipped. The argument must be non-null, because the ArrayList
     * copy constructor throws on null.
     */
    public void add(List<FontBean> listBeans) {
        mDiffer.submitList(new ArrayList<>(listBeans));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FontBean bean = mDiffer.getCurrentList().get(position);
        // Unselected items get resource 0, which clears the icon. This keeps a recycled view from
        // showing the previous item's mark.
        if (bean.isSelect()) {
            holder.iv_icon.setImageResource(bean.getResId());
        } else {
            holder.iv_icon.setImageResource(0);
        }
        holder.ll.setBackgroundResource(bean.getResId2());
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    /**
     * Items are matched by their background resource; contents also compare selection and icon,
     * so any visible change is rebound.
     */
    static class DiffCallback extends DiffUtil.ItemCallback<FontBean> {
        @Override
        public boolean areItemsTheSame(@NonNull FontBean oldItem, @NonNull FontBean newItem) {
            return oldItem.getResId2() == newItem.getResId2();
        }

        @Override
        public boolean areContentsTheSame(@NonNull FontBean oldItem, @NonNull FontBean newItem) {
            return oldItem.isSelect() == newItem.isSelect()
                    && oldItem.getResId() == newItem.getResId()
                    && oldItem.getResId2() == newItem.getResId2();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private LinearLayoutCompat ll;
        private ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            ll = view.findViewById(R.id.ll);
            iv_icon = view.findViewById(R.id.iv_icon);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is read from the differ's current list when the click happens, at
                    // the row's layout position.
                    FontBean bean = mDiffer.getCurrentList().get(getLayoutPosition());
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), bean);
                }
            });
        }
    }
}

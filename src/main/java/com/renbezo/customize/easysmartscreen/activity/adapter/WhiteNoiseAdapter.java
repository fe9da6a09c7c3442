/*
 * Shows a row of selectable icons backed by FontBean data and keeps the list in an
 * AsyncListDiffer, so a new list is diffed off the main thread before the rows update. Tapping a
 * row makes it the only selected one by changing the beans in place and rebinding the affected
 * rows, then reports it to the listener. Binding chooses the icon and background from each bean's
 * select flag.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;

import java.util.ArrayList;
import java.util.List;

public class WhiteNoiseAdapter extends RecyclerView.Adapter<WhiteNoiseAdapter.ViewHolder> {
    /**
     * Holds the current list; every read goes through getCurrentList, which keeps returning the
     * old list until a submitted diff finishes.
     */
    private AsyncListDiffer<FontBean> mDiffer = new AsyncListDiffer<>(this, new WhiteNoiseAdapter.DiffCallback());
    private OnAdapterItemClickListener<FontBean> onAdapterItemClickListener;

    public WhiteNoiseAdapter(OnAdapterItemClickListener<FontBean> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    public void add(List<FontBean> list) {
        // A fresh ArrayList is submitted each time because the differ skips a submission that is
        // the same list instance it already holds; the beans inside are still shared with the
        // caller.
        mDiffer.submitList(new ArrayList<>(list));
    }

    @NonNull
    @Override
    public WhiteNoiseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WhiteNoiseAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WhiteNoiseAdapter.ViewHolder holder, int position) {
        FontBean fontBean = mDiffer.getCurrentList().get(position);
        if (fontBean.isSelect()) {
            // -1 means no separate selected icon. A selected bean with resId2 of -1 shows resId,
            // the same icon as when unselected, so only the background changes.
            if (fontBean.getResId2() != -1) {
                holder.iv_icon.setImageResource(fontBean.getResId2());
            } else {
                holder.iv_icon.setImageResource(fontBean.getResId());
            }
            holder.ll.setBackgroundResource(fontBean.getBgSelectResId());
        } else {
            holder.iv_icon.setImageResource(fontBean.getResId());
            holder.ll.setBackgroundResource(fontBean.getBgUnSelectResId());
        }
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    /**
     * Both checks compare toString output. Two beans count as the same item only when that text
     * matches, so a change in it is seen as one item removed and another inserted rather than an
     * item updated.
     */
    static class DiffCallback extends DiffUtil.ItemCallback<FontBean> {
        @Override
        public boolean areItemsTheSame(@NonNull FontBean oldItem, @NonNull FontBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FontBean oldItem, @NonNull FontBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayoutCompat ll;
        private ImageView iv_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every other selected row is cleared so only the tapped row stays selected.
                    List<FontBean> currentList = mDiffer.getCurrentList();
                    // Example: with rows 1 and 4 selected and row 4 tapped, only row 1 is cleared
                    // and rebound.
                    for (int i = 0; i < currentList.size(); i++) {
                        if (i != getLayoutPosition() && currentList.get(i).isSelect()) {
                            currentList.get(i).setSelect(false);
                            notifyItemChanged(i);
                        }
                    }
                    FontBean fontBean = mDiffer.getCurrentList().get(getLayoutPosition());
                    // The bean is changed in place inside the differ's list, so DiffUtil cannot
                    // see the change; the notifyItemChanged calls redraw the rows.
                    fontBean.setSelect(true);
                    // The listener gets the bean already marked selected; the tapped row's rebind
                    // follows.
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), fontBean);
                    notifyItemChanged(getLayoutPosition());
                }
            });
        }
    }
}

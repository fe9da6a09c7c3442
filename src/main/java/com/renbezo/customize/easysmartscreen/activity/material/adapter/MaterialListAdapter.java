/*
 * Shows a list of material entries, each with an icon, a title and an optional hint, and reports
 * taps on a row or on its clear button to one listener. The constructor ties the adapter to a
 * LiveData list. Each posted list is copied and handed to an AsyncListDiffer, which works out the
 * changes and updates the rows. getItemCount and onBindViewHolder both read the differ's current
 * list. Row identity and row content are both judged by the full toString text of an item.
 */
package com.renbezo.customize.easysmartscreen.activity.material.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialItemBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.ViewHolder> {
    //点击事件
    private OnItemListener mOnItemListener;
    //数据处理
    private AsyncListDiffer<MaterialItemBean> mDiffer = new AsyncListDiffer<>(this, new MaterialListAdapter.DiffCallback());

    //比较数据
    static class DiffCallback extends DiffUtil.ItemCallback<MaterialItemBean> {
        /**
         * Both checks compare the whole toString text. A change in any printed field therefore
         * makes the row count as removed and inserted, not as changed in place.
         */
        @Override
        public boolean areItemsTheSame(@NonNull MaterialItemBean oldItem, @NonNull MaterialItemBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

        @Override
        public boolean areContentsTheSame(@NonNull MaterialItemBean oldItem, @NonNull MaterialItemBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    }

    /**
     * Only the observer set up here submits lists to mDiffer, so rows change only when the
     * LiveData posts.
     */
    public MaterialListAdapter(LifecycleOwner owner, MutableLiveData<List<MaterialItemBean>> itemsLiveData) {
        // The list is copied because AsyncListDiffer skips a submit of the very same list object,
        // so a changed list posted again would not be diffed. The posted list must not be null,
        // since the copy constructor rejects it.
        itemsLiveData.observe(owner, (list) -> mDiffer.submitList(new ArrayList<>(list)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MaterialItemBean itemBean = mDiffer.getCurrentList().get(position);
        holder.iv_material_logo.setImageResource(itemBean.getIconId());
        holder.tv_material_title.setText(itemBean.getTitle());
        holder.tv_material_hint.setText(itemBean.getHint());
        // A null or empty hint hides the hint view. Rows are reused, so visibility is set in both
        // cases, not just on hide.
        holder.tv_material_hint.setVisibility(TextUtils.isEmpty(itemBean.getHint()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it follows inserts or removes without a
            // rebind, while itemBean stays the bound object.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (mOnItemListener != null) mOnItemListener.onItemClick(pos, itemBean);
        });
        // The clear tap uses the same position check as the row tap. A listener that keeps the
        // default onClearClick ignores it.
        holder.tv_clear.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (mOnItemListener != null) mOnItemListener.onClearClick(pos, itemBean);
        });
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_material_logo;
        private TextView tv_material_title;
        private TextView tv_material_hint;
        private TextView tv_clear;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_material_logo = itemView.findViewById(R.id.iv_material_logo);
            tv_material_title = itemView.findViewById(R.id.tv_material_title);
            tv_material_hint = itemView.findViewById(R.id.tv_material_hint);
            tv_clear = itemView.findViewById(R.id.tv_material_clear);
        }
    }

    public void setOnItemListener(OnItemListener l) {
        mOnItemListener = l;
    }

    public interface OnItemListener {
        /**
         * The empty default means listeners only have to implement onItemClick.
         */
        default void onClearClick(int position, MaterialItemBean itemBean) {
        }

        void onItemClick(int position, MaterialItemBean itemBean);
    }
}

/*
 * Shows material library entries as a thumbnail with a file name and reports row taps to one
 * listener. It observes a LiveData list, copies each emission into an AsyncListDiffer, and binds
 * rows from the differ's current list. Items are told apart by their toString text. Addresses that
 * end in a common picture suffix get an image-resize query appended before loading, so only
 * pictures are fetched at reduced height.
 */
package com.renbezo.customize.easysmartscreen.activity.material.adapter;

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
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;

import java.util.ArrayList;
import java.util.List;

public class MateriallibsListAdapter extends RecyclerView.Adapter<MateriallibsListAdapter.ViewHolder> {

    //点击事件
    private MateriallibsListAdapter.OnItemListener mOnItemListener;
    //数据处理
    private AsyncListDiffer<MaterialLibsItemBean> mDiffer = new AsyncListDiffer(this, new DiffCallback());

    //比较数据
    static class DiffCallback extends DiffUtil.ItemCallback<MaterialLibsItemBean> {
        /**
         * The bean's toString leaves out the file name and reading address. Items that differ only
         * there count as the same, unchanged row.
         */
        @Override
        public boolean areItemsTheSame(@NonNull MaterialLibsItemBean oldItem, @NonNull MaterialLibsItemBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

        @Override
        public boolean areContentsTheSame(@NonNull MaterialLibsItemBean oldItem, @NonNull MaterialLibsItemBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    }

    public MateriallibsListAdapter(LifecycleOwner owner, MutableLiveData<List<MaterialLibsItemBean>> itemsLiveData) {
        // The copy gives every emission a new object, which AsyncListDiffer needs before it will
        // run a diff. A null emission would fail here.
        itemsLiveData.observe(owner, (list) -> mDiffer.submitList(new ArrayList<>(list)));
    }

    @Override
    public MateriallibsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MateriallibsListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_libs, parent, false));
    }

    @Override
    public void onBindViewHolder(final MateriallibsListAdapter.ViewHolder holder, final int position) {
        MaterialLibsItemBean itemBean = mDiffer.getCurrentList().get(position);
        holder.itemView.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            // Unlike the bound itemBean, this looks up the item at the click-time position in the
            // current list, so the listener gets whatever item sits there now.
            if (mOnItemListener != null) mOnItemListener.onItemClick(currentPosition, mDiffer.getCurrentList().get(currentPosition));
        });
        holder.tvItemName.setText(itemBean.getFileName());

        // Must not be null, because lastIndexOf is called on it.
        String fileLocationStr = itemBean.getFileReadingLocation();
        // The suffix is taken from the last dot. An address with no dot gets an empty suffix.
        // A dot inside a query string gives the wrong suffix.
        int dotIndex = fileLocationStr.lastIndexOf(".");
        String suffix = dotIndex >= 0 ? fileLocationStr.substring(dotIndex) : "";
        if (suffix.equalsIgnoreCase(".jpg") || suffix.equalsIgnoreCase(".png") || suffix.equalsIgnoreCase(".bmp") || suffix.equalsIgnoreCase(".webp") || suffix.equalsIgnoreCase(".tiff")) {//图片格式增加使用阿里云oss缩放，高度限定为100
            // For example, "a/b.PNG" gives the suffix ".PNG", which matches ignoring case and gets
            // the resize query, while "a/b.mp4" loads unchanged. Only this local string changes;
            // the item keeps its original address.
            fileLocationStr = fileLocationStr + "?x-oss-process=image/resize,h_100";
        }

        GlideShowImgUtil.showDefaultImg(holder.ivItem.getContext(), R.mipmap.ic_launcher, fileLocationStr, holder.ivItem);

    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivItem;
        private TextView tvItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivItem = itemView.findViewById(R.id.ivItem);
            tvItemName = itemView.findViewById(R.id.tvItemName);
        }
    }

    public void setOnItemListener(OnItemListener l) {
        mOnItemListener = l;
    }

    public interface OnItemListener {
        void onItemClick(int position, MaterialLibsItemBean itemBean);
    }

}

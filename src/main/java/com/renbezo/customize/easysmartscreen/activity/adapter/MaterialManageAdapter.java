/*
 * Displays material URLs as thumbnails and reports the tapped one to the listener given in the
 * constructor. Video URLs are loaded through a snapshot query and get a video badge; other URLs
 * are passed to the image loader as they are.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;

import java.util.ArrayList;
import java.util.List;

public class MaterialManageAdapter extends RecyclerView.Adapter<MaterialManageAdapter.ViewHolder> {
    /**
     * Filled only by addList and not cleared in this adapter, so its size is the item count.
     */
    private List<String> materialUrls = new ArrayList<>();
    private OnAdapterItemClickListener<String> onAdapterItemClickListener;

    public MaterialManageAdapter(OnAdapterItemClickListener<String> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    public void addList(List<String> urls) {
        // URLs are only added while the list is empty; once it holds entries, later calls change
        // nothing. A null or empty argument is also ignored.
        if (materialUrls.isEmpty()) {
            if (urls != null && !urls.isEmpty()) {
                materialUrls.addAll(urls);

                notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_material_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only a lowercase .mp4 suffix counts as video; for example clip.MP4 takes the image
        // branch and is loaded without the snapshot query.
        if (materialUrls.get(position).endsWith(".mp4")) {
            // The URL is used as given, scheme included. The OSS snapshot query asks for a 300 by
            // 300 JPEG frame taken at 1000 ms.
            GlideShowImgUtil.showDefaultImg(holder.itemView.getContext(), R.drawable.bgpage_photo_add_ic, materialUrls.get(position) + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_300,h_300,m_fast", holder.iv_icon);
            // The badge is made visible here and gone in the other branch, because a recycled
            // holder keeps whatever state its last bind left.
            holder.iv_down_status.setImageResource(R.drawable.icon_video);
            holder.iv_down_status.setVisibility(View.VISIBLE);
        } else {
            GlideShowImgUtil.showDefaultImg(holder.itemView.getContext(), R.drawable.bgpage_photo_add_ic, materialUrls.get(position), holder.iv_icon);
            holder.iv_down_status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return materialUrls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ShapeableImageView iv_icon;
        private ImageView iv_down_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_down_status = itemView.findViewById(R.id.iv_down_status);
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, and the URL for it is looked up from the
                    // adapter's list.
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), materialUrls.get(getLayoutPosition()));
                }
            });
        }
    }
}

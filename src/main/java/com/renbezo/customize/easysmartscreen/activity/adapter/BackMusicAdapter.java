/*
 * Lists background-music material items, each with a thumbnail, a name and a status icon. The icon
 * shows when the item's key is present in a map supplied by the caller. Items arrive either by a
 * one-time copy (addList) or by taking over the caller's list (addListNew). The map arrives
 * through setMap, and each accepted change triggers a full rebind. The key comes from
 * StringReplcaeUtils applied to the item's file location, so the map must be keyed the same way
 * for the icon to appear.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;
import com.renbezo.customize.easysmartscreen.utils.StringReplcaeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackMusicAdapter extends RecyclerView.Adapter<BackMusicAdapter.ViewHolder> {
    private List<MaterialLibsItemBean> httpMaterialInfoBeans = new ArrayList<>();
    private OnAdapterItemClickListener<MaterialLibsItemBean> onAdapterItemClickListener;
    /**
     * Keys are derived from file locations. When binding, only the presence of a non-null value
     * matters; the Boolean itself is never read.
     */
    private Map<String, Boolean> map = new HashMap<>();

    /**
     * Replaces the map only when its size differs from the current one. A map with the same number
     * of entries but different keys therefore leaves the rows unchanged. Once accepted, the
     * adapter holds the caller's map object itself.
     */
    public void setMap(Map<String, Boolean> map) {
        if (map != null && this.map.size() != map.size()) {
            this.map = map;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends only into an empty list, so only the first non-null list takes effect.
     */
    public void addList(List<MaterialLibsItemBean> httpMaterialInfoBeans) {
        if (this.httpMaterialInfoBeans.isEmpty() && httpMaterialInfoBeans != null) {
            this.httpMaterialInfoBeans.addAll(httpMaterialInfoBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes the caller's list object itself in place of the current one, so later changes the
     * caller makes to it show up after the next rebind. The list must be non-null, since
     * getItemCount calls size() on it.
     */
    public void addListNew(List<MaterialLibsItemBean> httpMaterialInfoBeans) {
        this.httpMaterialInfoBeans = httpMaterialInfoBeans;
        notifyDataSetChanged();
    }


    public BackMusicAdapter(OnAdapterItemClickListener<MaterialLibsItemBean> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    @NonNull
    @Override
    public BackMusicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackMusicAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_back_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BackMusicAdapter.ViewHolder holder, int position) {
        MaterialLibsItemBean bean = httpMaterialInfoBeans.get(position);
        String url = bean.getFileLocation();
        String key = StringReplcaeUtils.getStringNameSplitTopAndEnd(url);
        // A key counts as present only if it maps to a non-null value. Both branches set
        // visibility, so a recycled row never keeps the icon from its previous item.
        if (map.get(key) != null) {
            holder.iv_down_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_down_status.setVisibility(View.GONE);
        }
        GlideShowImgUtil.showDefaultImg(holder.itemView.getContext(), R.drawable.bgpage_photo_add_ic, bean.getFileReadingLocation(), holder.iv_icon);
        holder.tv_name.setText(bean.getFileName());
    }

    @Override
    public int getItemCount() {
        return httpMaterialInfoBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ShapeableImageView iv_icon;
        private TextView tv_name;
        private LinearLayoutCompat ll;
        private ImageView iv_down_status;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            ll = view.findViewById(R.id.ll);
            iv_down_status = view.findViewById(R.id.iv_down_status);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), httpMaterialInfoBeans.get(getLayoutPosition()));
                }
            });
        }
    }
}

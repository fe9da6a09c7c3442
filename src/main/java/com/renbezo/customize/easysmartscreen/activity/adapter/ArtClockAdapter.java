/*
 * Shows a list of material items as rows with a thumbnail and a file name, and passes row taps to
 * a listener supplied by the caller. The list is filled once through addList. Each bind loads the
 * item's reading location into the icon through GlideShowImgUtil, with a placeholder drawable.
 * Each ViewHolder's click handler looks the bean up in the same list by the row's layout position.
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

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;

import java.util.ArrayList;
import java.util.List;

public class ArtClockAdapter extends RecyclerView.Adapter<ArtClockAdapter.ViewHolder> {
    /**
     * Backing list, created empty and only ever appended to by addList. getItemCount, binding and
     * click lookups all read this same list.
     */
    private List<MaterialLibsItemBean> httpMaterialInfoBeans = new ArrayList<>();
    private OnAdapterItemClickListener<MaterialLibsItemBean> onAdapterItemClickListener;

    /**
     * Copies the given items only while the adapter holds none, so the first non-null list wins
     * and later calls are ignored. For example, calling with 5 items and then with 3 items leaves
     * 5 rows.
     */
    public void addList(List<MaterialLibsItemBean> httpMaterialInfoBeans) {
        if (this.httpMaterialInfoBeans.isEmpty() && httpMaterialInfoBeans != null) {
            this.httpMaterialInfoBeans.addAll(httpMaterialInfoBeans);
            notifyDataSetChanged();
        }
    }

    public ArtClockAdapter(OnAdapterItemClickListener<MaterialLibsItemBean> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    @NonNull
    @Override
    public ArtClockAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArtClockAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_art_clock, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtClockAdapter.ViewHolder holder, int position) {
        MaterialLibsItemBean bean = httpMaterialInfoBeans.get(position);
        GlideShowImgUtil.showDefaultImg(holder.itemView.getContext(), R.drawable.bgpage_photo_add_ic, bean.getFileReadingLocation(), holder.iv_icon);
        holder.tv_name.setText(bean.getFileName());
    }

    @Override
    public int getItemCount() {
        return httpMaterialInfoBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
        private LinearLayoutCompat ll;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            ll = view.findViewById(R.id.ll);
            // The click goes on the inner ll container. The position is read when the click
            // happens, so it matches the row's current place in the layout.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), httpMaterialInfoBeans.get(getLayoutPosition()));
                }
            });
        }
    }
}

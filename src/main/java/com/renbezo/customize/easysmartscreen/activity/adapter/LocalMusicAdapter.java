/*
 * Shows local music entries, each as a thumbnail and a file name, and forwards a row tap with its
 * layout position and bean. The entries are copied once at construction, and the class has no
 * method to replace them later.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicAdapter extends RecyclerView.Adapter<LocalMusicAdapter.VideHolder> {
    private OnAdapterItemClickListener<MaterialLibsItemBean> onAdapterItemClickListener;

    /**
     * A private copy of the constructor data, so later changes to the caller's list are not seen
     * here.
     */
    private List<MaterialLibsItemBean> httpMaterialInfoBeans = new ArrayList<>();

    public LocalMusicAdapter(List<MaterialLibsItemBean> data, OnAdapterItemClickListener<MaterialLibsItemBean> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
        // Clearing is a no-op on the freshly created list, and addAll copies the references from
        // data, which must be non-null.
        httpMaterialInfoBeans.clear();
        httpMaterialInfoBeans.addAll(data);
    }


    @NonNull
    @Override
    public VideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_local_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideHolder holder, int position) {
        MaterialLibsItemBean bean = httpMaterialInfoBeans.get(position);
        // The thumbnail is loaded from the bean's file location, with thumb_music_ic supplied as
        // the default image.
        GlideShowImgUtil.showDefaultImg(holder.itemView.getContext(), R.drawable.thumb_music_ic, bean.getFileReadingLocation(), holder.iv_left_icon, true);

        holder.tv_name.setText(bean.getFileName());
    }

    @Override
    public int getItemCount() {
        return httpMaterialInfoBeans.size();
    }

    public class VideHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ConstraintLayout cl;
        private ImageView iv_left_icon ;

        public VideHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            cl = itemView.findViewById(R.id.cl);
            iv_left_icon  = itemView.findViewById(R.id.iv_left_icon);
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it matches the row's current place in
                    // the copied list.
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), httpMaterialInfoBeans.get(getLayoutPosition()));
                }
            });
        }
    }
}

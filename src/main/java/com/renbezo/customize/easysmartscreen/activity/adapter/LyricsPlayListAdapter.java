/*
 * Shows a list of playlists in a RecyclerView, one row per entry with an icon, a display name, a
 * size text and an opacity that marks the selected entry. Callers push a new list through
 * updateData, which always redraws every row. The ViewHolder reads the current adapter list when a
 * row is tapped, gives haptic feedback, and passes the position and entry to the registered
 * listener.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;
import com.renbezo.customize.easysmartscreen.utils.HapticHelper;

import java.util.ArrayList;
import java.util.List;

public class LyricsPlayListAdapter extends RecyclerView.Adapter<LyricsPlayListAdapter.ViewHolder> {

    /**
     * Owned by the adapter: updateData copies the caller's entries into it, so later changes to
     * the caller's list do not show until updateData is called again.
     */
    private List<MqttMaterialPlayListBean.PlayListBean> playList = new ArrayList<>();
    private OnAdapterItemClickListener<MqttMaterialPlayListBean.PlayListBean> onItemClickListener;

    public void setOnItemClickListener(OnAdapterItemClickListener<MqttMaterialPlayListBean.PlayListBean> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * A null list is treated as empty and clears every row, and notifyDataSetChanged rebinds all
     * rows rather than only the changed ones.
     */
    public void updateData(List<MqttMaterialPlayListBean.PlayListBean> list) {
        playList.clear();
        if (list != null) {
            playList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_lyrics_play_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MqttMaterialPlayListBean.PlayListBean item = playList.get(position);
        holder.tvName.setText(getDisplayName(holder.itemView.getContext(), item));
        holder.ivIcon.setImageResource(getIconRes(item));
        // A null size shows "0"; any other value gets a trailing space, so "12" is shown as "12 ".
        holder.tvVale.setText(item.getFileSize() == null ? "0" : item.getFileSize() + " ");
        // Only the selected entry is fully opaque; every other row is dimmed to 60 percent, so
        // several rows can look selected if several entries are flagged.
        holder.itemView.setAlpha(item.isSelect() ? 1.0f : 0.6f);
    }

    @Override
    public int getItemCount() {
        return playList.size();
    }

    /**
     * The two built-in keys map to localized strings first, then a non-blank name, then a
     * non-blank key, and finally the numeric id, so a row never shows an empty label.
     */
    private String getDisplayName(Context context, MqttMaterialPlayListBean.PlayListBean item) {
        if ("playlist_all".equals(item.getNameKey())) {
            return context.getString(R.string.playlist_all);
        }
        if ("playlist_favorite".equals(item.getNameKey())) {
            return context.getString(R.string.playlist_favorite);
        }
        if (!isEmpty(item.getName())) {
            return item.getName();
        }
        if (!isEmpty(item.getNameKey())) {
            return item.getNameKey();
        }
        return String.valueOf(item.getId());
    }

    private int getIconRes(MqttMaterialPlayListBean.PlayListBean item) {
        if ("playlist_all".equals(item.getNameKey())) {
            return R.drawable.play_list_all;
        }
        if ("playlist_favorite".equals(item.getNameKey())) {
            return R.drawable.play_list_favorite;
        }
        return R.drawable.play_list_frame;
    }

    private boolean isEmpty(String value) {
        // Whitespace counts as empty, so a name of "  " falls through to the key or the id.
        return value == null || value.trim().isEmpty();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvVale;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvVale = itemView.findViewById(R.id.tvVale);

            itemView.setOnClickListener(v -> {
                HapticHelper.performHaptic(v);
                // The position is checked against the list at click time because updateData may
                // have shrunk the list since this row was bound.
                int position = getLayoutPosition();
                if (position >= 0 && position < playList.size() && onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, playList.get(position));
                }
            });
        }
    }
}

/*
 * Shows user lyrics entries in a RecyclerView and diffs list updates through ListAdapter, so only
 * changed rows are rebound. Each row shows the title and artist, and a status tag when the entry
 * is selected. Tapping a row reports it to the listener. The more button opens a popup menu whose
 * top, edit and delete choices go back to the same listener. The more button stores the tapped
 * item and its position in two fields before showing the menu, and the menu's click handler reads
 * that pair.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.databinding.AdapterBandUserlyricsBinding;
import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

import java.util.Objects;

public class LyricsAdapter extends ListAdapter<UserLyricsList, LyricsAdapter.LyricsViewHolder> {
    /**
     * Single receiver for row taps and menu actions; every callback is skipped while it is null.
     */
    private OnItemClickListener listener;
    /**
     * Item and position captured when a more button was last tapped; the popup handler reports
     * these rather than anything from the menu. Only one pair is held, so a second more tap
     * overwrites the first.
     */
    private UserLyricsList editItem;
    private int editPosition;

    // 定义 DiffUtil 的回调，用于计算两个列表之间的差异
    private static final DiffUtil.ItemCallback<UserLyricsList> DIFF_CALLBACK = new DiffUtil.ItemCallback<UserLyricsList>() {
        @Override
        public boolean areItemsTheSame(@NonNull UserLyricsList oldItem, @NonNull UserLyricsList newItem) {
            // 判断两个对象是否代表相同的条目，通常通过 ID 或唯一标识符来判断
            return oldItem.getId().equals(newItem.getId());
        }

        // Status uses Objects.equals, so two null statuses count as equal. The select flag is
        // compared too, so toggling selection alone makes DiffUtil rebind the row.
        @Override
        public boolean areContentsTheSame(@NonNull UserLyricsList oldItem, @NonNull UserLyricsList newItem) {
            // 判断两个条目的内容是否相同，这里通过比较关键字段来判断
            return oldItem.getTitle().equals(newItem.getTitle())
                    && oldItem.getArtist().equals(newItem.getArtist())
                    && oldItem.getLyrics().equals(newItem.getLyrics())
                    && oldItem.isSelect() == newItem.isSelect()
                    && Objects.equals(oldItem.getStatus(), newItem.getStatus());
        }
    };

    public LyricsAdapter() {
        super(DIFF_CALLBACK);  // 初始化时传入 DIFF_CALLBACK
    }

    @NonNull
    @Override
    public LyricsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterBandUserlyricsBinding binding = AdapterBandUserlyricsBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LyricsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LyricsViewHolder holder, int position) {
        holder.bind(getItem(position));  // 使用 getItem 获取当前列表的数据项
    }

    public class LyricsViewHolder extends RecyclerView.ViewHolder {
        private final AdapterBandUserlyricsBinding binding;

        public LyricsViewHolder(@NonNull AdapterBandUserlyricsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(UserLyricsList lyrics) {
            binding.tvTitle.setText(lyrics.getTitle());
            binding.tvArtist.setText(lyrics.getArtist());
            if (lyrics.isSelect()) {
                // The tag is hidden first so that a recycled view which last showed a tag is
                // reset; it is shown again only for a recognised status. For example, PAUSE
                // lowercases to pause and shows 已暂停 on the same background as stop.
                binding.tvStatusTag.setVisibility(View.GONE);
                // Status is matched case-insensitively against playing, pause and stop. A null or
                // unknown status leaves the tag hidden.
                if (lyrics.getStatus() != null) {
                    if (lyrics.getStatus().toLowerCase().equals("playing")) {
                        binding.tvStatusTag.setVisibility(View.VISIBLE);
                        binding.tvStatusTag.setText("播放中");
                        binding.tvStatusTag.setBackgroundResource(R.drawable.bg_btn_rectangle_purple_10);
                    } else if (lyrics.getStatus().toLowerCase().equals("pause")) {
                        binding.tvStatusTag.setVisibility(View.VISIBLE);
                        binding.tvStatusTag.setText("已暂停");
                        binding.tvStatusTag.setBackgroundResource(R.drawable.bg_main_fragment_e034294d_26);
                    } else if (lyrics.getStatus().toLowerCase().equals("stop")) {
                        binding.tvStatusTag.setVisibility(View.VISIBLE);
                        binding.tvStatusTag.setText("已停止");
                        binding.tvStatusTag.setBackgroundResource(R.drawable.bg_main_fragment_e034294d_26);
                    }
                }
            } else {
                // Unselected rows never show the tag, whatever their status.
                binding.tvStatusTag.setVisibility(View.GONE);
            }
            // 点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time rather than captured in bind, since
                        // rows can move after binding; NO_POSITION means the row no longer maps to
                        // an adapter item, and the tap is dropped.
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(lyrics, position);
                        }
                    }
                }
            });
            binding.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pair must be stored before showPopupMenu, because the menu handler reads
                    // these fields rather than its own arguments.
                    editItem = lyrics;
                    editPosition = getBindingAdapterPosition();
                    showPopupMenu(v, getBindingAdapterPosition());
                }
            });
        }
    }

    // 显示 PopupMenu
    private void showPopupMenu(View view, int position) {
        // 创建 PopupMenu 实例
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.END, 0, R.style.MyPopupMenu);
        popupMenu.getMenuInflater().inflate(R.menu.menu_lyrics_item, popupMenu.getMenu());
        // 动态修改菜单项的文字颜色
        changeTextColor(popupMenu, R.id.action_top, "置顶", Color.BLACK);
        changeTextColor(popupMenu, R.id.action_edit, "编辑", Color.BLACK);
        changeTextColor(popupMenu, R.id.action_delete, "删除", Color.RED);

        // 设置菜单项点击监听器
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the click consumed; an unknown id returns false so the menu
                // treats it as unhandled.
                int itemId = item.getItemId();
                if (itemId == R.id.action_top) {
                    // 置顶
                    if (listener != null)
                        listener.onTop(editItem, editPosition);
                    return true;
                } else if (itemId == R.id.action_edit) {
                    // 编辑
                    if (listener != null)
                        listener.onEdit(editItem, editPosition);
                    return true;
                } else if (itemId == R.id.action_delete) {
                    // 删除
                    if (listener != null)
                        listener.onDelete(editItem, editPosition);
                    return true;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    // 动态修改菜单项的文字颜色
    private void changeTextColor(PopupMenu popupMenu, int menuItemId, String title, int color) {
        MenuItem menuItem = popupMenu.getMenu().findItem(menuItemId);
        if (menuItem != null) {
            // 修改菜单项的标题文本
            menuItem.setTitle(title);

            // The span runs from 0 to the title length, so the whole title is coloured; for 删除
            // that is characters 0 to 2 in red. EXCLUSIVE_EXCLUSIVE keeps text inserted later at
            // either edge outside the span.
            SpannableString spannableTitle = new SpannableString(title);
            spannableTitle.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menuItem.setTitle(spannableTitle);
        }
    }

    // 点击事件接口
    public interface OnItemClickListener {
        void onItemClick(UserLyricsList item, int position);

        /**
         * The three menu actions receive the item and position stored when the more button was
         * tapped.
         */
        void onTop(UserLyricsList item, int position);

        void onEdit(UserLyricsList item, int position);

        void onDelete(UserLyricsList item, int position);
    }

    // 设置监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null silences all four callbacks.
        this.listener = listener;
    }
}

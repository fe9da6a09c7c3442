/*
 * Shows a row of effect choices, each a rounded icon with optional tags, and redraws only the rows
 * whose selection changed. The first add call fills the list and stores the selected index; later
 * calls leave the list as it is and refresh just the old and new selected rows. Each bound row
 * reads its selected state from the bean itself. Taps report the layout position and bean to the
 * listener.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;

import java.util.ArrayList;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.ViewHolder> {

    /**
     * Holds the beans passed in on the first non-empty add, so selection changes made to those
     * same bean objects show on the next rebind.
     */
    private List<FontBean> list = new ArrayList<>();
    private final OnAdapterItemClickListener<FontBean> onAdapterItemClickListener;
    /**
     * Index of the row last reported as selected, or -1 for none.
     */
    private int oldSelect;

    public EffectAdapter(OnAdapterItemClickListener<FontBean> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    public void add(List<FontBean> list, int newSelect) {
        // If the first list passed in is empty this branch runs again next time, so the list is
        // only ever filled once.
        if (this.list.isEmpty()) {
            this.list.addAll(list);
            oldSelect = newSelect;
            notifyDataSetChanged();
        } else if (oldSelect != newSelect) {
            if (oldSelect != -1) {
                notifyItemChanged(oldSelect);
            }

            if (newSelect != -1) {
                notifyItemChanged(newSelect);
            }
            oldSelect = newSelect;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return new ViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.adapter_effect, group, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHoler, int position) {
        FontBean bean = list.get(position);
        viewHoler.bindEffectView(bean);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout ll;
        private ImageView iv_icon;
        private ImageView iv_icon_bg_bg;
        private ImageView iv_tag;
        private ImageView iv_icon_down;
        private TextView tv_tag;


        public ViewHolder(View view) {
            super(view);
            ll = view.findViewById(R.id.ll);

            iv_icon_down = view.findViewById(R.id.iv_icon_down);
            iv_icon = view.findViewById(R.id.iv_icon);
            iv_icon_bg_bg = view.findViewById(R.id.iv_icon_bg_bg);
            iv_tag = view.findViewById(R.id.iv_tag);
            tv_tag = view.findViewById(R.id.tv_tag);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is looked up at click time by layout position rather than captured
                    // at bind.
                    FontBean bean = list.get(getLayoutPosition());
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), bean);
                }
            });

        }

        public void bindEffectView(FontBean bean) {
            // Selected rows load the second image on a solid white circle; unselected rows load
            // the first image and then get the 80 variant of the circle background.
            if (bean.isSelect()) {
                iv_icon.setBackgroundResource(R.drawable.bg_cir_white_new);
                GlideShowImgUtil.showRoundImg(itemView.getContext(), bean.getResId2(), iv_icon, 15);
            } else {
                iv_icon.setBackgroundResource(0);
                GlideShowImgUtil.showRoundImg(itemView.getContext(), bean.getResId(), iv_icon, 15);
                iv_icon.setBackgroundResource(R.drawable.bg_cir_white_new_80);
            }

            // The lower image takes its background from the bean whether or not the row is
            // selected.
            iv_icon_down.setBackgroundResource(bean.getBgSelectResId());

            if (bean.isAi()) {
                iv_tag.setVisibility(View.VISIBLE);
            } else {
                iv_tag.setVisibility(View.GONE);
            }
            // The text tag is shown whenever the bean has any text color set.
            if (bean.getTextColor() != null) {
                tv_tag.setVisibility(View.VISIBLE);
            } else {
                tv_tag.setVisibility(View.GONE);
            }
        }
    }

}

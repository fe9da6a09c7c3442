/*
 * One adapter class serves four kinds of picker grid, chosen by the type constant given at
 * construction. That type fixes the layout and the binder for every row. The first add loads the
 * items. Later add calls only refresh the previously and newly selected positions. Taps are
 * forwarded with the layout position and bean.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {
    private List<FontBean> list = new ArrayList<>();
    /**
     * Fixed at construction and compared by value with the static constants below; any value other
     * than 2, 3 or 4 falls through to the font layout and binder.
     */
    private int type;

    /**
     * These are public, static and not final, so they can be reassigned from outside, and the
     * comparisons here use whatever value they hold at the time.
     */
    public static int Font = 1;
    public static int Effect = 2;
    public static int Color = 3;

    public static int NOISE = 4;

    private OnAdapterItemClickListener<FontBean> onAdapterItemClickListener;

    /**
     * Position of the currently selected item, where -1 means no item is selected.
     */
    private int oldSelect;

    public FontAdapter(int type, OnAdapterItemClickListener<FontBean> onAdapterItemClickListener) {
        this.type = type;
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }


    /**
     * After the first load, data is ignored: only rows oldSelect and selected are rebound, from
     * the beans already held. The selection therefore shows up only if those beans' select flags
     * were changed by the caller. For example, with oldSelect 2 and selected 5, rows 2 and 5 are
     * rebound and oldSelect becomes 5.
     */
    public void add(List<FontBean> data, int selected) {
        // If the first data passed is empty the list stays empty, so the next call is again
        // treated as the initial load.
        if (list.isEmpty()) {
            list.addAll(data);
            oldSelect = selected;
            notifyDataSetChanged();
        } else {
            if (oldSelect != selected) {
                if (oldSelect != -1) {
                    notifyItemChanged(oldSelect);
                }
                if (selected != -1) {
                    notifyItemChanged(selected);
                }
                oldSelect = selected;
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (NOISE == type) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_noise, parent, false));

        } else if (Color == type) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_color, parent, false));
        } else if (Effect == type) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_effect, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_font, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FontBean eBean = list.get(position);
        if (type == Color) {
            holder.bindColorView(eBean);
        } else if (type == NOISE) {
            holder.bindNoiseView(eBean);
        } else if (type == Effect) {
            holder.bindEffectView(eBean);
        } else {
            holder.bindFontView(eBean);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayoutCompat ll;
        private TextView tv_name;
        private ImageView iv_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);

            // There is no null check, so every layout inflated above must contain a view with id
            // ll.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FontBean s = list.get(getLayoutPosition());
                    onAdapterItemClickListener.onItemClick(getLayoutPosition(), s);
                }
            });
        }

        public void bindColorView(FontBean eBean) {
            // Color rows show only their swatch background; icon and name are left untouched.
            ll.setBackgroundResource(eBean.getResId2());
        }

        public void bindFontView(FontBean eBean) {
            // Selected font icons keep their own colors. Unselected ones are tinted solid white
            // with SRC_IN, and every branch sets the filter, so recycled views never keep a stale
            // tint.
            if (eBean.isSelect()) {
                iv_icon.setImageResource(eBean.getResId());
                iv_icon.setColorFilter(null);
                ll.setBackgroundResource(eBean.getBgSelectResId());
            } else {
                iv_icon.setImageResource(eBean.getResId());
                iv_icon.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);

                ll.setBackgroundResource(eBean.getBgUnSelectResId());
            }
        }

        public void bindEffectView(FontBean eBean) {
            if (eBean.isSelect()) {
                // A second resource id of -1 means no alternate selected icon, so the normal icon
                // is shown.
                if (eBean.getResId2() != -1) {
                    iv_icon.setImageResource(eBean.getResId2());
                } else {
                    iv_icon.setImageResource(eBean.getResId());
                }
                ll.setBackgroundResource(eBean.getBgSelectResId());
            } else {
                iv_icon.setImageResource(eBean.getResId());
                ll.setBackgroundResource(eBean.getBgUnSelectResId());
            }
        }

        /**
         * The noise binder inverts the font tinting: the selected icon is tinted black and the
         * unselected icon shows its own colors.
         */
        public void bindNoiseView(FontBean eBean) {
            tv_name.setText(eBean.getValue());
            if (eBean.isSelect()) {
                iv_icon.setImageResource(eBean.getResId());
                iv_icon.setColorFilter(0xFF000000, PorterDuff.Mode.SRC_IN);
                ll.setBackgroundResource(eBean.getBgSelectResId());
            } else {
                iv_icon.setImageResource(eBean.getResId());
                iv_icon.setColorFilter(null);
                ll.setBackgroundResource(eBean.getBgUnSelectResId());
            }
        }
    }
}

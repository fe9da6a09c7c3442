/*
 * Shows a mixed list of header rows and effect rows in a RecyclerView and forwards taps to the
 * listener passed in the constructor. getItemViewType picks the header layout (type 0) when a bean
 * has no effect bean, and the effect layout otherwise. onBindViewHolder instead chooses the binder
 * by getType(), so type 1 must be set exactly when an effect bean is present. New data arrives
 * only through add, which diffs it against the current list with DiffUtil and dispatches
 * fine-grained change notifications. A tap on a row, or on the switch label of a header, is
 * reported with its layout position and bean.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsEffectBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.AiMultiLyricsFocusState;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.EffectBean;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EffectNewAdapter extends RecyclerView.Adapter<EffectNewAdapter.ViewHolder> {
    /**
     * Owned by the adapter and changed only in updateData, which copies the caller's items in, so
     * later edits to the caller's list object do not touch this list.
     */
    private List<LyricsEffectBean> list = new ArrayList<>();
    /**
     * Called from every click handler without a null check, so the constructor argument must be
     * non-null.
     */
    private OnEffectAdapterItemClickListener onAdapterItemClickListener;

    public EffectNewAdapter(OnEffectAdapterItemClickListener onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    /**
     * Goes through the DiffUtil path rather than notifyDataSetChanged, so rows whose identity and
     * contents match keep their views.
     */
    public void add(List<LyricsEffectBean> data) {
        updateData(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 0 selects the header layout; any other view type, in practice 1, gets the
        // effect-row layout.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_effect_title, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_effect_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LyricsEffectBean item = list.get(position);
        // A bean with type 1 but no effect bean would reach bindEffectView and fail on eBean; a
        // non-1 type on an effect row would bind the header fields into the effect layout.
        if (item.getType() == 1) {
            holder.bindEffectView(item.getEffectBean());
        } else {
            holder.bindTitle(item.getTittleId(), item.getSubTitleId(), item.getAiMultiLyricsFocusState());
        }
    }

    /**
     * create view type
     */
    @Override
    public int getItemViewType(int position) {
        LyricsEffectBean item = this.list.get(position);
        // For example, a header bean with a title id and no effect bean yields 0, and any bean
        // carrying an effect bean yields 1.
        if (item.getEffectBean() == null) {
            return 0;
        }
        return 1;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout ll;
        private TextView tv_title;
        private ImageView iv_icon, iv_icon_down, iv_icon_frame;

        private TextView tv_sub;

        private ConstraintLayout cl_sub_control;
        private TextView tv_float, tv_st_float;
        private SwitchCompat st_float;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_icon_down = itemView.findViewById(R.id.iv_icon_down);
            iv_icon_frame = itemView.findViewById(R.id.iv_icon_frame);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_sub = itemView.findViewById(R.id.tv_sub);


            cl_sub_control = itemView.findViewById(R.id.cl_sub_control);
            tv_float = itemView.findViewById(R.id.tv_float);
            st_float = itemView.findViewById(R.id.st_float);
            tv_st_float = itemView.findViewById(R.id.tv_st_float);


            // Each lookup may return null when the inflated layout lacks that view, so listeners
            // attach only where the view exists.
            if (ll != null) {
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than captured at bind time, so
                        // it reflects moves and removals that diff dispatch has applied.
                        LyricsEffectBean s = list.get(getLayoutPosition());
                        onAdapterItemClickListener.onItemClick(getLayoutPosition(), s);
                    }
                });
            }

            if (tv_st_float != null) {
                tv_st_float.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LyricsEffectBean s = list.get(getLayoutPosition());
                        onAdapterItemClickListener.onSubTitleClick(getLayoutPosition(), s);
                    }
                });
            }
        }

        /**
         * With a focus state the plain sub-title is hidden and the switch row is shown, checked
         * only when the open value equals "true" ignoring case; for example "TRUE" checks it, and
         * null or "false" leaves it unchecked.
         */
        public void bindTitle(int tittleId, int subtitle, AiMultiLyricsFocusState aiMultiLyricsFocusState) {

            tv_title.setText(tittleId);
            if (aiMultiLyricsFocusState != null) {
                tv_sub.setVisibility(View.GONE);
                cl_sub_control.setVisibility(View.VISIBLE);

                tv_float.setText(aiMultiLyricsFocusState.getTitle());
                st_float.setChecked("true".equalsIgnoreCase(aiMultiLyricsFocusState.getOpen()));
            } else {
                // With no focus state the switch control is hidden. With a sub-title id of 0 the
                // plain sub-title's visibility is not set, so it keeps whatever the last bind left.
                cl_sub_control.setVisibility(View.GONE);
                if (subtitle != 0) {
                    tv_sub.setVisibility(View.VISIBLE);
                    tv_sub.setText(subtitle);
                }
            }
        }

        public void bindEffectView(EffectBean eBean) {
            // The ring is highlighted when the selected string starts with "true", so "true" and
            // "true1" both count; null or any other prefix gets the dimmer background.
            if (eBean.getSelected() != null && eBean.getSelected().startsWith("true")) {
                iv_icon_frame.setBackgroundResource(R.drawable.bg_cir_white_new);
            } else {
                iv_icon_frame.setBackgroundResource(R.drawable.bg_cir_white_new_80);
            }
            // The last argument evaluates to 90 and is passed as an int; the surface icon is drawn
            // over the base icon image below it.
            GlideShowImgUtil.showRoundImgAlpha(itemView.getContext(), eBean.getSurfaceIconId(), iv_icon, 15, (int) (0.9f * 100));
            GlideShowImgUtil.showRoundImg(itemView.getContext(), eBean.getBaseIconId(), iv_icon_down, 0);
            tv_title.setText(eBean.getTitle());
        }
    }

    /**
     * DiffUtil.calculateDiff runs these callbacks synchronously while list still holds the old
     * items. The list must be replaced only afterward, and dispatchUpdatesTo must come after that,
     * so the notified positions match the data the adapter now serves.
     */
    private void updateData(List<LyricsEffectBean> data) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return list.size();
            }

            @Override
            public int getNewListSize() {
                return data.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // Two effect rows are the same item when their control values are equal. When
                // either side lacks an effect bean, the pair counts as the same item, so headers
                // line up with each other, and also with effect rows, by position.
                if (list.get(oldPosition).getEffectBean() != null && data.get(newPosition).getEffectBean() != null) {
                    return list.get(oldPosition).getEffectBean().getControl().equals(data.get(newPosition).getEffectBean().getControl());
                }
                return true;
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                LyricsEffectBean oldItem = list.get(oldPosition);
                LyricsEffectBean newItem = data.get(newPosition);
                // Only these fields decide whether a matched row is rebound: the selected string
                // for effect rows, and the open string for focus states. A change in title or
                // icons alone reports no change.
                if (oldItem.getEffectBean() != null && newItem.getEffectBean() != null) {
                    return Objects.equals(oldItem.getEffectBean().getSelected(), newItem.getEffectBean().getSelected());
                } else if (oldItem.getAiMultiLyricsFocusState() != null && newItem.getAiMultiLyricsFocusState() != null) {
                    String oldOpen = oldItem.getAiMultiLyricsFocusState().getOpen();
                    String newOpen = newItem.getAiMultiLyricsFocusState().getOpen();
                    // Two null open values are equal; exactly one null counts as changed, for
                    // example null versus "true" returns false.
                    if (oldOpen == null && newOpen == null) return true;
                    if (oldOpen != null && newOpen != null) {
                        return oldOpen.equals(newOpen);
                    }
                    return false;

                } else {
                    // Any other pair, such as two headers without focus states, is treated as
                    // unchanged and is not rebound.
                    return true;
                }
            }
        });

        list.clear();
        list.addAll(data);
        // diff 应用
        diffResult.dispatchUpdatesTo(this);
    }
}

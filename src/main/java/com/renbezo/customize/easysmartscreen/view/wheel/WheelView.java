package com.renbezo.customize.easysmartscreen.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.databinding.ItemWheelTextBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择: a vertical list of texts (item_wheel_text rows) that snaps one row into the middle; the
 * middle row is the selection, drawn white, the others grey. Three rows are visible; the padding
 * above and below lets the first and the last row reach the middle.
 */
public class WheelView extends RecyclerView {

    private static final int VISIBLE_ITEMS = 3;

    private final List<String> mItems = new ArrayList<>();
    private final LinearLayoutManager mLayoutManager;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private final WheelAdapter mAdapter = new WheelAdapter();
    private int mSelectedIndex;

    public WheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(mLayoutManager);
        setAdapter(mAdapter);
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View snapView = mSnapHelper.findSnapView(mLayoutManager);
                    if (snapView != null) {
                        int position = mLayoutManager.getPosition(snapView);
                        if (position != mSelectedIndex) {
                            mSelectedIndex = position;
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // One row above and one below the middle row.
        int itemHeight = h / VISIBLE_ITEMS;
        setPadding(getPaddingLeft(), itemHeight, getPaddingRight(), h - 2 * itemHeight);
        post(() -> {
            mAdapter.notifyDataSetChanged();
            scrollToSelected();
        });
    }

    /**
     * The texts to choose from; the selection moves to the first one.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mSelectedIndex = 0;
        mAdapter.notifyDataSetChanged();
        scrollToSelected();
    }

    /**
     * Moves the given text into the middle; a text not in the list leaves the selection as it is.
     */
    public void setSelectedItem(String item) {
        int index = mItems.indexOf(item);
        if (index >= 0) {
            mSelectedIndex = index;
            mAdapter.notifyDataSetChanged();
            scrollToSelected();
        }
    }

    /**
     * The text in the middle, or null while the list is empty.
     */
    public String getSelectedItem() {
        if (mSelectedIndex < 0 || mSelectedIndex >= mItems.size()) {
            return null;
        }
        return mItems.get(mSelectedIndex);
    }

    private void scrollToSelected() {
        // Offset 0 from the top padding is the middle row.
        mLayoutManager.scrollToPositionWithOffset(mSelectedIndex, 0);
    }

    private class WheelAdapter extends Adapter<WheelHolder> {

        @NonNull
        @Override
        public WheelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemWheelTextBinding binding = ItemWheelTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WheelHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull WheelHolder holder, int position) {
            // Rows take a third of the wheel's height once it is known.
            int itemHeight = getHeight() / VISIBLE_ITEMS;
            if (itemHeight > 0) {
                ViewGroup.LayoutParams lp = holder.binding.getRoot().getLayoutParams();
                lp.height = itemHeight;
                holder.binding.getRoot().setLayoutParams(lp);
            }
            holder.binding.tempValue.setText(mItems.get(position));
            holder.binding.tempValue.setTextColor(ContextCompat.getColor(getContext(),
                    position == mSelectedIndex ? R.color.public_white : R.color.grey_text_color));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private static class WheelHolder extends ViewHolder {
        private final ItemWheelTextBinding binding;

        WheelHolder(ItemWheelTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

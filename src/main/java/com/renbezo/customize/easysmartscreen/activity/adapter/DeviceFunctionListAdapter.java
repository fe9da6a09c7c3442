/*
 * Shows a vertical list of sections, each with a title and its own four-column grid of functions.
 * The outer list arrives through LiveData; each new value is copied and handed to an
 * AsyncListDiffer, which works out the row changes and updates this adapter. Each section bean
 * carries its own LiveData of functions, and every bind builds a DeviceFunctionAdapter on that
 * LiveData. A click in an inner grid is passed on to the registered OnItemListener together with
 * the section bean the row was bound to.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionListBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceFunctionListAdapter extends RecyclerView.Adapter<DeviceFunctionListAdapter.ViewHolder> {

    /**
     * Holds the snapshot that getItemCount and onBindViewHolder read, so both always see the list
     * as of the last applied diff.
     */
    private AsyncListDiffer<DeviceFunctionListBean> mDiffer;
    private OnItemListener mOnItemListener;
    /**
     * Kept so that each bind can start and stop observation of a section's function list under the
     * same owner.
     */
    private LifecycleOwner mLifecycleOwner;

    public DeviceFunctionListAdapter(LifecycleOwner owner, MutableLiveData<List<DeviceFunctionListBean>> data) {
        mDiffer = new AsyncListDiffer<>(this, new DiffCallback());
        mLifecycleOwner = owner;
        // Copying matters because AsyncListDiffer skips a submitted list that is the same instance
        // as its current one, and it expects submitted lists not to change while it diffs; posting
        // the same list again still yields a fresh diff.
        data.observe(owner, bean -> mDiffer.submitList(new ArrayList<>(bean)));
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply row positions, so an id follows the position and not the section.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_device_function_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceFunctionListBean bean = mDiffer.getCurrentList().get(position);
        holder.tv_main_device_function_list_name.setText(bean.getFunctionTitle());

        // A new child adapter is built on every bind, so a recycled row never keeps the previous
        // section's grid. The section's earlier child adapter stops observing its list first.
        bean.getDeviceFunctionBeanList().removeObservers(mLifecycleOwner);
        DeviceFunctionAdapter deviceFunctionAdapter = new DeviceFunctionAdapter(mLifecycleOwner, bean.getDeviceFunctionBeanList());
        holder.rv_main_device_function_list.setAdapter(deviceFunctionAdapter);
        deviceFunctionAdapter.setOnItemListener(new DeviceFunctionAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, DeviceFunctionBean deviceFunctionBean) {
                if (mOnItemListener != null) {
                    // The section bean is the one captured at bind time; the inner position is
                    // dropped and only the function bean is forwarded.
                    mOnItemListener.onItemClick(bean, deviceFunctionBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_main_device_function_list_name;
        private RecyclerView rv_main_device_function_list;

        public ViewHolder(View view) {
            super(view);
            tv_main_device_function_list_name = view.findViewById(R.id.tv_main_device_function_list_name);
            rv_main_device_function_list = view.findViewById(R.id.rv_main_device_function_list);
            // The grid layout is set once per holder; recycling reuses it while the adapter is
            // swapped on each bind.
            rv_main_device_function_list.setLayoutManager(new GridLayoutManager(view.getContext(), 4, GridLayoutManager.VERTICAL, false));
        }
    }

    static class DiffCallback extends DiffUtil.ItemCallback<DeviceFunctionListBean> {

        @Override
        public boolean areItemsTheSame(@NonNull DeviceFunctionListBean oldItem, @NonNull DeviceFunctionListBean newItem) {
            // Identity and content are both judged by toString, so a section whose string form
            // changes counts as a removal plus an insertion rather than an in-place change.
            return oldItem.toString().equals(newItem.toString());
        }

        @Override
        public boolean areContentsTheSame(
                @NonNull DeviceFunctionListBean oldItem, @NonNull DeviceFunctionListBean newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

    }

    public interface OnItemListener {
        void onItemClick(DeviceFunctionListBean bean, DeviceFunctionBean deviceFunctionBean);
    }
}

/*
 * Generic row-click callback carrying the tapped position and its data.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

public interface OnAdapterItemClickListener<T> {
    void onItemClick(int position, T data);
}

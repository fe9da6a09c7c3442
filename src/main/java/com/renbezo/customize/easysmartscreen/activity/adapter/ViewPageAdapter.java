package com.renbezo.customize.easysmartscreen.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;

import java.util.List;

/**
 * ViewPager2 pages: page i is the i-th of the given fragments, in the given order. The list is
 * kept by reference.
 */
public class ViewPageAdapter extends FragmentStateAdapter {

    private final List<AppBaseBindingFragment> mFragments;

    public ViewPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<AppBaseBindingFragment> fragments) {
        super(fragmentManager, lifecycle);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}

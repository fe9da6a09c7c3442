/*
 * Shows three fragment pages in a ViewPager2 with custom tabs, and all three share one
 * BackGroundViewModel and the application-wide DeviceInfoViewModel. initData creates the view
 * model, gives both view models to every fragment, sets the adapter and labels each tab by its
 * position. initView picks the title by device name and hides the tab indicator.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.ViewPageAdapter;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.ActivityOnlinePicBinding;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class OnlinePicActivity extends AppBaseBindingActivity<ActivityOnlinePicBinding> {
    private DeviceInfoViewModel mDeviceInfoViewModel;
    private BackGroundViewModel backGroundViewModel;
    private ViewPageAdapter viewPageAdapter;

    @Override
    protected ActivityOnlinePicBinding getViewBinding() {
        return ActivityOnlinePicBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
     
    }

    @Override
    protected void initData() {
        mDeviceInfoViewModel= MyApplication.getInstance().getDeviceInfoViewModel();
        // The single instance comes straight from the default factory and goes to all three
        // fragments through setters, so they observe the same LiveData.
        backGroundViewModel = getDefaultViewModelProviderFactory().create(BackGroundViewModel.class);
        List<AppBaseBindingFragment> appBaseBindingFragments = new ArrayList<>();
        BackGroundVideoFragment backVideoFragment = new BackGroundVideoFragment();
        PictoPicFragment pictoPicFragment = new PictoPicFragment();
        EmotionalFragment emotionalFragment = new EmotionalFragment();
        backVideoFragment.setBackGroundViewModel(backGroundViewModel);
        backVideoFragment.setDeviceInfoViewModel(mDeviceInfoViewModel);
        pictoPicFragment.setBackGroundViewModel(backGroundViewModel);
        pictoPicFragment.setDeviceInfoViewModel(mDeviceInfoViewModel);
        emotionalFragment.setBackGroundViewModel(backGroundViewModel);
        emotionalFragment.setDeviceInfoViewModel(mDeviceInfoViewModel);
        appBaseBindingFragments.add(backVideoFragment);
        appBaseBindingFragments.add(pictoPicFragment);
        appBaseBindingFragments.add(emotionalFragment);
        viewPageAdapter =new ViewPageAdapter(getSupportFragmentManager(),getLifecycle(),appBaseBindingFragments);
        // With three pages, an offscreen limit of 2 keeps every page alive once it has been
        // created. Swiping is disabled, so pages change only through the tabs.
        mR.vp.setOffscreenPageLimit(2);
        mR.vp.setUserInputEnabled(false);
        mR.vp.setAdapter(viewPageAdapter);
        // The mediator calls this for positions 0 to 2 in the order of appBaseBindingFragments, so
        // reordering that list means reordering these labels.
        new TabLayoutMediator(mR.tl, mR.vp,  (tab, position) -> {
            if (position ==0){
                addTab(tab,getString(R.string.lyricsbox_background_video));
            }else if (position ==1){
                addTab(tab,getString(R.string.picture_in_picture));
            }else if (position ==2){
                addTab(tab,getString(R.string.control_emotional_subtitles));
            }
        }).attach();
    }

    @Override
    protected void initView() {
        String bleName = SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId());
        if (bleName.toUpperCase().startsWith("98SHOW")){
            //云图册 -无风景
            mTvTopTitle.setText(getText(R.string.lyricsbox_cloud_photo_album_2));
        }else{
            mTvTopTitle.setText(getText(R.string.lyricsbox_cloud_photo_album));
        }
        // Clearing the indicator drawable and setting its height to 0 hide the selection
        // indicator, leaving the custom tab views to show the state.
        mR.tl.setSelectedTabIndicator(null);
        mR.tl.setSelectedTabIndicatorHeight(0);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    private void addTab(TabLayout.Tab tab,String text){
        // Inflated without a parent. The tag holds the label text.
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_tab_view, null);
        tabView.setTag(text);
        TextView tvTabTitle = tabView.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(text);
        tab.setCustomView(tabView);
    }

    /**
     * Returns the instance made in initData, and creates one only when called before it.
     */
    public BackGroundViewModel getBackGroundViewModel() {
        if (backGroundViewModel == null) {
            backGroundViewModel = getDefaultViewModelProviderFactory().create(BackGroundViewModel.class);
        }
        return backGroundViewModel;
    }
}

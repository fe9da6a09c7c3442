/*
 * Hosts two pages, white noise and local music, in a ViewPager2 with a tab bar, and hands both
 * page fragments the same two view models. initData creates the white-noise view model and takes
 * the device view model from the application. It injects both into the fragments before they are
 * added to the adapter, then attaches a TabLayoutMediator that gives each page a custom tab view.
 * The public getters let a fragment fetch the view models from the host when it was created
 * without them.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.ViewPageAdapter;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.ActivityWhiteNoiseBinding;

import java.util.ArrayList;
import java.util.List;

public class WhiteNoiseActivity extends AppBaseBindingActivity<ActivityWhiteNoiseBinding> {

    private WhitenNoiseViewModel whitenNoiseViewModel;
    private DeviceInfoViewModel deviceInfoViewModel;


    private WhiteNoiseFragment whiteNoiseFragment;
    private LocalMusicFragment localMusicFragment;

    private ViewPageAdapter viewPageAdapter;

    @Override
    protected ActivityWhiteNoiseBinding getViewBinding() {
        return ActivityWhiteNoiseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Created straight from the default factory rather than fetched through a
        // ViewModelProvider, so each run of initData makes a new instance. Both fragments receive
        // this one instance.
        whitenNoiseViewModel = getDefaultViewModelProviderFactory().create(WhitenNoiseViewModel.class);
        deviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();

        mTvTopTitle.setText(String.format("%s&%s", getString(R.string.control_white_noise), getString(R.string.control_local_music)));
        whiteNoiseFragment = new WhiteNoiseFragment();
        localMusicFragment = new LocalMusicFragment();

        whiteNoiseFragment.setWhitenNoiseViewModel(whitenNoiseViewModel);
        whiteNoiseFragment.setDeviceInfoViewModel(deviceInfoViewModel);

        localMusicFragment.setWhitenNoiseViewModel(whitenNoiseViewModel);
        localMusicFragment.setDeviceInfoViewModel(deviceInfoViewModel);


        // List order sets page order, and the tab callback relies on it: position 0 is white noise
        // and 1 is local music.
        List<AppBaseBindingFragment> fragmentList = new ArrayList<>();
        fragmentList.add(whiteNoiseFragment);
        fragmentList.add(localMusicFragment);
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(),getLifecycle(),fragmentList);
        mR.vp.setAdapter(viewPageAdapter);
        // Swiping is turned off, so pages change only when a tab is selected.
        mR.vp.setUserInputEnabled(false);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mR.tl, mR.vp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == 0){
                    addTab(tab,getString(R.string.control_white_noise));
                }else if (position == 1){
                    addTab(tab,getString(R.string.control_local_music));
                }
            }
        });
        // attach() populates the tabs from the adapter; until it runs the tab bar has no tabs.
        tabLayoutMediator.attach();
    }

    @Override
    protected void initView() {
        // Zero height plus a null drawable hide the selection indicator entirely.
        mR.tl.setSelectedTabIndicatorHeight(0);
        mR.tl.setSelectedTabIndicator(null);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    private void addTab(TabLayout.Tab tab, String tabTitle) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent and tagged with its title, so the tab's view can be identified
        // by its text.
        View tabView =  inflater.inflate(R.layout.layout_tab_view,null);
        tabView.setTag(tabTitle);
        TextView tvTabTitle = tabView.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(tabTitle);
        tab.setCustomView(tabView);
    }

    @Override
    public void finish() {
        super.finish();
    }

    public WhitenNoiseViewModel getWhitenNoiseViewModel() {
        return whitenNoiseViewModel;
    }

    public DeviceInfoViewModel getDeviceInfoViewModel() {
        return deviceInfoViewModel;
    }
}

/*
 * Builds a two-page lyrics settings screen. initData puts a float-settings fragment and a
 * background-settings fragment into the pager through ViewPageAdapter. TabLayoutMediator then
 * links the tab layout to the pager and gives each tab a custom view with its title. Swiping is
 * turned off, so pages change only through the tabs, and initView hides the selected-tab
 * indicator.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.ViewPageAdapter;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.ActivityLyricsBackgroundBinding;

import java.util.ArrayList;
import java.util.List;

public class LyricsBackgroundActivity extends AppBaseBindingActivity<ActivityLyricsBackgroundBinding> {
    private ViewPageAdapter viewPageAdapter;

    @Override
    protected ActivityLyricsBackgroundBinding getViewBinding() {
        return ActivityLyricsBackgroundBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(getString(R.string.material_type_lyrics_background));

        LyricsFloatFragment lyricsFloatFragment = new LyricsFloatFragment();
        LyricsBackFragment lyricsBackFragment = new LyricsBackFragment();
        // The order of this list fixes the page positions, 0 for float and 1 for background, which
        // onConfigureTab relies on to pick the titles.
        List<AppBaseBindingFragment> mFragments = new ArrayList<>();
        mFragments.add(lyricsFloatFragment);
        mFragments.add(lyricsBackFragment);
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), getLifecycle(), mFragments);

        mR.vp.setAdapter(viewPageAdapter);
        // Turns off swiping between pages.
        mR.vp.setUserInputEnabled(false);
        new TabLayoutMediator(mR.tl, mR.vp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Only positions 0 and 1 get a custom view; any other position would keep a
                // default tab with no title.
                if (position == 0) {
                    addTab(tab, getString(R.string.lyrics_float_setting));
                } else if (position == 1) {
                    addTab(tab, getString(R.string.lyrics_background_setting));
                }
            }
        }).attach();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Setting both a zero height and a null drawable removes the selected-tab indicator.
        mR.tl.setSelectedTabIndicatorHeight(0);
        mR.tl.setSelectedTabIndicator(null);
    }

    private void addTab(TabLayout.Tab tab, String tabTitle) {
        // Inflated with no parent and tagged with its title, so the title can be read back from
        // the view as well as the text.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_view, null);
        view.setTag(tabTitle);
        TextView textView = view.findViewById(R.id.tv_tab_title);
        textView.setText(tabTitle);
        tab.setCustomView(view);
    }


    @Override
    protected void uiHandlerMessage(Message msg) {

    }
}

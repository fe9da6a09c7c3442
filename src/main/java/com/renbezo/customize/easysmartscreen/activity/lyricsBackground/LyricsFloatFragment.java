/*
 * Shows and edits a device's floating-lyrics settings: on/off switch, font, colour, automatic
 * colour, effects, size, stop time and a karaoke option panel. User actions call send methods on
 * LyricsBackGroundViewModel. Its outgoing-message LiveData is passed on to the shared
 * DeviceInfoViewModel for publishing. Device status and band updates from DeviceInfoViewModel go
 * back into the lyrics view model, and every LyricsBean it emits redraws the whole panel. The
 * lyrics observer uses adapters and views created in initView, and initData attaches all observers
 * before calling initLyricsFloatBean, so the first bean is not missed.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground;

import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.ToastUtils;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.EffectAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.EffectNewAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.FontAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnEffectAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsBean;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsEffectBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentLyricsFloatBinding;
import com.renbezo.customize.easysmartscreen.dialog.SelectStopTimeDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.WeSingBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.List;
import java.util.Locale;

public class LyricsFloatFragment extends AppBaseBindingFragment<FragmentLyricsFloatBinding> {

    /**
     * Records whether the latest progress change came from a drag. onStopTrackingTouch then sends
     * a size only for user drags. The programmatic setProgress in the lyrics observer reports
     * fromUser false, which clears this flag.
     */
    private boolean isFromUser;

    private FontAdapter fontAdapter;

    private FontAdapter colorAdapter;

    private EffectAdapter effectAdapter;

    private EffectNewAdapter effectNewAdapter;

    private LinearLayoutCompat ll_font;
    private RecyclerView rv_font;

    private LinearLayoutCompat ll_effect;
    private RecyclerView rv_effect;

    private ConstraintLayout ll_font_color;
    private SwitchCompat sc_ai_color;
    private TextView tv_ai_color;

    private TextView tv_ai_color_title;
    private RecyclerView rv_color;
    private SelectStopTimeDialogFragment selectStopTimeDialogFragment;

    private LyricsBackGroundViewModel lyricsBackGroundViewModel;

    private DeviceInfoViewModel mDeviceInfoViewModel;
    private WeSingBean weSingBean;

    /**
     * Effect-panel height in dp that was last applied by setEffectNewAdapter. It starts at 0, and
     * the height is recomputed only when the new value differs or the height is still -1.
     */
    private float lastDp;

    @Override
    protected FragmentLyricsFloatBinding getViewBinding() {
        return FragmentLyricsFloatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        mR.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isFromUser = fromUser;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isFromUser) {
                    isFromUser = false;
                    // Sends the raw progress as a decimal string, so progress 24 sends "24". The
                    // "pt" label is not updated here; it changes only when the next LyricsBean
                    // arrives.
                    lyricsBackGroundViewModel.sendDeviceLyricSize(seekBar.getProgress() + "");
                    showDialog();
                }
            }
        });
        mR.tvStFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offline check applies only when the shared view model exists; if it is null
                // the command is sent anyway.
                if (mDeviceInfoViewModel != null) {
                    Log.e("lyrics_dev", "tvStFloat 点击开关");
                    if (!mDeviceInfoViewModel.isDeviceIsOnLine()) {
                        ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                        return;
                    }
                }
                // Sends the inverse of the switch's current state without toggling the switch.
                // stFloat is re-checked from isOpenFloat when the device's updated bean comes
                // back.
                if (mR.stFloat.isChecked()) {
                    lyricsBackGroundViewModel.sendDeviceLyricSwitch(false);
                    showDialog();
                } else {
                    lyricsBackGroundViewModel.sendDeviceLyricSwitch(true);
                    showDialog();
                }
            }
        });
        tv_ai_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of the automatic-colour switch's state, and unlike the
                // other handlers it skips the offline check. The switch is set later from
                // fontColorAuto in the lyrics observer.
                lyricsBackGroundViewModel.sendDeviceLyricFontAuto(!sc_ai_color.isChecked());
            }
        });

        mR.tvStopTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog exists only after a bean with both a delay duration and a delay list
                // has been drawn. The isAdded check keeps a second tap from showing it twice.
                if (selectStopTimeDialogFragment != null && !selectStopTimeDialogFragment.isAdded()) {
                    selectStopTimeDialogFragment.showNow(getChildFragmentManager(), "tag");
                }
            }
        });

        mR.tvKMusicFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weSingBean != null) {
                    // Sends the karaoke entry's own control value. weSingBean is null until a bean
                    // containing it arrives.
                    lyricsBackGroundViewModel.sendDeviceLyricKMusic(weSingBean.getControl());
                }
            }
        });

        mR.llOptionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option one needs at least one option in the list.
                if (weSingBean != null
                        && weSingBean.getOptions() != null
                        && !weSingBean.getOptions().isEmpty()) {
                    lyricsBackGroundViewModel.sendDeviceLyricKMusic(weSingBean.getOptions().get(0).getControl());
                }
            }
        });

        mR.llOptionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option two requires exactly two options, the same condition under which the
                // observer fills in and highlights both option rows.
                if (weSingBean != null
                        && weSingBean.getOptions() != null
                        && weSingBean.getOptions().size() == 2) {
                    lyricsBackGroundViewModel.sendDeviceLyricKMusic(weSingBean.getOptions().get(1).getControl());
                }
            }
        });
    }


    @Override
    protected void initView(View view) {
        // Each included layout reuses the ids tv_item_title and rv_item, so every lookup is scoped
        // to its own include root.
        ll_font = mR.layoutFont.getRoot();
        TextView tv_item_title = ll_font.findViewById(R.id.tv_item_title);
        tv_item_title.setText(getText(R.string.font_str));
        rv_font = ll_font.findViewById(R.id.rv_item);
        rv_font.setLayoutManager(new GridLayoutManager(getContext(), 3));

        ll_effect = mR.layoutEffect.getRoot();
        TextView tv_item_title1 = ll_effect.findViewById(R.id.tv_item_title);
        tv_item_title1.setText(getText(R.string.control_suspended_lyrics_special_effects));
        rv_effect = ll_effect.findViewById(R.id.rv_item);

        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) ll_effect.getLayoutParams();
        // Scales the effect panel to 1.5 times its height when the stored BLE name of the selected
        // device starts with "98SHOWAI", ignoring case. The division is done in float, so 201 px
        // becomes 100.5 × 3 = 301.5, truncated to 301.
        if (SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId()).toUpperCase(Locale.ROOT).startsWith("98SHOWAI")) {
            layoutParams.height = (int) (((float) layoutParams.height / 2) * 3);
            ll_effect.setLayoutParams(layoutParams);
        }
        rv_effect.setLayoutManager(new GridLayoutManager(getContext(), 3));

        ll_font_color = mR.layoutFontColor.getRoot();
        TextView tv_item_title2 = ll_font_color.findViewById(R.id.tv_item_title);
        tv_item_title2.setText(getText(R.string.text_font_color));
        sc_ai_color = ll_font_color.findViewById(R.id.st_float);
        tv_ai_color = ll_font_color.findViewById(R.id.tv_st_float);
        tv_ai_color_title = ll_font_color.findViewById(R.id.tv_ai_title);
        rv_color = ll_font_color.findViewById(R.id.rv_item);
        rv_color.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Font taps send the bean's numeric type as a string.
        fontAdapter = new FontAdapter(FontAdapter.Font, new OnAdapterItemClickListener<FontBean>() {
            @Override
            public void onItemClick(int position, FontBean bean) {
                if (mDeviceInfoViewModel != null) {
                    if (!mDeviceInfoViewModel.isDeviceIsOnLine()) {
                        ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                        return;
                    }
                }
                lyricsBackGroundViewModel.sendDeviceLyricFont(bean.getType() + "");
                showDialog();
            }
        });
        rv_font.setAdapter(fontAdapter);

        // The colour list reuses FontAdapter in its Color mode, and taps send the bean's value
        // unchanged.
        colorAdapter = new FontAdapter(FontAdapter.Color, new OnAdapterItemClickListener<FontBean>() {
            @Override
            public void onItemClick(int position, FontBean bean) {
                if (mDeviceInfoViewModel != null) {
                    if (!mDeviceInfoViewModel.isDeviceIsOnLine()) {
                        ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                        return;
                    }
                }
                lyricsBackGroundViewModel.sendDeviceLyricColor(bean.getValue());
                showDialog();
            }
        });
        rv_color.setAdapter(colorAdapter);
    }

    private void showDialog() {
    }

    @Override
    protected void initData() {
        Log.e("lyrics_dev", "生命周期 onViewCreated");
        // DeviceInfoViewModel is one application-wide instance. Calling the factory's create
        // directly builds a new LyricsBackGroundViewModel on each initData call, outside the
        // fragment's ViewModelStore.
        mDeviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
        lyricsBackGroundViewModel = getDefaultViewModelProviderFactory().create(LyricsBackGroundViewModel.class);
        // Each emitted LyricsBean rebuilds every section of the panel from scratch: adapters,
        // switches, size, optional rows and karaoke options.
        lyricsBackGroundViewModel.getLyricsBean().observe(getViewLifecycleOwner(), bean -> {
            fontAdapter.add(bean.getFontBeanList(), bean.getFontSelect());
            colorAdapter.add(bean.getColorList(), bean.getColorSelect());
            // An empty effect-bean list selects the flat effect grid; otherwise the sectioned
            // layout is shown. The two effect layouts are never visible together.
            if (bean.getLyricsEffectBeans().isEmpty()) {
                setEffectAdapter(bean);
            } else {
                setEffectNewAdapter(bean);
            }
            mR.stFloat.setChecked(bean.isOpenFloat());
            mR.sbSize.setProgress(bean.getSize());
            // Appends "pt" to the size number, so a size of 24 displays as "24pt".
            mR.tvFontSizeValue.setText(bean.getSize() + "pt");
            // A null fontColorAuto hides the automatic-colour controls. Any value beginning with
            // "true" checks the switch, and any other value unchecks it.
            if (bean.getFontColorAuto() == null) {
                sc_ai_color.setVisibility(View.GONE);
                tv_ai_color.setVisibility(View.GONE);
                tv_ai_color_title.setVisibility(View.GONE);
            } else {
                if (sc_ai_color.getVisibility() == View.GONE) {
                    sc_ai_color.setVisibility(View.VISIBLE);
                    tv_ai_color.setVisibility(View.VISIBLE);
                    tv_ai_color_title.setVisibility(View.VISIBLE);
                }
                if (bean.getFontColorAuto().startsWith("true")) {
                    sc_ai_color.setChecked(true);
                } else {
                    sc_ai_color.setChecked(false);
                }
            }
            // The stop-time row needs both the current duration and the choice list. It is also
            // hidden when the band saved for this device has a band mode starting with "true",
            // ignoring case.
            if (bean.getLyricDelayDuration() == null
                    || bean.getDelayDurationList() == null) {
                mR.clstopTime.setVisibility(View.GONE);
            } else {
                MqttBandBean deviceThemeBand = SP.getInstance().getDeviceThemeBand(lyricsBackGroundViewModel.getDeviceId());
                if (deviceThemeBand != null
                        && deviceThemeBand.getBandMode() != null
                        && deviceThemeBand.getBandMode().toLowerCase().startsWith("true")) {
                    mR.clstopTime.setVisibility(View.GONE);
                } else {
                    mR.clstopTime.setVisibility(View.VISIBLE);
                    mR.tvStopValue.setText(bean.getLyricDelayDuration());
                    initSelectStopTimeDialog(bean.getLyricDelayDuration(), bean.getDelayDurationList());
                }
            }
            // Kept in a field because the karaoke click handlers read it after the observer
            // returns.
            weSingBean = bean.getWeSingBean();
            if (weSingBean != null) {
                mR.clKMusic.setVisibility(View.VISIBLE);
                // getOpen is used without a null check; the option rows show only while the
                // karaoke switch is checked.
                mR.stKMusicFloat.setChecked(weSingBean.getOpen().startsWith("true"));
                if (mR.stKMusicFloat.isChecked()) {
                    mR.llOptionOne.setVisibility(View.VISIBLE);
                    mR.llOptionTwo.setVisibility(View.VISIBLE);
                    // Titles and highlighting are applied only for exactly two options. A selected
                    // option gets a white background with a black title; an unselected one gets a
                    // dark background with a white title.
                    if (weSingBean.getOptions() != null
                            && weSingBean.getOptions().size() == 2) {
                        mR.tvOptionOneTitle.setText(weSingBean.getOptions().get(0).getTitle());
                        mR.tvOptionOneSub.setText(weSingBean.getOptions().get(0).getSubtitle());

                        mR.tvOptionTwoTitle.setText(weSingBean.getOptions().get(1).getTitle());
                        mR.tvOptionTwoSub.setText(weSingBean.getOptions().get(1).getSubtitle());


                        if (weSingBean.getOptions().get(0).getSelected() != null
                                && weSingBean.getOptions().get(0).getSelected().startsWith("true")) {
                            mR.llOptionOne.setBackgroundResource(R.drawable.bg_btn_rectangle_min_white);
                            mR.tvOptionOneTitle.setTextColor(Color.BLACK);
                        } else {
                            mR.llOptionOne.setBackgroundResource(R.drawable.bg_363c38_26);
                            mR.tvOptionOneTitle.setTextColor(Color.WHITE);
                        }

                        if (weSingBean.getOptions().get(1).getSelected() != null
                                && weSingBean.getOptions().get(1).getSelected().startsWith("true")) {
                            mR.llOptionTwo.setBackgroundResource(R.drawable.bg_btn_rectangle_min_white);
                            mR.tvOptionTwoTitle.setTextColor(Color.BLACK);
                        } else {
                            mR.llOptionTwo.setBackgroundResource(R.drawable.bg_363c38_26);
                            mR.tvOptionTwoTitle.setTextColor(Color.WHITE);
                        }
                    }
                } else {
                    mR.llOptionOne.setVisibility(View.GONE);
                    mR.llOptionTwo.setVisibility(View.GONE);
                }
            } else {
                mR.clKMusic.setVisibility(View.GONE);
            }

        });
        // Every outgoing command built by the lyrics view model is published through the shared
        // device view model.
        lyricsBackGroundViewModel.getSendMqttFunctionMessageLiveData().observe(getViewLifecycleOwner(), sendMqttFunctionMessageBean -> {
            mDeviceInfoViewModel.sendPublicDeviceMessage(sendMqttFunctionMessageBean);
        });

        // Each device status update is handed to the lyrics view model to rebuild its function
        // list.
        mDeviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(getViewLifecycleOwner(), new Observer<MqttDeviceStatusInfoBean>() {
            @Override
            public void onChanged(@Nullable MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {
                if (lyricsBackGroundViewModel != null) {
                    lyricsBackGroundViewModel.refreshDeviceFunctionList(mqttDeviceStatusInfoBean);
                }
            }
        });

        // A live band update whose mode starts with "true" hides the stop-time row and the title
        // bar. This fragment never makes clTitle visible again. The stop-time row can reappear
        // only through the lyrics observer, which checks the saved band instead.
        mDeviceInfoViewModel.getMqttDeviceThemeBandBeanLiveData().observe(getViewLifecycleOwner(), new Observer<MqttBandBean>() {
            @Override
            public void onChanged(@Nullable MqttBandBean mqttBandBean) {
                if (mqttBandBean != null
                        && mqttBandBean.getBandMode() != null
                        && mqttBandBean.getBandMode().toLowerCase().startsWith("true")) {
                    mR.clstopTime.setVisibility(View.GONE);
                    mR.clTitle.setVisibility(View.GONE);
                }
            }
        });
        // Called after every observer is attached, so the first LyricsBean reaches them.
        lyricsBackGroundViewModel.initLyricsFloatBean();
    }

    /**
     * Creates the dialog only once but refreshes its selected value and choice list on every bean.
     * Choosing a value sends it as the stop-music time and dismisses the dialog.
     */
    private void initSelectStopTimeDialog(String curMinute, List<String> list) {
        if (selectStopTimeDialogFragment == null) {
            selectStopTimeDialogFragment = new SelectStopTimeDialogFragment();
            selectStopTimeDialogFragment.setOnSelectListener(new SelectStopTimeDialogFragment.OnSelectListener() {
                @Override
                public void onSelect(String curMinute) {
                    lyricsBackGroundViewModel.sendStopMusicTime(curMinute);
                    selectStopTimeDialogFragment.dismiss();
                }
            });
        }
        selectStopTimeDialogFragment.setSelectValueView(curMinute);
        selectStopTimeDialogFragment.setSupportList(list);
    }

    /**
     * Shows the flat effect grid and hides the sectioned one. The adapter is created and attached
     * on first use only, and each later bean replaces its list and selection.
     */
    private void setEffectAdapter(LyricsBean bean) {
        mR.layoutEffect.getRoot().setVisibility(View.VISIBLE);
        mR.layoutEffectNew.getRoot().setVisibility(View.GONE);
        if (effectAdapter == null) {
            effectAdapter = new EffectAdapter((position, bean1) -> {
                if (mDeviceInfoViewModel != null) {
                    if (!mDeviceInfoViewModel.isDeviceIsOnLine()) {
                        ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                        return;
                    }
                }
                // Sends the tapped effect's numeric type as a string, after the same offline check
                // as font and colour.
                lyricsBackGroundViewModel.sendDeviceLyricEffects(bean1.getType() + "");
            });
            rv_effect.setAdapter(effectAdapter);
        }
        effectAdapter.add(bean.getEffectList(), bean.getEffectSelect());
    }

    private void setEffectNewAdapter(LyricsBean bean) {
        mR.layoutEffect.getRoot().setVisibility(View.GONE);
        mR.layoutEffectNew.getRoot().setVisibility(View.VISIBLE);
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) mR.layoutEffectNew.getRoot().getLayoutParams();
        // Treats clTitle's pixel height as 50 dp to get pixels per dp. With clTitle at 150 px the
        // factor is 3.0, so an effectDp of 120 gives a height of 360 px.
        float density = ((LinearLayoutCompat.LayoutParams) mR.clTitle.getLayoutParams()).height / 50.0f;
        float effectDp = lyricsBackGroundViewModel.getEffectDp(bean);
        // A height of -1 (MATCH_PARENT) forces the first calculation. After that, the layout
        // params are rewritten only when the effect height in dp changes.
        if (layoutParams.height == -1 || effectDp != lastDp) {
            lastDp = effectDp;
            layoutParams.height = (int) (density * effectDp);
            mR.layoutEffectNew.getRoot().setLayoutParams(layoutParams);
        }

        if (effectNewAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            // The lookup reads effectNewAdapter lazily, and the adapter is assigned before the
            // list can lay out. Items of view type 0 span all three columns; other items take one
            // column each.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (effectNewAdapter.getItemViewType(position) == 0) {
                        return 3;  // 标题项占满整行
                    }
                    return 1;  // 其他项各占一列
                }
            });
            mR.layoutEffectNew.rvItemOne.setLayoutManager(gridLayoutManager);

            effectNewAdapter = new EffectNewAdapter(newEffectBeanListener);
            mR.layoutEffectNew.rvItemOne.setAdapter(effectNewAdapter);
        }
        // Each bean replaces the sectioned adapter's data with its current effect beans.
        effectNewAdapter.add(bean.getLyricsEffectBeans());
    }

    /**
     * Shared by the sectioned effect adapter. Subtitle taps send the focus-state control without
     * the offline check. Item taps send the effect's control only when the device is online or no
     * device view model is available.
     */
    private OnEffectAdapterItemClickListener newEffectBeanListener = new OnEffectAdapterItemClickListener() {
        @Override
        public void onSubTitleClick(int position, LyricsEffectBean bean) {
            lyricsBackGroundViewModel.sendDeviceLyricAiMultiLyricsFocusState(bean.getAiMultiLyricsFocusState().getControl() + "");
        }

        @Override
        public void onItemClick(int position, LyricsEffectBean bean) {
            if (mDeviceInfoViewModel != null) {
                if (!mDeviceInfoViewModel.isDeviceIsOnLine()) {
                    ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                    return;
                }
            }
            lyricsBackGroundViewModel.sendDeviceLyricEffects(bean.getEffectBean().getControl() + "");
        }
    };

    /**
     * This fragment handles no handler messages.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {

    }
}

/*
 * Drives a device page that shows one of two lazily inflated panels: an add-device panel when
 * refreshUi gets null, or a device panel with controls and an expandable info list when it gets a
 * device bean. The device panel is inflated once, which looks up its views, wires listeners and
 * builds two index-addressed lists: the control functions and the seven info rows. The refresh
 * methods push data into those views: refreshUiDeviceInfo fills info rows by position, and
 * refreshUiDeviceTheme maps an MQTT status to seek bars, EQ highlight, mute icon, rotation row and
 * high-setting row. User actions flow back through onClick, seek-bar and list listeners into
 * DeviceInfoViewModel, either directly or after a confirmation dialog. Both refresh methods return
 * early until refreshUi has been called with a non-null bean, because the views and lists they
 * touch are created there.
 */
package com.renbezo.customize.easysmartscreen.activity.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.utils.ToastUtils;
import com.selravo.greendaolib.bean.DeviceInfo;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.MainActivityNew;
import com.renbezo.customize.easysmartscreen.activity.adapter.ExpandableAdapter;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.bean.ExpandableBean;
import com.renbezo.customize.easysmartscreen.activity.highSetting.HighSettingActivity;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentDeviceNewBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.dialog.MoveDataOneDialogFragment;
import com.renbezo.customize.easysmartscreen.dialog.SelectScreenFragment;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceControlBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceEQBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttScreenRotateBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 设备fragment
 */
public class DeviceFragmentNew extends AppBaseBindingFragment<FragmentDeviceNewBinding> implements View.OnClickListener {


    private final int REFRESH_DATA = 2;
    /**
     * App-wide view model taken from the application in initData; every command leaves through it,
     * and most send paths skip silently when it is null.
     */
    private DeviceInfoViewModel mDeviceInfoViewModel;
    private ExpandableAdapter expandableAdapter;
    private ExpandableListView elv;
    /**
     * One group whose child list holds seven rows in the fixed order built by
     * initDeviceInfoConfig; refreshUiDeviceInfo writes rows 0 to 6 by position, so that order and
     * this method must change together.
     */
    private List<ExpandableBean> expandableBeanList;
    private SelectScreenFragment selectScreenFragment;
    /**
     * Layout-param height of ll_info, captured when the adapter is first set; it is the collapsed
     * height and the base of the expanded height computed in the group-expand listener.
     */
    private int llInfoHeight = 0;
    private LinearLayout ll_restart;
    private LinearLayout ll_unBing;
    private LinearLayout ll_weather;
    private LinearLayout ll_restart_ble;
    private LinearLayout ll_hifi;
    private LinearLayout ll_super_real;
    private LinearLayout ll_effect;
    private LinearLayout ll_low_volume;
    private LinearLayout ll_people_sound;
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Addressed by index: 0 reboot, 1 unbind, 2 weather, 3 backlight, 4 volume, 5 Bluetooth music,
     * 6 EQ, 7 mute, as added in initDeviceControlFunction; onClick and the seek-bar listeners
     * depend on these positions.
     */
    private List<DeviceFunctionBean> deviceFunctionBeanList;
    private ImageView iv_hifi;
    private ImageView iv_super_real;
    private ImageView iv_left_sound;
    private ImageView iv_low_volume;
    private ImageView iv_people_sound;

    private ScrollView sl;
    private SeekBar sb_light;
    private SeekBar sb_volume;

    private LinearLayout ll_info;

    private ConstraintLayout cl_rotation_angle;
    private ConstraintLayout cl_highSetting;

    /**
     * Rotation block from the latest status; while it is null, a click on the rotation row does
     * not open the picker.
     */
    private MqttScreenRotateBean mqttScreenRotateBean;
    private TextView tv_screen_rotate;
    private TextView tv_high_setting;

    /**
     * Both panel roots stay null until first inflated; after that, switching between them only
     * toggles visibility.
     */
    private View cl_add_device;
    private View ll_device_view;
    private TextView fg_device_title;
    private ImageView iv_device;


    @Override
    protected FragmentDeviceNewBinding getViewBinding() {
        return FragmentDeviceNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Fetched from the application instance, so the online flag and device state read here are
        // shared with other screens that use the same instance.
        mDeviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
    }

    @Override
    protected void initView(View view) {

    }


    /**
     * Does nothing until initDeviceView has built the info list; it mutates the existing row beans
     * in place and then asks the adapter to rebind them.
     */
    public void refreshUiDeviceInfo(DeviceInfo deviceInfo) {
        if (deviceInfo == null || expandableBeanList == null) {
            return;
        }
        String deviceName = deviceInfo.getDeviceName();
        List<ExpandableBean> deviceInfoList = expandableBeanList.get(0).getChilderList();
        deviceInfoList.get(0).setRightTitle(deviceName);
        deviceInfoList.get(1).setRightTitle(deviceInfo.getDeviceSn());
        // Concatenating with an empty string turns the id into text for row 1's secondary right
        // title, which the child-click listener shows or hides when that row is tapped.
        deviceInfoList.get(1).setRightSubTitle(deviceInfo.getDeviceId() + "");
        // Builds the label plus free space, falling back to an empty string so that a missing
        // value does not print the word null through string concatenation.
        deviceInfoList.get(2).setRightTitle(this.getString(R.string.remaining_storage) + (deviceInfo.getDeviceFlashAvail() != null ? deviceInfo.getDeviceFlashAvail() : ""));
        deviceInfoList.get(2).setSubTitle(deviceInfo.getDeviceFlash());
        //总内存
        deviceInfoList.get(3).setRightTitle(deviceInfo.getDeviceRam());
        //设备类型
        deviceInfoList.get(4).setRightTitle(deviceInfo.getType());
        //软件版本
        deviceInfoList.get(5).setRightTitle(deviceInfo.getDeviceSoftware());
        //内核版本
        deviceInfoList.get(6).setRightTitle(deviceInfo.getDeviceSysVersion());
        // The beans were changed in place rather than replaced, so the adapter must be told to
        // redraw every row for the new text to appear.
        expandableAdapter.notifyDataSetInvalidated();
        // Name stored per selected device id, upper-cased with Locale.ROOT so the prefix checks in
        // showDeviceIcon do not vary with the phone's language; for example "ufo-12" becomes
        // "UFO-12" and matches the UFO image.
        String bleName = SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId()).toUpperCase(Locale.ROOT);
        if (bleName != null) {
            showDeviceIcon(bleName);
        }
        // The title view exists only after the device panel has been inflated.
        if (fg_device_title != null) {
            fg_device_title.setText(deviceInfo.getDeviceName());
        }
    }

    /**
     * The bean is stored before initDeviceView runs because the rename dialog and unbind paths
     * later read the device id and name from mDeviceInfoBean; a null bean switches to the
     * add-device panel instead.
     */
    public void refreshUi(DeviceInfoBean deviceInfo) {
        if (deviceInfo != null) {
            mDeviceInfoBean = deviceInfo;
            this.initDeviceView();
            String bleName = SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId()).toUpperCase(Locale.ROOT);
            if (bleName != null) {
                showDeviceIcon(bleName);
            }
        } else {
            this.initAddDevice();
        }
    }

    //初始化显示connect view
    private void initDeviceView() {
        // First call only: inflate and look up every view, since initDeviceListenerView below
        // dereferences all of them without null checks.
        if (ll_device_view == null) {
            ll_device_view = mR.clDevice.inflate();
            sl = ll_device_view.findViewById(R.id.sl);
            elv = ll_device_view.findViewById(R.id.elv);
            ll_info = ll_device_view.findViewById(R.id.ll_info);
            ll_restart = ll_device_view.findViewById(R.id.ll_restart);
            ll_unBing = ll_device_view.findViewById(R.id.ll_unBing);
            ll_restart_ble = ll_device_view.findViewById(R.id.ll_restart_ble);
            ll_weather = ll_device_view.findViewById(R.id.ll_weather);
            sb_volume = ll_device_view.findViewById(R.id.sb_volume);
            sb_light = ll_device_view.findViewById(R.id.sb_light);
            ll_effect = ll_device_view.findViewById(R.id.ll_effect);
            ll_people_sound = ll_device_view.findViewById(R.id.ll_people_sound);
            ll_low_volume = ll_device_view.findViewById(R.id.ll_low_volume);
            ll_hifi = ll_device_view.findViewById(R.id.ll_hifi);
            ll_super_real = ll_device_view.findViewById(R.id.ll_super_real);
            iv_people_sound = ll_device_view.findViewById(R.id.iv_people_sound);
            iv_low_volume = ll_device_view.findViewById(R.id.iv_low_volume);
            iv_hifi = ll_device_view.findViewById(R.id.iv_hifi);
            iv_super_real = ll_device_view.findViewById(R.id.iv_super_real);
            iv_left_sound = ll_device_view.findViewById(R.id.iv_left_sound);
            cl_rotation_angle = ll_device_view.findViewById(R.id.cl_rotation_angle);
            tv_screen_rotate = ll_device_view.findViewById(R.id.tv_screen_rotate);
            fg_device_title = ll_device_view.findViewById(R.id.fg_device_title);
            iv_device = ll_device_view.findViewById(R.id.iv_device);
            tv_high_setting = ll_device_view.findViewById(R.id.tv_high_setting);
            cl_highSetting = ll_device_view.findViewById(R.id.cl_highSetting);

            // Order matters: listeners first, then the function list the click handlers index
            // into, then the info list, whose setup reads ll_info's layout height for later expand
            // and collapse sizing.
            initDeviceListenerView();
            deviceFunctionBeanList = initDeviceControlFunction(getContext());
            initDeviceInfo(initDeviceInfoConfig(getContext()));

            // The high-setting row is shown only when a stored high setting exists for the
            // selected device; refreshUiDeviceTheme repeats this same check on every status
            // update.
            if (SP.getInstance().getDeviceThemeHighSetting(SP.getInstance().getSelectDeviceId()) == null) {
                cl_highSetting.setVisibility(View.GONE);
            } else {
                cl_highSetting.setVisibility(View.VISIBLE);
            }
        } else if (ll_device_view.getVisibility() == View.GONE) {
            ll_device_view.setVisibility(View.VISIBLE);
        }
        // The add panel is null if it was never inflated, so there is nothing to hide in that
        // case.
        if (cl_add_device != null) {
            cl_add_device.setVisibility(View.GONE);
        }
    }

    //初始化显示add view
    private void initAddDevice() {
        // Every call, the first inflate too, hides the device panel.
        if (cl_add_device == null) {
            // Inflated once; the add icon forwards to the host activity's addDevice, which
            // requires the host to be a MainActivityNew for the cast to succeed.
            cl_add_device = mR.clAddDevice.inflate();
            ImageView iv_icon_add = cl_add_device.findViewById(R.id.iv_icon_add);
            iv_icon_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        ((MainActivityNew) getActivity()).addDevice();
                    }
                }
            });
        } else {
            // Later calls only re-show the existing panel.
            if (cl_add_device.getVisibility() == View.GONE) {
                cl_add_device.setVisibility(View.VISIBLE);
            }
        }
        if (ll_device_view != null && ll_device_view.getVisibility() == View.VISIBLE) {
            ll_device_view.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {

    }


    /**
     * Applies one status message to the controls and returns until the device panel exists.
     * Numeric values arrive as strings, for example volume "35" sets progress 35. Any exception
     * thrown in a step ends the update through the catch below, so the steps after it in that call
     * are not applied.
     */
    public void refreshUiDeviceTheme(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBeans) {
        try {
            if (sb_light == null || sb_volume == null) {
                return;
            }
            if (mqttDeviceStatusInfoBeans.getVolume() != null) {
                sb_volume.setProgress(Integer.parseInt(mqttDeviceStatusInfoBeans.getVolume().getValue()));
            }
            if (mqttDeviceStatusInfoBeans.getBacklight() != null) {
                sb_light.setProgress(Integer.parseInt(mqttDeviceStatusInfoBeans.getBacklight().getValue()));
            }
            MqttDeviceEQBean mqttDeviceEQBean = mqttDeviceStatusInfoBeans.getEQ();
            if (mqttDeviceEQBean != null) {
                // Support is read by a lower-cased "t" prefix, so "true" and "True" both show the
                // EQ row; a current value outside "1" to "4" leaves the previous highlight
                // unchanged.
                if (mqttDeviceEQBean.getSupport().toLowerCase().startsWith("t")) {
                    ll_effect.setVisibility(View.VISIBLE);
                    if ("1".equals(mqttDeviceEQBean.getCurrent())) {
                        // Codes 1 to 4 map to super-real, hi-fi, low-volume and vocal; onClick
                        // sends the same codes through eqControl.
                        setSelectEQView(iv_super_real, R.drawable.devicespage_effects_2_on_ic);
                    } else if ("2".equals(mqttDeviceEQBean.getCurrent())) {
                        setSelectEQView(iv_hifi, R.drawable.devicespage_effects_4_on_ic);
                    } else if ("3".equals(mqttDeviceEQBean.getCurrent())) {
                        setSelectEQView(iv_low_volume, R.drawable.devicespage_effects_1_on_ic);
                    } else if ("4".equals(mqttDeviceEQBean.getCurrent())) {
                        setSelectEQView(iv_people_sound, R.drawable.devicespage_effects_3_on_ic);
                    }
                } else {
                    ll_effect.setVisibility(View.GONE);
                }
            }
            MqttDeviceControlBean deviceControlBean = mqttDeviceStatusInfoBeans.getDeviceControl();
            if (deviceControlBean != null) {
                // Mute uses the same case-insensitive "t" prefix test as the EQ support flag.
                if (deviceControlBean.getMute().toLowerCase().startsWith("t")) {
                    iv_left_sound.setImageResource(R.drawable.devices_mute);
                    // The grey filter is set for mute and cleared again when switching back to
                    // unmuted.
                    iv_left_sound.setColorFilter(getResources().getColor(R.color.grey_text_color), PorterDuff.Mode.SRC_IN);
                } else {
                    iv_left_sound.setImageResource(R.drawable.devicespage_volume_s_ic);
                    iv_left_sound.clearColorFilter();
                }
            }
            mqttScreenRotateBean = mqttDeviceStatusInfoBeans.getScreenRotate();
            if (mqttScreenRotateBean != null) {
                // This test is case-sensitive, so only a support value starting with lower-case
                // "true" shows the row; a current value of "90" is displayed as "90°".
                if (mqttScreenRotateBean.getSupport().startsWith("true")) {
                    cl_rotation_angle.setVisibility(View.VISIBLE);
                    tv_screen_rotate.setText(mqttScreenRotateBean.getCurrent() + "°");
                } else {
                    cl_rotation_angle.setVisibility(View.GONE);
                }
            } else {
                cl_rotation_angle.setVisibility(View.GONE);
            }
            // Re-evaluated on every status update because a stored high setting can appear after
            // the panel was first built.
            if (SP.getInstance().getDeviceThemeHighSetting(SP.getInstance().getSelectDeviceId()) == null) {
                cl_highSetting.setVisibility(View.GONE);
            } else {
                cl_highSetting.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Shows or hides the high-setting row based on whether a high-setting bean was received at
     * all.
     */
    public void refreshUiHighSetting(MqttHighSettingBean mqttHighSettingBean) {
        if (mqttHighSettingBean == null) {
            cl_highSetting.setVisibility(View.GONE);
        } else {
            cl_highSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Unbind is matched before the online check, so it can be confirmed while the device is
        // offline; every other action below needs the device online whenever a view model is
        // present.
        if (view.getId() == ll_unBing.getId()) {
            dealFunctionTip(getString(R.string.unbind), deviceFunctionBeanList.get(1));
        } else {
            if ((mDeviceInfoViewModel != null) && (!mDeviceInfoViewModel.isDeviceIsOnLine())) {
                ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                return;
            }
            // Without the function list no command can be built, so the click is ignored.
            if (deviceFunctionBeanList == null) {
                return;
            }
            if (view.getId() == ll_restart.getId()) {
                dealFunctionTip(getString(R.string.reboot_device), deviceFunctionBeanList.get(0));
            } else if (view.getId() == ll_restart_ble.getId()) {
                dealFunctionTip(getString(R.string.lyrics_restart_bluetooth), deviceFunctionBeanList.get(5));
            } else if (view.getId() == ll_weather.getId()) {
                // Weather has no confirmation dialog; it falls into the generic sendCmdControl
                // branch of clickControlDealNoTip.
                clickControlDealNoTip("天气开关", deviceFunctionBeanList.get(2));
            } else if (view.getId() == ll_super_real.getId()) {
                // Each effect button sends its EQ code with the shared EQ function bean at index
                // 6.
                eqControl("1", deviceFunctionBeanList.get(6));
            } else if (view.getId() == ll_hifi.getId()) {
                eqControl("2", deviceFunctionBeanList.get(6));
            } else if (view.getId() == ll_low_volume.getId()) {
                eqControl("3", deviceFunctionBeanList.get(6));
            } else if (view.getId() == ll_people_sound.getId()) {
                eqControl("4", deviceFunctionBeanList.get(6));
            } else if (view.getId() == iv_left_sound.getId()) {
                // Mute is sent straight to the view model; the icon changes only when the next
                // status reports the new mute state.
                mDeviceInfoViewModel.sendCmdControl("静音", deviceFunctionBeanList.get(7));
            } else if (view.getId() == cl_rotation_angle.getId()) {
                // The picker needs the supported-angle list from the last status, so it opens only
                // after a rotation block has arrived.
                if (mqttScreenRotateBean != null) {
                    showRotationDialog();
                }
            } else if (view.getId() == cl_highSetting.getId()) {
                startActivity(new Intent(getContext(), HighSettingActivity.class));
            }
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }


    /**
     * Resets all four effect buttons to their off image and dark background, then highlights only
     * the one passed in, so at most one shows as selected; iv must be one of the four EQ views.
     */
    private void setSelectEQView(ImageView iv, int pic) {
        iv_super_real.setBackgroundResource(R.drawable.bg_radius_5_31364c);
        iv_super_real.setImageResource(R.drawable.devicespage_effects_2_off_ic);
        iv_hifi.setBackgroundResource(R.drawable.bg_radius_5_31364c);
        iv_hifi.setImageResource(R.drawable.devicespage_effects_4_off_ic);
        iv_low_volume.setBackgroundResource(R.drawable.bg_radius_5_31364c);
        iv_low_volume.setImageResource(R.drawable.devicespage_effects_1_off_ic);
        iv_people_sound.setBackgroundResource(R.drawable.bg_radius_5_31364c);
        iv_people_sound.setImageResource(R.drawable.devicespage_effects_3_off_ic);
        iv.setBackgroundResource(R.drawable.bg_radius_5_ffffff);
        iv.setImageResource(pic);
    }

    /**
     * Routes every control click to this fragment's onClick and adds list listeners that resize
     * ll_info and scroll when the info group expands or collapses.
     */
    private void initDeviceListenerView() {
        ll_restart.setOnClickListener(this);
        ll_unBing.setOnClickListener(this);
        ll_restart_ble.setOnClickListener(this);
        ll_weather.setOnClickListener(this);
        ll_people_sound.setOnClickListener(this);
        ll_low_volume.setOnClickListener(this);
        ll_hifi.setOnClickListener(this);
        ll_super_real.setOnClickListener(this);
        iv_left_sound.setOnClickListener(this);
        cl_rotation_angle.setOnClickListener(this);
        cl_highSetting.setOnClickListener(this);
        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Runs before the list toggles, so an expanded group gets the down arrow as it
                // collapses and a collapsed one gets the up arrow; returning false lets the list
                // perform its normal expand or collapse.
                ImageView iv_right_icon = parent.findViewById(R.id.iv_right_icon);
                if (elv.isGroupExpanded(groupPosition)) {
                    iv_right_icon.setImageResource(R.drawable.home_down_ic);
                } else {
                    iv_right_icon.setImageResource(R.drawable.musicword_up_ic);
                }
                return false;
            }
        });

        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                ViewGroup.LayoutParams lp = ll_info.getLayoutParams();
                // Integer division runs first: with llInfoHeight 250, 250/5 = 50, 50*4*9 = 1800,
                // plus 250 gives 2050. A wrap-content height of -2 gives -2/5 = 0, so the result
                // stays -2.
                lp.height = llInfoHeight / 5 * 4 * 9 + llInfoHeight;
                ll_info.setLayoutParams(lp);
                // Posted so that layout runs with the new height first. The target is
                // contentHeight - viewport + currentScroll; for example 3000 - 1000 + 200 = 2200,
                // which the ScrollView clamps to its maximum scroll of 2000.
                elv.post(new Runnable() {
                    @Override
                    public void run() {
                        ll_info.requestLayout();
                        ll_info.invalidate();
                        elv.requestLayout();
                        int contentHeight = sl.getChildAt(0).getHeight();
                        // 滚动到底部
                        int currentScroll = sl.getScrollY(); // 获取当前滚动位置
                        sl.smoothScrollTo(0, contentHeight - sl.getHeight() + currentScroll); // 平滑滚动到底部
                    }
                });
            }
        });

        elv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                ViewGroup.LayoutParams lp = ll_info.getLayoutParams();
                // Collapsing restores the height captured when the adapter was first set.
                lp.height = llInfoHeight;
                ll_info.setLayoutParams(lp);
                elv.post(new Runnable() {
                    @Override
                    public void run() {
                        ll_info.requestLayout();
                        ll_info.invalidate();
                        elv.requestLayout();
                    }
                });
            }
        });

        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only rows whose bean reports isClick react: row 0 opens the rename dialog, and
                // row 1 toggles the secondary id text. The method returns false on every path.
                if (expandableBeanList != null && expandableBeanList.get(groupPosition) != null) {
                    ExpandableBean expandableBean = expandableBeanList.get(groupPosition).getChilderList().get(childPosition);
                    if (expandableBean != null && expandableBean.isClick()) {
                        if (childPosition == 0) {
                            // Renaming needs the device online, using the same rule as onClick.
                            if ((mDeviceInfoViewModel != null) && (!mDeviceInfoViewModel.isDeviceIsOnLine())) {
                                ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                                return false;
                            }
                            // The dialog is prefilled with the current name. On confirm, empty
                            // input is ignored; otherwise the bean returned by the view model
                            // replaces mDeviceInfoBean.
                            MoveDataOneDialogFragment.newInstance()
                                    .setTitle(getString(R.string.device_name), "")
                                    .setContent(mDeviceInfoBean.getDeviceName(), "", 32)
                                    .setOnDialogListener(new MoveDataOneDialogFragment.OnDialogListener() {
                                        @Override
                                        public void tvSucceedListener(View v, String data) {
                                            if (TextUtils.isEmpty(data)) return;
                                            mDeviceInfoBean = mDeviceInfoViewModel.updateDeviceName(mDeviceInfoBean.getDeviceId(), data);
                                        }
                                    })
                                    .show(getChildFragmentManager());
                        } else if (childPosition == 1) {
                            // Flips row 1 between showing and hiding its secondary right title,
                            // then redraws the list.
                            if (expandableBean.isSHowRightSub()) {
                                expandableBean.setSHowRightSub(false);
                            } else {
                                expandableBean.setSHowRightSub(true);
                            }
                            expandableAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return false;
            }
        });
        // Volume is sent only when the drag ends, once per gesture; clickControlDealNoTip reads
        // the value from the seek bar at that moment.
        sb_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (deviceFunctionBeanList != null) {
                    clickControlDealNoTip("音量", deviceFunctionBeanList.get(4));
                }
            }
        });
        // Backlight follows the same rule as volume: one command per completed drag, with the
        // value read from sb_light.
        sb_light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (deviceFunctionBeanList != null) {
                    clickControlDealNoTip("亮度", deviceFunctionBeanList.get(3));
                }
            }
        });
    }

    /**
     * Picks the confirmation text by function id; any other id gives an empty tip. The text from
     * the first newline to the end is colored with the error color. For example, in
     * "Restart?\nUnsaved data is lost", the span starts at index 8. A text with no newline, or one
     * that starts with a newline, stays uncolored.
     */
    private CharSequence getTipsData(DeviceFunctionBean bean) {
        String tipMessage = "";
        switch (bean.getFunctionId()) {
            case FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_REBOOT:
                tipMessage = getString(R.string.lyricsbox_restart_device_tip);
                break;
            case FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND:
                tipMessage = getString(R.string.lyricsbox_unbind_device_tip);
                break;
            case FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BLE_MUSIC:
                tipMessage = getString(R.string.lyricsbox_restart_bluetooth_tip);
                break;
        }
        SpannableString spannableString = new SpannableString(tipMessage);
        int keyWordsStartIndex = tipMessage.indexOf("\n");
        if (keyWordsStartIndex > 0) {
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.public_err))
                    , keyWordsStartIndex, tipMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * On the first call this creates the adapter over the list and captures ll_info's layout
     * height, which both group listeners depend on.
     */
    private void initDeviceInfo(List<ExpandableBean> deviceInfos) {
        if (expandableBeanList == null) {
            expandableBeanList = deviceInfos;
            expandableAdapter = new ExpandableAdapter(getContext(), expandableBeanList);
            elv.setAdapter(expandableAdapter);
            llInfoHeight = ll_info.getLayoutParams().height;
        } else {
            expandableBeanList = deviceInfos;
        }
    }

    /**
     * Shows a confirmation dialog and acts only on confirm. Unbind goes through an HTTP call with
     * the stored device id, Bluetooth music through its own sender, and any other function through
     * sendCmdControl with its description. Nothing is sent when the view model is null.
     */
    private void dealFunctionTip(String functionDescribe, DeviceFunctionBean deviceFunctionBean) {
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0)
                .setContent(getTipsData(deviceFunctionBean), true)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View v) {
                        if (mDeviceInfoViewModel != null) {
                            if (deviceFunctionBean.getFunctionId() == FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND) {
                                mDeviceInfoViewModel.httpUnbindDevice(mContext, mDeviceInfoBean.getDeviceId());
                            } else {
                                if (deviceFunctionBean.getFunctionId() == FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BLE_MUSIC) {
                                    mDeviceInfoViewModel.sendDeviceBleMusic(deviceFunctionBean);
                                } else {
                                    mDeviceInfoViewModel.sendCmdControl(functionDescribe, deviceFunctionBean);
                                }
                            }
                            showDialog();
                        }
                    }
                }).show(getChildFragmentManager());
    }

    /**
     * Sends without confirmation. Volume and backlight send the current seek-bar progress as text,
     * so progress 60 becomes "60"; unbind and any other function go through the same calls as the
     * confirmed path.
     */
    private void clickControlDealNoTip(String functionDescribe, DeviceFunctionBean deviceFunctionBean) {
        if (mDeviceInfoViewModel != null) {
            if (deviceFunctionBean.getFunctionId() == FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND) {
                mDeviceInfoViewModel.httpUnbindDevice(mContext, mDeviceInfoBean.getDeviceId());
                showDialog();
            } else if (deviceFunctionBean.getFunctionId() == FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_VOLUME) {
                int progressVolume = sb_volume.getProgress();
                mDeviceInfoViewModel.sendDeviceVolume(deviceFunctionBean, progressVolume + "");
            } else if (deviceFunctionBean.getFunctionId() == FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BACKLIGHT) {
                int progressLight = sb_light.getProgress();
                mDeviceInfoViewModel.sendDeviceBackLight(deviceFunctionBean, progressLight + "");

            } else {
                mDeviceInfoViewModel.sendCmdControl(functionDescribe, deviceFunctionBean);
                showDialog();
            }
        }
    }

    /**
     * Sends only the chosen code; the highlight moves when the next status reaches
     * refreshUiDeviceTheme, since setSelectEQView is called only there.
     */
    private void eqControl(String eq, DeviceFunctionBean deviceFunctionBean) {
        mDeviceInfoViewModel.sendDeviceEQ(deviceFunctionBean, eq);
        showDialog();
    }

    /**
     * The picker fragment is created once and reused. Each opening reloads its options and current
     * value from the latest rotation block, and a chosen value goes to the confirmation dialog
     * below.
     */
    private void showRotationDialog() {
        if (selectScreenFragment == null) {
            selectScreenFragment = new SelectScreenFragment();
            selectScreenFragment.setOnSelectScreenRote(new SelectScreenFragment.OnSelectScreenRote() {
                @Override
                public void onSelectRote(String value) {
                    showRoteScreenDialog(value);
                }
            });
        }
        selectScreenFragment.setSupportList(mqttScreenRotateBean.getList());
        selectScreenFragment.setSelectValueView(mqttScreenRotateBean.getCurrent());
        selectScreenFragment.show(getChildFragmentManager(), "");
    }

    /**
     * On confirm, "0", "90", "180" and "270" map to their rotation function ids, and any other
     * value leaves the id at 0. The label updates at once, so "90" sends the 90-degree id and
     * shows "90°" before any status confirms it.
     */
    private void showRoteScreenDialog(String value) {
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0)
                .setContent(getString(R.string.lyricsbox_rotate_device_tip), true)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View v) {
                        if (mDeviceInfoViewModel != null) {
                            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
                            int screenId = 0;
                            if (value.equals("0")) {
                                screenId = FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_ROTATE_0;
                            } else if (value.equals("90")) {
                                screenId = FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_ROTATE_90;
                            } else if (value.equals("180")) {
                                screenId = FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_ROTATE_180;
                            } else if (value.equals("270")) {
                                screenId = FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_ROTATE_270;
                            }
                            sendMqttFunctionBean.setControlId(screenId);
                            sendMqttFunctionBean.setControl("旋转角度");
                            mDeviceInfoViewModel.sendControl(sendMqttFunctionBean);
                            if (tv_screen_rotate != null) {
                                tv_screen_rotate.setText(value + "°");
                            }
                            showDialog();
                        }
                    }
                }).show(getChildFragmentManager());
    }

    /**
     * Builds the single info group with seven rows in a fixed order: name, id, storage, memory,
     * type, software and kernel version. Each row shows "--" until refreshUiDeviceInfo fills it,
     * and only the name and id rows pass true as the last argument.
     */
    private List<ExpandableBean> initDeviceInfoConfig(Context context) {
        List<ExpandableBean> expandableConfigList = new ArrayList<>();
        ExpandableBean expandableBean = new ExpandableBean(context.getString(R.string.lyrics_device_info),
                "", "", 0, 0, false);

        List<ExpandableBean> deviceInfos = new ArrayList<>();

        ExpandableBean deviceNameRow = new ExpandableBean(context.getString(R.string.device_name),
                "--", "", 0, R.drawable.home_right_ic, true);
        deviceInfos.add(deviceNameRow);

        ExpandableBean deviceIdRow = new ExpandableBean(context.getString(R.string.device_id_title),
                "--", "", 0, 0, true);
        deviceInfos.add(deviceIdRow);

        ExpandableBean storageRow = new ExpandableBean(context.getString(R.string.total_storage),
                "--", "--", 0, 0, false);
        deviceInfos.add(storageRow);


        ExpandableBean deviceMem = new ExpandableBean(context.getString(R.string.total_memory),
                "--", "", 0, 0, false);
        deviceInfos.add(deviceMem);

        ExpandableBean deviceType = new ExpandableBean(context.getString(R.string.device_type),
                "--", "", 0, 0, false);
        deviceInfos.add(deviceType);

        ExpandableBean softwareVersion = new ExpandableBean(context.getString(R.string.software_version),
                "--", "", 0, 0, false);
        deviceInfos.add(softwareVersion);


        ExpandableBean kernelVersion = new ExpandableBean(context.getString(R.string.kernel_version),
                "--", "", 0, 0, false);
        deviceInfos.add(kernelVersion);

        expandableBean.setChilderList(deviceInfos);
        expandableConfigList.add(expandableBean);
        return expandableConfigList;
    }

    /**
     * The insertion order sets the indices that onClick and the seek-bar listeners use, so
     * reordering or inserting entries would shift those lookups.
     */
    private List<DeviceFunctionBean> initDeviceControlFunction(Context context) {
        List<DeviceFunctionBean> controlDevice = new ArrayList<>();
        DeviceFunctionBean restartDevice = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_REBOOT, 0,
                context.getString(R.string.restart), "");
        controlDevice.add(restartDevice);
        DeviceFunctionBean unbindDevice = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND, 0,
                context.getString(R.string.unbind), "");
        controlDevice.add(unbindDevice);

        //天气
        DeviceFunctionBean weather = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_WHEATHER_SWITCH, 0,
                context.getString(R.string.lyrics_weather), "");
        controlDevice.add(weather);

        //亮度
        DeviceFunctionBean light = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BACKLIGHT, 0, "亮度");
        controlDevice.add(light);
        //音量
        DeviceFunctionBean Volume = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_VOLUME, 0,
                context.getString(R.string.volume_add));
        controlDevice.add(Volume);


        //蓝牙音乐
        DeviceFunctionBean bleMusic = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BLE_MUSIC, 0, "");
        controlDevice.add(bleMusic);

        //eq
        DeviceFunctionBean eq = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_EQ, 0, "");
        controlDevice.add(eq);

        //静音
        DeviceFunctionBean mute = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUTE, 0, "静音");
        controlDevice.add(mute);

        return controlDevice;
    }

    /**
     * Picks the device image by name prefix, testing 98SHOW, UFO and LYRICS in turn, with a
     * generic image for any other name. The view's tag records which image was last loaded, so
     * repeated refreshes with the same kind skip reloading it.
     */
    private void showDeviceIcon(String bleName) {
        if (iv_device == null) {
            return;
        }
        if (bleName.startsWith("98SHOW")) {
            if (iv_device.getTag() == null || !"98SHOW".equals(iv_device.getTag())) {
                iv_device.setTag("98SHOW");
                GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_98show_pic, iv_device, 0);
            }
        } else if (bleName.startsWith("UFO")) {
            if (iv_device.getTag() == null || !"UFO".equals(iv_device.getTag())) {
                iv_device.setTag("UFO");
                GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_ufo_pic, iv_device, 0);
            }
        } else if (bleName.startsWith("LYRICS")) {
            if (iv_device.getTag() == null || !"LYRICS".equals(iv_device.getTag())) {
                iv_device.setTag("LYRICS");
                GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_lyrics, iv_device, 0);
            }
        } else {
            if (iv_device.getTag() == null || !"BOX".equals(iv_device.getTag())) {
                iv_device.setTag("BOX");
                GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_pic, iv_device, 0);
            }
        }
    }


    private void showDialog() {
    }
}

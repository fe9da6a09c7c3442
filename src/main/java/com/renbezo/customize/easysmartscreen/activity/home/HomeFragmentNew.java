/*
 * Shows the home screen for the selected device. It shows either an add-device placeholder or a
 * device panel with status, a Bluetooth indicator, music buttons and a grid of up to four function
 * tiles. refreshUi chooses the panel by whether a DeviceInfoBean is passed, and inflates each view
 * stub on first use. initData must run first, because it creates homeViewModel and subscribes to
 * its main bean and to the shared DeviceInfoViewModel's music and band updates.
 * currentFunctionList is shared state: showDeviceIcon reloads it, initFunList draws it into the
 * grid, the band observer and openOrCloseBand patch it, and a tile tap opens the activity for the
 * type in its tag.
 */
package com.renbezo.customize.easysmartscreen.activity.home;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.MainActivityNew;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.artClock.ArtClockActivity;
import com.renbezo.customize.easysmartscreen.activity.band.BandActivity;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceHomeFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.countdown.CountDownActivity;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.LyricsBackgroundActivity;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.OnlinePicActivity;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.activity.whiteNosie.WhiteNoiseActivity;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentMainNewBinding;
import com.renbezo.customize.easysmartscreen.dialog.ChangeDeviceDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionGroupConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.List;
import java.util.Locale;

public class HomeFragmentNew extends AppBaseBindingFragment<FragmentMainNewBinding> implements View.OnClickListener {

    /**
     * Created in initDeviceInfoListener; until then refreshUi, deviceThemeRefresh and the band
     * observer do nothing with it, and showDeviceIcon needs it non-null.
     */
    private HomeViewModel homeViewModel;


    //未添加设备
    private ImageView iv_icon_add;

    //添加设备
    private ImageView iv_device;
    private TextView tv_device_name;
    private ImageView iv_device_status;
    private TextView tv_device_status;
    private TextView tv_fg_main_title;

    private LinearLayout ll_more_dialog;
    private TextView tv_add_device, tv_change_device;
    private ImageView iv_more;

    private ConstraintLayout cl_grid_one_one, cl_grid_one_two, cl_grid_two_one, cl_grid_two_two;
    /**
     * Index 0 to 3 match cl_grid_one_one, cl_grid_one_two, cl_grid_two_one and cl_grid_two_two, in
     * the order findGridView fills them; all stay null until the first initFunList call.
     */
    private ImageView[] gridImageView = new ImageView[4];
    private TextView[] gridTitleTextView = new TextView[4];
    private TextView[] gridSubTextView = new TextView[4];

    private ImageView iv_pre, iv_play, iv_next;

    private ImageView iv_bluetooth;


    /**
     * Created lazily on the first change-device tap and reused afterwards, so its item listener is
     * set only once.
     */
    private ChangeDeviceDialogFragment changeDeviceDialogFragment;

    /**
     * Both stay null until their stub is inflated; after a refresh at most one of the two is
     * visible.
     */
    private View deviceView;
    private View addDeviceView;


    /**
     * Taken from MyApplication, so every screen that reads it sees the same selected device, music
     * state and band state.
     */
    private DeviceInfoViewModel mDeviceInfoViewModel;




    /**
     * Index 0 holds whether the device supports the KTV feature and index 1 whether it is open;
     * the main bean observer writes them and shoWeSingView reads them, which lets a later grid
     * redraw reapply the last known state.
     */
    private boolean[] isSupportKtvAndStatus = new boolean[]{false, false};

    private ImageView ktvImage;

    private View view_control;





    @Override
    protected void initListener() {


    }

    @Override
    protected void uiHandlerMessage(@NonNull Message msg) {

    }


    @Override
    protected FragmentMainNewBinding getViewBinding() {
        return FragmentMainNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View view) {


    }


    /**
     * Does nothing for a non-null bean if initData has not yet created homeViewModel. The second
     * argument is true only when the device status is 0; status 1 is the online case in
     * refreshDeviceUi.
     */
    public void refreshUi(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            if (homeViewModel != null) {
                homeViewModel.initDataBySp(deviceInfoBean, deviceInfoBean.getDeviceStatus() == 0);
                initDeviceUi(deviceInfoBean);
            }

        } else {

            // A null bean means there is no device to show, so the add-device placeholder replaces
            // the device panel.
            initAddDeviceUi();
        }
    }


    @Override
    protected void initData() {
        // Without a host activity the observers below cannot be bound, because the main bean
        // observer uses the activity as its lifecycle owner.
        if (getActivity() == null) return;
        initDeviceInfoListener();

    }


    private void initDeviceInfoListener() {
        mDeviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
        // Factory.create builds a new instance each time it is called and does not go through the
        // fragment's ViewModelStore.
        homeViewModel = getDefaultViewModelProviderFactory().create(HomeViewModel.class);
        homeViewModel.getMainBeanMutableLiveData().observe(getActivity(), mainBeanNew -> {
            Log.e("devuser", "刷新状态");
            // iv_bluetooth is found only when the device stub is inflated, so updates that arrive
            // before the first initDeviceUi are dropped, along with the KTV flags they carry.
            if (iv_bluetooth == null) return;
            isSupportKtvAndStatus[0] = mainBeanNew.isSupportKty();
            isSupportKtvAndStatus[1] = mainBeanNew.isKtyIsOpen();
            tv_device_name.setText(mainBeanNew.getName());
            // An empty name hides the Bluetooth icon. Otherwise Boolean.parseBoolean treats only
            // "true", in any case, as connected; any other string, or null, shows the off icon.
            if (mainBeanNew.getName().isEmpty()) {
                iv_bluetooth.setVisibility(View.GONE);
            } else {
                if (iv_bluetooth.getVisibility() == View.GONE)
                    iv_bluetooth.setVisibility(View.VISIBLE);
                if (Boolean.parseBoolean(mainBeanNew.getConnectStatus()))
                    iv_bluetooth.setImageResource(R.drawable.home_ble_on_ic);
                else
                    iv_bluetooth.setImageResource(R.drawable.home_ble_off_ic);
                showDeviceIcon();

            }
            // Runs for every update, empty name or not, so the KTV icon and band icon follow the
            // latest bean even when the Bluetooth branch is skipped.
            shoWeSingView();
            openOrCloseBand(mainBeanNew.getIsOpenBand());
        });
        mDeviceInfoViewModel.getReceiveMqttBleMusicBeanMutableLiveData().observe(getViewLifecycleOwner(), receiveMqttBleMusicBean -> {
            if (receiveMqttBleMusicBean != null) {
                if (receiveMqttBleMusicBean.getContent() != null) {
                    if (iv_play != null) {
                        // A playing value of "true" in any case shows the stop icon, and any other
                        // value shows the play icon.
                        if (Boolean.parseBoolean(receiveMqttBleMusicBean.getContent().getPlaying().toLowerCase())) {
                            iv_play.setImageResource(R.drawable.music_stop_ic);
                        } else {
                            iv_play.setImageResource(R.drawable.music_play_ic);
                        }
                    }


                }
            }
        });
        mDeviceInfoViewModel.getMqttDeviceThemeBandBeanLiveData().observe(getViewLifecycleOwner(), mqttBandBean -> {
            if (mqttBandBean != null) {
                // Band updates for any device other than the one homeViewModel holds are ignored,
                // so a message about another device cannot change this grid.
                if (homeViewModel == null || (mqttBandBean.getDeviceId() != homeViewModel.getDeviceId()))
                    return;
                // Runs before the band entry may be inserted below, so it only recolours a band
                // tile already at entry 1.
                openOrCloseBand(mqttBandBean.getBandMode());
                boolean shouldAdd = true;
                for (DeviceHomeFunctionBean deviceHomeFunctionBean : currentFunctionList) {
                    if (deviceHomeFunctionBean.getFunction_type() == FunctionGroupConfig.FUNCTION_ONE_LEVEL_BAND) {
                        shouldAdd = false;
                        break;
                    }
                }
                // The band entry (type 6) is inserted at index 1 at most once. openOrCloseBand
                // only updates the icon when type 6 sits at index 1. A list that already has four
                // entries is left as is, because initFunList draws no size other than 2, 3 or 4.
                if (shouldAdd && currentFunctionList.size() < 4) {
                    currentFunctionList.add(1, new DeviceHomeFunctionBean(R.drawable.home_band_ic_off, getContext().getString(R.string.lyricsbox_band_mode), "", FunctionGroupConfig.FUNCTION_ONE_LEVEL_BAND));
                    // Redraws the whole grid so the cell mapping for the new size applies. For
                    // example, a two-entry list becomes three and entry 1, the band, moves into
                    // cell 2.
                    initFunList();
                }

            }
        });
    }


    public void deviceThemeRefresh(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {
        if (homeViewModel != null) {
            // Only hands the status on; the fragment picks up any result through the main bean
            // observer.
            homeViewModel.refreshDeviceFunctionList(mqttDeviceStatusInfoBean);
        }
    }


    private void initDeviceUi(DeviceInfoBean deviceInfoBean) {
        // The deviceView null check makes stub inflation, the first function list load and
        // listener wiring happen once. initFindViewByIdHome must come first because initFunList
        // and initDeviceListener use the views it finds.
        if (deviceView == null) {
            initFindViewByIdHome();
            currentFunctionList = homeViewModel.getFunctionList(getContext());
            initFunList();
            initDeviceListener();

        }
        refreshDeviceUi(deviceInfoBean);

    }

    private void refreshDeviceUi(DeviceInfoBean deviceInfoBean) {

        // Switches from the add-device placeholder back to the device panel when a device appears
        // again after none.
        if (deviceView.getVisibility() == View.GONE) {
            deviceView.setVisibility(View.VISIBLE);
            if (addDeviceView != null)
                addDeviceView.setVisibility(View.GONE);
        }
        tv_fg_main_title.setText(deviceInfoBean.getDeviceName());
        // Only status 1 counts as online; any other value shows offline and also forces the
        // Bluetooth icon to off, whatever the last connect status was.
        if (deviceInfoBean.getDeviceStatus() == 1) {
            iv_device_status.setImageResource(R.drawable.icon_home_online);
            tv_device_status.setText(getText(R.string.device_online));
        } else {
            iv_device_status.setImageResource(R.drawable.icon_home_offline);
            tv_device_status.setText(getText(R.string.device_offline));
            iv_bluetooth.setImageResource(R.drawable.home_ble_off_ic);


        }
        // Runs on each refresh because the selected device may have changed kind, which changes
        // both the picture and the function list.
        showDeviceIcon();

    }

    /**
     * The first call inflates the stub, which is then visible, and hides the device view. Later
     * calls just swap visibility back from the device view.
     */
    private void initAddDeviceUi() {
        if (addDeviceView == null) {
            // The stub can be inflated only once, which the addDeviceView null check guarantees;
            // later calls take the else branch.
            addDeviceView = mR.clAddDevice.inflate();
            iv_icon_add = addDeviceView.findViewById(R.id.iv_icon_add);
            iv_icon_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast expects the host activity to be MainActivityNew; the tile is the
                    // only control on the placeholder.
                    if (getActivity() != null) {
                        ((MainActivityNew) getActivity()).addDevice();
                    }
                }
            });
            if (deviceView != null)
                deviceView.setVisibility(View.GONE);
        } else {
            if (addDeviceView.getVisibility() == View.GONE) {
                addDeviceView.setVisibility(View.VISIBLE);
                if (deviceView != null)
                    deviceView.setVisibility(View.GONE);
            }
        }


    }


    private void initDeviceListener() {


        // The previous, next and play buttons send codes 2, 3 and 1 to sendMusicControl; the play
        // icon changes only when the music observer reports a new playing state.
        iv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeviceInfoViewModel != null) {
                    mDeviceInfoViewModel.sendMusicControl(2);
                    showDialog();
                }

            }
        });
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeviceInfoViewModel != null) {
                    mDeviceInfoViewModel.sendMusicControl(3);
                    showDialog();
                }
            }
        });


        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeviceInfoViewModel != null) {
                    mDeviceInfoViewModel.sendMusicControl(1);
                    showDialog();
                }
            }
        });

        // ll_more_dialog works as an overlay menu: iv_more shows it, and a tap on the overlay
        // itself or on either menu item hides it.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_more_dialog.setVisibility(View.VISIBLE);
            }
        });

        ll_more_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_more_dialog.setVisibility(View.GONE);
            }
        });

        tv_add_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_more_dialog.setVisibility(View.GONE);
                if (getActivity() != null) {
                    ((MainActivityNew) getActivity()).addDevice();
                }
            }
        });
        tv_change_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_more_dialog.setVisibility(View.GONE);

                if (changeDeviceDialogFragment == null) {
                    changeDeviceDialogFragment = new ChangeDeviceDialogFragment();
                    // Picking a device only sets the new id on the shared view model; the screen
                    // is redrawn when new device data reaches refreshUi from outside this
                    // fragment.
                    changeDeviceDialogFragment.setOnAdapterItemClickListener(new OnAdapterItemClickListener<DeviceInfoBean>() {
                        @Override
                        public void onItemClick(int position, DeviceInfoBean deviceInfoBean) {
                            long deviceId = deviceInfoBean.getDeviceId();
                            if (mDeviceInfoViewModel != null) {
                                mDeviceInfoViewModel.setDeviceId(deviceId);
                            }

                        }
                    });

                }
                // Data is set again before each show, so the dialog gets the current device list
                // even though the fragment instance is reused.
                changeDeviceDialogFragment.setData(getActivity(), mDeviceInfoViewModel.getDeviceInfoListLiveData());
                changeDeviceDialogFragment.show(getChildFragmentManager(), "");

            }
        });

        // An empty listener still makes the view clickable, so taps on it are consumed here and do
        // not reach the views behind it.
        view_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Ordered list of the function tiles to draw; null means showDeviceIcon must reload it, and
     * its size, 2, 3 or 4, chooses the grid layout in initFunList.
     */
    private List<DeviceHomeFunctionBean> currentFunctionList;


    private void initFunList() {

        // The first call finds the four cells' child views and sets their tap handlers. Each
        // handler reads the function type from its cell's tag at tap time, so later redraws only
        // need to reset the tags.
        if (gridImageView[0] == null) {
            findGridView(cl_grid_one_one, 0);
            findGridView(cl_grid_one_two, 1);
            findGridView(cl_grid_two_one, 2);
            findGridView(cl_grid_two_two, 3);


            cl_grid_one_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getToActivity((Integer) cl_grid_one_one.getTag());
                }
            });
            cl_grid_one_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getToActivity((Integer) cl_grid_one_two.getTag());
                }
            });
            cl_grid_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getToActivity((Integer) cl_grid_two_one.getTag());
                }
            });
            cl_grid_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getToActivity((Integer) cl_grid_two_two.getTag());
                }
            });
        }
        // Four entries fill the cells in reading order: entries 0 to 3 go to cells 0 to 3.
        if (currentFunctionList.size() == 4) {
            cl_grid_one_one.setVisibility(View.VISIBLE);
            cl_grid_one_two.setVisibility(View.VISIBLE);
            cl_grid_two_one.setVisibility(View.VISIBLE);
            cl_grid_two_two.setVisibility(View.VISIBLE);
            for (int i = 0; i < currentFunctionList.size(); i++) {
                gridImageView[i].setImageResource(currentFunctionList.get(i).getIconId());
                gridTitleTextView[i].setText(currentFunctionList.get(i).getName());
                gridSubTextView[i].setText(currentFunctionList.get(i).getSubTitle());
            }
            cl_grid_one_one.setTag(currentFunctionList.get(0).getFunction_type());
            cl_grid_one_two.setTag(currentFunctionList.get(1).getFunction_type());
            cl_grid_two_one.setTag(currentFunctionList.get(2).getFunction_type());
            cl_grid_two_two.setTag(currentFunctionList.get(3).getFunction_type());
        } else if (currentFunctionList.size() == 3) {
            cl_grid_one_one.setVisibility(View.VISIBLE);
            cl_grid_one_two.setVisibility(View.GONE);
            cl_grid_two_one.setVisibility(View.VISIBLE);
            cl_grid_two_two.setVisibility(View.VISIBLE);


            gridImageView[0].setImageResource(currentFunctionList.get(0).getIconId());
            gridTitleTextView[0].setText(currentFunctionList.get(0).getName());
            gridSubTextView[0].setText(currentFunctionList.get(0).getSubTitle());
            gridImageView[2].setImageResource(currentFunctionList.get(1).getIconId());
            gridTitleTextView[2].setText(currentFunctionList.get(1).getName());
            gridSubTextView[2].setText(currentFunctionList.get(1).getSubTitle());
            gridImageView[3].setImageResource(currentFunctionList.get(2).getIconId());
            gridTitleTextView[3].setText(currentFunctionList.get(2).getName());
            gridSubTextView[3].setText(currentFunctionList.get(2).getSubTitle());


            cl_grid_one_one.setTag(currentFunctionList.get(0).getFunction_type());
            cl_grid_two_one.setTag(currentFunctionList.get(1).getFunction_type());
            cl_grid_two_two.setTag(currentFunctionList.get(2).getFunction_type());

        } else if (currentFunctionList.size() == 2) {
            cl_grid_one_one.setVisibility(View.VISIBLE);
            cl_grid_one_two.setVisibility(View.GONE);
            cl_grid_two_one.setVisibility(View.VISIBLE);
            cl_grid_two_two.setVisibility(View.GONE);


            gridImageView[0].setImageResource(currentFunctionList.get(0).getIconId());
            gridTitleTextView[0].setText(currentFunctionList.get(0).getName());
            gridSubTextView[0].setText(currentFunctionList.get(0).getSubTitle());
            cl_grid_one_one.setTag(currentFunctionList.get(0).getFunction_type());
            gridImageView[2].setImageResource(currentFunctionList.get(1).getIconId());
            gridTitleTextView[2].setText(currentFunctionList.get(1).getName());
            gridSubTextView[2].setText(currentFunctionList.get(1).getSubTitle());
            cl_grid_two_one.setTag(currentFunctionList.get(1).getFunction_type());

        }
        // ktvImage lives in cell 0, which every layout refreshes, so the KTV icon is redrawn after
        // each grid update.
        shoWeSingView();
    }

    /**
     * This method only changes the icon of the grid cell that shows entry 1, and only when entry 1
     * is the band function (type 6). Any status starting with "true", ignoring case, counts as on.
     */
    private void openOrCloseBand(String bandStatus) {
        if (bandStatus == null) return;
        if (currentFunctionList == null) return;
        if (!(currentFunctionList.size() >= 2)) return;
        if (!(gridImageView.length >= 2)) return;
        if ((currentFunctionList.get(1).getFunction_type() == FunctionGroupConfig.FUNCTION_ONE_LEVEL_BAND)) {
            // Matches initFunList's layout. With four entries, entry 1 is in cell 1; with three,
            // such as [music, band, clock], it is in cell 2; with two it is also in cell 2.
            int cell = currentFunctionList.size() == 4 ? 1 : 2;
            if (gridImageView[cell] != null) {
                // A value such as "TRUE" or "true1" turns the icon on, and "false" or any other
                // text turns it off.
                if (bandStatus.toLowerCase().startsWith("true")) {
                    gridImageView[cell].setImageResource(R.drawable.home_band_ic_on);
                } else {
                    gridImageView[cell].setImageResource(R.drawable.home_band_ic_off);
                }
            }

        }
    }

    private void shoWeSingView() {
        // Both views come from the device panel and the first grid cell, so nothing happens before
        // initFunList has run once.
        if (ktvImage == null) return;
        if (view_control == null) return;

        // Without KTV support the icon and view_control are both hidden. With support the icon
        // shows, at full opacity with view_control visible when open, and at half opacity with
        // view_control hidden when closed.
        if (isSupportKtvAndStatus[0]) {
            ktvImage.setVisibility(View.VISIBLE);
            ktvImage.setImageResource(R.drawable.k_music_icon);
            if (isSupportKtvAndStatus[1]) {
                ktvImage.setAlpha(1f);
                view_control.setVisibility(View.VISIBLE);

            } else {
                view_control.setVisibility(View.GONE);
                ktvImage.setAlpha(0.5f);

            }
        } else {
            ktvImage.setVisibility(View.GONE);
            view_control.setVisibility(View.GONE);

        }


    }


    /**
     * Chooses the device picture from the Bluetooth name prefix of the selected device. The image
     * tag caches the chosen kind, so Glide reloads only when the kind changes; a new kind also
     * drops the previous kind's function list.
     */
    private void showDeviceIcon() {
        // Locale.ROOT keeps the uppercase conversion independent of the phone's language, so the
        // ASCII prefix checks below behave the same in every locale.
        String bleName = SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId()).toUpperCase(Locale.ROOT);
        if (bleName.startsWith("98SHOW")) {//98show
            if (iv_device.getTag() == null || !"98SHOW".equals(iv_device.getTag())) {
                iv_device.setTag("98SHOW");
                // Clearing the list on a kind change makes the size check below reload the list
                // for the new kind, even if the old list happened to have the expected size.
                currentFunctionList = null;
                GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_98show_pic, iv_device, 0);
            }

            // A 98SHOW device uses two functions when it has no countdown theme and, with one, the
            // countdown plus the band tile when it has a band theme. The list is reloaded only when
            // its size does not match.
            if (SP.getInstance().getDeviceThemeCountDown(homeViewModel.getDeviceId()) == null) {
                if (currentFunctionList == null || currentFunctionList.size() != 2) {
                    currentFunctionList = homeViewModel.getFunctionList(getContext());
                    initFunList();
                }

            } else {
                // The expected size comes from a fresh getFunctionList call. For example, if it
                // returns three entries while two are drawn, the list is replaced and redrawn; if
                // the sizes match, nothing is redrawn.
                if (currentFunctionList == null || currentFunctionList.size() != homeViewModel.getFunctionList(getContext()).size()) {
                    currentFunctionList = homeViewModel.getFunctionList(getContext());
                    initFunList();
                }
            }

        } else {

            // The device picture is reloaded only when the cached kind in the tag changes; any
            // name without a known prefix falls into the BOX kind.
            if (bleName.startsWith("UFO")) {
                if (iv_device.getTag() == null || !"UFO".equals(iv_device.getTag())) {
                    iv_device.setTag("UFO");
                    currentFunctionList = null;
                    GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_ufo_pic, iv_device, 0);
                }

            } else if (bleName.startsWith("LYRICS")) {//LYRICS
                if (iv_device.getTag() == null || !"LYRICS".equals(iv_device.getTag())) {
                    iv_device.setTag("LYRICS");
                    currentFunctionList = null;
                    GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_lyrics, iv_device, 0);
                }
            } else {
                if (iv_device.getTag() == null || !"BOX".equals(iv_device.getTag())) {
                    iv_device.setTag("BOX");
                    currentFunctionList = null;
                    GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_pic, iv_device, 0);
                }
            }
            // Every other device kind expects four functions. The size check avoids reloading on
            // each refresh.
            if (currentFunctionList == null || currentFunctionList.size() != 4) {
                currentFunctionList = homeViewModel.getFunctionList(getContext());
                initFunList();
            }

        }


    }

    private void findGridView(ConstraintLayout constraintLayout, int position) {
        // Each cell holds the same child ids, so one lookup fills slot position of all three
        // arrays.
        gridTitleTextView[position] = constraintLayout.findViewById(R.id.iv_function_name);
        if (position == 0) {
            // Only the first cell has the KTV icon in use; the other cells' second icon views are
            // never looked up.
            ktvImage = constraintLayout.findViewById(R.id.iv_function_icon_2);
        }
        gridImageView[position] = constraintLayout.findViewById(R.id.iv_function_icon);
        gridSubTextView[position] = constraintLayout.findViewById(R.id.iv_function_subtitle);

    }

    @Override
    public void onClick(View view) {

    }


    private void getToActivity(int flag) {
        // Tag values come from the function types set in initFunList; a type with no case below is
        // ignored and opens nothing.
        switch (flag) {

            case FunctionGroupConfig.FUNCTION_ONE_LEVEL_MUSIC_WORD:
                startActivity(new Intent(getContext(), LyricsBackgroundActivity.class));
                break;

            case FunctionGroupConfig.FUNCTION_ONE_LEVEL_ONLINE_PIC:

                startActivity(new Intent(getContext(), OnlinePicActivity.class));

                break;
            case FunctionGroupConfig.FUNCTION_ONE_LEVEL_LOCAL_MUSIC:

                // The local music function type opens WhiteNoiseActivity.
                startActivity(new Intent(getContext(), WhiteNoiseActivity.class));
                break;
            case FunctionGroupConfig.FUNCTION_ONE_LEVEL_ART_CLOCK:
                startActivity(new Intent(getContext(), ArtClockActivity.class));
                break;

            case FunctionGroupConfig.FUNCTION_ONE_LEVEL_COUNT_DOWN:

                startActivity(new Intent(getContext(), CountDownActivity.class));
                break;
            case FunctionGroupConfig.FUNCTION_ONE_LEVEL_BAND:
                startActivity(new Intent(getContext(), BandActivity.class));
                break;
        }
    }


    private void showDialog() {

    }

    private void initFindViewByIdHome() {
        // Must run only once because a view stub cannot be inflated a second time; the deviceView
        // null check in initDeviceUi ensures that. Hiding the placeholder here keeps just one
        // panel visible.
        deviceView = mR.clDevice.inflate();
        if (addDeviceView != null)
            addDeviceView.setVisibility(View.GONE);
        tv_device_name = deviceView.findViewById(R.id.tv_device_name);
        iv_device_status = deviceView.findViewById(R.id.iv_device_status);
        tv_device_status = deviceView.findViewById(R.id.tv_device_status);
        ll_more_dialog = deviceView.findViewById(R.id.ll_more_dialog);
        tv_add_device = deviceView.findViewById(R.id.tv_add_device);
        tv_change_device = deviceView.findViewById(R.id.tv_change_device);
        iv_more = deviceView.findViewById(R.id.iv_more);
        iv_bluetooth = deviceView.findViewById(R.id.iv_bluetooth);
        tv_fg_main_title = deviceView.findViewById(R.id.tv_fg_main_title);
        iv_play = deviceView.findViewById(R.id.iv_play);
        iv_pre = deviceView.findViewById(R.id.iv_pre);
        iv_next = deviceView.findViewById(R.id.iv_next);
        iv_device = deviceView.findViewById(R.id.iv_device);
        // The four grid cells are found here, but their inner views are looked up later by
        // findGridView during the first initFunList call.
        cl_grid_one_one = deviceView.findViewById(R.id.cl_grid_one_one);
        cl_grid_one_two = deviceView.findViewById(R.id.cl_grid_one_two);
        cl_grid_two_one = deviceView.findViewById(R.id.cl_grid_two_one);
        cl_grid_two_two = deviceView.findViewById(R.id.cl_grid_two_two);
        iv_device = deviceView.findViewById(R.id.iv_device);
        view_control = deviceView.findViewById(R.id.view_control);
    }

}

/*
 * Shows the home screen for the selected device, switching between a device panel and an
 * add-device panel. Each panel is inflated once, the first time it is needed, and is afterwards
 * only shown or hidden. initData gets the device view model, either injected through
 * setDeviceInfoViewModel or taken from the application, and registers LiveData observers; the host
 * then chooses the panel through refreshUi. The device panel shows the name, online state, a
 * Bluetooth indicator, music controls and a function list whose items open feature screens. The
 * device name picks the device picture and whether the list is two vertical items or a four-item
 * two-column grid, and the list is rebuilt only when that choice changes.
 */
package com.renbezo.customize.easysmartscreen.activity.home;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.MainActivityNew;
import com.renbezo.customize.easysmartscreen.activity.adapter.DeviceHomeFunctionAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.artClock.ArtClockActivity;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceHomeFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.home.viewmodel.MainViewModel;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.LyricsBackgroundActivity;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.OnlinePicActivity;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.activity.whiteNosie.WhiteNoiseActivity;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentMainNewBinding;
import com.renbezo.customize.easysmartscreen.dialog.ChangeDeviceDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.GlideShowImgUtil;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener, but its onClick is empty; every click is handled by per-view
 * listeners set in initDeviceListener and initAddDevice.
 */
public class MainFragmentNew extends AppBaseBindingFragment<FragmentMainNewBinding> implements View.OnClickListener{

    /**
     * Except iv_icon_add, these are views of the device panel; they stay null until initDevice
     * first inflates it, and the observers rely on that as a guard.
     */
    private ImageView iv_bluetooth, iv_play, iv_pre, iv_next, iv_device, iv_more, iv_device_status, iv_icon_add;
    private TextView tv_fg_main_title, tv_device_name, tv_device_status, tv_add_device, tv_change_device;
    private LinearLayout ll_more_dialog;

    /**
     * Created on the first change-device tap and reused afterwards, so its item listener is
     * attached only once.
     */
    private ChangeDeviceDialogFragment changeDeviceDialogFragment;
    private boolean deviceIsChange = false;

    private DeviceInfoViewModel mDeviceInfoViewModel;
    private MainViewModel mMainViewModel;

    /**
     * Last device passed to refreshUi or picked in the change-device dialog.
     */
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Root of the device panel, null until initDevice inflates it from clDevice; after that only
     * its visibility changes.
     */
    private View deviceView;

    /**
     * Root of the add-device panel, null until initAddDevice inflates it from clAddDevice; after
     * that only its visibility changes.
     */
    private View addDeviceView;

    private RecyclerView rv_main_device_function;

    private DeviceHomeFunctionAdapter deviceHomeFunctionAdapter;

    /**
     * Function items currently shown; its size, 2 or 4, tells showDeviceIcon which layout is
     * active.
     */
    private List<DeviceHomeFunctionBean> currentFunctionList;

    @Override
    protected FragmentMainNewBinding getViewBinding() {
        return FragmentMainNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Without an attached activity the observers cannot be registered, so nothing is wired.
        if (getActivity() == null) {
            return;
        }
        // A model set through setDeviceInfoViewModel before this point takes precedence over the
        // application-wide one.
        if (mDeviceInfoViewModel != null) {
            initDeviceInfoListener();
        } else {
            mDeviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
            initDeviceInfoListener();
        }

    }

    /**
     * Takes effect only if called before initData; a later call replaces the field, but the
     * observers stay on the model that was current when initData ran.
     */
    public void setDeviceInfoViewModel(DeviceInfoViewModel mainDeviceInfoViewModel) {
        this.mDeviceInfoViewModel = mainDeviceInfoViewModel;
    }

    /**
     * A non-null bean is stored and, if marked selected, shown in the device panel; the function
     * list is then rebuilt with the device id and a flag that is true when the status is 0. Null
     * switches to the add-device panel. Before initData runs, mMainViewModel is null and the
     * rebuild is skipped.
     */
    public void refreshUi(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            mDeviceInfoBean = deviceInfoBean;
            if (deviceInfoBean.isSelectStatus()) {
                initDevice(deviceInfoBean);
            }
            if (mMainViewModel != null) {
                mMainViewModel.initDeviceFunctionList(mDeviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceStatus() == 0);
            }
        } else {
            initAddDevice();
        }

    }

    private void initDeviceInfoListener() {
        // Created straight from the default factory, so each call yields a new MainViewModel
        // instance rather than one kept by a ViewModelStore.
        mMainViewModel = getDefaultViewModelProviderFactory().create(MainViewModel.class);
        // Observed with the activity as lifecycle owner, so updates follow the activity's
        // lifecycle rather than this fragment's view.
        mMainViewModel.getMainBeanMutableLiveData().observe(getActivity(), mainBean -> {
            // Skip updates that arrive before initDevice has inflated the device panel;
            // iv_bluetooth is set there together with tv_device_name and iv_device.
            if (iv_bluetooth == null) {
                return;
            }

            // parseBoolean yields true only for "true" in any letter case; any other status,
            // including null, counts as disconnected.
            Boolean isConnected = Boolean.parseBoolean(mainBean.getConnectStatus());

            tv_device_name.setText(mainBean.getName());

            // For an empty name the Bluetooth icon is hidden, and the picture and function list
            // are left as they are.
            if (mainBean.getName().isEmpty()) {
                iv_bluetooth.setVisibility(View.GONE);
            } else {
                if (iv_bluetooth.getVisibility() == View.GONE) {
                    iv_bluetooth.setVisibility(View.VISIBLE);
                }
                if (isConnected) {
                    iv_bluetooth.setImageResource(R.drawable.home_ble_on_ic);
                } else {
                    iv_bluetooth.setImageResource(R.drawable.home_ble_off_ic);
                }
                // Re-checks the device picture and list layout for this name.
                showDeviceIcon(mainBean.getName());
            }
        });
        // Theme data for the device is forwarded so MainViewModel can refresh its function list.
        mDeviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(getViewLifecycleOwner(), mqttDeviceThemeDataBean -> {
            if (mMainViewModel != null) {
                mMainViewModel.refreshDeviceFunctionList(mqttDeviceThemeDataBean);
            }
        });
        mDeviceInfoViewModel.getReceiveMqttBleMusicBeanMutableLiveData().observe(getViewLifecycleOwner(), receiveMqttBleMusicBean -> {
            // Ignore empty messages and those that arrive before the device panel exists.
            if (receiveMqttBleMusicBean == null || receiveMqttBleMusicBean.getContent() == null || iv_play == null) {
                return;
            }

            Boolean isPlaying = Boolean.parseBoolean(receiveMqttBleMusicBean.getContent().getPlaying().toLowerCase());

            // While the device reports playing, the button shows the stop icon; any other value
            // shows the play icon.
            if (isPlaying) {
                iv_play.setImageResource(R.drawable.music_stop_ic);
            } else {
                iv_play.setImageResource(R.drawable.music_play_ic);
            }
        });

        // Hands the fragment context to the MainViewModel created above.
        mMainViewModel.setContext(mContext);

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * On the first call only, inflates the device panel, looks up its views, builds the adapter
     * with the default list and wires the click listeners. Every call then refreshes the panel
     * from the bean.
     */
    private void initDevice(DeviceInfoBean deviceInfoBean) {
        if (deviceView == null) {
            deviceView = mR.clDevice.inflate();
            if (addDeviceView != null) {
                addDeviceView.setVisibility(View.GONE);
            }
            rv_main_device_function = deviceView.findViewById(R.id.rv_main_device_function);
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

            rv_main_device_function.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // An empty name never starts with "98show", so the four-item grid list is used until a
            // device name is known.
            currentFunctionList = getFunctionList("");
            initFunList();

            initDeviceListener();
        }
        refreshDeviceUi(deviceInfoBean);
    }

    private void refreshDeviceUi(DeviceInfoBean deviceInfoBean) {
        // Covers a return from the add-device panel, which hid this panel.
        if (deviceView.getVisibility() == View.GONE) {
            deviceView.setVisibility(View.VISIBLE);
            if (addDeviceView != null) {
                addDeviceView.setVisibility(View.GONE);
            }
        }
        tv_fg_main_title.setText(deviceInfoBean.getDeviceName());
        // Only status 1 counts as online. 0 and any other value show offline and force the
        // Bluetooth icon off, overriding whatever the connection observer last set.
        if (deviceInfoBean.getDeviceStatus() == 1) {
            iv_device_status.setImageResource(R.drawable.icon_home_online);
            tv_device_status.setText(getText(R.string.device_online));
        } else {
            iv_device_status.setImageResource(R.drawable.icon_home_offline);
            tv_device_status.setText(getText(R.string.device_offline));
            iv_bluetooth.setImageResource(R.drawable.home_ble_off_ic);
        }
        // the device name is stored under the selected device id
        String name = (String) SP.getInstance().get(SP.getInstance().getSelectDeviceId() + "", "");
        // Any name without a "98show" or "ufo" prefix, including an empty one, gets the box
        // picture and the four-item grid.
        if (name != null) {
            showDeviceIcon(name);
        }
    }

    /**
     * Inflates the add-device panel once and hides the device panel; later calls only show it
     * again if it was hidden. Its add icon asks the host activity to start adding a device,
     * casting the host to MainActivityNew.
     */
    private void initAddDevice() {
        if (addDeviceView == null) {
            addDeviceView = mR.clAddDevice.inflate();
            if (deviceView != null) {
                deviceView.setVisibility(View.GONE);
            }
            iv_icon_add = addDeviceView.findViewById(R.id.iv_icon_add);
            iv_icon_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment may no longer be attached when the tap arrives.
                    if (getActivity() != null) {
                        ((MainActivityNew) getActivity()).addDevice();
                    }
                }
            });
        } else {
            if (addDeviceView.getVisibility() == View.GONE) {
                addDeviceView.setVisibility(View.VISIBLE);
                if (deviceView != null) {
                    deviceView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Wires the device panel's controls. The music buttons send control codes 1 for play, 2 for
     * previous and 3 for next through the device view model, and do nothing while no model is set.
     */
    private void initDeviceListener() {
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

        // The more menu is an overlay: the more icon shows it, and a tap anywhere on it hides it
        // again.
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

        // Both menu entries close the overlay before acting.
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
                    changeDeviceDialogFragment.setOnAdapterItemClickListener(new OnAdapterItemClickListener<DeviceInfoBean>() {
                        @Override
                        public void onItemClick(int position, DeviceInfoBean deviceInfoBean) {
                            // Switching device updates the stored bean and the device id in the
                            // device view model, then rebuilds the function list with the new
                            // device's offline flag.
                            long selectedDeviceId = deviceInfoBean.getDeviceId();
                            mDeviceInfoBean = deviceInfoBean;
                            if (mDeviceInfoViewModel != null) {
                                mDeviceInfoViewModel.setDeviceId(selectedDeviceId);
                            }
                            if (mMainViewModel != null) {
                                mMainViewModel.initDeviceFunctionList(selectedDeviceId, deviceInfoBean.getDeviceStatus() == 0);
                            }

                        }
                    });
                }
                // The device list LiveData is passed on every tap, before each show.
                changeDeviceDialogFragment.setData(getActivity(), mDeviceInfoViewModel.getDeviceInfoListLiveData());
                changeDeviceDialogFragment.show(getChildFragmentManager(), "");

            }
        });
    }

    private void showDialog() {
    }

    /**
     * The last constructor argument is the function type that initFunList maps to a screen: 1
     * lyrics background, 2 online pictures, 3 white noise, 4 art clock. Names starting with
     * "98show" get two entries with tip texts; all others get four entries without tips.
     */
    private List<DeviceHomeFunctionBean> getFunctionList(String name) {
        List<DeviceHomeFunctionBean> mDeviceHomeFunctionList = new ArrayList<>();
        if (name.startsWith("98show")) {
            mDeviceHomeFunctionList.add(new DeviceHomeFunctionBean(R.drawable.home_music_word, getString(R.string.material_type_lyrics_background), getString(R.string.lyricsbox_lyrics_and_music_tip), 1));
            mDeviceHomeFunctionList.add(new DeviceHomeFunctionBean(R.drawable.home_pic_ic, getString(R.string.lyricsbox_cloud_photo_album_2), getString(R.string.lyricsbox_cloud_photo_album_2_tip), 2));

        } else {
            mDeviceHomeFunctionList.add(new DeviceHomeFunctionBean(R.drawable.home_music_word, getString(R.string.material_type_lyrics_background), "", 1));
            // The format puts the second label on its own line after an ampersand, as in "A\n&B".
            mDeviceHomeFunctionList.add(new DeviceHomeFunctionBean(R.drawable.home_sound_ic, String.format("%s\n&%s", getString(R.string.control_white_noise), getString(R.string.control_local_music)), "", 3));
            mDeviceHomeFunctionList.add(new DeviceHomeFunctionBean(R.drawable.home_pic_ic, getString(R.string.lyricsbox_cloud_photo_album), "", 2));
            mDeviceHomeFunctionList.add(new DeviceHomeFunctionBean(R.drawable.home_clock_ic, getString(R.string.lyricsbox_artistic_clock), "", 4));
        }
        return mDeviceHomeFunctionList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Creates the adapter and attaches it on the first call; later calls pass the current list to
     * the existing adapter, so currentFunctionList must be set before each call.
     */
    private void initFunList() {
        if (deviceHomeFunctionAdapter == null) {
            deviceHomeFunctionAdapter = new DeviceHomeFunctionAdapter(getContext(), currentFunctionList, new OnAdapterItemClickListener<DeviceHomeFunctionBean>() {
                @Override
                public void onItemClick(int position, DeviceHomeFunctionBean deviceHomeFunctionBean) {
                    // Types come from getFunctionList; an unknown type does nothing.
                    int type = deviceHomeFunctionBean.getFunction_type();
                    switch (type) {
                        case 1:
                            Intent intent = new Intent(getContext(), LyricsBackgroundActivity.class);
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent2 = new Intent(getContext(), OnlinePicActivity.class);
                            startActivity(intent2);
                            break;
                        case 3:
                            Intent intent3 = new Intent(getContext(), WhiteNoiseActivity.class);
                            startActivity(intent3);
                            break;
                        case 4:
                            Intent intent4 = new Intent(getContext(), ArtClockActivity.class);
                            startActivity(intent4);
                            break;
                        default:
                            break;
                    }
                }
            });
            rv_main_device_function.setAdapter(deviceHomeFunctionAdapter);
        } else {
            deviceHomeFunctionAdapter.setList(currentFunctionList);
        }

    }

    private void showDeviceIcon(String deviceName) {
        // "98show" devices use a two-item vertical list, all others a four-item grid
        if (deviceName.startsWith("98show")) {
            // The tag records which picture is loaded, so repeated updates for the same device
            // type skip loading it again.
            if (iv_device.getTag() == null || !"98show".equals(iv_device.getTag())) {
                iv_device.setTag("98show");
                GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_98show_pic, iv_device, 0);
            }
            // The list size identifies the active layout. For example, switching from a box device
            // finds size 4 and rebuilds as two vertical items; a second "98show" update finds size
            // 2 and changes nothing.
            if (currentFunctionList == null || currentFunctionList.size() != 2) {
                rv_main_device_function.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                currentFunctionList = getFunctionList(deviceName);
                initFunList();
            }
        } else {
            // "ufo" and other devices differ only in the picture; both use the grid list below.
            if (deviceName.startsWith("ufo")) {
                if (iv_device.getTag() == null || !"ufo".equals(iv_device.getTag())) {
                    iv_device.setTag("ufo");
                    GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_ufo_pic, iv_device, 0);
                }

            } else {
                if (iv_device.getTag() == null || !"box".equals(iv_device.getTag())) {
                    iv_device.setTag("box");
                    GlideShowImgUtil.showRoundImg(getContext(), R.drawable.devicespage_devices_pic, iv_device, 0);
                }
            }
            // Coming from a "98show" device, size 2 triggers a rebuild into four items in a
            // two-column grid; while already showing four, nothing is rebuilt.
            if (currentFunctionList == null || currentFunctionList.size() != 4) {
                currentFunctionList = getFunctionList(deviceName);
                rv_main_device_function.setLayoutManager(new GridLayoutManager(getContext(), 2));
                initFunList();
            }
        }

    }
}

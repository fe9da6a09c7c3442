/*
 * Hosts the main screen: a bottom navigation bar that switches between three fragments, plus the
 * add-device flow. The fragments are added once and then only shown or hidden. Data comes from the
 * application-wide DeviceInfoViewModel, whose LiveData streams are observed in initData and pushed
 * into the home and device fragments. Adding a device goes through addDevice for the camera
 * permission, then the scan activity, then onActivityResult to parse the scanned text into a
 * Bundle, then uiHandlerMessage to send the bind request. The bind observer set in initListener
 * then closes the loading dialog and shows a toast; that observer is only registered if initData
 * has already assigned the view model.
 */
package com.renbezo.customize.easysmartscreen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.stefomqttlib.mqtt.MqttManager;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.device.DeviceFragmentNew;
import com.renbezo.customize.easysmartscreen.activity.home.HomeFragmentNew;
import com.renbezo.customize.easysmartscreen.activity.me.MeFragment;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivityMainNewBinding;
import com.renbezo.customize.easysmartscreen.dialog.LoadingIosDialogFragment;
import com.renbezo.customize.easysmartscreen.permission.CheckCameraPermissionUtils;
import com.renbezo.customize.easysmartscreen.permission.OnPermissionListener;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.MyToast;

import java.util.List;

public class MainActivityNew extends AppBaseBindingActivity<ActivityMainNewBinding> {
    /**
     * Fragment tags. initData adds the fragments under these values, and showSelectFragment looks
     * them up by the same values.
     */
    public static final String main = "main";
    public static final String device = "device";
    public static final String me = "me";

    public static final String material = "material";
    /**
     * Static, so the time of the last back press survives recreation of this activity within the
     * same process. myFinish uses it for the two-press exit.
     */
    private static long mLastExitTime = 0;
    /**
     * Request code passed by addDevice and matched again in onActivityResult.
     */
    private final int REQUEST_CODE_SCAN = 1;
    private BottomNavigationView mBottomNavigationView;
    private DeviceFragmentNew deviceFragment;
    private HomeFragmentNew homeFragment;
    private MeFragment meFragment;
    private FragmentManager mFragmentManager;
    /**
     * Menu item id currently shown. It starts at 0, and generated resource ids are nonzero, so the
     * first real selection always passes the change check in showSelectFragment.
     */
    private int selectedItemId = 0;
    private DeviceInfoViewModel mDeviceInfoViewModel;

    /**
     * Created lazily by showLoading and reused for every bind request.
     */
    private LoadingIosDialogFragment mDialogFragment;

    public MainActivityNew() {
        mStatusBarColor = R.color.public_bg;
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Code 1 is the scan message built in onActivityResult; the Bundle keys T and S come
        // straight from the scanned text's key:value pairs.
        if (msg.what == 1) {
            Bundle bundle = msg.getData();
            if (null != bundle) {
                String deviceType = bundle.getString("T");
                String deviceSN = bundle.getString("S");
                // The request is sent only when both the serial and the device type are present.
                // Otherwise the scan is dropped without any feedback.
                if (null != mDeviceInfoViewModel && !TextUtils.isEmpty(deviceSN) && !TextUtils.isEmpty(deviceType)) {
                    showLoading();
                    // The spinner stays up until the bind LiveData observed in initListener emits
                    // a value.
                    mDeviceInfoViewModel.httpAddDevice(deviceSN, deviceType);
                }
            }
        }
    }

    @Override
    protected ActivityMainNewBinding getViewBinding() {
        return ActivityMainNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        // Every selection returns true so the bar highlights the item; showSelectFragment itself
        // does nothing when the same item is chosen again.
        mBottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                showSelectFragment(itemId);
                return true;
            }
        });
        if (null != mDeviceInfoViewModel) {
            // Any emission, including null, closes the loading dialog first. A null value shows no
            // toast, and unknown codes fall through to the generic failure message.
            mDeviceInfoViewModel.getBindDeviceLiveData().observe(MainActivityNew.this, integer -> {
                dismissLoading();
                if (null != integer) {
                    if (integer == DeviceInfoViewModel.BIND_DEVICE_SUCCESS) {
                        L.i("添加设备成功");
                        MyToast.makeText(mContext, getString(R.string.add_success));
                    } else if (integer == DeviceInfoViewModel.BIND_DEVICE_BOUND) {
                        MyToast.makeText(mContext, getString(R.string.device_is_use));
                    } else if (integer == DeviceInfoViewModel.BIND_DEVICE_NULL) {
                        MyToast.makeText(mContext, getString(R.string.device_is_null));
                    } else {
                        MyToast.makeText(mContext, getString(R.string.add_failure));
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        L.i("initData");
        // The view model is held by the application, so it outlives this activity; myFinish clears
        // it on exit.
        mDeviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
        // MainViewModel is created through the default factory only to run init, which fetches
        // display settings and starts the MQTT manager.
        getDefaultViewModelProviderFactory().create(MainViewModel.class).init(this);
        mFragmentManager = getSupportFragmentManager();
        homeFragment = (HomeFragmentNew) mFragmentManager.findFragmentByTag(main);
        deviceFragment = (DeviceFragmentNew) mFragmentManager.findFragmentByTag(device);
        meFragment = (MeFragment) mFragmentManager.findFragmentByTag(me);
        // Fragments restored by the system are reused; any missing one is added up front under
        // its fixed tag. showSelectFragment finds them again by tag, so these tags and the ones
        // it checks must match.
        FragmentTransaction addTransaction = mFragmentManager.beginTransaction();
        if (null == homeFragment) {
            homeFragment = new HomeFragmentNew();
            addTransaction.add(R.id.frameLayout, homeFragment, main);
        }
        if (null == deviceFragment) {
            deviceFragment = new DeviceFragmentNew();
            addTransaction.add(R.id.frameLayout, deviceFragment, device);
        }
        if (null == meFragment) {
            meFragment = new MeFragment();
            addTransaction.add(R.id.frameLayout, meFragment, me);
        }
        addTransaction.commit();

        // A null tint list keeps the menu icons' own colours instead of one shared tint.
        mBottomNavigationView.setItemIconTintList(null);

        // Selecting the first menu item through the bar fires the listener, which calls
        // showSelectFragment and shows the home fragment. Resetting selectedItemId to 0 first
        // makes the change check pass even if an item was already shown.
        mHandler.postDelayed(() -> {
            selectedItemId = 0;
            mBottomNavigationView.setSelectedItemId(mBottomNavigationView.getMenu().getItem(selectedItemId).getItemId());
        }, 100);
        // Only the first bean marked as selected drives the UI and the theme request. A non-empty
        // list with none selected leaves the fragments unchanged, while an empty list resets both
        // fragments with null.
        mDeviceInfoViewModel.getDeviceInfoListLiveData().observe(this, deviceInfoBeans -> {
            if (!deviceInfoBeans.isEmpty()) {
                for (DeviceInfoBean bean : deviceInfoBeans) {
                    if (bean.isSelectStatus()) {
                        mDeviceInfoViewModel.getDeviceInfoThemeInfo("" + bean.getDeviceId());
                        homeFragment.refreshUi(bean);
                        deviceFragment.refreshUi(bean);
                        break;
                    }
                }
            } else {
                homeFragment.refreshUi(null);
                deviceFragment.refreshUi(null);
            }
        });
        // An explicit selection also stores the device id in the view model before requesting that
        // device's theme.
        mDeviceInfoViewModel.getSelectDeviceInfoLiveData().observe(this, deviceInfoBean -> {
            mDeviceInfoViewModel.setDeviceId(deviceInfoBean.getDeviceId());
            mDeviceInfoViewModel.getDeviceInfoThemeInfo("" + deviceInfoBean.getDeviceId());
            homeFragment.refreshUi(deviceInfoBean);
            deviceFragment.refreshUi(deviceInfoBean);
        });
        // Theme updates received over MQTT reach both fragments; high settings and stored device
        // info below go to the device fragment only.
        mDeviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(this, mqttDeviceThemeBean -> {
            homeFragment.deviceThemeRefresh(mqttDeviceThemeBean);
            deviceFragment.refreshUiDeviceTheme(mqttDeviceThemeBean);
        });
        mDeviceInfoViewModel.getMqttHighSettingBeanMutableLiveData().observe(this, mqttHighSettingBean -> {
            deviceFragment.refreshUiHighSetting(mqttHighSettingBean);
        });
        mDeviceInfoViewModel.getDbDeviceInfoLiveData().observe(this, new Observer<DeviceInfo>() {
            @Override
            public void onChanged(DeviceInfo deviceInfo) {
                deviceFragment.refreshUiDeviceInfo(deviceInfo);
            }
        });
        // The local list is loaded first, then refreshed from the server; onResume triggers the
        // same server refresh again.
        mDeviceInfoViewModel.initDeviceList();
        //刷新设备
        mDeviceInfoViewModel.httpRefreshDeviceList();
    }

    /**
     * Hides every fragment held by the manager, then shows the one whose tag matches the menu
     * item. For example, choosing device_menu hides the home and me fragments and shows the one
     * tagged device.
     */
    private void showSelectFragment(int itemId) {
        if (itemId != selectedItemId) {
            mFragmentManager = getSupportFragmentManager();
            selectedItemId = itemId;
            List<Fragment> fragmentList = mFragmentManager.getFragments();
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : fragmentList) {
                fragmentTransaction.hide(fragment);
            }
            String fTag;
            if (itemId == R.id.main_menu) {
                fTag = main;
            } else if (itemId == R.id.device_menu) {
                fTag = device;
            } else if (itemId == R.id.me_menu) {
                fTag = me;
            } else {
                fTag = "";
            }
            Fragment f = mFragmentManager.findFragmentByTag(fTag);
            if (null != f) {
                fragmentTransaction.show(f);
            }
            // Allowing state loss keeps a tab switch from throwing if it happens after the
            // activity state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initView() {
        mBottomNavigationView = mR.bottomNavigationView;
    }

    /**
     * The scanner opens only after the camera permission check reports success.
     */
    public void addDevice() {
        CheckCameraPermissionUtils cameraPermissionUtils = new CheckCameraPermissionUtils(this);
        cameraPermissionUtils.checkPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionsSuccess(String[] permissions) {
                Intent intent = new Intent(mContext, QrCodeScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        });
    }

    /**
     * 处理扫码界面返回的结果，解析其中的参数并发送添加设备消息
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results from other requests and cancelled scans are ignored.
        if (resultCode == RESULT_OK) {
            if (REQUEST_CODE_SCAN == requestCode) {
                if (null != intent) {
                    final String result = intent.getStringExtra("SCAN_RESULT");
                    // Everything after the first ? is taken as the parameter string; with no ? the
                    // index is -1, so the whole text is used. For example, text ending in
                    // ?T:abc&S:123 yields T:abc&S:123.
                    String params = result.substring(result.indexOf("?") + 1);
                    // At least one & is required, so text carrying a single pair is dropped.
                    if (!TextUtils.isEmpty(params) && params.contains("&")) {
                        String[] paramsArr = params.split("&");
                        Bundle bundle = new Bundle();
                        Message message = new Message();
                        message.what = 1;
                        for (String s : paramsArr) {
                            if (s.contains(":")) {
                                // Pairs are split on the colon, so T:abc&S:123 gives T=abc and
                                // S=123. A value containing another colon keeps only the part
                                // before it, and entries without a colon are skipped.
                                String[] key_value = s.split(":");
                                if (key_value.length >= 2) {
                                    bundle.putString(key_value[0], key_value[1]);
                                }
                            }
                        }
                        message.setData(bundle);
                        // Binding is left to uiHandlerMessage, which checks that both keys are
                        // present before sending the request.
                        mHandler.sendMessage(message);
                    }
                }
            }
        }
    }

    private void showLoading() {
        if (null == mDialogFragment) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void dismissLoading() {
        if (null != mDialogFragment) {
            mDialogFragment.dismiss();
        }
    }

    @Override
    protected void myFinish() {
        // Exit needs two back presses within 2000 ms. A press at 10000 ms stores that time and
        // shows a hint; a press at 11500 ms (1500 ms later) exits, while one at 12500 ms would
        // only restart the window.
        if ((System.currentTimeMillis() - mLastExitTime) < 2000) {
            // Shared state is torn down before finishing: the application view model is cleared
            // and released, and the MQTT manager is cleared.
            MyApplication.getInstance().getDeviceInfoViewModel().clear();
            MyApplication.getInstance().clearDeviceInfoViewModel();
            MqttManager.getInstance().clear();
            finish();
            System.gc();
        } else {
            mLastExitTime = System.currentTimeMillis();
            MyToast.makeText(mContext, getString(R.string.exit_app_hint), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the device list each time the screen comes back to the front, for example
        // after the scan activity closes.
        if (null != mDeviceInfoViewModel) {
            //刷新设备
            mDeviceInfoViewModel.httpRefreshDeviceList();
        }
    }
}

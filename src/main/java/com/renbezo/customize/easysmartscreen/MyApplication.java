/*
 * Tracks whether the app has any started activity and announces each switch between foreground and
 * background as a local broadcast. It also holds application-wide device-info view models that
 * activities share and can reset. Before anything else runs, onCreate stores the singleton and
 * registers itself as the lifecycle listener. It then sets up logging, local storage, the
 * third-party SDK, MQTT and BLE.
 */
package com.renbezo.customize.easysmartscreen;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selravo.ble.BleManager;
import com.selravo.greendaolib.db.DbHelper;
import com.selravo.stefomqttlib.config.MqttConfig;
import com.selravo.thirdlib.ThirdSDK;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModelNewTwo;
import com.renbezo.customize.easysmartscreen.config.BroadcastConfig;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.utils.HttpLog;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, so getInstance() returns null before the application object has been
     * created.
     */
    private static MyApplication instance;

    /**
     * Created lazily and held by the application, so every caller of the getters gets the same
     * instance until it is cleared.
     */
    private DeviceInfoViewModel mDeviceInfoViewModel;
    private DeviceInfoViewModelNewTwo mDeviceInfoViewModelNewTwo;
    /**
     * Number of activities currently between onActivityStarted and onActivityStopped; the
     * foreground state changes only when this crosses zero.
     */
    private int refCount = 0;

    private boolean mFrontDesk = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before init() runs, so code triggered during initialisation can
        // already reach getInstance().
        instance = this;
        registerActivityLifecycleCallbacks(this);
        init();
    }


    /**
     * Creates the view model through the factory on first call; later calls return the cached
     * object until clearDeviceInfoViewModel() drops it.
     */
    public DeviceInfoViewModel getDeviceInfoViewModel() {
        if (mDeviceInfoViewModel == null) {
            mDeviceInfoViewModel = new ViewModelProvider.AndroidViewModelFactory(this).create(DeviceInfoViewModel.class);
        }
        return mDeviceInfoViewModel;
    }

    /**
     * Drops only the reference, so the next getDeviceInfoViewModel() builds a fresh instance.
     */
    public void clearDeviceInfoViewModel() {
        mDeviceInfoViewModel = null;
    }

    public DeviceInfoViewModelNewTwo getDeviceInfoViewModelNewTwo() {
        if (mDeviceInfoViewModelNewTwo == null) {
            mDeviceInfoViewModelNewTwo = new ViewModelProvider.AndroidViewModelFactory(this).create(DeviceInfoViewModelNewTwo.class);
        }
        return mDeviceInfoViewModelNewTwo;
    }

    public void clearDeviceInfoViewModelNewTwo() {
        mDeviceInfoViewModelNewTwo = null;
    }

    /**
     * Runs logging setup first, then storage and the third-party SDK, then MQTT and BLE.
     */
    private void init() {
        initLog();
        initDb();
        initSdk();
    }

    private void initSdk() {
        MqttConfig.initMqttConf(getApplicationContext(), 1);
        BleManager.getInstance().init(this, null);
    }

    private void initDb() {

        SP.init(this);
        SPHttp.init(this);
        DbHelper.init(this);

        ThirdSDK.init(this);
    }

    private void initLog() {
        L.init(this, true);
        HttpLog.init(true);
        com.selravo.stefomqttlib.utils.HttpLog.init(true);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public boolean isFrontDesk() {
        return mFrontDesk;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        refCount++;
        // Only the transition matters: a second activity starting while one is visible raises
        // refCount but sends nothing.
        if (!mFrontDesk) {
            L.i("进入前台的通知");
            mFrontDesk = true;
            Intent intent = new Intent(BroadcastConfig.APP_FRONT_DESK);
            // The extra carries the new state, true here and false in onActivityStopped, so
            // receivers tell both events apart from one action.
            intent.putExtra(BroadcastConfig.APP_FRONT_DESK_DATA, mFrontDesk);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        refCount--;
        // For example, A started (1), B started (2), A stopped (1), B stopped (0): only the last
        // stop marks the app as background.
        if (refCount == 0) {
            L.i("进入后台的通知");
            mFrontDesk = false;
            Intent intent = new Intent(BroadcastConfig.APP_FRONT_DESK);
            intent.putExtra(BroadcastConfig.APP_FRONT_DESK_DATA, mFrontDesk);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}

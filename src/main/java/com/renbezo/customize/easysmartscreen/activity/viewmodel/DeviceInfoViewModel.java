/*
 * Holds the device list, the selected device and the live state each device reports, and moves
 * data between HTTP, the local database, shared preferences and MQTT. A device list fetched from
 * the server is written to the database and then rebuilt by initDeviceList, which picks the
 * selected device and hands the set of ids to initMqtt. When subscriptions succeed, a TvDevice
 * wrapper is created per device and kept in mTvDeviceMap. Outgoing commands are serialized with
 * Gson and sent through that map. Incoming messages are routed by their typeId in parseMqttData
 * into the database, preferences and LiveData. A main-looper Handler debounces list refreshes and
 * retries the MQTT connection, and a local broadcast receiver refreshes the list when the app
 * comes back to the foreground.
 */
package com.renbezo.customize.easysmartscreen.activity.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.utils.ToastUtils;
import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.greendaolib.db.DbHelper;
import com.selravo.stefomqttlib.mqtt.MqttDevice;
import com.selravo.stefomqttlib.mqtt.MqttManager;
import com.selravo.stefomqttlib.mqtt.listener.OnMqttConnectListener;
import com.selravo.stefomqttlib.mqtt.listener.OnMqttMessageListener;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsViewModel;
import com.renbezo.customize.easysmartscreen.config.BroadcastConfig;
import com.renbezo.customize.easysmartscreen.db.DbDeviceChangeUtil;
import com.renbezo.customize.easysmartscreen.mqtt.ReceiveMqttStringBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.device.TvDevice;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.BaseMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceBleMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceEQBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceScaleBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceWhiteNoiseVideoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialManageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMusicControlBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttVolumeBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttBleMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDataBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDataCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDataHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDeviceInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttMaterialMangeBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionNewMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpEditDeviceBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class is its own MQTT connect listener, per-device message listener and TvDevice status
 * listener, so all of those callbacks land here. LiveData is mostly fed with postValue, so
 * callbacks may arrive on any thread.
 */
public class DeviceInfoViewModel extends ViewModel implements OnMqttConnectListener, OnMqttMessageListener, TvDevice.OnDeviceStatusListener {
    /**
     * 绑定设备
     */
    public static final int BIND_DEVICE_SUCCESS = 0;
    /**
     * These codes, together with the success code above, are what httpAddDevice posts to
     * mBindDeviceLiveData. Fail means the lookup or bind request failed or the bind returned a
     * code other than 200. Bound means the record found already has a user name. Null means no
     * record matched the serial and type.
     */
    public static final int BIND_DEVICE_FAIL = 1;
    public static final int BIND_DEVICE_BOUND = 2;
    public static final int BIND_DEVICE_NULL = 3;

    /**
     * 设备列表
     */
    private MutableLiveData<List<DeviceInfoBean>> mDeviceInfoListLiveData = new MutableLiveData<>();
    /**
     * Database record of the selected device. It is posted when the selection changes, when the
     * selected device is renamed, or when a system-info report arrives for it that differs from
     * what is stored.
     */
    private MutableLiveData<DeviceInfo> mDbDeviceInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<ReceiveMqttBleMusicBean> receiveMqttBleMusicBeanMutableLiveData = new MutableLiveData<>();
    /**
     * The selected device's list entry with its select flag set. It is reposted by initDeviceList,
     * refreshSelectDevice and refreshDeviceInfoBean.
     */
    private MutableLiveData<DeviceInfoBean> mSelectDeviceInfoLiveData = new MutableLiveData<>();
    /**
     * This LiveData and the ones below carry the latest report of each kind from the selected
     * device only. Reports from other devices are saved in SP but not posted.
     */
    private MutableLiveData<MqttDeviceStatusInfoBean> mMqttDeviceThemeBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<MqttCountDownBean> mMqttDeviceThemeCountDownBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<MqttBandBean> mMqttDeviceThemeBandBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<MqttHighSettingBean> mqttHighSettingBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MqttMaterialManageBean> mqttMaterialManageBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mBindDeviceLiveData = new MutableLiveData<>();
    /**
     * Id of the selected device, seeded from preferences and read again in initDeviceList; it
     * becomes 0 after the selected device is unbound. Every send helper without an explicit target
     * sends to this id.
     */
    private long mDeviceId = SP.getInstance().getSelectDeviceId();
    /**
     * TvDevice wrappers keyed by the decimal device id string. They are created in
     * onSubscribeSuccess and dropped on a code-0 disconnect, a change of device set or an unbind.
     * A send to an id with no entry fails and starts a reconnect.
     */
    private Map<String, TvDevice> mTvDeviceMap = new HashMap<>();

    private StateReceiver mStateReceiver;

    private static final int REFRESH_DEVICE_LIST_KEY = 100;
    /**
     * Id of a device just bound through httpAddDevice, carried in the refresh message.
     * getDeviceInfoAndThemeInfo sends the bind notice to it once its wrapper exists, then resets
     * this field.
     */
    private String newAddDeviceId = "";

    private static final int CONNECT_DEVICE_KEY = 101;

    /**
     * Online flag of the selected device, set wherever the selected entry is refreshed.
     */
    private boolean deviceIsOnLine = false;

    /**
     * The handler runs on the main looper, so the list refreshes and reconnects it triggers run on
     * the main thread. Senders remove pending messages of the same kind first, so only the latest
     * request of each kind survives.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int key = msg.what;
            if (REFRESH_DEVICE_LIST_KEY == key) {
                // Refresh messages sent with sendEmptyMessageDelayed carry no obj, so this becomes
                // null and no bind notice goes out. Only the refresh scheduled after a successful
                // bind carries the new id.
                newAddDeviceId = (String) msg.obj;
                httpRefreshDeviceListNow();
            } else if (CONNECT_DEVICE_KEY == key) {
                // The retry is skipped if a connection came up during the delay.
                if (!MqttManager.getInstance().isAlreadyConnected()) {
                    L.iw("收到连接消息,去连接");
                    MqttManager.getInstance().connectMqtt();
                }
            }
        }
    };
    /**
     * Number of onConnecting callbacks since the last successful connect or the last forced
     * reconnect.
     */
    private int mConnectCount = 0;
    private AppHttpUtils mAppHttpUtils = new AppHttpUtils();
    private Gson mGson = new Gson();

    /**
     * Each instance registers its own receiver here and unregisters it in onCleared.
     */
    public DeviceInfoViewModel() {
        initReceiver();
    }

    public MutableLiveData<List<DeviceInfoBean>> getDeviceInfoListLiveData() {
        return mDeviceInfoListLiveData;
    }

    public MutableLiveData<DeviceInfo> getDbDeviceInfoLiveData() {
        return mDbDeviceInfoLiveData;
    }

    public MutableLiveData<DeviceInfoBean> getSelectDeviceInfoLiveData() {
        return mSelectDeviceInfoLiveData;
    }


    public MutableLiveData<Integer> getBindDeviceLiveData() {
        return mBindDeviceLiveData;
    }

    public MutableLiveData<MqttDeviceStatusInfoBean> getMqttDeviceThemeBeanLiveData() {
        return mMqttDeviceThemeBeanLiveData;
    }

    public MutableLiveData<ReceiveMqttBleMusicBean> getReceiveMqttBleMusicBeanMutableLiveData() {
        return receiveMqttBleMusicBeanMutableLiveData;
    }

    public MutableLiveData<MqttCountDownBean> getMqttDeviceThemeCountDownBeanLiveData() {
        return mMqttDeviceThemeCountDownBeanLiveData;
    }

    public MutableLiveData<MqttHighSettingBean> getMqttHighSettingBeanMutableLiveData() {
        return mqttHighSettingBeanMutableLiveData;
    }

    public MutableLiveData<MqttMaterialManageBean> getMqttMaterialManageBeanMutableLiveData() {
        return mqttMaterialManageBeanMutableLiveData;
    }

    public MutableLiveData<MqttBandBean> getMqttDeviceThemeBandBeanLiveData() {
        return mMqttDeviceThemeBandBeanLiveData;
    }

    public long getDeviceId() {
        return mDeviceId;
    }

    /**
     * Finds the first entry whose serial matches case-insensitively, merges the database record
     * into it through DbDeviceChangeUtil and replaces it in place. A copy of the list is posted so
     * observers get a new list instance. If no entry matches, nothing is posted and no flag
     * changes.
     */
    private void refreshDeviceInfoBean(DeviceInfo deviceInfo) {
        List<DeviceInfoBean> originalList = mDeviceInfoListLiveData.getValue();
        DeviceInfoBean deviceInfoBean = null;
        if (originalList != null && !originalList.isEmpty()) {
            for (int i = 0; i < originalList.size(); i++) {
                DeviceInfoBean bean = originalList.get(i);
                if (bean.getDeviceSN().equalsIgnoreCase(deviceInfo.getDeviceSn())) {
                    deviceInfoBean = DbDeviceChangeUtil.getDeviceInfoBean(deviceInfo, bean);
                    originalList.set(i, deviceInfoBean);
                    break;
                }
            }
        }
        if (deviceInfoBean != null) {
            if (deviceInfoBean.getDeviceStatus() == 1) {
                deviceIsOnLine = true;
            } else {
                deviceIsOnLine = false;
            }
            mDeviceInfoListLiveData.postValue(new ArrayList<>(originalList));
            DeviceInfoBean selectBean = mSelectDeviceInfoLiveData.getValue();
            // The select flag is restored on the merged entry, and the selection reposted, only
            // when the refreshed device is the selected one.
            if (selectBean != null && selectBean.getDeviceSN().equalsIgnoreCase(deviceInfo.getDeviceSn())) {
                deviceInfoBean.setSelectStatus(true);
                if (deviceInfoBean.getDeviceStatus() == 1) {
                    deviceIsOnLine = true;
                } else {
                    deviceIsOnLine = false;
                }
                Log.e("devinfo", "刷新选择的设备信息");
                mSelectDeviceInfoLiveData.postValue(deviceInfoBean);
            }
        }
    }

    /**
     * Rebuilds the list from the current user's database rows merged with the existing entries,
     * chooses the selection and then syncs MQTT with the resulting ids. The returned list is the
     * same object that is posted.
     */
    public List<DeviceInfoBean> initDeviceList() {
        L.i("初始化设备列表");
        mDeviceId = SP.getInstance().getSelectDeviceId();
        long userId = SPHttp.getInstance().getAppUserId();
        List<DeviceInfo> deviceInfoList = DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfoList(userId);
        // The existing list object is reused. Its old entries are passed to the conversion first,
        // and only after the conversion returns is the list cleared and refilled, so the
        // conversion still sees the old entries.
        List<DeviceInfoBean> refreshDeviceList = mDeviceInfoListLiveData.getValue();
        if (refreshDeviceList == null) {
            refreshDeviceList = new ArrayList<>();
        }
        List<DeviceInfoBean> refreshDeviceList1 = getDeviceInfoToDeviceInfoBean(deviceInfoList, refreshDeviceList);
        refreshDeviceList.clear();
        refreshDeviceList.addAll(refreshDeviceList1);
        // For example, with a stored id of 42 and list ids [7, 9], no entry matches. The first
        // entry, 7, becomes the selection and is written back to preferences.
        if (!refreshDeviceList.isEmpty()) {
            DeviceInfoBean lastDeviceInfo = refreshDeviceList.get(0);
            long lastDeviceId = lastDeviceInfo.getDeviceId();
            boolean selectFirst = true;
            for (DeviceInfoBean deviceInfoBean : refreshDeviceList) {
                if (deviceInfoBean.getDeviceId() == mDeviceId) {
                    deviceInfoBean.setSelectStatus(true);
                    if (deviceInfoBean.getDeviceStatus() == 1) {
                        deviceIsOnLine = true;
                    } else {
                        deviceIsOnLine = false;
                    }
                    mSelectDeviceInfoLiveData.postValue(deviceInfoBean);
                    selectFirst = false;
                    break;
                }
            }
            if (selectFirst) {
                mDeviceId = lastDeviceId;
                SP.getInstance().setSelectDeviceId(mDeviceId);
                lastDeviceInfo.setSelectStatus(true);
                if (lastDeviceInfo.getDeviceStatus() == 1) {
                    deviceIsOnLine = true;
                } else {
                    deviceIsOnLine = false;
                }
                mSelectDeviceInfoLiveData.postValue(lastDeviceInfo);
            }
            // Posts the database record of the final selection; if no row has that id, nothing is
            // posted.
            for (DeviceInfo db : deviceInfoList) {
                if (db.getDeviceId() == mDeviceId) {
                    mDbDeviceInfoLiveData.postValue(db);
                    break;
                }
            }
        }
        // The list is posted even when empty, and MQTT is synced with the new id set in every
        // case, so an empty list also resets the MQTT devices.
        mDeviceInfoListLiveData.postValue(refreshDeviceList);
        initMqtt(refreshDeviceList);
        return refreshDeviceList;
    }

    private List<DeviceInfoBean> getDeviceInfoToDeviceInfoBean(List<DeviceInfo> originalList, List<DeviceInfoBean> deviceInfoBeanList) {
        return DbDeviceChangeUtil.getDeviceInfoBean(originalList, deviceInfoBeanList);
    }

    /**
     * 更新设备名称
     */
    public DeviceInfoBean updateDeviceName(long deviceId, String deviceName) {
        // Renames the entry with the given id. The entry is copied before the edit, so the
        // previously posted list keeps its old object, and the list is then reposted. The name is
        // sent to the server with no result listener and saved in the database, and the database
        // record is reposted if this is the selected device. Returns null when no entry has the
        // id; in that case only the unchanged list is reposted.
        List<DeviceInfoBean> originalList = mDeviceInfoListLiveData.getValue();
        DeviceInfoBean deviceInfoBean = null;
        if (originalList != null) {
            for (int i = 0; i < originalList.size(); i++) {
                DeviceInfoBean bean = originalList.get(i);
                if (bean.getDeviceId() == deviceId) {
                    deviceInfoBean = bean.copy(bean);
                    deviceInfoBean.setDeviceName(deviceName);
                    originalList.set(i, deviceInfoBean);
                    break;
                }
            }
            mDeviceInfoListLiveData.postValue(new ArrayList<>(originalList));
            if (deviceInfoBean != null) {
                if (mAppHttpUtils == null) {
                    mAppHttpUtils = new AppHttpUtils();
                }
                mAppHttpUtils.updateDeviceName(deviceId, deviceName, null);
                DeviceInfo deviceInfo = DbHelper.getInstance().getDeviceInfoDbHelper().updateDeviceInfoName(deviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceName());
                if (deviceInfo.getDeviceId() == mDeviceId) {
                    mDbDeviceInfoLiveData.postValue(deviceInfo);
                }
                // The new name goes to the renamed device, which is not necessarily the selected
                // one.
                sendDeviceNameMessage(deviceName, deviceId);
            }
        }
        return deviceInfoBean;
    }

    /**
     * 更新设备在线状态
     */
    public DeviceInfoBean updateDeviceOnline(long deviceId, int onLine) {
        // Replaces the matching entry with a copy whose status is 1 when onLine is 1 and 0 for any
        // other value. The selected-device flag changes only when the id is the selected one. A
        // copy of the list is posted even when nothing matched, and null is returned in that case.
        List<DeviceInfoBean> originalList = mDeviceInfoListLiveData.getValue();
        DeviceInfoBean deviceInfoBean = null;
        if (originalList != null) {
            for (int i = 0; i < originalList.size(); i++) {
                DeviceInfoBean bean = originalList.get(i);
                if (bean.getDeviceId() != deviceId) {
                    continue;
                }
                deviceInfoBean = bean.copy(bean);
                if (onLine == 1) {
                    if (deviceId == mDeviceId) {
                        deviceIsOnLine = true;
                    }
                    deviceInfoBean.setDeviceStatus(1);
                } else {
                    if (deviceId == mDeviceId) {
                        deviceIsOnLine = false;
                    }
                    deviceInfoBean.setDeviceStatus(0);
                }
                originalList.set(i, deviceInfoBean);
                break;
            }
            mDeviceInfoListLiveData.postValue(new ArrayList<>(originalList));
        }
        return deviceInfoBean;
    }

    /**
     * 设置设备ID
     */
    public void setDeviceId(long deviceId) {
        // Choosing the device that is already selected does nothing, not even a query.
        if (mDeviceId == deviceId) {
            return;
        }
        // The steps run in this order: persist the id, post the database record, query the device
        // over MQTT, then rebuild the select flags. The query goes through sendCmdControl, so if
        // this id has no wrapper yet it shows the offline toast and reconnects.
        SP.getInstance().setSelectDeviceId(deviceId);
        mDeviceId = deviceId;
        DeviceInfo deviceInfo = DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(deviceId);
        mDbDeviceInfoLiveData.postValue(deviceInfo);
        //获取选中的主题信息
        getDeviceInfoAndThemeInfo(String.valueOf(mDeviceId));
        refreshSelectDevice(mDeviceId);
    }

    /**
     * Copies every entry so the new list shares no objects with the old one. Entries whose id
     * matches are marked selected and all others are cleared. If no list is loaded yet, it falls
     * back to initDeviceList, which picks the selection from preferences instead.
     */
    private void refreshSelectDevice(long deviceId) {
        List<DeviceInfoBean> deviceInfoBeans = mDeviceInfoListLiveData.getValue();
        if (deviceInfoBeans != null) {
            List<DeviceInfoBean> livelist = new ArrayList<>();
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                DeviceInfoBean bean = deviceInfoBean.copy(deviceInfoBean);
                if (bean.getDeviceId() == deviceId) {
                    bean.setSelectStatus(true);
                    if (bean.getDeviceStatus() == 1) {
                        deviceIsOnLine = true;
                    } else {
                        deviceIsOnLine = false;
                    }
                    mSelectDeviceInfoLiveData.postValue(bean);
                } else {
                    bean.setSelectStatus(false);
                }
                livelist.add(bean);
            }
            mDeviceInfoListLiveData.postValue(livelist);
        } else {
            L.i("当前设备列表为空,从数据库中获取");
            initDeviceList();
        }
    }

    /**
     * 添加设备
     */
    public void httpAddDevice(String deviceSn, String type) {
        // Looks the device up by serial and type, and binds it to the current user only if the
        // first record has no user name. Every path ends by posting exactly one code to
        // mBindDeviceLiveData.
        String userName = SPHttp.getInstance().getAppUserName();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", deviceSn);
        map.put("deviceType", type);
        mAppHttpUtils.getDeviceList(map, new OnResponseListenerBase<HttpDeviceListBean>() {
            @Override
            public void onSuccess(HttpDeviceListBean info) {
                // A null result is handled as a failure.
                HttpDeviceListBean.ResultInfo result = info.getResult();
                if (result != null) {
                    List<HttpDeviceInfoBean> httpDeviceInfoBeanList = result.getRecords();
                    // Only the first record is used, even if several match.
                    if (httpDeviceInfoBeanList.size() > 0) {
                        HttpDeviceInfoBean deviceInfoBean = httpDeviceInfoBeanList.get(0);
                        String isUserName = deviceInfoBean.getUsername();
                        long deviceId = deviceInfoBean.getId();
                        if (TextUtils.isEmpty(isUserName)) {
                            mAppHttpUtils.bindDevice(userName, deviceId, new OnResponseListenerBase<HttpEditDeviceBean>() {
                                @Override
                                public void onSuccess(HttpEditDeviceBean httpInfo) {
                                    if (httpInfo.getCode() == 200) {
                                        if (mBindDeviceLiveData != null) {
                                            mBindDeviceLiveData.postValue(BIND_DEVICE_SUCCESS);
                                        }
                                        // The selection is saved to preferences before the refresh
                                        // runs, so initDeviceList will select the new device. The
                                        // id also travels in the message, so the bind notice is
                                        // sent once the device's wrapper exists. Removing pending
                                        // refreshes first merges this with any refresh already
                                        // queued.
                                        mHandler.removeMessages(REFRESH_DEVICE_LIST_KEY);
                                        Message message = Message.obtain();
                                        message.what = REFRESH_DEVICE_LIST_KEY;
                                        message.obj = String.valueOf(deviceId);
                                        SP.getInstance().setSelectDeviceId(deviceId);
                                        mHandler.sendMessageDelayed(message, 500);
                                    } else {
                                        // A response code other than 200 takes the failure path.
                                        onFail(httpInfo);
                                    }
                                }

                                @Override
                                public void onFail(HttpEditDeviceBean httpInfo) {
                                    if (mBindDeviceLiveData != null) {
                                        mBindDeviceLiveData.postValue(BIND_DEVICE_FAIL);
                                    }
                                }
                            });
                        } else {
                            if (mBindDeviceLiveData != null) {
                                mBindDeviceLiveData.postValue(BIND_DEVICE_BOUND);
                            }
                        }
                    } else {
                        if (mBindDeviceLiveData != null) {
                            mBindDeviceLiveData.postValue(BIND_DEVICE_NULL);
                        }
                    }

                } else {
                    onFail(info);
                }
            }

            @Override
            public void onFail(HttpDeviceListBean info) {
                if (mBindDeviceLiveData != null) {
                    mBindDeviceLiveData.postValue(BIND_DEVICE_FAIL);
                }
            }
        });

    }

    public void httpUnbindDevice(Context context, long deviceId) {
        // On code 200 the device is removed from every layer. Any other code, or a request
        // failure, shows a toast built from the passed context.
        mAppHttpUtils.unbindDevice(deviceId, new OnResponseListenerBase<HttpEditDeviceBean>() {
            @Override
            public void onSuccess(HttpEditDeviceBean info) {
                if (info.getCode() == 200) {
                    // The unbind notice must go first: it is sent through mTvDeviceMap, and the
                    // wrapper is removed a few steps below, after which this send would fail.
                    sendBindOrUnBind(String.valueOf(deviceId), false);
                    // The selection is reset to 0 only when the unbound device was the selected
                    // one. The next initDeviceList then falls back to the first remaining device.
                    if (mDeviceId == deviceId) {
                        mDeviceId = 0;
                        SP.getInstance().setSelectDeviceId(0);
                    }
                    DbHelper.getInstance().getDeviceInfoDbHelper().deleteDeviceInfo(deviceId);
                    MqttManager.getInstance().removeDevice(String.valueOf(deviceId));
                    TvDevice tvDevice = mTvDeviceMap.remove(String.valueOf(deviceId));
                    if (tvDevice != null) {
                        tvDevice.clear();
                    }
                    mHandler.removeMessages(REFRESH_DEVICE_LIST_KEY);
                    mHandler.sendEmptyMessageDelayed(REFRESH_DEVICE_LIST_KEY, 500);
                } else {
                    onFail(info);
                }
            }

            @Override
            public void onFail(HttpEditDeviceBean info) {
                MyToast.makeText(context, context.getString(R.string.unbind_device_fail));
            }
        });
    }

    /**
     * 需要延迟刷新设备列表
     */
    public void httpRefreshDeviceList() {
        // Pending refreshes are cancelled first, so calls made within 500 ms of each other
        // collapse into one request 500 ms after the last call.
        mHandler.removeMessages(REFRESH_DEVICE_LIST_KEY);
        mHandler.sendEmptyMessageDelayed(REFRESH_DEVICE_LIST_KEY, 500);
    }

    /**
     * 刷新当前设备列表
     */
    private void httpRefreshDeviceListNow() {
        // On success the server records are converted and written to the database, and the list is
        // rebuilt from it. On failure or a non-200 code, the list is rebuilt from whatever the
        // database already holds. A 200 response with no result also rebuilds from the database
        // unchanged.
        if (mAppHttpUtils == null) {
            mAppHttpUtils = new AppHttpUtils();
        }
        String userName = SPHttp.getInstance().getAppUserName();
        mAppHttpUtils.getDeviceList(userName, new OnResponseListenerBase<HttpDeviceListBean>() {
            @Override
            public void onSuccess(HttpDeviceListBean info) {
                if (info != null && info.getCode() == 200) {
                    HttpDeviceListBean.ResultInfo result = info.getResult();
                    if (result != null) {
                        L.i("HTTP获取设备列表成功");
                        List<HttpDeviceInfoBean> infoList = result.getRecords();
                        List<DeviceInfo> deviceInfoList = DbDeviceChangeUtil.getDeviceHttpInfo(infoList);
                        DbHelper.getInstance().getDeviceInfoDbHelper().setDeviceInfo(deviceInfoList.toArray(new DeviceInfo[0]));
                    }
                    initDeviceList();
                } else {
                    onFail(info);
                }
            }

            @Override
            public void onFail(HttpDeviceListBean info) {
                L.i("HTTP获取设备列表失败,使用本地数据库");
                initDeviceList();
            }
        });
    }

    /**
     * Sends a bind (status "1") or unbind (status "0") notice to the wrapper keyed by snStr;
     * callers pass a device id here. Returns false, after a toast and a reconnect, when that id
     * has no wrapper.
     */
    public boolean sendBindOrUnBind(String snStr, boolean status) {
        final long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionBean functionBean = new SendMqttFunctionBean("绑定/解绑", FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND);
        functionBean.setStatus(status ? "1" : "0");
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", functionBean);
        String mBindOrUnGson = mGson.toJson(messageBean);
        L.i("发送绑定解绑消息:" + mBindOrUnGson);
        return sendCmdControl(mBindOrUnGson, snStr);
    }

    /**
     * The given text becomes the control label and the function's id becomes the control id; the
     * message goes to the selected device.
     */
    public void sendCmdControl(String control, DeviceFunctionBean functionBean) {
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionBean smfBean = new SendMqttFunctionBean(control, functionBean.getFunctionId());
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", smfBean);
        sendPublicControl(messageBean);
    }

    /**
     * This sender and the ones below share one pattern. A SendMqttFunctionBean gets the function
     * id, a label and an attached value object. It is wrapped in a type "0" control message from
     * the current user and sent to the selected device.
     */
    public void sendDeviceVolume(DeviceFunctionBean functionBean, String volume) {
        MqttVolumeBean volumeBean = new MqttVolumeBean();
        volumeBean.setValue(volume);
        SendMqttFunctionBean smfBean = new SendMqttFunctionBean();
        smfBean.setControlId(functionBean.getFunctionId());
        smfBean.setControl("音量");
        smfBean.setVolume(volumeBean);
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", smfBean);
        messageBean.setContent(smfBean);
        sendPublicControl(messageBean);
    }

    public void sendDeviceBleMusic(DeviceFunctionBean functionBean) {
        MqttDeviceBleMusicBean bleMusicBean = new MqttDeviceBleMusicBean();
        bleMusicBean.setRestart("true");
        SendMqttFunctionBean smfBean = new SendMqttFunctionBean();
        smfBean.setControlId(functionBean.getFunctionId());
        smfBean.setControl("蓝牙音乐");
        smfBean.setBleMusic(bleMusicBean);
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", smfBean);
        messageBean.setContent(smfBean);
        sendPublicControl(messageBean);
    }

    /**
     * Brightness reuses the volume value bean and is attached through the backlight field.
     */
    public void sendDeviceBackLight(DeviceFunctionBean functionBean, String light) {
        MqttVolumeBean volumeBean = new MqttVolumeBean();
        volumeBean.setValue(light);
        SendMqttFunctionBean smfBean = new SendMqttFunctionBean();
        smfBean.setControlId(functionBean.getFunctionId());
        smfBean.setControl("亮度");
        smfBean.setBacklight(volumeBean);
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", smfBean);
        messageBean.setContent(smfBean);
        sendPublicControl(messageBean);
    }

    /**
     * Only the current preset is sent: the preset list is null and support is the string "true".
     */
    public void sendDeviceEQ(DeviceFunctionBean functionBean, String current) {
        MqttDeviceEQBean deviceEQBean = new MqttDeviceEQBean();
        deviceEQBean.setCurrent(current);
        deviceEQBean.setList(null);
        deviceEQBean.setSupport(Boolean.toString(true));
        SendMqttFunctionBean smfBean = new SendMqttFunctionBean();
        smfBean.setControlId(functionBean.getFunctionId());
        smfBean.setControl("均衡器EQ");
        smfBean.setEQ(deviceEQBean);
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", smfBean);
        messageBean.setContent(smfBean);
        sendPublicControl(messageBean);
    }

    /**
     * Unlike the other senders, this takes the control id directly. open is sent as "true" or
     * "false", and a currentType of -1 leaves the type unset.
     */
    public void sendDeviceWhiteNoise(int controlId, int currentType, boolean open) {
        MqttDeviceWhiteNoiseVideoBean whiteNoiseVideoBean = new MqttDeviceWhiteNoiseVideoBean();
        whiteNoiseVideoBean.setOpen(String.valueOf(open).toLowerCase());
        if (currentType != -1) {
            whiteNoiseVideoBean.setType(currentType + "");
        }
        SendMqttFunctionBean smfBean = new SendMqttFunctionBean();
        smfBean.setControlId(controlId);
        smfBean.setControl("白噪音");
        smfBean.setWhiteNoiseVideo(whiteNoiseVideoBean);
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", smfBean);
        messageBean.setContent(smfBean);
        sendPublicControl(messageBean);
    }

    /**
     * Wraps an already built function bean in a type "0" control message for the selected device.
     */
    public void sendControl(SendMqttFunctionBean functionBean) {
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", functionBean);
        messageBean.setContent(functionBean);
        sendPublicControl(messageBean);
    }

    /**
     * The button value is status as a decimal string, sent under the fixed music-control function
     * id.
     */
    public void sendMusicControl(int status) {
        MqttMusicControlBean bleMusicBean = new MqttMusicControlBean();
        bleMusicBean.setButton(status + "");
        SendMqttFunctionBean smfBean = new SendMqttFunctionBean();
        smfBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_CONTROL);
        smfBean.setControl("蓝牙音乐控制");
        smfBean.setMusicControl(bleMusicBean);
        sendControl(smfBean);
    }

    /**
     * This and the following helpers serialize the given message with Gson as it is and send it to
     * the selected device. They return false when that device has no wrapper.
     */
    public boolean sendPublicControl(SendMqttFunctionMessageBean messageBean) {
        String message = mGson.toJson(messageBean);
        return sendCmdControl(message, String.valueOf(mDeviceId));
    }

    public boolean sendPublicNewControl(SendMqttFunctionNewMessageBean messageBean) {
        String message = mGson.toJson(messageBean);
        return sendCmdControl(message, String.valueOf(mDeviceId));
    }

    public boolean sendMqttCountDown(SendMqttCountDownBean messageBean) {
        String message = mGson.toJson(messageBean);
        return sendCmdControl(message, String.valueOf(mDeviceId));
    }

    public boolean sendMqttHighSetting(SendMqttHighSettingBean messageBean) {
        String message = mGson.toJson(messageBean);
        return sendCmdControl(message, String.valueOf(mDeviceId));
    }

    /**
     * The material and device-message senders set the current user id as sender before
     * serializing, overwriting any sender the caller set.
     */
    public boolean sendPublicMaterial(SendMqttMaterialMessageBean messageBean) {
        messageBean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        String message = mGson.toJson(messageBean);
        return sendCmdControl(message, String.valueOf(mDeviceId));
    }

    public boolean sendPublicDeviceMessage(SendMqttFunctionMessageBean messageBean) {
        messageBean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        String message = mGson.toJson(messageBean);
        return sendCmdControl(message, String.valueOf(mDeviceId));
    }

    /**
     * Sends a name change to the selected device rather than to a given id.
     */
    public boolean sendPublicDeviceMessage(String name) {
        return sendDeviceNameMessage(name, mDeviceId);
    }

    /**
     * Builds a device-info control that carries only the name and sends it to targetDeviceId.
     */
    private boolean sendDeviceNameMessage(String name, long targetDeviceId) {
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionBean smfBean = new SendMqttFunctionBean("设备信息", FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_INFO);
        smfBean.setDevice(new MqttDeviceInfoBean(new MqttDeviceInfoBean.DeviceInfo(name)));
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", smfBean);
        messageBean.setContent(smfBean);
        String message = mGson.toJson(messageBean);
        return sendCmdControl(message, String.valueOf(targetDeviceId));
    }

    /**
     * 获取设备信息和主题信息
     */
    private void getDeviceInfoAndThemeInfo(String deviceIdStr) {
        L.i("初始化发送MQTT获取设备信息:" + deviceIdStr);
        // The id is parsed as a long, so a non-numeric string throws here. Negative ids send
        // nothing.
        if (Long.parseLong(deviceIdStr) < 0) {
            return;
        }
        long userId = SPHttp.getInstance().getAppUserId();
        // Requests system information (type "1") and theme information (type "2"). The replies
        // come back through parseMqttData under the same type ids.
        BaseMessageBean messageBean = new BaseMessageBean(String.valueOf(userId), "系统信息", "1");
        sendCmdControl(mGson.toJson(messageBean), deviceIdStr);
        BaseMessageBean messageBean2 = new BaseMessageBean(String.valueOf(userId), "主题信息", "2");
        sendCmdControl(mGson.toJson(messageBean2), deviceIdStr);
        // The pending new-device id is cleared only after the bind notice is sent. If sending
        // fails, the notice is tried again on a later call for that device, such as after the next
        // subscription.
        if (deviceIdStr.equals(newAddDeviceId)) {
            if (sendBindOrUnBind(newAddDeviceId, true)) {
                L.iw("发送添加新设备成功:" + newAddDeviceId);
                newAddDeviceId = "";
            }
        }
    }

    /**
     * 获取设备主题信息
     */
    public void getDeviceInfoThemeInfo(String deviceIdStr) {
        // Requests only the theme report, and a missing wrapper shows no offline toast.
        long userId = SPHttp.getInstance().getAppUserId();
        BaseMessageBean messageBean2 = new BaseMessageBean(String.valueOf(userId), "主题信息", "2");
        sendCmdControlNoTip(mGson.toJson(messageBean2), deviceIdStr);
    }

    /**
     * Works like sendCmdControl, except that a missing wrapper is only logged and shows no toast.
     */
    public boolean sendCmdControlNoTip(String content, String deviceId) {
        TvDevice tvDevice = mTvDeviceMap.get(deviceId);
        if (tvDevice != null) {
            L.i("发送MQTT指令" + ":deviceId=" + deviceId + "  内容:" + content);
            tvDevice.sendMessage(content);
            return true;
        }
        L.e("未连接设备,发送失败,去重新连接:" + deviceId);
        MqttManager.getInstance().connectMqtt();
        return false;
    }

    /**
     * Sends the text through the wrapper for the id. No wrapper means the device is not subscribed
     * yet or the map was emptied. In that case a toast is shown, a reconnect starts, and false is
     * returned.
     */
    public boolean sendCmdControl(String content, String deviceId) {
        TvDevice tvDevice = mTvDeviceMap.get(deviceId);
        if (tvDevice != null) {
            L.i("发送MQTT指令" + ":deviceId=" + deviceId + "  内容:" + content);
            tvDevice.sendMessage(content);
            return true;
        }
        ToastUtils.showToast(MyApplication.getInstance().getBaseContext(), MyApplication.getInstance().getBaseContext().getString(R.string.lyricsbox_send_fail_device_offline));
        MqttManager.getInstance().connectMqtt();
        return false;
    }

    /**
     * 初始化MQTT
     */
    private void initMqtt(List<DeviceInfoBean> list) {
        // Registers the device ids with MqttManager and starts a connection if none exists. No
        // wrappers are created here; they appear in onSubscribeSuccess.
        try {
            List<String> onLineDeviceList = new ArrayList<>();
            for (DeviceInfoBean deviceInfoBean : list) {
                // Entries whose device type and id are both -1 are left out of the MQTT set.
                if (deviceInfoBean.getDeviceType() == -1 && deviceInfoBean.getDeviceId() == -1L) {
                    continue;
                }
                onLineDeviceList.add(String.valueOf(deviceInfoBean.getDeviceId()));
            }
            boolean isEqual = isEqual(onLineDeviceList);
            L.i("新旧列表是否相等:" + isEqual);
            // If the id set differs from MqttManager's, every device and wrapper is dropped and
            // the whole set is registered again. An equal set keeps the existing subscriptions and
            // wrappers.
            if (!isEqual) {
                MqttManager.getInstance().clearDevice();
                for (String key : mTvDeviceMap.keySet()) {
                    TvDevice tvDevice = mTvDeviceMap.get(key);
                    if (tvDevice != null) {
                        tvDevice.clear();
                    }
                }
                mTvDeviceMap.clear();
                MqttManager.getInstance().addDevice(onLineDeviceList.toArray(new String[0]));
            }
            // The connect listener is set here only when there is no connection yet.
            if (!MqttManager.getInstance().isAlreadyConnected()) {
                MqttManager.getInstance().setOnMqttConnectListener(this);
                L.i("已断连,重新连接...");
                MqttManager.getInstance().connectMqtt();
            }
        } catch (Exception e) {
            L.e("初始化mqtt失败:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Compares the ids with MqttManager's device keys as sets: first the sizes, then each id must
     * be present. For example, ["7","9"] against keys {"9","7"} gives true, while ["7","8"]
     * against {"7","9"} stops at "8" and gives false. Two empty sets give false because the loop
     * never runs, so an empty list still clears and re-registers.
     */
    private boolean isEqual(List<String> serverList) {
        Map<String, MqttDevice> mqttDeviceMap = MqttManager.getInstance().getMqttDeviceMap();
        List<String> sqlList = new ArrayList<>(mqttDeviceMap.keySet());
        if (sqlList.size() != serverList.size()) {
            return false;
        }
        boolean equal = false;
        for (String id : serverList) {
            if (sqlList.contains(id)) {
                equal = true;
            } else {
                equal = false;
                break;
            }
        }
        return equal;
    }

    /**
     * MQTT连接成功
     */
    @Override
    public void onConnected() {
        // A successful connect resets the retry count and cancels any scheduled reconnect.
        mConnectCount = 0;
        L.i("MQTT连接成功:" + this);
        mHandler.removeMessages(CONNECT_DEVICE_KEY);
    }

    /**
     * mqtt连接中
     */
    @Override
    public void onConnecting() {
        // For example, the first three connecting callbacks only log. The fourth drops the
        // connection, resets the count and schedules a reconnect in 500 ms, which the handler
        // skips if a connection came back in the meantime.
        mConnectCount++;
        if (mConnectCount > 3) {
            MqttManager.getInstance().disconnectMqtt();
            mConnectCount = 0;
            mHandler.removeMessages(CONNECT_DEVICE_KEY);
            mHandler.sendEmptyMessageDelayed(CONNECT_DEVICE_KEY, 500);
        }
        L.i("MQTT连接中");
    }

    /**
     * MQTT断开连接
     */
    @Override
    public void onDisconnect(int errCode) {
        L.i("MQTT连接断开:errCode=" + errCode);
        // Only error code 0 drops the wrappers, and it clears the whole map, including ids not in
        // the list, so sends fail and reconnect until subscriptions succeed again. Other codes, or
        // a list that is still null, keep the map.
        if (errCode == 0) {
            List<DeviceInfoBean> infoBeanList = mDeviceInfoListLiveData.getValue();
            if (infoBeanList != null) {
                for (DeviceInfoBean deviceInfoBean : infoBeanList) {
                    String deviceId = String.valueOf(deviceInfoBean.getDeviceId());
                    TvDevice tvDevice = mTvDeviceMap.get(deviceId);
                    if (tvDevice != null) {
                        tvDevice.clear();
                    }
                }
                mTvDeviceMap.clear();
            }
        }
    }

    @Override
    public void onSubscribeSuccess(String... topic) {
        L.i("订阅主题成功:" + Arrays.toString(topic));
        // The named topics are not used. For every listed device that MqttManager knows, any old
        // wrapper is removed and released, a new one is created with this class as its listeners,
        // and the device is queried. Listed devices that MqttManager does not know get no wrapper.
        List<DeviceInfoBean> deviceInfoBeanList = mDeviceInfoListLiveData.getValue();
        if (deviceInfoBeanList != null) {
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
                String deviceId = String.valueOf(deviceInfoBean.getDeviceId());
                MqttDevice mqttDevice = MqttManager.getInstance().getDevice(deviceId);
                if (mqttDevice != null) {
                    TvDevice removeDevice = mTvDeviceMap.remove(deviceId);
                    if (removeDevice != null) {
                        removeDevice.clear();
                    }
                    TvDevice tvDevice = new TvDevice(mqttDevice);
                    tvDevice.setOnMqttMessageListener(this);
                    tvDevice.setOnDeviceStatusListener(this);
                    mTvDeviceMap.put(deviceId, tvDevice);
                    getDeviceInfoAndThemeInfo(deviceId);
                }
            }
        }
    }

    @Override
    public void onSubscribeFail(String... topic) {
        try {
            L.e("订阅主题移除设备或者订阅失败:" + Arrays.toString(topic));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String topic, String message) {
        L.iw("接收到消息:" + topic + "    message:" + message);
        // Every incoming message, from any device, goes through parseMqttData.
        parseMqttData(new ReceiveMqttStringBean(topic, message));
    }


    @Override
    public void onSendSuccess(String topic, String message) {
        L.iw("发送消息成功:" + topic + "    message:" + message);
    }

    @Override
    public void onSendFailure(String topic, String message) {

    }

    public void refreshDeviceListInfo(MqttDeviceStatusInfoBean item) {
        mMqttDeviceThemeBeanLiveData.postValue(item);
    }

    public void refreshDeviceCountDownInfo(MqttCountDownBean item) {
        mMqttDeviceThemeCountDownBeanLiveData.postValue(item);
    }

    public void refreshDeviceBansInfo(MqttBandBean item) {
        mMqttDeviceThemeBandBeanLiveData.postValue(item);
    }

    public void refreshDeviceHighSettingInfo(MqttHighSettingBean item) {
        mqttHighSettingBeanMutableLiveData.postValue(item);
    }

    public void refreshDeviceMaterialManage(MqttMaterialManageBean item) {
        mqttMaterialManageBeanMutableLiveData.postValue(item);
    }

    /**
     * 解析返回的数据
     */
    private void parseMqttData(ReceiveMqttStringBean mqttBean) {
        // The device id comes from the topic and is parsed as a long. The message is parsed twice:
        // first into BaseMessageBean to read its typeId, then into the full bean for that type.
        // Invalid JSON on the first parse is dropped, and unknown type ids are ignored.
        String deviceIdStr = mqttBean.getDeviceId();
        long deviceId = Long.parseLong(deviceIdStr);
        String messageSource = mqttBean.getMessage();
        BaseMessageBean baseMessageBean;
        try {
            baseMessageBean = mGson.fromJson(messageSource, BaseMessageBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }
        String typeId = baseMessageBean.getTypeId();
        if (TextUtils.isEmpty(typeId)) {
            L.e("typeId为空");
            return;
        }
        switch (typeId) {
            case "0":
                ReceiveMqttFunctionBean controlBean = mGson.fromJson(messageSource, ReceiveMqttFunctionBean.class);
                MqttDeviceFunctionBean controlBeanContent = controlBean.getContent();
                // Control echoes act only on an unbind with status "0". The selection is cleared
                // if it was this device, and the list is refreshed after 1000 ms.
                if (controlBeanContent.getControlId() == FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND && "0".equals(controlBeanContent.getStatus())) {
                    if (mDeviceId == deviceId) {
                        mDeviceId = 0;
                        SP.getInstance().setSelectDeviceId(0);
                    }
                    mHandler.removeMessages(REFRESH_DEVICE_LIST_KEY);
                    mHandler.sendEmptyMessageDelayed(REFRESH_DEVICE_LIST_KEY, 1000);
                }
                break;
            case "1":
                ReceiveMqttDeviceInfoBean deviceInfoBean = mGson.fromJson(messageSource, ReceiveMqttDeviceInfoBean.class);
                // The record is stored and pushed out only when it differs from the stored one, so
                // repeated identical reports cause no writes or posts.
                DeviceInfo newDeviceInfo = DbDeviceChangeUtil.getDeviceInfo(deviceId, deviceInfoBean.getContent());
                DeviceInfo oldInfo = DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(deviceId);
                if (!DbDeviceChangeUtil.equals(oldInfo, newDeviceInfo)) {
                    Log.e("devinfo", "设备系统信息");
                    DbHelper.getInstance().getDeviceInfoDbHelper().setDeviceInfo(newDeviceInfo);
                    refreshDeviceInfoBean(newDeviceInfo);
                    if (deviceId == mDeviceId) {
                        L.i("当前返回的设备信息与选中的设备一致,通知界面刷新:" + newDeviceInfo);
                        mDbDeviceInfoLiveData.postValue(newDeviceInfo);
                    }
                }
                break;
            case "2":
                L.i("设备主题信息: " + mDeviceId + "  " + deviceId + "   " + messageSource);
                ReceiveMqttDataBean receiveMqttDataBean = mGson.fromJson(messageSource, ReceiveMqttDataBean.class);
                // Theme reports from every device are saved under their device id, but only the
                // selected device's report is posted.
                MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean = receiveMqttDataBean.getContent();
                //保存数据
                SP.getInstance().setDeviceTheme(deviceId, mqttDeviceStatusInfoBean);
                // The Bluetooth name is saved separately, and only when the theme report carries
                // music data.
                if (mqttDeviceStatusInfoBean.getBleMusic() != null) {
                    SP.getInstance().saveBleName(deviceId, mqttDeviceStatusInfoBean.getBleMusic().getName());
                }
                if (deviceId == mDeviceId) {
                    refreshDeviceListInfo(mqttDeviceStatusInfoBean);
                }
                break;
            case "9":
                L.i("倒计时信息: " + mDeviceId + "  " + deviceId + "   " + messageSource);
                ReceiveMqttDataCountDownBean receiveMqttDataCountDownBean = mGson.fromJson(messageSource, ReceiveMqttDataCountDownBean.class);
                MqttCountDownBean mqttCountDownBean = receiveMqttDataCountDownBean.getContent();
                //保存数据
                SP.getInstance().setDeviceThemeCountDown(deviceId, mqttCountDownBean);
                if (deviceId == mDeviceId) {
                    refreshDeviceCountDownInfo(mqttCountDownBean);
                }
                break;
            case "11":
                L.i("乐队模式: " + mDeviceId + "  " + deviceId + "   " + messageSource);
                ReceiveMqttBandBean receiveMqttDataBandBean = mGson.fromJson(messageSource, ReceiveMqttBandBean.class);
                MqttBandBean mqttBandBean = receiveMqttDataBandBean.getContent();
                // The device id is stamped into the band data before it is saved and posted.
                mqttBandBean.setDeviceId(deviceId);
                //保存数据
                SP.getInstance().setDeviceThemeBand(deviceId, mqttBandBean);
                if (deviceId == mDeviceId) {
                    refreshDeviceBansInfo(mqttBandBean);
                }
                break;
            case "7":
                L.i("高级设置信息: " + mDeviceId + "  " + deviceId + "   " + messageSource);
                ReceiveMqttDataHighSettingBean receiveMqttDataHighSettingBean = mGson.fromJson(messageSource, ReceiveMqttDataHighSettingBean.class);
                MqttHighSettingBean mqttHighSettingBean = receiveMqttDataHighSettingBean.getContent();
                //保存数据
                SP.getInstance().setDeviceThemeHighSetting(deviceId, mqttHighSettingBean);
                if (deviceId == mDeviceId) {
                    refreshDeviceHighSettingInfo(mqttHighSettingBean);
                }
                break;
            case "8":
                ReceiveMqttMaterialMangeBean receiveMqttMaterialMangeBean = mGson.fromJson(messageSource, ReceiveMqttMaterialMangeBean.class);
                // A material report without content is dropped.
                if (receiveMqttMaterialMangeBean.getContent() == null) {
                    break;
                }
                MqttMaterialManageBean receiveMqttMaterialManage = receiveMqttMaterialMangeBean.getContent();
                receiveMqttMaterialManage.setDeviceId(deviceId);
                // File lists missing from this report are taken from the last saved report, so a
                // partial report keeps the other lists. For example, a report with background
                // files null and picture-in-picture files [a] is saved with the previous
                // background list plus [a].
                MqttMaterialManageBean oldMaterialManage = SP.getInstance().getDeviceThemeMaterialManage(deviceId);
                if (oldMaterialManage != null) {
                    if (receiveMqttMaterialManage.getUserBgFiles() == null) {
                        receiveMqttMaterialManage.setUserBgFiles(oldMaterialManage.getUserBgFiles());
                    }
                    if (receiveMqttMaterialManage.getUserPipFiles() == null) {
                        receiveMqttMaterialManage.setUserPipFiles(oldMaterialManage.getUserPipFiles());
                    }
                    if (receiveMqttMaterialManage.getUserLyricsBgFiles() == null) {
                        receiveMqttMaterialManage.setUserLyricsBgFiles(oldMaterialManage.getUserLyricsBgFiles());
                    }
                }
                SP.getInstance().setDeviceThemeMaterialManage(deviceId, receiveMqttMaterialManage);
                if (deviceId == mDeviceId) {
                    refreshDeviceMaterialManage(receiveMqttMaterialManage);
                }
                break;
            case "5":
                // Bluetooth music reports are not saved; only the selected device's report is
                // posted.
                ReceiveMqttBleMusicBean bleMusicBean = mGson.fromJson(messageSource, ReceiveMqttBleMusicBean.class);
                if (deviceId == mDeviceId) {
                    receiveMqttBleMusicBeanMutableLiveData.postValue(bleMusicBean);
                }
                break;
        }
    }

    /**
     * Cancels all pending refreshes and reconnects, releases every wrapper, then runs onCleared.
     * onCleared uses setValue, so this must be called on the main thread.
     */
    public void clear() {
        L.i("清除设备信息");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        for (String key : mTvDeviceMap.keySet()) {
            TvDevice tvDevice = mTvDeviceMap.get(key);
            if (tvDevice != null) {
                tvDevice.clear();
            }
        }
        mTvDeviceMap.clear();
        onCleared();
    }

    /**
     * Returns {direction, "w:h"} from the first scale entry, using the horizontal list whenever it
     * is non-null. For example, a horizontal list [{w:16,h:9}] gives the horizontal direction
     * string and "16:9". An empty list leaves the ratio empty, and with neither list both strings
     * stay empty.
     */
    public String[] getScreenSize(DeviceInfoBean deviceInfoBean) {
        String[] sizeStr = new String[]{"", ""};
        if (deviceInfoBean.getScaleHorizontal() != null) {
            sizeStr[0] = MaterialLibsViewModel.DIRECTION_HORIZONTAL_STR;
            List<MqttDeviceScaleBean> sizeList = deviceInfoBean.getScaleHorizontal();
            if (!sizeList.isEmpty()) {
                sizeStr[1] = sizeList.get(0).getW() + ":" + sizeList.get(0).getH();
            }
        } else if (deviceInfoBean.getScaleVertical() != null) {
            sizeStr[0] = MaterialLibsViewModel.DIRECTION_VERTICAL_STR;
            List<MqttDeviceScaleBean> sizeList = deviceInfoBean.getScaleVertical();
            if (!sizeList.isEmpty()) {
                sizeStr[1] = sizeList.get(0).getW() + ":" + sizeList.get(0).getH();
            }
        }
        return sizeStr;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters the receiver that the constructor registered.
        if (mStateReceiver != null) {
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).unregisterReceiver(mStateReceiver);
        }
        // setValue requires the main thread. A later observer then sees null instead of the last
        // bind outcome.
        mBindDeviceLiveData.setValue(null);
    }

    public boolean isDeviceIsOnLine() {
        return true;
    }

    @Override
    public void onDeviceStatus(String id, boolean isOnline) {
        // The id arrives as a decimal string and is parsed as a long, so a non-numeric id throws
        // here.
        updateDeviceOnline(Long.parseLong(id), isOnline ? 1 : 0);
    }

    private void initReceiver() {
        // The receiver is registered at most once per instance and listens only for the foreground
        // broadcast action.
        if (mStateReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            mStateReceiver = new StateReceiver();
            intentFilter.addAction(BroadcastConfig.APP_FRONT_DESK);
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).registerReceiver(mStateReceiver, intentFilter);
        }
    }

    private class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (action == null) {
                return;
            }
            if (action.equals(BroadcastConfig.APP_FRONT_DESK)) {
                boolean isFrontDesk = intent.getBooleanExtra(BroadcastConfig.APP_FRONT_DESK_DATA, false);
                // Only a move to the foreground triggers a refresh. It goes through the debounced
                // path, so repeated broadcasts lead to one request.
                if (isFrontDesk) {
                    L.i("App进入前台,刷新设备列表");
                    httpRefreshDeviceList();
                }
            }
        }
    }
}

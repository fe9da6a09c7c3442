/*
 * Keeps the account's device list, each device's online state and the selected device in step
 * across an HTTP backend, the local DbHelper store and MQTT, and exposes the results as LiveData
 * for screens. Device lists come from HTTP into the database. initDeviceList then diffs them
 * against memory and subscribes or unsubscribes each device's selravoMqtt/device_<id> topic.
 * Incoming MQTT payloads are parsed on one worker thread and handed back to the main-thread
 * Handler, which owns the heartbeat counters, the online map and the selection. Commands go out as
 * JSON on selravoMqtt/app_<id>, and several LiveData sources are merged into one InteractionState
 * for the UI.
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

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.greendaolib.db.DbHelper;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsViewModel;
import com.renbezo.customize.easysmartscreen.base.InteractionState;
import com.renbezo.customize.easysmartscreen.config.BroadcastConfig;
import com.renbezo.customize.easysmartscreen.db.DbDeviceChangeUtil;
import com.renbezo.customize.easysmartscreen.mqtt.MqttUtil;
import com.renbezo.customize.easysmartscreen.mqtt.ReceiveMqttStringBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.BaseMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandStatusBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceBleMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceEQBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceLyricBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceScaleBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceWhiteNoiseVideoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialManageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMusicControlBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttVolumeBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttBleMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDeviceInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpEditDeviceBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.JsonHelper;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DeviceInfoViewModelNewTwo extends ViewModel implements MqttUtil.MqttCallback {

    /**
     * Result codes posted on mBindDeviceLiveData by httpAddDevice. Success is posted after the
     * bind call returns code 200. Fail covers any HTTP failure. Bound means the serial's record
     * already has a username, and null means no record matched the serial.
     */
    public static final int BIND_DEVICE_SUCCESS = 0;    // 绑定设备成功
    public static final int BIND_DEVICE_FAIL = 1;       // 绑定设备失败
    public static final int BIND_DEVICE_BOUND = 2;    // 绑定设备已被绑定
    public static final int BIND_DEVICE_NULL = 3;    // 绑定设备数据为空
    /**
     * What codes for mHandler messages. The heartbeat check also carries the device id as its obj,
     * so each device can have its own pending check queued at the same time.
     */
    private final int REFRESH_DEVICE_LIST_KEY = 1;
    private final int CONNECT_DEVICE_KEY = 2;
    private final int HEARTBEAT_CHECK_KEY = 3;      // 心跳检测消息 ID

    private final int CHECK_MQTT_STATUS_KEY = 4; // 检查 MQTT 状态消息 ID
    /**
     * Delay between heartbeat checks of one device, in milliseconds. While connected, a silent
     * device turns offline about 80 s after its last message: the checks at 20, 40 and 60 s each
     * send one heartbeat and raise the count to 3, and the check at 80 s sees 3.
     */
    private static final int HEART_BEAT_TIME = 20 * 1000;
    private StateReceiver mStateReceiver;
    private String appUserName;
    /**
     * 0 means no device is selected; positive values go into topic names and lookups. The value is
     * reloaded from SP in httpRefreshDeviceListNow and initDeviceList, so SP holds the selection
     * that carries across refreshes.
     */
    private long mSelectDeviceId = 0;
    /**
     * In-memory device list of the account. Every publish to mDeviceInfoListLiveData sends a new
     * ArrayList copy, so observers never share this list.
     */
    private List<DeviceInfo> deviceInfoList = new ArrayList<>();
    /**
     * Online flag per device id. A missing entry reads as offline in getSelectDeviceStatus and in
     * the InteractionState sources. The map is handed out directly by getDeviceStatusMap.
     */
    private Map<Long, Boolean> deviceStatus = new HashMap<>();
    /**
     * Raised by sendHeartbeat only while connected, and reset to 0 by any message from the device.
     * It is cleared on every MQTT connect, so counts from before a drop cannot push a device
     * offline right after reconnecting.
     */
    private final Map<Long, Integer> mHeartBeatCountMap = new HashMap<>();   // 根据设备号记录心跳包的发送次数，如果收到了此设备的心跳包则清空记录
    /**
     * The pending heartbeat check Message per device. It is kept so that exactly that message can
     * be cancelled by the obj it was queued with.
     */
    private final Map<Long, Message> mHeartBeatMsgMap = new HashMap<>();
    private long appUserId;
    /**
     * A single worker thread, so MQTT payloads are parsed in arrival order and never on the main
     * thread.
     */
    private final ExecutorService mMessageExecutor = Executors.newSingleThreadExecutor();

    // MQTT 连接状态 LiveData
    private final MutableLiveData<Boolean> mMqttConnectedLiveData = new MutableLiveData<>();

    // InteractionState 相关
    private MediatorLiveData<InteractionState> mInteractionStateLiveData;
    /**
     * One shared mutable object. Every source edits it under mInteractionLock and posts the same
     * instance, so observers see the latest merged fields rather than a snapshot.
     */
    private final InteractionState mInteractionState = new InteractionState();
    private final Object mInteractionLock = new Object();

    // ==================== 状态 LiveData ====================
    public MutableLiveData<DeviceInfo> currentSelectMutableLiveData = new MutableLiveData<>();   // 状态数据
    private MutableLiveData<MqttDeviceStatusInfoBean> mMqttDeviceThemeBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<MqttHighSettingBean> mqttHighSettingBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ReceiveMqttBleMusicBean> receiveMqttBleMusicBeanMutableLiveData = new MutableLiveData<>();
    //桌面板
    private MutableLiveData<MqttBandBean> mqttBandLiveData = new MutableLiveData<>();
    private MutableLiveData<MqttBandStatusBean> mqttBandStatusLiveData = new MutableLiveData<>();

    private MutableLiveData<MqttCountDownBean> mMqttDeviceThemeCountDownBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<MqttMaterialManageBean> mqttMaterialManageBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MqttMaterialPlayListBean> mqttMaterialPlayListBeanMutableLiveData = new MutableLiveData<>();
    /**
     * BLE name of the selected device, posted when initDeviceList falls back to the first device.
     */
    private MutableLiveData<String> mqttBleStrName = new MutableLiveData<>();
    /*广播的 LiveData*/
    private MutableLiveData<Integer> mBindDeviceLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DeviceInfo>> getDeviceInfoListLiveData() {
        return mDeviceInfoListLiveData;
    }

    private MutableLiveData<List<DeviceInfo>> mDeviceInfoListLiveData = new MutableLiveData<>();
    /**
     * Carries the id whose flag changed. The InteractionState source ignores ids other than the
     * selected one.
     */
    private final MutableLiveData<Long> mDeviceStatusChangedLiveData = new MutableLiveData<>(); // 设备上下线状态变更通知
    private final MutableLiveData<Boolean> mDeviceUnbindExitLiveData = new MutableLiveData<>(); // 当前设备解绑，二级界面退出通知
    // ==================== Mqtt ====================
    private final Set<Long> mSubscribedDeviceIds = new HashSet<>();
    /**
     * Runs on the main looper, so list, heartbeat and selection updates posted from callbacks and
     * the worker thread are applied one at a time. It handles three message kinds: a list refresh,
     * a per-device heartbeat check, and the 5 s MQTT status poll, which keeps rescheduling itself
     * until onCleared removes all messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            //刷新设备数据
            if (REFRESH_DEVICE_LIST_KEY == msg.what) {
                // Drops any refreshes still queued. A burst of triggers, such as a bind reply and
                // a return to the foreground within 300 ms, then costs only one HTTP request.
                mHandler.removeMessages(REFRESH_DEVICE_LIST_KEY);
                httpRefreshDeviceListNow();
                // The HTTP reply arrives later, so this info and theme request goes to the
                // selection known at this moment.
                if (mSelectDeviceId > 0) {
                    getDeviceInfoAndThemeInfo(mSelectDeviceId + "");
                }
            } else if (HEARTBEAT_CHECK_KEY == msg.what) { // 心跳包检测
                // The obj was boxed when scheduleHeartbeatCheck built the message.
                long deviceId = (long) msg.obj;
                // The offline decision is taken only while connected, because the count grows only
                // then. Three unanswered heartbeats mark the device offline.
                if (MqttUtil.getInstance().isConnected() && mHeartBeatCountMap.getOrDefault(deviceId, 0) >= 3) {
                    updateDeviceOnlineStatus(deviceId, false);
                }
                // A new heartbeat is sent and the next check queued even for a device already
                // offline, so the cycle never ends by itself. Only removeDeviceHeartbeat or
                // onCleared stops it.
                sendHeartbeat(deviceId);
                scheduleHeartbeatCheck(deviceId);
            } else if (CHECK_MQTT_STATUS_KEY == msg.what) {
                // 每 5 秒检查 MQTT 是否已经连接，然后通过 livedata 通知前端
                boolean mqttConnected = MqttUtil.getInstance() != null && MqttUtil.getInstance().isConnected();
                // Posts only on the first poll or a change. LiveData would otherwise redeliver the
                // same value to observers every 5 s.
                if (mMqttConnectedLiveData.getValue() == null ||
                        (mMqttConnectedLiveData.getValue() != mqttConnected)) {
                    mMqttConnectedLiveData.postValue(mqttConnected);
                }
                mHandler.sendEmptyMessageDelayed(CHECK_MQTT_STATUS_KEY, 5000); // 5秒后再次检查
            }
        }
    };

    private AppHttpUtils mAppHttpUtils;
    private Gson mGson;

    /**
     * Fixed request payloads, serialised once with the user id read at construction.
     */
    private final String mHeartbeatJson;
    private final String mDeviceInfoJson;
    private final String mThemeInfoJson;

    public DeviceInfoViewModelNewTwo() {
        mAppHttpUtils = new AppHttpUtils();
        mGson = new Gson();
        // The user id is read once here. The heartbeat, info and theme payloads built below keep
        // that id for the life of this instance.
        appUserId = SPHttp.getInstance().getAppUserId();

        // 提前初始化所有固定 JSON 消息，避免重复序列化
        mHeartbeatJson = mGson.toJson(new BaseMessageBean(String.valueOf(appUserId), "心跳包信息", "4"));
        mDeviceInfoJson = mGson.toJson(new BaseMessageBean(String.valueOf(appUserId), MyApplication.getInstance().getString(R.string.lyrics_system_info), "1"));
        mThemeInfoJson = mGson.toJson(new BaseMessageBean(String.valueOf(appUserId), MyApplication.getInstance().getString(R.string.lyrics_theme_info), "2"));

        // Registers this instance for connection and message callbacks. If MqttUtil has no
        // instance, only an error is logged.
        if (MqttUtil.getInstance() != null) {
            MqttUtil.getInstance().addMqttCallback(this);
        } else {
            L.e("MqttUtil未初始化，请在MyApplication.init()中调用MqttUtil.init()");
        }

        initReceiver();
        initInteractionState();

        // 启动 MQTT 连接状态的定时检查
        mHandler.sendEmptyMessage(CHECK_MQTT_STATUS_KEY);
    }

    // ==================== MQTT 回调 ====================
    @Override
    public void onConnected() {
        // 清除所有设备的心跳计数
        mHeartBeatCountMap.clear();
        // 连接上立即获取一次设备列表
        httpRefreshDeviceListNow();
        // 重新订阅所有设备
        if (!mSubscribedDeviceIds.isEmpty()) {
            L.i("MQTT连接成功，补全量设备订阅" + "，设备数: " + JsonHelper.toJsonString(mSubscribedDeviceIds));
            // mSubscribedDeviceIds survives disconnects, because subscribeDevice records ids even
            // while offline. After a reconnect every known device topic is subscribed again,
            // unless MqttUtil already manages it.
            for (Long deviceId : mSubscribedDeviceIds) {
                String topic = MqttUtil.TOPIC_PREFIX_RECEIVE + deviceId;
                if (!MqttUtil.getInstance().hasManagedTopic(topic)) {
                    MqttUtil.getInstance().subscribe(topic);
                }
            }
        }

        mMqttConnectedLiveData.postValue(true);
        // ========== 从数据库恢复选中的设备 =============
        if (mSelectDeviceId > 0) {
            // A stored record lets the selection be republished without waiting for HTTP. Without
            // one, the device itself is asked for its info and theme.
            DeviceInfo deviceInfo = DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(mSelectDeviceId);
            if (deviceInfo != null) {
                updateMemoryDeviceInfo(deviceInfo);
                setSelectDevice(deviceInfo);
            }else {
                getDeviceInfoAndThemeInfo(String.valueOf(mSelectDeviceId));
            }
        }
    }


    /**
     * Marks every known device offline in place, republishes a copy of the list and re-posts the
     * selected device, so observers re-read deviceStatus. Heartbeat checks keep running, but their
     * counts cannot grow while disconnected.
     */
    @Override
    public void onDisconnected(MqttUtil.DisconnectReason reason) {
        mMqttConnectedLiveData.postValue(false);
        // 将所有的在线设备改为离线
        L.i("MQTT断开连接，将所有设备标记为离线");
        for (Long key : deviceStatus.keySet()) {
            deviceStatus.put(key, false);
        }
        mDeviceInfoListLiveData.postValue(new ArrayList<>(deviceInfoList));
        // 如果当前选中的设备在线状态发生变化，通知前端
        for (DeviceInfo deviceInfo : deviceInfoList){
            if (deviceInfo.getDeviceId() == mSelectDeviceId) {
                setSelectDevice(deviceInfo);
                break;
            }
        }
    }

    @Override
    public void onConnectionFailed(Throwable exception) {
    }

    /**
     * 异步执行消息解析，避免阻塞主线程，通过Handler切回主线程处理
     */
    @Override
    public void onMessageReceived(String topic, byte[] message) {
        // Returns at once. Everything below runs on the worker thread, and any change to in-memory
        // state is posted back to mHandler.
        mMessageExecutor.execute(() -> {
            try {
                String messageString = new String(message, StandardCharsets.UTF_8).trim();
                String strDeviceId = MqttUtil.getDeviceId(topic);
                // A topic without an id gives 0, which resetDeviceHeartbeat ignores. A non-numeric
                // id throws and is caught by the outer handler.
                long deviceId = strDeviceId.isEmpty() ? 0 : Long.parseLong(strDeviceId);
                // The reset is posted before parsing, so any message counts as a sign of life,
                // even one whose JSON fails below.
                mHandler.post(() -> resetDeviceHeartbeat(deviceId));
                messageString = new ReceiveMqttStringBean(String.valueOf(deviceId), messageString).getMessage();
                // 解析 JSON
                BaseMessageBean baseMessageBean;
                try {
                    // Only JsonSyntaxException is handled here. Other failures fall through to the
                    // outer catch, which logs the stack trace.
                    baseMessageBean = JsonHelper.transToObject(messageString, BaseMessageBean.class);
                } catch (JsonSyntaxException e) {
                    L.e("JSON解析失败: " + e.getMessage());
                    return;
                }

                String typeId = baseMessageBean.getTypeId();
                if (TextUtils.isEmpty(typeId)) {
                    L.e("typeId为空");
                    return;
                }

                // 根据 typeId 处理不同业务逻辑
                processMessageAsync(typeId, deviceId, messageString);
            } catch (Exception e) {
                L.e("异步处理MQTT消息发生异常: " + Log.getStackTraceString(e));
            }
        });
    }

    /**
     * 处理MQTT消息
     */
    private void processMessageAsync(String typeId, long deviceId, String message) {
        // Runs on the worker thread. Parsing and database access happen here, and in-memory state
        // changes are posted to mHandler. Arrow cases do not fall through, so each type id takes
        // exactly one branch.
        switch (typeId) {
            case "0" -> { // 功能返回
                ReceiveMqttFunctionBean receiveMqttFunctionBean = JsonHelper.transToObject(message, ReceiveMqttFunctionBean.class);
                MqttDeviceFunctionBean content = receiveMqttFunctionBean.getContent();
                // Control id 56 is the id that sendBind and sendUnBind use. Receiving it schedules
                // a list refresh 300 ms later, and that refresh collapses with any other pending
                // refresh.
                if (content != null && content.getControlId() == FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND) {
                    L.iw("收到解绑命令" + message);
                    mHandler.sendEmptyMessageDelayed(REFRESH_DEVICE_LIST_KEY, 300);
                }
            }
            case "1" -> {  // 设备返回给APP的通用信息
                // 在子线程解析 Bean
                ReceiveMqttDeviceInfoBean receiveMqttDeviceInfoBean = JsonHelper.transToObject(message, ReceiveMqttDeviceInfoBean.class);
                // 构建最新的设备信息
                DeviceInfo deviceInfoNew = DbDeviceChangeUtil.getDeviceInfo(deviceId, receiveMqttDeviceInfoBean.getContent());

                // The database row decides whether the device still belongs to this account. A
                // missing row makes the branch break out of the switch and drop the message.
                DeviceInfo deviceInfoDb = DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(deviceId);
                // 设备已解绑：本地数据库中没有此设备，忽略残留的设备信息消息
                if (deviceInfoDb == null) {
                    L.iw("忽略已解绑设备的残留设备信息消息(typeId=1): deviceId=" + deviceId);
                    break;
                }
                // 判断deviceInfoDb与deviceInfoNew的内容是否相同，内容相同则不更新数据库和内存，避免ui频繁刷新
                boolean same = DbDeviceChangeUtil.equals(deviceInfoDb, deviceInfoNew);
                if (!same) {
                    // Written on the worker thread before the main-thread update is posted, so the
                    // database already holds the new record when observers react.
                    DbHelper.getInstance().getDeviceInfoDbHelper().setDeviceInfo(deviceInfoNew);
                    // 主线程更新 LiveData
                    mHandler.post(() -> {
                        // Replaces the list entry only when the id is already present; an id not
                        // in memory is not added.
                        updateMemoryDeviceInfo(deviceInfoNew);
                        mDeviceInfoListLiveData.postValue(new ArrayList<>(deviceInfoList));
                        if (deviceId == mSelectDeviceId) {
                            L.iw("选中设备信息更新，通知UI刷新: " +
                                    JsonHelper.toJsonString(deviceInfoNew));
                            setSelectDevice(deviceInfoNew);
                        }
                    });
                }
            }
            case "4" -> { // 心跳包
                // 已经在子线程，直接发送到主线程的task
                mHandler.post(() -> {
                    mHeartBeatCountMap.put(deviceId, 0);
                    updateDeviceOnlineStatus(deviceId, true);
                });

            }
            default -> { // 其余解析交给MqttDataDealUtils
                mHandler.post(() -> {
                    // Only the selected device's remaining message types reach MqttDataDealUtils.
                    // Reports from other devices are dropped after their heartbeat reset.
                    if (deviceId == mSelectDeviceId) {
                        MqttDataDealUtils.parseMqttData(this, typeId, deviceId, message);
                    }
                });

            }
        }

    }

    @Override
    public void onPublishFailed(String topic, Throwable exception) {
    }

    @Override
    public void onMessageDelivered(String topic, int messageId) {
    }

    /**
     * A successful subscribe starts the device's heartbeat cycle: one heartbeat now, which sets
     * the count to 1 while connected, and a check 20 s later. The selected device also gets info
     * and theme requests.
     */
    @Override
    public void onSubscribeSuccess(String topic) {
        // 如果是设备主题，发送心跳和获取设备信息
        if (topic.startsWith(MqttUtil.TOPIC_PREFIX_RECEIVE)) {
            String deviceIdStr = MqttUtil.getDeviceId(topic);
            if (!deviceIdStr.isEmpty()) {
                long deviceId = Long.parseLong(deviceIdStr);
                sendHeartbeat(deviceId);
                scheduleHeartbeatCheck(deviceId);
                // Compared as strings, for example selection 12 becomes "12" and matches topic id
                // "12".
                if ((mSelectDeviceId + "").equals(deviceIdStr)) {
                    // 请求获取初始信息
                    getDeviceInfoAndThemeInfo(deviceIdStr);
                }
            }
        }
    }

    // ==================== 广播接收 ====================
    private void initReceiver() {
        // Registers at most once; onCleared unregisters the receiver and resets the field to null.
        if (mStateReceiver == null) {
            IntentFilter itf = new IntentFilter();
            mStateReceiver = new StateReceiver();
            itf.addAction(BroadcastConfig.APP_FRONT_DESK);
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).registerReceiver(mStateReceiver, itf);
        }
    }

    /**
     * Listens only on LocalBroadcastManager. A front-desk broadcast whose extra is true schedules
     * a refresh 300 ms later; false or a missing extra is ignored.
     */
    private class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            if (action.equals(BroadcastConfig.APP_FRONT_DESK)) {
                // 应用回到前台时，发送Handler切到主线程延迟刷新设备列表
                boolean frontDesk = intent.getBooleanExtra(BroadcastConfig.APP_FRONT_DESK_DATA, false);
                if (frontDesk) {
                    mHandler.sendEmptyMessageDelayed(REFRESH_DEVICE_LIST_KEY, 300);
                }
            }
        }
    }

    // ==================== 设备列表管理 ====================
    public void toRefreshDeviceList() {
        // Immediate refresh on the main thread under the same what code, so handling it also
        // cancels any delayed refresh still queued.
        mHandler.sendEmptyMessage(REFRESH_DEVICE_LIST_KEY);
    }

    /**
     * Reads the user name and the selection fresh each time, then requests the device list. On
     * code 200 the list is written to the database before the in-memory diff reads it back from
     * there.
     */
    private void httpRefreshDeviceListNow() {
        appUserName = SPHttp.getInstance().getAppUserName();
        mSelectDeviceId = SP.getInstance().getSelectDeviceId();
        mAppHttpUtils.getDeviceList(appUserName, new OnResponseListenerBase<HttpDeviceListBean>() {
            @Override
            public void onSuccess(HttpDeviceListBean httpDeviceListBean) {
                // A null body or any code other than 200 goes to onFail, which only logs. Memory
                // and database stay as they were, and initDeviceList does not run.
                if(httpDeviceListBean == null || httpDeviceListBean.getCode() != 200){
                    onFail(httpDeviceListBean);
                    return;
                }
                HttpDeviceListBean.ResultInfo resultInfo = httpDeviceListBean.getResult();
                if (resultInfo != null) {
                    L.i("HTTP获取设备列表成功");
                    List<HttpDeviceInfoBean> deviceList = resultInfo.getRecords();
                    List<DeviceInfo> deviceInfos = DbDeviceChangeUtil.getDeviceHttpInfo(deviceList);
                    // 存入数据库
                    DbHelper.getInstance().getDeviceInfoDbHelper().setDeviceInfo(deviceInfos.toArray(new DeviceInfo[0]));
                    // 如果当前使用的设备不在设备列表中，说明设备已解绑，需要通知二级界面退出
                    if (mSelectDeviceId > 0 && DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(mSelectDeviceId) == null) {
                        notifySecondaryPageExitForUnbind();
                        mSelectDeviceId = 0L;
                        SP.getInstance().setSelectDeviceId(0L);
                    }
                }
                // 调用增量刷新（内部会自动增减订阅）
                initDeviceList();
            }

            @Override
            public void onFail(HttpDeviceListBean httpDeviceListBean) {
                L.i("HTTP获取设备列表失败,已使用本地数据库");
            }
        });
    }

    /**
     * 初始化设备列表（增量增减订阅，列表有变化时整体替换 deviceInfoList）
     */
    public void initDeviceList() {
        // Reloads the selection from SP, so a selection stored by bind or unbind is honoured here.
        mSelectDeviceId = SP.getInstance().getSelectDeviceId();
        L.i("初始化设备列表(内存模式), 选中设备=" + mSelectDeviceId);
        // 1. 从数据库读取最新的设备信息
        List<DeviceInfo> latestDevices = DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfoList(appUserId);

        // An empty memory list, whether on the first run or for an account with no devices, loads
        // everything and subscribes every device. Existing deviceStatus entries are never
        // overwritten; new ones start as false.
        if (deviceInfoList.isEmpty()) {
            // ========== 首次初始化：直接从数据库加载 ==========
            for (DeviceInfo info : latestDevices) {
                deviceStatus.putIfAbsent(info.getDeviceId(), false);
                // 订阅设备Topic
                subscribeDevice(info.getDeviceId());
            }
            deviceInfoList.addAll(latestDevices);
        } else {
            // ========== 增量刷新 ==========
            // 收集内存中已有设备的 ID
            Set<Long> existingIds = new HashSet<>();
            for (DeviceInfo info : deviceInfoList) {
                existingIds.add(info.getDeviceId());
            }
            // 2.1 已删除的设备：内存中有但数据库中没有
            for (Long existId : existingIds) {
                long id = existId;
                boolean deleted = true;
                // 遍历 latestDevices，看是否存在这个 ID
                for (DeviceInfo device : latestDevices) {
                    if (device.getDeviceId() == id) {
                        deleted = false;
                        break;
                    }
                }
                // 如果 deleted 还是 true，说明设备被删除了
                if (deleted) {
                    L.i("设备已删除，取消订阅: " + id);
                    unsubscribeDevice(id);
                    deviceStatus.remove(id);
                    removeDeviceHeartbeat(id);
                }
            }

            // 2.2 处理新增设备（数据库中有但内存中没有）
            for (DeviceInfo newDevice : latestDevices) {
                long newDeviceId = newDevice.getDeviceId();

                // Ids new to memory are subscribed and start as offline until a message or
                // heartbeat arrives.
                if (!existingIds.contains(newDeviceId)) {
                    L.i("设备新增，增加订阅: " + newDeviceId);
                    // 订阅新设备
                    subscribeDevice(newDeviceId);
                    deviceStatus.putIfAbsent(newDeviceId, false);
                }
            }
            List<Long> oldIds = new ArrayList<>();
            for (DeviceInfo oldDevice : deviceInfoList) {
                oldIds.add(oldDevice.getDeviceId());
            }
            List<Long> newIds = new ArrayList<>();
            for (DeviceInfo newDevice : latestDevices) {
                newIds.add(newDevice.getDeviceId());
            }

            // Compares ordered id lists and then each device's details. [5, 7] against [5, 7] with
            // the same details returns early with no publish and no selection change. [5, 7]
            // against [7, 5] or against [5], or changed details, counts as a change and replaces
            // the whole list.
            boolean sameContent = oldIds.equals(newIds);
            for (int i = 0; sameContent && i < newIds.size(); i++) {
                sameContent = DbDeviceChangeUtil.equals(deviceInfoList.get(i), latestDevices.get(i));
            }
            if (sameContent) {
                L.i("设备列表无变化，跳过全量刷新");
                return;
            }

            // 2.3 全量替换列表，确保拿到最新的 deviceName
            deviceInfoList.clear();
            deviceInfoList.addAll(latestDevices);
        }

        // 3. 一次性全量发布
        mDeviceInfoListLiveData.postValue(new ArrayList<>(deviceInfoList));

        // 4. 选中设备逻辑（使用最新的 deviceInfoList）
        if (deviceInfoList.isEmpty()) {
            mSelectDeviceId = 0L;
            SP.getInstance().setSelectDeviceId(0L);
            setSelectDevice(null);
        } else {
            // 找到之前选中的设备
            DeviceInfo currentSelected = null;
            if (mSelectDeviceId != 0) {
                for (DeviceInfo d : deviceInfoList) {
                    if (d.getDeviceId() == mSelectDeviceId) {
                        currentSelected = d;
                        break;
                    }
                }
            }

            // 如果之前选中的设备不存在了，选中第一个
            if (currentSelected == null) {
                currentSelected = deviceInfoList.get(0);
                mSelectDeviceId = currentSelected.getDeviceId();
                SP.getInstance().setSelectDeviceId(mSelectDeviceId);
                // 重新选择设备，通知新设备的蓝牙名称
                mqttBleStrName.postValue(SP.getInstance().getBleName(mSelectDeviceId));
                getDeviceInfoAndThemeInfo(mSelectDeviceId+"");
            }

            // 触发选中设备变化
            setSelectDevice(currentSelected);


        }
    }

    /**
     * Looks up the serial and device type first, and binds only when the first matching record has
     * no username. The outcome is reported through mBindDeviceLiveData. On success the new device
     * becomes the selection, and a refresh follows 300 ms later.
     */
    public void httpAddDevice(String deviceCode, String deviceModule) {
        String appUserName = SPHttp.getInstance().getAppUserName();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", deviceCode);
        params.put("deviceType", deviceModule);
        mAppHttpUtils.getDeviceList(params, new OnResponseListenerBase<HttpDeviceListBean>() {
            @Override
            public void onSuccess(HttpDeviceListBean httpDeviceListBean) {
                HttpDeviceListBean.ResultInfo resultInfo = httpDeviceListBean.getResult();
                L.i("网络请求添加设备"+JsonHelper.toJsonString(httpDeviceListBean.getResult()));
                if (resultInfo != null) {
                    List<HttpDeviceInfoBean> deviceList = resultInfo.getRecords();
                    //设备sn已存在
                    if (deviceList.size() > 0) {
                        // Only the first matching record is checked.
                        HttpDeviceInfoBean deviceListBean = deviceList.get(0);
                        String userName = deviceListBean.getUsername();
                        long deviceId = deviceListBean.getId();
                        if (TextUtils.isEmpty(userName)) {
                            mAppHttpUtils.bindDevice(appUserName, deviceId, new OnResponseListenerBase<HttpEditDeviceBean>() {
                                @Override
                                public void onSuccess(HttpEditDeviceBean httpEditDeviceBean) {
                                    if(httpEditDeviceBean.getCode() == 200){
                                        L.i("编辑设备"+JsonHelper.toJsonString(httpEditDeviceBean.getResult()));
                                        //设备绑定成功，发送绑定设备命令
                                        sendBind(deviceId+"");
                                        if (mBindDeviceLiveData != null)
                                            mBindDeviceLiveData.postValue(BIND_DEVICE_SUCCESS);
                                        mSelectDeviceId = deviceId;
                                        L.i("添加的设备" + deviceId + ",选择的设备" + mSelectDeviceId);
                                        // Stored before the refresh, so initDeviceList, which
                                        // reloads the selection from SP, keeps the new device
                                        // selected once it appears in the list.
                                        SP.getInstance().setSelectDeviceId(deviceId);
                                        mHandler.sendEmptyMessageDelayed(REFRESH_DEVICE_LIST_KEY, 300);
                                    }else {
                                        onFail(httpEditDeviceBean);
                                    }

                                }

                                @Override
                                public void onFail(HttpEditDeviceBean httpEditDeviceBean) {
                                    if (mBindDeviceLiveData != null)
                                        mBindDeviceLiveData.postValue(BIND_DEVICE_FAIL);
                                }
                            });
                        } else {
                            if (mBindDeviceLiveData != null)
                                mBindDeviceLiveData.postValue(BIND_DEVICE_BOUND);
                        }
                    } else {
                        if (mBindDeviceLiveData != null)
                            mBindDeviceLiveData.postValue(BIND_DEVICE_NULL);
                    }
                } else {
                   onFail(httpDeviceListBean);
                }
            }

            @Override
            public void onFail(HttpDeviceListBean httpDeviceListBean) {
                if (mBindDeviceLiveData != null)
                    mBindDeviceLiveData.postValue(BIND_DEVICE_FAIL);
            }
        });
    }

    /**
     * On code 200 the name changes in the database and in the memory entry, and the list is
     * republished. Any other code leaves everything unchanged.
     */
    public void updateDeviceName(long deviceId, String deviceName) {
        mAppHttpUtils.updateDeviceName(deviceId, deviceName, new OnResponseListenerBase<HttpEditDeviceBean>() {
            @Override
            public void onSuccess(HttpEditDeviceBean httpEditDeviceBean) {
                if(httpEditDeviceBean.getCode() == 200){
                    DbHelper.getInstance().getDeviceInfoDbHelper().updateDeviceInfoName(deviceId, deviceName);
                    for (int i = 0; i < deviceInfoList.size(); i++) {
                        if (deviceInfoList.get(i).getDeviceId() == deviceId) {
                            deviceInfoList.get(i).setDeviceName(deviceName);
                            // Makes the renamed device the selection and posts it, even if another
                            // device was selected before.
                            setSelectDevice(deviceInfoList.get(i));
                            break;
                        }
                    }
                    mDeviceInfoListLiveData.postValue(new ArrayList<>(deviceInfoList));
                }
            }

            @Override
            public void onFail(HttpEditDeviceBean httpEditDeviceBean) {
                OnResponseListenerBase.super.onFail(httpEditDeviceBean);
            }
        });
    }

    /**
     * The request uses the selection at call time. On code 200 the selection is cleared in memory
     * and SP, the unbind command is sent, and a refresh follows 1 s later, where initDeviceList
     * selects the first remaining device or none.
     */
    public void httpUnbindDevice() {
        mAppHttpUtils.unbindDevice(mSelectDeviceId, new OnResponseListenerBase<HttpEditDeviceBean>() {
            @Override
            public void onSuccess(HttpEditDeviceBean httpEditDeviceBean) {
                if (httpEditDeviceBean.getCode() == 200) {
                    // Captured before the reset because the unbind command needs the old id.
                    long unbindDeviceId = mSelectDeviceId;
                    mSelectDeviceId = 0L;
                    SP.getInstance().setSelectDeviceId(0L);
                    sendUnBind(unbindDeviceId+"");
                    mHandler.sendEmptyMessageDelayed(REFRESH_DEVICE_LIST_KEY, 1000);
                } else {
                    onFail(httpEditDeviceBean);
                }
            }

            @Override
            public void onFail(HttpEditDeviceBean httpEditDeviceBean) {
                // Any failure, including a reply with a code other than 200, only shows a toast;
                // the selection stays.
                MyToast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.unbind_device_fail));
            }
        });
    }

    // ==================== 设备订阅 ====================
    private void subscribeDevice(long deviceId) {
        // The id is recorded even while disconnected, so onConnected can subscribe it later.
        mSubscribedDeviceIds.add(deviceId);
        L.i("增加订阅" + deviceId);
        if (MqttUtil.getInstance() != null && MqttUtil.getInstance().isConnected()) {
            String topic = MqttUtil.TOPIC_PREFIX_RECEIVE + deviceId;
            MqttUtil.getInstance().subscribe(topic);
        }
    }

    private void unsubscribeDevice(long deviceId) {
        // Removed from the set first, so a reconnect will not resubscribe it even if the
        // unsubscribe cannot be sent now.
        mSubscribedDeviceIds.remove(deviceId);
        if (MqttUtil.getInstance() != null && MqttUtil.getInstance().isConnected()) {
            String topic = MqttUtil.TOPIC_PREFIX_RECEIVE + deviceId;
            MqttUtil.getInstance().removeSubscribe(topic);
        }
    }
    //更新设备信息
    private void updateMemoryDeviceInfo(DeviceInfo newInfo) {
        // Linear search by id; the first match is replaced and a missing id changes nothing.
        for (int i = 0; i < deviceInfoList.size(); i++) {
            if (deviceInfoList.get(i).getDeviceId() == newInfo.getDeviceId()) {
                deviceInfoList.set(i, newInfo);
                break;
            }
        }
    }

    // ==================== 心跳管理 ====================
    /**
     * 收到设备消息，重置心跳
     */
    private void resetDeviceHeartbeat(long deviceId) {
        // Ids of 0 or below come from topics without a number and are skipped.
        if (deviceId <= 0) return;

        // Devices not in memory, such as one just unbound, keep their old status and get no new
        // check scheduled.
        if (!isDeviceInMemoryList(deviceId)) {
            L.iw("忽略非本账号设备(可能已解绑)的消息，不重置心跳: deviceId=" + deviceId);
            return;
        }

        mHeartBeatCountMap.put(deviceId, 0);
        updateDeviceOnlineStatus(deviceId, true);
        // Pushes the next check 20 s past this message, so a device that keeps talking never
        // reaches a check.
        scheduleHeartbeatCheck(deviceId);
    }

    /**
     * 判断设备是否在当前账号的内存设备列表中
     */
    private boolean isDeviceInMemoryList(long deviceId) {
        for (DeviceInfo info : deviceInfoList) {
            if (info.getDeviceId() == deviceId) {
                return true;
            }
        }
        return false;
    }

    private void scheduleHeartbeatCheck(long deviceId) {
        // Cancels the previous check through the stored message's own obj. Handler.removeMessages
        // matches obj by reference, and a freshly boxed Long for the same id may be a different
        // object.
        Message oldMsg = mHeartBeatMsgMap.remove(deviceId);
        if (oldMsg != null) {
            mHandler.removeMessages(HEARTBEAT_CHECK_KEY, oldMsg.obj);
        }
        Message newMsg = mHandler.obtainMessage(HEARTBEAT_CHECK_KEY, deviceId);
        mHeartBeatMsgMap.put(deviceId, newMsg);
        mHandler.sendMessageDelayed(newMsg, HEART_BEAT_TIME);
    }

    private void sendHeartbeat(long deviceId) {
        // The count grows only while connected, so heartbeats published during a disconnect do not
        // count toward the offline threshold.
        if (MqttUtil.getInstance().isConnected()) {
            mHeartBeatCountMap.merge(deviceId, 1, Integer::sum);
        }
        // Heartbeats go to the device's app topic without a connection check here; what happens
        // while disconnected is left to MqttUtil.
        String topic = MqttUtil.TOPIC_PREFIX_SEND + deviceId;
        MqttUtil.getInstance().publish(topic, mHeartbeatJson);
    }

    private void updateDeviceOnlineStatus(long deviceId, boolean online) {
        Boolean oldStatus = deviceStatus.get(deviceId);
        // Acts only on a real change. For example, {5=false} with online=true for 5 stores true
        // and posts 5, while a second true for 5 does nothing.
        if (oldStatus == null || oldStatus != online) {
            deviceStatus.put(deviceId, online);
            L.i("设备在线状态变更: deviceId=" + deviceId + ", online=" + online);
            mDeviceStatusChangedLiveData.postValue(deviceId);
            // 仅当前选中的设备发生状态变化时，才触发 currentSelectMutableLiveData 刷新
            if (deviceId == mSelectDeviceId) {
                for (DeviceInfo deviceInfo : deviceInfoList) {
                    if (deviceInfo.getDeviceId() == mSelectDeviceId) {
                        setSelectDevice(deviceInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Stops the device's check cycle; otherwise the queued check would keep sending heartbeats to
     * a removed device.
     */
    private void removeDeviceHeartbeat(long deviceId) {
        mHeartBeatCountMap.remove(deviceId);
        Message msg = mHeartBeatMsgMap.remove(deviceId);
        if (msg != null) {
            mHandler.removeMessages(HEARTBEAT_CHECK_KEY, msg.obj);
        }
    }

    // ==================== 清理 ====================
    @Override
    protected void onCleared() {
        // Teardown order: clear memory, stop the worker with a 500 ms grace before interrupting
        // it, detach from MQTT and broadcasts, then remove every queued Handler message. The last
        // step ends the 5 s poll and all heartbeat checks.
        mSubscribedDeviceIds.clear();
        deviceStatus.clear();
        deviceInfoList.clear();
        super.onCleared();
        try {
            mMessageExecutor.shutdown();
            if (!mMessageExecutor.awaitTermination(500, TimeUnit.MILLISECONDS)) {
                mMessageExecutor.shutdownNow();
            }
        } catch (InterruptedException e) {
            mMessageExecutor.shutdownNow();
        }
        if (MqttUtil.getInstance() != null) {
            MqttUtil.getInstance().removeMqttCallback(this);
        }

        if (mStateReceiver != null) {
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).unregisterReceiver(mStateReceiver);
            mStateReceiver = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        mHeartBeatCountMap.clear();
        mHeartBeatMsgMap.clear();
    }

    /**
     * Public entry to the same teardown. Afterwards the worker is shut down, the callbacks and the
     * poll are gone, and this instance does not restart them.
     */
    public void clear() {
        L.i("清除设备信息");
        onCleared();
    }

    // ==================== 获取设备信息======
    /**
     * 请求目标设备的系统信息和主题信息
     */
    private void getDeviceInfoAndThemeInfo(String receiveDeviceId) {
        L.i("发送请求，去获取设备的主题和系统消息: 当前选择设备"+mSelectDeviceId +"目标设备"+receiveDeviceId);
        // Only negative ids are rejected; 0 and above are sent, and a non-numeric string throws
        // NumberFormatException.
        if(Long.parseLong(receiveDeviceId) < 0){
            return;
        }
        // 使用缓存的固定 JSON 消息，避免重复创建对象和序列化
        sendMqttMessage(mDeviceInfoJson, receiveDeviceId);
        sendMqttMessage(mThemeInfoJson, receiveDeviceId);
    }

    // ==================== Getter ====================
    public MutableLiveData<DeviceInfo> getCurrentSelectMutableLiveData() {
        return currentSelectMutableLiveData;
    }

    public MutableLiveData<Long> getDeviceStatusChangedLiveData() {
        return mDeviceStatusChangedLiveData;
    }

    /**
     * Returns the live map, not a copy, so callers see later changes and their edits affect this
     * instance.
     */
    public Map<Long, Boolean> getDeviceStatusMap() {
        return deviceStatus;
    }

    public long getSelectDeviceId() {
        return mSelectDeviceId;
    }

    /**
     * Null only clears the LiveData value and leaves mSelectDeviceId and SP unchanged. A non-null
     * device becomes the selection, is stored through SP, posted, and asked for its info and
     * theme.
     */
    public void setSelectDevice(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            currentSelectMutableLiveData.postValue(null);
        } else {
            mSelectDeviceId = deviceInfo.getDeviceId();
            SP.getInstance().setSelectDeviceId(mSelectDeviceId);
            currentSelectMutableLiveData.postValue(deviceInfo);
            getDeviceInfoAndThemeInfo(mSelectDeviceId+"");
        }
    }

    /**
     * A missing entry counts as offline.
     */
    public boolean getSelectDeviceStatus() {
        if (deviceStatus.get(mSelectDeviceId) == null)
            return false;
        else
            return deviceStatus.get(mSelectDeviceId);
    }

    public void refreshDeviceListInfo(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {
        // Posting here also drives the lyric and white-noise fields of InteractionState.
        mMqttDeviceThemeBeanLiveData.postValue(mqttDeviceStatusInfoBean);
    }

    public MutableLiveData<MqttDeviceStatusInfoBean> getMqttDeviceThemeBeanLiveData() {
        return mMqttDeviceThemeBeanLiveData;
    }

    public MutableLiveData<MqttCountDownBean> getMqttDeviceThemeCountDownBeanLiveData() {
        return mMqttDeviceThemeCountDownBeanLiveData;
    }

    public MutableLiveData<MqttMaterialManageBean> getMqttMaterialManageBeanMutableLiveData() {
        return mqttMaterialManageBeanMutableLiveData;
    }

    public MutableLiveData<MqttMaterialPlayListBean> getMqttMaterialPlayListBeanMutableLiveData() {
        return mqttMaterialPlayListBeanMutableLiveData;
    }

    public MutableLiveData<MqttHighSettingBean> getMqttHighSettingBeanMutableLiveData() {
        return mqttHighSettingBeanMutableLiveData;
    }

    public void refreshDeviceHighSettingInfo(MqttHighSettingBean mqttHighSettingBean) {
        mqttHighSettingBeanMutableLiveData.postValue(mqttHighSettingBean);
    }

    public void refreshDeviceCountDownInfo(MqttCountDownBean mqttCountDownBean) {
        mMqttDeviceThemeCountDownBeanLiveData.postValue(mqttCountDownBean);
    }

    public void refreshDeviceMaterialManage(MqttMaterialManageBean mqttMaterialManageBean) {
        mqttMaterialManageBeanMutableLiveData.postValue(mqttMaterialManageBean);
    }

    public void refreshDeviceMaterialPlayList(MqttMaterialPlayListBean mqttMaterialPlayListBean) {
        mqttMaterialPlayListBeanMutableLiveData.postValue(mqttMaterialPlayListBean);
    }

    // ====================== InteractionState 初始化与更新 ======================

    private void initInteractionState() {
        // 初始化网络可达状态（从当前 MQTT 连接状态获取）
        mMqttConnectedLiveData.postValue(MqttUtil.getInstance() != null && MqttUtil.getInstance().isConnected());

        // 监听 playing 状态（来自 ReceiveMqttBleMusicBean.content.playing）
        mInteractionStateLiveData = new MediatorLiveData<>();
        // MediatorLiveData receives source changes only while it has an active observer, so the
        // merged state is computed only while a screen observes it.
        mInteractionStateLiveData.addSource(getReceiveMqttBleMusicBeanMutableLiveData(), musicBean -> {
            synchronized (mInteractionLock) {
                if (musicBean != null && musicBean.getContent() != null) {
                    String playing = musicBean.getContent().getPlaying();
                    // "true" in any letter case counts as playing, and anything else is false. A
                    // bean without content leaves playing unchanged but still reposts the state.
                    mInteractionState.playing = playing != null && Boolean.parseBoolean(playing.toLowerCase());
                }
                mInteractionStateLiveData.postValue(mInteractionState);
            }
        });

        // 监听歌词和白噪音开关（来自 MqttDeviceStatusInfoBean）
        mInteractionStateLiveData.addSource(getMqttDeviceThemeBeanLiveData(), statusBean -> {
            synchronized (mInteractionLock){
                if (statusBean != null) {
                    MqttDeviceLyricBean lyric = statusBean.getLyric();
                    if (lyric != null) {
                        // Needs an exact "true". A missing lyric or white-noise part keeps the
                        // previous flag.
                        mInteractionState.lyricOpen = "true".equals(lyric.getOpen());
                    }
                    MqttDeviceWhiteNoiseVideoBean whiteNoise = statusBean.getWhiteNoiseVideo();
                    if (whiteNoise != null) {
                        mInteractionState.whiteNoiseOn = "true".equals(whiteNoise.getOpen());
                    }
                }
                mInteractionStateLiveData.postValue(mInteractionState);
            }
        });

        // 监听选中设备在线状态（来自 deviceStatus）
        mInteractionStateLiveData.addSource(currentSelectMutableLiveData, deviceInfo -> {
            synchronized (mInteractionLock) {
                if (deviceInfo != null) {
                    // offline is true unless deviceStatus holds TRUE for the device, so an unknown
                    // id reads as offline.
                    Boolean status = deviceStatus.get(deviceInfo.getDeviceId());
                    mInteractionState.offline = !Boolean.TRUE.equals(status);
                } else {
                    mInteractionState.offline = true;
                }
                mInteractionStateLiveData.postValue(mInteractionState);
            }
        });

        // 监听 MQTT 连接状态（网络可达性）
        mInteractionStateLiveData.addSource(mMqttConnectedLiveData, connected -> {
            synchronized (mInteractionLock) {
                // A null value and false both mean unreachable.
                mInteractionState.networkReachable = Boolean.TRUE.equals(connected);
                mInteractionStateLiveData.postValue(mInteractionState);
            }
        });

        // 监听选中设备的上下线事件（用于设备 Topic 心跳超时等场景的在线状态同步）
        mInteractionStateLiveData.addSource(mDeviceStatusChangedLiveData, deviceId -> {
            synchronized (mInteractionLock) {
                // Compared by value after unboxing. A change for any other device leaves the state
                // and its LiveData untouched.
                if (deviceId == null || deviceId != mSelectDeviceId) {
                    // 不是当前设备的状态变化，忽略
                } else {
                    Boolean status = deviceStatus.get(deviceId);
                    mInteractionState.offline = !Boolean.TRUE.equals(status);
                    mInteractionStateLiveData.postValue(mInteractionState);
                }
            }
        });

        // 初始同步一次
        mInteractionStateLiveData.postValue(mInteractionState);
    }

    public MediatorLiveData<InteractionState> getInteractionStateLiveData() {
        return mInteractionStateLiveData;
    }

    //绑定的桌面板live
    public MutableLiveData<MqttBandBean> getMqttBandLiveData() {
        return mqttBandLiveData;
    }

    //桌面板连接状态的live
    public  MutableLiveData<MqttBandStatusBean> getMqttBandStatusLiveData() {
        return mqttBandStatusLiveData;
    }

    public void refreshMqttBandInfo(MqttBandBean mqttBandBean) {
        mqttBandLiveData.postValue(mqttBandBean);
    }

    public void refreshMqttBandStatusInfo(MqttBandStatusBean mqttBandStatusBean) {
        mqttBandStatusLiveData.postValue(mqttBandStatusBean);
    }

    // ==================== 广播的 Getter（供 Activity 观察）====================
    public MutableLiveData<Integer> getBindDeviceLiveData() {
        return mBindDeviceLiveData;
    }

    // ==================== 解绑通知：二级界面退出 ====================
    public MutableLiveData<Boolean> getDeviceUnbindExitLiveData() {
        return mDeviceUnbindExitLiveData;
    }

    /**
     * 当前选中设备被解绑时调用，通知二级界面退出
     */
    private void notifySecondaryPageExitForUnbind() {
        L.iw("当前选中设备已解绑，通知二级界面退出退回首页");
        // Posts true, then false 1 s later, so an observer that attaches afterwards does not see a
        // stale exit request. The delay keeps the two posts from collapsing into one dispatch.
        mDeviceUnbindExitLiveData.postValue(true);
        // 延迟重置，避免重复触发
        mHandler.postDelayed(() -> mDeviceUnbindExitLiveData.postValue(false), 1000);
    }

    public MutableLiveData<ReceiveMqttBleMusicBean> getReceiveMqttBleMusicBeanMutableLiveData() {
        return receiveMqttBleMusicBeanMutableLiveData;
    }

    /**
     * Sends control id 93 to the selected device's topic, with the button number as a string.
     */
    public void sendMusicControl(int button) {
        MqttMusicControlBean musicControlBean = new MqttMusicControlBean();
        musicControlBean.setButton(button + "");
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_CONTROL);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_bluetooth_music_control));
        sendMqttFunctionBean.setMusicControl(musicControlBean);
        sendControl(sendMqttFunctionBean);
    }

    /**
     * Android上报到设备蓝牙音乐
     */
    public void sendDeviceBleMusic(int controlId) {
        // restart is always "true"; the control id comes from the caller.
        MqttDeviceBleMusicBean mqttDeviceBleMusicBean = new MqttDeviceBleMusicBean();
        mqttDeviceBleMusicBean.setRestart("true");
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(controlId);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_bluetooth_music));
        sendMqttFunctionBean.setBleMusic(mqttDeviceBleMusicBean);
        sendControl(sendMqttFunctionBean);
    }

    /**
     * 发送绑定设备命令
     */
    public void sendBind(String deviceId) {
        // Control id 56 with status "1". The same bean goes to the device's topic and to the
        // account's appUser topic.
        String control = MyApplication.getInstance().getString(R.string.lyrics_bind_unbind);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(control, FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND);
        sendMqttFunctionBean.setStatus("1");
        sendControl(sendMqttFunctionBean,deviceId);
        sendMyself(sendMqttFunctionBean);
    }

    /**
     * 解绑设备
     */
    private void sendUnBind(String deviceId) {
        // Same path as sendBind, but with status "0".
        String control = MyApplication.getInstance().getString(R.string.lyrics_bind_unbind);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(control, FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND);
        sendMqttFunctionBean.setStatus("0");
        sendControl(sendMqttFunctionBean,deviceId);
        sendMyself(sendMqttFunctionBean);
    }

    /**
     * Android上报到设备EQ状态
     */
    public void sendDeviceEQ(String index) {
        // Sends the EQ index under control id 82, with list set to null and support set to "true".
        MqttDeviceEQBean eqBean = new MqttDeviceEQBean();
        eqBean.setCurrent(index);
        eqBean.setList(null);
        eqBean.setSupport(Boolean.toString(true));
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_EQ);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_eq));
        sendMqttFunctionBean.setEQ(eqBean);
        sendControl(sendMqttFunctionBean);
    }

    /**
     * Android上报到设备音量
     */
    public void sendDeviceVolume(String value) {
        // Control id 83, with the value passed through as a string.
        MqttVolumeBean mqttDeviceVolumeBean = new MqttVolumeBean();
        mqttDeviceVolumeBean.setValue(value);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_VOLUME);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_volume));
        sendMqttFunctionBean.setVolume(mqttDeviceVolumeBean);
        sendControl(sendMqttFunctionBean);
    }

    /**
     * Android上报到设备背光
     */
    public void sendDeviceBackLight(String value) {
        // Control id 84; MqttVolumeBean is reused here only as the holder of the value.
        MqttVolumeBean mqttDeviceBackLightBean = new MqttVolumeBean();
        mqttDeviceBackLightBean.setValue(value);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_BACKLIGHT);
        sendMqttFunctionBean.setControl(MyApplication.getInstance().getString(R.string.lyrics_brightness));
        sendMqttFunctionBean.setBacklight(mqttDeviceBackLightBean);
        sendControl(sendMqttFunctionBean);
    }

    /**
     * 发送其他特殊的命令，不需要参数
     */
    public void sendCmdControl(String controlName, DeviceFunctionBean deviceFunctionBean) {
        // Sends only the name and the id taken from deviceFunctionBean, which must not be null.
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(controlName, deviceFunctionBean.getFunctionId());
        sendControl(sendMqttFunctionBean);
    }
    public void sendCmdControl(String controlName, int fuctionId) {
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(controlName, fuctionId);
        sendControl(sendMqttFunctionBean);
    }
    /**
     * A null target means the selected device's topic.
     */
    public void sendControl(SendMqttFunctionBean sendMqttFunctionBean) {
        sendControl(sendMqttFunctionBean,null);
    }
    /**
     * 发送设备操作
     */
    public void sendControl(SendMqttFunctionBean sendMqttFunctionBean,String deviceId) {
        // Reads the user id fresh rather than using appUserId. The envelope carries type id "0".
        long appUserID = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(appUserID + "",
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control), "0", sendMqttFunctionBean);
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        String message = JsonHelper.toJsonString(sendMqttFunctionMessageBean);
        if (deviceId == null) {
            sendMqttMessage(message);
        } else {
            sendMqttMessage(message, deviceId);
        }
    }
    /**
     * 发送命令到当前账号自己的主题
     */
    public void sendMyself(SendMqttFunctionBean sendMqttFunctionBean) {
        long appUserID = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(appUserID + "",
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control), "0", sendMqttFunctionBean);
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        String message = JsonHelper.toJsonString(sendMqttFunctionMessageBean);
        sendMqttMessageMyself(message);
    }



    /**
     * All three publishers drop the message silently when MqttUtil is missing or disconnected;
     * nothing is queued or retried.
     */
    private void sendMqttMessage(String message) {
        if (MqttUtil.getInstance() == null || !MqttUtil.getInstance().isConnected()) {
            return;
        }
        // Uses the selection at send time; with nothing selected, the topic ends in 0.
        String topic = MqttUtil.TOPIC_PREFIX_SEND + mSelectDeviceId;
        MqttUtil.getInstance().publish(topic, message);
    }

    private void sendMqttMessage(String message, String deviceId) {
        if (MqttUtil.getInstance() == null || !MqttUtil.getInstance().isConnected()) {
            return;
        }
        String topic = MqttUtil.TOPIC_PREFIX_SEND + deviceId;
        MqttUtil.getInstance().publish(topic, message);
    }

    private void sendMqttMessageMyself(String message) {
        if (MqttUtil.getInstance() == null || !MqttUtil.getInstance().isConnected()) {
            return;
        }
        // Uses appUserId read once in the constructor, while sendMyself reads the id again for the
        // payload.
        String topic = MqttUtil.TOPIC_PREFIX_RECEIVE_SEND_MYSELF + appUserId;
        MqttUtil.getInstance().publish(topic, message);
    }

    // ==================== 公共素材 MQTT 上报 ====================

    /**
     * 将公共素材上报消息发布到当前选中设备的 MQTT 主题
     * @param bean 上报实体
     */
    public void sendPublicMaterial(SendMqttMaterialMessageBean bean) {
        // Stamps the sender id before serialising with Gson, then publishes to the selected
        // device's topic.
        bean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        sendMqttMessage(mGson.toJson(bean));
    }

    /**
     * 辅助方法：校验 scale JSON
     */
    public static boolean isValidScaleJson(String json) {

        // For example, null or "" gives false, " null " gives false, "[{...}]" gives true and
        // "{...}" gives false.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        String trim = json.trim();
        if (trim.equalsIgnoreCase("null")) {
            return false;
        }
        return trim.startsWith("[");
    }

    /**
     * 获取屏幕尺寸（优先横向，没有则取纵向）
     *
     * @return String[] {方向标签(横向/纵向/""), 尺寸("w:h"/"")}
     */
    public String[] getScreenSize() {
        // getValue returns the last value set, so a value still pending from postValue is not
        // visible here yet.
        return getScreenSize(currentSelectMutableLiveData.getValue());
    }

    /**
     * 获取屏幕尺寸（优先横向，没有则取纵向）
     * @param deviceInfo 目标设备信息
     * @return String[] {方向标签(横向/纵向/""), 尺寸("w:h"/"")}
     */
    public String[] getScreenSize(DeviceInfo deviceInfo) {
        String direction = "";
        String resolution = "";
        if (deviceInfo == null){
            return new String[]{direction, resolution};
        }

        // The horizontal scale wins when both are valid. For example, scaleHorizontal
        // "[{w:16,h:9}]" yields the horizontal label with "16:9".
        if (isValidScaleJson(deviceInfo.getScaleHorizontal())) {
            direction = MaterialLibsViewModel.DIRECTION_HORIZONTAL_STR;
            try {
                List<MqttDeviceScaleBean> scaleList =
                        JsonHelper.jsonToArrayList(deviceInfo.getScaleHorizontal(), MqttDeviceScaleBean.class);
                if (!scaleList.isEmpty()) {
                    resolution = scaleList.get(0).getW() + ":" + scaleList.get(0).getH();
                }
            } catch (Exception e) {
                L.e("DeviceInfoViewModelNewTwo", "getScreenSize parse scaleHorizontal error: " + e.getMessage());
            }
        } else if (isValidScaleJson(deviceInfo.getScaleVertical())) {
            direction = MaterialLibsViewModel.DIRECTION_VERTICAL_STR;
            try {
                List<MqttDeviceScaleBean> scaleList =
                        JsonHelper.jsonToArrayList(deviceInfo.getScaleVertical(), MqttDeviceScaleBean.class);
                if (!scaleList.isEmpty()) {
                    resolution = scaleList.get(0).getW() + ":" + scaleList.get(0).getH();
                }
            } catch (Exception e) {
                L.e("DeviceInfoViewModelNewTwo", "getScreenSize parse scaleVertical error: " + e.getMessage());
            }
        }
        return new String[]{direction, resolution};
    }

    public MutableLiveData<String> getMqttBleStrName() {
        return mqttBleStrName;
    }
}

/*
 * Keeps one MQTT client per process and routes incoming messages to per-device MqttDevice objects.
 * init stores the context and device id, registers a connectivity receiver and builds the client
 * and options; connectMqtt then starts an async connect, and mMqttActionListener handles the
 * result. On success it subscribes every topic in mSetTopic through initDeviceList, which fills
 * mMqttDeviceMap, and installs mMqttCallback so arriving messages reach the device matching their
 * topic. Timeouts, failed polls, lost connections and network changes all feed back into
 * disconnectMqtt and connectMqtt. The main-looper handler, the Paho callbacks and the receiver all
 * read and write the shared mMqttStatus field (0, 1 or 2).
 */
package com.selravo.stefomqttlib.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.selravo.stefomqttlib.config.MqttConfig;
import com.selravo.stefomqttlib.mqtt.listener.OnMqttConnectListener;
import com.selravo.stefomqttlib.utils.AppNetworkUtils;
import com.selravo.stefomqttlib.utils.HttpLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * MQTT 连接与设备订阅管理
 */
public class MqttManager {


    /**
     * Shared instance; clear() sets it back to null, so the next getInstance builds a fresh
     * manager that needs init again.
     */
    private static volatile MqttManager sMqttManager = null;

    /**
     * Set to null by disconnectMqtt and rebuilt by connectMqtt through initMqtt, so any holder
     * must re-read it rather than cache it.
     */
    private volatile MqttAndroidClient mMqttAndroidClient;

    /**
     * Built together with the client in initMqtt and set to null on disconnect.
     */
    private MqttConnectOptions mMqttConnectOptions;

    private SystemReceiver mSystemReceiver;

    private Context mContext;

    private OnMqttConnectListener mOnMqttConnectListener;

    /**
     * What codes for the main-thread handler: a poll of the connected state after a connect
     * success that did not yet report as connected.
     */
    private final int CHECK_CONNECT_STATUS = 1;

    /**
     * What code armed before every connect attempt and removed when a result arrives.
     */
    private final int CONNECT_TIME_OUT = 2;

    /**
     * Counts consecutive polls; reset to 0 when the client reports connected or when the poll
     * limit is reached.
     */
    private int mCheckConnectStatusNumber;

    /**
     * With the 200 ms delay, ten polls cover about two seconds: the first runs 200 ms after
     * onSuccess and the tenth about 2000 ms after it, after which the client is torn down and
     * rebuilt.
     */
    private final int CHECK_CONNECT_STATUS_MAX = 10;

    /**
     * Subscription topics built by MqttConfig.getDeviceTopic. As a set it ignores duplicates, and
     * disconnectMqtt leaves it intact, so a later successful connect subscribes the same topics
     * again.
     */
    private Set<String> mSetTopic = new HashSet<>();

    /**
     * Keyed by the device id that MqttConfig.getDeviceId extracts from a topic. It is filled only
     * when a subscribe succeeds and is emptied by disconnectMqtt.
     */
    private Map<String, MqttDevice> mMqttDeviceMap = new HashMap<>();

    /**
     * 当前连接mqtt的设备ID
     */
    private String mDeviceId = "";


    // 0: 未连接  1: 连接中  2: 已连接
    private volatile int mMqttStatus = 0;

    /***
     *   当前网络连接状态变化,执行三种操作 :
     *   1.当前已连接 onConnected;
     *   2.当前未连接(登录) ：onConnecting，失败后onDisconnect;  subTopic 订阅失败后自动重连
     *   3.主动断开连接：disconnectMqtt(); onDisconnect;
     *
     */


    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so polls, timeouts and the reconnects they trigger happen on
        // the UI thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHECK_CONNECT_STATUS:
                    // Incremented before the check, so a success on the first poll still resets
                    // the count to 0.
                    mCheckConnectStatusNumber++;
                    if (isAlreadyConnected()) {
                        mCheckConnectStatusNumber = 0;
                        HttpLog.i("检查状态:" + "连接成功:" + mMqttStatus);
                        // A poll that finds status 2 stops quietly, so onConnected and the
                        // subscription step are not repeated.
                        if (mMqttStatus == 2) {
                            return;
                        }
                        mMqttStatus = 2;
                        if (mOnMqttConnectListener != null)
                            mOnMqttConnectListener.onConnected();
                        try {
                            // Subscribes every stored topic now that the client reports connected.
                            initDeviceList();
                        } catch (MqttException e) {
                            HttpLog.e("订阅失败,可能是没有权限或者是连接异常");
                        }
                        // The callback is installed only once connected, so lost-connection and
                        // message events start flowing from this point.
                        if (mMqttAndroidClient != null)
                            mMqttAndroidClient.setCallback(mMqttCallback);
                    } else {
                        if (mCheckConnectStatusNumber < CHECK_CONNECT_STATUS_MAX) {
                            // Removing before re-sending keeps at most one poll queued.
                            mHandler.removeMessages(CHECK_CONNECT_STATUS);
                            mHandler.sendEmptyMessageDelayed(CHECK_CONNECT_STATUS, 200);
                        } else {
                            mCheckConnectStatusNumber = 0;
                            if (mOnMqttConnectListener != null)
                                mOnMqttConnectListener.onDisconnect(1);
                            // disconnectMqtt() also fires onDisconnect(0) when a client exists, so
                            // the listener sees onDisconnect(1), then onDisconnect(0), then
                            // onConnecting from connectMqtt, which builds a new client because
                            // this call set it to null.
                            disconnectMqtt();
                            connectMqtt();
                        }
                    }
                    break;
                // Fired when no connect result arrives within MQTT_CONNECT_TIME_OUT_MS; onSuccess,
                // onFailure and disconnectMqtt remove it, and the next connectMqtt arms it again.
                case CONNECT_TIME_OUT:
                    if (mOnMqttConnectListener != null)
                        mOnMqttConnectListener.onDisconnect(1);
                    disconnectMqtt();
                    connectMqtt();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Receives the result of each connect call made by connectMqtt.
     */
    private IMqttActionListener mMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            mHandler.removeMessages(CONNECT_TIME_OUT);
            // A successful token may arrive before isConnected turns true, so this branch checks
            // the real state and otherwise falls back to the 200 ms polling in the handler.
            if (isAlreadyConnected()) {
                /*
                 * 已连接,可以去订阅主题或者取消订阅主题
                 */
                HttpLog.i("连接成功");
                mMqttStatus = 2;
                if (mOnMqttConnectListener != null)
                    mOnMqttConnectListener.onConnected();
                try {
                    initDeviceList();
                } catch (MqttException e) {
                    HttpLog.e("订阅失败,可能是没有权限或者是连接异常");
                }
                if (mMqttAndroidClient != null)
                    mMqttAndroidClient.setCallback(mMqttCallback);
            } else {
                HttpLog.i("状态可能还未刷新,显示连接中:" + mMqttStatus);
                if (mOnMqttConnectListener != null)
                    mOnMqttConnectListener.onConnecting();
                // 检查是否连接成功,如果连接不成功,尝试在连接
                mHandler.sendEmptyMessageDelayed(CHECK_CONNECT_STATUS, 200);
            }
        }

        @Override
        public synchronized void onFailure(IMqttToken asyncActionToken, Throwable throwable) {
            // Any reported failure ends the timeout, so the handler's forced reconnect does not
            // also run.
            mHandler.removeMessages(CONNECT_TIME_OUT);
            if (throwable != null)
                HttpLog.e("服务:mqtt连接失败:" + throwable + "," + "||" + throwable.getCause());
            if (throwable instanceof MqttException) {
                int code = ((MqttException) throwable).getReasonCode();
                // An attempt is already under way, so status stays 1 and no new connect starts.
                if (code == MqttException.REASON_CODE_CONNECT_IN_PROGRESS) {
                    /*
                     * 当前正在连接中,不重连
                     */
                    HttpLog.i("mqtt连接失败:当前是连接中状态");
                    if (mOnMqttConnectListener != null)
                        mOnMqttConnectListener.onConnecting();
                    return;
                } else if (code == MqttException.REASON_CODE_FAILED_AUTHENTICATION) {
                    /*
                     * 此时就是断开连接  显示MQTT未连接
                     */
                    disconnectMqtt(false);
                    // Bad credentials end the session without onDisconnect(0) and without a retry;
                    // the listener gets code 2 instead.
                    if (mOnMqttConnectListener != null)
                        mOnMqttConnectListener.onDisconnect(2);
                    return;
                }
            }
            // Status goes to 0 first, because connectMqtt returns early while status is 1.
            mMqttStatus = 0;
            HttpLog.i("连接断开");
            reconnectCheckNetWork();
        }
    };

    /***
     * 连接意外断开之后重连
     */

    private final MqttCallback mMqttCallback = new MqttCallback() {
        // Runs only after the callback was installed on a connected client, and rebuilds the
        // client from scratch.
        @Override
        public void connectionLost(Throwable cause) {
            try {
                HttpLog.i("连接意外断开");
                // Tearing down and then connecting again; any exception is caught so the Paho
                // callback thread does not receive it.
                disconnectMqtt();
                connectMqtt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // The payload is decoded as UTF-8 and trimmed before delivery.
            String strMsg = new String(message.getPayload(), StandardCharsets.UTF_8).trim();
            HttpLog.i("接收到MQTT发布的消息" + "topic: " + topic + " , msg: " + strMsg);
            if (mMqttDeviceMap != null) {
                // Messages whose topic maps to no subscribed device id are dropped.
                final String deviceId = MqttConfig.getDeviceId(topic);
                MqttDevice mqttDevice = mMqttDeviceMap.get(deviceId);
                if (mqttDevice != null) {
                    mqttDevice.onMessage(strMsg);
                }
            }

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }

    };


    /**
     * What each MqttDevice is handed so it can publish and check the connection through this
     * manager without holding the client.
     */
    interface OnSendMessageListener {
        /**
         * @param topic 发送的主题
         * @param msg   消息内容
         * @param callback 发送消息回调
         */
        boolean sendMessage(String topic, MqttMessage msg, IMqttActionListener callback) throws MqttException;

        /**
         * 是否连接
         *
         * @return true 已连接
         */
        boolean isConnected();
    }


    private OnSendMessageListener mOnSendMessageListener = new OnSendMessageListener() {
        @Override
        public synchronized boolean sendMessage(String topic, MqttMessage msg, IMqttActionListener callback) throws MqttException {
            // Returns false without publishing when not connected; true only means the publish was
            // handed to the client, and the outcome arrives through callback.
            if (isConnected()) {
                mMqttAndroidClient.publish(topic, msg, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        if (callback != null)
                            callback.onSuccess(asyncActionToken);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable throwable) {
                        // The reason code is read only from MqttException failures; other
                        // throwables skip straight to the reconnect check and the caller's
                        // callback.
                        if (throwable instanceof MqttException) {
                            int code = ((MqttException) throwable).getReasonCode();
                            HttpLog.e("发送失败:状态码" + code + "   信息:" + throwable.getCause());
                            if (code == MqttException.REASON_CODE_CONNECT_IN_PROGRESS) {
                                /*
                                 * 当前正在连接中,不重连
                                 */
                                HttpLog.i("mqtt连接失败:当前是连接中状态");
                                if (mOnMqttConnectListener != null)
                                    mOnMqttConnectListener.onConnecting();
                                return;
                            } else if (code == MqttException.REASON_CODE_FAILED_AUTHENTICATION) {
                                /*
                                 * 此时就是断开连接  显示MQTT未连接
                                 */
                                disconnectMqtt(false);
                                if (mOnMqttConnectListener != null)
                                    mOnMqttConnectListener.onDisconnect(2);
                                return;
                            } else if (code == 0) {
                                // Reason code 0 tears the client down fully before the checks
                                // below.
                                disconnectMqtt();
                            }
                        }
                        // connectMqtt is called when the client still looks connected, where it
                        // does nothing; the caller's failure callback runs in either case.
                        if (isAlreadyConnected()) {
                            connectMqtt();
                        }
                        if (callback != null)
                            callback.onFailure(asyncActionToken, throwable);
                    }
                });
                return true;
            }
            return false;
        }


        @Override
        public boolean isConnected() {
            // A null client means a disconnect or teardown has run, and this reports not
            // connected.
            if (mMqttAndroidClient == null) return false;
            return mMqttAndroidClient.isConnected();
        }
    };

    private MqttManager() {
    }

    /**
     * The method itself holds the class lock, and the inner null check runs under that same lock,
     * so only one instance is created per lifetime.
     */
    public synchronized static MqttManager getInstance() {
        if (sMqttManager == null) {
            synchronized (MqttManager.class) {
                if (sMqttManager == null) {
                    sMqttManager = new MqttManager();
                }
            }
        }
        return sMqttManager;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * @param context  上下文
     * @param deviceId 设备ID
     */
    public void init(Context context, String deviceId) {
        this.mContext = context;
        // An empty id is rejected only for device type 0; other device types may pass an empty id.
        if (MqttConfig.sDeviceType == 0 && TextUtils.isEmpty(deviceId)) {
            HttpLog.e("设备ID不能为空,从服务器获取后再初始化");
            throw new RuntimeException("设备ID不能为空,从服务器获取后再初始化");
        }
        mDeviceId = deviceId;
        // The context must be stored before this, since both initReceiver and initMqtt use it.
        initReceiver();
        initMqtt();
    }

    public void setOnMqttConnectListener(OnMqttConnectListener onMqttConnectListener) {
        mOnMqttConnectListener = onMqttConnectListener;
    }


    public void initMqtt() {
        // Client id, user name and password come from EiotMqttOption; a null result leaves the
        // existing client and options unchanged.
        EiotMqttOption mqttOption = new EiotMqttOption().getMqttOption(mDeviceId, MqttConfig.sDeviceType == 0);
        if (mqttOption == null) {
            HttpLog.e("device info error");
            return;
        }
        String clientId = mqttOption.getClientId();
        String username = mqttOption.getUsername();
        String password = mqttOption.getPassword();
        String serverUri = MqttConfig.SERVER_URI;
        HttpLog.i("mqtt连接信息:" + serverUri + " ;" + clientId + " ;" + username);
        // A missing context is only logged; construction of the client still goes ahead.
        if (mContext == null)
            HttpLog.e("请先初始化:init(Context context, String deviceId)");
        // Each call creates a new client and options and replaces the fields, without connecting.
        mMqttAndroidClient = new MqttAndroidClient(mContext, serverUri, clientId);
        mMqttConnectOptions = new MqttConnectOptions();
        // true: 表示会话不保留
        mMqttConnectOptions.setCleanSession(true);
        // 设置超时时间 单位为秒
        mMqttConnectOptions.setConnectionTimeout(5);
        // 设置心跳 单位:秒
        mMqttConnectOptions.setKeepAliveInterval(60);
        // 设置用户名
        mMqttConnectOptions.setUserName(username);
        // 设置密码
        mMqttConnectOptions.setPassword(password.toCharArray());
        // 设置为3.1.1版本
        mMqttConnectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        // 设置最大缓存数量
        mMqttConnectOptions.setMaxInflight(1000);
        // 设置连接断开之后自动连接设置为false 之后自己手动连接
        mMqttConnectOptions.setAutomaticReconnect(false);
    }


    /**
     * 主动连接mqtt
     */
    public synchronized void connectMqtt() {
        // The same empty-id rule as init, checked on every connect because the id can be read
        // after a clear.
        if (MqttConfig.sDeviceType == 0 && TextUtils.isEmpty(mDeviceId))
            throw new RuntimeException("设备ID不能为空,从服务器获取后再初始化");
        try {
            // After a disconnect the client is null, so it is rebuilt here; if initMqtt fails to
            // build one, nothing else happens.
            if (mMqttAndroidClient == null) {
                initMqtt();
                if (mMqttAndroidClient == null) return;
            }
            // Status 1 marks an attempt in flight, which prevents a second overlapping connect
            // call.
            if (mMqttStatus == 1) {
                HttpLog.i("连接中");
                return;
            }
            if (!isAlreadyConnected()) {
                HttpLog.i("未连接,去连接");
                mMqttStatus = 1;
                // 连接超时
                mHandler.sendEmptyMessageDelayed(CONNECT_TIME_OUT, MqttConfig.MQTT_CONNECT_TIME_OUT_MS);
                mMqttAndroidClient.connect(mMqttConnectOptions, mContext, mMqttActionListener);
                if (mOnMqttConnectListener != null)
                    mOnMqttConnectListener.onConnecting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 主动断开mqtt连接
     */

    public void disconnectMqtt() {
        // Passing true means the listener gets onDisconnect(0) whenever a client existed.
        disconnectMqtt(true);

    }

    /**
     * @param showToast 是否回调 onDisconnect
     */

    public void disconnectMqtt(boolean showToast) {
        // Pending polls and timeouts are dropped first, so a queued message cannot reconnect after
        // a deliberate disconnect.
        mHandler.removeMessages(CHECK_CONNECT_STATUS);
        mHandler.removeMessages(CONNECT_TIME_OUT);
        if (mMqttAndroidClient != null) {
            synchronized (mMqttAndroidClient) {
                if (mMqttAndroidClient != null) {
                    try {
                        // Devices are told to disconnect while they are still in the map, before
                        // it is cleared below.
                        mMqttDeviceMap.forEach((s, mqttDevice) -> {
                            if (mqttDevice != null)
                                mqttDevice.disconnect();
                        });
                        // Status 0 is set before the teardown calls; if any later step throws, the
                        // catch skips the remaining steps, including setting the client to null.
                        mMqttStatus = 0;
                        mMqttAndroidClient.unregisterResources();
                        mMqttAndroidClient.setCallback(null);
                        mMqttAndroidClient.close();
                        // Zero is the quiesce timeout in milliseconds, so there is no wait for
                        // in-flight work.
                        mMqttAndroidClient.disconnect(0);
                        mMqttConnectOptions = null;
                        mMqttAndroidClient = null;
                        // Only the device objects are dropped; mSetTopic keeps its topics for the
                        // next connect.
                        mMqttDeviceMap.clear();
                        if (mOnMqttConnectListener != null && showToast) {
                            mOnMqttConnectListener.onDisconnect(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each id is turned into a topic, and a subscribe runs only if at least one topic was new. For
     * example, addDevice("a","a") adds one topic and subscribes, and a second addDevice("a") does
     * nothing. When not connected, the topic is stored and gets subscribed on the next successful
     * connect.
     */
    public void addDevice(String... deviceId) {
        try {
            boolean flag = false;
            for (String id : deviceId) {
                /***
                 * 如果添加成功返回true  需要重新初始化设备
                 */
                String deviceTopic = MqttConfig.getDeviceTopic(id);
                if (mSetTopic.add(deviceTopic)) {
                    flag = true;
                }
            }
            if (flag) {
                initDeviceList();
            }
        } catch (MqttException e) {
            HttpLog.e("初始化");
        }


    }


    /**
     * Only topics actually present in mSetTopic are unsubscribed; the array passed on holds
     * topics, not ids.
     */
    public void removeDevice(String... deviceId) {
        List<String> list = new ArrayList<>();
        for (String id : deviceId) {
            String deviceTopic = MqttConfig.getDeviceTopic(id);
            if (mSetTopic.remove(deviceTopic))
                list.add(deviceTopic);
        }
        disMqttDevice(list.toArray(new String[0]));
    }


    public void clearDevice() {
        // The set holds topics; removeDevice takes device ids.
        List<String> ids = new ArrayList<>();
        for (String topic : mSetTopic) {
            ids.add(MqttConfig.getDeviceId(topic));
        }
        // Ids are gathered first, so removeDevice can remove from mSetTopic without changing the
        // set while it is being iterated.
        removeDevice(ids.toArray(new String[0]));
    }


    /**
     * With no topics this calls connectMqtt, which does nothing if already connected or
     * connecting. With topics, it subscribes all of them at QoS 0 only when the client is
     * connected; otherwise it does nothing.
     */
    public void initDeviceList() throws MqttException {
        if ((mSetTopic == null || mSetTopic.isEmpty())) {
            connectMqtt();
            return;
        }
        if (isAlreadyConnected()) {
            mMqttStatus = 2;
            final String[] topic = mSetTopic.toArray(new String[0]);
            int[] iQos = new int[topic.length];
            Arrays.fill(iQos, 0);
            mMqttAndroidClient.subscribe(topic, iQos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    mMqttStatus = 2;
                    // One new MqttDevice is created per granted topic, replacing any earlier
                    // object stored under the same id.
                    String[] topics = asyncActionToken.getTopics();
                    if (mMqttDeviceMap != null) {
                        for (String topic : topics) {
                            final String deviceId = MqttConfig.getDeviceId(topic);
                            MqttDevice mqttDevice = new MqttDevice(mOnSendMessageListener, deviceId);
                            mMqttDeviceMap.put(deviceId, mqttDevice);
                        }
                    }
                    if (mOnMqttConnectListener != null)
                        mOnMqttConnectListener.onSubscribeSuccess(topics);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable throwable) {
                    // On failure the devices for these topics are removed and the listener is
                    // told; the connectMqtt below returns without action while the client still
                    // reports connected.
                    String[] topics = asyncActionToken.getTopics();
                    if (mMqttDeviceMap != null) {
                        for (String topic : topics) {
                            final String deviceId = MqttConfig.getDeviceId(topic);
                            mMqttDeviceMap.remove(deviceId);
                        }
                    }
                    if (mOnMqttConnectListener != null)
                        mOnMqttConnectListener.onSubscribeFail(topics);
                    if (isAlreadyConnected()) {
                        connectMqtt();
                    }
                }
            });
        }
    }


    /**
     * The parameter holds topics. Unsubscribing and removing from the map happen only while
     * connected, and the listener reports the removed topics through onSubscribeFail.
     */
    public void disMqttDevice(String... deviceId) {
        try {
            if (isAlreadyConnected()) {
                mMqttAndroidClient.unsubscribe(deviceId);
                for (String topic : deviceId) {
                    if (mMqttDeviceMap != null) {
                        final String deviceId1 = MqttConfig.getDeviceId(topic);
                        mMqttDeviceMap.remove(deviceId1);
                    }
                }
                if (mOnMqttConnectListener != null)
                    mOnMqttConnectListener.onSubscribeFail(deviceId);
            }
        } catch (MqttException e) {
            HttpLog.e("取消订阅异常");
        }
    }


    /**
     * An exception from the client's state check counts as not connected.
     */
    public synchronized boolean isAlreadyConnected() {
        if (mMqttAndroidClient != null) {
            try {
                return mMqttAndroidClient.isConnected();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    /**
     * Returns null for ids that have no successful subscription since the last disconnect.
     */
    public MqttDevice getDevice(String deviceId) {
        if (mMqttDeviceMap != null)
            return mMqttDeviceMap.get(deviceId);
        return null;
    }

    /**
     * Returns the live map, which disconnectMqtt clears in place.
     */
    public Map<String, MqttDevice> getMqttDeviceMap() {
        return mMqttDeviceMap;
    }


    private class SystemReceiver extends BroadcastReceiver {
        public SystemReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Only connectivity broadcasts matter; a reconnect starts when the network is up, the
            // client is not connected, and no attempt is in flight (status 0).
            if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                HttpLog.i("网络改变");
                boolean isConnect = AppNetworkUtils.isNetworkConnected(context);
                if (!isAlreadyConnected() && isConnect) {
                    //当前未连接并且网络正常状态下才可以去连接
                    if (mMqttStatus == 0) {
                        HttpLog.i("未连接状态,并且网络正常,去连接");
                        connectMqtt();
                    } else
                        HttpLog.i("当前连接中:" + mMqttStatus);
                } else {
                    HttpLog.i("当前已连接/网络异常");
                }
            }
        }
    }


    private void initReceiver() {
        // Registered at most once per manager instance; unReceiver in clear() is the only
        // unregister.
        if (mSystemReceiver == null) {
            final IntentFilter filter = new IntentFilter();
            mSystemReceiver = new SystemReceiver();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mSystemReceiver, filter);
        }

    }

    private void unReceiver() {
        try {
            if (mSystemReceiver != null && mContext != null)
                mContext.unregisterReceiver(mSystemReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 网络不可用时先ping服务器,可达则连接MQTT,否则断开MQTT;
     * 网络可用时直接连接MQTT
     */
    private void reconnectCheckNetWork() {
        if (!AppNetworkUtils.isNetworkConnected(mContext)) {
            // This runs when the device reports no network; a reachable server still gets a
            // connect attempt, and an unreachable one triggers a full teardown.
            AppNetworkUtils.pingIpAddress(MqttConfig.SERVER_URI, new AppNetworkUtils.OnPingNetWorkListener() {
                @Override
                public void onNetWorkStatus(boolean flag) {
                    if (flag) {
                        connectMqtt();
                    } else {
                        disconnectMqtt();
                    }
                }
            });
        } else {
            connectMqtt();
        }
    }

    /**
     * Devices are disconnected, the client is torn down, then devices are cleared, the receiver is
     * unregistered, and the context and singleton are dropped.
     */
    public void clear() {
        HttpLog.e("主动调用clear方法");
        mMqttDeviceMap.forEach((s, mqttDevice) -> {
            if (mqttDevice != null)
                mqttDevice.disconnect();
        });
        disconnectMqtt();
        // disconnectMqtt empties the map when a client existed, so this loop reaches devices only
        // when there was no client or the teardown threw.
        mMqttDeviceMap.forEach((s, mqttDevice) -> {
            if (mqttDevice != null)
                mqttDevice.clear();
        });
        mMqttDeviceMap.clear();
        unReceiver();
        mContext = null;
        sMqttManager = null;
    }


}

/*
 * Keeps one app-wide MQTT connection (Paho Android client) open for the logged-in user, and hands
 * its events to registered listeners on the main thread. initConnect or connectIfLoggedIn leads to
 * attemptConnect, which takes the broker settings from per-user SharedPreferences or else fetches
 * them over HTTP, then calls doConnect to build the client and its options. Once connectComplete
 * fires, it drains the send queue, starts an application-level heartbeat and restores
 * subscriptions from mManagedTopics. Outgoing messages pass through a FIFO deque guarded by the
 * instance lock, and only one publish is in flight at a time. Failed or lost connections schedule
 * a random 1–3 s retry on the main Handler, and that retry is deferred while no network is
 * available. Going to the background starts a 30 s timer that disconnects without logging out.
 */
package com.renbezo.customize.easysmartscreen.mqtt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpConfMqttBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.io.EOFException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * MQTT 连接管理器
 * <p>
 * 特性：
 * 1. APP级单例，跨Activity保持连接
 * 2. 支持动态连接配置
 * 3. 自动重连与顺序发送队列
 * 4. 进入后台30秒后主动断连，回到前台时补偿重连
 */
public class MqttUtil {

    private static final String TAG = "MqttUtil";

    // ===== 静态常量 =====
    public static final String TOPIC_PREFIX_SEND = "selravoMqtt/app_";
    /**
     * getDeviceId strips this prefix from incoming topics to get the device id.
     */
    public static final String TOPIC_PREFIX_RECEIVE = "selravoMqtt/device_";
    /**
     * This prefix plus mAppUserId forms the user's own topic. It is auto-subscribed on connect,
     * and the heartbeat publishes to it and waits for the echo.
     */
    public static final String TOPIC_PREFIX_RECEIVE_SEND_MYSELF = "selravoMqtt/appUser_";
    /**
     * Passed to MqttConnectOptions.setConnectionTimeout, which takes seconds.
     */
    private static final int CONNECTION_TIMEOUT_SEC = 30;
    /**
     * Lower and upper bounds for randomBetween. Each backoff delay falls in [1000, 3000) ms.
     */
    private static final long RECONNECT_MIN_MS = 1000L;
    private static final long RECONNECT_MAX_MS = 3000L;
    /**
     * Sent as the dictCode parameter when fetching broker settings from the HTTP API.
     */
    private static final String MQTT_DICT_CODE = "SERVER_LOGIN_PARAMS";
    /**
     * 后台断连延迟（毫秒）
     * App进入后台后，等待此时间无前台返回才主动断连，节省资源。
     * 单位毫秒(30秒)
     */
    private static final long BACKGROUND_DISCONNECT_DELAY_MS = 30 * 1000L;
    /**
     * Assigned once by init(). getInstance() returns null until init has run.
     */
    private static MqttUtil mqttUtil;
    /**
     * attemptConnect and reconnectIfNeeded treat an attempt older than this as stuck and start
     * over.
     */
    private static final long CONNECT_STALE_TIMEOUT_MS = 15 * 1000L;
    private final Random mRandom = new Random();
    /**
     * Copy-on-write lets the dispatch loops iterate while a listener adds or removes itself inside
     * its own callback.
     */
    private final List<MqttCallback> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so every timer, reconnect runnable and listener callback in this
     * class runs on the main thread.
     */
    private final Handler mHandler;
    private final Context mAppContext;
    // ===== 内部字段 =====
    private volatile MqttAndroidClient mMqttClient;

    /**
     * 当前配置
     */
    private volatile MqttConnectConfig mConfig;

    /**
     * mConnected is set only in connectComplete. mConnecting is set in attemptConnect and cleared
     * by every completion, failure and reset path. Together with mConnectStartMs it keeps attempts
     * from overlapping.
     */
    private volatile boolean mConnected = false;
    private volatile boolean mConnecting = false;
    /**
     * 记录开始连接的时间，用于判断状态是否陈旧
     */
    private volatile long mConnectStartMs = 0;
    /**
     * 标记是否为"主动断开"（如退出登录），用于区分异常断连
     */
    private volatile boolean mManualShutdown = false;
    /**
     * While false, startBackoff schedules nothing, and reconnection waits for the network
     * callback's onAvailable.
     */
    private volatile boolean mNetworkAvailable = true;
    /**
     * Shared by startBackoff and scheduleRetryAfterConflict so that at most one reconnect runnable
     * is pending.
     */
    private volatile boolean mReconnectScheduled = false;
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    private Runnable mReconnectRunnable;
    /**
     * Empty means not logged in. It gates the self-ping, config caching, the cache key prefix and
     * auto-subscribing the user topic.
     */
    private volatile String mAppUserId;

    // ===== MQTT 连接管理 =====
    /**
     * 心跳探测间隔（毫秒）
     */
    private static final long HEARTBEAT_INTERVAL_MS = 30 * 1000L;
    /**
     * Time of the last echoed ping. Zero means no baseline yet, which isConnected treats as
     * healthy.
     */
    private volatile long mLastPongTime = 0;
    /**
     * 管理层面的托管订阅表。
     * <p>
     * 单独进行订阅管理，重连后据此恢复订阅。
     * Key: topic，Value: qos
     */
    private final Map<String, Integer> mManagedTopics = new ConcurrentHashMap<>();

    /**
     * App进入后台的时间戳，0表示在前台
     */
    private volatile long mEnterBackgroundMs = 0;

    // ===== 后台断连调度 =====
    private final Runnable mBackgroundDisconnectTask = () -> {
        // 二次确认：任务执行时仍在后台才断连
        if (mEnterBackgroundMs > 0 && (isConnected() || mConnecting)) {
            L.iw("App在后台超过" + 30 + "秒，执行主动断连以节省资源");
            // Passing false leaves mManualShutdown unset and keeps mManagedTopics, so
            // reconnectIfNeeded can reconnect later and restore the same subscriptions.
            disconnectInternal(false);
        }
    };

    /**
     * Passed to onDisconnected listeners and logged by startBackoff.
     */
    public enum DisconnectReason {
        NORMAL,
        CONNECTION_LOST,
        CONNECT_FAILED,
        NETWORK_LOST,
        CONFIG_ERROR
    }

    /**
     * 连续未收到pong的探测次数
     */
    private volatile int mPingRetryCount = 0;

    /**
     * 待发送消息（内部队列使用）
     */
    private static class PendingMqttMessage {
        /**
         * One queued publish. The payload array is stored by reference, so callers must not change
         * it after publishing.
         */
        final String topic;
        final byte[] payload;
        final int qos;
        final boolean retained;

        PendingMqttMessage(String topic, byte[] payload, int qos, boolean retained) {
            this.topic = topic;
            this.payload = payload;
            this.qos = qos;
            this.retained = retained;
        }
    }

    /*=== pong超时容忍配置 ===*/
    /**
     * 最大连续ping重试次数，达到后才判定连接已死并强制重建
     * 阶梯：30s → 10s → 5s → 超次强制重建
     */
    private static final int MAX_PING_RETRY = 3;
    /**
     * processSendQueue treats an in-flight publish older than this as lost and moves on to the
     * next message.
     */
    private static final long SEND_STALE_TIMEOUT_MS = 30 * 1000L;
    /**
     * Measures time since the last echoed ping and tightens the check interval step by step.
     * Example with no echo at all: connectComplete sets mLastPongTime and posts the first run 30 s
     * later. At about 30 s, elapsed just exceeds 30000, so the count becomes 1 and the next run
     * comes 10 s later. At about 40 s, elapsed exceeds 10000, so the count becomes 2 and the next
     * run comes after 5 s. At about 45 s the count reaches 3 and the connection is rebuilt. An
     * echo at any point resets both the timestamp and the count.
     */
    private final Runnable mHeartbeatTask = new Runnable() {
        @Override
        public void run() {
            // Reads the volatile field once, so the checks and later use see the same client
            // instance.
            final MqttAndroidClient client = mMqttClient;
            if (!mConnected || client == null || !client.isConnected() || mManualShutdown) {
                // 连接已断开，重置容忍计数，停止心跳循环
                mPingRetryCount = 0;
                // Returning without reposting ends the loop. The next connectComplete restarts it
                // through startHeartbeatTask.
                return;
            }

            long now = System.currentTimeMillis();
            // 初始化首次pong时间
            if (mLastPongTime <= 0) {
                // Sets a baseline and probes without judging, because there is no previous echo to
                // measure against.
                mLastPongTime = now;
                mPingRetryCount = 0;
                sendSelfPing(now);
                mHandler.postDelayed(this, HEARTBEAT_INTERVAL_MS);
                return;
            }

            // 超过当前阶梯间隔未收到pong，进入加速重试
            long elapsed = now - mLastPongTime;
            long pongTimeout;
            if (mPingRetryCount == 0) {
                // 第1次检查：30s基准间隔（BROKER可能还没来得及回复）
                pongTimeout = HEARTBEAT_INTERVAL_MS;
            } else if (mPingRetryCount == 1) {
                // 第2次：缩短到10s，比常规30s快3倍
                pongTimeout = 10 * 1000L;
            } else {
                // 第3次起：5s，应用层探测最短间隔
                pongTimeout = 5 * 1000L;
            }

            // elapsed is measured from the last echo, not the last probe, so the shorter steps
            // trip quickly once the first 30 s window has passed with no reply.
            if (elapsed > pongTimeout) {
                mPingRetryCount++;
                if (mPingRetryCount >= MAX_PING_RETRY) {
                    // 经过30s→10s→5s三阶梯探测均未收到响应，判定为僵尸连接，强制重建
                    L.iw("[MQTT应用层心跳] 经过30s->10s->5s阶梯探测均未收到响应，判定为僵尸连接，强制重建");
                    mPingRetryCount = 0;
                    // destroyClient nulls mMqttClient, so isConnected() returns false and
                    // attemptConnect builds a fresh client instead of returning early.
                    forceResetConnecting();
                    attemptConnect();
                    return;
                }
                // 进入加速探测期（10s或5s），不立即判定死亡，只打日志
                L.iw("[MQTT应用层心跳] 第" + mPingRetryCount + "次探测未响应，加速探测，下次间隔: " +
                        (mPingRetryCount == 1 ? 10 : 5) + "s");
            } else {
                // 间隔内收到了pong响应，重置容忍计数
                mPingRetryCount = 0;
            }

            /*下次探测使用本阶梯间隔，而非每次都重置到30s*/
            long nextInterval = (mPingRetryCount == 0) ? HEARTBEAT_INTERVAL_MS :
                    (mPingRetryCount == 1) ? 10 * 1000L : 5 * 1000L;

            // 发送消息
            sendSelfPing(now);
            // The probe goes through the same queue as user messages, so it waits behind any
            // publish already in flight.
            mHandler.postDelayed(this, nextInterval);
        }
    };

    /**
     * 发送队列：使用ArrayDeque实现O(1)的 头部取出/尾部添加
     */
    private final Deque<PendingMqttMessage> mOnlineSendQueue = new ArrayDeque<>();

    /**
     * 发送状态锁：防止并发 processSendQueue 调用导致消息乱序
     */
    private volatile boolean mIsSending = false;

    /**
     * 当前发送操作开始时间，用于超时保护
     */
    private volatile long mSendStartMs = 0;

    /**
     * Keeps only the application context so the singleton holds no Activity. The empty config is
     * filled later from the cache or the API.
     */
    private MqttUtil(Context context) {
        mAppContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
        mConfig = new MqttConnectConfig();
    }

    /**
     * Publishes a timestamped JSON probe to the user's own topic. dispatchMessageReceived
     * recognises the echo by its type field and updates mLastPongTime.
     */
    private void sendSelfPing(long now) {
        // 未登录时不发送
        if (!TextUtils.isEmpty(mAppUserId)) {
            String appUserTopic = TOPIC_PREFIX_RECEIVE_SEND_MYSELF + mAppUserId;
            // 发往自身主题，收到回显即视为pong
            String payload = "{\"type\":\"app_ping\",\"timestamp\":" + now + "}";
            // Uses doPublish rather than publish, so a probe never triggers reconnectIfNeeded.
            doPublish(appUserTopic, payload.getBytes(), 0, false);
        }
    }

    /**
     * 启动应用层心跳任务
     */
    private void startHeartbeatTask() {
        // Removing first keeps a single heartbeat chain even if connectComplete runs more than
        // once.
        mHandler.removeCallbacks(mHeartbeatTask);
        // 延迟30s后首次探测，给Broker足够的响应时间
        mHandler.postDelayed(mHeartbeatTask, HEARTBEAT_INTERVAL_MS);
    }

    /**
     * 停止应用层心跳任务
     */
    private void stopHeartbeatTask() {
        mHandler.removeCallbacks(mHeartbeatTask);
    }

    // ===== 单例 =====

    public static void init(Context context) {
        // Later calls are ignored, so the first context passed wins.
        if (mqttUtil == null)
            mqttUtil = new MqttUtil(context);
    }

    public static MqttUtil getInstance() {
        return mqttUtil;
    }

    // ===== 回调注册 =====

    public void addMqttCallback(MqttCallback callback) {
        // Uses equals-based contains, so registering the same listener twice has no effect.
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeMqttCallback(MqttCallback callback) {
        mCallbacks.remove(callback);
    }

    // ===== 连接管理 =====

    /**
     * 初始化MQTT连接，应用层传入appUserId后调用
     */
    public void initConnect(String appUserId) {
        // 这里判断appUserId必须使用equals
        if (!TextUtils.equals(mAppUserId, appUserId)) {
            // The client id and the user topic are built from the user id. A different user
            // therefore drops the old subscriptions and client before connecting.
            mManagedTopics.clear();
            destroyClient();
        }
        mAppUserId = appUserId;
        // Clears a previous disconnect()/logout so attemptConnect is allowed to proceed.
        mManualShutdown = false;

        // 确保保活服务已启动
        MqttKeepAliveService.start(mAppContext);
        // 初始化/重建网络监听，兼容disconnect()后重连的场景
        startNetworkMonitor();
        // Returns immediately if already connected or if a fresh attempt is underway, so repeated
        // calls are harmless.
        attemptConnect();
    }

    /**
     * 根据appUserId动态产生clientId。
     * 包含时间戳，每次生成都不同
     */
    private String getClientId() {
        // Example: user 42 gives "app_42_<current ms>_<six digits>". The six-digit suffix
        // (100000–999999) is generated once and kept in SP, but the timestamp makes each call
        // return a different id.
        long timestamp = System.currentTimeMillis();

        String radom = (String) SP.getInstance().get("MQTT_CLIENT_RADOM", "");
        if (radom.isEmpty()) {
            radom = String.valueOf((new Random().nextInt(900000) + 100000));
            SP.getInstance().set("MQTT_CLIENT_RADOM", radom);
        }
        return "app_" + mAppUserId + "_" + timestamp + "_" + radom;
    }

    /**
     * 检查登录态，已登录则自动连接MQTT，支持冷启和重新连接。
     */
    public void connectIfLoggedIn() {
        String token = SPHttp.getInstance().getToken();
        // Both a non-empty token and a positive id are required. For example, id 0 counts as
        // logged out.
        long appUserId = SPHttp.getInstance().getAppUserId();
        if (!TextUtils.isEmpty(token) && appUserId > 0) {
            L.iw("已登录，自动连接MQTT, appUserId=" + appUserId);
            initConnect(String.valueOf(appUserId));
        } else {
            L.iw("未登录（token或appUserId为空），跳过MQTT连接");
        }
    }

    /**
     * App回到前台时的重连补偿。
     */
    public void reconnectIfNeeded() {
        // 取消之前的延迟断连任务，回到前台
        long enterMs = mEnterBackgroundMs;
        // Zero marks the app as foreground. publish() reads it to decide whether to trigger a
        // reconnect.
        mEnterBackgroundMs = 0;
        // 防止后续执行Runnable
        mHandler.removeCallbacks(mBackgroundDisconnectTask);

        // 主动断开时不补偿
        if (mManualShutdown) {
            L.iw("主动断开状态，跳过前台补偿重连");
            return;
        }
        // 检查是否已登录，未登录直接跳过后续的连接尝试
        if (TextUtils.isEmpty(mAppUserId)) {
            L.iw("未登录（mAppUserId为空），跳过前台补偿重连");
            return;
        }
        // 1. 已连接且心跳健康，无需补偿
        if (isConnected()) {
            // Example: keepAlive 60 gives a 60000 ms limit. A 90 s stay in the background exceeds
            // it, so the connection is rebuilt even though it looks connected. enterMs of 0 (never
            // backgrounded) gives a duration of 0.
            long bgDuration = enterMs > 0 ? System.currentTimeMillis() - enterMs : 0;
            long keepAliveMs = mConfig != null ? mConfig.keepAlive * 1000L : 60000L;
            if (bgDuration > keepAliveMs) {
                // 在后台超过keepAlive周期，连接可能已假死，强制重建
                L.iw("后台" + bgDuration + "ms超过心跳周期，连接可能已僵死，强制重建");
                // Clearing mConnected and destroying the client makes the later attemptConnect
                // pass its isConnected() check instead of returning.
                mConnected = false;
                forceResetConnecting();
            } else {
                L.i(TAG, "MQTT已连接，无需补偿重连");
                return;
            }
        }
        // 2. 正在连接中且未超时，无需补偿
        if (mConnecting && (System.currentTimeMillis() - mConnectStartMs) < CONNECT_STALE_TIMEOUT_MS) {
            L.i(TAG, "MQTT正在连接中，无需补偿重连");
            return;
        }
        // 3. 未连接且非连接中或连接已超时 -> 触发补偿重连
        L.iw("App回到前台且MQTT未连接，触发补偿重连");
        // 3.1 主动检测当前网络状态
        ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // The network callback may have been unregistered during the background disconnect, so
            // availability is re-read directly here.
            mNetworkAvailable = hasInternet(cm);
        }
        // 3.2 立即连接，重置退避计时器
        resetBackoff();
        // 3.3 确保保活服务正在运行，并且网络监听开始启动
        //     后台30s后 disconnectInternal(false) 会调
        //     stopNetworkMonitor()，连接失败后走startBackoff() → 因网络监听
        //     已失效，mNetworkAvailable永远等不到回调重置为true，重连永不触发。
        MqttKeepAliveService.start(mAppContext);
        // Has no effect if a callback is already registered.
        startNetworkMonitor();
        // 3.4 前台恢复必须立即重连，不应该等待退避计时器。
        attemptConnect();
    }

    /**
     * App进入后台时，等待30s无前台返回后主动断开MQTT连接节省资源。
     */
    public void onEnterBackground() {
        // Rescheduling resets the 30 s window, so repeated background events delay the disconnect
        // rather than stacking tasks.
        mEnterBackgroundMs = System.currentTimeMillis();
        // 防止重复调度断连任务
        mHandler.removeCallbacks(mBackgroundDisconnectTask);
        mHandler.postDelayed(mBackgroundDisconnectTask, BACKGROUND_DISCONNECT_DELAY_MS);
    }

    // ===== 连接管理 =====

    public void connect(MqttConnectConfig config) {
        // Public path that replaces mConfig wholesale. It does not touch mConnecting or
        // mConnectStartMs.
        mManualShutdown = false;
        mConfig = config;
        doConnect(config);
    }

    public void disconnect() {
        disconnectInternal(true);
    }

    /**
     * With true (logout), sets the manual flag and clears managed topics. With false (background),
     * both are kept so a foreground return restores everything. Both modes stop the reconnect
     * timer, heartbeat, network monitor and keep-alive service, and discard queued messages
     * without publish-failure callbacks.
     */
    private void disconnectInternal(boolean stopService) {
        if (stopService) {
            mManualShutdown = true;
        }
        cancelReconnect();
        stopHeartbeatTask();

        // 重置连接状态，避免disconnect后外部以为还在连接中
        mConnecting = false;

        if (mMqttClient != null) {
            // A connected client gets a graceful disconnect, and its listener reports NORMAL on
            // success or failure alike, but the instance stays assigned. A client that is not
            // connected is destroyed so the next doConnect creates a new one.
            if (mConnected) {
                try {
                    // 正常断连：通知Broker、消息是否正常完成交给回调
                    mMqttClient.disconnect(null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            mConnected = false;
                            dispatchDisconnected(DisconnectReason.NORMAL);
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            mConnected = false;
                            dispatchDisconnected(DisconnectReason.NORMAL);
                        }
                    });
                } catch (MqttException e) {
                    L.iw("disconnect exception: " + Log.getStackTraceString(e));
                }
            } else {
                // 连接已无效，强制断开防止 callbackListener 泄漏
                destroyClient();
            }
        }

        // 保留 mCallbacks、mConfig、mAppUserId
        stopNetworkMonitor();
        // 停止保活服务
        MqttKeepAliveService.stop(mAppContext);
        // Synchronised because the Paho listeners and processSendQueue touch the queue from other
        // threads.
        synchronized (this) {
            mOnlineSendQueue.clear();
            mIsSending = false;
        }

        // 主动断开（如退出登录）时清理托管订阅表
        if (stopService) {
            mManagedTopics.clear();
        }
    }

    /**
     * 释放所有资源，APP退出时调用
     */
    public void release() {
        // After release, listeners are gone and must be re-added. mManualShutdown stays true until
        // initConnect or connect clears it.
        disconnect();
        synchronized (this) {
            mOnlineSendQueue.clear();
            mIsSending = false;
        }
        if (mMqttClient != null) {
            try {
                mMqttClient.close();
            } catch (Exception e) {
                L.iw("close exception: " + Log.getStackTraceString(e));
            }
            mMqttClient = null;
        }
        mCallbacks.clear();
    }

    // ===== 公共API =====

    public boolean isConnected() {
        // Paho-level connection alone is not enough. Example: connected, but the last echo was 100
        // s ago, which exceeds 90000 ms, so this returns false. 90 s equals three heartbeat
        // intervals.
        final MqttAndroidClient client = mMqttClient;
        boolean pahoConnected = mConnected && client != null && client.isConnected();
        if (!pahoConnected) {
            return false;
        }
        // 超过90s未收到pong，判定连接已"僵死"
        long now = System.currentTimeMillis();
        return mLastPongTime <= 0 || (now - mLastPongTime) <= 90 * 1000L;
    }

    public boolean publish(String topic, String message) {
        // A null message becomes an empty payload. Text is encoded with the platform default
        // charset.
        return publish(topic, message == null ? new byte[0] : message.getBytes(), 0, false);
    }

    /**
     * Always returns true. The reconnect started here completes asynchronously, so a message
     * published while offline is normally dropped by processSendQueue and reported through
     * onPublishFailed rather than held.
     */
    public boolean publish(String topic, byte[] payload, int qos, boolean retained) {
        // 前台操作（用户触发的发布）才触发补偿重连，后台继续自动重连直接返回失败
        if (mMqttClient == null || !isConnected()) {
            if (mEnterBackgroundMs == 0) {
                L.iw("publish时MQTT未连接，触发补偿重连, topic=" + topic);
                // 在前台，补偿重连
                reconnectIfNeeded();
            } else {
                // 在后台，继续自动重连逻辑即可
                L.iw("publish时MQTT未连接，但App在后台，跳过补偿重连, topic=" + topic);
            }
        }
        return doPublish(topic, payload, qos, retained);
    }

    /**
     * 消息入队并触发发送
     */
    private boolean doPublish(String topic, byte[] payload, int qos, boolean retained) {
        // Logs the full payload decoded with the default charset.
        L.i(TAG, "[MQTT发送] topic: " + topic + " , payload: " + new String(payload));
        synchronized (this) {
            mOnlineSendQueue.addLast(new PendingMqttMessage(topic, payload, qos, retained));

        }
        // Runs outside the lock here, and processSendQueue takes the same monitor itself.
        processSendQueue();
        return true;
    }

    /**
     * 处理发送队列（Deque版本）
     */
    private void processSendQueue() {
        // Sends the head of the queue and returns. The publish listener then calls onSendComplete
        // or onSendFailed, which re-enters here for the next message, keeping strict FIFO order
        // with one message in flight. Java monitors are reentrant, so calling back in while
        // holding the lock is allowed.
        synchronized (this) {
            if (mIsSending) {
                // 发送中且未超时，等待当前消息完成
                if (System.currentTimeMillis() - mSendStartMs < SEND_STALE_TIMEOUT_MS) {
                    return;
                }
                /*
                 * 异常路径：onSuccess回调未能正常触发（如网络延迟、回调丢失），
                 * mIsSending状态滞留，后续消息无法出队。
                 * 强制复位发送状态，避免队列永久卡死。
                 * 上一条消息视为丢失，直接重置mIsSending为false，继续处理后续消息
                 */
                L.iw("[MQTT队列发送] mIsSending状态陈旧（已持续"
                        + (System.currentTimeMillis() - mSendStartMs) + "ms），强制复位继续发送（上一条消息视为丢失）");
                // Example: a send marked 31 s ago exceeds the 30 s limit. The flag is reset, and
                // the queue continues with the next message.
                mIsSending = false;
            }
            if (mOnlineSendQueue.isEmpty()) {
                return;
            }
            // When offline the whole queue is dropped, not kept. Each message gets its own
            // onPublishFailed, posted to the main thread.
            if (!isConnected()) {
                // 连接断开，清空队列
                List<PendingMqttMessage> dropped = new ArrayList<>(mOnlineSendQueue);
                mOnlineSendQueue.clear();
                // 失败回调经Handler异步派发
                for (PendingMqttMessage msg : dropped) {
                    dispatchPublishFailed(msg.topic, new IllegalStateException("MQTT离线，消息已丢弃"));
                }
                return;
            }

            // 开始发送，标记发送状态
            mIsSending = true;
            // Timestamp for the stale-send check above.
            mSendStartMs = System.currentTimeMillis();

            final PendingMqttMessage msg = mOnlineSendQueue.pollFirst(); // FIFO
            if (msg == null) {
                mIsSending = false;
                return;
            }
            // 发送单条消息
            MqttMessage mqttMessage = new MqttMessage(msg.payload);
            mqttMessage.setQos(msg.qos);
            mqttMessage.setRetained(msg.retained);

            // Snapshot of the volatile client. If it was destroyed concurrently, the message is
            // failed and the flag released so the queue is not blocked.
            final MqttAndroidClient client = mMqttClient;
            if (client == null) {
                mIsSending = false;
                dispatchPublishFailed(msg.topic, new IllegalStateException("MQTT client已销毁，发送中止"));
                return;
            }
            try {
                // The listener runs later on a Paho thread. Each branch releases mIsSending
                // through its helper so the next message can go.
                client.publish(msg.topic, mqttMessage, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        // Stays -1 when the token is not a delivery token.
                        int messageId = -1;
                        if (asyncActionToken instanceof IMqttDeliveryToken) {
                            messageId = ((IMqttDeliveryToken) asyncActionToken).getMessageId();
                        }
                        dispatchMessageDelivered(msg.topic, messageId);
                        // 发送成功，继续处理队列
                        onSendComplete();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        /*
                         * 前台消息丢弃原则：过时不补发
                         * 依赖UI层判定status=failed
                         * */
                        // 记录完整日志
                        String errorMsg = exception != null ? exception.getMessage() : "unknown error";
                        L.e(TAG, "[MQTT发送失败] topic: " + msg.topic + " , error: " + errorMsg);
                        Throwable safeException = exception != null ? exception
                                : new RuntimeException("MQTT publish failed with unknown error");
                        // An exception is always passed on, so listeners never receive a null
                        // cause.
                        dispatchPublishFailed(msg.topic, safeException);
                        // 发送失败，继续处理队列（跳过失败消息）
                        onSendFailed();
                    }
                });
            } catch (MqttException e) {
                // A synchronous throw is treated like an asynchronous failure: it is reported,
                // then the queue moves on.
                L.e(TAG, "[MQTT发送异常] topic: " + msg.topic + " , error: " + e.getMessage());
                // 发布失败
                dispatchPublishFailed(msg.topic, e);
                onSendFailed();
            }
        }
    }

    // ===== 消息发送 =====

    /**
     * 单条消息发送成功后的回调
     */
    private void onSendComplete() {
        // Clears the flag under the lock before re-entering, otherwise processSendQueue would see
        // a send still in flight and return.
        synchronized (this) {
            mIsSending = false;
        }
        // 继续处理队列
        processSendQueue();
    }

    /**
     * 单条消息发送失败后的回调
     */
    private void onSendFailed() {
        synchronized (this) {
            mIsSending = false;
        }
        // 继续处理队列（跳过失败消息）
        processSendQueue();
    }

    /***
     * 连接就绪后自动执行订阅
     */
    public void subscribe(String topic) {
        // Subscribes at QoS 0.
        subscribe(topic, 0);
    }

    /**
     * Records the topic first so every later connectComplete restores it. A repeated topic just
     * replaces its QoS.
     */
    public void subscribe(String topic, int qos) {
        // 1.写入本地托管表
        mManagedTopics.put(topic, qos);
        // 2. 连接不可用：连接完成时由 connectComplete()
        // 遍历 mManagedTopics 执行订阅
        if (mMqttClient == null || !isConnected()) {
            L.w(TAG, "subscribe已托管，待连接后生效: " + topic);
            return;
        }
        // 已在连接时，立即订阅
        subscribeInternal(topic, qos);
    }

    /**
     * 检查指定topic是否已通过subscribe()托管记录。
     * <p>
     * 动态房间切换时，App层可先判断当前房间topic是否已由底层保活，
     * 避免重复调用subscribe()。
     */
    public boolean hasManagedTopic(String topic) {
        // Checks only the local table, not whether the broker acknowledged the subscription.
        return mManagedTopics.containsKey(topic);
    }

    /**
     * 订阅内部实现，已确认连接存活时调用
     */
    private void subscribeInternal(final String topic, int qos) {
        // Reads the volatile client once. A null client leaves the topic in the table for the next
        // connectComplete.
        final MqttAndroidClient client = mMqttClient;
        if (client == null) {
            L.w(TAG, "subscribeInternal: client为空，订阅已托管待重建后恢复: " + topic);
            return;
        }
        try {
            // The result arrives on a Paho thread, and both outcomes are forwarded to listeners
            // through the main Handler.
            client.subscribe(topic, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    L.i("MqttUtil", "subscribed: " + topic);
                    dispatchSubscribeSuccess(topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    String errMsg = exception == null ? "异常是空" : exception.getMessage();
                    L.iw("subscribe failed: " + topic + " , error: " + errMsg);
                    dispatchSubscribeFailure(topic, exception);
                }
            });
        } catch (MqttException e) {
            // A synchronous exception is only logged. No onSubscribeFailure is dispatched for it.
            L.iw("subscribe exception: " + topic + " , error: " + Log.getStackTraceString(e));
        }
    }

    /***
     *  取消订阅
     *  */
    public void removeSubscribe(String topic) {
        // 1.从后台托管的字典表移除
        mManagedTopics.remove(topic);
        // 2.服务端取消
        if (mMqttClient == null || !isConnected()) {
            // The topic is already out of the table, so it will not be restored on reconnect even
            // though the broker is never told.
            L.w(TAG, "removeSubscribe: 未连接，仅移除托管记录: " + topic);
            return;
        }
        // Re-reads the volatile field, since it can be nulled between the check above and this
        // line.
        MqttAndroidClient client = mMqttClient;
        if (client == null) {
            return;
        }
        try {
            client.unsubscribe(topic);
        } catch (MqttException e) {
            L.iw("subscribe exception: " + topic + " , error: " + Log.getStackTraceString(e));
        }
    }

    // ===== 工具方法 =====

    /**
     * 尝试建立MQTT连接
     * 核心逻辑：
     * 1. 优先使用缓存配置连接，无缓存时从API获取配置
     * 2. 获取失败则触发重连计时器
     */
    private void attemptConnect() {
        // 1. 主动断开，无需重连
        if (mManualShutdown) {
            return;
        }
        // 2. 已连接，无需重连
        if (isConnected()) {
            return;
        }
        // 3. 正在连接中
        if (mConnecting) {
            // How long the current attempt has been running.
            long elapsed = System.currentTimeMillis() - mConnectStartMs;
            // Example: an attempt started 20 s ago gives elapsed 20000 ≥ 15000. The client is
            // destroyed and a new attempt begins.
            if (elapsed < CONNECT_STALE_TIMEOUT_MS) {
                // 未超时
                return;
            } else {
                // 状态陈旧（本次连接超过15s）强制复位
                L.iw("mConnecting状态陈旧（已持续" + elapsed + "ms），强制复位重连");
                forceResetConnecting();
            }
        }
        // 4. 开始连接
        mConnecting = true;
        mConnectStartMs = System.currentTimeMillis();

        // 如果加载缓存成功，则尝试使用缓存连接
        if (loadMqttConfigCache()) {
            L.i(TAG, "attemptConnect: 使用缓存的MQTT配置");
            connect(mConfig);  // doConnect复用mConfig缓存连接
            return;
        }
        L.i(TAG, "attemptConnect: 缓存无MQTT配置，从API获取...");
        Map<String, Object> params = new HashMap<>();
        params.put("dictCode", MQTT_DICT_CODE);
        // 这里获取mqtt配置
        new AppHttpUtils().getMqttConfig(params, new OnResponseListenerBase<HttpConfMqttBean>() {
            /**
             * 成功回调
             */
            @Override
            public void onSuccess(HttpConfMqttBean t) {
                // 第三方回调时需要判定
                if (mManualShutdown) {
                    // The response can arrive after logout. Returning leaves mConnecting set until
                    // a later attempt finds it stale after 15 s.
                    return;
                }
                // Only code 200 is accepted. Any other code goes through onConnectFailed and
                // backoff.
                if (t.getCode() == 200) {
                    // Order matters: the parsed settings go into mConfig, are cached under the
                    // current user's key, and only then drive the connection.
                    dealMqttConfig(t);                // 解析mqtt配置
                    saveMqttConfigCache();
                    connect(mConfig);
                } else {
                    onConnectFailed(new Throwable("mqtt配置接口返回异常码: " + t.getCode()));
                }
            }

            /**
             * 失败回调
             */
            @Override
            public void onFail(HttpConfMqttBean t) {
                // Runs the interface's default failure handling before starting backoff.
                OnResponseListenerBase.super.onFail(t);
                // 失败回调
                Throwable throwable = new Throwable("mqtt配置接口失败");
                onConnectFailed(throwable);
            }
        });
    }

    /**
     * 处理mqtt库连接时使用的配置。
     */
    private void dealMqttConfig(HttpConfMqttBean t) {
        // An empty result returns without changes, and the caller still caches and connects with
        // whatever mConfig already holds. Only four item texts are recognised. Others are ignored,
        // and a missing item keeps its previous value.
        final List<HttpConfMqttBean.ResultDTO> result = t.getResult();
        if (result == null || result.isEmpty()) {
            return;
        }
        for (HttpConfMqttBean.ResultDTO item : result) {
            String itemValue = item.getItemValue();
            String itemText = item.getItemText();

            if (TextUtils.equals(itemText, "Hostname")) {
                // Underscores in the stored value become dots. Example: "a_b_c" becomes "a.b.c".
                final String hostname = itemValue.replace("_", ".");
                mConfig.serverUri = hostname;
            } else if (TextUtils.equals(itemText, "Port")) {
                mConfig.port = itemValue;
            } else if (TextUtils.equals(itemText, "AppUsername")) {
                mConfig.username = itemValue;
            } else if (TextUtils.equals(itemText, "AppPassword")) {
                mConfig.password = itemValue;
            }
        }
    }

    /**
     * 缓存MQTT连接配置到SP
     */
    private void saveMqttConfigCache() {
        // Without a user id there is no key prefix, so nothing is cached.
        if (TextUtils.isEmpty(mAppUserId)) {
            return;
        }
        // Keys are per user. Example: user 42 gives "mqtt_config_42_hostname". Null fields are
        // stored as empty strings.
        String prefix = "mqtt_config_" + mAppUserId + "_";
        // 缓存clientId
        SP.getInstance().set(prefix + "clientId", getClientId());
        SP.getInstance().set(prefix + "hostname", mConfig.serverUri != null ? mConfig.serverUri : "");
        SP.getInstance().set(prefix + "port", mConfig.port != null ? mConfig.port : "");
        SP.getInstance().set(prefix + "username", mConfig.username != null ? mConfig.username : "");
        SP.getInstance().set(prefix + "password", mConfig.password != null ? mConfig.password : "");
        L.i(TAG, "MQTT配置已缓存, appUserId=" + mAppUserId);
    }

    /**
     * 从SP加载缓存的MQTT配置
     *
     * @return true表示成功加载了有效缓存，false表示无缓存
     */
    private boolean loadMqttConfigCache() {
        // Only the hostname decides whether the cache is valid. Port, username and password may
        // still come back empty.
        if (TextUtils.isEmpty(mAppUserId)) {
            return false;
        }
        String prefix = "mqtt_config_" + mAppUserId + "_";
        String serverUri = (String) SP.getInstance().get(prefix + "hostname", "");
        if (TextUtils.isEmpty(serverUri)) {
            return false;
        }
        mConfig.serverUri = serverUri;
        mConfig.clientId = (String) SP.getInstance().get(prefix + "clientId", "");
        L.i("clientId" + mConfig.clientId);
        // 缓存中没有客户端Id时重新生成一个
        if (mConfig.clientId.isEmpty()) {
            mConfig.clientId = getClientId();
            SP.getInstance().set(prefix + "clientId", getClientId());
        }
        // Missing entries fall back to empty strings rather than null.
        mConfig.port = (String) SP.getInstance().get(prefix + "port", "");
        mConfig.username = (String) SP.getInstance().get(prefix + "username", "");
        mConfig.password = (String) SP.getInstance().get(prefix + "password", "");
        L.i(TAG, "MQTT配置从缓存加载成功, appUserId=" + mAppUserId);
        return true;
    }

    /**
     * 实际执行MQTT连接操作
     */
    private void doConnect(MqttConnectConfig config) {

        try {
            // 设置连接事件回调
            if (mMqttClient == null) {
                // toString() 不含密码
                L.i(TAG,"连接配置" + config);
                mMqttClient = new MqttAndroidClient(mAppContext, "tcp://" + config.serverUri + ":" + config.port, getClientId());
                // Registered once per client instance. A destroyed and recreated client gets a new
                // callback.
                mMqttClient.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                        // Cleared first because the attempt is over whatever happens next. A
                        // client destroyed meanwhile (logout, reset) discards the result.
                        mConnecting = false;
                        // client可能已被销毁
                        if (mMqttClient == null) {
                            // 置空连接状态，放弃本次连接成果。
                            mConnected = false;
                            L.iw("[MQTT连接完成] 但client已被销毁，放弃本次连接成果");
                            return;
                        }
                        // The user logged out while the connect was in flight, so the new session
                        // is torn down without notifying listeners.
                        if (mManualShutdown) {
                            // 主动断开，不回调。
                            /*
                             * 注意发生的条件：刚好到底登录就断开
                             * */
                            mConnected = false;
                            L.iw("[MQTT连接完成] 但已主动断开（退出登录），放弃本次连接");
                            try {
                                mMqttClient.disconnectForcibly();
                            } catch (Exception ignored) {
                            }
                            return;
                        }
                        mConnected = true;
                        L.iw("[MQTT连接完成] reconnect=" + reconnect +
                                " , serverURI=" + serverURI);
                        // 连接恢复后重置发送状态，防止 mIsSending 残留 true 导致队列永久卡死
                        synchronized (MqttUtil.this) {
                            // A publish from the old session may never report back. Without this
                            // reset the queue would stay blocked until the 30 s stale check.
                            mIsSending = false;
                        }
                        // 恢复后发送暂存消息
                        processSendQueue();
                        // Cancels any reconnect runnable still pending from earlier failures.
                        resetBackoff();
                        cancelReconnect();

                        // 初始化pong时间并启动应用层心跳
                        mLastPongTime = System.currentTimeMillis();
                        startHeartbeatTask();

                        // 自动订阅用户主题
                        if (!TextUtils.isEmpty(mAppUserId)) {
                            // The heartbeat's echo arrives on this topic, so it must be subscribed
                            // on every connection.
                            String userTopic = TOPIC_PREFIX_RECEIVE_SEND_MYSELF + mAppUserId;
                            L.i(TAG, "[MQTT连接完成] 自动订阅用户主题: " + userTopic);
                            subscribe(userTopic);
                        }
                        // 自动订阅（使用连接配置中的全局topic列表）
                        if (mConfig != null && mConfig.subscribeTopics != null) {
                            // All config topics use the single config-wide QoS.
                            for (String topic : mConfig.subscribeTopics) {
                                subscribe(topic, mConfig.qos);
                            }
                        }
                        // 恢复托管订阅（业务层通过 subscribe() 添加的临时订阅）
                        // mManagedTopics 记录了 Activity 层订阅的 topic + qos
                        // App 切后台 disconnectInternal(false) 不清除此表，回前台 reconnect 后需全部恢复
                        if (!mManagedTopics.isEmpty()) {
                            // With cleanSession true the broker drops subscriptions on each new
                            // session, so every entry is re-sent here.
                            L.i(TAG, "[MQTT连接完成] 恢复托管订阅, 数量=" + mManagedTopics.size());
                            for (Map.Entry<String, Integer> entry : mManagedTopics.entrySet()) {
                                subscribeInternal(entry.getKey(), entry.getValue());
                            }
                        }
                        // Listeners hear about the connection only after the subscribe requests
                        // have been issued.
                        dispatchConnected();
                    }

                    @Override
                    public void connectionLost(Throwable exception) {
                        // Both flags and the heartbeat are cleared immediately so isConnected,
                        // attemptConnect and processSendQueue see the loss right away.
                        mConnected = false;
                        mConnecting = false;
                        stopHeartbeatTask();

                        // 连接断开时重置发送状态锁
                        synchronized (MqttUtil.this) {
                            // Any in-flight publish died with the connection. Releasing the flag
                            // lets the queue continue or drop its remaining messages.
                            mIsSending = false;
                        }

                        if (exception != null) {
                            L.iw("[MQTT连接断开] " + exception.getMessage());
                            Throwable cause = exception;
                            // Walks to the root cause and stops on a self-referencing cause to
                            // avoid an endless loop.
                            while (cause.getCause() != null && cause.getCause() != cause) {
                                cause = cause.getCause();
                            }
                            if (cause instanceof EOFException) {
                                L.iw("EOFException: 远程服务器已断开连接 (可能是心跳超时或已在别处登录)");
                            }
                        }

                        // 异步销毁client，避免在Paho回调内同步销毁
                        mHandler.post(() -> destroyClient());

                        // 主动断开时不自动重连，让 connectIfLoggedIn() 在重新登录时统一触发连接
                        if (mManualShutdown) {
                            // After logout, no backoff is scheduled. The next initConnect starts a
                            // new connection.
                            dispatchDisconnected(DisconnectReason.NORMAL);
                            return;
                        }

                        dispatchDisconnected(DisconnectReason.CONNECTION_LOST);
                        // Schedules a retry 1–3 s later unless the network is down or a retry is
                        // already pending.
                        startBackoff(DisconnectReason.CONNECTION_LOST);
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        // Every incoming message goes through pong detection before reaching
                        // listeners.
                        dispatchMessageReceived(topic, message.getPayload());
                    }

                    // Deliveries are reported through each publish call's own listener instead.
                    @Override
                    public void deliveryComplete(final IMqttDeliveryToken token) {
                    }
                });
            }

            // 构建连接选项
            MqttConnectOptions options = new MqttConnectOptions();
            // Paho's own reconnect is off. Retries come only from startBackoff,
            // scheduleRetryAfterConflict, network callbacks and the heartbeat.
            options.setAutomaticReconnect(false);
            // With the default true, the broker keeps no session state, which is why
            // connectComplete re-subscribes everything.
            options.setCleanSession(config.cleanSession);
            // 心跳间隔使用配置中的keepAlive（秒）
            options.setKeepAliveInterval(config.keepAlive);
            options.setConnectionTimeout(CONNECTION_TIMEOUT_SEC); // TCP握手+CONNECT帧等待超时
            options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1); // 明确指定MQTT 3.1.1

            // A fallback user name is used when the config has none.
            if (!TextUtils.isEmpty(config.username)) {
                options.setUserName(config.username);
            } else {
                options.setUserName("app-user");
            }
            String password;
            String prefix = "<MQTT_DEFAULT_PASSWORD>";
            if (!TextUtils.isEmpty(config.password)) {
                password = config.password + "666";
            } else {
                password = prefix + "666";
            }
            options.setPassword(password.toCharArray());

            // 避免重复连接
            if (mMqttClient.isConnected()) {
                L.i(TAG, "doConnect: client已连接，跳过");
                mConnecting = false;
                return;
            }
            // 建立MQTT连接
            mMqttClient.connect(options, null, new IMqttActionListener() {
                /**
                 * 连接失败回调
                 */
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // Cleared before the manual check so a logout does not leave the attempt
                    // marked as running.
                    mConnecting = false;
                    L.iw("connect failed: " +
                            (exception != null ? exception.getMessage() : "unknown error"));
                    // 如果已经主动断开（如退出登录），不触发失败回调和退避重试
                    if (mManualShutdown) {
                        return;
                    }
                    // Reports the failure to listeners and schedules a backoff retry.
                    onConnectFailed(exception);
                }

                /**
                 * 连接成功回调
                 */
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {

                }
            });
        } catch (MqttException e) {
            // Synchronous throws from the client constructor, setCallback or connect all land
            // here.
            mConnecting = false;
            int reason = e.getReasonCode();
            L.iw("doConnect exception: reason=" + reason + " , " + Log.getStackTraceString(e));

            // 32102: 正在断开，32110: 正在连接，32100: 已连接
            if (reason == MqttException.REASON_CODE_CLIENT_DISCONNECTING ||
                    reason == MqttException.REASON_CODE_CONNECT_IN_PROGRESS ||
                    reason == MqttException.REASON_CODE_CLIENT_CONNECTED) {
                // These codes mean the client is busy in another state rather than that the broker
                // refused, so a fixed short retry is used instead of onConnectFailed.
                scheduleRetryAfterConflict();
                return;
            }
            onConnectFailed(e);
        }
    }

    /**
     * 状态冲突，短延迟重试
     */
    private void scheduleRetryAfterConflict() {
        // Shares the flag and runnable with startBackoff, so a conflict retry and a backoff retry
        // never both wait.
        if (mManualShutdown || mReconnectScheduled) {
            return;
        }
        L.iw("client状态冲突，2秒后重试连接");
        mReconnectScheduled = true;
        mReconnectRunnable = () -> {
            mReconnectScheduled = false;
            attemptConnect();
        };
        // A fixed 2000 ms delay rather than the random backoff window.
        mHandler.postDelayed(mReconnectRunnable, 2000);
    }

    /**
     * 强制复位连接状态并销毁client（如有），下次 doConnect() 将创建新实例。
     */
    private void forceResetConnecting() {
        // Zeroing the start time together with the flag means the next attempt starts with no
        // stale record.
        mConnecting = false;
        mConnectStartMs = 0;
        destroyClient();
    }

    /**
     * 销毁MQTT客户端，下次 doConnect() 或 initConnect() 将创建新实例。
     */
    private void destroyClient() {
        // Safe to call repeatedly. A null client returns at once.
        if (mMqttClient == null) {
            return;
        }
        try {
            // Each step has its own try, so close still runs if the forced disconnect throws.
            mMqttClient.disconnectForcibly();
        } catch (Exception e) {
            L.iw("disconnectForcibly exception: " + e.getMessage());
        }
        try {
            mMqttClient.close();
        } catch (Exception e) {
            L.iw("client close exception: " + e.getMessage());
        }
        // Nulling the field is what makes isConnected return false and makes doConnect create a
        // new client.
        mMqttClient = null;
        L.iw("Paho client已销毁，下次连接将创建新实例");
    }

    /**
     * 连接失败处理：触发退避重连
     */
    private void onConnectFailed(Throwable exception) {
        // Listeners hear about every failure, but a retry is scheduled only when the user has not
        // logged out.
        mConnecting = false;
        dispatchConnectionFailed(exception);
        if (!mManualShutdown) {
            startBackoff(DisconnectReason.CONNECT_FAILED);
        }
    }

    /**
     * 启动退避重连定时器
     */
    private void startBackoff(DisconnectReason reason) {
        if (mManualShutdown) {
            return;
        }
        // Offline failures schedule nothing. The network callback's onAvailable starts the next
        // attempt instead.
        if (!mNetworkAvailable) {
            L.i(TAG, "network unavailable, defer reconnect until network back");
            return;
        }
        if (mReconnectScheduled) {
            return;
        }
        // Randomised so that many clients losing the broker together do not all retry at the same
        // moment.
        long delay = randomBetween(RECONNECT_MIN_MS, RECONNECT_MAX_MS);
        L.i(TAG, "schedule reconnect after " + delay + "ms (reason=" + reason + ")");
        mReconnectScheduled = true;
        mReconnectRunnable = () -> {
            mReconnectScheduled = false;
            attemptConnect();
        };
        mHandler.postDelayed(mReconnectRunnable, delay);
    }

    /**
     * 在[min,max)范围内生成随机延迟
     */
    private long randomBetween(long min, long max) {
        // Guards against a zero or negative range, which nextInt would reject.
        if (max <= min) {
            return min;
        }
        // Example: min 1000 and max 3000 call nextInt(2000), giving 0..1999, so the delay is
        // 1000..2999 ms.
        return min + mRandom.nextInt((int) (max - min));
    }

    /**
     * 连接成功后重置退避计时器
     */
    private void resetBackoff() {
        // Backoff has no growing state, so resetting it just cancels any pending retry.
        cancelReconnect();
    }

    /**
     * Clears the flag even when no runnable is stored, so a new retry can always be scheduled
     * afterwards.
     */
    private void cancelReconnect() {
        mReconnectScheduled = false;
        if (mReconnectRunnable != null) {
            mHandler.removeCallbacks(mReconnectRunnable);
            mReconnectRunnable = null;
        }
    }

    /**
     * Registers a single callback for networks with internet capability. A second call is a no-op
     * while one is registered. It is unregistered by stopNetworkMonitor during any
     * disconnectInternal.
     */
    private void startNetworkMonitor() {
        // 防止业务多次调用，只启动一次网络监听
        if (mNetworkCallback != null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        // Seeds availability from the current state, because callbacks only report changes from
        // here on.
        mNetworkAvailable = hasInternet(cm);
        // NetworkRequest：描述系统要跟踪的网络特征
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                L.i(TAG, "network available");
                // Reconnects only on an offline-to-online change. An extra network appearing while
                // already online does not trigger an attempt.
                boolean wasUnavailable = !mNetworkAvailable;
                mNetworkAvailable = true;
                if (wasUnavailable && !mManualShutdown && !isConnected()) {
                    resetBackoff();
                    attemptConnect();
                }
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                L.i(TAG, "network lost");
                // Re-reads the active network, because losing one network (for example, mobile
                // data) can leave another still providing internet.
                mNetworkAvailable = hasInternet(cm);
                // Only a pending retry timer is cancelled here. The connection itself is left to
                // connectionLost or the heartbeat.
                if (isConnected()) {
                    // 这里只取消已有的重连定时器，
                    // 避免网络丢失时浪费 1-3 秒做无意义重连。
                    // 恢复网络后 onAvailable() 会触发重连，不依赖定时器。
                    cancelReconnect();
                }
            }
        };
        // Registration can throw SecurityException, which is only logged. mNetworkCallback stays
        // set, so a later start will not retry the registration.
        try {
            // NetworkCallback：系统按request跟踪，满足条件即回调上层
            cm.registerNetworkCallback(request, mNetworkCallback);
        } catch (SecurityException e) {
            L.iw("registerNetworkCallback failed: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Clearing the field afterwards lets startNetworkMonitor register again later.
     */
    private void stopNetworkMonitor() {
        if (mNetworkCallback == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                cm.unregisterNetworkCallback(mNetworkCallback);
            } catch (SecurityException e) {
                L.iw("unregisterNetworkCallback failed: " + Log.getStackTraceString(e));
            }
        }
        mNetworkCallback = null;
    }

    /**
     * 检测网络是否可用（仅判断Internet能力）
     */
    private boolean hasInternet(ConnectivityManager cm) {
        // Checks only the default network's declared capability, not whether the broker can
        // actually be reached.
        Network net = cm.getActiveNetwork(); // 当前默认用于出站流量的网络
        if (net == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(net);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    // ===== 内部方法 =====

    /**
     * 从主题中提取设备ID
     */
    public static String getDeviceId(String topic) {
        // Example: TOPIC_PREFIX_RECEIVE + "abc" returns "abc". A topic with any other prefix, or
        // an empty one, returns "".
        if (TextUtils.isEmpty(topic)) {
            return "";
        }
        return topic.startsWith(TOPIC_PREFIX_RECEIVE) ? topic.substring(TOPIC_PREFIX_RECEIVE.length()) : "";
    }

    /**
     * Each dispatch posts one Runnable to the main Handler, so listeners always run on the main
     * thread in posting order, whatever thread raised the event.
     */
    private void dispatchConnected() {
        mHandler.post(() -> {
            for (MqttCallback callback : mCallbacks) {
                callback.onConnected();
            }
        });
    }

    private void dispatchDisconnected(DisconnectReason reason) {
        mHandler.post(() -> {
            for (MqttCallback callback : mCallbacks) {
                callback.onDisconnected(reason);
            }
        });
    }

    private void dispatchConnectionFailed(Throwable cause) {
        mHandler.post(() -> {
            for (MqttCallback callback : mCallbacks) {
                callback.onConnectionFailed(cause);
            }
        });
    }

    /**
     * Runs on a Paho thread. An echoed probe on the user's own topic updates mLastPongTime and is
     * consumed here, never reaching listeners. Other messages on that topic are passed on as
     * normal.
     */
    private void dispatchMessageReceived(String topic, byte[] payload) {
        // 自身心跳pong，更新时间戳，检查是否为自身pong消息。
        if (!TextUtils.isEmpty(mAppUserId)) {
            String appUserTopic = TOPIC_PREFIX_RECEIVE_SEND_MYSELF + mAppUserId;
            if (TextUtils.equals(topic, appUserTopic)) {
                String body = new String(payload);
                // A plain substring match on the type field. Any payload on this topic containing
                // that text counts as an echo.
                if (body.contains("\"type\":\"app_ping\"")) {
                    mLastPongTime = System.currentTimeMillis();
                    mPingRetryCount = 0;
                    return;
                }
            }
        }
        mHandler.post(() -> {
            for (MqttCallback callback : mCallbacks) {
                callback.onMessageReceived(topic, payload);
            }
        });
    }

    private void dispatchMessageDelivered(String topic, int messageId) {
        mHandler.post(() -> {
            for (MqttCallback callback : mCallbacks) {
                callback.onMessageDelivered(topic, messageId);
            }
        });
    }

    private void dispatchPublishFailed(String topic, Throwable exception) {
        mHandler.post(() -> {
            for (MqttCallback callback : mCallbacks) {
                callback.onPublishFailed(topic, exception);
            }
        });
    }

    private void dispatchSubscribeSuccess(String topic) {
        mHandler.post(() -> {
            for (MqttCallback callback : mCallbacks) {
                callback.onSubscribeSuccess(topic);
            }
        });
    }

    private void dispatchSubscribeFailure(String topic, Throwable exception) {
        mHandler.post(() -> {
            for (MqttCallback callback : mCallbacks) {
                callback.onSubscribeFailure(topic, exception);
            }
        });
    }

    // ===== 回调接口 =====

    public interface MqttCallback {
        /**
         * Every method is invoked on the main thread through the dispatch helpers.
         */
        void onConnected();

        void onDisconnected(DisconnectReason reason);

        void onConnectionFailed(Throwable cause);

        void onMessageReceived(String topic, byte[] payload);

        void onMessageDelivered(String topic, int messageId);

        void onPublishFailed(String topic, Throwable cause);

        /**
         * Subscription results have empty defaults, so listeners can ignore them.
         */
        default void onSubscribeSuccess(String topic) {
        }

        default void onSubscribeFailure(String topic, Throwable cause) {
        }
    }

    // ===== 配置类 =====

    /**
     * MQTT 连接配置（依靠本地SP缓存动态连接）
     */
    public static class MqttConnectConfig {
        public String serverUri;
        public String port;
        public String clientId;
        public String username;
        public String password;
        /**
         * Keep-alive in seconds, passed to Paho and also used by reconnectIfNeeded.
         */
        public int keepAlive = 60;
        public boolean cleanSession = true;
        /**
         * QoS applied to every entry in subscribeTopics.
         */
        public int qos = 0;
        /**
         * 全局订阅主题列表（连接成功后自动订阅，含重连）
         * <p>
         * 生命周期：connect后 → 自动订阅 → 重连后 → 自动恢复
         * <p>
         * <p>
         * 用法：
         * config.subscribeTopics = Arrays.asList(
         * TOPIC_PREFIX_RECEIVE + deviceId
         * );
         */
        public List<String> subscribeTopics;

        /**
         * Leaves out the password and the port, so the whole object can be logged.
         */
        @Override
        public String toString() {
            return "MqttConnectConfig{" +
                    "serverUri='" + serverUri + '\'' +
                    ", clientId='" + clientId + '\'' +
                    ", username='" + username + '\'' +
                    ", keepAlive=" + keepAlive +
                    ", cleanSession=" + cleanSession +
                    ", qos=" + qos +
                    ", subscribeTopics=" + subscribeTopics +
                    '}';
        }
    }

    private static class PendingMessage {
        final String topic;
        final byte[] payload;
        final int qos;
        final boolean retained;

        PendingMessage(String topic, byte[] payload, int qos, boolean retained) {
            this.topic = topic;
            this.payload = payload;
            this.qos = qos;
            this.retained = retained;
        }
    }
}

/*
 * Wraps one MqttDevice, forwarding its incoming messages and send results to a single outer
 * listener while tracking whether the device is alive. A heartbeat is sent at construction and a
 * check is re-armed every 20 seconds on the main looper. Each check sends and counts another
 * heartbeat, any incoming message resets the count, and a check that finds two unanswered
 * heartbeats reports offline once. The next message while a status listener is set reports online.
 * A local foreground broadcast carrying true forces an immediate heartbeat, and clear() detaches
 * the listener, stops the checks and unregisters the receiver.
 */
package com.renbezo.customize.easysmartscreen.mqtt.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.selravo.stefomqttlib.mqtt.MqttDevice;
import com.selravo.stefomqttlib.mqtt.MqttManager;
import com.selravo.stefomqttlib.mqtt.listener.OnMqttMessageListener;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.config.BroadcastConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.BaseMessageBean;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

/**
 * Description:设备
 */
public class TvDevice implements OnMqttMessageListener {

    /**
     * 设备状态监听
     */
    public interface OnDeviceStatusListener{
        void onDeviceStatus(String deviceId, boolean status);
    }

    /**
     * 已发送但未收到回应的心跳次数
     */
    private int mSendHeartBeatCount = 0;
    /**
     * 心跳间隔时间
     */
    private static final int HEART_BEAT_TIME = 20 * 1000;
    private static final int HEART_BEAT_KEY = 1;

    /**
     * gson变量
     */
    private Gson mGson;
    /**
     * 设备id
     */
    private String mDeviceId;
    /**
     * 设备对象
     */
    private MqttDevice mMqttDevice;
    /**
     * 消息监听
     */
    private OnMqttMessageListener mOnMqttMessageListener;
    /**
     * 设备状态回调
     */
    private OnDeviceStatusListener mOnDeviceStatusListener;
    /**
     * 心跳包处理
     */
    private Handler mHandler;
    /**
     * 设备是否在线
     */
    private boolean mOnline = false;

    /**
     * 前后台切换
     */
    private StateReceiver mStateReceiver;

    /**
     * The device must be non-null: its id is read and this object is attached as its listener
     * before init() checks for null.
     */
    public TvDevice(MqttDevice device){
        L.i("TvDevice初始化:"+device.getDeviceId());
        mMqttDevice = device;
        mMqttDevice.addOnMqttMessageListener(this);
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == HEART_BEAT_KEY){
                    mHandler.removeMessages(HEART_BEAT_KEY);
                    // Tracing with 20 second checks: after the last message at time T, the checks
                    // at T+20 and T+40 raise the count to 1 and 2, and the check at T+60 reports
                    // offline. The report needs a status listener; without one, mOnline is left as
                    // it was.
                    if(mSendHeartBeatCount>=2){
                        if(mOnDeviceStatusListener!=null){
                            if(mOnline){
                                mOnline = false;
                                mOnDeviceStatusListener.onDeviceStatus(mDeviceId,mOnline);
                            }
                        }
                    }
                    sendHeartbeat();
                    runCheckHeartbeat(HEART_BEAT_TIME);
                }
            }
        };

        // mGson must be built before init(), which sends the first heartbeat through it.
        mGson = new Gson();
        init();
        initReceiver();
    }

    /**
     * 初始化
     */
    private void init () {
        if (mMqttDevice != null) {
            mDeviceId = mMqttDevice.getDeviceId();
        } else {
            L.e("MqttDevice为空");
        }
        sendHeartbeat();
        runCheckHeartbeat(HEART_BEAT_TIME);
    }

    /**
     * 注册广播接收者
     */
    private void initReceiver(){
        // The null check prevents registering the receiver twice; clear() nulls the field after
        // unregistering.
        if(mStateReceiver==null){
            IntentFilter intentFilter = new IntentFilter();
            mStateReceiver = new StateReceiver();
            intentFilter.addAction(BroadcastConfig.APP_FRONT_DESK);
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).registerReceiver(mStateReceiver,intentFilter);
        }
    }

    /**
     * 发送消息
     *
     * @param message
     */
    public void sendMessage(String message){
        if(mMqttDevice!=null){
            mMqttDevice.sendMessage(message);
        }
    }

    public void setOnMqttMessageListener(OnMqttMessageListener onMqttMessageListener){
        this.mOnMqttMessageListener = onMqttMessageListener;
    }

    /**
     * @param delayMillis 毫秒
     * 每一个多少时间判断一次
     */
    public void runCheckHeartbeat(int delayMillis) {
        // Removing first keeps at most one pending check, so every call, including the one made
        // for each incoming message, pushes the next check a full delay away.
        mHandler.removeMessages(HEART_BEAT_KEY);
        mHandler.sendEmptyMessageDelayed(HEART_BEAT_KEY, delayMillis);
    }

    /**
     * 发送心跳包
     */
    private void sendHeartbeat(){
        long appUserId = SPHttp.getInstance().getAppUserId();
        BaseMessageBean bean = new BaseMessageBean(String.valueOf(appUserId), "心跳包信息", "4");
        String message = mGson.toJson(bean);
        // The count rises only when the heartbeat actually goes to a device; the reconnect branch
        // below adds nothing to it.
        if (mMqttDevice != null) {
            mSendHeartBeatCount++;
            mMqttDevice.sendMessage(message);
        } else {
            L.i("MqttDevice为空,无法发送心跳包,去连接MQTT");
            // 如果已经没有MqttDevice了,那么就去连接MQTT
            MqttManager.getInstance().disconnectMqtt();
            MqttManager.getInstance().connectMqtt();
        }
    }

    @Override
    public void onMessage(String deviceId, String message) {
        // Any incoming message, not just a heartbeat reply, counts as proof of life. While traffic
        // keeps arriving within every 20 seconds, no heartbeat is sent at all.
        runCheckHeartbeat(HEART_BEAT_TIME);

        if(mOnMqttMessageListener!=null){
            mOnMqttMessageListener.onMessage(deviceId,message);
        }

        mSendHeartBeatCount = 0;

        if(!mOnline && mOnDeviceStatusListener!=null){
            mOnline = true;
            // Like the offline path, the change is recorded and reported only while a status
            // listener is set, so a later message reports online once one is set.
            mOnDeviceStatusListener.onDeviceStatus(mDeviceId,true);
        }
    }

    @Override
    public void onSendSuccess(String deviceId, String message) {
        if(mOnMqttMessageListener!=null){
            mOnMqttMessageListener.onSendSuccess(deviceId,message);
        }
    }

    @Override
    public void onSendFailure(String deviceId, String message) {
        L.e("发送消息失败:deviceId="+deviceId+",message="+message);
        if(mOnMqttMessageListener!=null){
            mOnMqttMessageListener.onSendFailure(deviceId,message);
        }
    }

    /**
     * 清空内容
     */
    public void clear(){
        // The device listener is detached before the handler is emptied, so no later message can
        // re-arm the check.
        L.i("清空当前设备对象:deviceId="+mDeviceId);
        if(mMqttDevice!=null){
            mMqttDevice.removeOnMqttMessageListener(this);
            mMqttDevice = null;
        }
        if(mOnDeviceStatusListener!=null){
            // Offline is reported even if it already was, and mOnline is not reset. Nothing here
            // re-registers the listener, checks or receiver, so the object cannot resume after
            // this.
            mOnDeviceStatusListener.onDeviceStatus(mDeviceId,false);
        }
        if(mHandler!=null){
            mHandler.removeMessages(HEART_BEAT_KEY);
            mHandler.removeCallbacksAndMessages(null);
        }

        if(mStateReceiver!=null){
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).unregisterReceiver(mStateReceiver);
            mStateReceiver = null;
        }
    }

    /**
     * 设置状态监听
     * @param onDeviceStatusListener
     */
    public void setOnDeviceStatusListener(TvDevice.OnDeviceStatusListener onDeviceStatusListener){
        // Setting null stops both online and offline reports and leaves mOnline frozen at its last
        // value.
        this.mOnDeviceStatusListener = onDeviceStatusListener;
    }

    /**
     * 广播接收状态
     */
    private class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(BroadcastConfig.APP_FRONT_DESK)) {
                boolean frontDesk = intent.getBooleanExtra(BroadcastConfig.APP_FRONT_DESK_DATA,false);
                // Only a true extra acts; false, or a missing extra, which reads as false, leaves
                // the heartbeat schedule untouched.
                if(frontDesk){
                    sendHeartbeat();
                    runCheckHeartbeat(HEART_BEAT_TIME);
                }
            }
        }
    }
}

/*
 * Represents one remote device on the MQTT link: it sends text to a topic built from a prefix plus
 * the device id, answers heartbeat requests, and passes incoming messages and send results to
 * registered listeners. Publishing and connection state are delegated to
 * MqttManager.OnSendMessageListener, so this class holds no client of its own. Constructing an
 * instance immediately sends an online heartbeat and disconnect sends an offline one, both only
 * when MqttConfig.sDeviceType is 0. A failed or impossible send triggers a connect through the
 * MqttManager singleton.
 */
package com.selravo.stefomqttlib.mqtt;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selravo.stefomqttlib.config.MqttConfig;
import com.selravo.stefomqttlib.mqtt.bean.BaseMessageBean;
import com.selravo.stefomqttlib.mqtt.bean.MqttHeartbeatInfoBean;
import com.selravo.stefomqttlib.mqtt.listener.OnMqttMessageListener;
import com.selravo.stefomqttlib.utils.HttpLog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 设备信息
 */
public class MqttDevice {

    /***设备发送消息主题**/
    private String mTopic;

    /**
     * 发送消息的监听
     **/
    protected MqttManager.OnSendMessageListener mMessageListener;

    /**
     * Created lazily on the first add, so this may be null until a listener is registered. It is
     * a copy-on-write list, so it may be iterated while listeners are added or removed.
     */
    private List<OnMqttMessageListener> mOnMqttMessageListeners;

    private String mDeviceId;


    private Gson mGson;

    /**
     * mMessageListener and mGson must be assigned before the heartbeat, since sending checks the
     * listener and serialising uses mGson; the heartbeat goes out before any listener can be
     * added, so its result reaches no OnMqttMessageListener.
     */
    public MqttDevice(MqttManager.OnSendMessageListener listener, String deviceId) {
        mMessageListener = listener;
        mTopic = MqttConfig.TOPIC_PREFIX_SEND + deviceId;
        mDeviceId = deviceId;

        mGson = new Gson();

        //发送上线心跳包
        returnHeartbeatInfo("1");
    }

    /**
     * 向设备发送消息
     *
     * @param message 消息内容
     */
    public boolean sendMessage(final String message) {
        // When not connected this only asks MqttManager to connect and returns false; the message
        // is not queued, so the caller has to send it again.
        if (isAlreadyConnected()) {
            try {
                MqttMessage mqttMessage = new MqttMessage(); //向MQTT代理发送消息的载体
                mqttMessage.setQos(2); //消息的服务质量
                mqttMessage.setPayload(message.getBytes(StandardCharsets.UTF_8)); //消息的内容

                //通知mqtt设备id回调消息发送结果
                mMessageListener.sendMessage(mTopic, mqttMessage, new IMqttActionListener() {

                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        try {
                            // The list stays null until the first addOnMqttMessageListener, so
                            // results before that are dropped; message is the original text
                            // captured by this callback.
                            if (mOnMqttMessageListeners != null) {
                                for (OnMqttMessageListener listener : mOnMqttMessageListeners) {
                                    listener.onSendSuccess(mDeviceId, message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            HttpLog.e("异常:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        try {
                            if (mOnMqttMessageListeners != null) {
                                for (OnMqttMessageListener listener : mOnMqttMessageListeners) {
                                    listener.onSendFailure(mDeviceId, message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            HttpLog.e("异常:" + e.getMessage());
                        }
                    }
                });
                // True only means the publish was handed off; actual delivery is reported later
                // through onSendSuccess or onSendFailure.
                return true;
            } catch (MqttException e) {
                // The MqttManager connection is disconnected and then reconnected before false is
                // returned.
                HttpLog.e("发送失败:" + e.getMessage());
                //断开后重新连接
                MqttManager.getInstance().disconnectMqtt();
                MqttManager.getInstance().connectMqtt();
                return false;
            }
        } else {
            //未连接去连接
            MqttManager.getInstance().connectMqtt();
        }
        return false;
    }

    /***
     * 收到消息调用
     *
     * @param message 消息内容
     */
    public void onMessage(String message) {
        try {
            // Parsed only to read typeId; malformed JSON throws JsonSyntaxException, caught below,
            // so no listener hears of that message, while empty input makes fromJson return null
            // and falls through to onMessage.
            BaseMessageBean messageBean = mGson.fromJson(message, BaseMessageBean.class);
            if (messageBean != null) {
                if (MqttConfig.sDeviceType == 0) {
                    //typeId 4 代表请求心跳包信息，内部回复心跳后只通知心跳回调
                    String typeId = messageBean.getTypeId();
                    // typeId "4" is a heartbeat request: the online reply is sent first, then only
                    // onMessageHeartbeat is called and onMessage is skipped; with any other
                    // sDeviceType the same message goes to onMessage like every other.
                    if (!TextUtils.isEmpty(typeId) && typeId.equals("4")) {
                        returnHeartbeatInfo("1");
                        if (mOnMqttMessageListeners != null) {
                            for (OnMqttMessageListener listener : mOnMqttMessageListeners) {
                                listener.onMessageHeartbeat(mDeviceId, message);
                            }
                        }
                        return;
                    }
                }
            }
            if (mOnMqttMessageListeners != null) {
                for (OnMqttMessageListener listener : mOnMqttMessageListeners) {
                    listener.onMessage(mDeviceId, message);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回复心跳 (通信云设备)
     *
     * @param status 在线状态，"1"在线，"0"离线
     */
    private void returnHeartbeatInfo(String status) {
        try {
            // Non-zero device types send nothing, so the constructor and disconnect have no effect
            // for them.
            if (MqttConfig.sDeviceType == 0) {
                MqttHeartbeatInfoBean infoBean = new MqttHeartbeatInfoBean();
                infoBean.setType("心跳包信息");
                infoBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
                infoBean.setTypeId("4");
                infoBean.setVersion("1.0");
                infoBean.setContent(new MqttHeartbeatInfoBean.HeartbeatInfo(status));
                String s = mGson.toJson(infoBean);
                // Goes through sendMessage, so when not connected the heartbeat is dropped and a
                // connect is requested; the log below is written either way.
                sendMessage(s);

                HttpLog.i("设备:回复心跳包:" + s);
            }
        } catch (Exception e) {
            HttpLog.i("回复心跳包失败:" + e.getMessage());
        }
    }


    /**
     * 发送解绑设备 (通信云设备)
     */
    public void sendUnbindDevice() {
        try {
            // Built by hand as literal JSON, where only the timestamp varies, taken from the
            // current epoch milliseconds.
            String message = "{" +
                    "\"content\":{" +
                    "\"control\":\"设备控制解绑\"," +
                    "\"status\":\"0\"," +
                    "\"controlId\":56}," +
                    "\"timestamp\":\"" + System.currentTimeMillis() + "\"," +
                    "\"type\":\"控制\"," +
                    "\"typeId\":\"0\"," +
                    "\"version\":\"1.0\"" +
                    "}";
            // The boolean result is ignored, so the log below is written even when nothing was
            // sent.
            sendMessage(message);
            HttpLog.i("发送解绑设备的mqtt消息");
        } catch (Exception e) {
            HttpLog.i("发送解绑设备的mqtt消息失败:" + e.getMessage());
        }
    }

    /**
     * 是否已连接
     *
     * @return 已连接返回true
     */
    public synchronized boolean isAlreadyConnected() {
        // A null listener or an exception from it means not connected.
        if (mMessageListener != null) {
            try {
                return mMessageListener.isConnected();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    public String getTopic() {
        return mTopic;
    }

    public void addOnMqttMessageListener(OnMqttMessageListener listener) {
        if (mOnMqttMessageListeners == null) {
            mOnMqttMessageListeners = new CopyOnWriteArrayList<>();
        }
        // The contains check keeps each listener registered once, so a repeated add does not cause
        // double notifications.
        if (!mOnMqttMessageListeners.contains(listener)) {
            mOnMqttMessageListeners.add(listener);
        }
    }

    public void removeOnMqttMessageListener(OnMqttMessageListener listener) {
        if (mOnMqttMessageListeners != null) {
            // Does nothing if no listener was ever added.
            mOnMqttMessageListeners.remove(listener);
        }
    }

    /**
     * Only sends the offline heartbeat; registered listeners stay in place until clear is called.
     */
    public void disconnect() {
        //返回一个心跳离线包通知断开连接
        returnHeartbeatInfo("0");
    }

    public void clear() {
        if (mOnMqttMessageListeners != null) {
            // Empties the list but keeps the instance, so later adds reuse it.
            mOnMqttMessageListeners.clear();
        }
    }

    public String getDeviceId() {
        return mDeviceId;
    }
}

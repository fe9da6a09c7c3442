/*
 * Base for a device that publishes text to one fixed MQTT topic through a Paho Android client
 * supplied by the caller. sendMessage checks the connection first and does nothing when not
 * connected; otherwise it publishes the UTF-8 payload with QoS 2 and ignores the delivery outcome.
 * Subclasses reach the client and topic through the protected fields.
 */
package com.selravo.stefomqttlib.mqtt;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 设备信息
 */
public abstract class BaseMqttDevice {

    /**
     * mqtt连接器
     **/
    protected MqttAndroidClient mMqttAndroidClient;
    /***设备发送消息主题**/
    protected String mTopic;

    public BaseMqttDevice(MqttAndroidClient mqttAndroidClient, String topic) {
        mMqttAndroidClient = mqttAndroidClient;
        mTopic = topic;
    }

    /**
     * 向设备发送消息
     *
     * @param message 消息内容
     */
    public void sendMessage(String message) {
        // When disconnected the message is dropped without any error, log or retry.
        if (isAlreadyConnected()) {
            try {
                MqttMessage mqttMessage = new MqttMessage(); //向MQTT代理发送消息的载体
                mqttMessage.setQos(2); //消息的服务质量
                mqttMessage.setPayload(message.getBytes(StandardCharsets.UTF_8)); //消息的内容
                //开始发送  主题，消息的载体，发送消息的状态回调
                mMqttAndroidClient.publish(mTopic, mqttMessage, null, new IMqttActionListener() {

                    // Both callbacks are empty, so callers never learn whether delivery succeeded.
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    }
                });
            } catch (MqttException e) {
                // A publish error surfaces as an unchecked RuntimeException wrapping the
                // MqttException.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 是否已连接
     *
     * @return 已连接返回true
     */
    public synchronized boolean isAlreadyConnected() {
        // A null client counts as not connected, and an exception from isConnected is logged and
        // also reported as false.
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
}

package com.selravo.stefomqttlib.config;

import android.content.Context;

import com.selravo.stefomqttlib.utils.SP;

/**
 * MQTT settings: the broker, the topics and the role (device or app) this library runs as.
 */
public class MqttConfig {

    /**
     * The broker the client connects to (a setting: this machine's broker).
     */
    public static final String SERVER_URI = "tcp://127.0.0.1:1883";

    /**
     * Topics the app publishes to: the prefix followed by the device id.
     */
    public static final String TOPIC_PREFIX_SEND = "selravoMqtt/app_";

    /**
     * Topics a device publishes to, which the app subscribes to: the prefix followed by the
     * device id.
     */
    public static final String TOPIC_PREFIX_RECEIVE = "selravoMqtt/device_";

    /**
     * Time given to one connect attempt before the connection is rebuilt.
     */
    public static final long MQTT_CONNECT_TIME_OUT_MS = 10 * 1000;

    /**
     * 0: the library runs as a device (it answers heartbeats); 1: it runs in the app.
     */
    public static int sDeviceType = 1;

    /**
     * @param type 0 device, 1 app
     */
    public static void initMqttConf(Context context, int type) {
        sDeviceType = type;
        SP.init(context);
    }

    /**
     * The topic the device with this id publishes to.
     */
    public static String getDeviceTopic(String deviceId) {
        return TOPIC_PREFIX_RECEIVE + deviceId;
    }

    /**
     * The device id of a topic from getDeviceTopic.
     */
    public static String getDeviceId(String topic) {
        return topic.substring(TOPIC_PREFIX_RECEIVE.length());
    }
}

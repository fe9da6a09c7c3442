package com.selravo.stefomqttlib.mqtt.listener;

/**
 * Messages of one device: received, and the outcome of those sent to it.
 */
public interface OnMqttMessageListener {

    void onMessage(String deviceId, String message);

    void onSendSuccess(String deviceId, String message);

    void onSendFailure(String deviceId, String message);

    /**
     * A heartbeat request the library already answered (device mode only).
     */
    default void onMessageHeartbeat(String deviceId, String message) {
    }
}

package com.selravo.stefomqttlib.mqtt.listener;

/**
 * Connection and subscription state of the MQTT client.
 */
public interface OnMqttConnectListener {

    void onConnected();

    void onConnecting();

    /**
     * @param errCode 0 disconnected on purpose, 1 connect timed out, 2 authentication failed
     */
    void onDisconnect(int errCode);

    void onSubscribeSuccess(String... topic);

    void onSubscribeFail(String... topic);
}

package com.selravo.ble;

public interface OnBleDeviceDataListener {

    /**
     * @param currMtu 当次连接中允许传输数据包的大小
     */
    default void onMtuAvailable(int currMtu) {

    }

    /**
     * 数据消息
     *
     * @param curUuid 消息来自哪个characteristic
     * @param rcvData 消息数据
     * @param isValid 是否为有效数据
     */
    default void onNotifyData(String curUuid, byte[] rcvData, int isValid) {

    }

    /**
     * Default bodies let a listener override only the callbacks it uses.
     */
    default void onNotifyOtherData(String curUuid, byte[] rcvData) {

    }

    default void OnMtu(int mtu) {

    }

    default void OnRssi(int rssi) {

    }

}

package com.selravo.ble;

public interface OnBleBroadcastDataListener {
    /**
     * 一些BLE硬件会广播一些特殊数据，将其当作一种“广播事件”来处理
     * @param bleBean 蓝牙广播对象
     * @param data 广播数据包
     */
    default void onBleBroadcastData(BleValueBean bleBean,byte[] data) {

    }
}

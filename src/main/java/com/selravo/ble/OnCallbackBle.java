package com.selravo.ble;

/**
 * 蓝牙状态监听回调
 */
public interface OnCallbackBle extends OnBleStatusListener {

    /**
     * 开始扫描
     */
    default void onStartScan() {

    }

    /**
     * 扫描的设备
     */
    default void onScanning(BleValueBean valueBean) {

    }

    /**
     * 扫描错误
     */
    default void onScanErr(int errCode, long scanPeriod) {

    }

    /**
     * 正在连接
     */
    default void onConnecting(String macAddress) {

    }

    /**
     * 连接成功，但还需要步骤发现服务，才能往下走
     */
    default void onConnectionSuccess(String macAddress) {

    }

    /**
     * 连接成功，此时可进行握手操作
     */
    default void onServicesDiscovered(String macAddress) {

    }

    /**
     * 连接断了
     */
    default void onDisConnected(String macAddress,int currMtu) {

    }

    /**
     * 扫描超时
     */
    default void onScanTimeOut() {

    }

}

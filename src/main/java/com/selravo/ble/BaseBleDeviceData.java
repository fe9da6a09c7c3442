/*
 * Hooks a data handler onto a BleDevice as soon as it is constructed, so the device's data, MTU,
 * RSSI and disconnect callbacks reach this instance. The defaults only log MTU values and data
 * from other characteristics. Notify data, RSSI and disconnects are ignored unless a subclass
 * overrides them.
 */
package com.selravo.ble;

import android.util.Log;

/**
 * 设备数据处理的基类: registers itself as the BleDevice's data and disconnect listener; a
 * subclass overrides the callbacks it handles.
 */
public class BaseBleDeviceData implements OnBleDeviceDataListener, BleDevice.onDisConnectedListener {

    private static String TAG = BaseBleDeviceData.class.getName();

    public BaseBleDeviceData(BleDevice bleDevice) {
        bleDevice.setOnBleDeviceDataListener(this);
        bleDevice.setOnDisConnectedListener(this);
    }

    @Override
    public void onMtuAvailable(int currMtu) {
        Log.i(TAG, "可用MTU:" + currMtu);
    }

    @Override
    public void onNotifyData(String curUuid, byte[] rcvData, int isValid) {
    }

    @Override
    public void onNotifyOtherData(String curUuid, byte[] rcvData) {
        // byte2HexStr turns null data into "", so a null payload logs as empty.
        Log.i(TAG, "其他数据:" + curUuid + " " + BleCheckUtils.byte2HexStr(rcvData));
    }

    @Override
    public void OnMtu(int mtu) {
        Log.i(TAG, "MTU:" + mtu);
    }

    @Override
    public void OnRssi(int rssi) {
    }

    @Override
    public void onDisConnected() {
    }
}

/*
 * Null-guarded GATT lookups: getService finds a discovered service and getServiceWrite one of its
 * characteristics. Passing a null service from the first into the second gives null, so a chained
 * lookup needs only one null check at the end.
 */
package com.selravo.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public class BleDeviceUtils {

    /**
     * 获取已发现的服务，没有时返回null
     */
    public static BluetoothGattService getService(BluetoothGatt bluetoothGatt, UUID serviceUuid) {
        if (bluetoothGatt == null || serviceUuid == null) {
            return null;
        }
        return bluetoothGatt.getService(serviceUuid);
    }

    /**
     * 获取服务下的特征(写、读或通知)，没有时返回null
     */
    public static BluetoothGattCharacteristic getServiceWrite(BluetoothGattService service, UUID uuid) {
        if (service == null || uuid == null) {
            return null;
        }
        return service.getCharacteristic(uuid);
    }
}

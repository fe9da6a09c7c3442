/*
 * Optional callbacks for GATT descriptor writes and for characteristic writes, reads and changes.
 * Every method is a no-op by default, so an implementer overrides only the events it needs.
 */
package com.selravo.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public interface OnCharacteristicListener {

    default void onDescriptorWriteOK(BluetoothGattDescriptor descriptor) {

    }

    default void onCharacteristicWriteOK(BluetoothGattCharacteristic characteristic) {

    }

    default void onCharacteristicReadOK(BluetoothGattCharacteristic characteristic) {

    }

    default void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {

    }

}

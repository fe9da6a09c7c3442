/*
 * Optional callbacks for Bluetooth being switched off or on; both do nothing by default.
 */
package com.selravo.ble;

public interface OnBleStatusListener {

    default void bleClose() {
    }

    default void bleOpen() {
    }
}

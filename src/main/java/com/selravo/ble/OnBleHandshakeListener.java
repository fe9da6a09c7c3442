package com.selravo.ble;

public interface OnBleHandshakeListener {

    /**
     * @param isSuccess 是否握手成功
     */
    void onHandshake(boolean isSuccess);
}

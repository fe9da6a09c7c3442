/*
 * Declares the checks a device rule supplies for a multi-step exchange: whether one is needed,
 * each numbered handshake packet, reply and data validation, and the final result.
 */
package com.selravo.ble;

/**
 * 用于描述一组数据交互的判定。通常情况下，需要通过多次数据交互，才能获取数据的解析结果
 */
public interface IDeviceConnectRule {

    boolean isHandshakeCmd(byte[] response);

    boolean hasNextHandshake();

    boolean checkHandshakeValid(byte[] response, int handshakeCount);

    SendDataBean getHandshakeByte(int handshakeCount);

    boolean checkDataValid(byte[] data);

    Integer getHandshakeResult();

    byte[] getNextDataPack(byte[] data);

    boolean isNeedHandshake();
}

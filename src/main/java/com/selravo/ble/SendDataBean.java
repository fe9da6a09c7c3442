/*
 * Holds one queued GATT request: payload bytes, characteristic and service UUIDs and a type code,
 * plus a flag for sending next and a resend count.
 */
package com.selravo.ble;

import java.util.UUID;

/**
 * One queued GATT request of a BleDevice.
 * Type 1 read, 2 write, 3 RSSI, 4 notify descriptor, 5 MTU (hex holds the MTU big-endian).
 */
public class SendDataBean {

    private byte[] hex;
    private UUID uuid;
    private int type;
    private UUID uuidService;
    /**
     * 插队，下一个发送
     */
    private boolean top = false;
    /**
     * Starts at 0 and only grows, through addResendNumber; nothing here resets or caps it.
     */
    private int resendNumber = 0;

    /**
     * Keeps the array reference as given, so later changes to that array show in getHex; top and
     * resendNumber keep their defaults.
     */
    public SendDataBean(byte[] hex, UUID uuid, int type, UUID uuidService) {
        this.hex = hex;
        this.uuid = uuid;
        this.type = type;
        this.uuidService = uuidService;
    }

    public byte[] getHex() {
        return hex;
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getType() {
        return type;
    }

    public UUID getUuidService() {
        return uuidService;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getResendNumber() {
        return resendNumber;
    }

    public void addResendNumber() {
        resendNumber++;
    }
}

package com.selravo.ble;

import java.util.UUID;

/**
 * UUIDs of the device's GATT service: the app writes frames to UUID_WRITE and receives the
 * device's frames as notifications on UUID_NOTIFY, enabled through the client characteristic
 * configuration descriptor UUID_NOTIFY_DESCRIPTOR. The device advertises UUID_SERVICE, which the
 * scan filters on.
 */
public class BleConfig {

    public static final UUID UUID_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");

    public static final UUID UUID_NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    public static final UUID UUID_WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    public static final UUID UUID_NOTIFY_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}

package com.selravo.ble;

import java.nio.charset.StandardCharsets;

/**
 * 解析设备广播的厂商数据 (manufacturer specific data, company id included):
 * [0..1] company id (little-endian), [2..7] Bluetooth mac (little-endian), [8] status bits,
 * [9..] serial number (ASCII, optionally ended by 0 bytes).
 * Status bits: bit 0 bound to an account, bit 1 classic Bluetooth on, bit 2 Wi-Fi connected.
 */
public class BleDataUtils {

    private static final int STATUS_INDEX = 8;
    private static final int SN_INDEX = 9;

    /**
     * 设备序列号，厂商数据太短时为空串
     */
    public static String getSn(byte[] manufacturerData) {
        if (manufacturerData == null || manufacturerData.length <= SN_INDEX) {
            return "";
        }
        int end = SN_INDEX;
        while (end < manufacturerData.length && manufacturerData[end] != 0) {
            end++;
        }
        return new String(manufacturerData, SN_INDEX, end - SN_INDEX, StandardCharsets.US_ASCII);
    }

    /**
     * @return [0] 已绑定, [1] 经典蓝牙, [2] WiFi已连接; all false when the data holds no status
     */
    public static boolean[] getScanBleShowStatus(byte[] manufacturerData) {
        boolean[] status = new boolean[3];
        if (manufacturerData == null || manufacturerData.length <= STATUS_INDEX) {
            return status;
        }
        int bits = manufacturerData[STATUS_INDEX] & 0xFF;
        for (int i = 0; i < status.length; i++) {
            status[i] = (bits & (1 << i)) != 0;
        }
        return status;
    }
}

package com.selravo.ble;

import java.util.Locale;

public class BleCheckUtils {

    /**
     * 帧校验和: the low byte of the sum of every byte of the frame except index 3, which holds the
     * sum itself. So the sum computed while [3] is still 0 (when sending) equals the one computed
     * over the received frame with [3] filled in (when checking).
     */
    public static byte cmdSum(byte[] data) {
        int sum = 0;
        for (int i = 0; i < data.length; i++) {
            if (i != 3) {
                sum += data[i] & 0xFF;
            }
        }
        return (byte) sum;
    }

    /**
     * 字节数组转成"01 AB ..."形式的十六进制字符串，null时为空串
     */
    public static String byte2HexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            sb.append(String.format(Locale.US, "%02X ", b & 0xFF));
        }
        return sb.toString().trim();
    }

    /**
     * 小端的6字节mac转成"AA:BB:CC:DD:EE:FF"，最后一个字节在前
     */
    public static String littleBytes2MacStr(byte[] mac) {
        StringBuilder sb = new StringBuilder(17);
        for (int i = mac.length - 1; i >= 0; i--) {
            sb.append(String.format(Locale.US, "%02X", mac[i] & 0xFF));
            if (i > 0) {
                sb.append(':');
            }
        }
        return sb.toString();
    }
}

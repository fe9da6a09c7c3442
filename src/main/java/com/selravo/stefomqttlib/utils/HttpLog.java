/*
 * Sends info and error messages to android.util.Log under one tag, but only while the static flag
 * set by init is true.
 */
package com.selravo.stefomqttlib.utils;

import android.util.Log;

/**
 * Log of the MQTT library; silent until init(true).
 */
public class HttpLog {

    private static final String TAG = "stefomqttlib";

    private static boolean isLog;

    public static void init(boolean isLog) {
        HttpLog.isLog = isLog;
    }

    public static void i(String msg) {
        if (isLog) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isLog) {
            Log.e(TAG, msg);
        }
    }
}

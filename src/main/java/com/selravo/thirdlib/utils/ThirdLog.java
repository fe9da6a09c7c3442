package com.selravo.thirdlib.utils;

import android.util.Log;

/**
 * Log of the third-party sign-in library.
 */
public class ThirdLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

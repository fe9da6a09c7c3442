package com.selravo.greendaolib.utils;

/**
 * Log tag of the device database library.
 */
public class DbLog {
    public static final String TAG = "greendaolib";
}

package com.selravo.greendaolib.config;

/**
 * Settings of the device database.
 */
public class DbConfig {
    /**
     * File name of the app's SQLite database that holds the DEVICE_INFO table.
     */
    public static final String DB_NAME = "selravo_device.db";
}

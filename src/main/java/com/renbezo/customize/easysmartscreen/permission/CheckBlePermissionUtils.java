/*
 * Asks for the Bluetooth scan and connect permissions together, so the listener runs only when
 * both are granted.
 */
package com.renbezo.customize.easysmartscreen.permission;

import android.Manifest;

import androidx.activity.ComponentActivity;

/**
 * 蓝牙扫描和连接权限 (Android 12及以上)
 */
public class CheckBlePermissionUtils extends PermissionRequester {

    public CheckBlePermissionUtils(ComponentActivity activity) {
        super(activity);
    }

    @Override
    String[] permissions() {
        return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    }
}

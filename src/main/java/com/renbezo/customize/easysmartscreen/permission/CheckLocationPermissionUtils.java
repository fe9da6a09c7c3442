/*
 * Asks for fine and coarse location together; the listener runs only when both are granted.
 */
package com.renbezo.customize.easysmartscreen.permission;

import android.Manifest;

import androidx.activity.ComponentActivity;

/**
 * 定位权限 (蓝牙扫描)
 */
public class CheckLocationPermissionUtils extends PermissionRequester {

    public CheckLocationPermissionUtils(ComponentActivity activity) {
        super(activity);
    }

    @Override
    String[] permissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}

/*
 * Asks for the camera permission alone, and runs the listener once it is granted.
 */
package com.renbezo.customize.easysmartscreen.permission;

import android.Manifest;

import androidx.activity.ComponentActivity;

/**
 * 相机权限 (扫码)
 */
public class CheckCameraPermissionUtils extends PermissionRequester {

    public CheckCameraPermissionUtils(ComponentActivity activity) {
        super(activity);
    }

    @Override
    String[] permissions() {
        return new String[]{Manifest.permission.CAMERA};
    }
}

package com.renbezo.customize.easysmartscreen.permission;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.Fragment;

/**
 * 相机和存储权限 (选择和拍摄素材): reading the pictures and videos picked; from Android 13 on that
 * is the media permissions.
 */
public class CheckCameraAndStoragePermissionUtils extends PermissionRequester {

    public CheckCameraAndStoragePermissionUtils(Fragment fragment) {
        super(fragment.requireActivity());
    }

    @Override
    String[] permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}

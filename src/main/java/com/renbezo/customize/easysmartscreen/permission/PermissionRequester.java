/*
 * Checks the permissions a subclass names and, if any is missing, launches the system request for
 * the whole set. Each check registers a fresh one-shot launcher under a new key and unregisters it
 * when the answer comes. The listener runs either at once, when everything is already granted, or
 * after the request, only if every permission is then granted.
 */
package com.renbezo.customize.easysmartscreen.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks Android for a set of permissions through the activity's result registry, which accepts a
 * request at any point of the screen's life, so the Check*PermissionUtils can be made on a tap.
 */
abstract class PermissionRequester {

    /**
     * Shared across all requesters, so keys run "permission_0", "permission_1" and so on, and two
     * pending requests never collide in the registry.
     */
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final ComponentActivity mActivity;
    private ActivityResultLauncher<String[]> mLauncher;

    PermissionRequester(ComponentActivity activity) {
        mActivity = activity;
    }

    /**
     * 需要申请的权限
     */
    abstract String[] permissions();

    public void checkPermissions(OnPermissionListener listener) {
        String[] permissions = permissions();
        // Already granted: the listener runs synchronously and no launcher is registered.
        if (isGranted(mActivity, permissions)) {
            listener.onPermissionsSuccess(permissions);
            return;
        }
        ActivityResultRegistry registry = mActivity.getActivityResultRegistry();
        // The callback is written before register returns the launcher, so this holder lets the
        // callback reach that launcher and unregister it.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        mLauncher = registry.register("permission_" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    // Re-checks the live grant state instead of reading the result map; a single
                    // refusal means the listener is never called.
                    if (isGranted(mActivity, permissions)) {
                        listener.onPermissionsSuccess(permissions);
                    }
                });
        launcher.set(mLauncher);
        mLauncher.launch(permissions);
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

package com.renbezo.customize.easysmartscreen.permission;

/**
 * 权限申请结果: called once every permission asked for is granted. A refusal calls nothing.
 */
public abstract class OnPermissionListener {

    public abstract void onPermissionsSuccess(String[] permissions);
}

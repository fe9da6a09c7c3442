/*
 * Logs the user out. Both public entry points switch to the application context and hand off to
 * doLogout, which posts the whole sequence to the main thread. There it shows the optional expiry
 * toast, clears stored preferences, the device-info table and in-memory view model data, closes
 * the MQTT connection, and starts the login screen as a fresh task.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.selravo.greendaolib.db.DbHelper;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.login.LoginActivity;
import com.renbezo.customize.easysmartscreen.mqtt.MqttUtil;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

/**
 * 退出登录辅助类。
 * 通过 {@link #manualLogout(Context)} 或 {@link #forceLogout(Context)} 执行登出：
 * 清本地缓存、关闭 MQTT、跳转登录页。
 */
public class LogoutHelper {

    private static final String TAG = "LogoutHelper";

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread called.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private LogoutHelper() {
    }

    /**
     * 手动退出登录：不显示「登录失效」Toast，直接清理本地数据并跳转登录页。
     */
    public static void manualLogout(Context context) {
        if (context == null) {
            L.iw(TAG + " manualLogout: context 为空，忽略");
            return;
        }
        // The application context is used because the posted work runs after this call returns,
        // independent of the caller's lifetime.
        doLogout(context.getApplicationContext(), false);
    }

    /**
     * 强制登出：显示登录失效提示后清理并跳转登录页。
     * 可从非主线程调用，内部会切回主线程执行。
     */
    public static void forceLogout(Context context) {
        if (context == null) {
            L.iw(TAG + " forceLogout: context 为空，忽略");
            return;
        }
        doLogout(context.getApplicationContext(), true);
    }

    private static void doLogout(final Context appContext, final boolean showToast) {
        // Posting makes the logout asynchronous even when called on the main thread: the public
        // method returns before any cleanup runs.
        sMainHandler.post(() -> {
            L.iw(TAG + " 执行退出登录清理流程, showToast=" + showToast);

            if (showToast) {
                MyToast.makeText(appContext, appContext.getString(R.string.login_expired_tips), Toast.LENGTH_LONG);
            }

            // 清理本地缓存与设备信息数据库
            SP.getInstance().clear();
            SPHttp.getInstance().clear();
            DbHelper.getInstance().getDeviceInfoDbHelper().clear();

            // 清理 ViewModel 内存数据，避免下次登录读到旧数据
            MyApplication app = MyApplication.getInstance();
            if (app != null) {
                app.clearDeviceInfoViewModelNewTwo();
            }

            // 关闭 MQTT 连接
            if (MqttUtil.getInstance() != null) {
                MqttUtil.getInstance().disconnect();
            }

            Intent intent = new Intent(appContext, LoginActivity.class);
            // NEW_TASK is required when starting an activity from a non-activity context;
            // CLEAR_TASK removes the activities of the existing task, so back does not return to
            // them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
        });
    }
}

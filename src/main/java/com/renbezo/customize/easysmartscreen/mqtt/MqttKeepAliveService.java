/*
 * Runs an Android foreground service that exists only to keep the app at foreground priority by
 * showing an ongoing, minimum-importance notification. The static start() asks the system to
 * launch it as a foreground service. onCreate then posts the notification through
 * startForegroundCompat, which has to happen soon after that launch request. onStartCommand asks
 * the system to recreate the service if it is killed. stop() ends the service, and failures in
 * either static helper are only logged.
 */
package com.renbezo.customize.easysmartscreen.mqtt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.utils.L;

public class MqttKeepAliveService extends Service {

    private static final String TAG = "MqttKeepAliveService";
    /**
     * Fixed id, so every call to startForeground reuses and replaces the same notification rather
     * than stacking new ones.
     */
    private static final int NOTIFY_ID = 20001;
    /**
     * Must match the id passed to NotificationCompat.Builder, or the notification is posted to a
     * channel that was never created.
     */
    private static final String CHANNEL_ID = "mqtt_keep_alive_channel";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be driven through start() and stop().
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 启动前台服务，显示一个不可移除的通知
        startForegroundCompat();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system restart the service after killing it for memory, passing a
        // null intent; the intent is ignored here, so a null one is harmless.
        return START_STICKY;
    }

    private void startForegroundCompat() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel must exist before the notification is posted on Android 8 and later;
        // creating it again with the same id on each onCreate does not add a duplicate channel.
        if (manager != null) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.mqtt_keep_alive_tip),
                    NotificationManager.IMPORTANCE_MIN);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }

        // setOngoing keeps the user from swiping the notification away while the service runs.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.mqtt_keep_alive_tip))
                .setOngoing(true)
                .build();
        // Ties the notification to this service's lifetime; without this call after
        // startForegroundService, the system stops the app for not entering the foreground in
        // time.
        startForeground(NOTIFY_ID, notification);
        L.iw("前台保活服务已启动");
    }

    @Override
    public void onDestroy() {
        L.iw("前台保活服务已停止");
        super.onDestroy();
    }

    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, MqttKeepAliveService.class);
            // Any exception here, such as the system refusing a foreground start, is caught and
            // logged, so callers never see a failure.
            context.startForegroundService(intent);
        } catch (Exception e) {
            L.iw("启动保活服务失败: " + e.getMessage());
        }
    }

    public static void stop(Context context) {
        try {
            Intent intent = new Intent(context, MqttKeepAliveService.class);
            // Stopping the service runs onDestroy, and the foreground notification goes away with
            // it.
            context.stopService(intent);
        } catch (Exception e) {
            L.iw("停止保活服务失败: " + e.getMessage());
        }
    }
}

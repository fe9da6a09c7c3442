package com.selravo.stefomqttlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;

/**
 * Network state and reachability of the server.
 */
public class AppNetworkUtils {

    private static final int PING_TIME_OUT_MS = 3000;

    public interface OnPingNetWorkListener {
        /**
         * @param flag true when the server answered
         */
        void onNetWorkStatus(boolean flag);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Checks off the main thread whether the host of the server address (an IP or "tcp://ip:port")
     * is reachable, and reports the result on the main thread.
     */
    public static void pingIpAddress(String address, OnPingNetWorkListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean reachable;
            try {
                String host = address.contains("://") ? Uri.parse(address).getHost() : address;
                reachable = InetAddress.getByName(host).isReachable(PING_TIME_OUT_MS);
            } catch (Exception e) {
                HttpLog.e("ping失败:" + e.getMessage());
                reachable = false;
            }
            final boolean result = reachable;
            handler.post(() -> listener.onNetWorkStatus(result));
        }).start();
    }
}

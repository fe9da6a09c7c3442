/*
 * Shows the Wi-Fi networks that the connected BLE control device finds and sends a password for
 * the one the user taps. initView registers this screen with the device and posts the first scan
 * request; uiHandlerMessage turns delayed messages into requestWiFiList or stopScanWiFi calls.
 * Status strings from the device drive the ripple view and arm a stop timeout, and network batches
 * are filtered by BSSID before they reach the adapter. Tapping a row schedules a scan stop and
 * opens a password dialog. A local broadcast saying the app left the foreground runs the same
 * teardown as leaving the screen.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.ToastUtils;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.bleControl.adapter.WiFiAdapter;
import com.renbezo.customize.easysmartscreen.activity.bleControl.ble.SelravoBleControlDevice;
import com.renbezo.customize.easysmartscreen.activity.bleControl.ble.WiFiBean;
import com.renbezo.customize.easysmartscreen.activity.bleControl.ble.WiFiInfoBeanListener;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.config.BroadcastConfig;
import com.renbezo.customize.easysmartscreen.databinding.ActivityWifiScanBinding;
import com.renbezo.customize.easysmartscreen.dialog.MoveDataOneDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists Wi-Fi access points reported over BLE by SelravoBleControlDevice and sends the chosen SSID's
 * password back through it; it is the device's Wi-Fi listener while open.
 */
public class BleWiFiActivity extends AppBaseBindingActivity<ActivityWifiScanBinding> implements WiFiInfoBeanListener {

    /**
     * Message codes posted to mHandler and dispatched in uiHandlerMessage; they must stay
     * distinct.
     */
    private int HANDLER_SCAN = 1;
    private int HANDLER_SCAN_STOP = 2;
    private WiFiAdapter wiFiAdapter;
    private String mac;
    private WiFiBean selectWiFiBean;
    /**
     * BSSIDs already passed to the adapter. Entries are never removed, so a network is listed at
     * most once while this screen lives.
     */
    private Map<String, Boolean> map = new HashMap<>();
    private BleWiFiActivity.StateReceiver mStateReceiver;

    /**
     * Receives the delayed messages posted by initView, the row click and onWiFiStatus; any other
     * code is ignored.
     */
    @Override
    protected void uiHandlerMessage(@NonNull Message msg) {
        if (msg.what == HANDLER_SCAN) {
            SelravoBleControlDevice.getInstance().requestWiFiList();
        } else if (msg.what == HANDLER_SCAN_STOP) {
            SelravoBleControlDevice.getInstance().stopScanWiFi();
        }
    }

    @Override
    protected ActivityWifiScanBinding getViewBinding() {
        return ActivityWifiScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The null check keeps the receiver from being registered twice if initData runs again.
        if (mStateReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            mStateReceiver = new StateReceiver();
            intentFilter.addAction(BroadcastConfig.APP_FRONT_DESK);
            // Registered through the application context. myFinish unregisters through the
            // activity; LocalBroadcastManager.getInstance returns the same manager for both.
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).registerReceiver(mStateReceiver, intentFilter);
        }
    }

    @Override
    protected void initView() {
        mTvTopTitle.setText(getString(R.string.wifi_setup));
        mR.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mac = getIntent().getStringExtra("connectMac");
        // Without a device instance the screen closes before the adapter and listener exist, so
        // wiFiAdapter stays null and onWiFiInfo drops any data.
        if (SelravoBleControlDevice.getInstance() == null) {
            ToastUtils.showToast(this, getString(R.string.ble_state_disconnected));
            finish();
            return;
        }
        wiFiAdapter = new WiFiAdapter(new OnAdapterItemClickListener<WiFiBean>() {
            @Override
            public void onItemClick(int position, WiFiBean wiFiBean) {
                selectWiFiBean = wiFiBean;
                // Replaces any pending stop, including the 10 s scan timeout, with one 500 ms
                // after the tap, so scanning ends soon after a network is chosen.
                mHandler.removeMessages(HANDLER_SCAN_STOP);
                mHandler.sendEmptyMessageDelayed(HANDLER_SCAN_STOP, 500);
                passwordDialog();
            }
        });
        mR.rv.setAdapter(wiFiAdapter);
        SelravoBleControlDevice.getInstance().setWiFiInfoBeanListener(this);
        // The first scan request goes out 800 ms after the list is set up.
        mHandler.sendEmptyMessageDelayed(HANDLER_SCAN, 800);
    }

    /**
     * Teardown order: stop the ripple, drop every pending handler message so no scan or stop fires
     * later, then detach the Wi-Fi listener and stop the device scan.
     */
    @Override
    protected void myFinish() {
        super.myFinish();
        if (mStateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mStateReceiver);
        }
        mR.wbw.stopPlay();
        mHandler.removeCallbacksAndMessages(null);
        SelravoBleControlDevice.getInstance().setWiFiInfoBeanListener(null);
        SelravoBleControlDevice.getInstance().stopScanWiFi();
    }

    /**
     * Example: a batch with A and B passes both; a later batch with B and C passes only C. Because
     * the adapter appends, the list then shows A, B, C.
     */
    @Override
    public void onWiFiInfo(List<WiFiBean> networks) {
        if (wiFiAdapter != null) {
            // only pass on access points not listed yet, keyed by BSSID
            List<WiFiBean> list = new ArrayList<>();
            for (int i = 0; i < networks.size(); i++) {
                String bssid = networks.get(i).getBSSID();
                if (map.get(networks.get(i).getBSSID()) == null) {
                    map.put(bssid, true);
                    list.add(networks.get(i));
                }
            }
            // Called even when nothing is new; the adapter then appends nothing and only
            // refreshes.
            wiFiAdapter.setList(list);
        }
    }

    /**
     * On "scanning", a ring is added every 1500 ms, progress is shown, and a stop is re-armed 10 s
     * out. "didStop" hides both. "setting" stops the ripple but leaves the progress view visible.
     * Other strings change nothing.
     */
    @Override
    public void onWiFiStatus(String status) {
        if (status.equals("scanning")) {
            mR.wbw.startPlay(1500);
            mR.pg.setVisibility(View.VISIBLE);
            mHandler.removeMessages(HANDLER_SCAN_STOP);
            mHandler.sendEmptyMessageDelayed(HANDLER_SCAN_STOP, 10000);
        } else if (status.equals("didStop")) {
            mR.wbw.stopPlay();
            mR.pg.clearAnimation();
            mR.pg.setVisibility(View.GONE);
        } else if (status.equals("setting")) {
            mR.wbw.stopPlay();
            mR.pg.clearAnimation();
        }
    }

    /**
     * The password is sent for selectWiFiBean as it stands when the dialog is confirmed, together
     * with the text the user entered.
     */
    private void passwordDialog() {
        MoveDataOneDialogFragment.newInstance()
                .setTitle(selectWiFiBean.getSSID(), "")
                .setContent("", getString(R.string.wifi_password_placeholder), 32)
                .setOk(getString(R.string.lyrics_connect_wifi), Color.WHITE)
                .setOnDialogListener(new MoveDataOneDialogFragment.OnDialogListener() {
                    @Override
                    public void tvSucceedListener(View view, String data) {
                        SelravoBleControlDevice.getInstance().sendWiFiPassword(selectWiFiBean, data);
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Finishes the screen when the foreground flag is false; a broadcast without the extra counts
     * as false.
     */
    private class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(BroadcastConfig.APP_FRONT_DESK)) {
                boolean inForeground = intent.getBooleanExtra(BroadcastConfig.APP_FRONT_DESK_DATA, false);
                if (!inForeground) {
                    myFinish();
                }
            }
        }
    }
}

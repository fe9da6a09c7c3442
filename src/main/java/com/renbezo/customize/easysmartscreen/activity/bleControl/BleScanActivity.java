/*
 * Scans for nearby BLE devices that advertise BleConfig.UUID_SERVICE, lists each one once, and
 * opens BleControlActivity for the tapped entry. Every onResume checks location permission, and on
 * Android 12 and later also the Bluetooth permission, before calling startScan. startScan stops
 * any running scan and posts a delayed message, so the real 30-second scan starts 1.5 seconds
 * later in uiHandlerMessage. Scan results arrive through scanCallBack, installed in initData, and
 * are published through listMutableLiveData to the adapter. Scanning stops on item tap, on onStop
 * and in myFinish.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selravo.ble.BleConfig;
import com.selravo.ble.BleDataUtils;
import com.selravo.ble.BleManager;
import com.selravo.ble.BleValueBean;
import com.selravo.ble.OnCallbackBle;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bleControl.adapter.BleDeviceAdapter;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.config.BroadcastConfig;
import com.renbezo.customize.easysmartscreen.databinding.ActivityBleScanBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.permission.CheckBlePermissionUtils;
import com.renbezo.customize.easysmartscreen.permission.CheckLocationPermissionUtils;
import com.renbezo.customize.easysmartscreen.permission.OnPermissionListener;
import com.renbezo.customize.easysmartscreen.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙扫描界面
 */
public class BleScanActivity extends AppBaseBindingActivity<ActivityBleScanBinding> implements BleManager.onInitListener {
    //刷新列表
    private MutableLiveData<List<BleValueBean>> listMutableLiveData = new MutableLiveData<>();
    /**
     * Accumulated scan results, kept across rescans; the same list instance is posted on every
     * change.
     */
    private List<BleValueBean> list = new ArrayList<>();
    /**
     * Used as a set of serial numbers already listed; the stored values are always empty strings.
     */
    private HashMap<String, String> seenSerials = new HashMap<>();
    private StateReceiver mStateReceiver;
    private BleDeviceAdapter bleDeviceAdapter;
    /**
     * Message code for the delayed scan start posted by startScan and removed by stopScan.
     */
    private int HANDLER_SCAN = 1;
    private CheckBlePermissionUtils checkBlePermissionUtils;
    private CheckLocationPermissionUtils mCheckPermissionUtils;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. Whatever the user answers to the enable-Bluetooth request, the scan
     * is restarted.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    startScan();
                }
            });

    @Override
    protected void uiHandlerMessage(Message msg) {
        if (msg.what == HANDLER_SCAN) {
            // 30 * 1000L gives a 30000 ms scan that only reports devices advertising the service
            // UUID.
            BleManager.getInstance().startScan(30 * 1000L, new UUID[]{BleConfig.UUID_SERVICE});
        }
    }

    @Override
    protected ActivityBleScanBinding getViewBinding() {
        return ActivityBleScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The scan callback is installed before any scan can start, since scanning only begins
        // after the permission check in onResume.
        initBleModule();
        if (mStateReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            mStateReceiver = new StateReceiver();
            intentFilter.addAction(BroadcastConfig.APP_FRONT_DESK);
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).registerReceiver(mStateReceiver, intentFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the control screen or from a permission prompt
        // restarts scanning. Only the success path is handled; if permission is denied, no scan
        // starts.
        mCheckPermissionUtils.checkPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionsSuccess(String[] permissions) {
                //通过
                L.i("权限通过");
                // On API 31 (S) and later the Bluetooth scan permission is checked as a second
                // step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    checkBlePermission();
                } else {
                    startScan();
                }
            }
        });
    }

    @Override
    protected void initView() {
        mTvTopTitle.setText(R.string.ble_nearby_device);
        mR.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bleDeviceAdapter = new BleDeviceAdapter(this, listMutableLiveData, new BleDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BleValueBean bleValueBean) {
                // Scanning is stopped before the control screen connects to the chosen address.
                stopScan();
                Intent intent = new Intent(BleScanActivity.this, BleControlActivity.class);
                intent.putExtra("connectMac", bleValueBean.getAddress());
                intent.putExtra("connectName", bleValueBean.getName());
                startActivity(intent);
            }
        });
        mR.rv.setAdapter(bleDeviceAdapter);
        // onResume calls this helper, so it depends on initView having set it.
        mCheckPermissionUtils = new CheckLocationPermissionUtils(this);
        // tvBle is the retry control that onScanTimeOut and onScanErr make visible.
        mR.tvBle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
                mR.tvBle.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void checkBlePermission() {
        // The Bluetooth permission helper is created lazily, on the first Android 12+ check.
        if (checkBlePermissionUtils == null)
            checkBlePermissionUtils = new CheckBlePermissionUtils(this);
        checkBlePermissionUtils.checkPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionsSuccess(String[] permissions) {
                L.i("扫描权限通过");
                startScan();
            }
        });
    }

    @Override
    public void onInitSuccess() {

    }

    @Override
    public void onInitFailure() {

    }


    private void initBleModule() {
        BleManager.getInstance().setOnCallbackBle(scanCallBack);
    }

    private void startScan() {
        L.i("开始扫描");
        mR.wbw.startPlay(1500);
        mR.tvBle.setVisibility(View.GONE);
        // Stopping first lets a rescan restart cleanly; the new scan starts only when the delayed
        // HANDLER_SCAN message runs.
        BleManager.getInstance().stopScan();
        mHandler.sendEmptyMessageDelayed(HANDLER_SCAN, 1500);   //延迟1.5秒进行扫描
    }

    //弹窗提示 用户手动开启蓝牙
    private void requestOpenBle() {
        // 弹出一个 对话框提示是否开启蓝牙
        HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title), 0).setContent(getString(R.string.open_bluetooth), true).setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
            @Override
            public void onSucceedListener(View view) {
                //请求打开系统蓝牙
                Intent intentOpen = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The result goes to resultLauncher, whose callback calls startScan.
                resultLauncher.launch(intentOpen);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Closes the screen when an APP_FRONT_DESK broadcast carries false, the same way as the
     * control screen.
     */
    private class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if (act == null) return;
            if (act.equals(BroadcastConfig.APP_FRONT_DESK)) {
                if (!intent.getBooleanExtra(BroadcastConfig.APP_FRONT_DESK_DATA, false)) {
                    myFinish();
                }
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Also cancels a scan that is still waiting in the handler, so nothing starts while the
        // screen is hidden.
        stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void stopScan() {
        // The pending message is removed before stopping, so a scan queued by startScan cannot
        // begin after this call.
        mHandler.removeMessages(HANDLER_SCAN);
        BleManager.getInstance().stopScan();
        mR.wbw.stopPlay();
    }

    @Override
    protected void myFinish() {
        super.myFinish();
        if (mStateReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mStateReceiver);
        stopScan();
        // Removing the callback stops scan and Bluetooth state events from updating this finished
        // screen or reopening the enable dialog.
        BleManager.getInstance().removeOnCallbackBle(scanCallBack);
        mHandler.removeCallbacksAndMessages(null);
    }


    private OnCallbackBle scanCallBack = new OnCallbackBle() {
        @Override
        public void bleOpen() {
            L.i("蓝牙打开");
        }

        @Override
        public void bleClose() {
            L.i("蓝牙关闭");
            // Each time Bluetooth is reported off, a dialog asks the user to turn it on.
            requestOpenBle();
        }

        @Override
        public void onStartScan() {
            L.i("开始扫描");
        }

        @Override
        public void onScanning(BleValueBean value) {
            // Duplicates are found by the serial number parsed from manufacturer data, not by
            // address. If two devices report the same serial, only the first is listed, and a
            // device already listed is not added again on later scans.
            String sn = BleDataUtils.getSn(value.getManufacturerData());
            if (seenSerials.get(sn) == null) {
                seenSerials.put(sn, "");
                list.add(value);
                // postValue delivers the update on the main thread, where the adapter observes it.
                listMutableLiveData.postValue(list);
            }
        }

        @Override
        public void onScanTimeOut() {
            L.i("扫描超时");
            // Shows the retry control and stops the scan and its animation.
            mR.tvBle.setVisibility(View.VISIBLE);
            stopScan();
        }

        @Override
        public void onScanErr(int code, long scanPeriod) {
            // Only the retry control is shown; the error code and scan period are not used.
            mR.tvBle.setVisibility(View.VISIBLE);
        }
    };
}

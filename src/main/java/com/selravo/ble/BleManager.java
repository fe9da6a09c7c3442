package com.selravo.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 蓝牙管理: scans on the BluetoothLeScanner, connects devices and keeps one BleDevice per
 * connected mac. OnCallbackBle callbacks run on the main thread. GATT results go straight to
 * the BleDevice, which is built to take them on the binder thread.
 */
public class BleManager {

    private static String TAG = BleManager.class.getName();

    /**
     * ATT的默认MTU
     */
    private static final int DEFAULT_MTU = 23;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile BleManager sBleManager;

    public static BleManager getInstance() {
        if (sBleManager == null) {
            synchronized (BleManager.class) {
                if (sBleManager == null) {
                    sBleManager = new BleManager();
                }
            }
        }
        return sBleManager;
    }

    public interface onInitListener {
        void onInitSuccess();

        void onInitFailure();
    }

    /**
     * Holds the application passed to init; connectGatt uses it, and comparing against it stops a
     * repeated init with the same application from registering the state receiver twice.
     */
    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Created in init; the methods that use it first need mBluetoothAdapter, which init also sets,
     * so before init they return early.
     */
    private Handler mHandler;
    /**
     * True from startScan until stopScan, the timeout, a scan failure or Bluetooth turning off;
     * stopScan calls the scanner only while it is true.
     */
    private boolean mScanning = false;
    /**
     * The timeout of the latest scan, passed on to onScanErr.
     */
    private long mScanPeriod;

    /**
     * Iteration runs over a snapshot, so a listener may add or remove listeners while being
     * notified.
     */
    private final List<OnCallbackBle> mOnCallbackBleList = new CopyOnWriteArrayList<>();
    /**
     * 扫描到的设备，key为设备地址
     */
    private final Map<String, BleValueBean> mScanMap = new ConcurrentHashMap<>();
    /**
     * 正在连接或已连接的设备
     */
    private final Map<String, BluetoothGatt> mGattMap = new ConcurrentHashMap<>();
    /**
     * 已发现服务的设备
     */
    private final Map<String, BleDevice> mDeviceMap = new ConcurrentHashMap<>();
    /**
     * Last MTU negotiated with success per mac, removed on disconnect; 23 is reported when no
     * entry exists.
     */
    private final Map<String, Integer> mMtuMap = new ConcurrentHashMap<>();

    private BleManager() {
    }

    public void init(Application application, onInitListener onInitListener) {
        // Connection, discovery and timeout work all runs on this main-looper handler, so the maps
        // change and listeners are called from one thread for those events.
        mHandler = new Handler(Looper.getMainLooper());
        BluetoothManager bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "设备不支持蓝牙");
            if (onInitListener != null) {
                onInitListener.onInitFailure();
            }
            return;
        }
        // mContext is set only after an adapter is found, so a failed init leaves no receiver
        // registered.
        if (mContext != application) {
            application.registerReceiver(mStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            mContext = application;
        }
        if (onInitListener != null) {
            onInitListener.onInitSuccess();
        }
    }

    public void setOnCallbackBle(OnCallbackBle onCallbackBle) {
        // Null and an already added listener are ignored, so each listener hears each event once.
        if (onCallbackBle != null && !mOnCallbackBleList.contains(onCallbackBle)) {
            mOnCallbackBleList.add(onCallbackBle);
        }
    }

    public void removeOnCallbackBle(OnCallbackBle onCallbackBle) {
        mOnCallbackBleList.remove(onCallbackBle);
    }

    /**
     * 扫描设备，timeOut毫秒后停止并回调onScanTimeOut
     *
     * @param serviceUuids 只上报广播了其中一个服务的设备，null或空时不过滤
     */
    public void startScan(long timeOut, UUID[] serviceUuids) {
        // No scanner is taken while Bluetooth is off; listeners then get bleClose instead of
        // onStartScan.
        BluetoothLeScanner scanner = null;
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            scanner = mBluetoothAdapter.getBluetoothLeScanner();
        }
        if (scanner == null) {
            Log.e(TAG, "蓝牙未打开");
            for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
                onCallbackBle.bleClose();
            }
            return;
        }
        // Ends any running scan and its pending timeout first, so only one timeout is posted at a
        // time.
        stopScan();
        List<ScanFilter> filters = new ArrayList<>();
        // One filter per UUID; the scanner reports a device that matches any of the filters.
        if (serviceUuids != null) {
            for (UUID uuid : serviceUuids) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // State and timeout are set before the scanner starts, so a failure it reports finds a
        // timeout to cancel.
        mScanning = true;
        mScanPeriod = timeOut;
        for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
            onCallbackBle.onStartScan();
        }
        // With timeOut 10000, the runnable stops the scan after 10 s and then calls onScanTimeOut.
        mHandler.postDelayed(mScanTimeOutRunnable, timeOut);
        scanner.startScan(filters, settings, mScanCallback);
    }

    public void stopScan() {
        // The timeout is removed even when no scan runs, so a stale one never fires.
        if (mHandler != null) {
            mHandler.removeCallbacks(mScanTimeOutRunnable);
        }
        if (!mScanning) {
            return;
        }
        mScanning = false;
        // The scanner refuses calls while Bluetooth is off; the scan has ended with it then.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(mScanCallback);
            }
        }
    }

    private final Runnable mScanTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "扫描超时");
            // stopScan clears mScanning before listeners hear of the timeout, so they can start a
            // new scan at once.
            stopScan();
            for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
                onCallbackBle.onScanTimeOut();
            }
        }
    };

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // A newer result for the same address replaces the older one, so mScanMap keeps each
            // device's latest advertisement for building its BleDevice.
            BleValueBean bleValueBean = new BleValueBean(result);
            mScanMap.put(bleValueBean.getAddress(), bleValueBean);
            for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
                onCallbackBle.onScanning(bleValueBean);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "扫描失败:" + errorCode);
            mScanning = false;
            // Removing the timeout keeps onScanTimeOut from following onScanErr.
            mHandler.removeCallbacks(mScanTimeOutRunnable);
            for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
                onCallbackBle.onScanErr(errorCode, mScanPeriod);
            }
        }
    };

    /**
     * 连接设备; the BleDevice exists once onServicesDiscovered is called back
     */
    public void connectDevice(String mac) {
        // checkBluetoothAddress accepts only upper-case "AA:BB:CC:DD:EE:FF" form, as
        // littleBytes2MacStr produces.
        if (mBluetoothAdapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            Log.e(TAG, "无法连接:" + mac);
            return;
        }
        // The mac stays a key from this put until onDisConnected or disconnectAll, so repeated
        // calls do nothing while a link is pending or up.
        if (mGattMap.containsKey(mac)) {
            Log.i(TAG, "已在连接:" + mac);
            return;
        }
        for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
            onCallbackBle.onConnecting(mac);
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);
        // autoConnect false makes one direct attempt; TRANSPORT_LE forces an LE link.
        BluetoothGatt bluetoothGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        // A null GATT is reported as a disconnect with MTU 23, so listeners that got onConnecting
        // also see it end.
        if (bluetoothGatt == null) {
            Log.e(TAG, "连接失败:" + mac);
            for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
                onCallbackBle.onDisConnected(mac, DEFAULT_MTU);
            }
            return;
        }
        // If connectDevice runs on the main thread, the posted callbacks run after this put and
        // pass their mGattMap check.
        mGattMap.put(mac, bluetoothGatt);
    }

    public BleDevice getBleDevice(String mac) {
        return mDeviceMap.get(mac);
    }

    /**
     * 断开并释放所有设备，不回调onDisConnected
     */
    public void disconnectAll() {
        // Keys are copied because entries are removed inside the loop.
        for (String mac : new ArrayList<>(mGattMap.keySet())) {
            // Entries leave the maps before the disconnect, so the later state callback fails its
            // mGattMap check and no onDisConnected is reported.
            BluetoothGatt bluetoothGatt = mGattMap.remove(mac);
            BleDevice bleDevice = mDeviceMap.remove(mac);
            mMtuMap.remove(mac);
            if (bleDevice != null) {
                bleDevice.disconnect();
            } else if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
            }
            if (bluetoothGatt != null) {
                bluetoothGatt.close();
            }
        }
    }

    /**
     * Runs inside runnables on the main handler; the mac leaves all three connection maps before
     * listeners hear of it, so a listener may reconnect the same mac.
     */
    private void onDisConnected(String mac, BluetoothGatt bluetoothGatt) {
        Log.i(TAG, "断开连接:" + mac);
        mGattMap.remove(mac);
        BleDevice bleDevice = mDeviceMap.remove(mac);
        Integer mtu = mMtuMap.remove(mac);
        if (bleDevice != null) {
            // The BleDevice is told before the GATT is closed.
            bleDevice.onDisConnected();
        }
        bluetoothGatt.close();
        for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
            onCallbackBle.onDisConnected(mac, mtu == null ? DEFAULT_MTU : mtu);
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The address is read on the callback thread; the rest is posted so it is ordered with
            // the other main-handler work on the maps.
            String mac = gatt.getDevice().getAddress();
            mHandler.post(() -> {
                // A GATT no longer kept (disconnectAll, or replaced) reports no more.
                if (mGattMap.get(mac) != gatt) {
                    return;
                }
                // Connected leads to service discovery; a failed status or a disconnect tears the
                // link down; other states, such as connecting, are ignored.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
                        onCallbackBle.onConnectionSuccess(mac);
                    }
                    // If discovery cannot start, no onServicesDiscovered will come, so the link is
                    // torn down here; the map removal makes the later disconnect callback fail its
                    // check, so listeners hear of it once.
                    if (!gatt.discoverServices()) {
                        Log.e(TAG, "发现服务失败:" + mac);
                        gatt.disconnect();
                        onDisConnected(mac, gatt);
                    }
                } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    onDisConnected(mac, gatt);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            String mac = gatt.getDevice().getAddress();
            mHandler.post(() -> {
                if (mGattMap.get(mac) != gatt) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    Log.e(TAG, "发现服务失败:" + mac + " status:" + status);
                    gatt.disconnect();
                    onDisConnected(mac, gatt);
                    return;
                }
                // A BleDevice already kept for this mac is given the new GATT instead of being
                // replaced.
                BleDevice bleDevice = mDeviceMap.get(mac);
                if (bleDevice == null) {
                    // Scan data is used when this session saw the device; otherwise the bean is
                    // built from the mac alone.
                    BleValueBean bleValueBean = mScanMap.get(mac);
                    if (bleValueBean == null) {
                        bleValueBean = new BleValueBean(mac);
                    }
                    bleDevice = new BleDevice(gatt, mac, bleValueBean);
                    mDeviceMap.put(mac, bleDevice);
                } else {
                    bleDevice.refreshBluetoothGatt(gatt, mac);
                }
                for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
                    onCallbackBle.onServicesDiscovered(mac);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Not posted: it runs on the callback thread, and events before discovery or after
            // teardown find no BleDevice and are dropped.
            BleDevice bleDevice = mDeviceMap.get(gatt.getDevice().getAddress());
            if (bleDevice != null) {
                bleDevice.notifyData(characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleDevice bleDevice = mDeviceMap.get(gatt.getDevice().getAddress());
            if (bleDevice != null) {
                // The GATT status is reduced to success or failure for the BleDevice.
                bleDevice.writeData(characteristic, status == BluetoothGatt.GATT_SUCCESS);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleDevice bleDevice = mDeviceMap.get(gatt.getDevice().getAddress());
            if (bleDevice != null) {
                bleDevice.readData(characteristic, status == BluetoothGatt.GATT_SUCCESS);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BleDevice bleDevice = mDeviceMap.get(gatt.getDevice().getAddress());
            if (bleDevice != null) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    bleDevice.descriptorWriteOk(descriptor);
                } else {
                    // A refused notify setup drops the link, as when its write can't start.
                    Log.e(TAG, "写描述符失败:" + gatt.getDevice().getAddress() + " status:" + status);
                    bleDevice.disconnect();
                }
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            BleDevice bleDevice = mDeviceMap.get(gatt.getDevice().getAddress());
            if (bleDevice != null) {
                bleDevice.setRssi(rssi);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            String mac = gatt.getDevice().getAddress();
            // A failed change keeps the earlier value: a failed request with none stored still
            // reports 23.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mMtuMap.put(mac, mtu);
            }
            BleDevice bleDevice = mDeviceMap.get(mac);
            if (bleDevice != null) {
                Integer currMtu = mMtuMap.get(mac);
                bleDevice.onMtu(currMtu == null ? DEFAULT_MTU : currMtu);
            }
        }
    };

    private final BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives ERROR, which matches neither branch; the turning-on and
            // turning-off states are ignored too.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
                    onCallbackBle.bleOpen();
                }
            } else if (state == BluetoothAdapter.STATE_OFF) {
                // The scan ends with Bluetooth.
                mScanning = false;
                // The scanner is not stopped here; removing the timeout keeps onScanTimeOut from
                // following bleClose.
                mHandler.removeCallbacks(mScanTimeOutRunnable);
                for (OnCallbackBle onCallbackBle : mOnCallbackBleList) {
                    onCallbackBle.bleClose();
                }
            }
        }
    };
}

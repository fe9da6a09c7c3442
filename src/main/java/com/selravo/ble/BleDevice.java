/*
 * Wraps one BluetoothGatt connection and runs its GATT operations one at a time: characteristic
 * writes and reads, RSSI reads, notification and indication descriptor writes, and MTU requests.
 * Commands go into linked lists. A main-looper Handler drains them, with descriptor writes first,
 * then the priority list, then the normal list. mWriteStatus marks an operation as in flight until
 * a GATT callback (writeData, readData, descriptorWriteOk, setRssi, onMtu) or a timeout clears it.
 * After init, an IDeviceConnectRule can run a handshake, and sendData parks commands until the
 * handshake succeeds. Incoming notifications pass through the rule and are posted to
 * OnBleDeviceDataListener.
 */
package com.selravo.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

public class BleDevice {

    private static String TAG = BleDevice.class.getName();
    /**
     * On mHandler this code pumps the data lists. On mHandlerLooper the same value means the
     * handshake has timed out or failed.
     */
    private final int SEND_DATA_KEY = 1;
    private final int SEND_NOTIFY_KEY = 2;
    /**
     * Watchdog message that clears a stuck mWriteStatus when no callback arrives in time.
     */
    private final int SEND_DATA_KEY_TIME_OUT = 4;
    /**
     * Posted to mHandlerLooper 800 ms after each init to decide whether to start the handshake.
     */
    private final int CHECK_HANDSHAKE = 301;

    private BleValueBean mBleValueBean;
    /**
     * 蓝牙连接对象
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * 设备的mac
     */
    protected String mac;
    /**
     * 设备的mac
     */
    protected byte[] macByte = null;
    /**
     * 设备的蓝牙名
     */
    private String mName;
    /**
     * 蓝牙rssi
     */
    private int mRssi;

    /**
     * Runs on the looper of the thread that built the object and carries only handshake checks and
     * handshake timeouts. onDisConnected clears it.
     */
    protected Handler mHandlerLooper;

    /**
     * Normal command list, drained with pollLast. Ordinary commands are added with addFirst, so
     * they leave in arrival order. Top commands are added with addLast, so the next poll takes
     * them before older ones.
     */
    protected LinkedList<SendDataBean> mLinkedList;
    /**
     * 压栈，最先执行
     */
    protected LinkedList<SendDataBean> mLinkedListNow;
    /**
     * 通知
     */
    protected LinkedList<SendDataBean> mLinkedListNotify;
    /**
     * 连接后需发送的命令
     */
    protected LinkedList<SendDataBean> mLinkedListHandshake;

    /**
     * Stays true from init until the handshake succeeds or the rule says none is needed. While
     * true, sendData parks commands in mLinkedListHandshake and sendDataNow drops them.
     */
    protected boolean mHandshake = true;
    /**
     * When true, a failed descriptor write for notify or indicate disconnects the device. When
     * false, the notify list simply moves on to its next entry.
     */
    private boolean mNotifyErrIsDisconnect = true;

    /**
     * Takes 2 on handshake timeout or failure and 1 when no handshake is needed. Otherwise it
     * holds whatever the rule reports. CHECK_HANDSHAKE starts a handshake only while this is
     * PROTOCOL_TYPE (0).
     */
    private int mHandshakeResult;
    /**
     * Enables requeueing of normal-list commands whose sendCmd call returned false, up to
     * mResendNumber times per command.
     */
    private boolean mResend = false;
    private int mResendNumber = 3;

    /**
     * Main-looper handler for queue pumping, write timeouts, delayed handshake steps and delivery
     * of data to the listener.
     */
    protected Handler mHandler;
    private IDeviceConnectRule deviceConnectRule;

    /**
     * Caches the service and characteristic lookups for sendCmd, keyed by UUID string, with ""
     * when the UUID is null. Characteristics are keyed by their own UUID alone.
     * refreshBluetoothGatt clears both caches because the objects belong to the old gatt.
     */
    private Map<String, BluetoothGattService> mServiceMap;
    private Map<String, BluetoothGattCharacteristic> mCharacteristicMap;

    private OnBleDeviceDataListener mOnBleDeviceDataListener;
    private OnCharacteristicListener mOnCharacteristicListener;
    protected OnBleHandshakeListener onBleHandshakeListener;
    private onDisConnectedListener mOnDisConnectedListener;
    private boolean connectSuccess;

    /**
     * Delay between normal-list sends while the list still has items.
     */
    private int mSendDataInterval = 200;
    /**
     * Serves both as the retry delay for a busy notify list and as the write timeout after which
     * mWriteStatus is reset.
     */
    private int mSendNotifyInterval = 200;

    /**
     * True from the moment sendCmd starts a write, read or descriptor write until a completion
     * callback or the timeout clears it. SEND_DATA_KEY does nothing while it is set.
     */
    private volatile boolean mWriteStatus = false;
    private String mVersion;

    /**
     * Passed as the data type for valid protocol data. As a handshake result, it means the
     * handshake has not started yet.
     */
    protected static final int PROTOCOL_TYPE = 0;
    protected static final int UNKNOWN_TYPE = -1;
    protected static final int HANDSHAKE_FAILURE = 1;

    /**
     * Both handlers are created before init because init queues the default notify on mHandler and
     * posts CHECK_HANDSHAKE on mHandlerLooper.
     */
    public BleDevice(BluetoothGatt bluetoothGatt, String mac, byte[] macByte, BleValueBean bleValueBean) {
        mServiceMap = new HashMap<>();
        mCharacteristicMap = new HashMap<>();
        Log.i(TAG, "连接成功:" + mac + "   bluetoothGatt=" + bluetoothGatt);

        this.macByte = macByte;
        this.mBleValueBean = bleValueBean;
        this.mBluetoothGatt = bluetoothGatt;
        mLinkedList = new LinkedList<>();
        mLinkedListNow = new LinkedList<>();
        mLinkedListNotify = new LinkedList<>();
        mLinkedListHandshake = new LinkedList<>();
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Timeout case: when an operation is still marked busy, the flag is forced off and
                // the notify or data pump is restarted, with the notify list taking precedence
                // while it is not empty.
                if (msg.what == SEND_DATA_KEY_TIME_OUT) {
                    if (mWriteStatus) {
                        mWriteStatus = false;
                        int what = mLinkedListNotify.isEmpty() ? SEND_DATA_KEY : SEND_NOTIFY_KEY;
                        mHandler.removeMessages(SEND_DATA_KEY_TIME_OUT);
                        if (!mHandler.hasMessages(what)) {
                            mHandler.sendEmptyMessage(what);
                        }
                        Log.i(TAG, "重置发送状态:" + mWriteStatus + "  what:" + what);
                    }
                } else if (msg.what == SEND_NOTIFY_KEY) {
                    // descriptorWriteOk(null) sends the next notify entry when the device is idle,
                    // or reschedules this message when it is busy. Once the notify list is empty,
                    // it starts the data pump.
                    descriptorWriteOk(null);
                    if (mWriteStatus) {
                        return;
                    }
                    // Arms the watchdog only when this step left the device idle, for example when
                    // the notify entry was skipped without a GATT call.
                    if (!mHandler.hasMessages(SEND_DATA_KEY_TIME_OUT)) {
                        mHandler.sendEmptyMessageDelayed(SEND_DATA_KEY_TIME_OUT, mSendNotifyInterval);
                    }
                } else if (msg.what == SEND_DATA_KEY) {
                    if (mWriteStatus) {
                        return;
                    }
                    // The priority list is served first. Its entries are not re-posted with a
                    // delay, because writeData chains them as each write completes.
                    if (!mLinkedListNow.isEmpty()) {
                        SendDataBean dataBean = mLinkedListNow.pollLast();
                        sendCmd(dataBean);
                    } else if (!mLinkedList.isEmpty()) {
                        SendDataBean dataBean = mLinkedList.pollLast();
                        boolean isSendSuccess = sendCmd(dataBean);
                        // With resend on and a failed send, the command goes back to the front of
                        // the list, which is the end polled last, so it retries after the others.
                        // With the default of 3 and a count starting at 0, counts 0, 1 and 2 each
                        // allow one more try.
                        if (mResend & !isSendSuccess) {
                            if (dataBean.getResendNumber() < mResendNumber) {
                                dataBean.addResendNumber();
                                //重新发送
                                dataBean.setTop(true);
                                mLinkedList.addFirst(dataBean);
                            }
                        }
                        // Keeps draining the normal list at mSendDataInterval, even when the
                        // previous write's callback has not yet arrived.
                        mHandler.sendEmptyMessageDelayed(SEND_DATA_KEY, mSendDataInterval);
                    }
                    // Arms the write timeout so that a lost callback cannot leave mWriteStatus
                    // stuck at true.
                    if (!mHandler.hasMessages(SEND_DATA_KEY_TIME_OUT)) {
                        mHandler.sendEmptyMessageDelayed(SEND_DATA_KEY_TIME_OUT, mSendNotifyInterval);
                    }
                }
            }
        };

        mHandlerLooper = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Handshake timeout or failure: reports false and discards every command parked
                // for after the handshake.
                if (msg.what == SEND_DATA_KEY) {
                    Log.e(TAG, "握手失败,超时:" + BleDevice.this.mac);
                    mHandshakeResult = 2;
                    if (onBleHandshakeListener != null) {
                        onBleHandshakeListener.onHandshake(false);
                    }
                    sendDataAll(false);
                } else if (msg.what == CHECK_HANDSHAKE) {
                    if (deviceConnectRule != null) {
                        mHandshake = deviceConnectRule.isNeedHandshake();
                        mHandshakeResult = deviceConnectRule.getHandshakeResult();
                        // Starts the handshake when the rule asks for one and its result is still
                        // PROTOCOL_TYPE. When no handshake is needed, sendHandshake releases the
                        // parked commands. Without a rule nothing is sent, and sendData keeps
                        // parking commands in mLinkedListHandshake.
                        if (!mHandshake || mHandshakeResult == PROTOCOL_TYPE) {
                            sendHandshake();
                        }
                    }
                }
            }
        };
        // Resolves the mac and name from the gatt device and starts the notify and handshake
        // sequence.
        init(bluetoothGatt, mac);

        // Takes the RSSI seen at scan time from the bean until setRssi reports a fresh value.
        mRssi = mBleValueBean.getRssi();
    }

    public BleDevice(BluetoothGatt bluetoothGatt, String mac, BleValueBean bleValueBean) {
        this(bluetoothGatt, mac, null, bleValueBean);
    }

    /**
     * Reuses this object for a new connection. Queues are cleared and the handshake restarts
     * through init.
     */
    public void refreshBluetoothGatt(BluetoothGatt bluetoothGatt, String mac) {
        this.mBluetoothGatt = bluetoothGatt;
        mServiceMap.clear();
        mCharacteristicMap.clear();
        init(bluetoothGatt, mac);
    }

    /**
     * Compares UUID strings case-insensitively and returns false when no gatt is held.
     */
    public boolean containsServiceUuid(UUID serviceUuid) {
        if (mBluetoothGatt != null) {
            for (BluetoothGattService service : mBluetoothGatt.getServices()) {
                if (service.getUuid().toString().equalsIgnoreCase(serviceUuid.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Must run after the lists and both handlers exist. It resets every queue, including commands
     * parked for the handshake, and sets mHandshake back to true.
     */
    private void init(BluetoothGatt bluetoothGatt, String mac) {
        this.mac = mac;
        // The mac argument is immediately replaced by the address that the gatt's device reports.
        this.mac = bluetoothGatt.getDevice().getAddress();
        this.mName = bluetoothGatt.getDevice().getName();
        mLinkedList.clear();
        mLinkedListNow.clear();
        mLinkedListNotify.clear();
        mLinkedListHandshake.clear();
        connectSuccess = true;
        mWriteStatus = false;
        mHandshake = true;
        openDefaultNotify();
        // The 800 ms delay lets the default notify descriptor write go first before the handshake
        // check runs.
        mHandlerLooper.sendEmptyMessageDelayed(CHECK_HANDSHAKE, 800);
    }

    /**
     * Starts the handshake when one is needed. Otherwise it marks success and releases the parked
     * commands. When a handshake is needed but no rule is set, nothing happens.
     */
    private void sendHandshake() {
        if (mHandshake) {
            if (deviceConnectRule != null) {
                // The first handshake packet is sent with ready = true so that it skips the
                // parking done during the handshake. A 5 s timeout is then armed on
                // mHandlerLooper.
                sendHandshake(deviceConnectRule.getHandshakeByte(mBleValueBean.getCustomManufacturerId()));
                mHandlerLooper.removeMessages(SEND_DATA_KEY);
                mHandlerLooper.sendEmptyMessageDelayed(SEND_DATA_KEY, 5000);
                Log.i(TAG, "发送第一次握手数据");
            }
        } else {
            Log.i(TAG, "不用握手");
            // The handshake result is set to 1 and mHandshake is already false here, so
            // sendDataAll queues the parked commands instead of parking them again.
            mHandshakeResult = 1;
            if (onBleHandshakeListener != null) {
                onBleHandshakeListener.onHandshake(true);
            }
            sendDataAll(true);
        }
    }


    /**
     * Marks the command as top and sends it with ready = true, so it goes ahead of queued data
     * even during the handshake.
     */
    protected void sendHandshake(SendDataBean handshakeCmd) {
        if (handshakeCmd != null) {
            handshakeCmd.setTop(true);
            sendData(handshakeCmd, true);
        }
    }

    /**
     * Wraps the bytes as a type 2 write to BleConfig.UUID_WRITE, sent as top with ready = true.
     */
    protected void sendHandshake(byte[] hex) {
        if (hex != null) {
            SendDataBean dataBean = new SendDataBean(hex, BleConfig.UUID_WRITE, 2, null);
            dataBean.setTop(true);
            sendData(dataBean, true);
        }
    }

    /**
     * 读取信号强度
     */
    public void readRssi() {
        // A type 3 bean with no bytes goes on the priority list. sendCmd turns it into
        // readRemoteRssi, and setRssi restarts the pump when the reading arrives.
        sendDataOta(new SendDataBean(null, null, 3, null));
    }

    public boolean isConnectSuccess() {
        return connectSuccess;
    }


    /**
     * 打开默认的收发数据通知
     */
    private void openDefaultNotify() {
        setNotify(BleConfig.UUID_SERVICE, BleConfig.UUID_NOTIFY);
    }

    /**
     * 打开收发数据
     *
     * @param notifyUuid 服务的notifyUuid,可多个
     */
    public void setNotify(UUID serviceUuid, UUID... notifyUuid) {
        // Queues one descriptor write per UUID. They run in call order through the notify list.
        for (UUID uuid : notifyUuid) {
            sendOpenNotify(serviceUuid, uuid);
        }
    }

    public void setIndication(UUID serviceUuid, UUID... indicationUuid) {
        for (UUID uuid : indicationUuid) {
            sendOpenIndication(serviceUuid, uuid);
        }
    }


    /**
     * 打开收发数据
     */
    public void setNotifyAll() {
        for (BluetoothGattService service : mBluetoothGatt.getServices()) {
            for (BluetoothGattCharacteristic item : service.getCharacteristics()) {
                if ((item.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    UUID uuid = item.getUuid();
                    sendOpenNotify(service.getUuid(), uuid);
                }
            }
        }
    }

    public void setIndicationAll() {
        for (BluetoothGattService service : mBluetoothGatt.getServices()) {
            for (BluetoothGattCharacteristic item : service.getCharacteristics()) {
                if ((item.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                    UUID uuid = item.getUuid();
                    sendOpenIndication(service.getUuid(), uuid);
                }
            }
        }
    }

    /**
     * Notify entries use addFirst with pollLast, so they run in order. The pump is kicked only
     * when this entry is the first one, because descriptorWriteOk sends each later entry after the
     * previous one completes.
     */
    private void sendOpenNotify(UUID serviceUuid, UUID notifyUuid) {
        mLinkedListNotify.addFirst(new SendDataBean(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, notifyUuid, 4, serviceUuid));
        if (mLinkedListNotify.size() <= 1) {
            if (!mHandler.hasMessages(SEND_NOTIFY_KEY)) {
                mHandler.sendEmptyMessage(SEND_NOTIFY_KEY);
            }
        }
    }

    /**
     * Queues the disable value. In sendCmd, this is the only value that turns local notification
     * off.
     */
    public void setCloseNotify(UUID serviceUuid, UUID notifyUuid) {
        mLinkedListNotify.addFirst(new SendDataBean(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, notifyUuid, 4, serviceUuid));
        if (mLinkedListNotify.size() <= 1) {
            if (!mHandler.hasMessages(SEND_NOTIFY_KEY)) {
                mHandler.sendEmptyMessage(SEND_NOTIFY_KEY);
            }
        }
    }

    private void sendOpenIndication(UUID serviceUuid, UUID indicationUuid) {
        mLinkedListNotify.addFirst(new SendDataBean(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, indicationUuid, 4, serviceUuid));
        if (mLinkedListNotify.size() <= 1) {
            if (!mHandler.hasMessages(SEND_NOTIFY_KEY)) {
                mHandler.sendEmptyMessage(SEND_NOTIFY_KEY);
            }
        }
    }

    /**
     * With true, only disconnect() is called and local state is cleared through onDisConnected.
     * With false, the gatt is closed and released, and the method returns without calling
     * onDisConnected or the listener.
     */
    public final void disconnect(boolean disconnect) {
        this.mHandler.removeCallbacksAndMessages(null);
        if (this.mBluetoothGatt != null) {
            synchronized (BluetoothGatt.class) {
                if (this.mBluetoothGatt != null) {
                    if (!disconnect) {
                        this.mBluetoothGatt.close();
                        this.mBluetoothGatt = null;
                        return;
                    }
                    this.mBluetoothGatt.disconnect();
                }
            }
        }
        // Also reached when no gatt is held, so a repeated disconnect still clears the queues and
        // notifies the listener.
        this.onDisConnected();
        Log.e(TAG, "断开连接:" + this.mac + " notice:" + disconnect);
    }

    public final void disconnect() {
        disconnect(true);
    }

    /**
     * Empties the queues, clears the busy flag and removes pending messages on both handlers.
     * sendDataAll(false) discards the parked commands before the disconnect listener is called.
     */
    public void onDisConnected() {
        Log.i(TAG, "断开连接,清空发送队列");
        if (mLinkedList != null) {
            mLinkedList.clear();
        }
        if (mLinkedListNow != null) {
            mLinkedListNow.clear();
        }
        if (mLinkedListNotify != null) {
            mLinkedListNotify.clear();
        }
        mWriteStatus = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandlerLooper.removeCallbacksAndMessages(null);
        }
        sendDataAll(false);
        if (mOnDisConnectedListener != null) {
            mOnDisConnectedListener.onDisConnected();
        }
    }

    /**
     * 指令通知
     *
     * @param characteristic 指令
     */
    public final void notifyData(BluetoothGattCharacteristic characteristic) {
        // Used for both notifications and read results. A null value is logged and dropped.
        byte[] data = characteristic.getValue();
        UUID uuid = characteristic.getUuid();
        if (data == null) {
            Log.e(TAG, "接收到的数据:null");
            return;
        } else {
            Log.i(TAG, mac + "   收到的数据:" + BleCheckUtils.byte2HexStr(data));
        }

        // The rule may reshape the packet. When it returns null, nothing is dispatched and the
        // characteristic listener is not called.
        data = (deviceConnectRule != null) ? deviceConnectRule.getNextDataPack(data) : data;
        if (data == null) {
            return;
        }
        handleResponseData(uuid.toString(), data);

        // Receives the raw characteristic after the processed data has been queued for delivery.
        if (mOnCharacteristicListener != null) {
            mOnCharacteristicListener.onCharacteristicChanged(characteristic);
        }
    }

    /**
     * 处理返回的数据，封装规则
     *
     * @param uuid 特征 uuid
     * @param data 字节数据流
     */
    protected void handleResponseData(String uuid, byte[] data) {
        // Without a rule, or when the rule rejects the packet, the data goes out as other data
        // with UNKNOWN_TYPE.
        if (deviceConnectRule == null ? true : !deviceConnectRule.checkDataValid(data)) {
            notifyData(uuid, data, UNKNOWN_TYPE);
            return;
        }

        // During the handshake, only handshake replies are acted on. Other valid packets are
        // logged and dropped until the handshake finishes.
        if (mHandshake && deviceConnectRule != null && mBleValueBean != null) {
            if (deviceConnectRule.isHandshakeCmd(data)) {
                Log.i(TAG, "isHandshakeCmd:" + BleCheckUtils.byte2HexStr(data));
                if (deviceConnectRule.checkHandshakeValid(data, mBleValueBean.getCustomManufacturerId())) {
                    boolean hasNextHandshakeStep = deviceConnectRule.hasNextHandshake();
                    Log.i(TAG, "hasNextHandshakeStep:" + hasNextHandshakeStep);
                    if (hasNextHandshakeStep) {
                        // The next handshake step is sent 400 ms after the previous reply. Success
                        // is declared only once the rule reports a result of 1. Commands held
                        // during the handshake are then released through sendDataAll(true).
                        mHandler.postDelayed(() -> {
                            sendHandshake(deviceConnectRule.getHandshakeByte(mBleValueBean.getCustomManufacturerId()));
                            if ((mHandshakeResult = deviceConnectRule.getHandshakeResult()) == 1) {
                                mHandlerLooper.removeMessages(SEND_DATA_KEY);
                                Log.i(TAG, "握手成功:" + mac);
                                mHandshake = false;
                                if (onBleHandshakeListener != null) {
                                    onBleHandshakeListener.onHandshake(true);
                                }
                                sendDataAll(true);
                            }
                        }, 400);
                    } else {
                        mHandlerLooper.removeMessages(SEND_DATA_KEY);
                        mHandshakeResult = deviceConnectRule.getHandshakeResult();
                        mHandshake = false;
                        if (onBleHandshakeListener != null) {
                            onBleHandshakeListener.onHandshake(true);
                        }
                        sendDataAll(true);
                    }
                } else {
                    // Re-arms the handshake timeout to fire after 100 ms, so a bad reply quickly
                    // ends in the failure path on mHandlerLooper.
                    Log.e(TAG, "握手失败:" + mac + "   收到的数据:" + BleCheckUtils.byte2HexStr(data));
                    mHandlerLooper.removeMessages(SEND_DATA_KEY);
                    mHandlerLooper.sendEmptyMessageDelayed(SEND_DATA_KEY, 100);
                }
            } else {
                Log.i(TAG, "非握手数据:" + BleCheckUtils.byte2HexStr(data));
            }
        } else {
            // After the handshake, or when it does not apply, valid packets go out as
            // PROTOCOL_TYPE data.
            protocolNotifyData(uuid, data);
        }
    }

    /**
     * 标准协议的数据通知
     *
     * @param uuid 特征 uuid
     * @param data 字节数据流
     */
    public void protocolNotifyData(String uuid, byte[] data) {
        notifyData(uuid, data, 0);
    }


    /**
     * @param uuid 通知别uuid
     * @param data 数据
     * @param type 数据类型
     */
    protected void notifyData(String uuid, byte[] data, int type) {
        Log.e(TAG, "接收到的数据");
        if (data == null) {
            Log.e(TAG, "接收到的数据:null");
            return;
        }
        if (type == UNKNOWN_TYPE) {
            // Delivery is posted to the main looper, and the listener is read only when the
            // Runnable runs.
            mHandler.post(() -> {
                if (mOnBleDeviceDataListener != null) {
                    mOnBleDeviceDataListener.onNotifyOtherData(uuid, data);
                }
            });
        } else {
            mHandler.post(() -> {
                if (mOnBleDeviceDataListener != null) {
                    mOnBleDeviceDataListener.onNotifyData(uuid, data, type);
                }
            });
        }

    }

    /**
     * 读取信号强度
     *
     * @param rssi 信号强度
     */
    public final void setRssi(int rssi) {
        // The RSSI callback also completes a queued RSSI read, so the busy state is cleared and
        // the data pump restarted.
        mHandler.removeMessages(SEND_DATA_KEY_TIME_OUT);
        mWriteStatus = false;
        if (!mHandler.hasMessages(SEND_DATA_KEY)) {
            mHandler.sendEmptyMessage(SEND_DATA_KEY);
        }

        mRssi = rssi;
        if (mOnBleDeviceDataListener != null) {
            mOnBleDeviceDataListener.OnRssi(rssi);
        }
    }

    public void onMtu(int mtu) {
        // Subtracts the 3-byte ATT header to get the payload size, for example 247 gives 244 and
        // the default 23 gives 20.
        int newMtu = mtu - 3;
        Log.i(TAG, "当前MTU:" + mtu + "  可用MTU:" + newMtu);
        mHandler.removeMessages(SEND_DATA_KEY_TIME_OUT);
        mWriteStatus = false;
        if (!mHandler.hasMessages(SEND_DATA_KEY)) {
            mHandler.sendEmptyMessage(SEND_DATA_KEY);
        }

        if (mOnBleDeviceDataListener != null) {
            mOnBleDeviceDataListener.onMtuAvailable(newMtu);
            mOnBleDeviceDataListener.OnMtu(mtu);
        }
    }

    public boolean setMtu(int mtu) {
        boolean isSuccess = false;
        // Accepts only values above 20 while a gatt is held. True means the request was queued,
        // not that the MTU was granted.
        if (mBluetoothGatt != null && mtu > 20) {
            // Splits the value big-endian into two bytes, for example 512 gives {0x02, 0x00}.
            // sendCmd reassembles the bytes for requestMtu.
            byte hexHigh = (byte) (mtu >> 8);
            byte hexLow = (byte) (mtu);
            byte[] b = new byte[2];
            b[0] = hexHigh;
            b[1] = hexLow;
            SendDataBean sendDataBean = new SendDataBean(b, null, 5, BleConfig.UUID_SERVICE);
            sendDataBean.setTop(true);
            sendData(sendDataBean, true);
            isSuccess = true;
        }
        return isSuccess;
    }


    /**
     * Goes straight to the gatt without queueing.
     */
    public boolean setConnectPriority(int priority) {
        if (mBluetoothGatt != null) {
            return mBluetoothGatt.requestConnectionPriority(priority);
        }
        return false;
    }

    /**
     * Read completion: clears the busy state, restarts the pump, and feeds the value through the
     * same path as notifications.
     */
    public void readData(BluetoothGattCharacteristic characteristic, boolean success) {
        mHandler.removeMessages(SEND_DATA_KEY_TIME_OUT);
        mWriteStatus = false;
        if (!mHandler.hasMessages(SEND_DATA_KEY)) {

            mHandler.sendEmptyMessage(SEND_DATA_KEY);
        }
        if (mOnCharacteristicListener != null) {
            mOnCharacteristicListener.onCharacteristicReadOK(characteristic);
        }
        notifyData(characteristic);
    }

    /**
     * 操作成功：
     * 发送数据
     *
     * @param characteristic 写入的特征
     * @param success        写入结果
     */
    public void writeData(BluetoothGattCharacteristic characteristic, boolean success) {
        // Write completion: a pending priority command is written at once and keeps the device
        // busy. Otherwise the flag is cleared and the normal pump restarted.
        mHandler.removeMessages(SEND_DATA_KEY_TIME_OUT);
        if (!mLinkedListNow.isEmpty()) {
            SendDataBean dataBean = mLinkedListNow.pollLast();
            sendCmd(dataBean);
        } else {
            mWriteStatus = false;
            if (!mHandler.hasMessages(SEND_DATA_KEY)) {
                mHandler.sendEmptyMessage(SEND_DATA_KEY);
            }
        }

        if (mOnCharacteristicListener != null) {
            mOnCharacteristicListener.onCharacteristicWriteOK(characteristic);
        }
    }


    /**
     * 操作成功：
     * 发送数据
     *
     * @param descriptor NOTICE_DATA
     */
    public void descriptorWriteOk(BluetoothGattDescriptor descriptor) {
        // Called with the real descriptor from the GATT callback, or with null from inside this
        // class only to move the notify list forward.
        if (descriptor != null) {
            mHandler.removeMessages(SEND_DATA_KEY_TIME_OUT);

            mWriteStatus = false;
            UUID uuid = descriptor.getCharacteristic().getUuid();
            Log.i(TAG, "notify成功:" + uuid.toString() + " " + mLinkedListNotify.size());
            Log.i(TAG, "发送的数据：" + BleCheckUtils.byte2HexStr(descriptor.getValue()));
            if (mOnCharacteristicListener != null) {
                mOnCharacteristicListener.onDescriptorWriteOK(descriptor);
            }
        }
        if (mLinkedListNotify == null) {
            return;
        } else if (!mLinkedListNotify.isEmpty()) {
            // While a write is in flight, pending data and notify messages are removed and the
            // next notify attempt is deferred by mSendNotifyInterval.
            if (mWriteStatus) {
                mHandler.removeMessages(SEND_DATA_KEY);
                mHandler.removeMessages(SEND_NOTIFY_KEY);
                mHandler.sendEmptyMessageDelayed(SEND_NOTIFY_KEY, mSendNotifyInterval);
            } else {
                // sendCmd can call back into this method with null for entries it skips, so
                // several unusable entries may be passed over in one call.
                SendDataBean dataBean = mLinkedListNotify.pollLast();
                sendCmd(dataBean);
            }
        } else if (!mWriteStatus) {
            Log.i(TAG, "notify成功:发送消息");
            mHandler.removeMessages(SEND_DATA_KEY);
            mHandler.sendEmptyMessage(SEND_DATA_KEY);
        }
    }

    /**
     * 发送数据
     *
     * @param dataBean 数据集合
     */
    public synchronized void sendData(SendDataBean dataBean) {
        // While mHandshake is true, ready is false and the command is parked until sendDataAll
        // runs.
        sendData(dataBean, !mHandshake);
    }

    private synchronized boolean sendData(SendDataBean dataBean, boolean ready) {
        if (dataBean == null) {
            return false;
        }

        // Parked commands use addFirst, so pollLast in sendDataAll releases them in their original
        // order.
        if (!ready) {
            Log.i(TAG, "addFirst:" + BleCheckUtils.byte2HexStr(dataBean.getHex()));
            mLinkedListHandshake.addFirst(dataBean);
            return false;
        }

        if (dataBean.isTop()) {
            mLinkedList.addLast(dataBean);
        } else {
            mLinkedList.addFirst(dataBean);
        }
        // The pump is kicked only when the normal list was empty and no notify entries are
        // waiting. Otherwise the running pump or descriptorWriteOk picks the command up.
        if (mLinkedList.size() <= 1 && mLinkedListNotify.isEmpty()) {
            if (!mHandler.hasMessages(SEND_DATA_KEY)) {
                mHandler.sendEmptyMessage(SEND_DATA_KEY);
            }
        }
        return true;
    }

    /**
     * ota发送
     *
     * @param dataBean 指令
     */
    public synchronized boolean sendDataOta(SendDataBean dataBean) {
        // Uses the priority list and ignores the handshake state, so it also works during the
        // handshake.
        if (dataBean == null) {
            return false;
        }
        mLinkedListNow.addFirst(dataBean);
        if (mLinkedListNow.size() <= 1) {
            if (!mHandler.hasMessages(SEND_DATA_KEY)) {
                mHandler.sendEmptyMessage(SEND_DATA_KEY);
            }
        }
        return true;
    }

    public synchronized void sendDataNow(SendDataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // During the handshake the command is dropped, not parked.
        if (mHandshake) {
            return;
        }
        mLinkedListNow.addFirst(dataBean);
        if (mLinkedListNow.size() <= 1) {
            if (!mHandler.hasMessages(SEND_DATA_KEY)) {
                mHandler.sendEmptyMessage(SEND_DATA_KEY);
            }
        }
    }

    /**
     * @param ready true:发送握手成功前的数据
     */
    protected void sendDataAll(boolean ready) {
        // Every shown caller sets mHandshake to false before calling with true, so each command
        // passes through sendData into mLinkedList.
        if (ready) {
            while (!mLinkedListHandshake.isEmpty()) {
                SendDataBean dataBean = mLinkedListHandshake.pollLast();
                if (dataBean != null) {
                    sendData(dataBean);
                }
            }
        } else {
            mLinkedListHandshake.clear();
        }
    }

    /**
     * @param dataBean 指令
     * @return 发送成功/失败
     */
    private synchronized boolean sendCmd(SendDataBean dataBean) {
        // Carries out one command according to its type: 1 read, 2 write, 3 RSSI, 4 notify or
        // indicate descriptor, 5 MTU. The result starts as true, so paths that skip a command
        // still report success, and the resend logic retries only when a GATT call returns false.
        UUID uuid = null;
        boolean success = true;
        try {
            // A command without bytes does something only when it is an RSSI read. Any other such
            // command is reported as success without being sent.
            if (dataBean == null || dataBean.getHex() == null) {
                if (dataBean != null && dataBean.getType() == 3 && mBluetoothGatt != null) {
                    success = mBluetoothGatt.readRemoteRssi();
                }
                return success;
            }
            byte[] hex = dataBean.getHex();
            UUID uuidService = dataBean.getUuidService();
            String serviceUUID = "";
            if (uuidService != null) {
                serviceUUID = uuidService.toString();
            }
            uuid = dataBean.getUuid();
            String uuidStr = "";
            if (uuid != null) {
                uuidStr = uuid.toString();
            }
            int type = dataBean.getType();

            BluetoothGatt bluetoothGatt = mBluetoothGatt;
            if (bluetoothGatt == null) {
                if (type == 4) {
                    descriptorWriteOk(null);
                }
                return success;
            }

            // A null service UUID is cached under "". A failed lookup is also cached as null, so
            // it is looked up again next time.
            BluetoothGattService service = mServiceMap.get(serviceUUID);
            if (service == null) {
                service = BleDeviceUtils.getService(bluetoothGatt, uuidService);
                mServiceMap.put(serviceUUID, service);
            }
            // RSSI and MTU need no characteristic. A descriptor entry that cannot be resolved
            // still moves the notify list forward so the list does not stall.
            if ((service == null || uuid == null)) {
                if (type == 3) {
                    bluetoothGatt.readRemoteRssi();
                } else if (type == 5) {
                    if (hex != null) {
                        int mtu = ((hex[0] & 0xFF) << 8) | (hex[1] & 0xFF);
                        bluetoothGatt.requestMtu(mtu);
                    }
                } else if (type == 4) {
                    descriptorWriteOk(null);
                }
                return success;
            }

            BluetoothGattCharacteristic wChar = mCharacteristicMap.get(uuidStr);
            if (wChar == null) {
                wChar = BleDeviceUtils.getServiceWrite(service, uuid);
                mCharacteristicMap.put(uuidStr, wChar);
            }

            if (wChar == null) {
                if (type == 4) {
                    descriptorWriteOk(null);
                }
                return success;
            }

            if (hex != null) {
                wChar.setValue(hex);
            }

            int charaProp = wChar.getProperties();
            // Uses write-without-response whenever the characteristic supports it. Otherwise it
            // uses the default acknowledged write.
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                wChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            } else {
                wChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            }

            // The busy flag is set before the call, so a write that fails still waits for the
            // timeout to clear it.
            if (type == 2) {
                mWriteStatus = true;
                success = bluetoothGatt.writeCharacteristic(wChar);
                if (!success) {
                    Log.e(TAG, "写入失败:" + BleCheckUtils.byte2HexStr(dataBean.getHex()));
                } else {
                    Log.e(TAG, "写入成功:" + BleCheckUtils.byte2HexStr(dataBean.getHex()));
                }
            } else if (type == 1) {
                mWriteStatus = true;
                return bluetoothGatt.readCharacteristic(wChar);
            } else if (type == 3) {
                return bluetoothGatt.readRemoteRssi();
            } else if (type == 4) {
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 || (charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                    // Any value other than the disable value enables local notification, so both
                    // the notification and the indication enable values turn it on. The descriptor
                    // receives the bytes exactly as given.
                    boolean enable = !Arrays.equals(hex, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    bluetoothGatt.setCharacteristicNotification(wChar, enable);
                    BluetoothGattDescriptor descriptor = wChar.getDescriptor(BleConfig.UUID_NOTIFY_DESCRIPTOR);
                    if (descriptor != null) {
                        mWriteStatus = true;
                        descriptor.setValue(hex);
                        success = bluetoothGatt.writeDescriptor(descriptor);
                    } else {
                        Log.e(TAG, "NOTICE_DATA:" + "BluetoothGattDescriptor==null" + "   UUID=" + uuid);
                        descriptorWriteOk(null);
                    }
                } else {
                    descriptorWriteOk(null);
                }
                // A false result from writeDescriptor either disconnects or skips to the next
                // notify entry, depending on mNotifyErrIsDisconnect.
                if (!success) {
                    Log.e(TAG, "NOTICE_DATA:" + "UUID=" + uuid + " || " + success);
                    if (mNotifyErrIsDisconnect) {
                        this.disconnect();
                        return false;
                    } else {
                        descriptorWriteOk(null);
                    }
                } else {
                    Log.i(TAG, " UUID=" + uuid + " || " + success);
                }
            } else if (type == 5) {
                if (hex != null) {
                    int mtu = ((hex[0] & 0xFF) << 8) | (hex[1] & 0xFF);
                    bluetoothGatt.requestMtu(mtu);
                }
            } else {
                Log.i(TAG, "未识别的指令:" + type);
            }
        } catch (Exception e) {
            // After an exception, the current result is returned: true unless a GATT call had
            // already returned false.
            Log.e(TAG, "读/写/设置通知,异常:" + e.toString());
            e.printStackTrace();
        }
        return success;
    }

    public boolean isHandshake() {
        return mHandshake;
    }

    public interface onDisConnectedListener {
        void onDisConnected();
    }

    public void setOnBleHandshakeListener(OnBleHandshakeListener onBleHandshakeListener) {
        this.onBleHandshakeListener = onBleHandshakeListener;
    }

    public void setOnBleDeviceDataListener(OnBleDeviceDataListener onBleDeviceDataListener) {
        this.mOnBleDeviceDataListener = onBleDeviceDataListener;
    }

    public void setOnCharacteristicListener(OnCharacteristicListener onCharacteristicListener) {
        this.mOnCharacteristicListener = onCharacteristicListener;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return mName;
    }

    public int getRssi() {
        return mRssi;
    }

    public String getVersion() {
        return mVersion;
    }

    public BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

    public void setSendDataInterval(int sendDataInterval) {
        // Negative values become 0, which means no pause between normal-list sends.
        sendDataInterval = sendDataInterval < 0 ? 0 : sendDataInterval;
        this.mSendDataInterval = sendDataInterval;
    }

    public void setSendNotifyInterval(int sendNotifyInterval) {
        // The minimum is 20 ms, because this value is also the timeout for a busy operation.
        sendNotifyInterval = sendNotifyInterval < 20 ? 20 : sendNotifyInterval;
        this.mSendNotifyInterval = sendNotifyInterval;
    }

    @Deprecated
    public void setResend(boolean resend) {
        // Keeps the earlier default of three retries.
        setResend(resend, 3);
    }

    public void setResend(boolean resend, int resendNumber) {
        mResend = resend;
        mResendNumber = resendNumber;
    }

    public void setNotifyErrIsDisconnect(boolean notifyErrIsDisconnect) {
        this.mNotifyErrIsDisconnect = notifyErrIsDisconnect;
    }

    public BleValueBean getBleValueBean() {
        return mBleValueBean;
    }

    public void setOnDisConnectedListener(onDisConnectedListener onDisConnectedListener) {
        this.mOnDisConnectedListener = onDisConnectedListener;
    }

    public void setDeviceConnectRule(IDeviceConnectRule rule) {
        this.deviceConnectRule = rule;
    }
}

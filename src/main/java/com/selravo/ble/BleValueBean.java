/*
 * Wraps one Android BLE scan result, or a bare MAC string, and parses its advertisement through
 * BleBroadcastUtils. The service UUID list and the service-data map are merged so that each UUID
 * found in either one appears in both. The first manufacturer-specific record supplies a 16-bit
 * little-endian id and, when it is long enough, a MAC that replaces the connection address held in
 * mMac. Equality between beans compares mMac, so it follows the advertised MAC rather than the
 * address the device was seen at.
 */
package com.selravo.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BleValueBean {

    private static String TAG = BleValueBean.class.getName();

    /**
     * Stays null for beans built from a MAC string, which makes equals(String) return false for
     * them.
     */
    private BluetoothDevice mDevice;

    //连接的Mac地址，可能被广播包中的mac覆盖，所以并不一定等于mAddress
    private String mMac;

    //广播相关数据
    private byte[] mScanRecord;

    //信号
    private int mRssi;

    //mac地址
    private String mAddress;

    //广播中的设备名
    private String mName = "Name";

    //广播包中蓝牙mac数据
    private byte[] mMacBytes = new byte[6];

    //厂商自定义数据，0，1位为固定Id，2-7位为mac地址
    private List<byte[]> manufacturerDataList;

    //用于广播解析得到的厂商数据ID
    private int customManufacturerId = 0;

    /**
     * Returns the live merged list, not a copy; it is null when there was no scan record, or when
     * neither the UUID list nor the service-data map held any entries.
     */
    public List<ParcelUuid> getParcelUuids() {
        return mParcelUuids;
    }

    //广播过来的服务列表
    private List<ParcelUuid> mParcelUuids;
    /**
     * Service data keyed by UUID; after initUuidList, a listed UUID that had no data maps to an
     * empty array.
     */
    private Map<ParcelUuid, byte[]> mParcelUuidMap;

    //是否为广播工牌
    private boolean mBroadcastModule = false;
    //专门处理广播数据的类
    private BleBroadcastUtils mBleBroadcastUtils;

    /**
     * mMac and mAddress both start as the connection address, and init may then overwrite only
     * mMac. Without a scan record the name keeps its "Name" default and all parsing is skipped.
     */
    public BleValueBean(ScanResult result) {

        mDevice = result.getDevice();
        mMac = result.getDevice().getAddress();
        mRssi = result.getRssi();
        mAddress = result.getDevice().getAddress();
        ScanRecord scanRecord = result.getScanRecord();
        if (null != scanRecord) {
            mName = scanRecord.getDeviceName();
            mScanRecord = scanRecord.getBytes();
            mBleBroadcastUtils = new BleBroadcastUtils(mScanRecord);
            mParcelUuids = mBleBroadcastUtils.getServiceUuids();
            mParcelUuidMap = mBleBroadcastUtils.getServiceData();

            // Must run after both collections are fetched; init depends on mBleBroadcastUtils
            // having been set just above.
            initUuidList();
            init();
        }

    }

    /**
     * Leaves the device, scan record and parser null, so getDevice returns null and init returns
     * false.
     */
    public BleValueBean(String mac) {
        mMac = mac;
        mAddress = mac;
    }

    /**
     * 遍历UUID和数据key，防止有错漏
     */
    private void initUuidList() {

        // First pass: each listed UUID with no data is given an empty array, so lookups by a
        // listed UUID never return null.
        if (null != mParcelUuids && !mParcelUuids.isEmpty()) {

            if (null == mParcelUuidMap) {
                mParcelUuidMap = new HashMap<>();
            }
            for (ParcelUuid parcelUuid : mParcelUuids
            ) {
                byte[] bytes = mParcelUuidMap.get(parcelUuid);
                if (null == bytes) {
                    mParcelUuidMap.put(parcelUuid, new byte[0]);
                }
            }
        }

        // Second pass: adds any map key the list lacks, checking with contains. For example, list
        // [A] and map {B: d} become list [A, B] and map {A: [], B: d}.
        if (null != mParcelUuidMap && !mParcelUuidMap.isEmpty()) {
            if (null == mParcelUuids) {
                mParcelUuids = new ArrayList<>();
            }
            Set<ParcelUuid> parcelUuidSet = mParcelUuidMap.keySet();
            for (ParcelUuid parcelUuid : parcelUuidSet) {
                if (!mParcelUuids.contains(parcelUuid)) {
                    mParcelUuids.add(parcelUuid);
                }
            }
        }
    }

    /**
     * Returns true only when a record of at least 14 bytes supplied a MAC. It logs an error and
     * returns false when no parser exists, as for beans built from a MAC.
     */
    public boolean init() {
        if (mBleBroadcastUtils == null) {
            Log.e(TAG, "搜索到的设备初始化异常:BleBroadcastUtils未初始化");
            return false;
        }

        manufacturerDataList = mBleBroadcastUtils.getManufacturerSpecificData();

        if (null != manufacturerDataList && !manufacturerDataList.isEmpty()) {
            // Only the first manufacturer record is read; any later ones are ignored here.
            byte[] manufacturerData = manufacturerDataList.get(0);
            // The id is little-endian: first bytes 0x34, 0x12 give 0x1234, which is 4660.
            if (manufacturerData != null && manufacturerData.length >= 2) {
                //自定义的厂商数据ID
                customManufacturerId = (((manufacturerData[1]) & 0xff) << 8)
                        + (manufacturerData[0] & 0xff);
                // Shorter records keep the id but leave mMac as the connection address. Only bytes
                // 2 to 7 are copied into the six-byte buffer.
                if (manufacturerData.length >= 14) {
                    //获取蓝牙mac
                    System.arraycopy(manufacturerData, 2, mMacBytes, 0, mMacBytes.length);
                    // From here on equals and clone use the advertised MAC.
                    mMac = BleCheckUtils.littleBytes2MacStr(mMacBytes);//将广播的mac地址优先

                    return true;

                }

            }
        }
        return false;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int Rssi) {
        mRssi = Rssi;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getCustomManufacturerId() {
        return customManufacturerId;
    }

    public List<byte[]> getManufacturerDataList() {
        return manufacturerDataList;
    }

    public void setManufacturerDataList(List<byte[]> manufacturerDataList) {
        this.manufacturerDataList = manufacturerDataList;
    }

    /**
     * Returns null when the list is null or empty; otherwise the first record, the same one init
     * parsed.
     */
    public byte[] getManufacturerData() {
        if (null == manufacturerDataList || manufacturerDataList.isEmpty()) {
            return null;
        }

        return manufacturerDataList.get(0);
    }

    /**
     * Case-insensitive, so "aa:bb…" matches "AA:BB…".
     */
    public boolean equals(BleValueBean bean) {
        return mMac.equalsIgnoreCase(bean.getMac());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BleValueBean) {
            return equals((BleValueBean) obj);
        }
        // Non-bean arguments fall back to identity comparison.
        return super.equals(obj);
    }

    /**
     * Unlike the bean overload, this compares the connection address, not mMac, and is
     * case-sensitive.
     */
    public boolean equals(String macAddress) {
        if (mDevice != null) {
            return mDevice.getAddress().equals(macAddress);
        }
        return false;
    }

    private boolean contains(UUID uuid) {
        if (null != mParcelUuids && !mParcelUuids.isEmpty())
            for (ParcelUuid parcelUuid : mParcelUuids
            ) {
                // Compares string forms ignoring case, so the match does not depend on hex letter
                // case.
                if (parcelUuid.toString().equalsIgnoreCase(uuid.toString())) {
                    return true;
                }
            }
        return false;
    }

    public boolean isBroadcastModule() {
        return mBroadcastModule;
    }

    public BleBroadcastUtils getBleBroadcastUtils() {
        return mBleBroadcastUtils;
    }

    @Override
    public BleValueBean clone() {
        // The copy holds only mMac, which becomes its address as well. A bean whose MAC came from
        // the advertisement therefore clones to one whose getAddress returns that MAC, not the
        // connection address.
        return new BleValueBean(mMac);
    }

    @Override
    public String toString() {
        return "BleValueBean{" +
                "mDevice=" + mDevice +
                ", mScanRecord=" + Arrays.toString(mScanRecord) +
                ", mRssi=" + mRssi +
                ", mName='" + mName + '\'' +
                ", mac='" + mMac + '\'' +
                ", mAddress='" + mAddress + '\'' +
                ", manufacturerData=" + manufacturerDataList +
                ", mMacBytes=" + (null != mMacBytes ? Arrays.toString(mMacBytes) : "null") +
                ", mParcelUuids=" + (null == mParcelUuids ? "null" : mParcelUuids.toString()) +
                ", mBroadcastModule=" + mBroadcastModule +
                ", mBleBroadcastUtils=" + mBleBroadcastUtils +
                '}';
    }
}

/*
 * Parses an advertising record in a single pass in the constructor. Each AD structure's payload is
 * copied and sent by type to addServiceUuids, addServiceData or the manufacturer list, and
 * parseUuid turns the little-endian UUID bytes into ParcelUuids. The collections are created
 * lazily, on the first structure of their kind. Parsing stops quietly at a structure that would
 * run past the array, keeping everything parsed before it.
 */
package com.selravo.ble;

import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 解析广播包: the scan record is a run of AD structures [length][type][data...]; a length of 0
 * ends it. Holds the service UUIDs, the service data and the manufacturer specific data found;
 * each getter returns null when the record has none of that kind.
 */
public class BleBroadcastUtils {

    private static final int TYPE_UUID16_INCOMPLETE = 0x02;
    private static final int TYPE_UUID16 = 0x03;
    private static final int TYPE_UUID32_INCOMPLETE = 0x04;
    private static final int TYPE_UUID32 = 0x05;
    private static final int TYPE_UUID128_INCOMPLETE = 0x06;
    private static final int TYPE_UUID128 = 0x07;
    private static final int TYPE_SERVICE_DATA_UUID16 = 0x16;
    private static final int TYPE_SERVICE_DATA_UUID32 = 0x20;
    private static final int TYPE_SERVICE_DATA_UUID128 = 0x21;
    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    /**
     * 蓝牙基础UUID 0000xxxx-0000-1000-8000-00805F9B34FB
     */
    private static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    private List<ParcelUuid> mServiceUuids;
    private Map<ParcelUuid, byte[]> mServiceData;
    private List<byte[]> mManufacturerSpecificData;

    public BleBroadcastUtils(byte[] scanRecord) {
        // A null record leaves all three collections null.
        if (scanRecord == null) {
            return;
        }
        int pos = 0;
        while (pos < scanRecord.length) {
            // The length byte counts the type byte plus the data: 03 03 F0 FF is length 3, type
            // 0x03, data F0 FF, and the next structure starts 4 bytes on.
            int length = scanRecord[pos] & 0xFF;
            // A truncated last structure is dropped instead of read past the array end.
            if (length == 0 || pos + 1 + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[pos + 1] & 0xFF;
            // Length is at least 1 here, so data can be empty when a structure holds only its
            // type.
            byte[] data = new byte[length - 1];
            System.arraycopy(scanRecord, pos + 2, data, 0, data.length);
            switch (type) {
                case TYPE_UUID16_INCOMPLETE:
                case TYPE_UUID16:
                    addServiceUuids(data, 2);
                    break;
                case TYPE_UUID32_INCOMPLETE:
                case TYPE_UUID32:
                    addServiceUuids(data, 4);
                    break;
                case TYPE_UUID128_INCOMPLETE:
                case TYPE_UUID128:
                    addServiceUuids(data, 16);
                    break;
                case TYPE_SERVICE_DATA_UUID16:
                    addServiceData(data, 2);
                    break;
                case TYPE_SERVICE_DATA_UUID32:
                    addServiceData(data, 4);
                    break;
                case TYPE_SERVICE_DATA_UUID128:
                    addServiceData(data, 16);
                    break;
                case TYPE_MANUFACTURER_SPECIFIC_DATA:
                    // Kept whole: bytes 0 and 1 are the company id (little-endian).
                    if (mManufacturerSpecificData == null) {
                        mManufacturerSpecificData = new ArrayList<>();
                    }
                    mManufacturerSpecificData.add(data);
                    break;
                default:
                    break;
            }
            pos += length + 1;
        }
    }

    private void addServiceUuids(byte[] data, int uuidLength) {
        if (mServiceUuids == null) {
            mServiceUuids = new ArrayList<>();
        }
        // Trailing bytes shorter than a whole UUID are skipped: 5 bytes with uuidLength 2 give two
        // UUIDs.
        for (int i = 0; i + uuidLength <= data.length; i += uuidLength) {
            mServiceUuids.add(parseUuid(data, i, uuidLength));
        }
    }

    private void addServiceData(byte[] data, int uuidLength) {
        // Service data shorter than its UUID is dropped; a later structure with the same UUID
        // replaces the earlier value in the map.
        if (data.length < uuidLength) {
            return;
        }
        if (mServiceData == null) {
            mServiceData = new HashMap<>();
        }
        byte[] value = new byte[data.length - uuidLength];
        System.arraycopy(data, uuidLength, value, 0, value.length);
        mServiceData.put(parseUuid(data, 0, uuidLength), value);
    }

    /**
     * 广播中的UUID为小端; 16 and 32 bit ones stand for BASE_UUID with bits 96..127 replaced.
     */
    private static ParcelUuid parseUuid(byte[] data, int offset, int uuidLength) {
        if (uuidLength == 16) {
            long lsb = 0;
            long msb = 0;
            // Walking i from 7 down puts byte offset+7 highest, so bytes 0..7 form the low half
            // and bytes 8..15 the high half, undoing the little-endian order.
            for (int i = 7; i >= 0; i--) {
                lsb = (lsb << 8) | (data[offset + i] & 0xFF);
                msb = (msb << 8) | (data[offset + 8 + i] & 0xFF);
            }
            return new ParcelUuid(new UUID(msb, lsb));
        }
        long shortUuid = 0;
        // Bytes F0 FF give 0xFFF0; shifted left 32 and added to the base's high half, whose top 32
        // bits are zero, it yields 0000fff0-0000-1000-8000-00805f9b34fb.
        for (int i = uuidLength - 1; i >= 0; i--) {
            shortUuid = (shortUuid << 8) | (data[offset + i] & 0xFF);
        }
        long msb = BASE_UUID.getMostSignificantBits() + (shortUuid << 32);
        return new ParcelUuid(new UUID(msb, BASE_UUID.getLeastSignificantBits()));
    }

    /**
     * The getters hand out the internal collections themselves, not copies.
     */
    public List<ParcelUuid> getServiceUuids() {
        return mServiceUuids;
    }

    public Map<ParcelUuid, byte[]> getServiceData() {
        return mServiceData;
    }

    public List<byte[]> getManufacturerSpecificData() {
        return mManufacturerSpecificData;
    }
}

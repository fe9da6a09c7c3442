/*
 * Exercises DeviceInfoDbHelper on a Robolectric database: storing, reading, renaming and deleting
 * one device by id; listing by app user; replacing the whole table with the varargs setDeviceInfo;
 * and keeping the stored rows when a bulk set hits a repeated key. The first test reaches the
 * helper through DbHelper.init and getInstance. The others build a DbHelper directly on the same
 * application.
 */
package com.selravo.greendaolib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;

import com.selravo.greendaolib.bean.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The library's tests run in a plain Application: the app's own start is tested with the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbHelperTest {

    /**
     * Row keyed by deviceId, with a serial derived from it, e.g. 42 gives SN42, so the rename test
     * can check that the serial is left alone.
     */
    private static DeviceInfo device(long deviceId, long appUserId, String name) {
        DeviceInfo info = new DeviceInfo(deviceId);
        info.setAppUserId(appUserId);
        info.setDeviceName(name);
        info.setDeviceSn("SN" + deviceId);
        return info;
    }

    @Test
    public void storesReadsRenamesAndDeletesADevice() {
        // As the application starts it.
        DbHelper.init(RuntimeEnvironment.getApplication());
        DeviceInfoDbHelper helper = DbHelper.getInstance().getDeviceInfoDbHelper();
        helper.setDeviceInfo(device(42, 7, "Living room"));

        DeviceInfo read = helper.getDeviceInfo(42);
        assertEquals("Living room", read.getDeviceName());
        assertEquals("SN42", read.getDeviceSn());

        // The rename must change only the name column.
        helper.updateDeviceInfoName(42, "Kitchen");
        assertEquals("Kitchen", helper.getDeviceInfo(42).getDeviceName());
        assertEquals("SN42", helper.getDeviceInfo(42).getDeviceSn());

        helper.deleteDeviceInfo(42);
        // A missing id reads back as null, not as an exception.
        assertNull(helper.getDeviceInfo(42));
    }

    @Test
    public void listIsPerUserAndBulkSetReplacesTheTable() {
        DeviceInfoDbHelper helper = new DbHelper(RuntimeEnvironment.getApplication()).getDeviceInfoDbHelper();
        helper.setDeviceInfo(device(1, 7, "a"));
        // Passing several devices replaces the table. Device 1 is gone afterwards, so user 7 has
        // only device 2, and user 8 has device 3.
        helper.setDeviceInfo(device(2, 7, "b"), device(3, 8, "c"));

        List<DeviceInfo> user7 = helper.getDeviceInfoList(7);
        assertEquals(1, user7.size());
        assertEquals(2, user7.get(0).getDeviceId());
        assertEquals(1, helper.getDeviceInfoList(8).size());

        // With no arguments the table is emptied.
        helper.setDeviceInfo();
        assertEquals(0, helper.getDeviceInfoList(8).size());
    }

    /** A bulk set that fails on a repeated key leaves the stored rows as they were. */
    @Test
    public void failedBulkSetKeepsTheStoredRows() {
        DeviceInfoDbHelper helper = new DbHelper(RuntimeEnvironment.getApplication()).getDeviceInfoDbHelper();
        helper.setDeviceInfo(device(1, 7, "a"), device(2, 7, "b"));

        // Device id 3 appears twice, so the second insert breaks the key constraint. The earlier
        // two rows must still be there, so the replacement is expected to happen fully or not at
        // all.
        assertThrows(SQLiteConstraintException.class, () -> helper.setDeviceInfo(device(3, 7, "c"), device(3, 7, "d")));
        assertEquals(2, helper.getDeviceInfoList(7).size());
    }
}

/*
 * Builds device table rows in two ways: from the server's device list through DbDeviceChangeUtil,
 * and from a device's system info message through DeviceInfoViewModel. The test checks which row
 * fields come from which source and that a later server refresh keeps the device's fields. It also
 * checks the beans listed for the user and the screen size text built from the report. A second
 * test covers content equality between rows.
 */
package com.renbezo.customize.easysmartscreen.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDeviceInfoBean;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceListBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;
import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.greendaolib.db.DbHelper;
import com.selravo.greendaolib.db.DeviceInfoDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's device records and a device's system information (typeId 1) stored into the device
 * table, and the rows listed for the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DbDeviceChangeUtilTest {

    /**
     * This is one server record for device 5001, with a type, a display name and a username.
     */
    private static final String DEVICE_LIST = "{\"code\":200,\"result\":{\"records\":["
            + "{\"id\":5001,\"sn\":\"ESS2024A0001\",\"deviceType\":\"LYRICS\",\"deviceName\":\"Lyrics Box\",\"username\":\"a@b.c\"}]}}";

    /**
     * This is a typeId 1 report for the same serial number, with software, kernel, storage and RAM
     * fields and one horizontal 16 by 9 scale.
     */
    private static final String SYSTEM_INFO = "{\"version\":\"1.0\",\"type\":\"系统信息\",\"typeId\":\"1\",\"content\":{\"deviceInfo\":{"
            + "\"name\":\"Living room\",\"sn\":\"ESS2024A0001\",\"type\":\"LYRICS\",\"software\":\"1.0.5\",\"kernelVersion\":\"5.10\","
            + "\"flash\":\"16G\",\"flashAvail\":\"9G\",\"ram\":\"2G\",\"scaleHorizontal\":[{\"w\":\"16\",\"h\":\"9\"}]}}}";

    /**
     * This is the device table helper from the DbHelper singleton.
     */
    private DeviceInfoDbHelper mDb;

    @Before
    public void setUp() {
        SP.getInstance().clearAll();
        // The app user id 1001 is stamped onto the rows and used to list them later.
        SPHttp.getInstance().setAppUserId(1001);
        mDb = DbHelper.getInstance().getDeviceInfoDbHelper();
        // The table is emptied so that each test starts with no rows.
        mDb.clear();
    }

    /**
     * The JSON is parsed the way the server reply is, each record is turned into a row, and all
     * rows are written in one call.
     */
    private void storeServerList() {
        HttpDeviceListBean list = new Gson().fromJson(DEVICE_LIST, HttpDeviceListBean.class);
        List<DeviceInfo> rows = DbDeviceChangeUtil.getDeviceHttpInfo(list.getResult().getRecords());
        mDb.setDeviceInfo(rows.toArray(new DeviceInfo[0]));
    }

    @Test
    public void aServerRecordAndTheDevicesReportMakeOneRow() {
        storeServerList();
        DeviceInfoViewModel viewModel = new DeviceInfoViewModel();
        // The report is handled at once; no looper run comes before the table is read.
        viewModel.onMessage("5001", SYSTEM_INFO);

        DeviceInfo row = mDb.getDeviceInfo(5001);
        // The user id comes from SPHttp, while the user name comes from the record's username.
        assertEquals(Long.valueOf(1001), row.getAppUserId());
        assertEquals("a@b.c", row.getAppUserName());
        assertEquals("LYRICS", row.getDeviceType());
        // The device's reported name, Living room, replaces the server's name for the device.
        assertEquals("Living room", row.getDeviceName());
        assertEquals("1.0.5", row.getDeviceSoftware());
        assertEquals("5.10", row.getDeviceSysVersion());
        assertEquals("9G", row.getDeviceFlashAvail());

        // A later server refresh keeps what the device reported.
        storeServerList();
        // A second server write keeps the reported RAM value of 2G.
        assertEquals("2G", mDb.getDeviceInfo(5001).getDeviceRam());

        // What initDeviceList lists for the user.
        List<DeviceInfoBean> beans = DbDeviceChangeUtil.getDeviceInfoBean(mDb.getDeviceInfoList(1001), new ArrayList<>());
        // One stored row for user 1001 gives one bean; the second argument is an empty list.
        assertEquals(1, beans.size());
        assertEquals("ESS2024A0001", beans.get(0).getDeviceSN());
        // getScreenSize turns the scaleHorizontal entry, w 16 and h 9, into its horizontal label
        // and the text 16:9.
        assertArrayEquals(new String[]{"横向", "16:9"}, viewModel.getScreenSize(beans.get(0)));
    }

    @Test
    public void rowsCompareByContent() {
        storeServerList();
        DeviceInfo stored = mDb.getDeviceInfo(5001);
        // This builds a row from the report content alone, for device 5001, without storing it.
        DeviceInfo reported = DbDeviceChangeUtil.getDeviceInfo(5001,
                new Gson().fromJson(SYSTEM_INFO, ReceiveMqttDeviceInfoBean.class).getContent());

        // Two separate reads of the same row compare equal, so equals checks field values, not
        // object identity.
        assertTrue(DbDeviceChangeUtil.equals(stored, mDb.getDeviceInfo(5001)));
        // The row built from the server and the row built from the report differ in their fields,
        // so equals returns false.
        assertFalse(DbDeviceChangeUtil.equals(stored, reported));
        mDb.setDeviceInfo(reported);
        // Once the reported row is stored, reading it back compares equal to it.
        assertTrue(DbDeviceChangeUtil.equals(mDb.getDeviceInfo(5001), reported));
    }
}

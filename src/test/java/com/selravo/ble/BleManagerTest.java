/*
 * Drives the BleManager singleton through Robolectric's Bluetooth shadows. A device advertised
 * with BleDeviceStandIn must reach onScanning once, with its name, address, serial, status bits
 * and manufacturer id, and the scan must then end with onScanTimeOut after its 30 s limit. With
 * the adapter off, the manager must report bleClose instead. setUp enables the adapter and
 * registers the callback on the shared instance, and tearDown stops the scan and removes the
 * callback, so one test's events do not reach the next.
 */
package com.selravo.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stub.ble.BleDeviceStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleManagerTest {

    private static final String MAC = "12:34:56:78:9A:BC";

    /**
     * JUnit makes a new instance per test, so these lists start empty in each test.
     */
    private final List<BleValueBean> found = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final OnCallbackBle callback = new OnCallbackBle() {
        @Override
        public void onScanning(BleValueBean valueBean) {
            found.add(valueBean);
        }

        @Override
        public void onScanTimeOut() {
            events.add("timeout");
        }

        @Override
        public void bleClose() {
            events.add("close");
        }
    };

    @Before
    public void setUp() {
        BluetoothAdapter.getDefaultAdapter().enable();
        BleManager.getInstance().init(RuntimeEnvironment.getApplication(), null);
        BleManager.getInstance().setOnCallbackBle(callback);
    }

    @After
    public void tearDown() {
        BleManager.getInstance().stopScan();
        BleManager.getInstance().removeOnCallbackBle(callback);
    }

    @Test
    public void scanFindsTheDeviceWithItsSerialAndTimesOut() {
        // Status 0b101 sets bits 0 and 2, which getScanBleShowStatus must read as true, false,
        // true. The last constructor argument must come back from getCustomManufacturerId.
        new BleDeviceStandIn(MAC, "98show-A1", "SN2024000123", 23386).setStatus(0b101).advertise();

        // found is checked right after this call with no looper idling, so the scan result is
        // expected to arrive during startScan.
        BleManager.getInstance().startScan(30_000, new UUID[]{BleConfig.UUID_SERVICE});

        assertEquals(1, found.size());
        BleValueBean bean = found.get(0);
        assertEquals("SN2024000123", BleDataUtils.getSn(bean.getManufacturerData()));
        assertArrayEquals(new boolean[]{true, false, true}, BleDataUtils.getScanBleShowStatus(bean.getManufacturerData()));
        assertEquals("98show-A1", bean.getName());
        assertEquals(MAC, bean.getAddress());
        assertEquals(MAC, bean.getMac());
        assertEquals(23386, bean.getCustomManufacturerId());

        // Advancing the main looper's clock by the full 30 seconds fires the timeout. After it, no
        // callback may remain registered with the LE scanner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of("timeout"), events);
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void scanWithBluetoothOffAsksToTurnItOn() {
        // Turned off after setUp enabled it, so startScan meets a disabled adapter.
        BluetoothAdapter.getDefaultAdapter().disable();

        BleManager.getInstance().startScan(30_000, new UUID[]{BleConfig.UUID_SERVICE});

        assertEquals(List.of("close"), events);
    }
}

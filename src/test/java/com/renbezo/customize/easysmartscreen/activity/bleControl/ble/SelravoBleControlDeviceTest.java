/*
 * Follows SelravoBleControlDevice's path over a simulated BLE link. Setup enables the adapter and
 * registers connectCallback on BleManager. connect() advertises a BleDeviceStandIn, scans,
 * connects by MAC and idles the main looper. The callback sets the handshake listener and starts
 * SelravoBleControlDevice on each connection. The tests then check: the handshake result, keys
 * sent before and after it, the Wi-Fi list and set exchange, replies split over small
 * notifications, and a frame reassembled by SelravoDeviceConnectRule. Teardown clears the
 * instance, removes the callback and disconnects. Without that, shared BleManager state would
 * carry over to the next test.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.selravo.ble.BleCheckUtils;
import com.selravo.ble.BleConfig;
import com.selravo.ble.BleDevice;
import com.selravo.ble.BleManager;
import com.selravo.ble.OnCallbackBle;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import stub.ble.BleDeviceStandIn;

/**
 * The control screen's path: scan, connect, on services discovered take the BleDevice and start
 * SelravoBleControlDevice on it; keys and Wi-Fi go through the handshake to the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelravoBleControlDeviceTest {

    private static final String MAC = "12:34:56:78:9A:BC";
    /**
     * A device built with this short id passes the handshake, while 12345 fails it.
     */
    private static final int APP_SHORT_ID = 23386;

    /**
     * Stays null until the handshake listener fires, so null means no result yet and is distinct
     * from FALSE, a failed handshake.
     */
    private Boolean handshake;
    private final List<String> states = new ArrayList<>();
    private final List<WiFiBean> networks = new ArrayList<>();

    /**
     * The listener is set before init on the same BleDevice, so a handshake result that init's
     * work produces is not missed.
     */
    private final OnCallbackBle connectCallback = new OnCallbackBle() {
        @Override
        public void onServicesDiscovered(String macAddress) {
            BleDevice bleDevice = BleManager.getInstance().getBleDevice(macAddress);
            bleDevice.setOnBleHandshakeListener(result -> handshake = result);
            SelravoBleControlDevice.init(bleDevice);
        }
    };

    /**
     * Collects both callbacks in order; states records each status string the device reports.
     */
    private final WiFiInfoBeanListener wiFiListener = new WiFiInfoBeanListener() {
        @Override
        public void onWiFiInfo(List<WiFiBean> list) {
            networks.addAll(list);
        }

        @Override
        public void onWiFiStatus(String state) {
            states.add(state);
        }
    };

    @Before
    public void setUp() {
        BluetoothAdapter.getDefaultAdapter().enable();
        BleManager.getInstance().init(RuntimeEnvironment.getApplication(), null);
        BleManager.getInstance().setOnCallbackBle(connectCallback);
    }

    @After
    public void tearDown() {
        // Clearing the instance makes getInstance() return null at the start of the next test,
        // which the polling loop in keySentDuringTheHandshakeReachesTheDeviceAfterIt relies on.
        SelravoBleControlDevice.clearInstance();
        BleManager.getInstance().removeOnCallbackBle(connectCallback);
        BleManager.getInstance().disconnectAll();
    }

    /**
     * All three networks share one device. "Home" has WPA2 capabilities, level 4 and true as its
     * last flag, matching the Home assertions below. "Cafe guests" has only [ESS] and comes out
     * with no password.
     */
    private BleDeviceStandIn device(int shortId) {
        return new BleDeviceStandIn(MAC, "98show-A1", "SN2024000123", shortId)
                .addNetwork("Home", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP][ESS]", 4, true)
                .addNetwork("Cafe guests", "aa:bb:cc:00:00:02", "[ESS]", 2, false)
                .addNetwork("Office 5G", "aa:bb:cc:00:00:03", "[WPA2-PSK-CCMP][ESS]", 3, false);
    }

    private void connect(BleDeviceStandIn device) {
        device.advertise();
        // The scan is started and stopped at once, then the device is connected by its MAC.
        BleManager.getInstance().startScan(30_000, new UUID[]{BleConfig.UUID_SERVICE});
        BleManager.getInstance().stopScan();
        BleManager.getInstance().connectDevice(MAC);
        // Three seconds of main-looper time run the connection, service discovery and both
        // handshake steps before the test asserts.
        idle(3);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void handshakeSucceedsAndKeysReachTheDevice() {
        BleDeviceStandIn device = device(APP_SHORT_ID);
        connect(device);

        assertEquals(Boolean.TRUE, handshake);
        assertTrue(device.isHandshaken());
        SelravoBleControlDevice.getInstance().sendKeyControl(9);
        SelravoBleControlDevice.getInstance().sendKeyControl(13);
        idle(1);
        assertEquals(List.of(9, 13), device.getKeyCodes());
    }

    /** A key sent while the two-step handshake runs is held and reaches the device once it succeeds. */
    @Test
    public void keySentDuringTheHandshakeReachesTheDeviceAfterIt() {
        BleDeviceStandIn device = device(APP_SHORT_ID);
        device.advertise();
        BleManager.getInstance().startScan(30_000, new UUID[]{BleConfig.UUID_SERVICE});
        BleManager.getInstance().stopScan();
        BleManager.getInstance().connectDevice(MAC);
        // Steps in 50 ms slices up to 60 times, at most 3 s. It stops as soon as init has run,
        // before the handshake result arrives.
        for (int i = 0; i < 60 && SelravoBleControlDevice.getInstance() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        // null here confirms the key below is sent while the handshake is still running.
        assertNull(handshake);
        SelravoBleControlDevice.getInstance().sendKeyControl(9);
        idle(3);
        assertEquals(Boolean.TRUE, handshake);
        assertEquals(List.of(9), device.getKeyCodes());
    }

    @Test
    public void wrongFirstAnswerFailsTheHandshake() {
        // 12345 differs from APP_SHORT_ID, so the device's first answer does not match and the
        // handshake fails.
        BleDeviceStandIn device = device(12345);
        connect(device);

        assertEquals(Boolean.FALSE, handshake);
        assertFalse(device.isHandshaken());
        SelravoBleControlDevice.getInstance().sendKeyControl(9);
        idle(1);
        // After a failed handshake, a sent key never reaches the device.
        assertTrue(device.getKeyCodes().isEmpty());
    }

    @Test
    public void wiFiScanYieldsTheDevicesNetworksAndSetReachesIt() throws Exception {
        BleDeviceStandIn device = device(APP_SHORT_ID);
        connect(device);
        SelravoBleControlDevice.getInstance().setWiFiInfoBeanListener(wiFiListener);

        SelravoBleControlDevice.getInstance().requestWiFiList();
        idle(2);
        // The request yields two statuses, in order: first "scanning", then "list" when the
        // networks arrive.
        assertEquals(List.of("scanning", "list"), states);
        assertEquals(3, networks.size());
        WiFiBean home = networks.get(0);
        assertEquals("Home", home.getSSID());
        assertEquals("aa:bb:cc:00:00:01", home.getBSSID());
        assertEquals(4, home.getLevel());
        assertTrue(home.isConnect());
        assertTrue(home.isHasPassword());
        assertFalse(networks.get(1).isHasPassword());

        // Index 2 is "Office 5G"; the set carries its SSID, BSSID and capabilities plus the given
        // password, spaces included.
        SelravoBleControlDevice.getInstance().sendWiFiPassword(networks.get(2), "s3cret pass");
        idle(1);
        JSONObject set = device.getWiFiSet();
        assertEquals("Office 5G", set.getString("SSID"));
        assertEquals("aa:bb:cc:00:00:03", set.getString("BSSID"));
        assertEquals("s3cret pass", set.getString("password"));
        assertEquals("[WPA2-PSK-CCMP][ESS]", set.getString("capabilities"));
        // Only the last status is checked: after the set it is "setting".
        assertEquals("setting", states.get(states.size() - 1));
    }

    @Test
    public void replySplitOverSeveralNotificationsIsPutBackTogether() {
        // An MTU of 23 leaves little room in each notification, so the list reply must span many
        // of them.
        BleDeviceStandIn device = device(APP_SHORT_ID).setMaxMtu(23);
        connect(device);
        SelravoBleControlDevice.getInstance().setWiFiInfoBeanListener(wiFiListener);
        int before = device.getNotificationCount();

        SelravoBleControlDevice.getInstance().requestWiFiList();
        idle(2);

        // Counts only notifications sent after the request; more than 10 shows the reply really
        // was split.
        assertTrue(device.getNotificationCount() - before > 10);
        assertEquals(List.of("scanning", "list"), states);
        assertEquals(3, networks.size());
        assertEquals("Cafe guests", networks.get(1).getSSID());
    }

    /** A frame whose payload starts with the header byte 0xE1, split over two notifications, comes out whole. */
    @Test
    public void splitFrameWithTheHeaderByteInItsPayloadIsJoinedWhole() {
        // A 21-byte frame: 0xE1 at index 0, the length 21 at index 1, and 0xE1 again at index 5
        // inside the payload. The checksum is computed last, while index 3 is still zero.
        byte[] frame = new byte[21];
        frame[0] = (byte) 0xE1;
        frame[1] = 21;
        frame[5] = (byte) 0xE1;
        frame[3] = BleCheckUtils.cmdSum(frame);
        SelravoDeviceConnectRule rule = new SelravoDeviceConnectRule();

        // The first 20 bytes alone return null as incomplete. The last byte then completes the
        // frame, and the whole 21 bytes come back. The 0xE1 at index 5 therefore did not start a
        // new frame.
        assertNull(rule.getNextDataPack(Arrays.copyOf(frame, 20)));
        assertArrayEquals(frame, rule.getNextDataPack(new byte[]{frame[20]}));
    }
}

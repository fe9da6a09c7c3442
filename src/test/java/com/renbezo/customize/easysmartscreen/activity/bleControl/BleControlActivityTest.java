/*
 * Runs the BLE remote from scan to key press. A BleDeviceStandIn advertises, and BleScanActivity's
 * list must show it. Tapping the first row must open BleControlActivity, create
 * SelravoBleControlDevice, and finish the handshake. The OK key must then arrive at the device as
 * code 9. BleManager is a singleton, so every connection is dropped after the test.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bleControl.ble.SelravoBleControlDevice;
import com.renbezo.customize.easysmartscreen.activity.me.BoundDeviceC;
import com.selravo.ble.BleManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.ble.BleDeviceStandIn;

/**
 * The BLE remote (job 2.10's screens): BleScanActivity finds the screen's BLE side (the stand-in),
 * a tap opens BleControlActivity, which connects and passes the handshake, and the OK key reaches
 * the device.
 */
@RunWith(RobolectricTestRunner.class)
public class BleControlActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(app);

    @After
    public void disconnect() {
        // BleManager outlives the test, so a connection left open here would still be held in
        // later tests.
        BleManager.getInstance().disconnectAll();
    }

    @Test
    public void theScannedDeviceOpensTheRemoteAndItsOkKeyReachesTheDevice() {
        // The default adapter is enabled so the scan screen can scan.
        BluetoothAdapter.getDefaultAdapter().enable();
        // The serial is BoundDeviceC's device serial. The short id equals the one
        // SelravoBleControlDeviceTest uses for a passing handshake, where a different id fails it.
        BleDeviceStandIn device = new BleDeviceStandIn("C0:00:00:00:50:07", "98show-C7", BoundDeviceC.DEVICE_SN, 23386);
        device.advertise();

        // Location and (Android 12+) the Bluetooth permissions, granted by the user before.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);

        // The permissions are granted before launch, so the scan screen finds them already held.
        host.launch(new Intent(app, BleScanActivity.class));
        RecyclerView list = host.topActivity().findViewById(R.id.rv);
        assertTrue(host.runUntil(() -> list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null, 10000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(host.runUntil(() -> host.topActivity() instanceof BleControlActivity, 3000));
        // Waits for SelravoBleControlDevice to exist and for the device to report the handshake
        // done, for up to 10 s.
        assertTrue(host.runUntil(() -> SelravoBleControlDevice.getInstance() != null && device.isHandshaken(), 10000));

        host.topActivity().findViewById(R.id.tv_ok).performClick();
        assertTrue(host.runUntil(() -> !device.getKeyCodes().isEmpty(), 5000));
        // Exactly one key arrived, and it was code 9.
        assertEquals(List.of(9), device.getKeyCodes());
    }
}

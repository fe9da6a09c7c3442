/*
 * Stand-in for the smart screen's BLE side, for tests under Robolectric (test source root). On the
 * phone's Bluetooth shadows it advertises BleConfig.UUID_SERVICE with manufacturer data
 * [short id LE][mac LE][status bits][serial] and its name, offers the GATT service with the write
 * and notify characteristics, and answers the frames the app writes (0xE0 frames in, 0xE1 out,
 * sent as notifications cut to the negotiated MTU):
 *   cmd 0 handshake: step 1 answered with F(challenge) + its own challenge (hostMac), step 2
 *         checked against F(hostMac), F being the ProbeNativeUtils stand-in keyed by its short id;
 *   cmd 1 key code: recorded, once the handshake passed;
 *   cmd 2 JSON {"cmd":"wifi"}: "scan" answered "scanning" then "list" with its networks,
 *         "stopScan" answered "didStop", "set" recorded and answered "setting".
 */
package stub.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.jni.probe.ProbeNativeUtils;
import com.selravo.ble.BleCheckUtils;
import com.selravo.ble.BleConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Simulates the device side of a BLE link for app tests. advertise() must run first, because it
 * creates the main-looper handler that onConnect and send rely on. Each connection calls
 * onConnect, which resets the per-connection fields and puts DeviceSide between the stack and the
 * app's callback. DeviceSide records notification switches and MTU changes, and passes each write
 * to received. received checks the frame and dispatches it by cmd to handshake, the key-code list
 * or json. Replies go through send, which frames them and posts their parts to notifyApp.
 * notifyApp drops any part meant for a replaced connection or sent while notifications are off.
 */
public class BleDeviceStandIn {

    private static final String TAG = "BleDeviceStandIn";
    private static final int HEAD_IN = 0xE0;
    private static final int HEAD_OUT = 0xE1;
    /** Time the device takes to scan Wi-Fi before it sends the list. */
    private static final long WIFI_SCAN_MS = 500;

    private final String mac;
    private final String name;
    private final String serial;
    private final int shortId;
    private final List<JSONObject> networks = new ArrayList<>();
    private final List<Integer> keyCodes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int status;
    private int maxMtu = 517;
    private Handler handler;

    // State of the current connection.
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notifyChar;
    private boolean notifying;
    private int mtu;
    private byte[] hostMac;
    private boolean handshaken;
    private int notificationCount;
    private JSONObject wifiSet;

    /**
     * @param shortId the key it shares with the app (the app's is 23386), also advertised as its
     *                company id
     */
    public BleDeviceStandIn(String mac, String name, String serial, int shortId) {
        this.mac = mac;
        this.name = name;
        this.serial = serial;
        this.shortId = shortId;
    }

    /** Status bits it advertises: bit 0 bound, bit 1 classic Bluetooth, bit 2 Wi-Fi. */
    public BleDeviceStandIn setStatus(int status) {
        this.status = status;
        return this;
    }

    /** Largest MTU it accepts (a request for more gets this). */
    public BleDeviceStandIn setMaxMtu(int maxMtu) {
        this.maxMtu = maxMtu;
        return this;
    }

    public BleDeviceStandIn addNetwork(String ssid, String bssid, String capabilities, int level, boolean connect) {
        try {
            networks.add(new JSONObject().put("SSID", ssid).put("BSSID", bssid).put("capabilities", capabilities)
                    .put("level", level).put("connect", connect).put("hasPassword", capabilities.contains("WPA")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Powers on: the phone's scanner sees its advertisement and connections reach its GATT server. */
    public void advertise() {
        handler = new Handler(Looper.getMainLooper());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::onConnect);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        // The signal strength is a fixed -45 dBm, where a real scan reports a measured value that
        // varies.
        scanner.addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -45,
                SystemClock.elapsedRealtimeNanos()));
    }

    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        adStructure(out, 0x01, new byte[]{0x06});
        long uuid16 = BleConfig.UUID_SERVICE.getMostSignificantBits() >>> 32;
        adStructure(out, 0x03, new byte[]{(byte) uuid16, (byte) (uuid16 >> 8)});
        ByteArrayOutputStream manufacturer = new ByteArrayOutputStream();
        manufacturer.write(shortId);
        manufacturer.write(shortId >> 8);
        String[] octets = mac.split(":");
        for (int i = octets.length - 1; i >= 0; i--) {
            manufacturer.write(Integer.parseInt(octets[i], 16));
        }
        manufacturer.write(status);
        manufacturer.writeBytes(serial.getBytes(StandardCharsets.US_ASCII));
        adStructure(out, 0xFF, manufacturer.toByteArray());
        adStructure(out, 0x09, name.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static void adStructure(ByteArrayOutputStream out, int type, byte[] data) {
        out.write(data.length + 1);
        out.write(type);
        out.writeBytes(data);
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        notifying = false;
        handshaken = false;
        hostMac = null;
        mtu = 23;
        BluetoothGattService service = new BluetoothGattService(BleConfig.UUID_SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleConfig.UUID_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyChar = new BluetoothGattCharacteristic(BleConfig.UUID_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.addDescriptor(new BluetoothGattDescriptor(BleConfig.UUID_NOTIFY_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notifyChar);
        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notifyChar);
        app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new DeviceSide(app));
        // The link comes up after connectGatt has returned, as on a phone.
        handler.post(() -> shadowGatt.notifyConnection(mac));
    }

    /** Sees what the phone's GATT client does to the device, then reports it to the app as the stack would. */
    private class DeviceSide extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        DeviceSide(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getCharacteristic() == notifyChar) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int requested, int status) {
            mtu = Math.min(requested, maxMtu);
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (BleConfig.UUID_WRITE.equals(characteristic.getUuid())) {
                received(characteristic.getValue());
            }
            app.onCharacteristicWrite(g, characteristic, status);
        }
    }

    private void received(byte[] frame) {
        int length = frame.length >= 3 ? (frame[1] & 0xFF) | (frame[2] & 0xFF) << 8 : -1;
        if (frame.length < 5 || (frame[0] & 0xFF) != HEAD_IN || length != frame.length
                || frame[3] != BleCheckUtils.cmdSum(frame)) {
            Log.i(TAG, "bad frame " + BleCheckUtils.byte2HexStr(frame));
            return;
        }
        byte[] payload = Arrays.copyOfRange(frame, 5, frame.length);
        int cmd = frame[4] & 0xFF;
        if (cmd == 0 && payload.length > 1) {
            handshake(payload[0], Arrays.copyOfRange(payload, 1, payload.length));
        } else if (cmd == 1 && handshaken && payload.length == 1) {
            Log.i(TAG, "key " + (payload[0] & 0xFF));
            keyCodes.add(payload[0] & 0xFF);
        } else if (cmd == 2 && handshaken) {
            json(new String(payload, StandardCharsets.UTF_8));
        }
    }

    private void handshake(int step, byte[] data) {
        if (step == 1) {
            hostMac = new byte[8];
            random.nextBytes(hostMac);
            byte[] answer = new byte[16];
            System.arraycopy(ProbeNativeUtils.generate2ndHandshakeData(data, shortId), 0, answer, 0, 8);
            System.arraycopy(hostMac, 0, answer, 8, 8);
            send(0, answer, 0);
        } else if (step == 2 && hostMac != null) {
            handshaken = Arrays.equals(data, ProbeNativeUtils.generate2ndHandshakeData(hostMac, shortId));
            Log.i(TAG, "handshake " + handshaken);
            send(0, new byte[]{2, (byte) (handshaken ? 1 : 0)}, 0);
        }
    }

    private void json(String text) {
        try {
            JSONObject message = new JSONObject(text);
            if (!"wifi".equals(message.optString("cmd"))) {
                return;
            }
            JSONObject payload = message.getJSONObject("payload");
            String state = payload.optString("state");
            if ("scan".equals(state)) {
                sendWiFi(new JSONObject().put("state", "scanning"), 0);
                sendWiFi(new JSONObject().put("state", "list").put("list", new JSONArray(networks)), WIFI_SCAN_MS);
            } else if ("stopScan".equals(state)) {
                sendWiFi(new JSONObject().put("state", "didStop"), 0);
            } else if ("set".equals(state)) {
                wifiSet = payload;
                sendWiFi(new JSONObject().put("state", "setting"), 0);
            }
        } catch (JSONException e) {
            Log.i(TAG, "bad json " + text);
        }
    }

    private void sendWiFi(JSONObject payload, long delayMs) throws JSONException {
        String text = new JSONObject().put("cmd", "wifi").put("payload", payload).toString();
        send(2, text.getBytes(StandardCharsets.UTF_8), delayMs);
    }

    /** Sends one 0xE1 frame, cut into notifications of at most MTU - 3 bytes. */
    private void send(int cmd, byte[] payload, long delayMs) {
        byte[] frame = new byte[payload.length + 5];
        frame[0] = (byte) HEAD_OUT;
        frame[1] = (byte) frame.length;
        frame[2] = (byte) (frame.length >> 8);
        frame[4] = (byte) cmd;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        frame[3] = BleCheckUtils.cmdSum(frame);
        BluetoothGatt target = gatt;
        int chunk = mtu - 3;
        for (int i = 0; i < frame.length; i += chunk) {
            byte[] part = Arrays.copyOfRange(frame, i, Math.min(frame.length, i + chunk));
            handler.postDelayed(() -> notifyApp(target, part), delayMs + 10 + i / chunk);
        }
    }

    private void notifyApp(BluetoothGatt target, byte[] value) {
        if (target != gatt || !notifying) {
            return;
        }
        notificationCount++;
        notifyChar.setValue(value);
        app.onCharacteristicChanged(target, notifyChar, value);
    }

    public List<Integer> getKeyCodes() {
        return keyCodes;
    }

    public boolean isHandshaken() {
        return handshaken;
    }

    /** The payload of the last Wi-Fi set it received, or null. */
    public JSONObject getWiFiSet() {
        return wifiSet;
    }

    public int getNotificationCount() {
        return notificationCount;
    }
}

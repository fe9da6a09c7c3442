/*
 * Wraps one connected BLE device as a process-wide instance that frames outgoing commands and
 * parses incoming notifications. init must run before getInstance returns anything but null. The
 * constructor requests an MTU of 514 and installs a SelravoDeviceConnectRule, which handles the
 * handshake and reassembles incoming frames. Outgoing data passes through getControlDataFormat,
 * which adds a 5-byte header, and then through sendData, which writes to BleConfig.UUID_WRITE.
 * Incoming frames of type 2 carry JSON; wifi replies are decoded and passed to the registered
 * WiFiInfoBeanListener.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl.ble;

import com.google.gson.Gson;
import com.selravo.ble.BaseBleDeviceData;
import com.selravo.ble.BleCheckUtils;
import com.selravo.ble.BleConfig;
import com.selravo.ble.BleDevice;
import com.selravo.ble.SendDataBean;
import com.renbezo.customize.easysmartscreen.utils.L;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class SelravoBleControlDevice extends BaseBleDeviceData {

    /**
     * Null until init runs and again after clearInstance; each init call replaces it with a new
     * object.
     */
    private static SelravoBleControlDevice selravoBleControlDevice;

    private SelravoDeviceConnectRule selravoDeviceConnectRule;

    /**
     * Sent as type-2 JSON frames, this one by requestWiFiList and the next by stopScanWiFi; only
     * the state value differs.
     */
    private String requestWifi = "{\"cmd\":\"wifi\",\"payload\":{\"state\":\"scan\"}}";
    private String stopScanWiFi = "{\"cmd\":\"wifi\",\"payload\":{\"state\":\"stopScan\"}}";


    /**
     * First byte of every frame this class sends; frames from the device start with 0xE1 instead,
     * as checked in SelravoDeviceConnectRule.
     */
    public static final int CMD_PACK_HEAD = 0xE0;

    public static void init(BleDevice bleDevice) {
        selravoBleControlDevice = new SelravoBleControlDevice(bleDevice);
    }

    public static SelravoBleControlDevice getInstance() {
        return selravoBleControlDevice;
    }

    public static void clearInstance() {
        if (selravoBleControlDevice != null) {
            selravoBleControlDevice.clear();
            selravoBleControlDevice = null;
        }
    }

    private BleDevice bleDevice;

    private SelravoBleControlDevice(BleDevice bleDevice) {
        super(bleDevice);
        this.bleDevice = bleDevice;
        // Asks for a 514-byte MTU at construction, before the connect rule is installed on the
        // device.
        bleDevice.setMtu(514);
        selravoDeviceConnectRule = new SelravoDeviceConnectRule();
        this.bleDevice.setDeviceConnectRule(selravoDeviceConnectRule);
    }

    /**
     * Mtu 设置结果返回
     */
    @Override
    public void OnMtu(int mtu) {
        super.OnMtu(mtu);
    }

    @Override
    public void onMtuAvailable(int mtu) {
        super.onMtuAvailable(mtu);
    }

    @Override
    public void OnRssi(int rssi) {
        super.OnRssi(rssi);
    }

    /**
     * Left empty, so a disconnect does not drop the singleton; only clearInstance does that.
     */
    @Override
    public void onDisConnected() {
    }

    /**
     * 接收到的其他蓝牙回调
     */
    @Override
    public void onNotifyOtherData(String uuidStr, byte[] data) {
        super.onNotifyOtherData(uuidStr, data);
    }

    /**
     * 接收到的蓝牙数据，主要此处是原始数据，收到数据以后拼包处理以后再处理数据。
     */
    @Override
    public void onNotifyData(String uuidStr, byte[] data, int packInfo) {
        super.onNotifyData(uuidStr, data, packInfo);

        L.i(BleCheckUtils.byte2HexStr(data));


        // Byte 4 holds the frame type, and only type 2 (JSON) is handled. The length check also
        // keeps getPayload from sizing a negative array.
        boolean isCmd2 = data.length >= 5 && (data[4] & 0xff) == 2;
        if (!isCmd2) {
            return;
        }
        byte[] payload = getPayload(data);

        String json = new String(payload, StandardCharsets.UTF_8);
        L.i("蓝牙的json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when cmd is absent, which the catch below logs; any
            // cmd that merely contains wifi is accepted.
            String cmd = jsonObject.getString("cmd");
            if (!cmd.contains("wifi")) {
                return;
            }

            WiFiListBean wiFiInfoBean = new Gson().fromJson(json, WiFiListBean.class);

            if (wiFiInfoBeanListener == null) {
                return;
            }

            if (wiFiInfoBean.getPayload() == null) {
                return;
            }

            String state = wiFiInfoBean.getPayload().getState();
            // The listener hears every state, but only state list also delivers the parsed network
            // list.
            wiFiInfoBeanListener.onWiFiStatus(state);

            if ("list".equals(state)) {
                wiFiInfoBeanListener.onWiFiInfo(wiFiInfoBean.getPayload().getList());
            }
        } catch (JSONException e) {
            L.i("蓝牙的json解析失败: " + e.getMessage());
        }
    }

    /**
     * Sends a single type-1 byte, so keyCode is cut to its low 8 bits; for example 0x1A3 goes out
     * as 0xA3.
     */
    public void sendKeyControl(int keyCode) {
        byte[] sendBytes = new byte[1];
        sendBytes[0] = (byte) keyCode;
        byte[] pData = getControlDataFormat(sendBytes, 1);
        sendData(pData);
    }


    public void requestWiFiList() {
        byte[] pData = getControlDataFormat(requestWifi.getBytes(StandardCharsets.UTF_8), 2);
        sendData(pData);
    }


    public void stopScanWiFi() {
        byte[] pData = getControlDataFormat(stopScanWiFi.getBytes(StandardCharsets.UTF_8), 2);
        sendData(pData);
    }

    private void sendData(byte[] pData) {
        SendDataBean sendDataBean = new SendDataBean(pData, BleConfig.UUID_WRITE, 2, BleConfig.UUID_SERVICE);
        bleDevice.sendData(sendDataBean);
    }

    /**
     * 获取控制的数据格式
     *
     * @param cmd      1-手柄数据，2-json数据
     */
    private byte[] getControlDataFormat(byte[] playLoad, int cmd) {
        // Frame layout: [0]=0xE0, [1]=length low byte, [2]=length high byte, [3]=checksum,
        // [4]=cmd, then the payload. The length counts the header, so a one-byte key press gives
        // dataLen 6 and bytes 1..2 = 06 00.
        final int cmdLen = 5;
        int dataLen = playLoad.length + cmdLen;
        byte[] pData = new byte[dataLen];
        pData[0] = (byte) CMD_PACK_HEAD;
        pData[2] = (byte) ((dataLen & 0xFF00) >> 8);
        pData[1] = (byte) ((dataLen & 0xFF) >> 0);
        pData[4] = (byte) cmd;
        System.arraycopy(playLoad, 0, pData, cmdLen, playLoad.length);
        // The checksum is computed last, over the finished frame, while byte 3 is still 0.
        pData[3] = BleCheckUtils.cmdSum(pData);
        return pData;
    }

    private byte[] getPayload(byte[] allData) {
        // Removes the 5-byte header, so callers must pass at least 5 bytes.
        int payloadLen = allData.length - 5;
        byte[] playLoad = new byte[payloadLen];
        System.arraycopy(allData, 5, playLoad, 0, playLoad.length);
        return playLoad;
    }


    private void clear() {
        bleDevice = null;
        selravoDeviceConnectRule = null;
        // Releases only the references; clearInstance nulls the singleton field itself.
        wiFiInfoBeanListener = null;
    }


    private WiFiInfoBeanListener wiFiInfoBeanListener;

    public void setWiFiInfoBeanListener(WiFiInfoBeanListener wiFiInfoBeanListener) {
        this.wiFiInfoBeanListener = wiFiInfoBeanListener;
    }

    /**
     * Builds a wifi set command from the chosen network's SSID, BSSID and capabilities plus the
     * given password. It serialises the command with Gson and sends it as a type-2 frame.
     */
    public void sendWiFiPassword(WiFiBean wiFiInfoBean, String password) {
        SetWiFiBean setWiFiInfoBean = new SetWiFiBean();
        setWiFiInfoBean.setCmd("wifi");

        SetWiFiBean.Payload payload = new SetWiFiBean.Payload();
        payload.setState("set");
        payload.setSSID(wiFiInfoBean.getSSID());
        payload.setBSSID(wiFiInfoBean.getBSSID());
        payload.setPassword(password);
        payload.setCapabilities(wiFiInfoBean.getCapabilities());
        setWiFiInfoBean.setPayload(payload);

        byte[] pData = getControlDataFormat(new Gson().toJson(setWiFiInfoBean).getBytes(StandardCharsets.UTF_8), 2);
        sendData(pData);
    }
}

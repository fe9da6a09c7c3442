/*
 * Implements the connection rules the BLE library asks for: a two-step handshake and reassembly of
 * incoming frames. Handshake packets come from ProbeNativeUtils, keyed by the fixed short id
 * 23386. They are wrapped in the same 5-byte header as control frames, with type 0. handshakeStep
 * moves from 1 to 2 only when checkHandshakeValid accepts the device's reply, and that reply also
 * seeds the cached second-step packet. getNextDataPack buffers notification bytes in allBytes
 * until it can cut out a complete 0xE1 frame.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl.ble;

import com.jni.probe.ProbeNativeUtils;
import com.selravo.ble.BleCheckUtils;
import com.selravo.ble.BleConfig;
import com.selravo.ble.IDeviceConnectRule;
import com.selravo.ble.SendDataBean;
import com.renbezo.customize.easysmartscreen.utils.L;

import java.util.LinkedList;

public class SelravoDeviceConnectRule implements IDeviceConnectRule {

    private final int CMD_DEVICE_HEAD = 0xE1;
    private final int myShortId = 23386;

    /**
     * Returned by getHandshakeResult; it becomes 1 when the second handshake packet is requested.
     */
    int handshakeStatus = 0;
    /**
     * Native first-step data, kept so the device's reply can be checked; it is cleared when a
     * reply fails.
     */
    byte[] clientFirstData;
    /**
     * 1 means the first packet goes out next and 2 the second; only a successful
     * checkHandshakeValid advances it.
     */
    int handshakeStep = 1;

    /**
     * Notification bytes not yet returned as a whole frame; they persist across getNextDataPack
     * calls.
     */
    private LinkedList<Byte> allBytes = new LinkedList<>();

    byte[] secondHandshakeByte;

    /**
     * 得到第二次握手数据
     */
    private byte[] getSecondHandshakeByte() {
        byte[] bytes;
        if (secondHandshakeByte != null) {
            bytes = getHandshakeFirstDataFormat(secondHandshakeByte);
        } else {
            // With no cached second packet, an 8-byte zero body is framed and sent instead.
            bytes = getHandshakeFirstDataFormat(new byte[8]);
        }
        return bytes;
    }

    /**
     * 构造并缓存第二次握手的数据
     */
    private void initSecondHandshakeByte(byte[] pRecvBuf, int shortId) {
        // Needs the same 21 bytes that checkFirstHandshakeValid requires; bytes 13..20 are the
        // last half of the 16-byte reply read there.
        if (pRecvBuf == null || pRecvBuf.length < 13 + 8) {
            return;
        }
        byte[] hostMac = new byte[8];
        System.arraycopy(pRecvBuf, 13, hostMac, 0, 8);
        L.i("hostMac" + BleCheckUtils.byte2HexStr(hostMac));
        byte[] bytes = ProbeNativeUtils.generate2ndHandshakeData(hostMac, shortId);

        byte[] secondHandshakeByte = new byte[bytes.length + 1];
        // Tag byte 2 marks the second step, just as 1 marks the first in initFirstHandshakeByte.
        secondHandshakeByte[0] = 2;
        System.arraycopy(bytes, 0, secondHandshakeByte, 1, bytes.length);
        this.secondHandshakeByte = secondHandshakeByte;
    }

    /**
     * 构造第一次握手的数据，并缓存
     */
    private byte[] initFirstHandshakeByte(int shortId) {
        L.i("shorId" + shortId);
        clientFirstData = ProbeNativeUtils.generate1stHandshakeData(shortId);
        byte[] firstHandshakeByte = new byte[clientFirstData.length + 1];
        firstHandshakeByte[0] = 1;
        for (int i = 1, len = firstHandshakeByte.length; i < len; i++) {
            firstHandshakeByte[i] = clientFirstData[i - 1];
        }
        return getHandshakeFirstDataFormat(firstHandshakeByte);
    }

    /**
     * 给握手数据加上包头
     */
    private byte[] getHandshakeFirstDataFormat(byte[] firstDataByte) {
        final int cmdLen = 5;
        int dataLen = firstDataByte.length + cmdLen;
        byte[] pData = new byte[dataLen];
        pData[0] = (byte) SelravoBleControlDevice.CMD_PACK_HEAD;
        // Same layout as getControlDataFormat, but with type 0, the value isFirstHandshakeCmd
        // looks for in replies.
        pData[1] = (byte) ((dataLen & 0xFF) >> 0);
        pData[2] = (byte) ((dataLen & 0xFF00) >> 8);
        pData[4] = (byte) 0;
        System.arraycopy(firstDataByte, 0, pData, cmdLen, firstDataByte.length);
        pData[3] = BleCheckUtils.cmdSum(pData);
        return pData;
    }


    private boolean checkReturnDataValid(byte[] data) {
        // A frame is valid when it starts with 0xE1, its little-endian length at bytes 1..2 equals
        // the array length, and byte 3 matches cmdSum over the frame. For example, a frame
        // starting E1 06 00 must be exactly 6 bytes long.
        if (data == null || data.length < 4 || (data[0] & 0xFF) != CMD_DEVICE_HEAD) {
            return false;
        }
        int lenInner = ((data[1] & 0xFF) + ((data[2] & 0xFF) << 8));
        if (data.length == lenInner) {
            if ((data[3] & 0xFF) == (BleCheckUtils.cmdSum(data) & 0xFF)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 是否是第一次握手包
     */
    private boolean isFirstHandshakeCmd(byte[] data) {
        return data != null && data.length >= 5 && (data[4] & 0xFF) == 0;
    }

    /**
     * 是否合法的第一次握手应答包
     */
    private boolean checkFirstHandshakeValid(byte[] data, int shortId) {
        // A reply can only be checked after initFirstHandshakeByte has produced clientFirstData.
        if (clientFirstData == null) {
            L.i("校验握手数据是否正确:clientFirstData == null");
            return false;
        }
        if (data == null || data.length < 5 + 16) {
            return false;
        }
        byte[] resData = new byte[16];
        System.arraycopy(data, 5, resData, 0, 16);
        L.i(BleCheckUtils.byte2HexStr(resData));
        return ProbeNativeUtils.verify1stHandshakeResponse(resData, shortId);
    }

    public SendDataBean getSendDataBean(byte[] bytes) {
        return new SendDataBean(bytes, BleConfig.UUID_WRITE, 2, BleConfig.UUID_SERVICE);
    }

    @Override
    public Integer getHandshakeResult() {
        return handshakeStatus;
    }

    @Override
    public SendDataBean getHandshakeByte(int handShakeStep) {
        // Any step other than 1 or 2 sends these 5 zero bytes; the step is read from the
        // handshakeStep field, not from the argument.
        byte[] data = new byte[5];
        if (handshakeStep == 1) {
            data = initFirstHandshakeByte(myShortId);
        } else if (handshakeStep == 2) {
            handshakeStatus = 1;
            data = getSecondHandshakeByte();
        }
        return new SendDataBean(data, BleConfig.UUID_WRITE, 2, BleConfig.UUID_SERVICE);
    }

    @Override
    public boolean checkHandshakeValid(byte[] data, int shortId) {
        // Verification uses myShortId, not the shortId argument. On success the same reply also
        // builds the second-step packet. On failure the state falls back to step 1, so the first
        // packet is generated again.
        boolean valid = checkFirstHandshakeValid(data, myShortId);
        if (valid) {
            handshakeStep += 1;
            initSecondHandshakeByte(data, myShortId);
            return true;
        } else {
            clientFirstData = null;
            handshakeStep = 1;
        }
        return false;
    }

    @Override
    public boolean hasNextHandshake() {
        // True while step 1 or 2 is still pending.
        return handshakeStep <= 2;
    }

    @Override
    public boolean isHandshakeCmd(byte[] data) {
        return isFirstHandshakeCmd(data);
    }


    @Override
    public byte[] getNextDataPack(byte[] pRecvBuf) {
        // A single notification that already forms a valid frame is returned unchanged, and any
        // partial bytes buffered earlier are discarded.
        if(checkReturnDataValid(pRecvBuf)){
            allBytes.clear();
            return pRecvBuf;
        }
        for (byte aByte : pRecvBuf) {
            allBytes.add(aByte);
        }

        // Only the first 0xE1 found is considered. If its length bytes or body are not fully
        // buffered, null is returned and every byte stays buffered for the next call.
        for (int i = 0; i < allBytes.size(); i++) {
            if ((allBytes.get(i) & 0xFF) == CMD_DEVICE_HEAD) {
                int leftDataLen = allBytes.size() - i;
                if (allBytes.size() > i + 2) {
                    int allDataLen = ((allBytes.get(i + 1) & 0xFF) + ((allBytes.get(i + 2) & 0xFF) << 8));
                    // Example: with xx E1 08 00 plus 5 more bytes buffered, i is 1 and leftDataLen
                    // 8 >= 8. Those 8 bytes are returned, and the leading xx is removed along with
                    // them.
                    if (leftDataLen >= allDataLen) {
                        byte[] returnData = new byte[allDataLen];
                        for (int j = 0; j < allDataLen; j++) {
                            returnData[j] = allBytes.get(i + j);
                        }
                        allBytes.subList(0, i + allDataLen).clear();
                        return returnData;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * @param data 数据包
     * @return 是否合法数据包
     * @apiNote 校验是否是合法的数据包
     */
    @Override
    public boolean checkDataValid(byte[] data) {
        return checkReturnDataValid(data);
    }

    @Override
    public boolean isNeedHandshake() {
        // This device always requires the handshake.
        return true;
    }

}

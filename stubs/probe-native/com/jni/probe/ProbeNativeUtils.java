/*
 * Stand-in for the native BLE handshake library (com.jni.probe, a JNI .so), which can't be had.
 * It has the three calls SelravoDeviceConnectRule makes and works the handshake in Java with one
 * keyed function F(shortId, x) = the first 8 bytes of HMAC-SHA256 over x, keyed by the short id:
 *   1. generate1stHandshakeData: a fresh random 8-byte challenge, kept for step 2.
 *   2. the device answers 16 bytes: F(shortId, challenge) and its own 8-byte challenge (hostMac);
 *      verify1stHandshakeResponse checks the first half against the kept challenge.
 *   3. generate2ndHandshakeData answers the device's challenge: F(shortId, hostMac).
 * The BLE device stand-in (stubs/ble-device) answers and checks with the same F.
 */
package com.jni.probe;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ProbeNativeUtils {

    private static final int DATA_LENGTH = 8;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The challenge of the last first step, as the native library keeps it between calls.
     */
    private static byte[] sChallenge;

    public static synchronized byte[] generate1stHandshakeData(int shortId) {
        sChallenge = new byte[DATA_LENGTH];
        RANDOM.nextBytes(sChallenge);
        return sChallenge.clone();
    }

    public static synchronized boolean verify1stHandshakeResponse(byte[] response, int shortId) {
        if (sChallenge == null || response == null || response.length < 2 * DATA_LENGTH) {
            return false;
        }
        byte[] proof = Arrays.copyOfRange(response, 0, DATA_LENGTH);
        return MessageDigest.isEqual(proof, keyed(shortId, sChallenge));
    }

    public static byte[] generate2ndHandshakeData(byte[] hostMac, int shortId) {
        return keyed(shortId, hostMac);
    }

    private static byte[] keyed(int shortId, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(("com.jni.probe:" + shortId).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Arrays.copyOf(mac.doFinal(data), DATA_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

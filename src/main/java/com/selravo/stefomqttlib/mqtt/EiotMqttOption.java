/*
 * Builds MQTT login credentials and a client id for either a device role or an app role.
 * getMqttOption reads the stored username and password for the chosen role from SP, uses fixed
 * defaults when they are empty, appends a fixed suffix to a stored password, and forms the client
 * id from a role prefix, the given id and the current time. It fills and returns this same object,
 * or null if reading the settings throws. macSignature is a separate static helper that returns a
 * Base64 HMAC-SHA1 signature.
 */
package com.selravo.stefomqttlib.mqtt;

import android.text.TextUtils;
import android.util.Base64;

import com.selravo.stefomqttlib.utils.SP;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EiotMqttOption {

    private String username = "";
    private String password = "";
    private String clientId = "";

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getClientId() {
        return clientId;
    }

    public EiotMqttOption getMqttOption(String id, boolean isDevice) {
        try {
            // Millisecond timestamp makes each call's client id distinct, e.g. id "42" as a device
            // gives "device_42_" followed by the current epoch milliseconds.
            String timeStamp = Long.toString(System.currentTimeMillis());
            if (isDevice) {
                username = SP.getInstance().getMqttUserNameDevice();
                String password_ = SP.getInstance().getMqttUserPwdDevice();

                if (TextUtils.isEmpty(username)) {
                    username = "device-user";
                }
                if (!TextUtils.isEmpty(password_)) {
                    password = password_ + "666";
                } else {
                    password = "DEVICE_PASSWORD_PLACEHOLDER";
                }
                clientId = "device_" + id + "_" + timeStamp;
            } else {
                username = SP.getInstance().getMqttUserNameApp();
                String password_ = SP.getInstance().getMqttUserPwdApp();

                if (TextUtils.isEmpty(username)) {
                    username = "app-user";
                }
                if (!TextUtils.isEmpty(password_)) {
                    password = password_ + "666";
                } else {
                    password = "APP_PASSWORD_PLACEHOLDER";
                }
                clientId = "app_" + id + "_" + timeStamp;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Fields assigned before the exception stay changed on this object even though null is
            // returned.
            return null;
        }
        return this;
    }

    /**
     * Both the key and the text are encoded as UTF-8; throws if the HmacSHA1 algorithm is
     * unavailable or the key is rejected.
     */
    public static String macSignature(String text, String secretKey) throws InvalidKeyException, NoSuchAlgorithmException {
        Charset charset = StandardCharsets.UTF_8;
        String algorithm = "HmacSHA1";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(secretKey.getBytes(charset), algorithm));
        byte[] bytes = mac.doFinal(text.getBytes(charset));
        // Flag 2 is Base64.NO_WRAP, so the result has no line breaks; the 20-byte SHA-1 MAC
        // encodes to 28 characters.
        return new String(Base64.encode(bytes, 2), charset);
    }
}

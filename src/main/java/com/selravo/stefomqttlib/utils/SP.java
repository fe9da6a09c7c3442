package com.selravo.stefomqttlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The MQTT credentials of the app and of the device, kept in the library's SharedPreferences;
 * MqttConfig.initMqttConf creates it. An empty value makes EiotMqttOption use its default.
 */
public class SP {

    private static final String FILE_NAME = "mqtt_data";
    private static final String MQTT_USER_NAME_APP = "MQTT_USER_NAME_APP";
    private static final String MQTT_USER_PWD_APP = "MQTT_USER_PWD_APP";
    private static final String MQTT_USER_NAME_DEVICE = "MQTT_USER_NAME_DEVICE";
    private static final String MQTT_USER_PWD_DEVICE = "MQTT_USER_PWD_DEVICE";

    private static SP instance;

    private final SharedPreferences sp;

    public static void init(Context context) {
        if (instance == null) {
            synchronized (SP.class) {
                if (instance == null) {
                    instance = new SP(context);
                }
            }
        }
    }

    /**
     * Null until init has run.
     */
    public static SP getInstance() {
        return instance;
    }

    private SP(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getMqttUserNameApp() {
        return sp.getString(MQTT_USER_NAME_APP, "");
    }

    public String getMqttUserPwdApp() {
        return sp.getString(MQTT_USER_PWD_APP, "");
    }

    public String getMqttUserNameDevice() {
        return sp.getString(MQTT_USER_NAME_DEVICE, "");
    }

    public String getMqttUserPwdDevice() {
        return sp.getString(MQTT_USER_PWD_DEVICE, "");
    }
}

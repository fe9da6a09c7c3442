package com.renbezo.customize.easysmartscreen.activity.bleControl.ble;

/**
 * 设备扫描到的一个WiFi (an entry of the device's "list" reply; field names are the JSON keys)
 */
public class WiFiBean {

    private String SSID;
    private String BSSID;
    /**
     * 加密方式, e.g. "[WPA2-PSK-CCMP][ESS]"
     */
    private String capabilities;
    /**
     * 信号等级 0-4
     */
    private int level;
    /**
     * 设备当前连接的WiFi
     */
    private boolean connect;
    private boolean hasPassword;

    public String getSSID() {
        return SSID;
    }

    public String getBSSID() {
        return BSSID;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public int getLevel() {
        return level;
    }

    public boolean isConnect() {
        return connect;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }
}

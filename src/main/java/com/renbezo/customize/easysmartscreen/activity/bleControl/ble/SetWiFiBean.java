/*
 * Holds the Wi-Fi set request to the device. The caller fills a Payload through its setters and
 * places it, with the command, on the outer object. Only setters are given, so the values are not
 * read back through this class.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl.ble;

/**
 * 设置设备WiFi: {"cmd":"wifi","payload":{"state":"set","SSID","BSSID","password","capabilities"}}
 */
public class SetWiFiBean {

    private String cmd;
    private Payload payload;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /**
     * Its field names are the request's keys, the capitalised SSID and BSSID included.
     */
    public static class Payload {
        private String state;
        private String SSID;
        private String BSSID;
        private String password;
        private String capabilities;

        public void setState(String state) {
            this.state = state;
        }

        public void setSSID(String SSID) {
            this.SSID = SSID;
        }

        public void setBSSID(String BSSID) {
            this.BSSID = BSSID;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setCapabilities(String capabilities) {
            this.capabilities = capabilities;
        }
    }
}

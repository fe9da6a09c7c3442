/*
 * Holds the device's Wi-Fi reply and exposes only the Payload: its state gives the reply's phase
 * and its list carries the scanned networks as WiFiBean items.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl.ble;

import java.util.List;

/**
 * 设备回复的WiFi消息: {"cmd":"wifi","payload":{"state":"scanning|list|didStop|setting","list":[...]}}
 */
public class WiFiListBean {

    private String cmd;
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private String state;
        private List<WiFiBean> list;

        public String getState() {
            return state;
        }

        public List<WiFiBean> getList() {
            return list;
        }
    }
}

package com.renbezo.customize.easysmartscreen.config;

/**
 * The app's name for the broadcast keys; the keys themselves are the BLE library's
 * (APP_FRONT_DESK, APP_FRONT_DESK_DATA), so both names mean one broadcast.
 */
public class BroadcastConfig extends com.selravo.ble.BroadcastConfig {
}

/*
 * Holds two public string keys under the ble.core prefix, for front-desk app entries.
 */
package com.selravo.ble;

public class BroadcastConfig {
    public static String APP_FRONT_DESK = "ble.core.app_front_desk";

    public static String APP_FRONT_DESK_DATA = "ble.core.app_front_desk_data";


}

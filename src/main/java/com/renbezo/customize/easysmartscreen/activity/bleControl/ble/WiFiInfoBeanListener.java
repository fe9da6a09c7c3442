/*
 * Receives wifi scan states and, for state list, the scanned networks.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl.ble;

import java.util.List;

public interface WiFiInfoBeanListener {

    void onWiFiInfo(List<WiFiBean> wiFiInfoBeanList);

    void onWiFiStatus(String state);

}

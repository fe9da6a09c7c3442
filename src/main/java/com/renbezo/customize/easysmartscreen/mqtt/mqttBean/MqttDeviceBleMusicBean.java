package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 蓝牙音乐: the device Bluetooth name, its connection state and the restart request.
 */
public class MqttDeviceBleMusicBean {
    /**
     * 蓝牙名称
     */
    private String name;
    /**
     * 连接状态
     */
    private String connectStatus;
    /**
     * 重启蓝牙音乐
     */
    private String restart;

    public String getName() {
        return name;
    }

    public String getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(String connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void setRestart(String restart) {
        this.restart = restart;
    }
}

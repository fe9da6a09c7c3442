/*
 * Holds an incoming MQTT message whose payload is a MqttDeviceInfoBean, with the version,
 * timestamp, type and typeId header stored through BaseMessageBean. The short constructor defaults
 * version and timestamp and forwards everything to the full constructor.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 接受MQTT响应
 */
public class ReceiveMqttDeviceInfoBean extends BaseMessageBean{


    private MqttDeviceInfoBean content;



    /**
     * Version becomes "1.0" and timestamp the current epoch milliseconds written as a decimal
     * string.
     */
    public ReceiveMqttDeviceInfoBean(String type, String typeId,MqttDeviceInfoBean content) {
        this("1.0", String.valueOf(System.currentTimeMillis()),type,typeId, content);
    }

    public ReceiveMqttDeviceInfoBean(String version, String timestamp, String type, String typeId, MqttDeviceInfoBean content) {
        super(version, timestamp, type, typeId);
        this.content = content;
    }

    public MqttDeviceInfoBean getContent() {
        return content;
    }

    public void setContent(MqttDeviceInfoBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // content must be non-null here because content.toString() is called directly.
        return "ReceiveMqttDeviceInfoBean{" +
                "content=" + content.toString() +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

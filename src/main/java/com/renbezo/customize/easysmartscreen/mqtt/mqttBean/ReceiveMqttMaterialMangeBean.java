/*
 * Holds an incoming MQTT message carrying a MqttMaterialManageBean payload, together with the
 * version, timestamp, type and typeId header given to BaseMessageBean. The three-argument
 * constructor supplies version and timestamp and chains to the five-argument one.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 接受MQTT响应
 */
public class ReceiveMqttMaterialMangeBean extends BaseMessageBean{


    private MqttMaterialManageBean content;



    /**
     * Fixes version at "1.0" and stamps the current epoch milliseconds as a decimal string before
     * delegating.
     */
    public ReceiveMqttMaterialMangeBean(String type, String typeId,MqttMaterialManageBean content) {
        this("1.0", String.valueOf(System.currentTimeMillis()),type,typeId, content);
    }

    public ReceiveMqttMaterialMangeBean(String version, String timestamp, String type, String typeId,MqttMaterialManageBean content) {
        super(version, timestamp, type, typeId);
        this.content = content;
    }

    public MqttMaterialManageBean getContent() {
        return content;
    }

    public void setContent(MqttMaterialManageBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // content.toString() is invoked directly, so content has to be set first.
        return "ReceiveMqttDataBean{" +
                "content=" + content.toString() +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

/*
 * Holds an incoming MQTT message carrying a MqttHighSettingBean payload, with its version,
 * timestamp, type and typeId header handed to BaseMessageBean. The three-argument constructor
 * supplies defaults and chains to the five-argument one.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 接受MQTT响应
 */
public class ReceiveMqttDataHighSettingBean extends BaseMessageBean{


    private MqttHighSettingBean content;



    /**
     * Uses "1.0" as version and System.currentTimeMillis() as a string timestamp, so a clock at
     * 1500 ms gives "1500".
     */
    public ReceiveMqttDataHighSettingBean(String type, String typeId,MqttHighSettingBean content) {
        this("1.0", String.valueOf(System.currentTimeMillis()),type,typeId, content);
    }

    public ReceiveMqttDataHighSettingBean(String version, String timestamp, String type, String typeId,MqttHighSettingBean content) {
        super(version, timestamp, type, typeId);
        this.content = content;
    }

    public MqttHighSettingBean getContent() {
        return content;
    }

    public void setContent(MqttHighSettingBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Requires a non-null content, since its toString is invoked directly.
        return "ReceiveMqttDataBean{" +
                "content=" + content.toString() +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

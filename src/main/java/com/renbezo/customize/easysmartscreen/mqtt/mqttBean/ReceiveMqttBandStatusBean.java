/*
 * Message bean carrying band status content on top of the shared BaseMessageBean fields.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class ReceiveMqttBandStatusBean
        extends BaseMessageBean {

    private MqttBandStatusBean content;

    public ReceiveMqttBandStatusBean(String type, String typeId, MqttBandStatusBean content) {
        // The short form fills the version with "1.0" and the timestamp with the current epoch
        // milliseconds as a string, for example "1700000000000".
        this("1.0", String.valueOf(System.currentTimeMillis()), type, typeId, content);
    }

    public ReceiveMqttBandStatusBean(String version, String timestamp, String type, String typeId, MqttBandStatusBean content) {
        super(version, timestamp, type, typeId);
        this.content = content;
    }

    public MqttBandStatusBean getContent() {
        return content;
    }

    public void setContent(MqttBandStatusBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Content is concatenated directly, so a null content prints as "null" instead of
        // throwing.
        return "ReceiveMqttDataBean{" +
                "content=" + content +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

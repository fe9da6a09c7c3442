/*
 * Wraps an MqttBandBean as the content of a message whose version, timestamp, type and typeId
 * fields come from BaseMessageBean.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class ReceiveMqttBandBean extends BaseMessageBean{
    private MqttBandBean content;

    public ReceiveMqttBandBean(String version, String timestamp, String type, String typeId, MqttBandBean content) {
        super(version, timestamp, type, typeId);
        this.content = content;
    }

    /**
     * Sets version to "1.0" and timestamp to System.currentTimeMillis() as a decimal string.
     */
    public ReceiveMqttBandBean(String type, String typeId, MqttBandBean content) {
        this("1.0", String.valueOf(System.currentTimeMillis()), type, typeId, content);
    }

    public MqttBandBean getContent() {
        return content;
    }

    public void setContent(MqttBandBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Calls content.toString(), so a null content makes this throw NullPointerException.
        // MqttBandBean defines no toString, so the default Object form is printed.
        return "ReceiveMqttDataBean{" +
                "content=" + content.toString() +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

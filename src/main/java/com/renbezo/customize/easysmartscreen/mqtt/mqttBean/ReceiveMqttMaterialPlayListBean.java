/*
 * Message bean carrying material playlist content on top of the shared BaseMessageBean fields.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class ReceiveMqttMaterialPlayListBean extends BaseMessageBean {

    private MqttMaterialPlayListBean content;

    public ReceiveMqttMaterialPlayListBean(String type, String typeId, MqttMaterialPlayListBean content) {
        // Defaults the version to "1.0" and the timestamp to the current milliseconds, converted
        // to a string.
        this("1.0", String.valueOf(System.currentTimeMillis()), type, typeId, content);
    }

    public ReceiveMqttMaterialPlayListBean(String version, String timestamp, String type, String typeId, MqttMaterialPlayListBean content) {
        super(version, timestamp, type, typeId);
        this.content = content;
    }

    public MqttMaterialPlayListBean getContent() {
        return content;
    }

    public void setContent(MqttMaterialPlayListBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Null content is printed as "null" explicitly, so this toString is safe to call before
        // content is set.
        return "ReceiveMqttMaterialPlayListBean{" +
                "content=" + (content == null ? "null" : content.toString()) +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

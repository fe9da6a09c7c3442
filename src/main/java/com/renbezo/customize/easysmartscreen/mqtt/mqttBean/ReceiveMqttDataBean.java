/*
 * Wraps the full device status, an MqttDeviceStatusInfoBean, as the content of a message with
 * version, timestamp, type and typeId fields from BaseMessageBean.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 统一格式
 */
public class ReceiveMqttDataBean extends BaseMessageBean {

    private MqttDeviceStatusInfoBean content;

    public ReceiveMqttDataBean(String version, String timestamp, String type, String typeId, MqttDeviceStatusInfoBean content) {
        super(version, timestamp, type, typeId);
        this.content = content;
    }

    /**
     * Sets version to "1.0" and stamps the current time in milliseconds as a decimal string.
     */
    public ReceiveMqttDataBean(String type, String typeId, MqttDeviceStatusInfoBean content) {
        this("1.0", String.valueOf(System.currentTimeMillis()), type, typeId, content);
    }

    public MqttDeviceStatusInfoBean getContent() {
        return content;
    }

    public void setContent(MqttDeviceStatusInfoBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Delegates to the status bean's toString, which throws NullPointerException when content
        // or any section it prints is null.
        return "ReceiveMqttDataBean{" +
                "content=" + content.toString() +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

/*
 * Carries an incoming MQTT message whose content is a MqttDeviceFunctionBean. No constructor is
 * declared, so Java supplies a no-argument one calling the superclass's no-argument constructor,
 * and content is filled through setContent.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 接受MQTT响应
 */
public class ReceiveMqttFunctionBean extends BaseMessageBean{


    private MqttDeviceFunctionBean content;

    public MqttDeviceFunctionBean getContent() {
        return content;
    }

    public void setContent(MqttDeviceFunctionBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // content must be non-null because its toString is called directly.
        return "ReceiveMqttFunctionBean{" +
                "content=" + content.toString() +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

/*
 * Wraps an MqttBleMusicBean as message content. Its implicit constructor calls BaseMessageBean's
 * no-argument one.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class ReceiveMqttBleMusicBean extends BaseMessageBean{
    private MqttBleMusicBean content;

    public MqttBleMusicBean getContent() {
        return content;
    }

    public void setContent(MqttBleMusicBean content) {
        this.content = content;
    }
}

package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 倒计时指令, typeId "9", the same typeId the device reports the countdown with:
 * {
 * "version":"1.0",
 * "timestamp":"1700000000000",
 * "type":"倒计时",
 * "typeId":"9",
 * "content":{"state":1,"title":"...","endTime":"...","showVideo":"true"}
 * }
 */
public class SendMqttCountDownBean extends BaseMessageBean {

    private MqttCountDownBean content;

    public SendMqttCountDownBean() {
        super("倒计时", "9");
    }

    public void setContent(MqttCountDownBean content) {
        this.content = content;
    }
}

/*
 * Builds the envelope for an outgoing control message. Header fields go to the five-argument
 * BaseMessageBean constructor, and the payload is a SendMqttFunctionBean.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 {
 "messageId":"1001",
 "version":"1.0",
 "timestamp":"151180960000",
 "type":"控制",
 "typeId":0,
 "content":{
 }
 }
 */
public class SendMqttFunctionMessageBean extends BaseMessageBean{


    private SendMqttFunctionBean content;

    public SendMqttFunctionMessageBean(String messageId, SendMqttFunctionBean content) {

        // Defaults type to "控制" and typeId to "0", so new SendMqttFunctionMessageBean("1001", c)
        // ends with version "1.0" and the current time as timestamp.
        this(messageId,"控制","0",content);
    }

    public SendMqttFunctionMessageBean(String messageId,String type, String typeId,SendMqttFunctionBean content) {


        // timestamp is System.currentTimeMillis() as a decimal string, so a clock at 1500 ms gives
        // "1500".
        this(messageId,"1.0", String.valueOf(System.currentTimeMillis()),type,typeId, content);
    }

    public SendMqttFunctionMessageBean(String messageId, String version, String timestamp, String type, String typeId, SendMqttFunctionBean content) {
        super(messageId, version, timestamp, type, typeId);
        this.content = content;
    }

    public SendMqttFunctionBean getContent() {
        return content;
    }

    public void setContent(SendMqttFunctionBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // content must be set before this runs because its toString is called directly.
        return "SendMqttDataBean{" +
                "content=" + content.toString() +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

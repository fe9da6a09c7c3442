/*
 * Generic form of the control envelope: content can be any type T, while the header goes to the
 * five-argument BaseMessageBean constructor. Constructors chain from two to four to six arguments,
 * filling in defaults at each step.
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
public class SendMqttFunctionNewMessageBean<T> extends BaseMessageBean{


    private T content;

    public SendMqttFunctionNewMessageBean(String messageId, T content) {

        // With only a messageId and content, type becomes "控制" and typeId "0" before version and
        // timestamp are defaulted.
        this(messageId,"控制","0",content);
    }

    public SendMqttFunctionNewMessageBean(String messageId, String type, String typeId, T content) {


        this(messageId,"1.0", String.valueOf(System.currentTimeMillis()),type,typeId, content);
    }

    public SendMqttFunctionNewMessageBean(String messageId, String version, String timestamp, String type, String typeId, T content) {
        super(messageId, version, timestamp, type, typeId);
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // content.toString() is called directly, so content must be non-null whatever T is.
        return "SendMqttDataBean{" +
                "content=" + content.toString() +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

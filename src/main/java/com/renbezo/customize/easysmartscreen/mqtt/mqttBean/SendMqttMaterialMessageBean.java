/*
 * Builds the envelope for an outgoing material message with a SendMqttMaterialBean payload, such
 * as the controlId and file name in the JSON example above. Each shorter constructor fills in
 * defaults and passes on to the next, ending in the five-argument BaseMessageBean constructor.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 {
 "messageId":1002,
 "version":"1.0",
 "timestamp":"1511871481",
 "type":"素材",
 "typeId":3,
 "content":{
 "controlId":1,
 "name":"音乐-2.png"
 }
 }

 */
public class SendMqttMaterialMessageBean extends BaseMessageBean {
    private SendMqttMaterialBean content;

    public SendMqttMaterialMessageBean(String messageId, SendMqttMaterialBean content) {

        // Defaults type to "素材" and typeId to the string "3", matching the type pair in the
        // example.
        this(messageId,"素材", "3" ,content);
    }

    public SendMqttMaterialMessageBean(String messageId,String type, String typeId,SendMqttMaterialBean content) {


        // Version is fixed at "1.0" and timestamp is the current epoch milliseconds, written as a
        // decimal string.
        this(messageId,"1.0", String.valueOf(System.currentTimeMillis()),type,typeId, content);
    }


    public SendMqttMaterialMessageBean(String messageId,String version, String timestamp,String type, String typeId, SendMqttMaterialBean content) {
        super(messageId,version, timestamp, type, typeId);
        this.content = content;
    }

    public SendMqttMaterialBean getContent() {
        return content;
    }

    public void setContent(SendMqttMaterialBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // content must be set before this runs because content.toString() is called directly.
        return "SendMqttMaterialMessageBean{" +
                "content=" + content.toString() +
                ", version='" + version + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}

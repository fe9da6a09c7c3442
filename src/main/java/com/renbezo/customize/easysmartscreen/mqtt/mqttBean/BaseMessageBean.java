package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * MQTT消息的公共头: the MQTT library's envelope (version, timestamp, type, typeId) with the
 * sender's user id added:
 * {
 * "sendUserId":"1001",
 * "version":"1.0",
 * "timestamp":"1700000000000",
 * "type":"控制",
 * "typeId":"0",
 * "content":{}
 * }
 * The content is added by each subclass.
 */
public class BaseMessageBean extends com.selravo.stefomqttlib.mqtt.bean.BaseMessageBean {

    /**
     * 发送者的用户id
     */
    protected String sendUserId;

    public BaseMessageBean() {
    }

    /**
     * Version "1.0" and the current time in milliseconds.
     */
    public BaseMessageBean(String type, String typeId) {
        this("1.0", String.valueOf(System.currentTimeMillis()), type, typeId);
    }

    public BaseMessageBean(String sendUserId, String type, String typeId) {
        this(sendUserId, "1.0", String.valueOf(System.currentTimeMillis()), type, typeId);
    }

    public BaseMessageBean(String version, String timestamp, String type, String typeId) {
        this.version = version;
        this.timestamp = timestamp;
        this.type = type;
        this.typeId = typeId;
    }

    public BaseMessageBean(String sendUserId, String version, String timestamp, String type, String typeId) {
        this(version, timestamp, type, typeId);
        this.sendUserId = sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }
}

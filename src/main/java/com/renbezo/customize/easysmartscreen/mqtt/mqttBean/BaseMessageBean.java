package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * MQTT消息的公共头:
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
public class BaseMessageBean {

    /**
     * 发送者的用户id
     */
    protected String sendUserId;
    protected String version;
    protected String timestamp;
    protected String type;
    protected String typeId;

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

    public String getTypeId() {
        return typeId;
    }
}

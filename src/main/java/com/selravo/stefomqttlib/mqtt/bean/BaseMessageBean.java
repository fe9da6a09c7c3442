package com.selravo.stefomqttlib.mqtt.bean;

/**
 * Envelope of every MQTT message: {"version","timestamp","type","typeId","content"}; subclasses
 * add the content.
 */
public class BaseMessageBean {

    protected String version;

    /**
     * Milliseconds, as a decimal string.
     */
    protected String timestamp;

    protected String type;

    protected String typeId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.selravo.stefomqttlib.mqtt.bean;

/**
 * Heartbeat message (typeId "4") with the sender's online status.
 */
public class MqttHeartbeatInfoBean extends BaseMessageBean {

    private HeartbeatInfo content;

    public void setContent(HeartbeatInfo content) {
        this.content = content;
    }

    public static class HeartbeatInfo {
        /**
         * "1" online, "0" offline
         */
        private String status;

        public HeartbeatInfo(String status) {
            this.status = status;
        }
    }
}

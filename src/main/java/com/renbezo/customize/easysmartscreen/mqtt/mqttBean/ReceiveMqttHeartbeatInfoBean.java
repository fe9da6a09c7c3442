/*
 * Wraps a heartbeat reply whose content is a HeartbeatInfo holding one status string. The
 * constructor passes only type and typeId to the two-argument BaseMessageBean constructor.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class ReceiveMqttHeartbeatInfoBean extends BaseMessageBean {
    private HeartbeatInfo content;

    public ReceiveMqttHeartbeatInfoBean(String type, String typeId, HeartbeatInfo content) {
        super(type, typeId);
        this.content = content;
    }

    public HeartbeatInfo getContent() {
        return content;
    }

    public void setContent(HeartbeatInfo content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Only content is printed, without the header. String concatenation turns a null content
        // into "null" rather than failing.
        return "ReceiveMqttHeartbeatInfoBean{" +
                "content=" + content +
                '}';
    }

    /**
     * Static nested, so a HeartbeatInfo can be created without an outer bean instance.
     */
    public static class HeartbeatInfo {
        String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "HeartbeatInfo{" +
                    "status='" + status + '\'' +
                    '}';
        }
    }
}

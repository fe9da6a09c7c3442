package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 素材: materialId is the slot, materialUrl the URL or md5 ("" clears), origin e.g. "userUpload".
 */
public class SendMqttMaterialBean {
    /**
     * 素材位置
     */
    private String materialId;
    /**
     * 素材地址
     */
    private String materialUrl;
    /**
     * 来源
     */
    private String origin;

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
    public String toString() {
        return "SendMqttMaterialBean{" +
                "materialId='" + materialId + '\'' +
                ", materialUrl='" + materialUrl + '\'' +
                ", origin='" + origin + '\'' +
                '}';
    }
}

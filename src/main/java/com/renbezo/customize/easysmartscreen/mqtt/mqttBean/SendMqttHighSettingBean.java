package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 高级设置指令, typeId "7", the same typeId the device reports its high settings with; the content
 * is the tapped item, e.g. {"title":"...","control":"..."}.
 */
public class SendMqttHighSettingBean extends BaseMessageBean {

    private MqttHighSettingBean.HighSetting content;

    public SendMqttHighSettingBean() {
        super("高级设置", "7");
    }

    public void setContent(MqttHighSettingBean.HighSetting content) {
        this.content = content;
    }
}

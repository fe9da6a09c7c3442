package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

/**
 * 乐队模式指令, typeId "11", the same typeId the device reports the band state with:
 * {"type":"乐队模式","typeId":"11","content":{"control":"select&play","userLyric":{...}}}
 * control is one of "play/pause", "forward", "backward", "stop", "select&play", "add", "update"
 * and "delete".
 */
public class SendMqttBandBean extends BaseMessageBean {

    private Band content;

    public SendMqttBandBean() {
        super("乐队模式", "11");
    }

    public void setContent(Band content) {
        this.content = content;
    }

    public static class Band {
        private String control;
        private UserLyricsList userLyric;

        public void setControl(String control) {
            this.control = control;
        }

        public void setUserLyric(UserLyricsList userLyric) {
            this.userLyric = userLyric;
        }
    }
}

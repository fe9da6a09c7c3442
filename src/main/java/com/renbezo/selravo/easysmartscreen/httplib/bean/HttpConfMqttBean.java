package com.renbezo.selravo.easysmartscreen.httplib.bean;

import java.util.List;

/**
 * Answer of a configuration dictionary query (e.g. dictCode SERVER_LOGIN_PARAMS for the MQTT
 * broker): its items as text/value pairs.
 */
public class HttpConfMqttBean extends HttpBean {

    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {

        private String itemText;

        private String itemValue;

        public String getItemText() {
            return itemText;
        }

        public String getItemValue() {
            return itemValue;
        }
    }
}

package com.selravo.stefomqttlib.http.bean;

import java.util.List;

/**
 * A configuration dictionary from the server: a list of named items.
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

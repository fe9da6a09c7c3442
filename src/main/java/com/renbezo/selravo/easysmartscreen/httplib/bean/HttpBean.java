package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * Common part of the backend's answers to the HTTP library: the result code (200 = success, from
 * the MQTT library's HttpBean, which HttpBaseUtils checks) and the server's message.
 */
public class HttpBean extends com.selravo.stefomqttlib.http.bean.HttpBean {

    private String message;

    public String getMessage() {
        return message;
    }
}

package com.selravo.stefomqttlib.http.bean;

/**
 * Common part of the server's answers: the result code (200 is success).
 */
public class HttpBean {

    private int code;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "HttpBean{" +
                "code=" + code +
                '}';
    }
}

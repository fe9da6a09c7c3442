package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * Common part of every backend answer: the result code (200 = success) and the server's message.
 */
public class HttpBean {

    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * Answer of the change-password call: only the code and message.
 */
public class HttpChangePasswordBean extends HttpBean {
}

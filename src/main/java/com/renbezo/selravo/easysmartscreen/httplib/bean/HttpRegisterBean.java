package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * Answer of the register call: only the code and message.
 */
public class HttpRegisterBean extends HttpBean {
}

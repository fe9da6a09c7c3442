package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * Answer of the delete-account call: only the code and message.
 */
public class HttpDeleteAccountBean extends HttpBean {
}

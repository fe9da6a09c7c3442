package com.renbezo.selravo.easysmartscreen.httplib.utils;

/**
 * Log of the HTTP library: the MQTT library's HttpLog (silent until init(true)), under the name the
 * app and this library call.
 */
public class HttpLog extends com.selravo.stefomqttlib.utils.HttpLog {
}

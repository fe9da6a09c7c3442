package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * A configuration dictionary (e.g. dictCode SERVER_LOGIN_PARAMS for the MQTT broker): the MQTT
 * library's bean of that name, under the name the app's MqttUtil reads.
 */
public class HttpConfMqttBean extends com.selravo.stefomqttlib.http.bean.HttpConfMqttBean {
}

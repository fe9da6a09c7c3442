package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * Answer of bind, unbind and rename: the device record as the server holds it afterwards.
 */
public class HttpEditDeviceBean extends HttpBean {

    private HttpDeviceInfoBean result;

    public HttpDeviceInfoBean getResult() {
        return result;
    }
}

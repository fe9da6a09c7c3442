package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * One device record on the server. The user name is empty while the device is bound to nobody.
 */
public class HttpDeviceInfoBean {

    private long id;

    //设备sn
    private String sn;

    //硬件具体型号
    private String deviceType;

    //设备名
    private String deviceName;

    //绑定的用户名
    private String username;

    public long getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getUsername() {
        return username;
    }
}

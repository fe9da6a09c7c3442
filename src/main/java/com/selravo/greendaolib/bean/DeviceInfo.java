/*
 * Plain data holder for one device record handled by the greendao DAO. It holds a numeric id, the
 * linked user, and descriptive strings for software, hardware model and type, serial number,
 * storage, memory, system version and screen scale. An instance is built empty, with only an id,
 * or with every field at once, and is then read or changed through getters and setters that
 * perform no checks. Storage, memory and scale values are kept as text, and nothing in this class
 * parses them or gives their units.
 */
package com.selravo.greendaolib.bean;

public class DeviceInfo {

    /**
     * A primitive, so it is 0 on an instance built with the no-argument constructor, never null.
     */
    private long deviceId;

    //关联的用户id
    private Long appUserId;
    /**
     * Name of the linked user, stored alongside appUserId with no check that the two agree.
     */
    private String appUserName;

    //设备名
    private String deviceName;

    //软件版本 eg: 1.0.5
    private String deviceSoftware;

    //硬件具体型号 eg: 007
    private String deviceType;
    //硬件类型eg: IWatch
    private String type;

    //设备sn
    private String deviceSn;

    //设备总体存储空间
    private String deviceFlash;

    //设备剩余存储空间
    private String deviceFlashAvail;

    //运行内存
    private String deviceRam;

    //系统版本
    private String deviceSysVersion;

    //横向比例 / 水平比例
    private String scaleHorizontal;

    //纵向比例 / 垂直比例
    private String scaleVertical;

    /**
     * Every reference field is null and deviceId is 0 until setters run.
     */
    public DeviceInfo() {
    }

    /**
     * Sets only the id; all other fields stay null.
     */
    public DeviceInfo(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Arguments are assigned positionally in declaration order, so two adjacent String arguments
     * swapped at a call site compile and silently land in the wrong fields.
     */
    public DeviceInfo(long deviceId, Long appUserId, String appUserName, String deviceName,
                      String deviceSoftware, String deviceType, String type, String deviceSn,
                      String deviceFlash, String deviceFlashAvail, String deviceRam,
                      String deviceSysVersion, String scaleHorizontal, String scaleVertical) {
        this.deviceId = deviceId;
        this.appUserId = appUserId;
        this.appUserName = appUserName;
        this.deviceName = deviceName;
        this.deviceSoftware = deviceSoftware;
        this.deviceType = deviceType;
        this.type = type;
        this.deviceSn = deviceSn;
        this.deviceFlash = deviceFlash;
        this.deviceFlashAvail = deviceFlashAvail;
        this.deviceRam = deviceRam;
        this.deviceSysVersion = deviceSysVersion;
        this.scaleHorizontal = scaleHorizontal;
        this.scaleVertical = scaleVertical;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Boxed, unlike deviceId, so it returns null when no user is linked.
     */
    public Long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(Long appUserId) {
        this.appUserId = appUserId;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSoftware() {
        return deviceSoftware;
    }

    public void setDeviceSoftware(String deviceSoftware) {
        this.deviceSoftware = deviceSoftware;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceFlash() {
        return deviceFlash;
    }

    public void setDeviceFlash(String deviceFlash) {
        this.deviceFlash = deviceFlash;
    }

    public String getDeviceFlashAvail() {
        return deviceFlashAvail;
    }

    public void setDeviceFlashAvail(String deviceFlashAvail) {
        this.deviceFlashAvail = deviceFlashAvail;
    }

    public String getDeviceRam() {
        return deviceRam;
    }

    public void setDeviceRam(String deviceRam) {
        this.deviceRam = deviceRam;
    }

    public String getDeviceSysVersion() {
        return deviceSysVersion;
    }

    public void setDeviceSysVersion(String deviceSysVersion) {
        this.deviceSysVersion = deviceSysVersion;
    }

    public String getScaleHorizontal() {
        return scaleHorizontal;
    }

    public void setScaleHorizontal(String scaleHorizontal) {
        this.scaleHorizontal = scaleHorizontal;
    }

    public String getScaleVertical() {
        return scaleVertical;
    }

    public void setScaleVertical(String scaleVertical) {
        this.scaleVertical = scaleVertical;
    }
}

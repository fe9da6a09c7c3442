/*
 * Describes one device entry: id, type, logo resource, display status, serial number, names,
 * horizontal and vertical calibration lists of MqttDeviceScaleBean, and a selected flag. The full
 * constructor sets every field, and copy feeds it another bean's getters to build a new instance.
 * Equality is decided by the device id alone, so a copy equals its source. Beans with a matching
 * id also compare equal even when their other fields differ.
 */
package com.renbezo.customize.easysmartscreen.activity.bean;

import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceScaleBean;

import java.util.List;

/**
 * @Description: 设备Item信息实体对象
 */
public class DeviceInfoBean {

    private long mDeviceId;//设备id
    private int mDeviceType;//设备类型
    private int mDeviceLogoResId;//设备logo
    private int mDeviceStatus;//设备显示状态
    private String mDeviceSN;//设备SN
    private String mDeviceName;//设备名称
    private String mDeviceTypeName;//设备类型名称
    /**
     * Both calibration lists are held by reference; neither copy nor the setters duplicate them.
     */
    private List<MqttDeviceScaleBean> mScaleHorizontal;//水平校准值
    private List<MqttDeviceScaleBean> mScaleVertical;//垂直校准值

    private boolean mSelectStatus;//选中状态

    /**
     * Sets only status and selection explicitly; id, type and logo stay 0, and the strings and
     * calibration lists stay null until set.
     */
    public DeviceInfoBean() {
        mDeviceStatus = 0;
        mSelectStatus = false;
    }

    /**
     * The parameter order differs from the field order: the calibration lists come before the
     * selected flag, which is last.
     */
    public DeviceInfoBean(long id, int type, int deviceLogo, int deviceStatus, String deviceSN, String name, String typeName, List<MqttDeviceScaleBean> horizontal, List<MqttDeviceScaleBean> vertical, boolean selectStatus) {
        mDeviceId = id;
        mDeviceType = type;
        mDeviceLogoResId = deviceLogo;
        mDeviceStatus = deviceStatus;
        mDeviceSN = deviceSN;
        mDeviceName = name;
        mDeviceTypeName = typeName;
        mSelectStatus = selectStatus;
        mScaleHorizontal = horizontal;
        mScaleVertical = vertical;
    }

    public long getDeviceId() {
        return mDeviceId;
    }

    public boolean isSelectStatus() {
        return mSelectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        mSelectStatus = selectStatus;
    }

    public void setDeviceId(long deviceId) {
        mDeviceId = deviceId;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public int getDeviceLogoResId() {
        return mDeviceLogoResId;
    }

    public void setDeviceLogoResId(int deviceLogoResId) {
        mDeviceLogoResId = deviceLogoResId;
    }

    public int getDeviceStatus() {
        return mDeviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        mDeviceStatus = deviceStatus;
    }

    public String getDeviceSN() {
        return mDeviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        mDeviceSN = deviceSN;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getDeviceTypeName() {
        return mDeviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        mDeviceTypeName = deviceTypeName;
    }

    public List<MqttDeviceScaleBean> getScaleHorizontal() {
        return mScaleHorizontal;
    }

    public void setScaleHorizontal(List<MqttDeviceScaleBean> mScaleHorizontal) {
        this.mScaleHorizontal = mScaleHorizontal;
    }

    public List<MqttDeviceScaleBean> getScaleVertical() {
        return mScaleVertical;
    }

    public void setScaleVertical(List<MqttDeviceScaleBean> mScaleVertical) {
        this.mScaleVertical = mScaleVertical;
    }

    /**
     * Uses the argument rather than this instance. The new bean shares the same calibration List
     * objects, so editing a scale list through one bean changes what the other sees.
     */
    public DeviceInfoBean copy(DeviceInfoBean deviceInfoBean){
        return new DeviceInfoBean(deviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceType(),deviceInfoBean.getDeviceLogoResId(), deviceInfoBean.getDeviceStatus(), deviceInfoBean.getDeviceSN(), deviceInfoBean.getDeviceName(), deviceInfoBean.getDeviceTypeName(), deviceInfoBean.getScaleHorizontal(), deviceInfoBean.getScaleVertical(), deviceInfoBean.isSelectStatus());
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the long ids with ==. For any other argument, including null, the fallback is
        // Object identity, which is always false because this is a DeviceInfoBean and the argument
        // is not.
        if(obj instanceof DeviceInfoBean){
            return ((DeviceInfoBean)obj).getDeviceId() == mDeviceId;
        }else {
            return super.equals(obj);
        }

    }

    @Override
    public String toString() {
        // The calibration lists are printed through their own toString and wrapped in single
        // quotes like the strings.
        return "DeviceInfoBean{" +
                "mDeviceId=" + mDeviceId +
                ", mDeviceType=" + mDeviceType +
                ", mDeviceLogoResId=" + mDeviceLogoResId +
                ", mDeviceStatus=" + mDeviceStatus +
                ", mDeviceSN='" + mDeviceSN + '\'' +
                ", mDeviceName='" + mDeviceName + '\'' +
                ", mDeviceTypeName='" + mDeviceTypeName + '\'' +
                ", mScaleHorizontal='" + mScaleHorizontal + '\'' +
                ", mScaleVertical='" + mScaleVertical + '\'' +
                ", mSelectStatus=" + mSelectStatus +
                '}';
    }
}

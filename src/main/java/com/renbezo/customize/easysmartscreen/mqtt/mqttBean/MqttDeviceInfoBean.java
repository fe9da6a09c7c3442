/*
 * Wraps exactly one DeviceInfo, matching the nesting of the JSON shown above. The outer
 * constructor takes a ready DeviceInfo, and the only DeviceInfo constructor sets just the name.
 * Every other DeviceInfo field has a getter only, so those values come only from received data.
 * Both toString methods nest, so printing the wrapper prints every device field.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

/**
 * 设备信息, the content of the system information (typeId "1") and of the rename control (65):
 * {
 * "deviceInfo":{
 * "name":"客厅",
 * "sn":"SN0001",
 * "type":"LYRICS",
 * "software":"1.0.5",
 * "kernelVersion":"5.10",
 * "flash":"16G",
 * "flashAvail":"8G",
 * "ram":"2G",
 * "scaleHorizontal":[{"w":"16","h":"9"}],
 * "scaleVertical":[{"w":"9","h":"16"}]
 * }
 * }
 */
public class MqttDeviceInfoBean {

    /**
     * The single nested object; the shown JSON puts all device fields under this key.
     */
    private DeviceInfo deviceInfo;

    /**
     * The only constructor, so a wrapper always starts with the given DeviceInfo, which may be
     * null.
     */
    public MqttDeviceInfoBean(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public String toString() {
        return "MqttDeviceInfoBean{" +
                "deviceInfo=" + deviceInfo +
                '}';
    }

    /**
     * All values are text, sizes such as "16G" included; the two scale fields are lists of w/h
     * pairs.
     */
    public static class DeviceInfo {
        /**
         * 设备名
         */
        private String name;
        /**
         * 设备sn
         */
        private String sn;
        /**
         * 硬件类型
         */
        private String type;
        /**
         * 软件版本
         */
        private String software;
        /**
         * 系统版本
         */
        private String kernelVersion;
        /**
         * 总存储空间
         */
        private String flash;
        /**
         * 剩余存储空间
         */
        private String flashAvail;
        /**
         * 运行内存
         */
        private String ram;
        /**
         * 水平比例
         */
        private List<MqttDeviceScaleBean> scaleHorizontal;
        /**
         * 垂直比例
         */
        private List<MqttDeviceScaleBean> scaleVertical;

        /**
         * Sets only the name, leaving sn, type, versions, storage, ram and both scale lists null;
         * for example, new DeviceInfo("客厅") carries just that name.
         */
        public DeviceInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getSn() {
            return sn;
        }

        public String getType() {
            return type;
        }

        public String getSoftware() {
            return software;
        }

        public String getKernelVersion() {
            return kernelVersion;
        }

        /**
         * Both flash and flashAvail are texts with units, such as "16G", so compare them only
         * after parsing.
         */
        public String getFlash() {
            return flash;
        }

        public String getFlashAvail() {
            return flashAvail;
        }

        public String getRam() {
            return ram;
        }

        /**
         * A list that may be null when it was never filled, just like getScaleVertical.
         */
        public List<MqttDeviceScaleBean> getScaleHorizontal() {
            return scaleHorizontal;
        }

        public List<MqttDeviceScaleBean> getScaleVertical() {
            return scaleVertical;
        }

        /**
         * Texts are printed quoted, and the two scale lists are printed by List.toString.
         */
        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "name='" + name + '\'' +
                    ", sn='" + sn + '\'' +
                    ", type='" + type + '\'' +
                    ", software='" + software + '\'' +
                    ", kernelVersion='" + kernelVersion + '\'' +
                    ", flash='" + flash + '\'' +
                    ", flashAvail='" + flashAvail + '\'' +
                    ", ram='" + ram + '\'' +
                    ", scaleHorizontal=" + scaleHorizontal +
                    ", scaleVertical=" + scaleVertical +
                    '}';
        }
    }
}

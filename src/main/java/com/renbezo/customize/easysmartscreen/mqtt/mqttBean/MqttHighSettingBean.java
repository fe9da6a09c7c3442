/*
 * Groups title and control pairs into five named lists: controls, controlFunctions,
 * multimediaFunctions, deviceFunctions and controlsLast. Each list starts null and is replaced
 * whole by its setter, and the class holds no logic of its own.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

public class MqttHighSettingBean {

    private List<HighSetting> controls;

    private List<HighSetting> controlFunctions;

    private List<HighSetting> multimediaFunctions;

    private List<HighSetting> deviceFunctions;

    /**
     * controlsLast is a fifth list, separate from controls. Nothing here moves entries between the
     * two.
     */
    private List<HighSetting> controlsLast;

    public List<HighSetting> getControlsLast() {
        return controlsLast;
    }

    public void setControlsLast(List<HighSetting> controlsLast) {
        this.controlsLast = controlsLast;
    }

    public List<HighSetting> getControls() {
        return controls;
    }

    public void setControls(List<HighSetting> controls) {
        this.controls = controls;
    }

    public List<HighSetting> getControlFunctions() {
        return controlFunctions;
    }

    public void setControlFunctions(List<HighSetting> controlFunctions) {
        this.controlFunctions = controlFunctions;
    }

    public List<HighSetting> getMultimediaFunctions() {
        return multimediaFunctions;
    }

    public void setMultimediaFunctions(List<HighSetting> multimediaFunctions) {
        this.multimediaFunctions = multimediaFunctions;
    }

    public List<HighSetting> getDeviceFunctions() {
        return deviceFunctions;
    }

    public void setDeviceFunctions(List<HighSetting> deviceFunctions) {
        this.deviceFunctions = deviceFunctions;
    }

    /**
     * Being static nested, a HighSetting needs no outer MqttHighSettingBean instance. It has no
     * no-argument constructor, only the two-field one.
     */
    public static class HighSetting {
        private String title;

        private String control;

        /**
         * Stores title and control as given, with no check for null or empty text. The setters can
         * change both later.
         */
        public HighSetting(String title, String control) {
            this.title = title;
            this.control = control;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getControl() {
            return control;
        }

        public void setControl(String control) {
            this.control = control;
        }
    }


}

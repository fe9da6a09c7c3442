package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

/**
 * K歌 (WeSing) switch of the floating lyrics: open "true"/"false", the control value sent to toggle
 * it, and its options, each with a title, a subtitle, a control value and selected "true"/"false".
 */
public class WeSingBean {
    private String open;
    private String control;
    private List<Option> options;

    public String getOpen() {
        return open;
    }

    public String getControl() {
        return control;
    }

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {
        private String title;
        private String subtitle;
        private String control;
        private String selected;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getControl() {
            return control;
        }

        public String getSelected() {
            return selected;
        }
    }
}

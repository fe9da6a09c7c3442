/*
 * Holds the AI multi-line lyrics focus toggle as three strings. It has getters but no setters or
 * constructor, so the values can only arrive by reflection, as a JSON mapper fills them.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * AI多行歌词聚焦开关
 */
public class AiMultiLyricsFocusState {
    /**
     * 名称
     */
    private String title;
    /**
     * 开关
     */
    private String open;
    /**
     * 控制值
     */
    private String control;

    public String getTitle() {
        return title;
    }

    public String getOpen() {
        return open;
    }

    public String getControl() {
        return control;
    }
}

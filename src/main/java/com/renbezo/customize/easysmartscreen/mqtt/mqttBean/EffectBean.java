/*
 * One lyrics effect item. The message fields have getters only, while the two icon ids are ints
 * with setters that the app fills after reading.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 歌词特效项: title, control value, selected "true"/"false", and the two icons the app assigns.
 */
public class EffectBean {
    /**
     * 名称
     */
    private String title;
    /**
     * 控制值
     */
    private String control;
    /**
     * 是否选中
     */
    private String selected;
    /**
     * Not part of the message's own fields; it stays 0 until setBaseIconId is called.
     */
    private int baseIconId;
    private int surfaceIconId;

    public String getTitle() {
        return title;
    }

    public String getControl() {
        return control;
    }

    /**
     * A text flag and not a boolean, so callers compare it against "true".
     */
    public String getSelected() {
        return selected;
    }

    public int getBaseIconId() {
        return baseIconId;
    }

    public void setBaseIconId(int baseIconId) {
        this.baseIconId = baseIconId;
    }

    public int getSurfaceIconId() {
        return surfaceIconId;
    }

    public void setSurfaceIconId(int surfaceIconId) {
        this.surfaceIconId = surfaceIconId;
    }
}

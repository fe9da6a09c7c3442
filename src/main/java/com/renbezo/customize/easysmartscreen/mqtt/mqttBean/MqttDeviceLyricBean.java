/*
 * Holds lyric display settings: on/off, font, colour, size, effect, automatic colour switching and
 * delay as strings, plus effect lists for normal, AI and multi-lyric styles, a list of delay
 * strings, a focus state, a nested weSing bean and which controls are visible. Every field starts
 * null, and nothing in the class checks or converts the values it stores.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

import java.util.List;

/**
 * 歌词设置
 */
public class MqttDeviceLyricBean {
    /**
     * 是否打开歌词
     */
    private String open;
    /**
     * 字体选择
     */
    private String fontSelect;
    /**
     * 字体颜色
     */
    private String fontColor;
    /**
     * 文字大小
     */
    private String textSize;
    /**
     * 字体效果
     */
    private String textEffects;

    // 歌词样式编辑列表
    private List<EffectBean> normalEffects;
    /**
     * AI lyric effects are kept apart from normalEffects. Both lists start null, so readers must
     * check them before iterating.
     */
    private List<EffectBean> aiLyricsEffects;

    // 歌词字体颜色自动切换
    private String fontColorAuto;

    /**
     * Candidate delay strings. delayDuration below is a separate field, and nothing in this class
     * ties it to an entry in this list.
     */
    private List<String> delayDurationList;

    private String delayDuration;

    private List<EffectBean> aiMultiLyrics;

    /**
     * 哪些控制项可见
     */
    private String controlVisible;

    /**
     * controlVisible has no setter in this class, so code outside it can only read the value.
     */
    public String getControlVisible() {
        return controlVisible;
    }

    /**
     * weSing and aiMultiLyricsFocusState are declared further down, after these accessors. That
     * position does not change their default, which is null.
     */
    public WeSingBean getWeSing() {
        return weSing;
    }

    public void setWeSing(WeSingBean weSing) {
        this.weSing = weSing;
    }

    public List<EffectBean> getNormalEffects() {
        return normalEffects;
    }

    public void setNormalEffects(List<EffectBean> normalEffects) {
        this.normalEffects = normalEffects;
    }

    public List<EffectBean> getAiMultiLyrics() {
        return aiMultiLyrics;
    }

    public void setAiMultiLyrics(List<EffectBean> aiMultiLyrics) {
        this.aiMultiLyrics = aiMultiLyrics;
    }

    public AiMultiLyricsFocusState getAiMultiLyricsFocusState() {
        return aiMultiLyricsFocusState;
    }

    public void setAiMultiLyricsFocusState(AiMultiLyricsFocusState aiMultiLyricsFocusState) {
        this.aiMultiLyricsFocusState = aiMultiLyricsFocusState;
    }

    private AiMultiLyricsFocusState aiMultiLyricsFocusState;
    private WeSingBean weSing;

    public List<EffectBean> getAiLyricsEffects() {
        return aiLyricsEffects;
    }

    public void setAiLyricsEffects(List<EffectBean> aiLyricsEffects) {
        this.aiLyricsEffects = aiLyricsEffects;
    }

    public List<String> getDelayDurationList() {
        return delayDurationList;
    }

    public void setDelayDurationList(List<String> delayDurationList) {
        this.delayDurationList = delayDurationList;
    }

    public String getDelayDuration() {
        return delayDuration;
    }

    public void setDelayDuration(String delayDuration) {
        this.delayDuration = delayDuration;
    }

    public String getFontColorAuto() {
        return fontColorAuto;
    }

    public void setFontColorAuto(String fontColorAuto) {
        this.fontColorAuto = fontColorAuto;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getFontSelect() {
        return fontSelect;
    }

    public void setFontSelect(String fontSelect) {
        this.fontSelect = fontSelect;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getTextEffects() {
        return textEffects;
    }

    public void setTextEffects(String textEffects) {
        this.textEffects = textEffects;
    }

    @Override
    public String toString() {
        // Prints only the five basic text fields. The effect lists, delay values, visibility,
        // focus state and weSing are left out of the string.
        return "MqttDeviceLyricBean{" +
                "open='" + open + '\'' +
                ", fontSelect='" + fontSelect + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", textSize='" + textSize + '\'' +
                ", textEffects='" + textEffects + '\'' +
                '}';
    }
}

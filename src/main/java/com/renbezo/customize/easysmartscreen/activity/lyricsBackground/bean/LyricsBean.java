/*
 * Groups the lyrics style settings. It holds lists of FontBean entries for fonts, colors and
 * effects with a selected index for each, a size, a float flag, an automatic font color string,
 * and a delay duration string with its list of choices. The single constructor takes the lists and
 * these basic values. Effect beans, focus state, effect list sizes, WeSingBean data and control
 * visibility come only through setters and are null until then. Lists are kept by reference, not
 * copied.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean;

import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.AiMultiLyricsFocusState;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.WeSingBean;

import java.util.ArrayList;
import java.util.List;

public class LyricsBean {
    /**
     * The only constructor always overwrites this initializer and the one for colorList with its
     * arguments, so either field can hold null if null is passed.
     */
    private List<FontBean> fontBeanList = new ArrayList<>();
    /**
     * The selection indices start at 0 and are kept apart from their lists. Nothing here checks an
     * index against its list's size, so a setter can store an index past the end.
     */
    private int fontSelect = 0;
    private List<FontBean> colorList = new ArrayList<>();
    private int colorSelect = 0;
    private int effectSelect;
    private List<FontBean> effectList;
    private int size;
    private boolean isOpenFloat;
    /**
     * Public as well as reachable through its accessors; the array is stored and returned by
     * reference, so writes to its elements are seen by every holder.
     */
    public int[] effectListSize;
    private String fontColorAuto, lyricDelayDuration;
    private List<String> delayDurationList;
    private WeSingBean weSingBean;
    private List<LyricsEffectBean> lyricsEffectBeans;
    private AiMultiLyricsFocusState aiMultiLyricsFocusState;
    /**
     * 哪些控制项可见, as the device reports it
     */
    private String controlVisible;

    /**
     * Stores each argument as given, while fontSelect, colorSelect and effectSelect keep their
     * default of 0.
     */
    public LyricsBean(List<FontBean> fontBeanList, List<FontBean> colorList, List<FontBean> effectList, int size, boolean isOpenFloat, String fontColorAuto, String lyricDelayDuration, List<String> delayDurationList) {
        // This fresh list is replaced on the next line by the argument.
        this.fontBeanList = new ArrayList<>();
        this.fontBeanList = fontBeanList;
        this.colorList = colorList;
        this.effectList = effectList;
        this.size = size;
        this.isOpenFloat = isOpenFloat;
        this.fontColorAuto = fontColorAuto;
        this.lyricDelayDuration = lyricDelayDuration;
        this.delayDurationList = delayDurationList;
    }

    public List<LyricsEffectBean> getLyricsEffectBeans() {
        return lyricsEffectBeans;
    }

    public AiMultiLyricsFocusState getAiMultiLyricsFocusState() {
        return aiMultiLyricsFocusState;
    }

    public void setAiMultiLyricsFocusState(AiMultiLyricsFocusState aiMultiLyricsFocusState) {
        this.aiMultiLyricsFocusState = aiMultiLyricsFocusState;
    }

    /**
     * Replaces the whole list reference; the items are neither copied nor checked.
     */
    public void setLyricsEffectBeans(List<LyricsEffectBean> lyricsEffectBeans) {
        this.lyricsEffectBeans = lyricsEffectBeans;
    }


    public List<String> getDelayDurationList() {
        return delayDurationList;
    }

    public void setDelayDurationList(List<String> delayDurationList) {
        this.delayDurationList = delayDurationList;
    }


    public String getLyricDelayDuration() {
        return lyricDelayDuration;
    }

    public void setLyricDelayDuration(String lyricDelayDuration) {
        this.lyricDelayDuration = lyricDelayDuration;
    }

    public String getFontColorAuto() {
        return fontColorAuto;
    }

    public void setFontColorAuto(String fontColorAuto) {
        this.fontColorAuto = fontColorAuto;
    }

    public int getFontSelect() {
        return fontSelect;
    }

    public void setFontSelect(int fontSelect) {
        this.fontSelect = fontSelect;
    }

    public int getColorSelect() {
        return colorSelect;
    }

    public void setColorSelect(int colorSelect) {
        this.colorSelect = colorSelect;
    }

    public int getEffectSelect() {
        return effectSelect;
    }

    public void setEffectSelect(int effectSelect) {
        this.effectSelect = effectSelect;
    }

    public List<FontBean> getFontBeanList() {
        return fontBeanList;
    }

    public void setFontBeanList(List<FontBean> fontBeanList) {
        this.fontBeanList = fontBeanList;
    }

    public List<FontBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<FontBean> colorList) {
        this.colorList = colorList;
    }

    public List<FontBean> getEffectList() {
        return effectList;
    }

    public void setEffectList(List<FontBean> effectList) {
        this.effectList = effectList;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isOpenFloat() {
        return isOpenFloat;
    }

    public void setOpenFloat(boolean openFloat) {
        isOpenFloat = openFloat;
    }

    /**
     * Returns the stored array itself, which is null unless setEffectListSize or a direct write to
     * the public field has supplied one.
     */
    public int[] getEffectListSize() {
        return effectListSize;
    }

    public void setEffectListSize(int[] effectListSize) {
        this.effectListSize = effectListSize;
    }

    public WeSingBean getWeSingBean() {
        return weSingBean;
    }

    public void setWeSingBean(WeSingBean weSingBean) {
        this.weSingBean = weSingBean;
    }

    public void setControlVisible(String controlVisible) {
        this.controlVisible = controlVisible;
    }
}

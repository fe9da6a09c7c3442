/*
 * Holds one selectable option entry: a selection flag, up to two resource ids, a type code, a pair
 * of background resource ids for the selected and unselected looks, an optional string value, an
 * AI flag and a text color string. LyricsBean keeps its font, color and effect lists as lists of
 * this type. Every constructor funnels into the seven-argument one, and each fills in fixed
 * defaults for what it doesn't take. Setters change single fields afterwards.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean;

public class FontBean {
    /**
     * Only this entry's flag changes through setSelect; nothing here clears the flag on other
     * entries in the same list.
     */
    private boolean isSelect;
    private int resId, resId2;
    private int type;//类型
    private int bgSelectResId, bgUnSelectResId;//背景选择索引
    private String value;
    /**
     * Stays false unless it is set by the eight-argument constructor or by setAi; no other
     * constructor touches it.
     */
    private boolean isAi = false;
    private String textColor;

    public int getResId2() {
        return resId2;
    }

    public void setResId2(int resId2) {
        this.resId2 = resId2;
    }

    /**
     * Leaves value and textColor null and isAi false.
     */
    public FontBean(boolean isSelect, int resId, int resId2, int type, int bgSelectResId, int bgUnSelectResId) {
        this(isSelect, resId, resId2, type, bgSelectResId, bgUnSelectResId, null);
    }

    /**
     * Passes a null value on to the seven-argument constructor and then sets the two fields that
     * constructor doesn't take, so an entry built this way never carries a value string.
     */
    public FontBean(boolean isSelect, int resId, int resId2, int type, int bgSelectResId, int bgUnSelectResId, boolean isAi, String textColor) {
        this(isSelect, resId, resId2, type, bgSelectResId, bgUnSelectResId, null);
        this.isAi = isAi;
        this.textColor = textColor;
    }

    /**
     * All other constructors end here, and it is the only one that assigns the fields directly.
     */
    public FontBean(boolean isSelect, int resId, int resId2, int type, int bgSelectResId, int bgUnSelectResId, String value) {
        this.isSelect = isSelect;
        this.resId = resId;
        this.type = type;
        this.bgSelectResId = bgSelectResId;
        this.bgUnSelectResId = bgUnSelectResId;
        this.resId2 = resId2;
        this.value = value;
    }

    /**
     * Sets both background resource ids to 0 and keeps the value, while isAi stays false and
     * textColor null.
     */
    public FontBean(boolean isSelect, int resId, int resId2, String value, int type) {
        this(isSelect, resId, resId2, type, 0, 0, value);
    }

    /**
     * Goes through the six-argument form with resId2 set to -1, so an entry built this way shows
     * resId2 == -1 and has a null value and textColor.
     */
    public FontBean(boolean isSelect, int resId, int type, int bgSelectResId, int bgUnSelectResId) {
        this(isSelect, resId, -1, type, bgSelectResId, bgUnSelectResId);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBgSelectResId() {
        return bgSelectResId;
    }

    public void setBgSelectResId(int bgSelectResId) {
        this.bgSelectResId = bgSelectResId;
    }

    public int getBgUnSelectResId() {
        return bgUnSelectResId;
    }

    public void setBgUnSelectResId(int bgUnSelectResId) {
        this.bgUnSelectResId = bgUnSelectResId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return "FontBean{" +
                "isSelect=" + isSelect +
                ", resId=" + resId +
                ", resId2=" + resId2 +
                ", type=" + type +
                ", bgSelectResId=" + bgSelectResId +
                ", bgUnSelectResId=" + bgUnSelectResId +
                '}';
    }

    public boolean isAi() {
        return isAi;
    }

    public void setAi(boolean ai) {
        isAi = ai;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}

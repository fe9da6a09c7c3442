/*
 * Holds the settings of a scrolling text display: three lists of font choices, the text itself, an
 * on/off flag, and the motion, color, size, style and border values. Every field is set in one
 * thirteen-argument constructor. Each field can be changed later through a plain getter and setter
 * pair, with no checks on any value.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic.bean;

import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;

import java.util.List;

public class EmotionalBean {
    /**
     * Three separate FontBean lists kept side by side; nothing here ties one list to any
     * particular field below.
     */
    private List<FontBean> coloList1;
    private List<FontBean> coloList2;
    private List<FontBean> coloList3;
    private String text;
    /**
     * The field is named isOpen, so its accessors are isOpen() and setOpen(), the usual boolean
     * bean form.
     */
    private boolean isOpen;
    /**
     * Direction and sliding speed are bare ints with no range checks here; any value stored is
     * returned unchanged.
     */
    private int direction;
    private int slidingSpeed;
    /**
     * The three color fields are plain ints, stored and returned exactly as passed.
     */
    private int fontColor;
    private int borderColor;
    private int backgroundColor;
    private int textStyle;
    private int textSize;
    private int borderWidth;

    /**
     * Ten of the thirteen parameters are int or boolean and differ only by position. Swapping two
     * of them, such as textSize and borderWidth at the end, still compiles and silently stores the
     * wrong values.
     */
    public EmotionalBean(List<FontBean> coloList1, List<FontBean> coloList2, List<FontBean> coloList3, String text, boolean isOpen, int direction, int slidingSpeed, int fontColor, int borderColor, int backgroundColor,int textStyle,int textSize,int borderWidth) {
        this.coloList1 = coloList1;
        this.coloList2 = coloList2;
        this.coloList3 = coloList3;
        this.text = text;
        this.isOpen = isOpen;
        this.direction = direction;
        this.slidingSpeed = slidingSpeed;
        this.fontColor = fontColor;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.textSize = textSize;
        this.borderWidth = borderWidth;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSlidingSpeed() {
        return slidingSpeed;
    }

    public void setSlidingSpeed(int slidingSpeed) {
        this.slidingSpeed = slidingSpeed;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public List<FontBean> getColoList1() {
        return coloList1;
    }

    public void setColoList1(List<FontBean> coloList1) {
        this.coloList1 = coloList1;
    }

    public List<FontBean> getColoList2() {
        return coloList2;
    }

    public void setColoList2(List<FontBean> coloList2) {
        this.coloList2 = coloList2;
    }

    public List<FontBean> getColoList3() {
        return coloList3;
    }

    public void setColoList3(List<FontBean> coloList3) {
        this.coloList3 = coloList3;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}

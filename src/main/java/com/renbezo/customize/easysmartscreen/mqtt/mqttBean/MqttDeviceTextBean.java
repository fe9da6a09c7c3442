/*
 * Subtitle text settings as fourteen strings. Some values are readable and writable, such as text,
 * colours, sizes, style, border, background, direction and speed. open has a getter only. font and
 * the three area fields have setters only, so they show up only in toString. Numbers and colours
 * stay text, so any parsing falls to the reader.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 文字 (情感字幕): every value, colours ("#AARRGGBB") and sizes included, is kept as a string.
 */
public class MqttDeviceTextBean {
    /**
     * 开关
     */
    private String open;
    /**
     * 内容
     */
    private String text;
    /**
     * 字体
     */
    private String font;
    /**
     * 字体颜色
     */
    private String fontColor;
    /**
     * 字体大小
     */
    private String textSize;
    /**
     * 字体样式
     */
    private String textStyle;
    /**
     * 描边颜色
     */
    private String borderColor;
    /**
     * 描边宽度
     */
    private String borderWidth;
    /**
     * 背景颜色
     */
    private String backgroundColor;
    /**
     * 区域位置
     */
    private String textLocation;
    /**
     * 区域高度
     */
    private String textHeight;
    /**
     * 区域宽度
     */
    private String textWidth;
    /**
     * 滚动方向
     */
    private String direction;
    /**
     * 滚动速度
     */
    private String slidingSpeed;

    /**
     * Getter only: the on/off text comes from received data and cannot be changed here.
     */
    public String getOpen() {
        return open;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Setter only; the font is read back only via toString.
     */
    public void setFont(String font) {
        this.font = font;
    }

    /**
     * Raw colour text, such as "#AARRGGBB"; turning it into a colour value is left to the caller.
     */
    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Size is text, for example "24", so it must be parsed before numeric use.
     */
    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(String borderWidth) {
        this.borderWidth = borderWidth;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * textLocation, textHeight and textWidth can only be set, and they are printed only by
     * toString.
     */
    public void setTextLocation(String textLocation) {
        this.textLocation = textLocation;
    }

    public void setTextHeight(String textHeight) {
        this.textHeight = textHeight;
    }

    public void setTextWidth(String textWidth) {
        this.textWidth = textWidth;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSlidingSpeed() {
        return slidingSpeed;
    }

    public void setSlidingSpeed(String slidingSpeed) {
        this.slidingSpeed = slidingSpeed;
    }

    /**
     * Prints all fourteen fields quoted, so a missing value appears as 'null'.
     */
    @Override
    public String toString() {
        return "MqttDeviceTextBean{" +
                "open='" + open + '\'' +
                ", text='" + text + '\'' +
                ", font='" + font + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", textSize='" + textSize + '\'' +
                ", textStyle='" + textStyle + '\'' +
                ", borderColor='" + borderColor + '\'' +
                ", borderWidth='" + borderWidth + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", textLocation='" + textLocation + '\'' +
                ", textHeight='" + textHeight + '\'' +
                ", textWidth='" + textWidth + '\'' +
                ", direction='" + direction + '\'' +
                ", slidingSpeed='" + slidingSpeed + '\'' +
                '}';
    }
}

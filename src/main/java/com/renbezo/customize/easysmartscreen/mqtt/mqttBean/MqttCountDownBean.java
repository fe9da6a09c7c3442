/*
 * Countdown settings: an int state plus five text fields. Most fields have both getter and setter.
 * type and content have setters only, so toString is the only place where all six appear together.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

/**
 * 倒计时: state 1 running, 0 stopped.
 */
public class MqttCountDownBean {
    /**
     * 状态
     */
    private int state;
    /**
     * 类型
     */
    private String type;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 是否显示视频
     */
    private String showVideo;

    /**
     * A primitive int, so it reads 0 (stopped) when the value is absent.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Setter only; the value is read back only through toString.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Kept as received text; any date or time parsing is left to the caller.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getShowVideo() {
        return showVideo;
    }

    public void setShowVideo(String showVideo) {
        this.showVideo = showVideo;
    }

    /**
     * Text values are quoted in the output and state is printed bare, which makes a null text show
     * as 'null'.
     */
    @Override
    public String toString() {
        return "MqttCountDownBean{" +
                "state=" + state +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", endTime='" + endTime + '\'' +
                ", showVideo='" + showVideo + '\'' +
                '}';
    }
}

package com.renbezo.customize.easysmartscreen.activity.countdown;

import java.util.Objects;

/**
 * 倒计时历史记录: the title and the end time ("HH:mm") of a countdown that was started. Two records
 * with the same title and time are the same record.
 */
public class CountHistoryBean {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountHistoryBean)) {
            return false;
        }
        CountHistoryBean that = (CountHistoryBean) o;
        return Objects.equals(name, that.name) && Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, time);
    }
}

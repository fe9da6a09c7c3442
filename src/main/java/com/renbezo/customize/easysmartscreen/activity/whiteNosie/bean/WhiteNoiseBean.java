/*
 * Holds white-noise data: the noise list, on/off flag, selected index and type set by the
 * constructor, plus new-UI fields (new list, total, auto-close minutes and their choices) that
 * stay null or 0 until their setters run. Which UI applies is decided by total alone, through
 * isNewUi.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie.bean;

import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;

import java.util.List;

public class WhiteNoiseBean {
    private List<FontBean> noiseList;//噪声列表
    private boolean isOpenNoise;
    private int noiseSelect;//选中的噪声序号
    private int type;

    // 以下字段用 total != null 区分新老版 UI。
    private List<FontBean> newNoiseList;//新版噪声列表
    /**
     * Boxed so that null can mark the old UI; any number, even 0, makes isNewUi return true.
     */
    private Integer total;//新版噪声总数；为 null 表示当前是老版 UI
    private int autoCloseMinutes;//自动关闭分钟数
    private List<Integer> autoCloseMinutesList;//可选自动关闭分钟数列表

    /**
     * The list is stored by reference, not copied, so later changes made by the caller show
     * through the getters.
     */
    public WhiteNoiseBean(List<FontBean> noiseList, boolean isOpenNoise, int noiseSelect, int type) {
        this.noiseList = noiseList;
        this.isOpenNoise = isOpenNoise;
        this.noiseSelect = noiseSelect;
        this.type = type;
    }

    public int getNoiseSelect() {
        return noiseSelect;
    }

    public void setNoiseSelect(int noiseSelect) {
        this.noiseSelect = noiseSelect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<FontBean> getNoiseList() {
        return noiseList;
    }

    public void setNoiseList(List<FontBean> noiseList) {
        this.noiseList = noiseList;
    }

    public List<FontBean> getNewNoiseList() {
        return newNoiseList;
    }

    public void setNewNoiseList(List<FontBean> newNoiseList) {
        this.newNoiseList = newNoiseList;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Passing null returns the bean to the old-UI state.
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    public int getAutoCloseMinutes() {
        return autoCloseMinutes;
    }

    public void setAutoCloseMinutes(int autoCloseMinutes) {
        this.autoCloseMinutes = autoCloseMinutes;
    }

    public List<Integer> getAutoCloseMinutesList() {
        return autoCloseMinutesList;
    }

    public void setAutoCloseMinutesList(List<Integer> autoCloseMinutesList) {
        this.autoCloseMinutesList = autoCloseMinutesList;
    }

    /** 新版 UI 标志：total 不为 null 即为新版。 */
    public boolean isNewUi() {
        return total != null;
    }

    public boolean isOpenNoise() {
        return isOpenNoise;
    }

    public void setOpenNoise(boolean openNoise) {
        isOpenNoise = openNoise;
    }
}

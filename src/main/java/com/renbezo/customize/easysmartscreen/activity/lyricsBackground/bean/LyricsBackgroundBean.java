/*
 * Carries the lyrics background screen's state as one object. It holds an album open flag and
 * current album index, a string list, material types, play list entries, mute, play order, an AI
 * switch, HDMI status, and maps keyed by file name to download and favorite flags. The two
 * constructors fill the main fields in one call, and the rest come in through setters. Lists and
 * maps are stored and returned by reference, so a caller that edits one after passing it in
 * changes what this object holds.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean;

import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.MaterialTypeBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.WeSingBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LyricsBackgroundBean {
    private boolean isOpenAlbum;
    private int currentAlbum;
    private List<String> list;
    private List<MaterialTypeBean> materialTypeBeanList;
    private WeSingBean weSingBean;
    private boolean showLyricsControl = false;
    private boolean isMute;
    private int playOrder;
    private boolean aiOpen;
    /**
     * Boxed so it can be null: the default and five-argument constructors leave it null, and
     * isHdmiStatus then returns null, which throws if a caller unboxes it into a boolean.
     */
    private Boolean hdmiStatus;
    private Map<String, Boolean> downFileMap;
    /**
     * 隐藏专辑背景开关
     */
    private String switchHidden;
    /**
     * 收藏的设备端文件名
     */
    private Map<String, Boolean> favoriteMap;
    private List<MqttMaterialPlayListBean.PlayListBean> playListBeanList;

    public LyricsBackgroundBean() {
    }

    /**
     * Leaves showLyricsControl, isMute and aiOpen false and playOrder 0, with hdmiStatus,
     * weSingBean, the play list, switchHidden and favoriteMap null.
     */
    public LyricsBackgroundBean(List<MaterialTypeBean> materialTypeBeanList, boolean isOpenAlbum, int currentAlbum, List<String> list, Map<String, Boolean> downFileMap) {
        // This empty list is replaced a few lines below by the list argument, so the stored list
        // is the caller's own, or null if null was passed.
        this.list = new ArrayList<>();
        this.isOpenAlbum = isOpenAlbum;
        this.currentAlbum = currentAlbum;
        this.list = list;
        this.materialTypeBeanList = materialTypeBeanList;
        this.downFileMap = downFileMap;
    }

    /**
     * Sets everything the five-argument form does, plus the lyrics control, mute, play order, AI
     * and HDMI fields; weSingBean, the play list, switchHidden and favoriteMap still start null.
     */
    public LyricsBackgroundBean(List<MaterialTypeBean> materialTypeBeanList, boolean isOpenAlbum, int currentAlbum, List<String> list, boolean showLyricsControl, boolean isMute, int playOrder, boolean aiOpen, Boolean hdmiStatus, Map<String, Boolean> downFileMap) {
        this.list = new ArrayList<>();
        this.isOpenAlbum = isOpenAlbum;
        this.currentAlbum = currentAlbum;
        this.list = list;
        this.showLyricsControl = showLyricsControl;
        this.isMute = isMute;
        this.playOrder = playOrder;
        this.downFileMap = downFileMap;
        this.aiOpen = aiOpen;
        this.hdmiStatus = hdmiStatus;
        this.materialTypeBeanList = materialTypeBeanList;
    }

    /**
     * Returns the boxed value, which is null until the ten-argument constructor or setHdmiStatus
     * supplies one.
     */
    public Boolean isHdmiStatus() {
        return hdmiStatus;
    }

    /**
     * Takes a primitive that is boxed on assignment, so once the field is set through here it can
     * no longer go back to null.
     */
    public void setHdmiStatus(boolean hdmiStatus) {
        this.hdmiStatus = hdmiStatus;
    }

    public boolean isAiOpen() {
        return aiOpen;
    }

    public void setAiOpen(boolean aiOpen) {
        this.aiOpen = aiOpen;
    }

    public void setDownFileMap(Map<String, Boolean> downFileMap) {
        this.downFileMap = downFileMap;
    }


    /**
     * Returns the stored map itself, so adding or removing entries through it changes this
     * object's state.
     */
    public Map<String, Boolean> getDownFileMap() {
        return downFileMap;
    }

    public boolean isShowLyricsControl() {
        return showLyricsControl;
    }

    public void setShowLyricsControl(boolean showLyricsControl) {
        this.showLyricsControl = showLyricsControl;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public int getPlayOrder() {
        return playOrder;
    }

    public void setPlayOrder(int playOrder) {
        this.playOrder = playOrder;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public boolean isOpenAlbum() {
        return isOpenAlbum;
    }

    public void setOpenAlbum(boolean openAlbum) {
        isOpenAlbum = openAlbum;
    }

    public int getCurrentAlbum() {
        return currentAlbum;
    }

    public void setCurrentAlbum(int currentAlbum) {
        this.currentAlbum = currentAlbum;
    }

    /**
     * The returned reference is the stored list itself.
     */
    public List<MaterialTypeBean> getMaterialTypeBeanList() {
        return materialTypeBeanList;
    }

    public void setMaterialTypeBeanList(List<MaterialTypeBean> materialTypeBeanList) {
        this.materialTypeBeanList = materialTypeBeanList;
    }

    public void setSwitchHidden(String switchHidden) {
        this.switchHidden = switchHidden;
    }

    public void setFavoriteMap(Map<String, Boolean> favoriteMap) {
        this.favoriteMap = favoriteMap;
    }

    public List<MqttMaterialPlayListBean.PlayListBean> getPlayListBeanList() {
        return playListBeanList;
    }

    public void setPlayListBeanList(List<MqttMaterialPlayListBean.PlayListBean> playListBeanList) {
        this.playListBeanList = playListBeanList;
    }


    public WeSingBean getWeSingBean() {
        return weSingBean;
    }

    public void setWeSingBean(WeSingBean weSingBean) {
        this.weSingBean = weSingBean;
    }
}

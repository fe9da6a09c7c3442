/*
 * Carries one background-video configuration: grouped material lists, mute and play-order values,
 * an HDMI background switch string, and device-side download, favorite and playlist data. The
 * five-argument constructor fills the core fields. The two file maps and the playlist are attached
 * afterwards through setters. The no-argument constructor leaves every reference null, mute false
 * and play order 0.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic.bean;

import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;

import java.util.List;
import java.util.Map;

public class BackVideoBean {
    /**
     * Materials grouped per type; each group carries its own display string.
     */
    private List<MaterialTypeBean> list;
    private boolean mute;
    private int playOrder;

    /**
     * Has a getter but no setter, so it can be filled only through the five-argument constructor.
     */
    private Map<String,Boolean> downMap;

    /**
     * Kept as a String, not a boolean; this class attaches no meaning to its text.
     */
    private String hdmiBgOpen;

    /**
     * fileNameNoExt -> 设备端文件名, for the files the device holds
     */
    private Map<String, String> downLoadFileMap;
    /**
     * 收藏的设备端文件名
     */
    private Map<String, Boolean> favoriteMap;
    private List<MqttMaterialPlayListBean.PlayListBean> playListBeanList;

    public BackVideoBean() {
    }

    public Map<String, String> getDownLoadFileMap() {
        return downLoadFileMap;
    }

    public void setDownLoadFileMap(Map<String, String> downLoadFileMap) {
        this.downLoadFileMap = downLoadFileMap;
    }

    public Map<String, Boolean> getFavoriteMap() {
        return favoriteMap;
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

    public String getHdmiBgOpen() {
        return hdmiBgOpen;
    }

    public void setHdmiBgOpen(String hdmiBgOpen) {
        this.hdmiBgOpen = hdmiBgOpen;
    }

    public Map<String, Boolean> getDownMap() {
        return downMap;
    }

    /**
     * Leaves downLoadFileMap, favoriteMap and playListBeanList null until their setters run.
     */
    public BackVideoBean(List<MaterialTypeBean> list, boolean mute, int playOrder, Map<String, Boolean> downMap,String hdmiBgOpen) {
        this.list = list;
        this.mute = mute;
        this.playOrder = playOrder;
        this.downMap = downMap;
        this.hdmiBgOpen = hdmiBgOpen;
    }

    public List<MaterialTypeBean> getList() {
        return list;
    }

    public void setList(List<MaterialTypeBean> list) {
        this.list = list;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int getPlayOrder() {
        return playOrder;
    }

    public void setPlayOrder(int playOrder) {
        this.playOrder = playOrder;
    }
}

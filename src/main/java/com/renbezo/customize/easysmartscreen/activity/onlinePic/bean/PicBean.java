/*
 * Holds the state of a picture or video window: its name, its size, location and shape as strings,
 * open and mute flags, play order and play state, strings for hiding settings, favorites and a
 * playlist. The four-argument constructor sets only the two flags and the two ints, leaving every
 * String, map and list null. Everything else comes through setters.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic.bean;

import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;

import java.util.List;
import java.util.Map;

public class PicBean {
    private String name;

    /**
     * Height, width, location and shape are kept as Strings, so no unit or range is enforced here.
     */
    private String pvHeight;
    private String pvWidth;
    private String pvLocation;
    private String pvShape;

    /**
     * The is prefix is part of the field names isOpen and isMute, so their setters are setOpen and
     * setMute.
     */
    private boolean isOpen;
    private boolean isMute;
    private int playOrder; //顺序
    /**
     * A plain int with no range check; the bean stores whatever state code it is given.
     */
    private int playState;
    /**
     * 是否隐藏形状、位置、开关设置, as the device reports them
     */
    private String shapeHidden;
    private String locationHidden;
    private String switchHidden;
    /**
     * 收藏的设备端文件名
     */
    private Map<String, Boolean> favoriteMap;
    /**
     * The playlist entries reuse the MQTT message's own PlayListBean type rather than a separate
     * app-side type.
     */
    private List<MqttMaterialPlayListBean.PlayListBean> playListBeanList;

    /**
     * The no-argument form leaves both flags false, both ints 0 and every reference null.
     */
    public PicBean() {
    }

    public PicBean(boolean isOpen, boolean isMute, int playOrder, int playState) {
        this.isOpen = isOpen;
        this.isMute = isMute;
        this.playOrder = playOrder;
        this.playState = playState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPvHeight() {
        return pvHeight;
    }

    public void setPvHeight(String pvHeight) {
        this.pvHeight = pvHeight;
    }

    public String getPvWidth() {
        return pvWidth;
    }

    public void setPvWidth(String pvWidth) {
        this.pvWidth = pvWidth;
    }

    public String getPvLocation() {
        return pvLocation;
    }

    public void setPvLocation(String pvLocation) {
        this.pvLocation = pvLocation;
    }

    public String getPvShape() {
        return pvShape;
    }

    public void setPvShape(String pvShape) {
        this.pvShape = pvShape;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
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

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setShapeHidden(String shapeHidden) {
        this.shapeHidden = shapeHidden;
    }

    public void setLocationHidden(String locationHidden) {
        this.locationHidden = locationHidden;
    }

    public void setSwitchHidden(String switchHidden) {
        this.switchHidden = switchHidden;
    }

    public void setFavoriteMap(Map<String, Boolean> favoriteMap) {
        this.favoriteMap = favoriteMap;
    }

    public void setPlayListBeanList(List<MqttMaterialPlayListBean.PlayListBean> playListBeanList) {
        this.playListBeanList = playListBeanList;
    }
}

/*
 * Mutable holder for the home-screen state that HomeViewModel posts through LiveData: device name,
 * playback and connection status, band mode, and karaoke lyric support with its on/off state.
 */
package com.renbezo.customize.easysmartscreen.activity.home;

public class MainBean {
    private String name;
    /**
     * Playback and connection are kept as strings such as "false", copied as the device status
     * reports them, not as booleans.
     */
    private String musicStatus;
    private String connectStatus;
    /**
     * Stays null unless a cached band setting with a non-null mode is applied; no constructor
     * argument sets it.
     */
    private String isOpenBand;
    /**
     * Only meaningful when isSupportKty is true; defaults to false.
     */
    private boolean ktyIsOpen;
    private boolean isSupportKty;

    public MainBean(String name, String musicStatus, String connectStatus, boolean isSupportKty) {
        this.name = name;
        this.musicStatus = musicStatus;
        this.connectStatus = connectStatus;
        this.isSupportKty = isSupportKty;
    }

    public boolean isSupportKty() {
        return isSupportKty;
    }

    public void setSupportKty(boolean supportKty) {
        isSupportKty = supportKty;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMusicStatus(String musicStatus) {
        this.musicStatus = musicStatus;
    }

    public void setConnectStatus(String connectStatus) {
        this.connectStatus = connectStatus;
    }

    public String getName() {
        return name;
    }

    public String getMusicStatus() {
        return musicStatus;
    }

    public String getConnectStatus() {
        return connectStatus;
    }

    public boolean isKtyIsOpen() {
        return ktyIsOpen;
    }

    public void setKtyIsOpen(boolean ktyIsOpen) {
        this.ktyIsOpen = ktyIsOpen;
    }

    public String getIsOpenBand() {
        return isOpenBand;
    }

    public void setIsOpenBand(String isOpenBand) {
        this.isOpenBand = isOpenBand;
    }
}

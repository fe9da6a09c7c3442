/*
 * Holds the settings of one video area as strings: play state, mute, play order in multi-video
 * mode, height, width, location, shape and an on/off switch. Three further flags say whether the
 * shape, location and switch settings are hidden. No value is parsed or checked here, and every
 * field starts null.
 */
package com.renbezo.customize.easysmartscreen.mqtt.mqttBean;

public class MqttDevicePVBean {
    /**
     * 播放状态
     */
    private String playState;
    /**
     * 是否禁音
     */
    private String mute;
    /**
     * 多视频模式下播放顺序
     */
    private String playOrder;
    /**
     * 画面高度
     */
    private String pvHeight;
    /**
     * 画面宽度
     */
    private String pvWidth;
    /**
     * 画面位置
     */
    private String pvLocation;
    /**
     * 画面形状
     */
    private String pvShape;
    /**
     * 视频开关
     */
    private String open;
    /**
     * 是否隐藏形状、位置、开关设置
     */
    private String shapeHidden;
    /**
     * locationHidden and switchHidden share the comment on shapeHidden above, and like it they are
     * strings.
     */
    private String locationHidden;
    private String switchHidden;

    /**
     * The three hidden flags have getters but no setters, so code outside this class can only read
     * them.
     */
    public String getShapeHidden() {
        return shapeHidden;
    }

    public String getLocationHidden() {
        return locationHidden;
    }

    public String getSwitchHidden() {
        return switchHidden;
    }

    public String getPlayState() {
        return playState;
    }

    public void setPlayState(String playState) {
        this.playState = playState;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public String getPlayOrder() {
        return playOrder;
    }

    public void setPlayOrder(String playOrder) {
        this.playOrder = playOrder;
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

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    @Override
    public String toString() {
        // Leaves the three hidden flags out of the string, so a log of this bean does not show
        // them.
        return "MqttDevicePVBean{" +
                "playState='" + playState + '\'' +
                ", mute='" + mute + '\'' +
                ", playOrder='" + playOrder + '\'' +
                ", pvHeight='" + pvHeight + '\'' +
                ", pvWidth='" + pvWidth + '\'' +
                ", pvLocation='" + pvLocation + '\'' +
                ", pvShape='" + pvShape + '\'' +
                ", open='" + open + '\'' +
                '}';
    }
}

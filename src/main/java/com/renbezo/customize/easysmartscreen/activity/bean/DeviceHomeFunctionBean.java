package com.renbezo.customize.easysmartscreen.activity.bean;

/**
 * @Description:首页功能入口: icon, name, subtitle and the function type that picks the screen
 * (1 lyrics background, 2 online pictures, 3 white noise, 4 art clock, 5 countdown, 6 band).
 */
public class DeviceHomeFunctionBean {
    private int iconId;
    /**
     * K歌图标 shown with the lyrics tile
     */
    private int kMusicIconId;
    private String name;
    private String subTitle;
    private int function_type;

    public DeviceHomeFunctionBean(int iconId, String name, String subTitle, int function_type) {
        this.iconId = iconId;
        this.name = name;
        this.subTitle = subTitle;
        this.function_type = function_type;
    }

    public DeviceHomeFunctionBean(int iconId, int kMusicIconId, String name, String subTitle, int function_type) {
        this(iconId, name, subTitle, function_type);
        this.kMusicIconId = kMusicIconId;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getFunction_type() {
        return function_type;
    }
}

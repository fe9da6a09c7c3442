package com.renbezo.customize.easysmartscreen.activity.backgroundDecoration;

/**
 * 背景装饰界面状态: whether the frame (dial) is switched on.
 */
public class BackGroundDecorationBean {
    private final boolean open;

    public BackGroundDecorationBean(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}

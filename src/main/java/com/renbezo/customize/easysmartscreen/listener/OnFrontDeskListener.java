package com.renbezo.customize.easysmartscreen.listener;

/**
 * Description: 当前界面前台切换监听事件
 */

public interface OnFrontDeskListener {

    /**
     * 前台监听
     * @param frontDesk
     */
    void onFrontDesk(boolean frontDesk);
}

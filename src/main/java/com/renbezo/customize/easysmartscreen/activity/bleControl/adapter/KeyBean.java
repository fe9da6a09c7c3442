package com.renbezo.customize.easysmartscreen.activity.bleControl.adapter;

/**
 * 遥控按键: the label shown and the key code sent to the device
 */
public class KeyBean {

    private String name;
    private int value;

    public KeyBean(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}

package com.selravo.thirdlib.utils;

/**
 * The result of a third-party sign-in: the platform's open id and the login type (1 WeChat).
 */
public class ThirdBean {

    private String openId;
    private int type;

    public ThirdBean(String openId, int type) {
        this.openId = openId;
        this.type = type;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public String toString() {
        return "ThirdBean{openId='" + openId + "', type=" + type + "}";
    }
}

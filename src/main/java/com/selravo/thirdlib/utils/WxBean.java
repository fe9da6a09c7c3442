package com.selravo.thirdlib.utils;

/**
 * The answer of WeChat's OAuth token exchange (sns/oauth2/access_token).
 */
public class WxBean {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}

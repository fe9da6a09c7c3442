package com.renbezo.selravo.easysmartscreen.httplib.bean;

/**
 * The logged-in user in a login answer; the id is a number written as a string.
 */
public class HttpUserInfoBean {

    private String id;

    private String username;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "HttpUserInfoBean{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}

/*
 * Keeps one SharedPreferences-backed instance for the process. Each setter writes its key with
 * apply, so the value can be read at once and reaches disk later. Each getter returns a fixed
 * default when its key is missing.
 */
package com.renbezo.selravo.easysmartscreen.httplib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in account in SharedPreferences: user id, name, password, the login token, and how
 * the user signed in (0 account, 1 WeChat, 2 Facebook). init must run before getInstance.
 */
public class SPHttp {

    private static final String FILE_NAME = "http_data";
    private static final String APP_USER_ID = "APP_USER_ID";
    private static final String APP_USER_NAME = "APP_USER_NAME";
    private static final String APP_USER_PWD = "APP_USER_PWD";
    private static final String TOKEN = "TOKEN";
    private static final String THIRD_LOGIN = "THIRD_LOGIN";

    /**
     * Stays null until init runs, so before then getInstance returns null and any call on it
     * throws.
     */
    private static SPHttp instance;

    private final SharedPreferences sp;

    private SPHttp(Context context) {
        // The application context keeps the instance from holding an activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance; later calls, and their contexts, are ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SPHttp(context);
        }
    }

    public static SPHttp getInstance() {
        return instance;
    }

    /**
     * Removes every key, after which the user id and login type read 0 and the strings read empty.
     */
    public void clear() {
        sp.edit().clear().apply();
    }

    public long getAppUserId() {
        // 0 means no user id has been stored.
        return sp.getLong(APP_USER_ID, 0);
    }

    public void setAppUserId(long appUserId) {
        sp.edit().putLong(APP_USER_ID, appUserId).apply();
    }

    public String getAppUserName() {
        return sp.getString(APP_USER_NAME, "");
    }

    public void setAppUserName(String appUserName) {
        sp.edit().putString(APP_USER_NAME, appUserName).apply();
    }

    public String getAppUserPwd() {
        return sp.getString(APP_USER_PWD, "");
    }

    public void setAppUserPwd(String appUserPwd) {
        sp.edit().putString(APP_USER_PWD, appUserPwd).apply();
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void setToken(String token) {
        sp.edit().putString(TOKEN, token).apply();
    }

    public int getThirdLogin() {
        return sp.getInt(THIRD_LOGIN, 0);
    }

    public void setThirdLogin(int thirdLogin) {
        sp.edit().putInt(THIRD_LOGIN, thirdLogin).apply();
    }
}

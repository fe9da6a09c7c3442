/*
 * Keeps app settings and per-device MQTT theme beans in one private SharedPreferences file,
 * through one shared instance that init must create before getInstance returns anything but null.
 * Bean-valued settings are written as Gson JSON strings under a fixed prefix followed by the
 * device id, so one device's band, countdown, high-setting and material data sit under separate
 * keys. Readers parse the JSON back and give null when nothing or unparseable text is stored,
 * except the main device theme, which stores and returns a fresh default bean instead. Almost
 * every write goes through the private apply helper, which falls back to commit when apply throws.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandStatusBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialManageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;

import java.util.ArrayList;
import java.util.Map;

public class SP {
    private SharedPreferences sp;
    /**
     * Set once by init and then shared; getInstance never creates it.
     */
    private static SP instance;

    /**
     * Held in memory only and never stored, so it is empty after every process start until
     * setUserId runs; it prefixes the user-name key.
     */
    private String mUserId = "";


    private static final String FILE_NAME = "app_data";
    public final static String STR_DEFAULT = "";
    public final static int INT_DEFAULT = 0;

    /**
     * One Gson instance serves every bean's JSON round trip.
     */
    private Gson mGson;
    public static String USER_NAME = "USER_NAME";

    public static String DISPLAY_LANDSCAPE = "DISPLAY_LANDSCAPE";
    public static String DISPLAY_PORTRAIT = "DISPLAY_PORTRAIT";

    //一个设备对应一个主题（key：设备id   value：MqttDeviceStatusInfoBean）
    private static final String DEVICE_THEME = "DEVICE_THEME";
    //手环主题
    private static final String DEVICE_THEME_BAND = "DEVICE_THEME_BAND";
    //倒计时主题
    private static final String DEVICE_THEME_COUNT_DOWN = "DEVICE_THEME_COUNT_DOWN";
    // 高级设置
    private static final String DEVICE_THEME_HIGH_SETTING = "DEVICE_THEME_HIGH_SETTING";

    private static final String DEVICE_THEME_MATERIAL_MANAGE = "DEVICE_THEME_MATERIAL_MANAGE";
    //乐队模式播放状态
    private static final String DEVICE_THEME_BAND_STATUS = "DEVICE_THEME_BAND_STATUS";
    //播放列表
    private static final String DEVICE_THEME_MATERIAL_PLAY_LIST = "DEVICE_THEME_MATERIAL_PLAY_LIST";

    //设备id
    private static final String DEVICE_ID = "DEVICE_ID";


    /**
     * Returns null until init has run at least once, so init must come before any other call.
     */
    public static SP getInstance() {
        return SP.instance;
    }

    /**
     * Double-checked locking lets only the first call build the instance; later calls, whatever
     * Context they pass, change nothing.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (SP.class) {
                if (instance == null) {
                    instance = new SP(context);
                }
            }
        }
    }

    private SP(Context context) {
        this.sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (this.mGson == null) {
            this.mGson = new Gson();
        }
    }

    /**
     * 设置用户id
     */
    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor editor = this.sp.edit();
        // The key is the current user id glued to USER_NAME, so user id 7 gives 7USER_NAME and the
        // empty default gives plain USER_NAME; switching user id hides the previous user's name
        // rather than deleting it.
        editor.putString(this.mUserId + USER_NAME, userName);
        SP.apply(editor);
    }

    /**
     * Reads under the same user-id prefix as setUserName and gives an empty string when nothing is
     * stored.
     */
    public String getUserName() {
        return this.sp.getString(this.mUserId + USER_NAME, "");
    }


    /**
     * The key is DEVICE_THEME with the id appended, e.g. device 42 reads DEVICE_THEME42.
     */
    public MqttDeviceStatusInfoBean getDeviceTheme(long deviceId) {
        String deviceTheme = this.sp.getString(DEVICE_THEME + deviceId, "");
        // A missing entry is replaced by a default bean that is stored at once, so this getter
        // never returns null and can write as a side effect.
        if (TextUtils.isEmpty(deviceTheme)) {
            MqttDeviceStatusInfoBean mqttStatusInfoBean = new MqttDeviceStatusInfoBean();
            setDeviceTheme(deviceId, mqttStatusInfoBean);
            return mqttStatusInfoBean;
        }
        try {
            return mGson.fromJson(deviceTheme, MqttDeviceStatusInfoBean.class);
        } catch (JsonSyntaxException e) {
            MqttDeviceStatusInfoBean mqttStatusInfoBean = new MqttDeviceStatusInfoBean();
            setDeviceTheme(deviceId, mqttStatusInfoBean);
            return mqttStatusInfoBean;
        }
    }

    /**
     * Serializes the bean and delegates to the String overload, so both overloads write the same
     * key.
     */
    public void setDeviceTheme(long deviceId, MqttDeviceStatusInfoBean mqttDeviceInfoBean) {
        setDeviceTheme(deviceId, mGson.toJson(mqttDeviceInfoBean));
    }

    public void setDeviceThemeBand(long deviceId, MqttBandBean bandBean) {
        String bandStr = mGson.toJson(bandBean);
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString(DEVICE_THEME_BAND + deviceId, bandStr);
        SP.apply(editor);
    }

    public void removeDeviceThemeBand(long deviceId) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.remove(DEVICE_THEME_BAND + deviceId);
        SP.apply(editor);
    }

    /**
     * Unlike getDeviceTheme, a missing or corrupt entry yields null and nothing is written, so
     * callers must null-check.
     */
    public MqttBandBean getDeviceThemeBand(long deviceId) {
        String bandStr = this.sp.getString(DEVICE_THEME_BAND + deviceId, "");
        if (TextUtils.isEmpty(bandStr)) return null;
        try {
            return mGson.fromJson(bandStr, MqttBandBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setDeviceThemeCountDown(long deviceId, MqttCountDownBean countDownBean) {
        String countDown = mGson.toJson(countDownBean);
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString(DEVICE_THEME_COUNT_DOWN + deviceId, countDown);
        SP.apply(editor);
    }

    public void removeDeviceThemeCountDown(long deviceId) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.remove(DEVICE_THEME_COUNT_DOWN + deviceId);
        SP.apply(editor);
    }

    /**
     * Follows the same null-on-missing-or-corrupt rule as getDeviceThemeBand.
     */
    public MqttCountDownBean getDeviceThemeCountDown(long deviceId) {
        String countDown = this.sp.getString(DEVICE_THEME_COUNT_DOWN + deviceId, "");
        if (TextUtils.isEmpty(countDown)) return null;
        try {
            return mGson.fromJson(countDown, MqttCountDownBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setDeviceThemeHighSetting(long deviceId, MqttHighSettingBean bean) {
        String str = mGson.toJson(bean);
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString(DEVICE_THEME_HIGH_SETTING + deviceId, str);
        SP.apply(editor);
    }

    /**
     * Follows the same null-on-missing-or-corrupt rule, with no default written back.
     */
    public MqttHighSettingBean getDeviceThemeHighSetting(long deviceId) {
        String str = this.sp.getString(DEVICE_THEME_HIGH_SETTING + deviceId, "");
        if (TextUtils.isEmpty(str)) return null;
        try {
            return mGson.fromJson(str, MqttHighSettingBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void setDeviceThemeMaterialManage(long deviceId, MqttMaterialManageBean bean) {
        String str = mGson.toJson(bean);
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString(DEVICE_THEME_MATERIAL_MANAGE + deviceId, str);
        SP.apply(editor);
    }

    /**
     * Follows the same null-on-missing-or-corrupt rule, with no default written back.
     */
    public MqttMaterialManageBean getDeviceThemeMaterialManage(long deviceId) {
        String str = this.sp.getString(DEVICE_THEME_MATERIAL_MANAGE + deviceId, "");
        if (TextUtils.isEmpty(str)) return null;
        try {
            return mGson.fromJson(str, MqttMaterialManageBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }


    public void setDeviceThemeBandStatus(long deviceId, MqttBandStatusBean bean) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString(DEVICE_THEME_BAND_STATUS + deviceId, mGson.toJson(bean));
        SP.apply(editor);
    }

    public void setDeviceThemeMaterialPlayList(long deviceId, MqttMaterialPlayListBean bean) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString(DEVICE_THEME_MATERIAL_PLAY_LIST + deviceId, mGson.toJson(bean));
        SP.apply(editor);
    }

    /**
     * Stores the string as given without checking it is JSON; getDeviceTheme later replaces it
     * with a default bean if it fails to parse.
     */
    public void setDeviceTheme(long deviceId, String deviceTheme) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putString(DEVICE_THEME + deviceId, deviceTheme);
        SP.apply(editor);
    }


    /**
     * 设置选中的设备id
     */
    public void setSelectDeviceId(long deviceId) {
        // The selected id is one global long, not prefixed by the user id.
        SharedPreferences.Editor editor = this.sp.edit();
        editor.putLong(DEVICE_ID, deviceId);
        SP.apply(editor);
    }

    /**
     * 获取选中的设备id
     */
    public long getSelectDeviceId() {
        // Gives 0 when no device has been selected yet.
        return this.sp.getLong(DEVICE_ID, 0);
    }

    /**
     * 清除指定的值
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = this.sp.edit();
        editor.remove(key);
        SP.apply(editor);
    }

    /**
     * 清除以prefix开头的所有值
     */
    public void removeKeysByPrefix(String prefix) {
        SharedPreferences.Editor editor = this.sp.edit();
        for (String key : new ArrayList<>(this.sp.getAll().keySet())) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        SP.apply(editor);
    }

    /**
     * 清除旧版保存在这里的素材列表缓存 (now kept in files by MaterialCacheUtils), which were stored
     * under the same prefixes.
     */
    public void removeMaterialListCache() {
        removeKeysByPrefix(MaterialCacheUtils.PREFIX_BACK_DECORATION + "_");
        removeKeysByPrefix(MaterialCacheUtils.PREFIX_BG + "_");
        removeKeysByPrefix(MaterialCacheUtils.PREFIX_LYRICS_BG + "_");
        removeKeysByPrefix(MaterialCacheUtils.PREFIX_ART_CLOCK + "_");
    }

    /**
     * 提交一个空的编辑，不清除任何值
     */
    public void clear() {
        SP.apply(sp.edit());
    }

    /**
     * 清空SharedPreferences存储
     */
    public void clearAll() {
        // Removes every key in the file, including all users' names, all device themes and the
        // selected device id.
        SharedPreferences.Editor editor = this.sp.edit();
        editor.clear();
        SP.apply(editor);
    }

    public void saveBleName(long deviceId, String bleName) {
        SharedPreferences.Editor editor = this.sp.edit();
        // The key puts the id first, e.g. 42bleName, and this write calls apply directly rather
        // than through the fallback helper.
        editor.putString(deviceId + "bleName", bleName);
        editor.apply();
    }

    public String getBleName(long deviceId) {
        return this.sp.getString(deviceId + "bleName", "");
    }

    /**
     * 设置值
     */
    public int set(String key, Object object) {
        // The runtime type of object picks the typed put; object must not be null because the last
        // branch calls toString on it.
        SharedPreferences.Editor editor = this.sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (int) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (long) object);
        } else {
            // Any other type, such as a Double, is stored as its toString text and must be read
            // back as a String.
            editor.putString(key, object.toString());
        }
        SP.apply(editor);
        // Always returns 0.
        return 0;
    }

    /**
     * 得到值
     */
    public Object get(String key, Object defaultObject) {
        // The runtime type of the default picks the typed getter; if the stored value has a
        // different type, that getter throws ClassCastException.
        if (defaultObject instanceof String) {
            return this.sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return this.sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return this.sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return this.sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return this.sp.getLong(key, (Long) defaultObject);
        } else {
            // For a null default or an unsupported type the key is never read and the default is
            // returned unchanged.
            return defaultObject;
        }
    }

    /**
     * 检查key对应的值是否存在
     */
    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * 此方法主要为了达到commit() 和apply()的兼容处理
     */
    private static void apply(SharedPreferences.Editor editor) {
        // apply writes in the background; if it throws, commit writes synchronously instead and
        // the exception is only printed.
        try {
            editor.apply();
        } catch (Exception e2) {
            editor.commit();
            e2.printStackTrace();
        }
    }

    /**
     * 返回所有值
     */
    public Map<String, ?> getAll() {
        return sp.getAll();
    }
}

package com.renbezo.customize.easysmartscreen.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceScaleBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpDeviceInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;
import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.greendaolib.db.DbHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 设备数据转换: the server's device records and the devices' system information (typeId "1") into
 * the stored DeviceInfo rows, and the rows into the DeviceInfoBean items the screens list.
 * Each source writes only what it carries onto the stored row, so a server refresh keeps what the
 * device reported and a device report keeps the owner. The scale lists are stored as JSON arrays,
 * e.g. [{"w":"16","h":"9"}], or "null" when the device sent none.
 */
public class DbDeviceChangeUtil {

    private static final Gson GSON = new Gson();
    private static final Type SCALE_LIST = new TypeToken<List<MqttDeviceScaleBean>>() {
    }.getType();

    /**
     * 服务器设备列表 -> 数据库设备, all owned by the logged-in user.
     */
    public static List<DeviceInfo> getDeviceHttpInfo(List<HttpDeviceInfoBean> records) {
        long appUserId = SPHttp.getInstance().getAppUserId();
        List<DeviceInfo> list = new ArrayList<>();
        for (HttpDeviceInfoBean record : records) {
            DeviceInfo info = storedOrNew(record.getId());
            info.setAppUserId(appUserId);
            info.setAppUserName(record.getUsername());
            info.setDeviceName(record.getDeviceName());
            info.setDeviceSn(record.getSn());
            info.setDeviceType(record.getDeviceType());
            list.add(info);
        }
        return list;
    }

    /**
     * 设备上报的系统信息 -> 数据库设备
     */
    public static DeviceInfo getDeviceInfo(long deviceId, MqttDeviceInfoBean bean) {
        DeviceInfo info = storedOrNew(deviceId);
        MqttDeviceInfoBean.DeviceInfo reported = bean.getDeviceInfo();
        info.setDeviceName(reported.getName());
        info.setDeviceSn(reported.getSn());
        info.setType(reported.getType());
        info.setDeviceSoftware(reported.getSoftware());
        info.setDeviceSysVersion(reported.getKernelVersion());
        info.setDeviceFlash(reported.getFlash());
        info.setDeviceFlashAvail(reported.getFlashAvail());
        info.setDeviceRam(reported.getRam());
        info.setScaleHorizontal(GSON.toJson(reported.getScaleHorizontal()));
        info.setScaleVertical(GSON.toJson(reported.getScaleVertical()));
        return info;
    }

    private static DeviceInfo storedOrNew(long deviceId) {
        DeviceInfo info = DbHelper.getInstance().getDeviceInfoDbHelper().getDeviceInfo(deviceId);
        return info != null ? info : new DeviceInfo(deviceId);
    }

    /**
     * 数据库设备 -> 列表项; the online state, selection, logo and kind come from the item shown
     * before (null for a new one).
     */
    public static DeviceInfoBean getDeviceInfoBean(DeviceInfo info, DeviceInfoBean old) {
        DeviceInfoBean bean = new DeviceInfoBean();
        if (old != null) {
            bean = old.copy(old);
        }
        bean.setDeviceId(info.getDeviceId());
        bean.setDeviceSN(info.getDeviceSn());
        bean.setDeviceName(info.getDeviceName());
        bean.setDeviceTypeName(info.getType());
        bean.setScaleHorizontal(toScaleList(info.getScaleHorizontal()));
        bean.setScaleVertical(toScaleList(info.getScaleVertical()));
        return bean;
    }

    /**
     * 数据库设备列表 -> 列表项, each matched by id with the item shown before.
     */
    public static List<DeviceInfoBean> getDeviceInfoBean(List<DeviceInfo> infoList, List<DeviceInfoBean> oldList) {
        List<DeviceInfoBean> list = new ArrayList<>();
        for (DeviceInfo info : infoList) {
            DeviceInfoBean old = null;
            for (DeviceInfoBean bean : oldList) {
                if (bean.getDeviceId() == info.getDeviceId()) {
                    old = bean;
                    break;
                }
            }
            list.add(getDeviceInfoBean(info, old));
        }
        return list;
    }

    private static List<MqttDeviceScaleBean> toScaleList(String json) {
        return json == null ? null : GSON.fromJson(json, SCALE_LIST);
    }

    /**
     * 两条设备记录内容是否相同 (both null counts as the same)
     */
    public static boolean equals(DeviceInfo a, DeviceInfo b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.getDeviceId() == b.getDeviceId()
                && Objects.equals(a.getAppUserId(), b.getAppUserId())
                && Objects.equals(a.getAppUserName(), b.getAppUserName())
                && Objects.equals(a.getDeviceName(), b.getDeviceName())
                && Objects.equals(a.getDeviceSoftware(), b.getDeviceSoftware())
                && Objects.equals(a.getDeviceType(), b.getDeviceType())
                && Objects.equals(a.getType(), b.getType())
                && Objects.equals(a.getDeviceSn(), b.getDeviceSn())
                && Objects.equals(a.getDeviceFlash(), b.getDeviceFlash())
                && Objects.equals(a.getDeviceFlashAvail(), b.getDeviceFlashAvail())
                && Objects.equals(a.getDeviceRam(), b.getDeviceRam())
                && Objects.equals(a.getDeviceSysVersion(), b.getDeviceSysVersion())
                && Objects.equals(a.getScaleHorizontal(), b.getScaleHorizontal())
                && Objects.equals(a.getScaleVertical(), b.getScaleVertical());
    }
}

/*
 * Routes one incoming MQTT payload for one device by its type code. Each branch parses the JSON
 * into its receive wrapper and takes out the content. It then stores that content per deviceId
 * through SP and passes it to the matching refresh method of the view model. Type codes not listed
 * in the switch fall through and are dropped without any logging. Two branches merge the new
 * content with earlier state before storing it: band frames go through BandLyricsCache, and
 * material-manage content borrows missing file lists from the stored copy. In every caching branch
 * the SP write happens before the view model is notified.
 */
package com.renbezo.customize.easysmartscreen.activity.viewmodel;

import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandStatusBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialManageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttBandStatusBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttBleMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDataBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDataCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttDataHighSettingBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttMaterialMangeBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.ReceiveMqttMaterialPlayListBean;
import com.renbezo.customize.easysmartscreen.utils.BandLyricsCache;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.utils.JsonHelper;

public class MqttDataDealUtils {

    /**
     * The type is matched as an exact string, so a code such as " 2" or "02" matches no case and
     * is ignored. deviceId is the key for every SP and BandLyricsCache call below, and msg is the
     * raw JSON body.
     */
    public static void parseMqttData(DeviceInfoViewModelNewTwo deviceInfoViewModelNew, String type, long deviceId, String msg) {
        switch (type) {
            case "2":
                ReceiveMqttDataBean mqttDataBean = JsonHelper.transToObject(msg, ReceiveMqttDataBean.class);
                MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean = mqttDataBean.getContent();
                // The theme is stored on every type 2 message. The Bluetooth name is saved only
                // when bleMusic is present, so a status without it leaves the stored name as it
                // was.
                SP.getInstance().setDeviceTheme(deviceId, mqttDeviceStatusInfoBean);
                if (mqttDeviceStatusInfoBean.getBleMusic() != null) {
                    SP.getInstance().saveBleName(deviceId, mqttDeviceStatusInfoBean.getBleMusic().getName());
                }
                //更新数据给界面
                deviceInfoViewModelNew.refreshDeviceListInfo(mqttDeviceStatusInfoBean);
                break;
            case "9":
                ReceiveMqttDataCountDownBean receiveMqttDataCountDownBean = JsonHelper.transToObject(msg, ReceiveMqttDataCountDownBean.class);
                MqttCountDownBean mqttCountDownBean = receiveMqttDataCountDownBean.getContent();
                SP.getInstance().setDeviceThemeCountDown(deviceId, mqttCountDownBean);
                deviceInfoViewModelNew.refreshDeviceCountDownInfo(mqttCountDownBean);
                break;
            case "7":
                ReceiveMqttDataHighSettingBean receiveMqttDataHighSettingBean = JsonHelper.transToObject(msg, ReceiveMqttDataHighSettingBean.class);
                MqttHighSettingBean mqttHighSettingBean = receiveMqttDataHighSettingBean.getContent();
                SP.getInstance().setDeviceThemeHighSetting(deviceId, mqttHighSettingBean);
                deviceInfoViewModelNew.refreshDeviceHighSettingInfo(mqttHighSettingBean);
                break;
            case "11":
                L.i("乐队模式: " + deviceId + "   " + msg);
                // mqttBandBean starts as null, so a null wrapper and a null content both reach the
                // same ignore branch below. The break inside the catch leaves the whole switch, so
                // nothing is cached or refreshed for a frame that failed to parse.
                MqttBandBean mqttBandBean = null;
                try {
                    ReceiveMqttBandBean receiveMqttBandBean = JsonHelper.transToObject(msg, ReceiveMqttBandBean.class);
                    if (receiveMqttBandBean != null) {
                        mqttBandBean = receiveMqttBandBean.getContent();
                    }
                } catch (Exception e) {
                    // 报文解析异常时直接忽略本次回传
                    L.i("乐队模式: 报文格式错误，忽略本次回传 " + e.getMessage());
                    break;
                }
                if (mqttBandBean == null) {
                    // content 为空时直接忽略，不解析
                    L.i("乐队模式: content 为空，忽略本次回传");
                    break;
                }
                // 旧协议帧先做标记，再与歌词缓存合并成完整数据
                mqttBandBean.setDeviceId(deviceId);
                if (mqttBandBean.isLegacyFrame()) {
                    BandLyricsCache.markLegacyProtocol(deviceId);
                }
                BandLyricsCache.applyReply(deviceId, mqttBandBean);
                // The bean returned by buildFullBean replaces the parsed frame. What gets stored
                // in SP and sent to the view model is therefore the merged result, not the raw
                // frame.
                mqttBandBean = BandLyricsCache.buildFullBean(deviceId, mqttBandBean);
                SP.getInstance().setDeviceThemeBand(deviceId, mqttBandBean);
                deviceInfoViewModelNew.refreshMqttBandInfo(mqttBandBean);
                break;
            case "13":
                // 乐队模式实时播放状态：使用独立缓存和刷新方法，不覆盖歌词数据
                ReceiveMqttBandStatusBean receiveMqttBandStatusBean = JsonHelper.transToObject(msg, ReceiveMqttBandStatusBean.class);
                // 解析结果或 content 为空时忽略本次回传
                if (receiveMqttBandStatusBean == null || receiveMqttBandStatusBean.getContent() == null) {
                    L.i("乐队模式播放状态: content 为空，忽略本次回传");
                    break;
                }
                MqttBandStatusBean mqttBandStatusBean = receiveMqttBandStatusBean.getContent();
                // 注入 deviceId 以区分多设备
                mqttBandStatusBean.setDeviceId(deviceId);
                // Band status goes to its own SP slot and refresh method, separate from
                // setDeviceThemeBand, so case 11 data is not touched here.
                SP.getInstance().setDeviceThemeBandStatus(deviceId, mqttBandStatusBean);
                deviceInfoViewModelNew.refreshMqttBandStatusInfo(mqttBandStatusBean);
                break;
            case "8":
                ReceiveMqttMaterialMangeBean receiveMqttMaterialMangeBean = JsonHelper.transToObject(msg, ReceiveMqttMaterialMangeBean.class);
                if (receiveMqttMaterialMangeBean == null || receiveMqttMaterialMangeBean.getContent() == null) {
                    break;
                }
                MqttMaterialManageBean mqttMaterialManageBean = receiveMqttMaterialMangeBean.getContent();
                mqttMaterialManageBean.setDeviceId(deviceId);
                // A null file list in the incoming content means "keep the stored one". For
                // example, if userBgFiles arrives null and the stored bean has three background
                // files, those three are copied in. An empty list is not null, so it does replace
                // the stored list. Without a stored bean, null lists are cached as null.
                MqttMaterialManageBean materialCacheFormLocal = SP.getInstance().getDeviceThemeMaterialManage(deviceId);
                if (materialCacheFormLocal != null) {
                    if (mqttMaterialManageBean.getUserBgFiles() == null) {
                        mqttMaterialManageBean.setUserBgFiles(materialCacheFormLocal.getUserBgFiles());
                    }
                    if (mqttMaterialManageBean.getUserPipFiles() == null) {
                        mqttMaterialManageBean.setUserPipFiles(materialCacheFormLocal.getUserPipFiles());
                    }
                    if (mqttMaterialManageBean.getUserLyricsBgFiles() == null) {
                        mqttMaterialManageBean.setUserLyricsBgFiles(materialCacheFormLocal.getUserLyricsBgFiles());
                    }
                }
                //缓存到本地
                SP.getInstance().setDeviceThemeMaterialManage(deviceId, mqttMaterialManageBean);
                //更新数据给界面
                deviceInfoViewModelNew.refreshDeviceMaterialManage(mqttMaterialManageBean);
                break;
            case "5":
                // 蓝牙音乐回传
                ReceiveMqttBleMusicBean receiveMqttBleMusicBean = JsonHelper.transToObject(msg, ReceiveMqttBleMusicBean.class);
                // Type 5 posts the whole wrapper, not its content. It sets no deviceId and writes
                // nothing to SP. postValue lets this run on a non-main thread.
                deviceInfoViewModelNew.getReceiveMqttBleMusicBeanMutableLiveData().postValue(receiveMqttBleMusicBean);
                break;
            case "15":
                ReceiveMqttMaterialPlayListBean receiveMqttMaterialPlayListBean = JsonHelper.transToObject(msg, ReceiveMqttMaterialPlayListBean.class);
                MqttMaterialPlayListBean mqttMaterialPlayListBean = receiveMqttMaterialPlayListBean.getContent();
                // A playlist message with no content is dropped without caching, the same as in
                // case 8.
                if (mqttMaterialPlayListBean != null) {
                    mqttMaterialPlayListBean.setDeviceId(deviceId);
                    //缓存到本地
                    SP.getInstance().setDeviceThemeMaterialPlayList(deviceId, mqttMaterialPlayListBean);
                    //更新数据给界面
                    deviceInfoViewModelNew.refreshDeviceMaterialPlayList(mqttMaterialPlayListBean);
                }
                break;
        }
    }
}

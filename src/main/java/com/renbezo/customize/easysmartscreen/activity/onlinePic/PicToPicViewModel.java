/*
 * Keeps the picture-in-picture screen's UI state for the selected device and sends its favourite
 * and delete commands. Incoming MQTT status messages go through refreshUi and playlist messages
 * through refreshPlayerList. Both write into one shared PicBean and post it to the LiveData the UI
 * observes. refreshPlayerList must run before toggleFavorite, isItemFavorited or deleteFile can do
 * anything, because they look items up in the file map it fills; until then they return early or
 * report false. Outgoing commands are built as SendMqttFunctionPlayListBean objects, serialized
 * with Gson and published through an MqttCommandSender bound to the device id read at
 * construction.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.PicBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.MqttCommandSender;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDevicePVBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionPlayListBean;
import com.renbezo.customize.easysmartscreen.utils.PlaylistParser;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.customize.easysmartscreen.utils.StringReplcaeUtils;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicToPicViewModel extends ViewModel {
    /**
     * One mutable state object is reused for every post, so observers get the same instance each
     * time. A field changed by either refresh method is therefore also visible through any earlier
     * value an observer kept.
     */
    private PicBean currentPicBean = new PicBean();

    /**
     * Updates are sent with postValue, so they may come from a non-main thread. If several posts
     * arrive before the main thread dispatches, observers see only the last one.
     */
    private MutableLiveData<PicBean> picBeanMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<PicBean> getPicBeanMutableLiveData() {
        return picBeanMutableLiveData;
    }

    // 收藏列表相关数据
    private Map<String, String> playListFileMap; // fileNameNoExt -> 设备端文件名
    /**
     * Starts empty so that containsKey is valid before the first playlist message.
     * refreshPlayerList replaces it with the parser's map, whose keys are the device-side file
     * names.
     */
    private Map<String, Boolean> favoriteMap = new HashMap<>();
    /**
     * Stays null until refreshPlayerList runs; until then toggleFavorite finds no playlist and
     * sends nothing.
     */
    private List<MqttMaterialPlayListBean.PlayListBean> playListBeanList;

    // MQTT 命令发送器
    private long deviceId = SP.getInstance().getSelectDeviceId();
    /**
     * The device id is read once, when the ViewModel is created. Selecting another device later
     * does not change where this ViewModel publishes.
     */
    private MqttCommandSender mMqttCommandSender = new MqttCommandSender(new Gson(), deviceId);

    /**
     * 更新设备状态到 ViewModel
     * @param mqttDeviceStatusInfoBean MQTT 状态消息
     */
    public void refreshUi(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {
        // Status messages without a video1 section are ignored: the previous state is kept and
        // nothing is posted.
        if (mqttDeviceStatusInfoBean.getVideo1() != null) {
            MqttDevicePVBean mqttDevicePVBean = mqttDeviceStatusInfoBean.getVideo1();

            int playOrder = 0;
            int playState;
            // Both numbers are parsed in one try block. If playOrder fails, both fall back to 0.
            // If only playState fails, the parsed playOrder is kept and playState becomes 0. A
            // null string also lands in the catch, because Integer.parseInt throws
            // NumberFormatException for null.
            try {
                playOrder = Integer.parseInt(mqttDevicePVBean.getPlayOrder());
                playState = Integer.parseInt(mqttDevicePVBean.getPlayState());
            } catch (Exception e) {
                playState = 0;
            }

            // The flags arrive as strings. Any value that starts with t after lower-casing, such
            // as "true" or "True", counts as on; null or anything else counts as off.
            currentPicBean.setOpen(mqttDevicePVBean.getOpen() != null && mqttDevicePVBean.getOpen().toLowerCase().startsWith("t"));
            currentPicBean.setMute(mqttDevicePVBean.getMute() != null && mqttDevicePVBean.getMute().toLowerCase().startsWith("t"));
            currentPicBean.setPlayOrder(playOrder);
            currentPicBean.setPlayState(playState);
            currentPicBean.setShapeHidden(mqttDevicePVBean.getShapeHidden());
            currentPicBean.setLocationHidden(mqttDevicePVBean.getLocationHidden());
            currentPicBean.setSwitchHidden(mqttDevicePVBean.getSwitchHidden());
            picBeanMutableLiveData.postValue(currentPicBean);
        }
    }

    /**
     * 刷新播放器列表（用于收藏等）
     * @param mqttMaterialPlayListBean 播放列表 MQTT 消息
     */
    public void refreshPlayerList(MqttMaterialPlayListBean mqttMaterialPlayListBean) {
        // The parser result replaces all three lookup structures together, so the file map,
        // favourite map and playlist list always come from the same message.
        PlaylistParser.PlaylistParseResult r = PlaylistParser.parse(mqttMaterialPlayListBean, "pip", "userPip", "userPip", mqttMaterialPlayListBean.getCurrentPipPlayListId());
        this.playListFileMap = r.fileMap;
        this.favoriteMap = r.favoriteMap;
        this.playListBeanList = r.playList;

        if (currentPicBean != null) {
            currentPicBean.setFavoriteMap(this.favoriteMap);
            currentPicBean.setPlayListBeanList(this.playListBeanList);
            picBeanMutableLiveData.postValue(currentPicBean);
        }
    }

    /**
     * 切换收藏状态
     * @param item 当前项
     */
    public void toggleFavorite(MaterialLibsItemBean item) {
        if (item == null) return;

        // The item is matched by the name derived from its file location. An item with no
        // device-side entry is skipped without notice, and so is every item before the first
        // playlist message.
        String uuid = playListFileMap == null ? null : playListFileMap.get(StringReplcaeUtils.toFileNameNoExt(item.getFileLocation()));
        if (uuid == null) return;

        // The direction of the toggle comes from the current favourite set: a uuid that is absent
        // is added, and one that is present is removed.
        boolean toInsert = !favoriteMap.containsKey(uuid);

        if (playListBeanList != null) {
            for (MqttMaterialPlayListBean.PlayListBean playListBean : playListBeanList) {
                if ("playlist_favorite".equals(playListBean.getNameKey())) {
                    // The new file list is rebuilt from the favourite map's keys, so its order is
                    // HashMap iteration order. favoriteMap itself is not changed here.
                    // isItemFavorited keeps reporting the old state until the device sends a new
                    // playlist and refreshPlayerList runs.
                    List<String> newFiles = new ArrayList<>(favoriteMap.keySet());

                    if (toInsert) {
                        newFiles.add(uuid);
                    } else {
                        newFiles.remove(uuid);
                    }

                    // The local playlist bean is changed in place before sending. Its files and
                    // fileSize reflect the request even if the sender drops the message because
                    // MQTT is disconnected.
                    playListBean.setFiles(newFiles);
                    playListBean.setFileSize(newFiles.size());

                    sendUpdateFavoritePlayList(playListBean);
                    // Only the first playlist whose name key matches the favourite key is updated.
                    break;
                }
            }
        }
    }

    /**
     * 判断某项是否已收藏
     * @param item 当前项
     * @return true 已收藏
     */
    public boolean isItemFavorited(MaterialLibsItemBean item) {
        if (item == null) return false;
        String uuid = playListFileMap == null ? null : playListFileMap.get(StringReplcaeUtils.toFileNameNoExt(item.getFileLocation()));
        return uuid != null && favoriteMap.containsKey(uuid);
    }

    /**
     * 删除文件
     * @param item 当前项
     */
    public void deleteFile(MaterialLibsItemBean item) {
        if (item == null) return;
        String uuid = playListFileMap == null ? null : playListFileMap.get(StringReplcaeUtils.toFileNameNoExt(item.getFileLocation()));
        if (uuid == null) return;

        // Only the command is sent. The local maps stay as they are until the device reports a new
        // playlist.
        sendDeleteFile(uuid);
    }

    /**
     * 发送删除文件 MQTT 命令
     * @param uuid 设备端文件名
     */
    private void sendDeleteFile(String uuid) {
        SendMqttFunctionPlayListBean.PlayListContent playListContent = new SendMqttFunctionPlayListBean.PlayListContent();
        playListContent.setAction("deleteFiles");

        List<String> files = new ArrayList<>();
        files.add(uuid);
        playListContent.setFiles(files);

        SendMqttFunctionPlayListBean sendMqttFunctionPlayListBean = new SendMqttFunctionPlayListBean(playListContent);
        sendMqttFunctionPlayListBean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        String s = new Gson().toJson(sendMqttFunctionPlayListBean);
        // deviceId is passed explicitly, so the topic is selravoMqtt/app_ followed by the id; for
        // device 42 that is selravoMqtt/app_42. If MQTT is not connected, the message is dropped
        // without notice.
        mMqttCommandSender.sendMqttMessage(s, deviceId+"");
    }

    /**
     * 发送更新收藏列表 MQTT 命令
     * @param playListBean 播放列表对象
     */
    private void sendUpdateFavoritePlayList(MqttMaterialPlayListBean.PlayListBean playListBean) {
        SendMqttFunctionPlayListBean.PlayListContent playListContent = new SendMqttFunctionPlayListBean.PlayListContent();
        playListContent.setAction("updatePlayList");

        SendMqttFunctionPlayListBean.PlayListContent.PlayList playList = new SendMqttFunctionPlayListBean.PlayListContent.PlayList();
        playList.setId(playListBean.getId());
        // A null file list is sent as an empty array, so the device receives an explicit empty
        // favourite list.
        playList.setFiles(playListBean.getFiles() != null ? playListBean.getFiles() : new ArrayList<>());
        // The name and type are fixed. The playlist is always rewritten as the Favorite pip list
        // under the id it already had.
        playList.setName("Favorite");
        playList.setType("pip");
        playListContent.setPlayList(playList);

        SendMqttFunctionPlayListBean sendMqttFunctionPlayListBean = new SendMqttFunctionPlayListBean(playListContent);
        sendMqttFunctionPlayListBean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));

        String s = new Gson().toJson(sendMqttFunctionPlayListBean);
        mMqttCommandSender.sendMqttMessage(s, deviceId+"");
    }
}

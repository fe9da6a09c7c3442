/*
 * Keeps the lyrics-background screen state for one device and sends that device's commands over
 * MQTT. initBackGroundBean must run first: it creates the HTTP helper, the command sender and the
 * eleven categories that the other methods index by position. Device status and playlist messages
 * go through refreshDeviceFunctionList and refreshPlayerList. These fill the shared
 * LyricsBackgroundBean and the downloaded-file map, then post the bean. getBackGround shows cached
 * materials at once and later replaces them with the server list. Both lists are sorted into the
 * same categories. Favorite, delete and send actions find the device file name through
 * donwFileMap, so they only act on materials that are already downloaded.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsBackgroundBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.MaterialTypeBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.MqttCommandSender;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttAlbumBackGroundBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttLyricsBgControlBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialPlayListBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionPlayListBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.MaterialCacheUtils;
import com.renbezo.customize.easysmartscreen.utils.PlaylistParser;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.customize.easysmartscreen.utils.StringReplcaeUtils;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LyricsBackViewModel extends ViewModel {
    /**
     * One bean is reused and reposted on every refresh, so observers always receive the same
     * instance with updated fields.
     */
    private LyricsBackgroundBean lyricsBackgroundBean = new LyricsBackgroundBean();
    private MutableLiveData<LyricsBackgroundBean> lyricsBackgroundBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MaterialLibsItemBean>> httpMaterialBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MqttMaterialPlayListBean.PlayListBean>> playListBeanMutableLiveData = new MutableLiveData<>();
    private AppHttpUtils mAppHttpUtils;
    private MqttCommandSender mMqttCommandSender;
    private List<MaterialTypeBean> materialTypeBeanList = new ArrayList<>();
    /**
     * Maps a material key (see StringReplcaeUtils.toFileNameNoExt) to the file name on the device;
     * null until the first status or playlist message that carries one.
     */
    private Map<String,String> donwFileMap;
    /**
     * Filled in getBackGround; index 0 and 1 are the width and height strings sent to the server
     * and used in the cache key.
     */
    private String[] screenSize;//屏幕宽高
    private long deviceId;
    /**
     * Keys are device file names in the favorite playlist; only the key set is read here.
     */
    private Map<String, Boolean> favoriteMap = new HashMap<>();

    /**
     * Sets up collaborators for deviceId; must be called before getBackGround or any send method,
     * since those use mAppHttpUtils and mMqttCommandSender without null checks.
     */
    public void initBackGroundBean(long deviceId) {
        if(mAppHttpUtils == null){
            mAppHttpUtils = new AppHttpUtils();
        }
        this.deviceId = deviceId;
        this.mMqttCommandSender = new MqttCommandSender(new Gson(), deviceId);
        // Category order is fixed and other methods rely on it: 0 all, 1 downloaded, 2 to 9 the
        // mood subtypes, 10 others.
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.material_type_all), new ArrayList<>(), MyApplication.getInstance().getString(R.string.material_type_all)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_downloaded), new ArrayList<>(), MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_downloaded)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_relaxing), new ArrayList<>(), MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_relaxing)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_passionate), new ArrayList<>(), MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_passionate)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_cheerful), new ArrayList<>(), MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_cheerful)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_sad), new ArrayList<>(), MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_sad)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_warm), new ArrayList<>(), MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_warm)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_epic), new ArrayList<>(), MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_epic)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_tense), new ArrayList<>(), MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_tense)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_narrative), new ArrayList<>(), MyApplication.getInstance().getString(R.string.lyricsbox_lyrics_bg_subtype_narrative)));
        materialTypeBeanList.add(new MaterialTypeBean(MyApplication.getInstance().getString(R.string.material_type_others), new ArrayList<>(), MyApplication.getInstance().getString(R.string.material_type_others)));
        // The bean holds the same list object, so later changes to category contents show through
        // it without another set call.
        lyricsBackgroundBean.setMaterialTypeBeanList(materialTypeBeanList);
    }

    /**
     * 根据设备状态刷新歌词背景信息
     */
    public void refreshDeviceFunctionList(MqttDeviceStatusInfoBean deviceStatusInfoBean) {
        MqttAlbumBackGroundBean backGroundBean = deviceStatusInfoBean.getAlbumBackground();
        if (backGroundBean != null && backGroundBean.getOpen() != null) {
            // Case-insensitive prefix test, so "true" and "True" both open it and "false" or "" do
            // not.
            boolean open = backGroundBean.getOpen().toLowerCase().startsWith("t");
            int current = Integer.parseInt(backGroundBean.getCurrent());
            List<String> albumBackGroundBeanList = backGroundBean.getList();
            lyricsBackgroundBean.setSwitchHidden(backGroundBean.getSwitchHidden());
            lyricsBackgroundBean.setOpenAlbum(open);
            lyricsBackgroundBean.setCurrentAlbum(current);
            lyricsBackgroundBean.setList(albumBackGroundBeanList);
        }
        MqttLyricsBgControlBean lyricsBgControl = deviceStatusInfoBean.getLyricsBgControl();
        if (lyricsBgControl != null) {
            // Unlike the open flag above, these checks are case-sensitive prefix matches on
            // "true".
            lyricsBackgroundBean.setShowLyricsControl(lyricsBgControl.getSupport().startsWith("true"));
            lyricsBackgroundBean.setMute(lyricsBgControl.getMute().startsWith("true"));
            lyricsBackgroundBean.setPlayOrder(lyricsBgControl.getPlayOrder());
            lyricsBackgroundBean.setAiOpen(lyricsBgControl.getAiOpen() != null && lyricsBgControl.getAiOpen().startsWith("true"));
            // Stays null when the device omits the field, so observers can tell the field was
            // absent from an explicit false.
            lyricsBackgroundBean.setHdmiStatus(lyricsBgControl.getHdmiLyricsBgOpen() != null ? Boolean.valueOf(lyricsBgControl.getHdmiLyricsBgOpen().startsWith("true")) : null);
        }
        Map<String, String> mapFile = deviceStatusInfoBean.getDownloadFiles() == null ? null
                : deviceStatusInfoBean.getDownloadFiles().stream().collect(Collectors.toMap(StringReplcaeUtils::toFileNameNoExt, s -> s, (a, b) -> a));
        if (mapFile != null) {
            this.donwFileMap = mapFile;
            lyricsBackgroundBean.setDownFileMap(deviceStatusInfoBean.getDownLoadFileMap());
            // The downloaded category has to be rebuilt as soon as the file map changes, because
            // it is derived from the all list against this map.
            getDownList();
        }
        // postValue may be called from any thread; LiveData delivers the value later on the main
        // thread.
        lyricsBackgroundBeanMutableLiveData.postValue(lyricsBackgroundBean);
    }

    /**
     * Runs a playlist message through PlaylistParser using the lyrics-background type and origin
     * strings and the device's current lyrics-background playlist id, then stores the file map,
     * favorites and playlists in the bean.
     */
    public void refreshPlayerList(MqttMaterialPlayListBean mqttMaterialPlayListBean) {
        PlaylistParser.PlaylistParseResult result = PlaylistParser.parse(
                mqttMaterialPlayListBean,
                "lyricsBg",
                "lyricsBgRes",
                "userLyricsBg",
                mqttMaterialPlayListBean.getCurrentLyricsBgPlayListId()
        );
        // A message without a file map keeps the previous map and downloaded list.
        if (result.fileMap != null) {
            this.donwFileMap = result.fileMap;
            lyricsBackgroundBean.setDownFileMap(donwFileMap.keySet().stream().collect(Collectors.toMap(k -> k, k -> true)));
            getDownList();
        }
        // The favorite map is always replaced, even when the file map is kept.
        this.favoriteMap = result.favoriteMap;
        List<MqttMaterialPlayListBean.PlayListBean> playListBeanList = result.playList;
        lyricsBackgroundBean.setFavoriteMap(favoriteMap);
        lyricsBackgroundBean.setPlayListBeanList(playListBeanList);
        lyricsBackgroundBeanMutableLiveData.postValue(lyricsBackgroundBean);

    }

    public MutableLiveData<List<MaterialLibsItemBean>> getHttpMaterialBeanLiveData() {
        return httpMaterialBeanLiveData;
    }

    public MutableLiveData<LyricsBackgroundBean> getLyricsBackgroundBeanMutableLiveData() {
        return lyricsBackgroundBeanMutableLiveData;
    }

    /**
     * Two-stage load: a cached list for this device and screen size is applied at once, then the
     * server list replaces it if it arrives with records.
     */
    public void getBackGround() {
        screenSize = MyApplication.getInstance().getDeviceInfoViewModelNewTwo().getScreenSize();
        String cacheKey = buildMaterialCacheKey();
        List<MaterialLibsItemBean> cached = MaterialCacheUtils.load(
                MaterialCacheUtils.PREFIX_LYRICS_BG, deviceId, cacheKey);
        if (cached != null && !cached.isEmpty()) {
            applyMaterialListToCategories(cached);
        }
        String subjectType;
        // Devices whose stored BLE name starts with 98SHOW, compared without case, ask for the
        // "98show" subject; all others ask for the default lyrics-background subject.
        if (SP.getInstance().getBleName(deviceId).toUpperCase().startsWith("98SHOW")) {
            subjectType = "98SHOW".toLowerCase();
        } else {
            subjectType = "歌词背景";
        }
        mAppHttpUtils.getMaterialList("背景", subjectType, screenSize[0], screenSize[1], new OnResponseListenerBase<HttpMaterialListBean>() {

            @Override
            public void onSuccess(HttpMaterialListBean httpMaterialListBean) {
                List<MaterialLibsItemBean> materialLibsItemBeanList = new ArrayList<>();
                if (httpMaterialListBean.getResult() != null) {
                    List<HttpMaterialInfoBean> recordsList = httpMaterialListBean.getResult().getRecords();
                    if (recordsList != null) {
                        if (!recordsList.isEmpty()) {
                            for (HttpMaterialInfoBean httpMaterialInfoBean : recordsList) {
                                MaterialLibsItemBean materialLibsItemBean = new MaterialLibsItemBean();
                                materialLibsItemBean.setMaterialId(httpMaterialInfoBean.getId());
                                // Every server item gets material type 11.
                                materialLibsItemBean.setMaterialType(FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_BGV);
                                materialLibsItemBean.setTypeStr(httpMaterialInfoBean.getSubjectType());
                                materialLibsItemBean.setDirection(httpMaterialInfoBean.getDirection());
                                materialLibsItemBean.setProportion(httpMaterialInfoBean.getScale());
                                // A non-empty MD5 is used as the location, so the download-map key
                                // is built from the MD5; the real location is still kept in
                                // fileReadingLocation for display.
                                materialLibsItemBean.setFileLocation(httpMaterialInfoBean.getFileMd5().isEmpty() ? httpMaterialInfoBean.getFileLocation() : httpMaterialInfoBean.getFileMd5());
                                materialLibsItemBean.setFileReadingLocation(httpMaterialInfoBean.getFileLocation());
                                materialLibsItemBean.setFileName(httpMaterialInfoBean.getFileName());
                                materialLibsItemBeanList.add(materialLibsItemBean);
                            }
                        }
                    }
                }
                // Empty or failed responses leave the categories and cache as they are, so the
                // cached list stays on screen.
                if (!materialLibsItemBeanList.isEmpty()) {
                    applyMaterialListToCategories(materialLibsItemBeanList);
                    MaterialCacheUtils.save(MaterialCacheUtils.PREFIX_LYRICS_BG,
                            deviceId, buildMaterialCacheKey(), materialLibsItemBeanList);
                }
            }

            // A failure is ignored; whatever the cache supplied stays shown.
            @Override
            public void onFail(HttpMaterialListBean httpMaterialListBean) {

            }
        });
    }

    /**
     * Example: a screen size of {"1920", "1080"} gives the key "1920_1080"; before screenSize is
     * set it is "".
     */
    private String buildMaterialCacheKey() {
        return screenSize != null ? (screenSize[0] + "_" + screenSize[1]) : "";
    }

    /**
     * Clears all categories and refills them from one list: each item goes into exactly one
     * subtype by the first letter of its file name with spaces removed. It is also added to
     * downloaded when its key is in donwFileMap. All receives every item, and only the all list is
     * posted.
     */
    private void applyMaterialListToCategories(List<MaterialLibsItemBean> materialLibsItemBeanList) {
        // Returns when the categories are not yet built, because the fixed indexes below would be
        // out of range.
        if (materialTypeBeanList.size() < 11) {
            return;
        }
        for (MaterialTypeBean materialTypeBean : materialTypeBeanList) {
            materialTypeBean.getList().clear();
        }
        for (MaterialLibsItemBean materialLibsItemBean : materialLibsItemBeanList) {
            String currentFileName = materialLibsItemBean.getFileName() != null
                    ? materialLibsItemBean.getFileName().replace(" ", "") : "";
            // Example: " A 01.jpg" becomes "A01.jpg" and goes to index 2; "h2.png" starts with
            // lowercase h, so it falls through to others at index 10.
            if (currentFileName.startsWith("A")) {
                materialTypeBeanList.get(2).getList().add(materialLibsItemBean);
            } else if (currentFileName.startsWith("B")) {
                materialTypeBeanList.get(3).getList().add(materialLibsItemBean);
            } else if (currentFileName.startsWith("C")) {
                materialTypeBeanList.get(4).getList().add(materialLibsItemBean);
            } else if (currentFileName.startsWith("D")) {
                materialTypeBeanList.get(5).getList().add(materialLibsItemBean);
            } else if (currentFileName.startsWith("E")) {
                materialTypeBeanList.get(6).getList().add(materialLibsItemBean);
            } else if (currentFileName.startsWith("F")) {
                materialTypeBeanList.get(7).getList().add(materialLibsItemBean);
            } else if (currentFileName.startsWith("G")) {
                materialTypeBeanList.get(8).getList().add(materialLibsItemBean);
            } else if (currentFileName.startsWith("H")) {
                materialTypeBeanList.get(9).getList().add(materialLibsItemBean);
            } else {
                materialTypeBeanList.get(10).getList().add(materialLibsItemBean);
            }
            String key = StringReplcaeUtils.toFileNameNoExt(materialLibsItemBean.getFileLocation());
            if (donwFileMap != null && donwFileMap.get(key) != null) {
                materialTypeBeanList.get(1).getList().add(materialLibsItemBean);
            }
        }
        materialTypeBeanList.get(0).getList().addAll(materialLibsItemBeanList);
        httpMaterialBeanLiveData.postValue(materialTypeBeanList.get(0).getList());
    }

    /**
     * Rebuilds only the downloaded category by matching the all list against donwFileMap; does not
     * post, so callers publish the change themselves.
     */
    public void getDownList() {
        if (materialTypeBeanList == null || materialTypeBeanList.isEmpty()) return;
        // It is cleared before the map checks, so an empty or null map leaves the downloaded
        // category empty.
        materialTypeBeanList.get(1).getList().clear();
        List<MaterialLibsItemBean> list = materialTypeBeanList.get(0).getList();
        if (donwFileMap == null || donwFileMap.isEmpty()) return;
        // Each matched key is removed from a copy, so if two items give the same key only the
        // first is listed, and the real map is not changed.
        Map<String, String> mapFile = new HashMap<>(donwFileMap);
        if (!mapFile.isEmpty()) {
            for (MaterialLibsItemBean materialLibsItemBean : list) {
                String key = StringReplcaeUtils.toFileNameNoExt(materialLibsItemBean.getFileLocation());
                if (mapFile.get(key) != null) {
                    mapFile.remove(key);
                    materialTypeBeanList.get(1).getList().add(materialLibsItemBean);
                }
            }
        }
    }

    public MutableLiveData<List<MqttMaterialPlayListBean.PlayListBean>> getPlayListBeanMutableLiveData() {
        return playListBeanMutableLiveData;
    }

    /**
     * Builds the new favorite file list from favoriteMap's keys plus or minus this item's device
     * file name and sends it as the whole playlist. Example: favorites {x} and toggling y sends
     * [x, y] with size 2. favoriteMap itself only changes in refreshPlayerList.
     */
    public void toggleFavorite(MaterialLibsItemBean item) {
        if (item == null) return;
        String fileName = donwFileMap == null ? null : donwFileMap.get(StringReplcaeUtils.toFileNameNoExt(item.getFileLocation()));
        if (fileName == null) return;
        boolean shouldAdd = !favoriteMap.containsKey(fileName);
        List<MqttMaterialPlayListBean.PlayListBean> playListBeanList = lyricsBackgroundBean.getPlayListBeanList();
        if (playListBeanList == null) return;
        for (MqttMaterialPlayListBean.PlayListBean playListBean : playListBeanList) {
            // Only the first playlist with the favorite name key is updated; if none exists,
            // nothing is sent.
            if ("playlist_favorite".equals(playListBean.getNameKey())) {
                List<String> newFiles = new ArrayList<>(favoriteMap.keySet());
                if (shouldAdd) {
                    newFiles.add(fileName);
                } else {
                    newFiles.remove(fileName);
                }
                // The local playlist bean is changed before sending, so the UI bean already shows
                // the new list.
                playListBean.setFiles(newFiles);
                playListBean.setFileSize(newFiles.size());
                sendUpdateFavoritePlayList(playListBean);
                break;
            }
        }
    }

    /**
     * An item that is not in the download map is never reported as a favorite, even if a matching
     * name is in favoriteMap.
     */
    public boolean isItemFavorited(MaterialLibsItemBean item) {
        if (item == null) return false;
        String fileName = donwFileMap == null ? null : donwFileMap.get(StringReplcaeUtils.toFileNameNoExt(item.getFileLocation()));
        return fileName != null && favoriteMap.containsKey(fileName);
    }

    /**
     * Only downloaded items can be deleted, since the command needs the file name on the device;
     * others are ignored.
     */
    public void deleteFile(MaterialLibsItemBean item) {
        if (item == null) return;
        String fileName = donwFileMap == null ? null : donwFileMap.get(StringReplcaeUtils.toFileNameNoExt(item.getFileLocation()));
        if (fileName == null) return;
        sendDeleteFile(fileName);
    }

    private void sendDeleteFile(String fileName) {
        SendMqttFunctionPlayListBean.PlayListContent content = new SendMqttFunctionPlayListBean.PlayListContent();
        content.setAction("deleteFiles");
        List<String> files = new ArrayList<>();
        files.add(fileName);
        content.setFiles(files);
        SendMqttFunctionPlayListBean bean = new SendMqttFunctionPlayListBean(content);
        bean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        // The target is the device id as a string, and the sender id comes from the stored app
        // user.
        mMqttCommandSender.sendMqttMessage(new Gson().toJson(bean), "" + deviceId);
    }

    private void sendUpdateFavoritePlayList(MqttMaterialPlayListBean.PlayListBean playListBean) {
        SendMqttFunctionPlayListBean.PlayListContent content = new SendMqttFunctionPlayListBean.PlayListContent();
        content.setAction("updatePlayList");
        SendMqttFunctionPlayListBean.PlayListContent.PlayList playList = new SendMqttFunctionPlayListBean.PlayListContent.PlayList();
        playList.setId(playListBean.getId());
        // The files list replaces the playlist on the device, so an empty list is sent rather than
        // null.
        playList.setFiles(playListBean.getFiles() != null ? playListBean.getFiles() : new ArrayList<>());
        playList.setName("Favorite");
        playList.setType("lyricsBg");
        content.setPlayList(playList);
        SendMqttFunctionPlayListBean bean = new SendMqttFunctionPlayListBean(content);
        bean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        mMqttCommandSender.sendMqttMessage(new Gson().toJson(bean), "" + deviceId);
    }

    /**
     * Publishes a library material to the device with origin "lyricsBgRes" and the item's file
     * location as its URL, tagged with the current app user id.
     */
    public void sendMaterialLibs(MaterialLibsItemBean materialLibsItemBean) {
        SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
        sendMqttMaterialBean.setMaterialId(String.valueOf(materialLibsItemBean.getMaterialType()));
        sendMqttMaterialBean.setMaterialUrl(materialLibsItemBean.getFileLocation());
        sendMqttMaterialBean.setOrigin("lyricsBgRes");
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttMaterialMessageBean sendMqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(userId), sendMqttMaterialBean);
        mMqttCommandSender.sendPublicMaterial(sendMqttMaterialMessageBean);
    }
}

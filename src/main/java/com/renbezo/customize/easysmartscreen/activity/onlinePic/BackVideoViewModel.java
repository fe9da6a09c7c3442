/*
 * Holds the background-video screen's state and pushes it to observers through two LiveData: a
 * category list of background materials and a BackVideoBean with the device's background settings.
 * initBackVideo must run first. It reads the selected device, builds the categories (a shorter
 * list when the Bluetooth name starts with 98SHOW), creates the MQTT sender and a fresh
 * BackVideoBean, then fills the categories from the per-resolution cache and refreshes them over
 * HTTP. Device messages come in through refreshUi and refreshPlayerList, which replace the
 * download and favorite maps and rebuild the downloaded category at index 0. Favorite, delete and
 * play actions only send MQTT commands, and local state follows once the device reports back.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.BackVideoBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.MaterialTypeBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.MqttCommandSender;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceBackgroundBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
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
import java.util.List;
import java.util.stream.Collectors;

public class BackVideoViewModel extends ViewModel {

    private MutableLiveData<List<MaterialTypeBean>> materialTypeBeanLiveData=new MutableLiveData<>();
    /**
     * Category list in display order, rebuilt by initBackVideo; index 0 is always the downloaded
     * category, which toClassification and rebuildDownloadedCategory write to directly. The same
     * instance is cleared and refilled rather than replaced, and it is what the category LiveData
     * posts.
     */
    private List<MaterialTypeBean> materialTypeBeanList=null;
    /**
     * Screen width and height from the device-info view model; while this is null, initBackVideo
     * loads no materials at all.
     */
    private String[] screenSize=null;
    /**
     * Every background material for the current resolution, in server or cache order; null until
     * the cache or the network fills it, and rebuildDownloadedCategory leaves the downloaded
     * category alone while it is null.
     */
    private List<MaterialLibsItemBean> materialLibsAllItemBeans;
    private long deviceId;
    private AppHttpUtils mAppHttpUtils;
    private MutableLiveData<BackVideoBean> backVideoBeanMutableLiveData=new MutableLiveData<>();
    /**
     * Device-side state posted through backVideoBeanMutableLiveData; replaced by a fresh bean on
     * every initBackVideo call, so its download and favorite maps stay null until refreshUi or
     * refreshPlayerList fill them.
     */
    private BackVideoBean backVideoBean;
    //当前是否已经在Favorite列表中
    private boolean playlistIsFavorite=false;

    private MqttCommandSender mMqttCommandSender;


    public MutableLiveData<List<MaterialTypeBean>> getMaterialTypeBeanLiveData() {
        return materialTypeBeanLiveData;
    }

    public MutableLiveData<BackVideoBean> getBackVideoBeanMutableLiveData() {
        return backVideoBeanMutableLiveData;
    }

    public void setPlaylistIsFavorite(boolean playlistIsFavorite) {
        this.playlistIsFavorite = playlistIsFavorite;
    }

    public void initBackVideo(Context context){
        screenSize= MyApplication.getInstance().getDeviceInfoViewModelNewTwo().getScreenSize();
        deviceId= SP.getInstance().getSelectDeviceId();
        // The sender is bound to the device selected at this moment; the send methods below depend
        // on it, so they must not be called before this runs.
        mMqttCommandSender=new MqttCommandSender(new Gson(),deviceId);
        if(materialTypeBeanList==null){
            materialTypeBeanList=new ArrayList<>();
        }else {
            materialTypeBeanList.clear();
        }
        // The name is upper-cased before the prefix test, so a name stored as "98show..." also
        // selects the shorter category list.
        String bleName=SP.getInstance().getBleName(deviceId).toUpperCase();
        // Check if device is 98SHOW series
        boolean is98Show = bleName.startsWith("98SHOW") || bleName.startsWith("98SHOWAI");
        if (!is98Show) {
            materialTypeBeanList.add(new MaterialTypeBean("已下载", new ArrayList<>(), context.getString(R.string.lyricsbox_lyrics_bg_subtype_downloaded)));
            materialTypeBeanList.add(new MaterialTypeBean("风景", new ArrayList<>(), context.getString(R.string.material_type_scenic)));
            materialTypeBeanList.add(new MaterialTypeBean("热门", new ArrayList<>(), context.getString(R.string.material_type_hot)));
            materialTypeBeanList.add(new MaterialTypeBean("油画", new ArrayList<>(), context.getString(R.string.material_type_oil_painting)));
            materialTypeBeanList.add(new MaterialTypeBean("水墨画", new ArrayList<>(), context.getString(R.string.material_type_watercolor_painting)));
            materialTypeBeanList.add(new MaterialTypeBean("大海", new ArrayList<>(), context.getString(R.string.material_type_sea)));
            materialTypeBeanList.add(new MaterialTypeBean("人物", new ArrayList<>(), context.getString(R.string.material_type_people)));
            materialTypeBeanList.add(new MaterialTypeBean("解压", new ArrayList<>(), context.getString(R.string.material_type_decompression)));
            materialTypeBeanList.add(new MaterialTypeBean("创意", new ArrayList<>(), context.getString(R.string.material_type_creative)));
            materialTypeBeanList.add(new MaterialTypeBean("节日", new ArrayList<>(), context.getString(R.string.material_type_holiday)));
            materialTypeBeanList.add(new MaterialTypeBean("其他", new ArrayList<>(), context.getString(R.string.material_type_others)));
        } else {
            // 98SHOW系列过滤掉"风景"、"热门"、"油画"、"水墨画"、"大海"、"人物"等分类
            materialTypeBeanList.add(new MaterialTypeBean("已下载", new ArrayList<>(), context.getString(R.string.lyricsbox_lyrics_bg_subtype_downloaded)));
            materialTypeBeanList.add(new MaterialTypeBean("创意", new ArrayList<>(), context.getString(R.string.material_type_creative)));
            materialTypeBeanList.add(new MaterialTypeBean("解压", new ArrayList<>(), context.getString(R.string.material_type_decompression)));
            materialTypeBeanList.add(new MaterialTypeBean("节日", new ArrayList<>(), context.getString(R.string.material_type_holiday)));
            materialTypeBeanList.add(new MaterialTypeBean("其他", new ArrayList<>(), context.getString(R.string.material_type_others)));
        }
        // The new bean has no download map yet, so the classification passes below never add
        // anything to the downloaded category.
        backVideoBean =new BackVideoBean();

        if(screenSize!=null){
            if(materialLibsAllItemBeans==null){
                // On the first load in this ViewModel, cached items for this device and resolution
                // are shown at once and getMaterialList still runs to refresh them; with an empty
                // cache, only the network result is shown.
                List<MaterialLibsItemBean> cached = MaterialCacheUtils.load(
                        MaterialCacheUtils.PREFIX_BG, deviceId, buildMaterialCacheKey());
                if (cached != null && !cached.isEmpty()) {
                    materialLibsAllItemBeans = cached;
                    for(MaterialLibsItemBean item:materialLibsAllItemBeans){
                        toClassification(item);
                    }
                    materialTypeBeanLiveData.postValue(materialTypeBeanList);
                }
                getMaterialList();
            }else {
                for(MaterialLibsItemBean item:materialLibsAllItemBeans){
                    toClassification(item);
                }
                materialTypeBeanLiveData.postValue(materialTypeBeanList);
            }
        }
    }

    /** {width}_{height} 作为缓存 key，分辨率变化时自动失效。 */
    private String buildMaterialCacheKey() {
        // For screenSize {"1920", "1080"} this yields "1920_1080"; the key is empty only when
        // screenSize is null.
        return screenSize != null ? screenSize[0] + "_" + screenSize[1] : "";
    }

    /**
     * 获取列表
     */
    public void getMaterialList(){
        // Created once and reused for later refreshes.
        if(mAppHttpUtils==null){
            mAppHttpUtils=new AppHttpUtils();
        }
        // Asks for background materials matching the screen width and height; a success with a
        // null result is ignored.
        mAppHttpUtils.getMaterialList("背景", screenSize[0], screenSize[1], new OnResponseListenerBase<HttpMaterialListBean>() {
            @Override
            public void onSuccess(HttpMaterialListBean data) {
                    if(data.getResult()!=null){
                        materialNetToLocal(data.getResult().getRecords());
                    }
            }

            // Failures are ignored, so the cached or previously loaded categories stay on screen.
            @Override
            public void onFail(HttpMaterialListBean data) {

            }
        });
    }

    public void refreshUi(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean){
        // Returns early when the status has no background block or initBackVideo has not built the
        // categories yet.
        if(mqttDeviceStatusInfoBean.getBackground()==null||materialTypeBeanList==null){
            return;
        }
        MqttDeviceBackgroundBean mqttDeviceBackgroundBean=mqttDeviceStatusInfoBean.getBackground();
        if(mqttDeviceBackgroundBean!=null){
            // A missing mute value counts as muted, as does any value starting with t in any case:
            // "True" mutes, "false" does not.
            boolean isMute = (mqttDeviceBackgroundBean.getMute() == null || mqttDeviceBackgroundBean.getMute().toLowerCase().startsWith("t")) ? true : false;
            // A missing or non-numeric play order becomes 0.
            int playOrder = 0;
            try {
                playOrder = Integer.parseInt(mqttDeviceBackgroundBean.getPlayOrder());
            } catch (Exception ignored) {}
            backVideoBean.setMute(isMute);
            backVideoBean.setPlayOrder(playOrder);
            backVideoBean.setHdmiBgOpen(mqttDeviceBackgroundBean.getHdmiBgOpen());
        }
        // The device's file map replaces the stored one and the downloaded category is rebuilt
        // from it, so items the device no longer has drop out.
        if(mqttDeviceStatusInfoBean.getDownLoadFileMap()!=null){
            backVideoBean.setDownLoadFileMap(mqttDeviceStatusInfoBean.getDownloadFiles().stream().collect(Collectors.toMap(StringReplcaeUtils::toFileNameNoExt, s -> s, (a, b) -> a)));
            rebuildDownloadedCategory();
        }
        // The same bean instance is posted each time, after all its fields are updated.
        backVideoBeanMutableLiveData.postValue(backVideoBean);
    }
    /**
     * 网络数据转本地数据结构
     * @param httpMaterialInfoBeans
     */
    private void materialNetToLocal(List<HttpMaterialInfoBean> httpMaterialInfoBeans){
        // An empty or null response returns before anything is cleared, so the previous list,
        // categories and cache are kept.
        if(httpMaterialInfoBeans==null||httpMaterialInfoBeans.isEmpty()){
            return;
        }
        // Every category list, the downloaded one included, is emptied before refilling, so
        // repeated responses do not duplicate items.
        materialLibsAllItemBeans=new ArrayList<>();
        for(MaterialTypeBean type:materialTypeBeanList){
            type.getList().clear();
        }
        for (HttpMaterialInfoBean bean: httpMaterialInfoBeans){
            //跳过歌词背景
            if("歌词背景".equals(bean.getSubType())){
                continue;
            }
            MaterialLibsItemBean materialLibsItemBean=new MaterialLibsItemBean();
            materialLibsItemBean.setMaterialId(bean.getId());
            materialLibsItemBean.setMaterialType(FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_BGV);
            materialLibsItemBean.setTypeStr(bean.getSubjectType());
            materialLibsItemBean.setDirectionPos(0);
            materialLibsItemBean.setDirection(bean.getDirection());
            materialLibsItemBean.setProportion(bean.getScale());
            materialLibsItemBean.setSubType(bean.getSubType());
            // The stored location is the file MD5 when the server gives one and the URL otherwise.
            // Download-map lookups are keyed on this value through toFileNameNoExt, while the URL
            // itself is kept as the reading location.
            String loc = bean.getFileMd5().isEmpty() ? bean.getFileLocation() : bean.getFileMd5();
            materialLibsItemBean.setFileLocation(loc);
            materialLibsItemBean.setFileReadingLocation(bean.getFileLocation());
            materialLibsItemBean.setFileName(bean.getFileName());
            materialLibsAllItemBeans.add(materialLibsItemBean);
            toClassification(materialLibsItemBean);
        }
        // Saved under the "bg" kind, the device id and the resolution key, which is what
        // initBackVideo reads back on the next first load.
        MaterialCacheUtils.save(MaterialCacheUtils.PREFIX_BG, deviceId, buildMaterialCacheKey(), materialLibsAllItemBeans);
        materialTypeBeanLiveData.postValue(materialTypeBeanList);
    }

    /**
     * 本地转分类
     * @param materialLibsItemBean
     */
    private void toClassification(MaterialLibsItemBean materialLibsItemBean){
        // Only the first category whose type equals the item's subType receives the item; an item
        // whose subType matches none stays only in the flat list. A matched item whose file is in
        // the download map is also added to index 0, so it appears in two categories.
        for(MaterialTypeBean type:materialTypeBeanList){
            if(type.getType().equals(materialLibsItemBean.getSubType())){
                type.getList().add(materialLibsItemBean);
                if(backVideoBean.getDownLoadFileMap()!=null){
                    String fileName= StringReplcaeUtils.toFileNameNoExt(materialLibsItemBean.getFileLocation());
                    if(backVideoBean.getDownLoadFileMap().get(fileName)!=null){
                        // 直接取已下载分类（index=0）
                        materialTypeBeanList.get(0).getList().add(materialLibsItemBean);
                    }
                }
                break;
            }
        }
    }


    //解析各种状态的播放
    public void refreshPlayerList(MqttMaterialPlayListBean mqttMaterialPlayListBean) {
        // Parses the playlist message with the background keys and the device's current background
        // playlist id.
        PlaylistParser.PlaylistParseResult result = PlaylistParser.parse(
                mqttMaterialPlayListBean, "bg", "bgRes", "userBg",
                mqttMaterialPlayListBean.getCurrentBgPlayListId());

        // The file map, favorite map and playlists are replaced wholesale by the parse result,
        // then the downloaded category is rebuilt to match.
        backVideoBean.setDownLoadFileMap(result.fileMap);
        backVideoBean.setFavoriteMap(result.favoriteMap);
        backVideoBean.setPlayListBeanList(result.playList);
        rebuildDownloadedCategory();
        backVideoBeanMutableLiveData.postValue(backVideoBean);
    }


    private void rebuildDownloadedCategory() {
        // Nothing is touched when the categories or the loaded material list are missing. Index 0
        // is cleared before the map check, so a null download map leaves the downloaded category
        // empty; otherwise it holds every loaded item whose file key is in the map, in flat-list
        // order.
        if (materialTypeBeanList == null || materialTypeBeanList.isEmpty()
                || materialLibsAllItemBeans == null) return;
        List<MaterialLibsItemBean> list = materialTypeBeanList.get(0).getList();
        list.clear();
        if (backVideoBean == null || backVideoBean.getDownLoadFileMap() == null) return;
        for (MaterialLibsItemBean item : materialLibsAllItemBeans) {
            String fileName = StringReplcaeUtils.toFileNameNoExt(item.getFileLocation());
            if (backVideoBean.getDownLoadFileMap().get(fileName) != null) {
                list.add(item);
            }
        }
    }

    /**
     * 切换收藏状态
     *
     * @param materialLibsItemBean
     */
    public void toggleFavorite(MaterialLibsItemBean materialLibsItemBean) {
        String fileName = StringReplcaeUtils.toFileNameNoExt(materialLibsItemBean.getFileLocation());
        // The download map turns the file key into the device file id, and the favorite map is
        // keyed by that id; an item counts as newly favorited when its id is absent from the
        // favorite map.
        String id = backVideoBean.getDownLoadFileMap().get(fileName);
        if (id == null) return;
        boolean willFavorite = backVideoBean.getFavoriteMap().get(id) == null;

        List<MqttMaterialPlayListBean.PlayListBean> playListList = backVideoBean.getPlayListBeanList();
        if (playListList == null) return;
        for (MqttMaterialPlayListBean.PlayListBean playList : playListList) {
            // Only the playlist whose name key is "playlist_favorite" is changed, and the loop
            // stops after the first one.
            if (!"playlist_favorite".equals(playList.getNameKey())) continue;

            // 复制当前收藏文件列表，应用本次增/删操作
            List<String> favFiles = new ArrayList<>(backVideoBean.getFavoriteMap().keySet());
            // The outgoing list is the complete favorite set with this id added or removed, not a
            // single change entry.
            if (willFavorite) {
                favFiles.add(id);
            } else {
                favFiles.remove(id);
            }

            // 同步更新列表对象
            playList.setFiles(favFiles);
            // Only the playlist object is updated here and favoriteMap is left as it was, so
            // isItemFavorited keeps reporting the old state until the device's next playlist
            // reaches refreshPlayerList.
            playList.setFileSize(favFiles.size());

            // 发送更新命令
            sendUpdateFavoritePlayList(playList);
            break;
        }
    }

    public boolean isItemFavorited(MaterialLibsItemBean item) {
        // Items absent from the download map are never reported as favorites.
        String fileName = StringReplcaeUtils.toFileNameNoExt(item.getFileLocation());
        String id = backVideoBean.getDownLoadFileMap().get(fileName);
        if (id == null) return false;
        return backVideoBean.getFavoriteMap().get(id) != null;
    }

    /**
     * 删除文件
     *
     * @param materialLibsItemBean
     */
    public void deleteFile(MaterialLibsItemBean materialLibsItemBean) {
        if (materialLibsItemBean == null) return;
        String fileName = StringReplcaeUtils.toFileNameNoExt(materialLibsItemBean.getFileLocation());
        String id = backVideoBean.getDownLoadFileMap().get(fileName);
        // Items the device does not have produce no command; local lists change only when the
        // device later reports its files.
        if (id == null) return;
        // 发送删除文件的指令
        sendDeleteFile(id);
    }

    /**
     * 发送删除文件的指令
     *
     * @param id
     */
    private void sendDeleteFile(String id) {
        SendMqttFunctionPlayListBean.PlayListContent content = new SendMqttFunctionPlayListBean.PlayListContent();
        // Asks the device to delete the single file id given.
        content.setAction("deleteFiles");
        List<String> files = new ArrayList<>();
        files.add(id);
        content.setFiles(files);
        SendMqttFunctionPlayListBean bean = new SendMqttFunctionPlayListBean(content);
        bean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        String sendStr = new Gson().toJson(bean);
        // The JSON is published for the selected device, whose id is sent as a decimal string.
        mMqttCommandSender.sendMqttMessage(sendStr, deviceId + "");
    }

    /**
     * 更新收藏列表，支持添加/取消本地文件收藏
     *
     * @param playListBean
     */
    private void sendUpdateFavoritePlayList(MqttMaterialPlayListBean.PlayListBean playListBean) {
        SendMqttFunctionPlayListBean.PlayListContent content = new SendMqttFunctionPlayListBean.PlayListContent();
        // Replaces the playlist with this id by the full file list given; a null list is sent as
        // empty, which clears the favorites.
        content.setAction("updatePlayList");
        SendMqttFunctionPlayListBean.PlayListContent.PlayList playList = new SendMqttFunctionPlayListBean.PlayListContent.PlayList();
        playList.setId(playListBean.getId());
        List<String> files = playListBean.getFiles() != null ? playListBean.getFiles() : new ArrayList<>();
        playList.setFiles(files);
        // Name and type are the same fixed values for every update.
        playList.setName("Favorite");//目前死的
        playList.setType("bg");//目前死的
        content.setPlayList(playList);
        SendMqttFunctionPlayListBean bean = new SendMqttFunctionPlayListBean(content);
        bean.setSendUserId(String.valueOf(SPHttp.getInstance().getAppUserId()));
        String sendStr = new Gson().toJson(bean);
        mMqttCommandSender.sendMqttMessage(sendStr, deviceId + "");
    }

    /**
     * 点击背景弹窗，发送消息给设备
     *
     * @param materialLibsItemBean
     */
    public void sendMqttMaterial(MaterialLibsItemBean materialLibsItemBean) {
        SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
        sendMqttMaterialBean.setMaterialId(String.valueOf(materialLibsItemBean.getMaterialType()));
        // The URL field carries the stored location, which is the MD5 when the server gave one.
        sendMqttMaterialBean.setMaterialUrl(materialLibsItemBean.getFileLocation());
        // Marks the request with the background origin key, the same one passed to PlaylistParser.
        sendMqttMaterialBean.setOrigin("bgRes");
        long myUserId = SPHttp.getInstance().getAppUserId();
        SendMqttMaterialMessageBean sendMqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(myUserId), sendMqttMaterialBean);
        // Sent with the app user's id through the device-bound sender.
        mMqttCommandSender.sendPublicMaterial(sendMqttMaterialMessageBean);
    }
}

/*
 * Holds one lyric entry while it is created or edited, and exposes it, the add/edit mode and the
 * "needs timestamps" flag through three LiveData fields. init must run first, since nearly every
 * other method reads or mutates currentUserLyrics. Text entered, pasted or fetched passes through
 * setLyrics, which asks LRCNormalizer whether time tags are needed and stores the normalized text.
 * originTxt keeps the raw text so changeInterval can rebuild the tags at a new spacing. getLy
 * fetches candidate lyrics over HTTP for the device's serial and cycles through the results on
 * repeated searches. sendToDevice serializes the entry as an "add" or "update" band command
 * through the app's DeviceInfoViewModel.
 */
package com.renbezo.customize.easysmartscreen.activity.band;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.greendaolib.db.DbHelper;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttBandBean;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpLyricsBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;

import java.util.List;
import java.util.Random;

public class BandEditViewModel extends ViewModel {
    /**
     * Carries the entry being edited; it is reposted after each change made by setLyrics,
     * changeInterval or a search result.
     */
    private MutableLiveData<UserLyricsList> mqttUserLyricsMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mqttEditStatusMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> showAddTagMutableLiveData = new MutableLiveData<>();
    private long deviceId;
    private DeviceInfo deviceInfo;
    /**
     * Also posted to mqttEditStatusMutableLiveData so the screen can tell a new entry from an
     * existing one; it decides between add() and upData().
     */
    private int isAdd = 1;//1 add 0 修改
    private UserLyricsList currentUserLyrics;
    private AppHttpUtils appHttpUtils;

    /**
     * Search term of the last request; getLy compares it to decide between a new fetch and
     * stepping through cached results.
     */
    private String lastSearch;
    private int currentAiListPosition = 0;
    private List<UserLyricsList> aiList;
    /**
     * Raw text before timestamps were added; changeInterval normalizes from this rather than from
     * already tagged text.
     */
    private String originTxt;
    private boolean isNeedAddTag; // 是否需要添加时间戳
    private int interval = 3; // 时间间隔（秒）

    /**
     * A null entry starts add mode with a fresh blank entry; a non-null one is edited in place.
     */
    public void init(UserLyricsList data) {
        deviceId = SP.getInstance().getSelectDeviceId();
        this.currentUserLyrics = data;
        if (currentUserLyrics == null) {
            isAdd = 1;
            currentUserLyrics = new UserLyricsList();
            currentUserLyrics.setTitle("");
            currentUserLyrics.setArtist("");
            currentUserLyrics.setLyrics("");
            // The id is the current milliseconds, a dash and a random number from 1000 to 9998
            // (nextInt(8999) yields 0 to 8998).
            currentUserLyrics.setId(System.currentTimeMillis() + "-" + (new Random().nextInt(8999) + 1000));
        } else {
            isAdd = 0;

        }
        // postValue lets observers receive the mode and entry even when init is called off the
        // main thread.
        mqttEditStatusMutableLiveData.postValue(isAdd);
        mqttUserLyricsMutableLiveData.postValue(currentUserLyrics);
    }

    public MutableLiveData<Integer> getMqttEditStatusMutableLiveData() {
        return mqttEditStatusMutableLiveData;
    }

    public MutableLiveData<UserLyricsList> getMqttUserLyricsMutableLiveData() {
        return mqttUserLyricsMutableLiveData;
    }

    public MutableLiveData<Boolean> getShowAddTagMutableLiveData() {
        return showAddTagMutableLiveData;
    }

    public void clearLyrics() {
        setLyrics("");
    }

    public void setLyrics(String lyrics) {
        Log.e("devtester", "setLyrics:" + lyrics);
        // Null is treated as empty, so callers can pass clipboard or network text unchecked.
        if (lyrics == null) {
            lyrics = "";
        }
        
        // 处理歌词和标签判断变量
        if (lyrics.isEmpty()) {
            isNeedAddTag = false;
            originTxt = null;
            currentUserLyrics.setLyrics(lyrics);
        } else {
            // 判断是否需要添加时间戳
            isNeedAddTag = LRCNormalizer.isNeedAddTimeTag(lyrics);
            
            // 如果需要添加时间戳，保存原始歌词
            if (isNeedAddTag) {
                originTxt = lyrics;
            }
            
            // 处理歌词格式
            String processLyrics = LRCNormalizer.normalizedLRCContentIfNeeded(lyrics, interval);
            currentUserLyrics.setLyrics(processLyrics);
        }
        
        // 更新视图数据
        Log.e("devtester", "view isNeedAddTag:" + isNeedAddTag);
        // All three values are posted together so the editor, mode and add-tag state stay
        // consistent after each text change.
        mqttUserLyricsMutableLiveData.postValue(currentUserLyrics);
        mqttEditStatusMutableLiveData.postValue(isAdd);
        showAddTagMutableLiveData.postValue(isNeedAddTag);
    }

    public void changeInterval(int newInterval){
        interval = newInterval;

        // Rebuilds the tags from originTxt at the new spacing instead of adding a second set of
        // tags to the stored text.
        String processLyrics = LRCNormalizer.normalizedLRCContentIfNeeded(originTxt, interval);
        currentUserLyrics.setLyrics(processLyrics);
        mqttUserLyricsMutableLiveData.postValue(currentUserLyrics);
        mqttEditStatusMutableLiveData.postValue(isAdd);
    }
    
    public void setTitle(String title) {
        // Title and artist only mutate the entry and post nothing, so observers are not notified
        // of these edits.
        currentUserLyrics.setTitle(title);
    }

    public void setArtist(String artist) {
        currentUserLyrics.setArtist(artist);
    }

    public void sendToDevice() {
        // isAdd, set in init, picks the control word sent with the entry.
        if (isAdd == 1) {
            add();
        } else {
            upData();
        }
    }

    /**
     * Wraps the entry in an "update" band command and sends it as JSON to the selected device.
     */
    public void upData() {
        SendMqttBandBean.Band band = new SendMqttBandBean.Band();
        band.setControl("update");
        band.setUserLyric(currentUserLyrics);

        SendMqttBandBean sendMqttBandBean = new SendMqttBandBean();
        sendMqttBandBean.setContent(band);

        Gson gson = new Gson();
        MyApplication.getInstance().getDeviceInfoViewModel().sendCmdControl(gson.toJson(sendMqttBandBean), deviceId + "");
    }

    /**
     * Same message as upData with the control "add".
     */
    public void add() {
        SendMqttBandBean.Band band = new SendMqttBandBean.Band();
        band.setControl("add");
        band.setUserLyric(currentUserLyrics);

        SendMqttBandBean sendMqttBandBean = new SendMqttBandBean();
        sendMqttBandBean.setContent(band);

        Gson gson = new Gson();
        MyApplication.getInstance().getDeviceInfoViewModel().sendCmdControl(gson.toJson(sendMqttBandBean), deviceId + "");
    }

    public void copyText() {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Service.CLIPBOARD_SERVICE);
        // Copies the stored lyrics, which include any timestamps added by normalization.
        ClipData clip = ClipData.newPlainText("歌词音箱", currentUserLyrics.getLyrics());
        clipboard.setPrimaryClip(clip);
        MyToast.makeText(MyApplication.getInstance(), "已复制到剪贴板");
    }

    public void paste() {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Service.CLIPBOARD_SERVICE);
        // Only the first clip item is used; an item with no text leaves the editor unchanged and
        // shows no toast.
        if (clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence charSequence = clip.getItemAt(0).getText();
                if (charSequence != null) {
                    setLyrics(charSequence + "");
                    MyToast.makeText(MyApplication.getInstance(), "粘贴成功");
                }
            }
        } else {
            MyToast.makeText(MyApplication.getInstance(), "剪贴板为空");
        }
    }

    /**
     * 获取ai歌词
     *
     * @param str String
     */

    public void getLy(String str) {
        // The HTTP helper and the device record are created once, on the first search, using the
        // deviceId set in init.
        if (appHttpUtils == null) {
            appHttpUtils = new AppHttpUtils();
            DbHelper dbHelper = DbHelper.getInstance();
            deviceInfo = dbHelper.getDeviceInfoDbHelper().getDeviceInfo(deviceId);
        }
        if (lastSearch == null) {
            lastSearch = str;
            toGetNetLy();
        } else {
            // Repeating the same search term does not fetch again once results have arrived; it
            // steps to the next cached result and wraps back to the first.
            if (lastSearch.equals(str) && aiList != null) {
                currentAiListPosition++;
                toAiLyShow();
            } else {
                // A different term, or the same term before any results have arrived, starts a new
                // fetch.
                lastSearch = str;
                toGetNetLy();
            }
        }
    }

    private void toGetNetLy() {
        try {
            // Resetting the position and results before the request stops a repeated search from
            // cycling stale results while the new request is in flight.
            currentAiListPosition = 0;
            aiList = null;
            appHttpUtils.getLyricsList(deviceInfo.getDeviceSn(), lastSearch, new OnResponseListenerBase<HttpLyricsBean>() {
                @Override
                public void onSuccess(HttpLyricsBean httpLyricsBean) {
                    // Responses without data or with an empty list leave the editor as it was;
                    // only the success callback is handled.
                    if (httpLyricsBean.getData() != null) {
                        aiList = httpLyricsBean.getData().getLyricsList();
                        if (!aiList.isEmpty()) {
                            toAiLyShow();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while issuing the request, such as a null deviceInfo, are printed
            // and otherwise ignored.
            e.printStackTrace();
        }
    }

    private void toAiLyShow() {
        if (aiList != null && !aiList.isEmpty()) {
            // Wraps past the end; with three results the shown index goes 0, 1, 2, then back to 0.
            if (aiList.size() <= currentAiListPosition) currentAiListPosition = 0;
            // A result replaces the artist and the lyrics but keeps the title; setLyrics then
            // normalizes the text and posts the entry.
            currentUserLyrics.setArtist(aiList.get(currentAiListPosition).getArtist());
            setLyrics(aiList.get(currentAiListPosition).getLyrics());
        }
    }

    /**
     * Sending needs a title, an artist and lyrics that are all non-null and non-empty.
     */
    public boolean canSend(){
        return currentUserLyrics.getTitle()!=null
                &&!currentUserLyrics.getTitle().isEmpty()
                &&currentUserLyrics.getArtist()!=null
                &&!currentUserLyrics.getArtist().isEmpty()
                &&currentUserLyrics.getLyrics()!=null
                &&!currentUserLyrics.getLyrics().isEmpty();
    }

    /**
     * 获取当前时间间隔
     * 
     * @return 当前时间间隔，单位为秒
     */
    public int getInterval() {
        return interval;
    }
}

/*
 * Builds the home-screen state for one device from data cached in SP. initDataBySp records the
 * device id, its info and its Bluetooth name, then passes the cached status to
 * refreshDeviceFunctionList. That method merges band mode, Bluetooth music, playback and lyric
 * flags into a MainBean and posts it to the LiveData the view observes. It can also be called
 * directly with a fresh status. getFunctionList separately builds the home function tiles,
 * choosing the layout from the selected device's Bluetooth name and adding band and count-down
 * tiles when their cached settings exist.
 */
package com.renbezo.customize.easysmartscreen.activity.home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceHomeFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionGroupConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceBleMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceLyricBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMusicControlBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;

//显示当前选中设备的基本信息
public class HomeViewModel extends ViewModel {
    /**
     * Updated with postValue, so it can be fed from a background thread; if several posts arrive
     * before main-thread observers run, they see only the latest value.
     */
    private MutableLiveData<MainBean>mainBeanMutableLiveData;

    private String bleName;
    private DeviceInfoBean deviceInfoBean;

    /**
     * Zero until initDataBySp runs; band and count-down settings are looked up by this id in both
     * refreshDeviceFunctionList and getFunctionList.
     */
    private long deviceId;
    public HomeViewModel() {
        mainBeanMutableLiveData = new MutableLiveData<>();
        bleName = "";
    }

    public MutableLiveData<MainBean> getMainBeanMutableLiveData() {
        return mainBeanMutableLiveData;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getBleName() {
        return bleName.toUpperCase();
    }

    /**
     * Must run before refreshDeviceFunctionList or getFunctionList, which read the deviceId and
     * bleName set here. When SP has no cached status for the device, nothing is posted and the
     * LiveData keeps its previous value.
     */
    public void initDataBySp(DeviceInfoBean deviceInfoBean,boolean offline){
        MqttDeviceStatusInfoBean deviceStatusInfoBean;
        deviceStatusInfoBean = SP.getInstance().getDeviceTheme(deviceInfoBean.getDeviceId());

        deviceId = deviceInfoBean.getDeviceId();
        this.deviceInfoBean = deviceInfoBean;
        bleName = SP.getInstance().getBleName(deviceId);

        //为真时把缓存中的蓝牙音乐连接状态重置为未连接
        if (offline&&deviceStatusInfoBean!=null&&deviceStatusInfoBean.getBleMusic()!=null){
            // Changes the status object returned by SP before it is merged, so the posted MainBean
            // shows Bluetooth music as disconnected.
            deviceStatusInfoBean.getBleMusic().setConnectStatus("false");
        }
        if (deviceStatusInfoBean!=null){
            refreshDeviceFunctionList(deviceStatusInfoBean);
        }
    }
    /**
     * Starts from defaults (stored name, "false" playing, "false" connected, no lyric support) and
     * overwrites a field only when the matching part of the status is present. For example, a
     * status carrying only musicControl keeps the default name and connection. A null status
     * returns before anything is posted.
     */
    public void refreshDeviceFunctionList(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean){
        MainBean mainBean = new MainBean(bleName, "false", "false",false);
        MqttBandBean deviceThemeBand = SP.getInstance().getDeviceThemeBand(deviceId);
        if (deviceThemeBand!=null&&deviceThemeBand.getBandMode()!=null){
            mainBean.setIsOpenBand(deviceThemeBand.getBandMode());
        }
        if (mqttDeviceStatusInfoBean == null) {
            return;
        }
        MqttDeviceBleMusicBean bleMusic = mqttDeviceStatusInfoBean.getBleMusic();

        if(bleMusic != null) {

            // Stores the reported name under the selected device id, which is the id
            // getFunctionList reads the name back from.
            SP.getInstance().saveBleName(SP.getInstance().getSelectDeviceId(),bleMusic.getName());

            mainBean.setName(bleMusic.getName());
            mainBean.setConnectStatus(bleMusic.getConnectStatus());

        }
        MqttMusicControlBean musicControl = mqttDeviceStatusInfoBean.getMusicControl();
        if (musicControl != null) {
            mainBean.setMusicStatus(musicControl.getPlaying());
        }
        MqttDeviceLyricBean lyric = mqttDeviceStatusInfoBean.getLyric();
        if (lyric != null && null!=lyric.getWeSing()){
            mainBean.setSupportKty(true);
            // Uses startsWith rather than equals, so any value beginning with "true" counts as
            // open; "false" leaves ktyIsOpen false while supportKty is still true.
            mainBean.setKtyIsOpen(lyric.getWeSing().getOpen().startsWith("true"));
        }
        mainBeanMutableLiveData.postValue(mainBean);
    }



    /**
     * Builds a new list on each call. With a name starting with 98SHOW you get lyrics and photo
     * album, band mode goes between them if it is cached, and a cached count-down is appended, for
     * four tiles. Any other name gives four tiles, never adds band mode, and appends count-down
     * when it is cached.
     */
    public List<DeviceHomeFunctionBean> getFunctionList(Context context){
        // Upper-cased so that the prefix test ignores case; this local shadows the field of the
        // same name.
        String bleName = SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId()).toUpperCase();
        List<DeviceHomeFunctionBean> functionBeanList = new ArrayList<>();
        if (bleName.startsWith("98SHOW")){
            functionBeanList.add(new DeviceHomeFunctionBean(R.drawable.home_music_word,R.drawable.k_music_icon, context.getString(R.string.material_type_lyrics_background),"",FunctionGroupConfig.FUNCTION_ONE_LEVEL_MUSIC_WORD));
            functionBeanList.add(new DeviceHomeFunctionBean(R.drawable.home_pic_ic, context.getString(R.string.lyricsbox_cloud_photo_album_2),"",FunctionGroupConfig.FUNCTION_ONE_LEVEL_ONLINE_PIC));
        }else {
            functionBeanList.add(new DeviceHomeFunctionBean(R.drawable.home_music_word,R.drawable.k_music_icon, context.getString(R.string.material_type_lyrics_background),"",FunctionGroupConfig.FUNCTION_ONE_LEVEL_MUSIC_WORD));
            functionBeanList.add(new DeviceHomeFunctionBean(R.drawable.home_sound_ic, String.format("%s\n&%s",context.getString(R.string.control_white_noise),context.getString(R.string.control_local_music)),"",FunctionGroupConfig.FUNCTION_ONE_LEVEL_LOCAL_MUSIC));
            functionBeanList.add(new DeviceHomeFunctionBean(R.drawable.home_pic_ic, context.getString(R.string.lyricsbox_cloud_photo_album),"",FunctionGroupConfig.FUNCTION_ONE_LEVEL_ONLINE_PIC));
            functionBeanList.add(new DeviceHomeFunctionBean(R.drawable.home_clock_ic, context.getString(R.string.lyricsbox_artistic_clock),"",FunctionGroupConfig.FUNCTION_ONE_LEVEL_ART_CLOCK));
        }

        MqttBandBean deviceThemeBand = SP.getInstance().getDeviceThemeBand(deviceId);
        if (deviceThemeBand!=null && functionBeanList.size() < 4){
            // Inserted at index 1 so band mode follows the lyrics tile. Both layouts put lyrics
            // first, so index 1 always exists. A four-entry list gets no band entry, because the
            // grid draws no more than four.
            functionBeanList.add(1,new DeviceHomeFunctionBean(R.drawable.home_band_ic_off, context.getString(R.string.lyricsbox_band_mode),"",FunctionGroupConfig.FUNCTION_ONE_LEVEL_BAND));
        }

        if (SP.getInstance().getDeviceThemeCountDown(deviceId)!=null){
            functionBeanList.add(new DeviceHomeFunctionBean(R.drawable.home_clock_ic, context.getString(R.string.lyricsbox_count_down),"",FunctionGroupConfig.FUNCTION_ONE_LEVEL_COUNT_DOWN));
        }
        return functionBeanList;
    }
}

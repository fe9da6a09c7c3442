/*
 * Keeps the white-noise options and the local music state for the selected device and publishes
 * them to views through LiveData. initNoiseBean builds nine noise entries, then seeds state from
 * the theme cached in SP, or posts a default off state. refreshDeviceFunctionList remaps that
 * state whenever a theme arrives, marking the entry whose type matches the device's reported type.
 * initMusicBean and refreshLocalMusic do the same for play state and play order. The
 * outgoing-message LiveData is only exposed here; the fragment forwards its values.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.activity.whiteNosie.bean.LocalMusicBean;
import com.renbezo.customize.easysmartscreen.activity.whiteNosie.bean.WhiteNoiseBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceMusicBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceWhiteNoiseVideoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class WhitenNoiseViewModel extends ViewModel {
    /**
     * The same list is passed to every WhiteNoiseBean, and refreshDeviceFunctionList changes its
     * select flags in place rather than building new entries.
     */
    private List<FontBean> noiseList = new ArrayList<>();
    private MutableLiveData<WhiteNoiseBean> whiteNoiseBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<LocalMusicBean> localMusicBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Stays null until initMusicBean runs.
     */
    private List<DeviceFunctionBean> deviceFunctionBeansLocal;

    public MutableLiveData<WhiteNoiseBean> getWhiteNoiseBeanMutableLiveData() {
        return whiteNoiseBeanMutableLiveData;
    }

    public MutableLiveData<LocalMusicBean> getLocalMusicBeanMutableLiveData() {
        return localMusicBeanMutableLiveData;
    }

    public List<DeviceFunctionBean> getDeviceFunctionBeansLocal() {
        return deviceFunctionBeansLocal;
    }

    /**
     * Appends to noiseList without clearing it, so a second call adds another nine entries.
     */
    public void initNoiseBean(Context context) {

        // The fourth constructor argument counts 1 to 9 in list order.
        noiseList.add(new FontBean(false,
                R.drawable.whitenoise_wind_off_ic,
                0,
                1,
                R.drawable.bg_ffffff_26,
                R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_wind)));

        noiseList.add(new FontBean(false,
                R.drawable.whitenoise_rain_off_ic,
                0,
                2,
                R.drawable.bg_ffffff_26,
                R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_rain)));

        noiseList.add(new FontBean(false,
                R.drawable.whitenoise_thunderstorm_off_ic,
                0,
                3,
                R.drawable.bg_ffffff_26,
                R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_thunder)));

        noiseList.add(new FontBean(false,
                R.drawable.whitenoise_sandstorm_off_ic,
                0,
                4,
                R.drawable.bg_ffffff_26,
                R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_noise_water_flow)));

        noiseList.add(new FontBean(false,
                R.drawable.whitenoise_frog_off_ic,
                0,
                5,
                R.drawable.bg_ffffff_26,
                R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_frog_croaking)));

        noiseList.add(new FontBean(false,
                R.drawable.whitenoise_bird_off_ic,
                0,
                6,
                R.drawable.bg_ffffff_26,
                R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_forest_birds)));

        noiseList.add(new FontBean(false,
                R.drawable.whitenoise_chirping_off,
                0,
                7,
                R.drawable.bg_ffffff_26,
                R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_insects_chirping)));

        noiseList.add(new FontBean(false,
                R.drawable.whitenoise_fireplace_off_ic,
                0,
                8,
                R.drawable.bg_ffffff_26,
                R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_fireplace_sound)));

        noiseList.add(new FontBean(false,
                R.drawable.whitenoise_waves_off_ic,
                0,
                9,
                R.drawable.bg_ffffff_26,
                R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_waves_sound)));

        // Uses the theme cached for the currently selected device id; a cached theme without
        // white-noise data falls through to the default.
        MqttDeviceStatusInfoBean deviceStatusInfoBean = SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId());
        if (deviceStatusInfoBean!=null&& deviceStatusInfoBean.getWhiteNoiseVideo()!=null){
            refreshDeviceFunctionList(deviceStatusInfoBean);
        }else {
            // Default state: switch off, no selection (-1), and 1 as the last argument.
            WhiteNoiseBean whiteNoiseBean = new WhiteNoiseBean(noiseList, false, -1, 1);
            whiteNoiseBeanMutableLiveData.postValue(whiteNoiseBean);
        }
    }

    /**
     * The argument must be non-null; it is dereferenced before any check, and a theme without
     * white-noise data posts nothing.
     */
    public void refreshDeviceFunctionList(MqttDeviceStatusInfoBean deviceStatusInfoBean) {
        MqttDeviceWhiteNoiseVideoBean mqttDeviceWhiteNoiseVideoBean = deviceStatusInfoBean.getWhiteNoiseVideo();
        if (mqttDeviceWhiteNoiseVideoBean!=null){
            int typeSelect = -1;
            for (FontBean fontBean : noiseList){
                fontBean.setSelect(false);
                // Compares the int type's decimal text with the device's type string, so only an
                // exact match selects. Example: device type "3" selects the third entry,
                // typeSelect = 3 - 1 = 2 and the last argument is 3. If nothing matches, every
                // entry ends deselected, typeSelect stays -1 and the last argument is 0.
                if ((""+fontBean.getType()).equals(mqttDeviceWhiteNoiseVideoBean.getType())) {
                    fontBean.setSelect(true);
                    typeSelect = fontBean.getType()-1;
                }
            }
            // Any open value starting with "t", such as "true", means on. If getOpen() returns
            // null, the state is off.
            WhiteNoiseBean whiteNoiseBean = new WhiteNoiseBean(noiseList, mqttDeviceWhiteNoiseVideoBean.getOpen() != null && mqttDeviceWhiteNoiseVideoBean.getOpen().startsWith("t"),
                    typeSelect, typeSelect + 1);
            // postValue hands the value to the main thread; if several posts happen before
            // dispatch, observers receive only the latest.
            whiteNoiseBeanMutableLiveData.postValue(whiteNoiseBean);
        }
    }

    /**
     * Unlike initNoiseBean, this refreshes whenever any cached theme exists; if that theme has no
     * music data, nothing is posted at all.
     */
    public void initMusicBean(Context context) {
        // Replaced on each call, so repeated calls keep four entries.
        deviceFunctionBeansLocal = new ArrayList<>();
        deviceFunctionBeansLocal.add(new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_UP,0, context.getString(R.string.previous)));
        deviceFunctionBeansLocal.add(new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_PAUSE,new int[2],0,new String[2]));
        deviceFunctionBeansLocal.add(new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_NEXT,1,context.getString(R.string.next)));
        deviceFunctionBeansLocal.add(new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_MUSIC_CAROUSEL,new int[2],0,new String[2]));
        MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean = SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId());
        if (mqttDeviceStatusInfoBean!=null){
            refreshLocalMusic(mqttDeviceStatusInfoBean);
        }else {
            // Without a cached theme, the posted play state is 1 and the mode 0.
            LocalMusicBean localMusicBean =  new LocalMusicBean(null,null,1,0);
            localMusicBeanMutableLiveData.postValue(localMusicBean);
        }
    }

    public void refreshLocalMusic(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {
        MqttDeviceMusicBean mqttDeviceMusicBean = mqttDeviceStatusInfoBean.getMusic();
        if (mqttDeviceMusicBean!=null) {
            int mode = 0;
            int playState = 0;
            // playState is parsed first, so a bad play state leaves both values at 0, while a good
            // play state with a bad order keeps the state. Example: playState "1" and playOrder
            // "x" give (1, 0). A null string throws NumberFormatException and is caught here too.
            try {
                playState = Integer.parseInt(mqttDeviceMusicBean.getPlayState());
                mode = Integer.parseInt(mqttDeviceMusicBean.getPlayOrder());
            }catch (Exception e){
            }
            LocalMusicBean localMusicBean = new LocalMusicBean(null,null,playState,mode);
            localMusicBeanMutableLiveData.postValue(localMusicBean);
        }
    }

    private MutableLiveData<SendMqttFunctionMessageBean> mSendMqttFunctionMessageLiveData = new MutableLiveData<>();

    public MutableLiveData<SendMqttFunctionMessageBean> getSendMqttFunctionMessageLiveData() {
        return mSendMqttFunctionMessageLiveData;
    }
}

/*
 * Holds two lists of white-noise choices and publishes a WhiteNoiseBean with the selected choice,
 * the open flag and the auto-close settings. One list has nine hand-built items; the other has 25
 * items built from two parallel id arrays. initNoiseBean must run before
 * refreshDeviceFunctionList, because it is what fills both lists. The lists are only appended to
 * and never cleared. A choice is selected by comparing each item's type number, written as decimal
 * text, with the type string the device reports.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.activity.whiteNosie.bean.WhiteNoiseBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceWhiteNoiseVideoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class WhiteNoiseViewModel extends ViewModel {
    private List<FontBean> noiseList = new ArrayList<>();
    private List<FontBean> newNoiseList = new ArrayList<>();
    private MutableLiveData<WhiteNoiseBean> whiteNoiseBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<SendMqttFunctionMessageBean> mSendMqttFunctionMessageLiveData = new MutableLiveData<>();

    /**
     * Parallel to NEW_NOISE_NAME_IDS: index i of the two arrays forms one item. The build loop
     * indexes the name array with this array's length, so both must keep the same length (25).
     */
    private static final int[] NEW_NOISE_RES_IDS = {
            R.drawable.white_noise_1, R.drawable.white_noise_2, R.drawable.white_noise_3,
            R.drawable.white_noise_4, R.drawable.white_noise_5, R.drawable.white_noise_6,
            R.drawable.white_noise_7, R.drawable.white_noise_8, R.drawable.white_noise_9,
            R.drawable.white_noise_10, R.drawable.white_noise_11, R.drawable.white_noise_12,
            R.drawable.white_noise_13, R.drawable.white_noise_14, R.drawable.white_noise_15,
            R.drawable.white_noise_16, R.drawable.white_noise_17, R.drawable.white_noise_18,
            R.drawable.white_noise_19, R.drawable.white_noise_20, R.drawable.white_noise_21,
            R.drawable.white_noise_22, R.drawable.white_noise_23, R.drawable.white_noise_24,
            R.drawable.white_noise_25
    };
    private static final int[] NEW_NOISE_NAME_IDS = {
            R.string.control_white_noise_wind,
            R.string.control_white_noise_rain,
            R.string.control_white_noise_thunder,
            R.string.control_noise_water_flow,
            R.string.control_white_noise_frog_croaking,
            R.string.lyricsbox_white_noise_forest_birds,
            R.string.lyricsbox_white_noise_insects_chirping,
            R.string.lyricsbox_white_noise_fireplace_sound,
            R.string.lyricsbox_white_noise_waves_sound,
            R.string.lyricsbox_white_noise_rainy_camping,
            R.string.lyricsbox_white_noise_soft_waterfall,
            R.string.lyricsbox_white_noise_misty_morning_rain,
            R.string.lyricsbox_white_noise_rainy_bookroom,
            R.string.lyricsbox_white_noise_silent_snowstorm,
            R.string.lyricsbox_white_noise_cozy_cafe,
            R.string.lyricsbox_white_noise_quiet_library,
            R.string.lyricsbox_white_noise_vintage_fan,
            R.string.lyricsbox_white_noise_deep_brown_noise,
            R.string.lyricsbox_white_noise_vinyl_ambience,
            R.string.lyricsbox_white_noise_airplane_cabin,
            R.string.lyricsbox_white_noise_baby_comfort,
            R.string.lyricsbox_white_noise_warm_nursery,
            R.string.lyricsbox_white_noise_zen_water,
            R.string.lyricsbox_white_noise_pure_white_noise,
            R.string.lyricsbox_white_noise_night_train
    };

    public MutableLiveData<WhiteNoiseBean> getWhiteNoiseBeanMutableLiveData() {
        return whiteNoiseBeanMutableLiveData;
    }

    public MutableLiveData<SendMqttFunctionMessageBean> getSendMqttFunctionMessageLiveData() {
        return mSendMqttFunctionMessageLiveData;
    }

    public void initNoiseBean(Context context) {
        // The fourth argument is the type number that refreshDeviceFunctionList matches against
        // the device. Here it runs from 1 (wind) to 9 (waves), so the selected index is always the
        // type minus 1.
        FontBean wind = new FontBean(false, R.drawable.whitenoise_wind_off_ic, 0, 1, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_wind));
        FontBean rain = new FontBean(false, R.drawable.whitenoise_rain_off_ic, 0, 2, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_rain));
        FontBean thunder = new FontBean(false, R.drawable.whitenoise_thunderstorm_off_ic, 0, 3, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_thunder));
        FontBean waterFlow =
                new FontBean(false, R.drawable.whitenoise_sandstorm_off_ic, 0, 4, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_noise_water_flow));
        FontBean frogCroaking =
                new FontBean(false, R.drawable.whitenoise_frog_off_ic, 0, 5, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_frog_croaking));
        FontBean birds =
                new FontBean(false, R.drawable.whitenoise_bird_off_ic, 0, 6, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_forest_birds));
        FontBean insects =
                new FontBean(false, R.drawable.whitenoise_chirping_off, 0, 7, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_insects_chirping));
        FontBean fireplace =
                new FontBean(false, R.drawable.whitenoise_fireplace_off_ic, 0, 8, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_fireplace_sound));
        FontBean waves =
                new FontBean(false, R.drawable.whitenoise_waves_off_ic, 0, 9, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26, context.getString(R.string.lyricsbox_white_noise_waves_sound));
        noiseList.add(wind);
        noiseList.add(rain);
        noiseList.add(thunder);
        noiseList.add(waterFlow);
        noiseList.add(frogCroaking);
        noiseList.add(birds);
        noiseList.add(insects);
        noiseList.add(fireplace);
        noiseList.add(waves);

        for (int i = 0; i < NEW_NOISE_RES_IDS.length; i++) {
            // Type is i + 1, so index 0 becomes type 1 and index 24 becomes type 25. Both
            // background ids are 0 for these items.
            newNoiseList.add(new FontBean(false, NEW_NOISE_RES_IDS[i], 0, i + 1, 0, 0, context.getString(NEW_NOISE_NAME_IDS[i])));
        }

        MqttDeviceStatusInfoBean deviceTheme = SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId());

        // When there is no stored theme, or it has no whiteNoiseVideo, the default posted is the
        // nine-item list, closed, selection -1 and last argument 1.
        if (deviceTheme != null && deviceTheme.getWhiteNoiseVideo() != null) {
            refreshDeviceFunctionList(deviceTheme);
        } else {
            WhiteNoiseBean whiteNoiseBean = new WhiteNoiseBean(noiseList, false, -1, 1);
            whiteNoiseBeanMutableLiveData.postValue(whiteNoiseBean);
        }
    }

    public void refreshDeviceFunctionList(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {

        MqttDeviceWhiteNoiseVideoBean whiteNoiseVideo = mqttDeviceStatusInfoBean.getWhiteNoiseVideo();

        if (whiteNoiseVideo != null) {
            int selectIndex = -1;
            List<FontBean> list = noiseList;
            // Every item is cleared first, so at most the matching item stays selected. For
            // example, device type "4" selects waterFlow and gives selectIndex 3. Type "04" or an
            // unknown type matches nothing, leaving selectIndex at -1.
            for (FontBean fontBean : list) {
                fontBean.setSelect(false);
                if ((fontBean.getType() + "").equals(whiteNoiseVideo.getType())) {
                    fontBean.setSelect(true);
                    selectIndex = fontBean.getType() - 1;
                }
            }

            // The open flag is true only when the string starts with a lowercase "t", such as
            // "true". A null, "false" or "True" gives false. The last argument, selectIndex + 1,
            // equals the matched type, or 0 when nothing matched.
            WhiteNoiseBean whiteNoiseBean = new WhiteNoiseBean(noiseList, whiteNoiseVideo.getOpen() != null && whiteNoiseVideo.getOpen().startsWith("t"), selectIndex, selectIndex + 1);
            Integer total = whiteNoiseVideo.getTotal();
            whiteNoiseBean.setTotal(total);
            // The 25-item list is attached only when total is present. The same type string is
            // matched in both lists. For example, type "12" selects nothing among the nine items
            // (selectIndex -1) but selects item 12 in the new list (newNoiseSelect 11).
            if (total != null) {
                int newNoiseSelect = -1;
                for (FontBean fontBean : newNoiseList) {
                    fontBean.setSelect(false);
                    if ((fontBean.getType() + "").equals(whiteNoiseVideo.getType())) {
                        fontBean.setSelect(true);
                        newNoiseSelect = fontBean.getType() - 1;
                    }
                }
                whiteNoiseBean.setNewNoiseList(newNoiseList);
                whiteNoiseBean.setNoiseSelect(newNoiseSelect);
            }

            // A missing autoCloseMinutes is posted as 0. The minutes list is passed on as
            // received, including null.
            whiteNoiseBean.setAutoCloseMinutes(whiteNoiseVideo.getAutoCloseMinutes() != null ? whiteNoiseVideo.getAutoCloseMinutes() : 0);
            whiteNoiseBean.setAutoCloseMinutesList(whiteNoiseVideo.getAutoCloseMinutesList());

            // Every post carries the same noiseList and newNoiseList objects held by this view
            // model, with their select flags as set above.
            whiteNoiseBeanMutableLiveData.postValue(whiteNoiseBean);
        }
    }
}

/*
 * Builds the font, text-effect and color option lists for the lyrics floating panel, marks which
 * ones are selected using the lyric status saved for the selected device, and publishes the result
 * as a LyricsBean through LiveData. Each user change is wrapped in a SendMqttFunctionMessageBean
 * and posted to a second LiveData for observers to send. The stop-music time is the exception and
 * goes straight out through MqttCommandSender. initLyricsFloatBean must run first, because it sets
 * deviceId and the sender and fills the option lists that refreshDeviceFunctionList later matches
 * against and mutates.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsBean;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsEffectBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.MqttCommandSender;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.EffectBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceLyricBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttStopMusicTimeBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionLyricsBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionLyricsStringBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionNewMessageBean;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LyricsFloatViewModel extends ViewModel {

    /**
     * Latest panel state. It is written with postValue, so the builders may run off the main
     * thread, and observers only see the most recent value.
     */
    private MutableLiveData<LyricsBean> mLyricsBean = new MutableLiveData();

    /**
     * Outgoing command messages. Because postValue is used, several posts made before the main
     * thread dispatches collapse into the last one, so observers may miss an intermediate command.
     */
    private MutableLiveData<SendMqttFunctionMessageBean> mSendMqttFunctionMessageLiveData = new MutableLiveData<>();

    /**
     * Font options with types 1 to 5 in list order, so a type minus one is also its list index.
     * Only the select flags change after initialisation.
     */
    private List<FontBean> fontBeanList1 = new ArrayList<>();

    /**
     * Text-effect options: six entries, or nine when the device name matches the check in
     * initLyricsFloatBean. Types run from 1 in list order.
     */
    private List<FontBean> effectList1 = new ArrayList<>();

    /**
     * Color options. They are matched against the device by their ARGB hex string value, not by
     * type.
     */
    private List<FontBean> coloList1 = new ArrayList<>();

    /**
     * Flat list of section headers (kind 0) and effect items (kind 1) for the advanced effect
     * grid. It is cleared and rebuilt on every refresh, and the same instance is handed to every
     * LyricsBean built here.
     */
    private List<LyricsEffectBean> lyricsEffectBeans = new ArrayList<>();
    /**
     * Item counts for the normal, AI and AI multi-line sections, in that order, with headers
     * excluded. getEffectDp reads them to size the grid. They are overwritten in place on each
     * refresh.
     */
    private int[] effectBeanLine = new int[3];
    /**
     * Stays 0 until initLyricsFloatBean reads the selected device from SP.
     */
    private long deviceId;
    /**
     * Null until initLyricsFloatBean runs, so sendStopMusicTime must not be called before then.
     */
    private MqttCommandSender mMqttCommandSender;

    /**
     * 歌词基本参数
     */
    public void initLyricsFloatBean() {
        deviceId = SP.getInstance().getSelectDeviceId();
        mMqttCommandSender = new MqttCommandSender(new Gson(),deviceId);

        // The font list is rebuilt here, like the effect and color lists below.
        fontBeanList1 = new ArrayList<>();
        fontBeanList1.add(new FontBean(true, R.drawable.ic_device_text_lyrics_front1, 1, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26));
        fontBeanList1.add(new FontBean(false, R.drawable.ic_device_text_lyrics_front2, 2, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26));
        fontBeanList1.add(new FontBean(false, R.drawable.ic_device_text_lyrics_front3, 3, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26));
        fontBeanList1.add(new FontBean(false, R.drawable.ic_device_text_lyrics_front4, 4, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26));
        fontBeanList1.add(new FontBean(false, R.drawable.ic_device_text_lyrics_front5, 5, R.drawable.bg_ffffff_26, R.drawable.bg_363c38_26));


        effectList1 = new ArrayList<>();

        effectList1.add(new FontBean(true, R.drawable.musicword_effects_1, R.drawable.musicword_effects_1_gif, 1,
                R.drawable.musicword_effects_1_off_ic,
                R.drawable.musicword_effects_1_on_ic));
        effectList1.add(new FontBean(false, R.drawable.musicword_effects_2, R.drawable.musicword_effects_2_gif, 2
                , R.drawable.musicword_effects_2_off_ic,
                R.drawable.musicword_effects_2_on_ic));
        effectList1.add(new FontBean(false, R.drawable.musicword_effects_3, R.drawable.musicword_effects_3_gif, 3,
                R.drawable.musicword_effects_3_off_ic,
                R.drawable.musicword_effects_3_on_ic));
        effectList1.add(new FontBean(false, R.drawable.musicword_effects_4, R.drawable.musicword_effects_4_gif, 4,
                R.drawable.musicword_effects_4_off_ic,
                R.drawable.musicword_effects_4_on_ic));
        effectList1.add(new FontBean(false, R.drawable.musicword_effects_5, R.drawable.musicword_effects_5_gif, 5,
                R.drawable.musicword_effects_5_off_ic,
                R.drawable.musicword_effects_5_on_ic));
        // The name is upper-cased before the substring test, so the match ignores case. Matching
        // devices get effect 6 with extra constructor arguments plus effects 7 to 9. All others
        // get only the plain effect 6.
        if (SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId()).toUpperCase(Locale.ROOT).contains("98SHOWAI")) {
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_6, R.drawable.musicword_effects_6_gif, 6,
                    R.drawable.musicword_effects_6_off_ic,
                    R.drawable.musicword_effects_6_on_ic, false, "#FFFFFFFF"));
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_7, R.drawable.musicword_effects_7_gif, 7,
                    R.drawable.musicword_effects_7_off_ic,
                    R.drawable.musicword_effects_7_on_ic, true, null));
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_8, R.drawable.musicword_effects_8_gif, 8,
                    R.drawable.musicword_effects_8_off_ic,
                    R.drawable.musicword_effects_8_on_ic, true, null));
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_9, R.drawable.musicword_effects_9_gif, 9,
                    R.drawable.musicword_effects_9_off_ic,
                    R.drawable.musicword_effects_9_on_ic, true, null));
        } else {
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_6, R.drawable.musicword_effects_6_gif, 6,
                    R.drawable.musicword_effects_6_off_ic,
                    R.drawable.musicword_effects_6_on_ic));
        }


        // Types 1 to 6 follow list order. The value strings must equal the device's fontColor
        // exactly for a selection to be restored.
        coloList1 = new ArrayList<>();
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_2, "#FFFFFFFF", 1));
        coloList1.add(new FontBean(true, 0, R.drawable.lyrics_font_color_1, "#FF000000", 2));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_3, "#FFFF0128", 3));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_7, "#FF9C2BD3", 4));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_5, "#FF109605", 5));

        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_6, "#FF3218FF", 6));

        // When a saved status exists, the selection and effect sections come from it. Otherwise
        // the defaults below are posted.
        MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean = SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId());

        if (mqttDeviceStatusInfoBean != null) {
            refreshDeviceFunctionList(mqttDeviceStatusInfoBean);
        } else {
            // Defaults: text size 10, lyrics closed, and no auto color or delay data. The effect
            // section list is posted empty because nothing has filled it yet.
            LyricsBean lyricsBean = new LyricsBean(fontBeanList1, coloList1, effectList1, 10, false, null, null, null);
            lyricsBean.setColorSelect(0);
            lyricsBean.setFontSelect(0);
            lyricsBean.setEffectSelect(0);
            lyricsBean.setLyricsEffectBeans(lyricsEffectBeans);
            mLyricsBean.postValue(lyricsBean);
        }
    }

    /**
     * Clears every select flag, then marks the option whose type (or, for colors, value) equals
     * the device's setting, and records its index as type minus one. For example, a fontSelect of
     * "3" flags the third font and gives fontType 2. If nothing matches, no option is flagged and
     * the index stays 0. Nothing is posted when the status carries no lyric data.
     */
    public void refreshDeviceFunctionList(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {

        MqttDeviceLyricBean mqttDeviceLyricBean = mqttDeviceStatusInfoBean.getLyric();

        if (mqttDeviceLyricBean != null) {
            int fontType = 0;
            int effectType = 0;
            int colorType = 0;
            for (FontBean fontBean : fontBeanList1) {
                fontBean.setSelect(false);
                // The comparison is a plain string match on the decimal type, so "3" matches but
                // "03" or " 3" do not.
                if ((fontBean.getType() + "").equals(mqttDeviceLyricBean.getFontSelect())) {
                    fontType = fontBean.getType() - 1;
                    fontBean.setSelect(true);
                }
            }

            for (FontBean fontBean : effectList1) {
                fontBean.setSelect(false);
                if ((fontBean.getType() + "").equals(mqttDeviceLyricBean.getTextEffects())) {
                    fontBean.setSelect(true);
                    effectType = fontBean.getType() - 1;
                }
            }

            for (FontBean coloBean : coloList1) {
                coloBean.setSelect(false);
                // This is an exact, case-sensitive match, so "#ffffffff" would not select the
                // white option stored as "#FFFFFFFF".
                if ((coloBean.getValue()).equals(mqttDeviceLyricBean.getFontColor())) {
                    coloBean.setSelect(true);
                    colorType = coloBean.getType() - 1;
                }
            }
            // Each non-empty section adds a header row followed by its items. Empty sections add
            // nothing and record a count of 0.
            lyricsEffectBeans.clear();
            if (mqttDeviceLyricBean.getNormalEffects() == null || mqttDeviceLyricBean.getNormalEffects().isEmpty()) {
                effectBeanLine[0] = 0;
            } else {
                lyricsEffectBeans.add(new LyricsEffectBean(0, R.string.lyricsbox_effect_pro_floating_lyrics, 0, null));
                // The count stored here excludes the header just added.
                effectBeanLine[0] = mqttDeviceLyricBean.getNormalEffects().size();
                for (EffectBean effectBean : mqttDeviceLyricBean.getNormalEffects()) {
                    effectBean.setBaseIconId(R.drawable.musicword_effects_2_off_ic);
                    // The surface icon depends only on the title's last character. Titles ending
                    // in 1 to 5 get icons 1 to 5, and anything else, for example "…7" or a
                    // non-digit, gets the effect 6 icon.
                    if (effectBean.getTitle().endsWith("1")) {
                        effectBean.setSurfaceIconId(R.drawable.musicword_effects_1);
                    } else if (effectBean.getTitle().endsWith("2")) {
                        effectBean.setSurfaceIconId(R.drawable.musicword_effects_2);
                    } else if (effectBean.getTitle().endsWith("3")) {
                        effectBean.setSurfaceIconId(R.drawable.musicword_effects_3);
                    } else if (effectBean.getTitle().endsWith("4")) {
                        effectBean.setSurfaceIconId(R.drawable.musicword_effects_4);
                    } else if (effectBean.getTitle().endsWith("5")) {
                        effectBean.setSurfaceIconId(R.drawable.musicword_effects_5);
                    } else {
                        effectBean.setSurfaceIconId(R.drawable.musicword_effects_6);
                    }
                    lyricsEffectBeans.add(new LyricsEffectBean(1, effectBean));
                }
            }
            if (mqttDeviceLyricBean.getAiLyricsEffects() == null || mqttDeviceLyricBean.getAiLyricsEffects().isEmpty()) {
                effectBeanLine[1] = 0;
            } else {
                lyricsEffectBeans.add(new LyricsEffectBean(0, R.string.lyricsbox_effect_pro_ai_lyrics, 0, null));
                effectBeanLine[1] = mqttDeviceLyricBean.getAiLyricsEffects().size();
                for (EffectBean effectBean : mqttDeviceLyricBean.getAiLyricsEffects()) {
                    effectBean.setBaseIconId(R.drawable.musicword_effects_8_off_ic);
                    // AI effects map titles ending in 1 to icon 7 and in 2 to icon 8. Every other
                    // ending gets icon 9.
                    if (effectBean.getTitle().endsWith("1")) {
                        effectBean.setSurfaceIconId(R.drawable.musicword_effects_7);
                    } else if (effectBean.getTitle().endsWith("2")) {
                        effectBean.setSurfaceIconId(R.drawable.musicword_effects_8);
                    } else {
                        effectBean.setSurfaceIconId(R.drawable.musicword_effects_9);
                    }
                    lyricsEffectBeans.add(new LyricsEffectBean(1, effectBean));
                }
            }

            if (mqttDeviceLyricBean.getAiMultiLyrics() == null || mqttDeviceLyricBean.getAiMultiLyrics().isEmpty()) {
                effectBeanLine[2] = 0;
            } else {
                // Unlike the other headers, this one also carries a tip string and the device's
                // focus state for the multi-line section.
                LyricsEffectBean lyricsEffectBeanHead = new LyricsEffectBean(0, R.string.lyricsbox_effect_pro_ai_multi_lyrics, R.string.lyricsbox_effect_pro_ai_multi_lyrics_tip, null, mqttDeviceLyricBean.getAiMultiLyricsFocusState());
                lyricsEffectBeans.add(lyricsEffectBeanHead);
                effectBeanLine[2] = mqttDeviceLyricBean.getAiMultiLyrics().size();
                for (EffectBean effectBean : mqttDeviceLyricBean.getAiMultiLyrics()) {
                    effectBean.setBaseIconId(R.drawable.musicword_effects_6_off_ic);
                    effectBean.setSurfaceIconId(R.drawable.musicword_effects_6);
                    lyricsEffectBeans.add(new LyricsEffectBean(1, effectBean));
                }
            }


            // A null text size falls back to 10, but a non-numeric string makes parseInt throw
            // NumberFormatException. Lyrics count as open when the value starts with a lowercase
            // "t", as in the "true" written by sendDeviceLyricSwitch, so "True" reads as closed.
            LyricsBean lyricsBean = new LyricsBean(fontBeanList1, coloList1, effectList1,
                    Integer.parseInt(mqttDeviceLyricBean.getTextSize() == null ? "10" : mqttDeviceLyricBean.getTextSize()),
                    mqttDeviceLyricBean.getOpen() != null && mqttDeviceLyricBean.getOpen().startsWith("t")
                    , mqttDeviceLyricBean.getFontColorAuto(), mqttDeviceLyricBean.getDelayDuration(), mqttDeviceLyricBean.getDelayDurationList());
            lyricsBean.setAiMultiLyricsFocusState(mqttDeviceLyricBean.getAiMultiLyricsFocusState());

            lyricsBean.setColorSelect(colorType);
            lyricsBean.setFontSelect(fontType);
            lyricsBean.setEffectSelect(effectType);
            lyricsBean.setLyricsEffectBeans(lyricsEffectBeans);
            // The array is passed as is, so a later refresh also changes the counts seen through
            // beans that were posted earlier.
            lyricsBean.setEffectListSize(effectBeanLine);
            lyricsBean.setWeSingBean(mqttDeviceLyricBean.getWeSing());
            lyricsBean.setControlVisible(mqttDeviceLyricBean.getControlVisible());

            mLyricsBean.postValue(lyricsBean);

        }
    }

    /**
     * 发送遥控指令
     */
    public MutableLiveData<SendMqttFunctionMessageBean> getSendMqttFunctionMessageLiveData() {
        return mSendMqttFunctionMessageLiveData;
    }

    public MutableLiveData<LyricsBean> getLyricsBean() {
        return mLyricsBean;
    }


    /**
     * 歌词控制
     *
     * @param open true open
     */
    public void sendDeviceLyricSwitch(boolean open) {
        // Only the open field is set. The command carries just this one setting, sent as the
        // string "true" or "false".
        MqttDeviceLyricBean mqttDeviceLyricBean = new MqttDeviceLyricBean();
        mqttDeviceLyricBean.setOpen(String.valueOf(open));
        sendDeviceLyrics(mqttDeviceLyricBean);
    }

    /**
     * 歌词字体
     */
    public void sendDeviceLyricFont(String fontSelect) {
        // fontSelect should be the font type as a decimal string, the same form
        // refreshDeviceFunctionList compares against.
        MqttDeviceLyricBean mqttDeviceLyricBean = new MqttDeviceLyricBean();
        mqttDeviceLyricBean.setFontSelect(fontSelect);
        sendDeviceLyrics(mqttDeviceLyricBean);
    }

    /**
     * 歌词字体颜色
     */
    public void sendDeviceLyricColor(String color) {
        // The color should be in the same hex form as the coloList1 values, so that a later status
        // refresh can find it again.
        MqttDeviceLyricBean mqttDeviceLyricBean = new MqttDeviceLyricBean();
        mqttDeviceLyricBean.setFontColor(color);
        sendDeviceLyrics(mqttDeviceLyricBean);
    }

    /**
     * 歌词字体大小
     */
    public void sendDeviceLyricSize(String textSize) {
        // This value is the text size. refreshDeviceFunctionList later
        // parses it as an integer.
        MqttDeviceLyricBean mqttDeviceLyricBean = new MqttDeviceLyricBean();
        mqttDeviceLyricBean.setTextSize(textSize);
        sendDeviceLyrics(mqttDeviceLyricBean);
    }

    /**
     * 歌词字体特效
     */
    public void sendDeviceLyricEffects(String effect) {
        MqttDeviceLyricBean mqttDeviceLyricBean = new MqttDeviceLyricBean();
        // This value is the effect type as a decimal string, matched
        // later against effectList1 types.
        mqttDeviceLyricBean.setTextEffects(effect);
        sendDeviceLyrics(mqttDeviceLyricBean);
    }

    /**
     * set AI多行歌词是否聚焦
     */
    public void sendDeviceLyricAiMultiLyricsFocusState(String focusControl) {
        // A one-key map is sent instead of a MqttDeviceLyricBean, so only aiMultiLyricsFocusState
        // appears in the lyric payload.
        Map<String, String> data = new HashMap<>();
        data.put("aiMultiLyricsFocusState", focusControl);
        sendDeviceLyricsOther(data);
    }

    /**
     * 歌词自动字体颜色
     */
    public void sendDeviceLyricFontAuto(boolean isauto) {
        // Control id 97 carries no lyric payload or on/off value, only the control name, and the
        // isauto argument is not put into the message.
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRICS_AUTO_FONT_COLOR);
        sendMqttFunctionBean.setControl(MyApplication.getInstance()
                .getString(R.string.lyrics_auto_font_color));
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control), "0", sendMqttFunctionBean);
        // The bean passed to the constructor is also set again as content, so both places hold the
        // same object.
        messageBean.setContent(sendMqttFunctionBean);

        notifySendDeviceMqttData(messageBean);
    }

    public void sendDeviceLyricKMusic(String weSingControl) {
        Map<String, String> data = new HashMap<>();
        // Sent under the weSing key that refreshDeviceFunctionList reads back through getWeSing.
        data.put("weSing", weSingControl);
        sendDeviceLyricsOther(data);
    }

    public void sendStopMusicTime(String stopTime) {

        // The stop time is passed as given, with control id 99.
        MqttStopMusicTimeBean bean = new MqttStopMusicTimeBean(stopTime, FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRICS_STOP_MUSIC);
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionNewMessageBean messageBean = new SendMqttFunctionNewMessageBean<>(String.valueOf(userId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control), "0", bean);
        // Unlike the other senders, this one publishes right away through the command sender
        // instead of posting to the LiveData.
        mMqttCommandSender.sendPublicNewControl(messageBean);
    }


    /**
     * Shared path for single-field lyric changes. It wraps the partial bean under control id 79
     * with the app user id as sender and posts it for observers.
     */
    private void sendDeviceLyrics(MqttDeviceLyricBean mqttDeviceLyricBean) {
        SendMqttFunctionLyricsBean sendMqttFunctionBean = new SendMqttFunctionLyricsBean();
        // Control id 79 is also used by sendDeviceLyricsOther, so both payload shapes go under the
        // same control.
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRIC);
        sendMqttFunctionBean.setControl(MyApplication.getInstance()
                .getString(R.string.lyricsbox_song_title));
        sendMqttFunctionBean.setLyric(mqttDeviceLyricBean);


        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control), "0", sendMqttFunctionBean);
        messageBean.setContent(sendMqttFunctionBean);

        notifySendDeviceMqttData(messageBean);
    }

    /**
     * Same envelope as sendDeviceLyrics, but the lyric payload is a string map, which sends only
     * the keys placed in it.
     */
    private void sendDeviceLyricsOther(Map<String, String> data) {
        SendMqttFunctionLyricsStringBean sendMqttFunctionLyricsStringBean = new SendMqttFunctionLyricsStringBean();
        sendMqttFunctionLyricsStringBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRIC);
        sendMqttFunctionLyricsStringBean.setControl(MyApplication.getInstance()
                .getString(R.string.lyricsbox_song_title));
        sendMqttFunctionLyricsStringBean.setLyric(data);


        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean messageBean = new SendMqttFunctionMessageBean(String.valueOf(userId),
                MyApplication.getInstance().getString(R.string.lyricsbox_advanced_control), "0", sendMqttFunctionLyricsStringBean);
        messageBean.setContent(sendMqttFunctionLyricsStringBean);

        notifySendDeviceMqttData(messageBean);
    }

    /**
     * 发送遥控指令，通知接受数据
     */
    private void notifySendDeviceMqttData(SendMqttFunctionMessageBean mSendDeviceMessageBean) {
        if (mSendMqttFunctionMessageLiveData != null) {
            // postValue hands the message to observers on the main thread. If it is posted again
            // before delivery, only the newer message arrives.
            mSendMqttFunctionMessageLiveData.postValue(mSendDeviceMessageBean);
        }
    }

    /**
     * Estimates the effect grid height in dp from the three section counts. Each section needs
     * ceil(count / 3) rows at 100 each, every non-empty section adds a 45 header, and 30 is added
     * once. For example, counts {5, 0, 3} give 2 + 0 + 1 = 3 rows, so 300 + 90 + 30 = 420.
     */
    public float getEffectDp(LyricsBean lyricsBean) {
        float result = 0;

        float itemSize = 0;
        for (int i = 0; i < 3; i++) {

            // Integer division and the remainder test are done before the float cast, which yields
            // the ceiling: 5 gives 1 + 1 = 2, 6 gives 2 + 0 = 2 and 0 gives 0.
            result += (float) (lyricsBean.getEffectListSize()[i] / 3 + (lyricsBean.getEffectListSize()[i] % 3 == 0 ? 0 : 1));

            if (lyricsBean.getEffectListSize()[i] != 0) {
                itemSize += 45;
            }
        }

        return result * 100 + itemSize + 30;
    }

    public long getDeviceId() {
        // Returns the id captured by initLyricsFloatBean, or 0 if it has not run.
        return deviceId;
    }
}

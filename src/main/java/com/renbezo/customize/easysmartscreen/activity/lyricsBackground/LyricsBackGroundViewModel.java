/*
 * Holds the lyrics and lyrics-background settings for the selected device and turns user changes
 * into outgoing control messages. Cached device status from SP, or a later status passed to
 * refreshDeviceFunctionList, is mapped onto fixed font, effect and colour option lists and a
 * grouped effect list, then posted as a LyricsBean. The same status feeds a LyricsBackgroundBean
 * built from the material categories and the downloaded-file map. getBackGround fetches background
 * materials over HTTP and sorts them into those categories, so initBackGroundBean must run first.
 * Setting changes are wrapped as control messages and posted on a LiveData for observers, except
 * the stop-music time, which goes straight to the application's device view model.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsBackgroundBean;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsBean;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsEffectBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.MaterialTypeBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.EffectBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttAlbumBackGroundBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceLyricBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttLyricsBgControlBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialManageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttStopMusicTimeBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionLyricsBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionLyricsStringBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionNewMessageBean;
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
import java.util.Locale;
import java.util.Map;

/**
 * Shared mutable state: initLyricsFloatBean replaces the three option lists, refreshes reset their
 * selection flags and rebuild lyricsEffectBeans and effectBeanLine in place, and
 * materialTypeBeanList is filled by initBackGroundBean and later emptied and refilled by
 * getBackGround and getDownList.
 */
public class LyricsBackGroundViewModel extends ViewModel {
    private MutableLiveData<LyricsBean> mLyricsBean = new MutableLiveData<>();
    private MutableLiveData<LyricsBackgroundBean> lyricsBackgroundBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<SendMqttFunctionMessageBean> mSendMqttFunctionMessageLiveData = new MutableLiveData<>();
    /**
     * After each successful fetch this carries only the all-items category list, index 0 of
     * materialTypeBeanList.
     */
    private MutableLiveData<List<MaterialLibsItemBean>> HttpMaterialBeanLiveData=new MutableLiveData();
    /**
     * Font options with types 1 to 5; refreshDeviceFunctionList depends on each type being its
     * list position plus one when it derives the selected index.
     */
    private List<FontBean> fontBeanList1 = new ArrayList<>();
    private List<FontBean> effectList1 = new ArrayList<>();
    /**
     * Colour options are matched against the device's colour by their hex ARGB value string, not
     * by type.
     */
    private List<FontBean> coloList1 = new ArrayList<>();
    private List<LyricsEffectBean> lyricsEffectBeans=new ArrayList<>();
    /**
     * Category order is fixed by initBackGroundBean: index 0 holds all items, 1 the downloaded
     * ones, 2 to 9 items whose file name starts with A to H, and 10 the rest. getBackGround and
     * getDownList address categories by these positions.
     */
    private List<MaterialTypeBean> materialTypeBeanList=new ArrayList();
    private AppHttpUtils mAppHttpUtils;
    /**
     * Width and height strings for the material query, empty by default; setScreenSize must supply
     * at least two elements because getBackGround reads indexes 0 and 1.
     */
    private String[] screenSize=new String[]{"",""};
    private long deviceId;
    private  List<String> albumBackGroundBeanList;//自动切换背景图列表
    private boolean isOpenAlbum;//自动切换背景图开关
    private Map<String,Boolean> donwFileMap;//下载的文件
    /**
     * Item counts of the three effect groups (normal, AI single-line, AI multi-line) in that
     * order; getEffectDp reads them to size the effect grid.
     */
    private int[] effectBeanLine = new int[3];
    /**
     * Rebuilds the option lists from scratch, selecting the first font and effect entries, then
     * posts either a default LyricsBean or one derived from cached status. The device id is
     * captured only here, so getDeviceId returns 0 until this runs.
     */
    public void initLyricsFloatBean() {
        deviceId = SP.getInstance().getSelectDeviceId();
        fontBeanList1 = new ArrayList<>();
        fontBeanList1.add(new FontBean(true, R.drawable.ic_device_text_lyrics_front1,1,R.drawable.bg_ffffff_26,R.drawable.bg_363c38_26));
        fontBeanList1.add(new FontBean(false, R.drawable.ic_device_text_lyrics_front2,2,R.drawable.bg_ffffff_26,R.drawable.bg_363c38_26));
        fontBeanList1.add(new FontBean(false, R.drawable.ic_device_text_lyrics_front3,3,R.drawable.bg_ffffff_26,R.drawable.bg_363c38_26));
        fontBeanList1.add(new FontBean(false, R.drawable.ic_device_text_lyrics_front4,4,R.drawable.bg_ffffff_26,R.drawable.bg_363c38_26));
        fontBeanList1.add(new FontBean(false, R.drawable.ic_device_text_lyrics_front5,5,R.drawable.bg_ffffff_26,R.drawable.bg_363c38_26));
        effectList1 = new ArrayList<>();
        effectList1.add(new FontBean(true, R.drawable.musicword_effects_1,R.drawable.musicword_effects_1_gif,1,R.drawable.musicword_effects_1_off_ic,R.drawable.musicword_effects_1_on_ic));
        effectList1.add(new FontBean(false, R.drawable.musicword_effects_2,R.drawable.musicword_effects_2_gif,2,R.drawable.musicword_effects_2_off_ic,R.drawable.musicword_effects_2_on_ic));
        effectList1.add(new FontBean(false, R.drawable.musicword_effects_3,R.drawable.musicword_effects_3_gif,3,R.drawable.musicword_effects_3_off_ic,R.drawable.musicword_effects_3_on_ic));
        effectList1.add(new FontBean(false, R.drawable.musicword_effects_4,R.drawable.musicword_effects_4_gif,4,R.drawable.musicword_effects_4_off_ic,R.drawable.musicword_effects_4_on_ic));
        effectList1.add(new FontBean(false, R.drawable.musicword_effects_5,R.drawable.musicword_effects_5_gif,5,R.drawable.musicword_effects_5_off_ic,R.drawable.musicword_effects_5_on_ic));
        // When the selected device's Bluetooth name contains the marker checked here, effects 6 to
        // 9 are added with the longer constructor. Every other device gets effect 6 only, built
        // with the short form.
        if (SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId()).toUpperCase(Locale.ROOT).contains("98SHOWAI")) {
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_6, R.drawable.musicword_effects_6_gif, 6, R.drawable.musicword_effects_6_off_ic, R.drawable.musicword_effects_6_on_ic, false, "#FFFFFFFF"));
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_7, R.drawable.musicword_effects_7_gif, 7, R.drawable.musicword_effects_7_off_ic, R.drawable.musicword_effects_7_on_ic, true, null));
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_8, R.drawable.musicword_effects_8_gif, 8, R.drawable.musicword_effects_8_off_ic, R.drawable.musicword_effects_8_on_ic, true, null));
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_9, R.drawable.musicword_effects_9_gif, 9, R.drawable.musicword_effects_9_off_ic, R.drawable.musicword_effects_9_on_ic, true, null));
        }else{
            effectList1.add(new FontBean(false, R.drawable.musicword_effects_6, R.drawable.musicword_effects_6_gif, 6, R.drawable.musicword_effects_6_off_ic, R.drawable.musicword_effects_6_on_ic));
        }
        coloList1 = new ArrayList<>();
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_2,"#FFFFFFFF",1));
        coloList1.add(new FontBean(true, 0, R.drawable.lyrics_font_color_1,"#FF000000",2));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_3,"#FFFF0128",3));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_7,"#FF9C2BD3",4));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_5,"#FF109605",5));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_6,"#FF3218FF",6));
        //读取的缓存表数据
        MqttDeviceStatusInfoBean temDeviceTheme = SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId());
        // Without cached status the defaults are text size 10, switch off and every selection at
        // index 0; lyricsEffectBeans is attached as it stands, which is empty unless an earlier
        // refresh filled it.
        if (temDeviceTheme==null){
            LyricsBean bean= new LyricsBean(fontBeanList1,coloList1,effectList1,10,false, null,null, null);
            bean.setColorSelect(0);
            bean.setFontSelect(0);
            bean.setEffectSelect(0);
            bean.setLyricsEffectBeans(lyricsEffectBeans);
            mLyricsBean.postValue(bean);
        }else {
            // With cached status, a LyricsBean is posted only if that status carries lyric data;
            // otherwise nothing reaches mLyricsBean from this call.
            refreshDeviceFunctionList(temDeviceTheme);
        }
    }
    /**
     * Creates the HTTP helper on first use, adds the eleven categories, then replays cached status
     * and cached material-management data. The categories are added before the status replay so
     * that getDownList, reached through refreshDeviceFunctionList, can fill the downloaded
     * category.
     */
    public void initBackGroundBean() {
        if (mAppHttpUtils==null){
            mAppHttpUtils=new AppHttpUtils();
        }
        materialTypeBeanList.add(new MaterialTypeBean("全部", new ArrayList<MaterialLibsItemBean>(), "全部"));
        materialTypeBeanList.add(new MaterialTypeBean("已下载", new ArrayList<MaterialLibsItemBean>(), "已下载"));
        materialTypeBeanList.add(new MaterialTypeBean("舒缓", new ArrayList<MaterialLibsItemBean>(), "舒缓"));
        materialTypeBeanList.add(new MaterialTypeBean("激昂", new ArrayList<MaterialLibsItemBean>(), "激昂"));
        materialTypeBeanList.add(new MaterialTypeBean("欢快", new ArrayList<MaterialLibsItemBean>(), "欢快"));
        materialTypeBeanList.add(new MaterialTypeBean("伤感", new ArrayList<MaterialLibsItemBean>(), "伤感"));
        materialTypeBeanList.add(new MaterialTypeBean("温馨", new ArrayList<MaterialLibsItemBean>(), "温馨"));
        materialTypeBeanList.add(new MaterialTypeBean("史诗", new ArrayList<MaterialLibsItemBean>(), "史诗"));
        materialTypeBeanList.add(new MaterialTypeBean("紧张", new ArrayList<MaterialLibsItemBean>(), "紧张"));
        materialTypeBeanList.add(new MaterialTypeBean("叙事", new ArrayList<MaterialLibsItemBean>(), "叙事"));
        materialTypeBeanList.add(new MaterialTypeBean("其他", new ArrayList<MaterialLibsItemBean>(), "其他"));
        //读取的缓存表数据
        MqttDeviceStatusInfoBean temDeviceTheme = SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId());
        if (temDeviceTheme!=null) {
            refreshDeviceFunctionList(temDeviceTheme);
        }
        // Cached material-management data is handed to the application-wide device info view
        // model, not kept in this model.
        MqttMaterialManageBean mqttMaterialManageBean=SP.getInstance().getDeviceThemeMaterialManage(SP.getInstance().getSelectDeviceId());
        if (mqttMaterialManageBean!=null){
            MyApplication.getInstance().getDeviceInfoViewModel().refreshDeviceMaterialManage(mqttMaterialManageBean);
        }
    }
    /**
     * Maps a device status onto this model in two independent parts. Lyric settings are posted as
     * a LyricsBean when present. Background settings are posted as a LyricsBackgroundBean through
     * one of two paths.
     */
    public void refreshDeviceFunctionList(MqttDeviceStatusInfoBean bean) {
        MqttDeviceLyricBean tempLyricsBean=bean.getLyric();
        if (tempLyricsBean !=null){
            int tempFont=0;
            int tempEffect=0;
            int tempColor=0;
            // Each loop clears every selection flag and marks the entry whose type, as a decimal
            // string, equals the device value. For example fontSelect "3" marks type 3 and gives
            // index 2. With no match nothing is marked and the index stays 0.
            for(FontBean fontBean:fontBeanList1){
                fontBean.setSelect(false);
                if ((""+fontBean.getType()).equals(tempLyricsBean.getFontSelect())){
                    tempFont=fontBean.getType()-1;
                    fontBean.setSelect(true);
                }
            }
            for(FontBean fontBean:effectList1){
                fontBean.setSelect(false);
                if ((""+fontBean.getType()).equals(tempLyricsBean.getTextEffects())){
                    fontBean.setSelect(true);
                    tempEffect=fontBean.getType()-1;
                }
            }
            // Colours compare value strings: fontColor "#FFFF0128" marks type 3 and gives index 2.
            // Every entry here has a non-null value, so the equals call is made on a non-null
            // value.
            for(FontBean fontBean:coloList1){
                fontBean.setSelect(false);
                if (fontBean.getValue().equals(tempLyricsBean.getFontColor())){
                    fontBean.setSelect(true);
                    tempColor=fontBean.getType()-1;
                }
            }

            // The grouped list is rebuilt in place. A header row of type 0 precedes each non-empty
            // group, and effectBeanLine records that group's item count without its header. A
            // missing or empty group adds no rows and stores 0.
            lyricsEffectBeans.clear();
            // 类型 0 为分组标题，1 为特效项
            if (tempLyricsBean.getNormalEffects() != null && !tempLyricsBean.getNormalEffects().isEmpty()) {
                lyricsEffectBeans.add(new LyricsEffectBean(0, R.string.lyricsbox_float_effects_one, 0, null));
                effectBeanLine[0] = tempLyricsBean.getNormalEffects().size();
                // Surface icons are chosen by the title's last character: titles ending in "1" to
                // "5" map to effects 1 to 5 and any other ending to effect 6, while every normal
                // effect shares one base icon. Titles must be non-null.
                for (EffectBean e : tempLyricsBean.getNormalEffects()) {
                    e.setBaseIconId(R.drawable.musicword_effects_2_off_ic);
                    if (e.getTitle().endsWith("1")) {
                        e.setSurfaceIconId(R.drawable.musicword_effects_1);
                    } else if (e.getTitle().endsWith("2")) {
                        e.setSurfaceIconId(R.drawable.musicword_effects_2);
                    } else if (e.getTitle().endsWith("3")) {
                        e.setSurfaceIconId(R.drawable.musicword_effects_3);
                    } else if (e.getTitle().endsWith("4")) {
                        e.setSurfaceIconId(R.drawable.musicword_effects_4);
                    } else if (e.getTitle().endsWith("5")) {
                        e.setSurfaceIconId(R.drawable.musicword_effects_5);
                    } else {
                        e.setSurfaceIconId(R.drawable.musicword_effects_6);
                    }
                    lyricsEffectBeans.add(new LyricsEffectBean(1, e));
                }
            } else {
                effectBeanLine[0] = 0;
            }
            if (tempLyricsBean.getAiLyricsEffects() != null && !tempLyricsBean.getAiLyricsEffects().isEmpty()) {
                lyricsEffectBeans.add(new LyricsEffectBean(0, R.string.lyricsbox_float_effects_ai, 0, null));
                effectBeanLine[1] = tempLyricsBean.getAiLyricsEffects().size();
                // AI single-line effects: a title ending in "1" gets effect 7, one ending in "2"
                // gets effect 8, and any other ending gets effect 9.
                for (EffectBean e : tempLyricsBean.getAiLyricsEffects()) {
                    e.setBaseIconId(R.drawable.musicword_effects_8_off_ic);
                    if (e.getTitle().endsWith("1")) {
                        e.setSurfaceIconId(R.drawable.musicword_effects_7);
                    } else if (e.getTitle().endsWith("2")) {
                        e.setSurfaceIconId(R.drawable.musicword_effects_8);
                    } else {
                        e.setSurfaceIconId(R.drawable.musicword_effects_9);
                    }
                    lyricsEffectBeans.add(new LyricsEffectBean(1, e));
                }
            } else {
                effectBeanLine[1] = 0;
            }
            if (tempLyricsBean.getAiMultiLyrics() != null && !tempLyricsBean.getAiMultiLyrics().isEmpty()) {
                // The multi-line header also carries a subtitle string and the current focus
                // state, and all of its items share the effect 6 icons.
                lyricsEffectBeans.add(new LyricsEffectBean(0, R.string.lyricsbox_float_effects_ai_more_line,R.string.lyricsbox_float_effects_ai_more_line_sub, null,tempLyricsBean.getAiMultiLyricsFocusState()));
                effectBeanLine[2] = tempLyricsBean.getAiMultiLyrics().size();
                for (EffectBean e : tempLyricsBean.getAiMultiLyrics()) {
                    e.setBaseIconId(R.drawable.musicword_effects_6_off_ic);
                    e.setSurfaceIconId(R.drawable.musicword_effects_6);
                    lyricsEffectBeans.add(new LyricsEffectBean(1, e));
                }
            } else {
                effectBeanLine[2] = 0;
            }
            // Text size defaults to 10 when absent and must otherwise be a decimal integer string,
            // since parseInt throws on anything else. The switch is on only when open starts with
            // lowercase "t", so "true" turns it on and "True" does not.
            LyricsBean lyricsBean = new LyricsBean(fontBeanList1,coloList1,effectList1, Integer.parseInt (tempLyricsBean.getTextSize()==null?"10":tempLyricsBean.getTextSize()),tempLyricsBean.getOpen()!=null&&tempLyricsBean.getOpen().startsWith("t"), tempLyricsBean.getFontColorAuto(), tempLyricsBean.getDelayDuration(), tempLyricsBean.getDelayDurationList());
            lyricsBean.setAiMultiLyricsFocusState(tempLyricsBean.getAiMultiLyricsFocusState());
            lyricsBean.setColorSelect(tempColor);
            lyricsBean.setFontSelect(tempFont);
            lyricsBean.setEffectSelect(tempEffect);
            lyricsBean.setLyricsEffectBeans(lyricsEffectBeans);
            // The group counts travel with the bean so getEffectDp can compute the panel height
            // from it.
            lyricsBean.setEffectListSize(effectBeanLine);
            lyricsBean.setWeSingBean(tempLyricsBean.getWeSing());
            mLyricsBean.postValue(lyricsBean);

        }
        //自动切换背景
        MqttAlbumBackGroundBean temAlbumBackGroundBean=bean.getAlbumBackground();
        // Album branch: open is checked case-insensitively, so "TRUE" also turns auto-switching
        // on, and current must be a decimal integer string. The downloaded-file map is refreshed
        // and the downloaded category rebuilt before anything is posted.
        if (temAlbumBackGroundBean!=null && temAlbumBackGroundBean.getOpen()!=null) {
            isOpenAlbum = temAlbumBackGroundBean.getOpen().toLowerCase().startsWith("t");
            int album_id = Integer.parseInt(temAlbumBackGroundBean.getCurrent());
            albumBackGroundBeanList = temAlbumBackGroundBean.getList();
            donwFileMap = bean.getDownLoadFileMap();
            getDownList();
            // When the status also has lyrics-background control data, that method posts the
            // fuller bean. The album-only bean is posted only otherwise, so exactly one background
            // bean is posted on this branch.
            if (!refreshLyricsBackGroundControl(bean, isOpenAlbum, album_id, albumBackGroundBeanList)){
                LyricsBackgroundBean back = new LyricsBackgroundBean(materialTypeBeanList, isOpenAlbum, album_id, albumBackGroundBeanList, donwFileMap);
                lyricsBackgroundBeanMutableLiveData.postValue(back);
            }
        }else {
            // Without album data, the isOpenAlbum and album list fields kept from an earlier
            // status are reused with album id 0, and nothing is posted unless control data is
            // present.
            refreshLyricsBackGroundControl(bean, isOpenAlbum, 0, albumBackGroundBeanList);
        }
    }
    // 有歌词背景控制数据时发布并返回 true
    private boolean refreshLyricsBackGroundControl(MqttDeviceStatusInfoBean bean,boolean isOpenAlbum, int album_id,List<String> albumBackGroundBeanList) {
        MqttLyricsBgControlBean mqttLyricsBgControlBean = bean.getLyricsBgControl();
        if (mqttLyricsBgControlBean !=null) {
            // The downloaded map is taken from this status and the downloaded category rebuilt
            // here as well, even when the caller has just done the same.
            donwFileMap = bean.getDownLoadFileMap();
            getDownList();
            boolean support = mqttLyricsBgControlBean.getSupport().startsWith("true");
            boolean mute = mqttLyricsBgControlBean.getMute().startsWith("true");
            int playOrder = mqttLyricsBgControlBean.getPlayOrder();
            boolean aiOpen = mqttLyricsBgControlBean.getAiOpen()!=null&&mqttLyricsBgControlBean.getAiOpen().startsWith("true");
            Boolean hdmiLyricsBgOpenOption = mqttLyricsBgControlBean.getHdmiLyricsBgOpen()!=null?mqttLyricsBgControlBean.getHdmiLyricsBgOpen().startsWith("true"):null;
            LyricsBackgroundBean back = new LyricsBackgroundBean(materialTypeBeanList, isOpenAlbum, album_id, albumBackGroundBeanList, support, mute, playOrder,aiOpen,hdmiLyricsBgOpenOption, donwFileMap);
            lyricsBackgroundBeanMutableLiveData.postValue(back);
            return true;
        }else return false;
    }


    /**
     * Carries outgoing control messages. Every sender in this class posts to it except
     * sendStopMusicTime.
     */
    public MutableLiveData<SendMqttFunctionMessageBean> getSendMqttFunctionMessageLiveData() {
        return mSendMqttFunctionMessageLiveData;
    }
    public MutableLiveData<List<MaterialLibsItemBean>> getHttpMaterialBeanLiveData() {
        return HttpMaterialBeanLiveData;
    }

    public MutableLiveData<LyricsBackgroundBean> getLyricsBackgroundBeanMutableLiveData() {
        return lyricsBackgroundBeanMutableLiveData;
    }
    public MutableLiveData<LyricsBean> getLyricsBean() {
        return mLyricsBean;
    }

    /**
     * Each single-setting sender fills one field of a fresh lyric bean, leaves the other fields
     * unset and sends it as a floating-lyrics control. Here the switch becomes "true" or "false".
     */
    public void sendDeviceLyricSwitch(boolean isChecked) {
        MqttDeviceLyricBean temBean = new MqttDeviceLyricBean();
        temBean.setOpen(String.valueOf(isChecked));
       sendDeviceLyrics(temBean);
    }

    public void sendDeviceLyricFont(String newValue) {
        MqttDeviceLyricBean temBean = new MqttDeviceLyricBean();
        temBean.setFontSelect(newValue);
        sendDeviceLyrics(temBean);
    }

    public void sendDeviceLyricColor(String newValue) {
        MqttDeviceLyricBean temBean = new MqttDeviceLyricBean();
        temBean.setFontColor(newValue);
        sendDeviceLyrics(temBean);
    }

    public void sendDeviceLyricSize(String fontSize ) {
        MqttDeviceLyricBean temBean = new MqttDeviceLyricBean();
        temBean.setTextSize(fontSize);
        sendDeviceLyrics(temBean);
    }

    public void sendDeviceLyricEffects(String newValue) {
        MqttDeviceLyricBean temBean = new MqttDeviceLyricBean();
        temBean.setTextEffects(newValue);
        sendDeviceLyrics(temBean);
    }

    /**
     * Settings without a field on the lyric bean go through a plain string map; here the
     * focus-state id is sent under the key aiMultiLyricsFocusState.
     */
    public void sendDeviceLyricAiMultiLyricsFocusState(String id) {
        Map<String,String> lyricParams=new HashMap<>();
        lyricParams.put("aiMultiLyricsFocusState",id);
        sendDeviceLyricsOther(lyricParams);
    }

    /**
     * Uses its own control id and carries no lyric payload. The message is built in the same
     * envelope as sendDeviceLyrics.
     */
    public void sendDeviceLyricFontAuto(boolean isChecked) {
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRICS_AUTO_FONT_COLOR);
        sendMqttFunctionBean.setControl("歌词字体颜色自动");

        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", sendMqttFunctionBean);
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        notifySendDeviceMqttData(sendMqttFunctionMessageBean);
    }

    /**
     * Shared envelope: floating-lyrics control id, the current app user id from SPHttp as a string
     * and the fixed control fields, then posted through notifySendDeviceMqttData.
     */
    private void sendDeviceLyrics(MqttDeviceLyricBean temBean) {
        SendMqttFunctionLyricsBean sendMqttFunctionBean = new SendMqttFunctionLyricsBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRIC);
        sendMqttFunctionBean.setControl("悬浮歌词");
        sendMqttFunctionBean.setLyric(temBean);
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", sendMqttFunctionBean);
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        notifySendDeviceMqttData(sendMqttFunctionMessageBean);
    }
    /**
     * Same envelope as sendDeviceLyrics, but the lyric content is a string map, so arbitrary keys
     * can be sent.
     */
    private void sendDeviceLyricsOther(Map<String,String> lyricParams) {
        SendMqttFunctionLyricsStringBean sendMqttFunctionBean = new SendMqttFunctionLyricsStringBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRIC);
        sendMqttFunctionBean.setControl("悬浮歌词");
        sendMqttFunctionBean.setLyric(lyricParams);
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(String.valueOf(userId), "控制", "0", sendMqttFunctionBean);
        sendMqttFunctionMessageBean.setContent(sendMqttFunctionBean);
        notifySendDeviceMqttData(sendMqttFunctionMessageBean);
    }
    /**
     * postValue delivers on the main thread. If several messages are posted before delivery runs,
     * observers receive only the last one, so rapid consecutive sends can collapse into a single
     * message.
     */
    private void notifySendDeviceMqttData(SendMqttFunctionMessageBean temMessage) {
        if (mSendMqttFunctionMessageLiveData!=null){
            mSendMqttFunctionMessageLiveData.postValue(temMessage);
        }
    }
    /**
     * Requires initBackGroundBean first, because mAppHttpUtils and the eleven categories are
     * created there; the screen width and height come from screenSize. A device whose Bluetooth
     * name starts with the prefix checked here queries a lowercase material type instead of the
     * default one.
     */
    public void getBackGround() {
        String materialType="歌词背景";
        if (SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId()).toUpperCase().startsWith("98SHOW")){
            materialType= "98SHOW".toLowerCase();
        }
        mAppHttpUtils.getMaterialList("背景", materialType,screenSize[0],screenSize[1], new OnResponseListenerBase<HttpMaterialListBean>() {
            @Override
            public void onSuccess(HttpMaterialListBean message) {
                List<MaterialLibsItemBean> allItem = new ArrayList<>();
                for (int i = 1; i < materialTypeBeanList.size(); i++) {
                    materialTypeBeanList.get(i).getList().clear();
                }
                // A null result or an empty record list still replaces the all-items list with an
                // empty one and posts it.
                if (message.getResult() != null) {
                    List<HttpMaterialInfoBean> items = message.getResult().getRecords();
                    if (items != null && !items.isEmpty()) {
                        for (HttpMaterialInfoBean itemBean : items) {
                            MaterialLibsItemBean temItemBean = new MaterialLibsItemBean();
                            temItemBean.setMaterialId(itemBean.getId());
                            temItemBean.setMaterialType(FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_BGV);
                            temItemBean.setTypeStr(itemBean.getSubjectType());
                            temItemBean.setDirection(itemBean.getDirection());
                            temItemBean.setProportion(itemBean.getScale());
                            // fileLocation holds the MD5 when one is given and the location
                            // otherwise, and it is the value matched against the downloaded map;
                            // the readable location is stored separately. getFileMd5 must not
                            // return null.
                            temItemBean.setFileLocation(itemBean.getFileMd5().isEmpty() ? itemBean.getFileLocation() : itemBean.getFileMd5());
                            temItemBean.setFileReadingLocation(itemBean.getFileLocation());
                            temItemBean.setFileName(itemBean.getFileName());
                                // Category lists 1 to 10 are cleared before the loop and refilled
                                // here, while list 0 is replaced as a whole below.
                                if (itemBean.getFileName().startsWith("A")) {
                                    materialTypeBeanList.get(2).getList().add(temItemBean);
                                } else if (itemBean.getFileName().startsWith("B")) {
                                    materialTypeBeanList.get(3).getList().add(temItemBean);
                                } else if (itemBean.getFileName().startsWith("C")) {
                                    materialTypeBeanList.get(4).getList().add(temItemBean);
                                } else if (itemBean.getFileName().startsWith("D")) {
                                    materialTypeBeanList.get(5).getList().add(temItemBean);
                                } else if (itemBean.getFileName().startsWith("E")) {
                                    materialTypeBeanList.get(6).getList().add(temItemBean);
                                } else if (itemBean.getFileName().startsWith("F")) {
                                    materialTypeBeanList.get(7).getList().add(temItemBean);
                                } else if (itemBean.getFileName().startsWith("G")) {
                                    materialTypeBeanList.get(8).getList().add(temItemBean);
                                } else if (itemBean.getFileName().startsWith("H")) {
                                    materialTypeBeanList.get(9).getList().add(temItemBean);
                                } else {
                                    // Any file name that does not start with uppercase A to H, for
                                    // example "a1" or "Z2", lands in the last category.
                                    materialTypeBeanList.get(10).getList().add(temItemBean);
                                }

                            String tilte=StringReplcaeUtils.getStringNameSplitTopAndEnd(temItemBean.getFileLocation());
                            // An item joins the downloaded category when its derived key maps to a
                            // non-null value in donwFileMap. Unlike getDownList, two items that
                            // derive the same key both join.
                            if (donwFileMap!=null&&donwFileMap.get(tilte)!=null){
                                materialTypeBeanList.get(1).getList().add(temItemBean);
                            }
                            allItem.add(temItemBean);
                        }
                    }
                }
                // Only the all-items list is posted; the other categories are changed in place
                // without a post of their own.
                materialTypeBeanList.get(0).setList(allItem);
                HttpMaterialBeanLiveData.postValue(materialTypeBeanList.get(0).getList());
            }
            @Override
            public void onFail(HttpMaterialListBean error) {
            }
        });
    }
    /**
     * Uses the newer message type and hands it straight to the application's device info view
     * model, bypassing mSendMqttFunctionMessageLiveData.
     */
    public void sendStopMusicTime(String stopTime) {
        MqttStopMusicTimeBean time=new MqttStopMusicTimeBean(stopTime,FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_LYRICS_STOP_MUSIC);
        long userId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionNewMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionNewMessageBean(String.valueOf(userId), "控制", "0", time);
        MyApplication.getInstance().getDeviceInfoViewModel().sendPublicNewControl(sendMqttFunctionMessageBean);
    }
    /**
     * Keeps the given array itself. getBackGround passes element 0 as the first size argument and
     * element 1 as the second.
     */
    public void setScreenSize(String[] screenSize) {
        this.screenSize = screenSize;
    }

    //更新缓存已经下载好的文件
    public void getDownList() {
        // Rebuilds the downloaded category from the all-items list and donwFileMap, and does
        // nothing while there are no categories, for example when reached from initLyricsFloatBean
        // before initBackGroundBean. The category is cleared first, so an empty or null map leaves
        // it empty. The map is copied and each matched key removed, so one key adds at most one
        // item: two items deriving the same key give a single downloaded entry.
        if (materialTypeBeanList != null && !materialTypeBeanList.isEmpty()) {
            //先对缓存文件列表进行重置
            materialTypeBeanList.get(1).getList().clear();
            List<MaterialLibsItemBean> tem = materialTypeBeanList.get(0).getList();
            if (donwFileMap != null && !donwFileMap.isEmpty()) {
                //对已下载文件表进行复制
                Map<String, Boolean> tempDonwFileList = new HashMap<>(donwFileMap);
                if (!tempDonwFileList.isEmpty()) {
                    for (MaterialLibsItemBean itemBean : tem) {
                        String item = StringReplcaeUtils.getStringNameSplitTopAndEnd(itemBean.getFileLocation());
                        if (tempDonwFileList.get(item) != null) {
                            tempDonwFileList.remove(item);
                            materialTypeBeanList.get(1).getList().add(itemBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the given open string under the key weSing through the string-map path.
     */
    public void sendDeviceLyricKMusic(String open) {
        Map<String,String> lyricParams=new HashMap<>();
        lyricParams.put("weSing",open);
        sendDeviceLyricsOther(lyricParams);
    }
    /**
     * Computes the effect panel height: each group adds ceil(count / 3) rows of 100 and a 45 title
     * when it is non-empty, plus 30 overall. With counts {4, 0, 3}: rows 2 + 0 + 1 = 3, titles 90,
     * total 3 * 100 + 90 + 30 = 420. The count array must have at least three entries.
     */
    public float getEffectDp(LyricsBean lyricsBean) {
        float rows = 0;
        float titleHeights = 0;
        for (int i = 0; i < 3; i++) {
            int line = lyricsBean.getEffectListSize()[i];
            rows += line / 3 + (line % 3 == 0 ? 0 : 1);
            titleHeights += line == 0 ? 0 : 45;
        }
        return rows * 100 + titleHeights + 30;
    }

    /**
     * Returns the id captured by initLyricsFloatBean, which stays 0 before that call.
     */
    public long getDeviceId() {
        return deviceId;
    }
}

/*
 * Turns the selected device's cached status and the server's material list into LiveData values
 * for the pages that observe this view model. initEmotional builds three colour palettes and
 * initBackVideo builds the material categories; both then replay the cached device status through
 * refreshUi, which posts playback, scrolling-text and background state. getMaterialList fetches
 * materials over HTTP, sorts each one into a category through toClassification and posts the whole
 * category list. The category list and the downloaded-file map are shared across these calls, so
 * refreshUi has to post background state before getMaterialList runs if the first category is to
 * collect already-downloaded items.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.BackVideoBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.EmotionalBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.MaterialTypeBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.PicBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceBackgroundBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDevicePVBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceTextBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttMaterialManageBean;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.customize.easysmartscreen.utils.StringReplcaeUtils;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BackGroundViewModel extends ViewModel {
    /**
     * Created in initBackVideo. getMaterialList uses it without a null check, so initBackVideo has
     * to run first.
     */
    private AppHttpUtils mAppHttpUtils;
    private String direction;
    private String proportion;
    private String requestAllMaterial;
    private MutableLiveData<PicBean> picBeanMutableLiveData =new MutableLiveData<>();
    private MutableLiveData<EmotionalBean> emotionalBeanMutableLiveData =new MutableLiveData<>();
    private MutableLiveData<BackVideoBean> backVideoBeanMutableLiveData =new MutableLiveData<>();
    private MutableLiveData<List<MaterialTypeBean>> materialTypeBeanLiveData =new MutableLiveData<>();
    /**
     * Filled by initBackVideo in display order. Index 0 is the category that toClassification also
     * fills with items found in downLoadFileMap. The same list instance is posted both through
     * materialTypeBeanLiveData and inside BackVideoBean.
     */
    private List<MaterialTypeBean> materialTypeBeanList = new ArrayList<>();
    /**
     * The three palettes are set together by initEmotional; refreshUi checks only coloList1 and
     * then uses all three. Each entry's last constructor argument is a 1-based position, which
     * refreshUi turns into a 0-based selection index.
     */
    private List<FontBean> coloList1;
    private List<FontBean> coloList2;
    private List<FontBean> coloList3;
    /**
     * Taken from the last status that had a background section. toClassification treats a file as
     * downloaded when this map holds any value, true or false, under the file's trimmed name.
     */
    private Map<String,Boolean> downLoadFileMap;


    public MutableLiveData<List<MaterialTypeBean>> getMaterialTypeBeanLiveData() {
        return materialTypeBeanLiveData;
    }

    public MutableLiveData<PicBean> getPicBeanMutableLiveData() {
        return picBeanMutableLiveData;
    }

    public MutableLiveData<EmotionalBean> getEmotionalBeanMutableLiveData() {
        return emotionalBeanMutableLiveData;
    }

    public MutableLiveData<BackVideoBean> getBackVideoBeanMutableLiveData() {
        return backVideoBeanMutableLiveData;
    }

    /**
     * Builds fresh palettes, so selection flags set by an earlier refreshUi are dropped. With no
     * cached status it posts defaults in refreshUi's argument order: empty text, closed, direction
     * and speed 0, index 1 selected in each palette, and style, size and width 0.
     */
    public void initEmotional() {
        coloList1 =new ArrayList<>();
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_1,"#FF000000",1));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_2,"#FFFFFFFF",2));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_3,"#FFFF2E2E",3));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_emotional_4,"#FF2EFF6D",4));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_5,"#FF2E97FF",5));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_4,"#FFF8FF2E",6));
        coloList1.add(new FontBean(false, 0, R.drawable.baseline_more_horiz_24,"#FFF8FF2E",7));
        coloList2 =new ArrayList<>();
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_font_color_1,"#FF000000",1));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_font_color_2,"#FFFFFFFF",2));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_3,"#FFFF2E2E",3));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_emotional_4,"#FF2EFF6D",4));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_5,"#FF2E97FF",5));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_font_color_4,"#FFF8FF2E",6));
        coloList2.add(new FontBean(false, 0, R.drawable.baseline_more_horiz_24,"#FFF8FF2E",7));
        coloList3 =new ArrayList<>();
        // The extra first entry shifts every later colour down one place compared with the other
        // two lists, so "#FF2E97FF" is type 5 in coloList1 but type 6 here.
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_font_color_0,"#00000000",1));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_font_color_1,"#FF000000",2));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_font_color_2,"#FFFFFFFF",3));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_3,"#FFFF2E2E",4));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_emotional_4,"#FF2EFF6D",5));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_5,"#FF2E97FF",6));
        coloList3.add(new FontBean(false, 0, R.drawable.baseline_more_horiz_24,"#FF2E97FF",7));
        // Replays the saved status so the palettes show the device's current colours. If that
        // status has no text1 section, nothing is posted here.
        MqttDeviceStatusInfoBean mqttDeviceStatusInfoCache = SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId());
        if (mqttDeviceStatusInfoCache != null) {
            refreshUi(mqttDeviceStatusInfoCache);
        }else{
            emotionalBeanMutableLiveData.postValue(new EmotionalBean(coloList1, coloList2, coloList3, "", false, 0, 0, 1, 1, 1,0,0,0));
        }
    }

    /**
     * Appends category entries for the selected device to materialTypeBeanList. Each entry's first
     * argument is the key that toClassification compares with a material's subType, and the last
     * is the text from resources. Device names that start with the listed prefix, in any case, get
     * the shorter set.
     */
    public void initBackVideo(Context activity) {
        if (mAppHttpUtils==null) {
            mAppHttpUtils = new AppHttpUtils();
        }
        String bleName = SP.getInstance().getBleName(SP.getInstance().getSelectDeviceId());
        if (bleName.toUpperCase().startsWith("98SHOW") || bleName.toUpperCase().startsWith("98SHOWAI")) {
            materialTypeBeanList.add(new MaterialTypeBean("已下载",new ArrayList<>(),"已下载"));
            materialTypeBeanList.add(new MaterialTypeBean("创意",new ArrayList<>(),activity.getString(R.string.material_type_creative)));
            materialTypeBeanList.add(new MaterialTypeBean("解压",new ArrayList<>(),activity.getString(R.string.material_type_decompression)));
            materialTypeBeanList.add(new MaterialTypeBean("节日",new ArrayList<>(),activity.getString(R.string.material_type_festival)));
            materialTypeBeanList.add(new MaterialTypeBean("其他",new ArrayList<>(),activity.getString(R.string.material_type_other)));
            requestAllMaterial = "创意,解压,节日,其他";
        } else {
            materialTypeBeanList.add(new MaterialTypeBean("已下载",new ArrayList<>(),"已下载"));
            materialTypeBeanList.add(new MaterialTypeBean("风景",new ArrayList<>(),activity.getString(R.string.material_type_scenic)));
            materialTypeBeanList.add(new MaterialTypeBean("热门",new ArrayList<>(),activity.getString(R.string.material_type_hot)));
            materialTypeBeanList.add(new MaterialTypeBean("油画",new ArrayList<>(),activity.getString(R.string.material_type_oil_painting)));
            materialTypeBeanList.add(new MaterialTypeBean("水墨画",new ArrayList<>(),activity.getString(R.string.material_type_watercolor_painting)));
            materialTypeBeanList.add(new MaterialTypeBean("大海",new ArrayList<>(),activity.getString(R.string.material_type_sea)));
            materialTypeBeanList.add(new MaterialTypeBean("人物",new ArrayList<>(),activity.getString(R.string.material_type_people)));
            materialTypeBeanList.add(new MaterialTypeBean("解压",new ArrayList<>(),activity.getString(R.string.material_type_decompression)));
            materialTypeBeanList.add(new MaterialTypeBean("创意",new ArrayList<>(),activity.getString(R.string.material_type_creative)));
            materialTypeBeanList.add(new MaterialTypeBean("节日",new ArrayList<>(),activity.getString(R.string.material_type_festival)));
            materialTypeBeanList.add(new MaterialTypeBean("其他",new ArrayList<>(),activity.getString(R.string.material_type_other)));
            requestAllMaterial = "风景,热门,油画,水墨画,大海,人物,解压,创意,节日,其他";
        }
        // Posting the cached status here also sets downLoadFileMap when that status has a
        // background section, before any material list arrives.
        MqttDeviceStatusInfoBean mqttDeviceStatusInfoCache = SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId());
        if (mqttDeviceStatusInfoCache != null) {
            refreshUi(mqttDeviceStatusInfoCache);
        }
        // Hands the cached material-management data to the application-wide DeviceInfoViewModel.
        MqttMaterialManageBean mqttMaterialManageBean = SP.getInstance().getDeviceThemeMaterialManage(SP.getInstance().getSelectDeviceId());
        if (mqttMaterialManageBean != null) {
            MyApplication.getInstance().getDeviceInfoViewModel().refreshDeviceMaterialManage(mqttMaterialManageBean);
        }
    }

    /**
     * Requests materials for the fixed category string and passes the first two array elements as
     * the remaining query arguments, so the array must hold at least two. Results arrive through
     * the listener, and a failure posts nothing.
     */
    public void getMaterialList(String[] requestMaterial) {
        mAppHttpUtils.getMaterialList("背景", requestMaterial[0], requestMaterial[1], new OnResponseListenerBase<HttpMaterialListBean>() {
            @Override
            public void onSuccess(HttpMaterialListBean data) {
                List<MaterialLibsItemBean> materialList = new ArrayList<>();
                if (data.getResult() != null) {
                    List<HttpMaterialInfoBean> records = data.getResult().getRecords();
                    if (records != null && !records.isEmpty()) {
                        for (HttpMaterialInfoBean httpMaterialInfoBean : records) {
                            // Records whose subType equals this string are skipped. Every other
                            // record becomes an item of the background-video material type.
                            if (!"歌词背景".equals(httpMaterialInfoBean.getSubType())) {
                                MaterialLibsItemBean materialLibsItemBean = new MaterialLibsItemBean();
                                materialLibsItemBean.setMaterialId(httpMaterialInfoBean.getId());
                                materialLibsItemBean.setMaterialType(FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_BGV);
                                materialLibsItemBean.setTypeStr(httpMaterialInfoBean.getSubjectType());
                                materialLibsItemBean.setDirectionPos(0);
                                materialLibsItemBean.setDirection(httpMaterialInfoBean.getDirection());
                                materialLibsItemBean.setProportion(httpMaterialInfoBean.getScale());
                                // fileLocation holds the file's MD5 when the server sends one, and
                                // otherwise the file location, while fileReadingLocation always
                                // keeps the location. toClassification derives the downloaded-file
                                // key from fileLocation.
                                materialLibsItemBean.setFileLocation(httpMaterialInfoBean.getFileMd5().isEmpty()?httpMaterialInfoBean.getFileLocation():httpMaterialInfoBean.getFileMd5());
                                materialLibsItemBean.setFileReadingLocation(httpMaterialInfoBean.getFileLocation());
                                materialLibsItemBean.setFileName(httpMaterialInfoBean.getFileName());
                                materialList.add(materialLibsItemBean);
                                // An item whose subType matches no category key is kept only in
                                // the local list.
                                toClassification(materialLibsItemBean, httpMaterialInfoBean.getSubType());
                            }
                        }
                        // Posted only when records is non-empty. The value posted is the shared
                        // category list itself, now holding the new items.
                        materialTypeBeanLiveData.postValue(materialTypeBeanList);
                    }
                }
            }

            @Override
            public void onFail(HttpMaterialListBean errorInfo) {
            }
        });
    }

    /**
     * Splits one device status into up to three posts, and makes each post only when its section
     * is present. A text flag counts as true when it starts with "t" in any case, so both "true"
     * and "T" are true.
     */
    public void refreshUi(MqttDeviceStatusInfoBean data) {
        if (data.getVideo1() != null) {
            MqttDevicePVBean video1 = data.getVideo1();
            int playOrder = 0, playState = 0;
            // Both parses share one try. A bad playOrder therefore leaves playState at 0 as well,
            // while a bad playState keeps the parsed playOrder.
            try {
                playOrder = Integer.parseInt(video1.getPlayOrder());
                playState = Integer.parseInt(video1.getPlayState());
            } catch (Exception ignored) {}
            picBeanMutableLiveData.postValue(new PicBean(video1.getOpen() != null && video1.getOpen().toLowerCase().startsWith("t"),
                    video1.getMute() != null && video1.getMute().toLowerCase().startsWith("t"), playOrder, playState));
        }
        if (data.getText1() != null && coloList1 !=null) {
            MqttDeviceTextBean text1 = data.getText1();
            // -1 marks a colour that is in none of the palettes. Where two entries share a colour
            // (the swatch and the 'more' entry after it), only the earlier one is selected.
            int fontSelect = -1, borderSelect = -1, colorSelect = -1, direction = 0, slidingSpeed = 0, textStyle = 0, textSize = 0, borderWidth = 0;
            // Example: a font colour of "#FF2E97FF" matches the fifth entry, type 5, so fontSelect
            // is 4. The comparison is exact and case-sensitive, so "#ff2e97ff" or a null colour
            // selects nothing and leaves every flag cleared.
            for (FontBean bean : coloList1) {
                bean.setSelect(false);
                if (fontSelect == -1 && bean.getValue().equals(text1.getFontColor())) {
                    fontSelect = bean.getType() - 1;
                    bean.setSelect(true);
                }
            }
            for (FontBean bean : coloList2) {
                bean.setSelect(false);
                if (borderSelect == -1 && bean.getValue().equals(text1.getBorderColor())) {
                    borderSelect = bean.getType() - 1;
                    bean.setSelect(true);
                }
            }
            for (FontBean bean : coloList3) {
                bean.setSelect(false);
                if (colorSelect == -1 && bean.getValue().equals(text1.getBackgroundColor())) {
                    colorSelect = bean.getType() - 1;
                    bean.setSelect(true);
                }
            }

            // One try covers all five parses in order, so the first failure leaves that value and
            // every later one at 0. For example, a non-numeric slidingSpeed keeps direction but
            // zeroes speed, style, size and width.
            try {
                direction = Integer.parseInt(text1.getDirection());
                slidingSpeed = Integer.parseInt(text1.getSlidingSpeed());
                textStyle = Integer.parseInt(text1.getTextStyle());
                textSize = Integer.parseInt(text1.getTextSize());
                borderWidth = Integer.parseInt(text1.getBorderWidth());
            } catch (Exception ignored) {
            }
            emotionalBeanMutableLiveData.postValue(new EmotionalBean(coloList1, coloList2, coloList3,text1.getText(),
                    text1.getOpen() != null && text1.getOpen().toLowerCase().startsWith("t"),
                    direction,slidingSpeed,fontSelect, borderSelect,colorSelect, textStyle, textSize, borderWidth));
        }
        if (data.getBackground() != null &&  materialTypeBeanList != null) {
            MqttDeviceBackgroundBean background = data.getBackground();
            // Unlike video1, a missing mute value counts as muted here. Only a present value that
            // does not start with "t" unmutes.
            boolean mute = background.getMute() == null || background.getMute().toLowerCase().startsWith("t");
            // Like the other parses, a missing or non-numeric play order leaves it at 0.
            int playOrder = 0;
            try {
                playOrder = background.getPlayOrder() != null ?Integer.parseInt(background.getPlayOrder()) : 0;
            } catch (Exception ignored) {}
            // Saved for toClassification, so items from later getMaterialList calls are checked
            // against this status's downloads.
            downLoadFileMap = data.getDownLoadFileMap();
            // BackVideoBean receives the shared category list, so it shows whatever
            // getMaterialList has sorted into it so far.
            backVideoBeanMutableLiveData.postValue(new BackVideoBean(materialTypeBeanList,mute,playOrder, data.getDownLoadFileMap(),background.getHdmiBgOpen()));
        }
    }

    /**
     * Adds the item to the first category whose key equals type and stops there; a null type
     * matches nothing. If the item's trimmed file name is a key in downLoadFileMap, the item is
     * also added to index 0, so a downloaded file appears both there and in its own category.
     */
    private void toClassification(MaterialLibsItemBean materialLibsItemBean, String type) {
        for (MaterialTypeBean materialTypeBean : materialTypeBeanList) {
            if (materialTypeBean.getType().equals(type)) {
                materialTypeBean.getList().add(materialLibsItemBean);
                if (downLoadFileMap != null) {
                    String stringNameSplitTopAndEnd = StringReplcaeUtils.getStringNameSplitTopAndEnd(materialLibsItemBean.getFileLocation());
                    if (downLoadFileMap.get(stringNameSplitTopAndEnd) != null) {
                        materialTypeBeanList.get(0).getList().add(materialLibsItemBean);
                    }
                }
                break;
            }
        }
    }
}

/*
 * Turns the device's first text-overlay settings into an EmotionalBean for the UI. initEmotional
 * must run first: it builds three fixed color palettes, matched in refreshUi against font, border
 * and background color, then applies the device theme cached in SP for the selected device or
 * posts defaults. refreshUi flags the palette entries that match the device's color strings,
 * parses the numeric text fields and posts a new bean. Every bean it posts shares the same palette
 * lists, so their selection flags change in place on each refresh.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.EmotionalBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceTextBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class EmotionalViewModel extends ViewModel {

    private MutableLiveData<EmotionalBean> emotionalBeanMutableLiveData=new MutableLiveData<>();
    /**
     * Font-color palette; refreshUi flags the chosen entry in place, and the same list objects go
     * into every posted EmotionalBean.
     */
    private List<FontBean> coloList1;
    private List<FontBean> coloList2;
    /**
     * Background palette; unlike the other two it starts with a fully transparent entry, so every
     * later color sits one position further along.
     */
    private List<FontBean> coloList3;
    private long deviceId;

    public MutableLiveData<EmotionalBean> getEmotionalBeanMutableLiveData() {
        return emotionalBeanMutableLiveData;
    }

    public void initEmotional(){
        deviceId= SP.getInstance().getSelectDeviceId();
        coloList1 = new ArrayList<>();
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_1, "#FF000000", 1));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_2, "#FFFFFFFF", 2));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_3, "#FFFF2E2E", 3));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_emotional_4, "#FF2EFF6D", 4));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_5, "#FF2E97FF", 5));
        coloList1.add(new FontBean(false, 0, R.drawable.lyrics_font_color_4, "#FFF8FF2E", 6));
        coloList1.add(new FontBean(false, 0, R.drawable.baseline_more_horiz_24, "#FFF8FF2E", 7));

        coloList2 = new ArrayList<>();
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_font_color_1, "#FF000000", 1));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_font_color_2, "#FFFFFFFF", 2));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_3, "#FFFF2E2E", 3));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_emotional_4, "#FF2EFF6D", 4));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_5, "#FF2E97FF", 5));
        coloList2.add(new FontBean(false, 0, R.drawable.lyrics_font_color_4, "#FFF8FF2E", 6));
        coloList2.add(new FontBean(false, 0, R.drawable.baseline_more_horiz_24, "#FFF8FF2E", 7));

        coloList3 = new ArrayList<>();
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_font_color_0, "#00000000", 1));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_font_color_1, "#FF000000", 2));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_font_color_2, "#FFFFFFFF", 3));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_3, "#FFFF2E2E", 4));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_emotional_4, "#FF2EFF6D", 5));
        coloList3.add(new FontBean(false, 0, R.drawable.lyrics_emotional_color_5, "#FF2E97FF", 6));
        coloList3.add(new FontBean(false, 0, R.drawable.baseline_more_horiz_24, "#FF2E97FF", 7));

        // Without a cached theme for the device, defaults are posted: empty text, closed,
        // direction and speed 0, index 1 selected in all three palettes, and style, size and
        // border width 0.
        MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean=SP.getInstance().getDeviceTheme(deviceId);
        if(mqttDeviceStatusInfoBean!=null){
            refreshUi(mqttDeviceStatusInfoBean);
        }else {
            emotionalBeanMutableLiveData.postValue(new EmotionalBean(coloList1,coloList2,coloList3,"",false,0,0,1,1,1,0,0,0));
        }
    }

    public void refreshUi(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean){
        // Returns, keeping the last posted value, when the status has no first text block or
        // initEmotional has not built the palettes yet.
        if(mqttDeviceStatusInfoBean.getText1()==null||coloList1==null){
            return;
        }
        MqttDeviceTextBean mqttDeviceTextBean= mqttDeviceStatusInfoBean.getText1();
        // Every entry is unflagged first. The index becomes the matching entry's type minus one
        // and stays -1 when nothing matches. Where two entries share a color, such as "#FFF8FF2E"
        // in this palette, only the earlier one is flagged and sets the index.
        int textFontColorSelect = -1;
        for (FontBean fontBean : coloList1) {
            fontBean.setSelect(false);
            if (textFontColorSelect == -1 && fontBean.getValue().equals(mqttDeviceTextBean.getFontColor())) {
                textFontColorSelect = fontBean.getType() - 1;
                fontBean.setSelect(true);
            }
        }
        int textBorderColorSelect = -1;
        for (FontBean fontBean : coloList2) {
            fontBean.setSelect(false);
            if (textBorderColorSelect == -1 && fontBean.getValue().equals(mqttDeviceTextBean.getBorderColor())) {
                textBorderColorSelect = fontBean.getType() - 1;
                fontBean.setSelect(true);
            }
        }
        int textBackgroundColorSelect = -1;
        for (FontBean fontBean : coloList3) {
            fontBean.setSelect(false);
            if (textBackgroundColorSelect == -1 && fontBean.getValue().equals(mqttDeviceTextBean.getBackgroundColor())) {
                textBackgroundColorSelect = fontBean.getType() - 1;
                fontBean.setSelect(true);
            }
        }
        int fontDirection=0;
        int fontSpeed=0;
        int fontSize=0;
        int borderWidth=0;
        int fontStyle=0;
        // Fields are parsed in this order, so a bad text style leaves style, size and border width
        // at 0 while direction and speed keep their parsed values.
        try {
            fontDirection=Integer.parseInt(mqttDeviceTextBean.getDirection());
            fontSpeed=Integer.parseInt(mqttDeviceTextBean.getSlidingSpeed());
            fontStyle=Integer.parseInt(mqttDeviceTextBean.getTextStyle());
            fontSize=Integer.parseInt(mqttDeviceTextBean.getTextSize());
            borderWidth=Integer.parseInt(mqttDeviceTextBean.getBorderWidth());
        }catch (Exception e){
            // 解析失败后，尚未解析的字段保持0
        }

        // The text counts as open only when the flag is present and starts with t in any case; a
        // missing flag means closed.
        emotionalBeanMutableLiveData.postValue(new EmotionalBean(
                coloList1,
                coloList2,
                coloList3,
                mqttDeviceTextBean.getText(),
                mqttDeviceTextBean.getOpen()!=null&&mqttDeviceTextBean.getOpen().toLowerCase().startsWith("t"),
                fontDirection,
                fontSpeed,
                textFontColorSelect,
                textBorderColorSelect,
                textBackgroundColorSelect,
                fontStyle,
                fontSize,
                borderWidth
        ));

    }
}

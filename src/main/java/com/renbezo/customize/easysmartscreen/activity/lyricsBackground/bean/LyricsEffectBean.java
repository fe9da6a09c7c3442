/*
 * Describes one lyrics effect item as a type code, two integer ids named tittleId and subTitleId,
 * an EffectBean and an optional AiMultiLyricsFocusState. The three constructors chain from fewest
 * to most arguments, so the shorter forms default the ids to 0 and the focus state to null.
 * LyricsBean keeps a list of these.
 */
package com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean;

import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.AiMultiLyricsFocusState;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.EffectBean;

public class LyricsEffectBean {

    private int type;//类型
    private int tittleId;
    private int subTitleId;
    private EffectBean effectBean;
    private AiMultiLyricsFocusState aiMultiLyricsFocusState;

    /**
     * The only constructor that assigns fields; the other two end here.
     */
    public LyricsEffectBean(int type, int tittleId, int subTitleId, EffectBean effectBean, AiMultiLyricsFocusState aiMultiLyricsFocusState) {
        this.type = type;
        this.tittleId = tittleId;
        this.subTitleId = subTitleId;
        this.effectBean = effectBean;
        this.aiMultiLyricsFocusState = aiMultiLyricsFocusState;
    }

    /**
     * Leaves the focus state null.
     */
    public LyricsEffectBean(int type, int tittleId, int subTitleId, EffectBean effectBean) {
        this(type, tittleId, subTitleId, effectBean, null);
    }

    /**
     * Sets both ids to 0 and, through the four-argument form, the focus state to null.
     */
    public LyricsEffectBean(int type, EffectBean effectBean) {
        this(type, 0, 0, effectBean);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTittleId() {
        return tittleId;
    }

    public void setTittleId(int tittleId) {
        this.tittleId = tittleId;
    }

    public int getSubTitleId() {
        return subTitleId;
    }

    public void setSubTitleId(int subTitleId) {
        this.subTitleId = subTitleId;
    }

    public EffectBean getEffectBean() {
        return effectBean;
    }

    public void setEffectBean(EffectBean effectBean) {
        this.effectBean = effectBean;
    }

    public AiMultiLyricsFocusState getAiMultiLyricsFocusState() {
        return aiMultiLyricsFocusState;
    }

    public void setAiMultiLyricsFocusState(AiMultiLyricsFocusState aiMultiLyricsFocusState) {
        this.aiMultiLyricsFocusState = aiMultiLyricsFocusState;
    }
}

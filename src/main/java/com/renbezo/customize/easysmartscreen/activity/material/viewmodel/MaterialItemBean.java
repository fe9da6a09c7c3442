/*
 * Holds one material menu entry: a numeric id, an icon resource id, a title, a hint and a clear
 * flag, all changeable through setters. Its toString prints every field, and MaterialListAdapter
 * uses that text to tell entries apart, so two beans with equal fields count as one item.
 */
package com.renbezo.customize.easysmartscreen.activity.material.viewmodel;

import java.io.Serializable;

public class MaterialItemBean implements Serializable {

    private int mMaterialId;
    //图标id
    private int mIconId;
    //标题
    private String mTitle;
    //点击后或提示内容
    private String mHint;
    //是否清空
    private boolean mClear;

    /**
     * This constructor leaves the ids at zero and the texts null but sets the clear flag to true,
     * unlike the boolean default.
     */
    public MaterialItemBean() {
        mClear = true;
    }

    public MaterialItemBean(int materialId, int icon, String title, String hint, boolean clear) {
        this.mMaterialId = materialId;
        this.mIconId = icon;
        this.mTitle = title;
        this.mHint = hint;
        this.mClear = clear;
    }

    public int getMaterialId() {
        return mMaterialId;
    }

    public void setMaterialId(int materialId) {
        this.mMaterialId = materialId;
    }

    public int getIconId() {
        return mIconId;
    }

    public void setIconId(int icon) {
        this.mIconId = icon;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public boolean isClear() {
        return mClear;
    }

    public void setClear(boolean clear) {
        this.mClear = clear;
    }

    public String getHint() {
        return mHint;
    }

    public void setHint(String hint) {
        this.mHint = hint;
    }

    @Override
    public String toString() {
        return "MaterialItemBean{" +
                "mMaterialId=" + mMaterialId +
                ", mIconId=" + mIconId +
                ", mTitle='" + mTitle + '\'' +
                ", mHint='" + mHint + '\'' +
                ", mClear=" + mClear +
                '}';
    }
}

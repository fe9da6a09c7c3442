/*
 * Carries one downloadable material as MaterialLibsViewModel builds it from a server record. It
 * holds the material's kind, the direction and proportion it was requested with, a file key, a
 * reading address and a selection flag. All fields are plain mutable values. The toString text
 * serves as the item's identity in MateriallibsListAdapter, and it leaves out the sub type, file
 * name and reading address.
 */
package com.renbezo.customize.easysmartscreen.activity.material.viewmodel;

import java.io.Serializable;

public class MaterialLibsItemBean implements Serializable {

    /**
     * MaterialLibsViewModel fills this with a FunctionConfig material type id, not with its own
     * TYPE_ constants.
     */
    private int mMaterialType;//9表盘，10动画，11背景，12音乐
    private String mTypeStr;//响应的文件种类
    private String mSubType;//子类型

    private String mMaterialId;//素材id
    /**
     * Holds the index that was requested, while mDirection holds the direction text the server
     * returned.
     */
    private int mDirectionPos;//方向下标
    private String mDirection;//方向：纵向、横向
    /**
     * Likewise holds the requested proportion index, while mProportion holds the server's scale
     * text.
     */
    private int mProportionPos;//比例下标
    private String mProportion;//比例

    /**
     * Set to the md5 when the server sends a non-empty one, otherwise to the same address as
     * mFileReadingLocation.
     */
    private String mFileLocation;//文件md5，无md5时为文件地址
    private String mFileReadingLocation;//文件读取地址
    private String mFileName;//文件名

    private boolean mSelected;//是否已被选择

    public int getDirectionPos() {
        return mDirectionPos;
    }

    public void setDirectionPos(int directionPos) {
        mDirectionPos = directionPos;
    }

    public String getDirection() {
        return mDirection;
    }

    public void setDirection(String direction) {
        mDirection = direction;
    }

    public int getProportionPos() {
        return mProportionPos;
    }

    public void setProportionPos(int proportionPos) {
        mProportionPos = proportionPos;
    }

    public String getProportion() {
        return mProportion;
    }

    public void setProportion(String proportion) {
        mProportion = proportion;
    }

    public String getFileLocation() {
        return mFileLocation;
    }

    public void setFileLocation(String fileLocation) {
        mFileLocation = fileLocation;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public int getMaterialType() {
        return mMaterialType;
    }

    public void setMaterialType(int materialType) {
        mMaterialType = materialType;
    }

    public String getTypeStr() {
        return mTypeStr;
    }

    public void setTypeStr(String typeStr) {
        mTypeStr = typeStr;
    }

    public String getSubType() {
        return mSubType;
    }

    public void setSubType(String subType) {
        mSubType = subType;
    }

    public String getMaterialId() {
        return mMaterialId;
    }

    public void setMaterialId(String materialId) {
        mMaterialId = materialId;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getFileReadingLocation() {
        return mFileReadingLocation;
    }

    public void setFileReadingLocation(String fileReadingLocation) {
        mFileReadingLocation = fileReadingLocation;
    }

    /**
     * The sub type, reading address and file name are not printed, so beans that differ only in
     * those compare equal in the adapter's diff.
     */
    @Override
    public String toString() {
        return "MaterialLibsItemBean{" +
                "mMaterialType=" + mMaterialType +
                ", mTypeStr=" + mTypeStr +
                ", mMaterialId=" + mMaterialId +
                ", mDirectionPos=" + mDirectionPos +
                ", mDirection='" + mDirection + '\'' +
                ", mProportionPos=" + mProportionPos +
                ", mProportion='" + mProportion + '\'' +
                ", mFileLocation='" + mFileLocation + '\'' +
                ", mSelected=" + mSelected +
                '}';
    }
}

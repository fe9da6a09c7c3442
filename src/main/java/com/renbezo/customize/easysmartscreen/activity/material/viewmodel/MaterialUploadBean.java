/*
 * Holds the state of one material upload as a URL, a status code and a percentage.
 * MaterialViewModel creates a new instance for each progress, success or failure event and posts
 * it through LiveData.
 */
package com.renbezo.customize.easysmartscreen.activity.material.viewmodel;

import java.io.Serializable;

public class MaterialUploadBean implements Serializable {

    /**
     * Status codes are -1 not started, 0 in progress, 1 success and 2 failed. The view model posts
     * in-progress with the current percentage, success with 100 and failed with 0.
     */
    public static final int UPLOAD_STATUS_NOT = -1;
    public static final int UPLOAD_STATUS_ING = 0;
    public static final int UPLOAD_STATUS_SUCCESS = 1;
    public static final int UPLOAD_STATUS_FAILED = 2;

    //上传的材料地址
    private String mMaterialUrl;

    //上传状态
    private int mUploadStatus;

    //上传进度
    private int mUploadProgress;

    {
        // This instance initializer runs before either constructor body. The no-argument
        // constructor therefore yields not-started with progress 0, and the three-argument
        // constructor overwrites both values.
        mUploadStatus = UPLOAD_STATUS_NOT;
        mUploadProgress = 0;
    }

    public MaterialUploadBean() {
    }

    public MaterialUploadBean(String mMaterialUrl, int uploadStatus, int uploadProgress) {
        this.mMaterialUrl = mMaterialUrl;
        this.mUploadStatus = uploadStatus;
        this.mUploadProgress = uploadProgress;
    }

    public String getMaterialUrl() {
        return mMaterialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.mMaterialUrl = materialUrl;
    }

    public int getUploadStatus() {
        return mUploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.mUploadStatus = uploadStatus;
    }

    public int getUploadProgress() {
        return mUploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.mUploadProgress = uploadProgress;
    }

    @Override
    public String toString() {
        return "MaterialUploadBean{" +
                ", mMaterialUrl='" + mMaterialUrl + '\'' +
                ", mUploadStatus=" + mUploadStatus +
                ", mUploadProgress=" + mUploadProgress +
                '}';
    }
}

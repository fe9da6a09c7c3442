/*
 * Groups a titled section of function items and keeps the item list inside a MutableLiveData, so
 * observers are notified when the list is replaced. The section also carries a content id, hint
 * text, content data and a level type.
 */
package com.renbezo.customize.easysmartscreen.activity.bean;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class DeviceFunctionListBean {

    private String mFunctionTitle;// 功能类型
    /**
     * Created once and never reassigned, so observers attached through the getter stay valid
     * across list updates.
     */
    private MutableLiveData<List<DeviceFunctionBean>> mDeviceFunctionBeanList = new MutableLiveData<>();// 功能Item集合
    private long mContentId;
    private String mFunctionHint = "";
    private String mContentData = "";
    private int functionLevelType;

    public String getFunctionTitle() {
        return mFunctionTitle;
    }

    public void setFunctionTitle(String functionTitle) {
        mFunctionTitle = functionTitle;
    }

    public MutableLiveData<List<DeviceFunctionBean>> getDeviceFunctionBeanList() {
        return mDeviceFunctionBeanList;
    }

    public void setDeviceFunctionBeanList(List<DeviceFunctionBean> deviceFunctionBeanList) {
        // postValue can be called from any thread but delivers later on the main thread. Right
        // after this call getValue may still return the old list, and several posts before
        // delivery leave only the last list.
        mDeviceFunctionBeanList.postValue(deviceFunctionBeanList);
    }

    public int getFunctionLevelType() {
        return functionLevelType;
    }

    public void setFunctionLevelType(int functionLevelType) {
        this.functionLevelType = functionLevelType;
    }

    public long getContentId() {
        return mContentId;
    }

    public void setContentId(long contentId) {
        mContentId = contentId;
    }

    public String getContentData() {
        return mContentData;
    }

    public void setContentData(String contentData) {
        mContentData = contentData;
    }

    public String getFunctionHint() {
        return mFunctionHint;
    }

    public void setFunctionHint(String functionHint) {
        mFunctionHint = functionHint;
    }

    @Override
    public String toString() {
        // Prints the LiveData object, not the list contents, and leaves out the hint, content data
        // and level type.
        return "DeviceFunctionListBean{" +
                "mFunctionTitle='" + mFunctionTitle + '\'' +
                ", mDeviceFunctionBeanList=" + mDeviceFunctionBeanList +
                ", mContentId=" + mContentId +
                '}';
    }
}

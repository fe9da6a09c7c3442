/*
 * Holds one entry of a device function list: an integer function id, parallel arrays of icon
 * resources and names with a current index, a hint text, a selected flag and a string type id.
 * Constructors that take a single icon and name wrap each in a one-element array with index 0, and
 * most of them chain to the six-argument constructor. Beans compare equal by function id alone,
 * and copy builds a new bean from another bean's getters. Because the class is Serializable, all
 * of its fields travel with the object.
 */
package com.renbezo.customize.easysmartscreen.activity.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * @Description:设备多功能页列表项
 */
public class DeviceFunctionBean implements Serializable {

    /*AppAPI接口中的DeviceFunction的id*/
    private int mFunctionId;
    /*功能状态的图标资源*/
    private int[] mFunctionIcon;
    /*功能状态的图标索引*/
    private int mFunctionIndex;
    /*AppAPI接口中的功能状态*/
    private String[] mFunctionName;

    /**
     * Set to "" by every constructor except those that take a hint, which store whatever hint is
     * passed, null included.
     */
    private String mFunctionHint;

    /*是否处于选中状态*/
    private boolean mSelectedStatus;

    /*功能id*/
    private String mFunctionTypeId;

    /**
     * Sets only the hint and the selection; the id and index stay 0, and the arrays and type id
     * stay null.
     */
    public DeviceFunctionBean() {
        mFunctionHint = "";
        mSelectedStatus = false;
    }

    /**
     * Delegates to the four-argument form with selection false, so the type id stays null.
     */
    public DeviceFunctionBean(int functionId, int functionIcon, String functionName) {
        this(functionId, functionIcon, functionName, false);
    }

    /**
     * The only constructor that sets mFunctionTypeId. It does not chain, and it fills the rest the
     * way the single-item forms do: one-element arrays, index 0, empty hint and not selected.
     */
    public DeviceFunctionBean(int functionId, String functionTypeId, int functionIcon, String functionName) {
        mFunctionId = functionId;
        mFunctionTypeId = functionTypeId;
        mFunctionIcon = new int[]{functionIcon};
        mFunctionIndex = 0;
        mFunctionName = new String[]{functionName};
        mFunctionHint = "";
        mSelectedStatus = false;
    }

    public DeviceFunctionBean(int functionId, int functionIcon, String functionName, boolean selectedStatus) {
        this(functionId, new int[]{functionIcon}, 0, new String[]{functionName}, "", selectedStatus);
    }

    public DeviceFunctionBean(int functionId, int functionIcon, String functionName, String functionHint) {
        this(functionId, new int[]{functionIcon}, 0, new String[]{functionName}, functionHint, false);
    }

    public DeviceFunctionBean(int functionId, int[] functionIcon, int functionIndex, String[] functionName) {
        this(functionId, functionIcon, functionIndex, functionName, "");
    }

    public DeviceFunctionBean(int functionId, int[] functionIcon, int functionIndex, String[] functionName, String functionHint) {
        this(functionId, functionIcon, functionIndex, functionName, functionHint, false);
    }

    /**
     * Stores the arrays by reference, so later changes to the caller's arrays show through this
     * bean.
     */
    public DeviceFunctionBean(int functionId, int[] functionIcon, int functionIndex, String[] functionName, String functionHint, boolean selectedStatus) {
        mFunctionId = functionId;
        mFunctionIcon = functionIcon;
        mFunctionIndex = functionIndex;
        mFunctionName = functionName;
        mFunctionHint = functionHint;
        mSelectedStatus = selectedStatus;
    }


    public int getFunctionId() {
        return mFunctionId;
    }

    public void setFunctionId(int functionId) {
        mFunctionId = functionId;
    }

    public int[] getFunctionIcon() {
        return mFunctionIcon;
    }

    public void setFunctionIcon(int[] functionIcon) {
        mFunctionIcon = functionIcon;
    }

    public int getFunctionIndex() {
        return mFunctionIndex;
    }

    public void setFunctionIndex(int functionIndex) {
        mFunctionIndex = functionIndex;
    }

    public boolean isSelectedStatus() {
        return mSelectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        mSelectedStatus = selectedStatus;
    }

    public String[] getFunctionName() {
        return mFunctionName;
    }

    public void setFunctionName(String[] functionName) {
        mFunctionName = functionName;
    }

    public String getFunctionHint() {
        return mFunctionHint;
    }

    public void setFunctionHint(String functionHint) {
        mFunctionHint = functionHint;
    }

    public String getFunctionTypeId() {
        return mFunctionTypeId;
    }

    public void setFunctionTypeId(String functionTypeId) {
        mFunctionTypeId = functionTypeId;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the function id is compared, so two beans with the same id but different icons,
        // names or selection are equal. List methods such as contains or indexOf therefore match a
        // bean by id alone.
        if(obj instanceof DeviceFunctionBean){
            return ((DeviceFunctionBean)obj).getFunctionId() == mFunctionId;
        }else {
            return super.equals(obj);
        }
    }

    /**
     * Reads every value from the argument, not from this instance, and passes the same icon and
     * name arrays, so the copy shares them with the source. The type id is not passed and stays
     * null in the copy.
     */
    public DeviceFunctionBean copy(DeviceFunctionBean deviceFunctionBean){
        return new DeviceFunctionBean(deviceFunctionBean.getFunctionId(), deviceFunctionBean.getFunctionIcon(), deviceFunctionBean.getFunctionIndex(), deviceFunctionBean.getFunctionName(), deviceFunctionBean.getFunctionHint(), deviceFunctionBean.isSelectedStatus());
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array contents, for example [5, 7], rather than the array
        // reference; the type id is left out.
        return "DeviceFunctionBean{" +
                "mFunctionId=" + mFunctionId +
                ", mFunctionIcon=" + Arrays.toString(mFunctionIcon) +
                ", mFunctionIndex=" + mFunctionIndex +
                ", mFunctionName='" + Arrays.toString(mFunctionName) + '\'' +
                ", mFunctionHint='" + mFunctionHint + '\'' +
                ", mSelectedStatus=" + mSelectedStatus +
                '}';
    }
}

/*
 * Bundles a list of ExpandableBean items and a list of DeviceFunctionBean items into one value
 * that can be passed around together; both lists are set through the constructor or the setters.
 */
package com.renbezo.customize.easysmartscreen.activity.device.viewmodel;

import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.bean.ExpandableBean;

import java.util.List;

public class DeviceBean {
    /**
     * Keeps references to the caller's lists, so later changes to those lists show through the
     * getters.
     */
    public DeviceBean(List<ExpandableBean> list, List<DeviceFunctionBean> deviceFunctionBeans) {
        this.list = list;
        this.deviceFunctionBeans = deviceFunctionBeans;
    }

    private List<ExpandableBean> list;

    public List<ExpandableBean> getList() {
        return list;
    }

    public void setList(List<ExpandableBean> list) {
        this.list = list;
    }

    public List<DeviceFunctionBean> getDeviceFunctionBeans() {
        return deviceFunctionBeans;
    }

    public void setDeviceFunctionBeans(List<DeviceFunctionBean> deviceFunctionBeans) {
        this.deviceFunctionBeans = deviceFunctionBeans;
    }

    List<DeviceFunctionBean> deviceFunctionBeans;
}

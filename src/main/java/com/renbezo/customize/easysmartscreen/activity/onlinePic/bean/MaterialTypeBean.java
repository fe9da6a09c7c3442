/*
 * Groups a list of material library items under one type string, with a separate string for
 * display. The type can only be set through the constructor, while the list and the display string
 * can be replaced later.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic.bean;

import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;

import java.util.List;

public class MaterialTypeBean {
    private String type;
    private List<MaterialLibsItemBean> list;

    private String showStr;

    public MaterialTypeBean(String type, List<MaterialLibsItemBean> list, String showStr) {
        this.type = type;
        this.list = list;
        this.showStr = showStr;
    }

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public String getType() {
        return type;
    }

    public List<MaterialLibsItemBean> getList() {
        return list;
    }

    public void setList(List<MaterialLibsItemBean> list) {
        this.list = list;
    }

}

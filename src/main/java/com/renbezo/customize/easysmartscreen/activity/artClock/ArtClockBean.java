/*
 * Carries the art clock state from ArtClockViewModel to the activity; the view model builds it
 * with a null list, so the activity only reads isOpen.
 */
package com.renbezo.customize.easysmartscreen.activity.artClock;

import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;

import java.util.List;

public class ArtClockBean {

    private List<MaterialLibsItemBean> httpMaterialInfoBeans;
    /**
     * True when the device's frame reports open.
     */
    private boolean isOpen;

    public ArtClockBean(List<MaterialLibsItemBean> httpMaterialInfoBeans, boolean isOpen) {
        this.httpMaterialInfoBeans = httpMaterialInfoBeans;
        this.isOpen = isOpen;
    }

    public List<MaterialLibsItemBean> getHttpMaterialInfoBeans() {
        return httpMaterialInfoBeans;
    }

    public void setHttpMaterialInfoBeans(List<MaterialLibsItemBean> httpMaterialInfoBeans) {
        this.httpMaterialInfoBeans = httpMaterialInfoBeans;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}

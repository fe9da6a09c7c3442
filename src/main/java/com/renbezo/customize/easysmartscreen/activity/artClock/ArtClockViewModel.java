/*
 * Holds the art clock state for the activity. That state is the on/off flag read from device
 * status, three fixed frame control functions, and clock-face materials fetched over HTTP.
 * initArtClock builds the functions and posts the stored state, refreshUi runs again on each
 * status update, and getClock fetches materials for a screen size. Both results are delivered with
 * postValue, so they can be posted from any thread.
 */
package com.renbezo.customize.easysmartscreen.activity.artClock;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceFrameBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;

import java.util.ArrayList;
import java.util.List;

public class ArtClockViewModel extends ViewModel {

    private MutableLiveData<ArtClockBean> artClockBeanMutableLiveData;
    private MutableLiveData<List<MaterialLibsItemBean>> materialLibsLiveData;

    /**
     * One list reused across fetches: it is cleared and refilled on each response that has a
     * result, and this same instance is posted every time.
     */
    private List<MaterialLibsItemBean> httpMaterialInfoBeans = new ArrayList<>();

    private List<DeviceFunctionBean> deviceFunctionBeans;

    private AppHttpUtils appHttpUtils;
    /**
     * Last known state, kept when a status carries no frame.
     */
    private boolean isOpen;

    public ArtClockViewModel() {
        artClockBeanMutableLiveData = new MutableLiveData<>();
        materialLibsLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<MaterialLibsItemBean>> getMaterialLibsLiveData() {
        return materialLibsLiveData;
    }

    public MutableLiveData<ArtClockBean> getArtClockBeanMutableLiveData() {
        return artClockBeanMutableLiveData;
    }

    public List<DeviceFunctionBean> getDeviceFunctionBeans() {
        return deviceFunctionBeans;
    }

    /**
     * The order of adds sets the indices the activity passes to sendControl: switch 0, previous 1,
     * next 2.
     */
    public void initArtClock() {
        deviceFunctionBeans = new ArrayList<>();
        DeviceFunctionBean deviceFunctionBeanSwitch = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_FRAME_SWITCH,
                new int[2], 0, new String[2]);
        deviceFunctionBeans.add(deviceFunctionBeanSwitch);
        DeviceFunctionBean deviceFunctionBeanPre = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_FRAME_UP,
                0, "上一个", "");
        deviceFunctionBeans.add(deviceFunctionBeanPre);
        DeviceFunctionBean deviceFunctionBeanNext = new DeviceFunctionBean(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_FRAME_NEXT,
                0, "下一个", "");
        deviceFunctionBeans.add(deviceFunctionBeanNext);

        // Seeds the switch from the stored theme of the selected device before any live status
        // arrives.
        refreshUi(SP.getInstance().getDeviceTheme(SP.getInstance().getSelectDeviceId()));
    }

    public void refreshUi(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {
        if(null != mqttDeviceStatusInfoBean){
            MqttDeviceFrameBean frame = mqttDeviceStatusInfoBean.getFrame();
            if(null != frame) {
                // Only a value starting with "t" in any case counts as open: "True" or "true"
                // gives true, while "false", "0" or null give false.
                if(null != frame.getOpen() &&
                        frame.getOpen().toLowerCase().startsWith("t"))
                    isOpen = true;
                else
                    isOpen = false;
            }
        }

        // Posts even when the state is unchanged or no frame was present, so observers get the
        // last known value again.
        artClockBeanMutableLiveData.postValue(new ArtClockBean(null, isOpen));
    }

    /**
     * The first two entries of screenSize are sent as the size arguments, so the array needs at
     * least two elements. The HTTP helper is created on first use and reused.
     */
    public void getClock(String[] screenSize) {
        if(null == appHttpUtils)
            appHttpUtils = new AppHttpUtils();
        appHttpUtils.getMaterialList("表盘", screenSize[0],
                screenSize[1], new OnResponseListenerBase<HttpMaterialListBean>() {

                    @Override
                    public void onSuccess(HttpMaterialListBean response) {
                        List<MaterialLibsItemBean> mqttMaterialBeans = new ArrayList<>();

                        // With no result the cached list is not cleared and nothing is added, so
                        // the previous materials are posted again.
                        if(null != response.getResult()) {
                            httpMaterialInfoBeans.clear();
                            List<HttpMaterialInfoBean> materialInfoBeans = response.getResult().getRecords();

                            if(null != materialInfoBeans && !materialInfoBeans.isEmpty()) {
                                for (HttpMaterialInfoBean info :
                                        materialInfoBeans) {
                                    MaterialLibsItemBean mqttMaterialBean = new MaterialLibsItemBean();
                                    mqttMaterialBean.setMaterialId(info.getId());
                                    // Every record is tagged as a frame material, whatever type
                                    // the server sent.
                                    mqttMaterialBean.setMaterialType(FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_FRAME);
                                    mqttMaterialBean.setTypeStr(info.getSubjectType());
                                    mqttMaterialBean.setDirection(info.getDirection());
                                    mqttMaterialBean.setProportion(info.getScale());
                                    // Sends the MD5 when the server gave one, otherwise the
                                    // location; the location itself is always kept in the reading
                                    // field.
                                    mqttMaterialBean.setFileLocation(
                                            info.getFileMd5().isEmpty() ?
                                                    info.getFileLocation() : info.getFileMd5());
                                    mqttMaterialBean.setFileReadingLocation(info.getFileLocation());
                                    mqttMaterialBean.setFileName(info.getFileName());
                                    mqttMaterialBeans.add(mqttMaterialBean);
                                }
                            }
                        }

                        httpMaterialInfoBeans.addAll(mqttMaterialBeans);
                        // The activity's adapter receives this same list object every time.
                        materialLibsLiveData.postValue(httpMaterialInfoBeans);
                    }

                    @Override
                    public void onFail(HttpMaterialListBean response) {

                    }
                });
    }
}

/*
 * Holds the data behind the background decoration screen: the frame switch state and the list of
 * decoration materials. refreshUi turns a device status update into an on/off bean. getBackGround
 * first shows any cached list for the selected device and screen size, then asks the server and
 * replaces, caches and reposts the list. sendControl sends frame commands through the app-wide
 * device view model.
 */
package com.renbezo.customize.easysmartscreen.activity.backgroundDecoration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBackGroundDecorationBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceFrameBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.utils.MaterialCacheUtils;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;

import java.util.ArrayList;
import java.util.List;

public class BackGroundDecorationViewModel extends ViewModel {


    /**
     * The same list instance is posted every time, so observers receive a shared reference that
     * later loads clear and refill.
     */
    private List<MaterialLibsItemBean> httpMaterialInfoBeans = new ArrayList<>();
    private MutableLiveData<BackGroundDecorationBean> mutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MaterialLibsItemBean>> materialLibsLiveData = new MutableLiveData<>();

    private AppHttpUtils appHttpUtils;

    public MutableLiveData<List<MaterialLibsItemBean>> getMaterialLibsLiveData() {
        return materialLibsLiveData;
    }

    private boolean isOpen;

    /**
     * The switch is on only when both the decoration part and the frame part are present and the
     * frame reports open; every other case posts false.
     */
    public void refreshUi(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {

        if (mqttDeviceStatusInfoBean == null) {
            mutableLiveData.postValue(new BackGroundDecorationBean(false));
            return;
        }


        // 获取设备背景信息
        MqttBackGroundDecorationBean backgroundDecoration = mqttDeviceStatusInfoBean.getBackgroundDecoration();
        MqttDeviceFrameBean frameInfo = mqttDeviceStatusInfoBean.getFrame();

        // 根据 frameInfo.open 判断边框状态，默认值false
        isOpen = false;


        if ( backgroundDecoration!=null && frameInfo!=null) {
            // Case is ignored and only the first letter counts, so "True" or "t" means open, while
            // "false" or null means closed.
            if (frameInfo.getOpen()!=null &&
                    frameInfo.getOpen().toLowerCase().startsWith("t")) {
                isOpen = true;
            }else {
                isOpen = false;
            }

            BackGroundDecorationBean backGroundDecorationBean = new BackGroundDecorationBean(isOpen);
            mutableLiveData.postValue(backGroundDecorationBean);
        } else {
            mutableLiveData.postValue(new BackGroundDecorationBean(false));
        }

    }


    // 按屏幕尺寸加载背景装饰素材：先读本地缓存，再请求服务器
    public void getBackGround(String[] screenSize) {
        // Created lazily on the first load and reused for later loads.
        if (appHttpUtils == null) {
            appHttpUtils = new AppHttpUtils();
        }
        final long deviceId = SP.getInstance().getSelectDeviceId();
        // For example a size of {"1080","1920"} gives the key "1080_1920", which names both the
        // cache read here and the cache write after the server reply.
        final String screenKey = screenSize[0]+"_"+ screenSize[1];
        List<MaterialLibsItemBean> localCache = MaterialCacheUtils.load(MaterialCacheUtils.PREFIX_BACK_DECORATION, deviceId, screenKey);
        // The cache is shown with setValue, which must run on the main thread, so the grid fills
        // before the network reply arrives.
        if (localCache != null && !localCache.isEmpty()) {
            httpMaterialInfoBeans.clear();
            httpMaterialInfoBeans.addAll(localCache);
            materialLibsLiveData.setValue(httpMaterialInfoBeans);
        }

        appHttpUtils.getBackDecorationMaterialList(new OnResponseListenerBase<HttpMaterialListBean>() {
            @Override
            public void onSuccess(HttpMaterialListBean httpMaterialListBean) {

                List<MaterialLibsItemBean> materialLibsItemBeans = new ArrayList<>();
                // The old entries are cleared only when the reply carries a result; with no
                // result, the new empty batch is appended to what is already held.
                if (httpMaterialListBean.getResult() != null) {
                    httpMaterialInfoBeans.clear();
                    List<HttpMaterialInfoBean> records = httpMaterialListBean.getResult().getRecords();
                    if (records != null && !records.isEmpty()) {
                        for (HttpMaterialInfoBean record : records) {
                            MaterialLibsItemBean materialLibsItemBean = new MaterialLibsItemBean();
                            materialLibsItemBean.setMaterialId(record.getId());
                            // Every server record gets type 9, whatever its subject type, and the
                            // activity sends this value as the material id.
                            materialLibsItemBean.setMaterialType(FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_FRAME);
                            materialLibsItemBean.setTypeStr(record.getSubjectType());
                            materialLibsItemBean.setDirection(record.getDirection());
                            materialLibsItemBean.setProportion(record.getScale());
                            // A non-empty MD5 is preferred as the location the device receives,
                            // while fileReadingLocation always keeps the plain URL.
                            materialLibsItemBean.setFileLocation(record.getFileMd5().isEmpty() ? record.getFileLocation() : record.getFileMd5());
                            materialLibsItemBean.setFileReadingLocation(record.getFileLocation());
                            materialLibsItemBean.setFileName(record.getFileName());
                            
                            materialLibsItemBeans.add(materialLibsItemBean);
                        }
                    }
                }
                httpMaterialInfoBeans.addAll(materialLibsItemBeans);
                // The combined list is saved under the same key that was read above, and postValue
                // is used because the reply may arrive off the main thread.
                MaterialCacheUtils.save(MaterialCacheUtils.PREFIX_BACK_DECORATION, deviceId, screenKey, httpMaterialInfoBeans);
                materialLibsLiveData.postValue(httpMaterialInfoBeans);
            }

            @Override
            public void onFail(HttpMaterialListBean httpMaterialListBean) {

            }
        });

    }

    public MutableLiveData<BackGroundDecorationBean> getMutableLiveData() {
        return mutableLiveData;
    }

    /**
     * The fixed label and the caller's index go out as one function command through the shared
     * device view model; this view model keeps no state about it.
     */
    public void sendControl(int index) {
        SendMqttFunctionBean bean = new SendMqttFunctionBean("边框",index);
        MyApplication.getInstance().getDeviceInfoViewModelNewTwo().sendControl(bean);
    }
}

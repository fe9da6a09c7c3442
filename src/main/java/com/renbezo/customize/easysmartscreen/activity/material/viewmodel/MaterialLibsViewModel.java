/*
 * Drives the material library screen. It builds the direction and proportion choices for a
 * material type from the device's reported screen scales, loads matching materials from the
 * server, and sends a chosen material to the device. Calls must come in order: setDeviceInfoBean
 * first, then initMenuList to fill the direction and proportion lists, then initMaterialLibsData,
 * which reads those lists to pick its request values. setDirection and setProportion update the
 * stored indices and reload. Results reach the UI only through the three LiveData fields, each set
 * with postValue so that callbacks on any thread can update them.
 */
package com.renbezo.customize.easysmartscreen.activity.material.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceScaleBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialInfoBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.HttpMaterialListBean;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.ArrayList;
import java.util.List;

public class MaterialLibsViewModel extends ViewModel {

    /**
     * These four are this class's own type codes. initMaterialLibsData and startSelectMaterial map
     * each one to a FunctionConfig material id, and any other value maps to 0.
     */
    public static final int TYPE_FRAME = 0xAF;//表盘
    public static final int TYPE_ANIMATION = 0xB0;//动画
    public static final int TYPE_BACKGROUND = 0xB1;//背景
    public static final int TYPE_MUSIC = 0xB2;//音乐

    public static final int DIRECTION_HORIZONTAL = 0;//横向
    /**
     * These fixed strings, not the localized labels, are what initProportionList matches and what
     * the material request sends as the direction.
     */
    public static final String DIRECTION_HORIZONTAL_STR = "横向";//横向
    public static final int DIRECTION_VERTICAL = 1;//纵向
    public static final String DIRECTION_VERTICAL_STR = "纵向";//纵向

    private DeviceInfoBean mDeviceInfoBean;
    private AppHttpUtils mAppHttpUtils;

    //  比例列表
    private final List<String> mListProportion = new ArrayList<>();
    //  方向列表
    private final List<String> mListDirection = new ArrayList<>();
    //  请求的方向列表
    private final List<String> mListDirectionRequest = new ArrayList<>();

    public MutableLiveData<List<MaterialLibsItemBean>> mItemLiveData = new MutableLiveData<>();//列表
    /**
     * The proportion and direction LiveData are posted the field lists themselves, so observers
     * hold objects that later calls clear and refill.
     */
    public MutableLiveData<List<String>> mProportionListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> mDirectionListLiveData = new MutableLiveData<>();

    /**
     * Zero means no type has been chosen yet. Only initMenuList sets it, and startSelectMaterial
     * refuses to send while it is zero.
     */
    private int mType = 0x00;
    private int mDirectionIndex = 0;//默认横向
    private int mProportionIndex = 0;//默认0

    /**
     * Only stores the bean. The menus pick up its scales when initMenuList runs afterwards, and
     * initMaterialLibsData does nothing until a non-null bean is stored here.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
        //debug
        L.i("设备信息:");
    }


    /*
     * 初始化比例列表
     */
    public void initProportionList(String direction, int type) {
        // For music the proportion list is emptied and posted at once, whatever the direction or
        // device info.
        if (type == TYPE_MUSIC) {
            //音乐选择不需要比例
            mListProportion.clear();
            mProportionListLiveData.postValue(mListProportion);
            return;
        }

        // Without device info the list is neither cleared nor refilled, so the previous
        // proportions are posted again.
        if (mDeviceInfoBean != null) {
            mListProportion.clear();

            // Scales come from the device bean first. The saved setting is read only when the
            // device list for that direction is null or empty. The direction must match one of the
            // two fixed strings, ignoring case; any other value logs and leaves the list empty
            // after the clear above.
            List<MqttDeviceScaleBean> list = new ArrayList<>();
            //横向
            if (direction.equalsIgnoreCase(DIRECTION_HORIZONTAL_STR)) {
                List<MqttDeviceScaleBean> horizontalList = mDeviceInfoBean.getScaleHorizontal();
                //先拿设备上传的，上传的为空再用自设的
                if (horizontalList != null && !horizontalList.isEmpty()) {
                    list.addAll(horizontalList);
                } else {
                    String displayLandscape = (String) SP.getInstance().get(SP.DISPLAY_LANDSCAPE, "");
                    // The saved value is split on "," and a single "w:h" entry is read too.
                    // Each part is then split on ":", for example
                    // "16:9,4:3" gives 16:9 and 4:3.
                    if (displayLandscape.contains(":")) {
                        String[] proportion = displayLandscape.split(",");
                        for (String s : proportion) {
                            if (s.contains(":")) {
                                String[] sp = s.split(":");
                                list.add(new MqttDeviceScaleBean(sp[0], sp[1]));
                            }
                        }
                    }
                }
            }
            //纵向
            else if (direction.equalsIgnoreCase(DIRECTION_VERTICAL_STR)) {
                List<MqttDeviceScaleBean> verticalList = mDeviceInfoBean.getScaleVertical();
                //先拿设备上传的，上传的为空再用自设的
                if (verticalList != null && !verticalList.isEmpty()) {
                    list.addAll(verticalList);
                } else {
                    // The saved portrait setting is parsed the same way as the landscape one.
                    String displayPortrait = (String) SP.getInstance().get(SP.DISPLAY_PORTRAIT, "");
                    if (displayPortrait.contains(":")) {
                        String[] proportion = displayPortrait.split(",");
                        for (String s : proportion) {
                            if (s.contains(":")) {
                                String[] sp = s.split(":");
                                list.add(new MqttDeviceScaleBean(sp[0], sp[1]));
                            }
                        }
                    }

                }
            } else {
                L.i("错误的方向:" + direction);
            }

            //格式化比例数据
            for (MqttDeviceScaleBean bean : list) {
                //比例格式为  数字：数字
                mListProportion.add(bean.getW() + ":" + bean.getH());
            }
        }

        //刷新列表
        mProportionListLiveData.postValue(mListProportion);

    }


    /*
     * 初始化方向列表,
     */
    public void initDirectionList(Context context, int type) {
        boolean isHorizontal = false;//是否有横屏
        boolean isVertical = false;//是否有竖屏
        // Without device info neither list is rebuilt, and the previous labels are posted again.
        if (mDeviceInfoBean != null) {
            List<MqttDeviceScaleBean> horizontalList = mDeviceInfoBean.getScaleHorizontal();
            List<MqttDeviceScaleBean> verticalList = mDeviceInfoBean.getScaleVertical();
            if (horizontalList != null && !horizontalList.isEmpty()) {
                isHorizontal = true;
            }

            if (verticalList != null && !verticalList.isEmpty()) {
                isVertical = true;
            }
            // Both lists are cleared together, and each add below pairs a label with its request
            // string, so equal indexes always refer to the same direction.
            mListDirection.clear();
            mListDirectionRequest.clear();
            switch (type) {
                case TYPE_FRAME://表盘
                case TYPE_ANIMATION://动画
                case TYPE_BACKGROUND://背景
                    if (isHorizontal) {
                        mListDirection.add(context.getString(R.string.material_direction_horizontal));
                        mListDirectionRequest.add(DIRECTION_HORIZONTAL_STR);
                    }

                    if (isVertical) {
                        mListDirection.add(context.getString(R.string.material_direction_vertical));
                        mListDirectionRequest.add(DIRECTION_VERTICAL_STR);
                    }

                    // When the device reported scales in neither direction, both directions are
                    // offered. For example, a device with only horizontal scales gets one entry,
                    // and a device with none gets two.
                    if (mListDirection.isEmpty()) {
                        mListDirection.add(context.getString(R.string.material_direction_horizontal));
                        mListDirectionRequest.add(DIRECTION_HORIZONTAL_STR);

                        mListDirection.add(context.getString(R.string.material_direction_vertical));
                        mListDirectionRequest.add(DIRECTION_VERTICAL_STR);
                    }
                    break;
                // Music, like any type not listed, ends with both lists empty.
                case TYPE_MUSIC://音乐
                    break;
            }
        }
        //刷新列表
        mDirectionListLiveData.postValue(mListDirection);
    }


    /**
     * 初始化菜单列表
     *
     * @param context
     * @param type
     */
    public void initMenuList(Context context, int type) {
        // initDirectionList must run first, because the direction for the proportion list is read
        // from the request list it fills, at the stored mDirectionIndex. An empty request list
        // gives an empty direction.
        mType = type;
        initDirectionList(context, mType);
        String direction = !mListDirectionRequest.isEmpty() ? mListDirectionRequest.get(mDirectionIndex) : "";
        initProportionList(direction, mType);
    }

    /**
     * 素材库素材数据初始化
     *
     * @param context
     * @param type,              素材类型
     * @param defaultDirectionId 素材方向默认
     * @param defaultScaleId     素材比例默认
     */
    public void initMaterialLibsData(Context context, int type, int defaultDirectionId, int defaultScaleId) {
        if (mDeviceInfoBean == null) {
            L.i("比例信息还未获取到,等待触发");
            return;
        }
        // The HTTP helper is created on the first load and reused for later ones.
        if (mAppHttpUtils == null) {
            mAppHttpUtils = new AppHttpUtils();
        }
        // An unlisted type keeps an empty type text and a type id of 0.
        String materialType = "";
        int typeId = 0;//素材id 9-表盘 10-动画 11-背景 12-音乐
        switch (type) {
            case TYPE_FRAME:
                materialType = "表盘";
                typeId = FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_FRAME;
                break;
            case TYPE_ANIMATION:
                materialType = "动画";
                typeId = FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_ANIMA;
                break;
            case TYPE_BACKGROUND:
                materialType = "背景";
                typeId = FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_BGV;
                break;
            case TYPE_MUSIC:
                materialType = "音乐";
                typeId = FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_MUSIC;
                break;
            default:
                break;
        }

        //取方向
        String direction = "";
        // An index outside the list falls back to the first entry. With two directions, for
        // example, defaultDirectionId 5 or -1 gives the first one, and an empty list sends an
        // empty direction.
        if (!mListDirectionRequest.isEmpty()) {
            direction = mListDirectionRequest.get(0);
            if (defaultDirectionId >= 0 && defaultDirectionId < mListDirectionRequest.size()) {
                direction = mListDirectionRequest.get(defaultDirectionId);
            }
        }

        //取比例
        String scale = "";

        // The scale uses the same fallback and has the "w:h" form built in initProportionList.
        if (!mListProportion.isEmpty()) {
            scale = mListProportion.get(0);
            if (defaultScaleId >= 0 && defaultScaleId < mListProportion.size()) {
                scale = mListProportion.get(defaultScaleId);
            }
        }

        //获取素材
        int finalTypeId = typeId;
        // typeId is copied to a final local so that the anonymous listener can read it.
        mAppHttpUtils.getMaterialList(materialType, direction, scale, new OnResponseListenerBase<HttpMaterialListBean>() {
            @Override
            public void onSuccess(HttpMaterialListBean data) {
                // Records are mapped in server order. A null result or an empty record list still
                // posts an empty list, which clears the shown items.
                List<MaterialLibsItemBean> list = new ArrayList<>();
                if (data.getResult() != null) {
                    List<HttpMaterialInfoBean> respondeList = data.getResult().getRecords();
                    if (respondeList != null && !respondeList.isEmpty()) {
                        for (HttpMaterialInfoBean bean : respondeList) {
                            MaterialLibsItemBean itemBean = new MaterialLibsItemBean();
                            itemBean.setMaterialId(bean.getId());
                            itemBean.setMaterialType(finalTypeId);
                            itemBean.setTypeStr(bean.getSubjectType());
                            // The stored positions are the indices as passed in, even when they
                            // fell back above, while the direction and scale text come from the
                            // record.
                            itemBean.setDirectionPos(defaultDirectionId);
                            itemBean.setDirection(bean.getDirection());
                            itemBean.setProportion(bean.getScale());
                            itemBean.setProportionPos(defaultScaleId);
                            String fileLocation = bean.getFileMd5().isEmpty() ? bean.getFileLocation() : bean.getFileMd5();//md5可能不存在,将fileLocation赋值给md5
                            itemBean.setFileLocation(fileLocation);
                            // The reading address is always the record's file location, and the
                            // list adapter loads the thumbnail from it.
                            itemBean.setFileReadingLocation(bean.getFileLocation());
                            itemBean.setFileName(bean.getFileName());
                            list.add(itemBean);
                        }
                    }
                }
                mItemLiveData.postValue(list);
            }

            @Override
            public void onFail(HttpMaterialListBean data) {
                // A failed request also posts an empty list, so earlier results do not stay on
                // screen.
                mItemLiveData.postValue(new ArrayList<>());
            }
        });

    }


    /*
     * 方向选择触发事件
     */
    public void setDirection(Context context, int id) {
        // Choosing the current index again does nothing. id must be a valid index of the request
        // list, because it is read with no range check.
        if (id != mDirectionIndex) {
            // mProportionIndex is kept across a direction change. If it lies past the end of the
            // new proportion list, initMaterialLibsData falls back to the first scale while the
            // items still record the old index.
            mDirectionIndex = id;
            //先初始化比例列表
            initProportionList(mListDirectionRequest.get(id), mType);

            //再初始化数据列表
            initMaterialLibsData(context, mType, mDirectionIndex, mProportionIndex);
        }
    }

    /*
     * 比例选择触发事件
     */
    public void setProportion(Context context, int id) {
        // Only a new index triggers a reload, and the direction and proportion lists stay as they
        // are.
        if (id != mProportionIndex) {
            mProportionIndex = id;
            initMaterialLibsData(context, mType, mDirectionIndex, mProportionIndex);
        }
    }


    /**
     * 发送选中的素材
     *
     * @param path
     * @param md5
     */
    public void startSelectMaterial(String path, String md5) {
        // A non-empty md5 replaces the path, so the device receives the md5 when one exists and
        // the path otherwise.
        path = TextUtils.isEmpty(md5) ? path : md5;

        int typeId = 0;//素材id 9-表盘 10-动画 11-背景 12-音乐
        //获取素材id，根据类型
        if (mType == 0) {
            L.i("未选择类型");
            return;
        }
        // An unlisted type sends a material id of 0.
        switch (mType) {
            case TYPE_FRAME:
                typeId = FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_FRAME;
                break;
            case TYPE_ANIMATION:
                typeId = FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_ANIMA;
                break;
            case TYPE_BACKGROUND:
                typeId = FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_BGV;
                break;
            case TYPE_MUSIC:
                typeId = FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_MUSIC;
                break;
            default:
                break;
        }

        //需要appUserId
        long appUserId = SPHttp.getInstance().getAppUserId();

        SendMqttMaterialBean materialBean = new SendMqttMaterialBean();
        // The material id field carries the FunctionConfig type id as text, not the material's own
        // id.
        materialBean.setMaterialId(String.valueOf(typeId));
        materialBean.setMaterialUrl(path);
        SendMqttMaterialMessageBean messageBean = new SendMqttMaterialMessageBean(String.valueOf(appUserId), materialBean);

        // Publishing is handed to the device view model held by the application instance.
        MyApplication.getInstance().getDeviceInfoViewModel().sendPublicMaterial(messageBean);
    }

}

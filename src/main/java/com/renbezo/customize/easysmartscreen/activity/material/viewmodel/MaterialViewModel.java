/*
 * Builds the list of built-in material slots for a device, uploads a locally picked file to OSS,
 * confirms the upload by polling its URL, then sends the selection to the screen over MQTT. init
 * chooses the slot layout by device type and posts it to mMaterialItemLiveData. setLocalPath has
 * to run before startUploadOss, which reads the path, size and type. Progress and results go out
 * through mMaterialUploadBeanLiveData. When checkUrlOk finds the file and an item was set with
 * setMaterialItemBean, startSelectMaterial publishes through the application's device view model.
 * Delayed checks run on a main-looper Handler and share mCheckErrorCount and mCheckFileTime with
 * the upload call.
 */
package com.renbezo.customize.easysmartscreen.activity.material.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.selravo.greendaolib.bean.DeviceInfo;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.PictureSelectUtil;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.AppHttpUtils;
import com.renbezo.selravo.easysmartscreen.httplib.config.HttpConfig;
import com.renbezo.selravo.easysmartscreen.httplib.listener.OnResponseListenerBase;
import com.renbezo.selravo.easysmartscreen.httplib.oss.OssUploadFilesUtils;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * app 自带的素材
 */
public class MaterialViewModel extends ViewModel {

    /**
     * Holds the last non-null device passed to init, compared by toString text, so a repeat call
     * with identical text leaves the current list untouched.
     */
    private DeviceInfo oldDeviceInfo;

    /**
     * Created on the first startUploadOss call and reused for later uploads.
     */
    private OssUploadFilesUtils mOssUploadHttpUtils;

    //检测文件的等待时间
    private long mCheckFileTime = 1000;

    //上传进度
    private int mUploadProgress = 0;

    //上传的文件本地地址
    private String mLocalPath;

    /**
     * Divided by 1000 twice in startUploadOss to choose the delay between existence checks.
     */
    private long mFileSize;

    //文件类型 1为视频 其他为图片
    private int mFileType;

    //设备id
    private long mDeviceId;

    //选中的素材
    private MaterialItemBean mMaterialItemBean;

    //所有的素材
    private MutableLiveData<List<MaterialItemBean>> mMaterialItemLiveData;

    //监听上传的结果
    private MutableLiveData<MaterialUploadBean> mMaterialUploadBeanLiveData;

    //监听给屏幕发送素材的值
    private MutableLiveData<SendMqttMaterialMessageBean> mSendMqttMaterialMessageBeanMutableLiveData;

    //http请求类
    private AppHttpUtils mAppHttpUtils;

    //延迟检测上传的文件是否存在
    private Handler mHandler;

    //检测上传文件是否成功 失败的次数
    private static final int CHECK_FILE_ERROR_COUNT = 3;

    //当前检测上传文件是否成功 失败的次数
    private int mCheckErrorCount;

    /**
     * All three LiveData objects are created here, so the getters never return null. The Handler
     * is tied to the main looper, so delayed checks run on the main thread.
     */
    public MaterialViewModel() {
        mMaterialItemLiveData = new MutableLiveData<>();
        mMaterialUploadBeanLiveData = new MutableLiveData<>();
        mSendMqttMaterialMessageBeanMutableLiveData = new MutableLiveData<>();
        mHandler = new Handler(Looper.getMainLooper());
        mCheckErrorCount = 0;
    }

    public void setMaterialItemBean(MaterialItemBean materialItemBean) {
        mMaterialItemBean = materialItemBean;
    }

    public void setDeviceId(long deviceId) {
        mDeviceId = deviceId;
    }

    public MutableLiveData<List<MaterialItemBean>> getMaterialItemLiveData() {
        return mMaterialItemLiveData;
    }

    public MutableLiveData<SendMqttMaterialMessageBean> getSendMqttMaterialMessageBeanMutableLiveData() {
        return mSendMqttMaterialMessageBeanMutableLiveData;
    }

    public MutableLiveData<MaterialUploadBean> getMaterialUploadBeanLiveData() {
        return mMaterialUploadBeanLiveData;
    }

    /**
     * A null device always rebuilds the default list and does not touch oldDeviceInfo. For
     * example, after init(A), init(null), init(A), the last call returns early and the default
     * list stays posted.
     */
    public void init(Context context, DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            initDefault(context);
        } else {
            if (oldDeviceInfo != null && oldDeviceInfo.toString().equalsIgnoreCase(deviceInfo.toString())) {
                return;
            }
            oldDeviceInfo = deviceInfo;

            // getDeviceType() is called without a null check. "smart_clock" is matched ignoring
            // case, and every other type gets the default list.
            if (deviceInfo.getDeviceType().equalsIgnoreCase("smart_clock")) {
                initSmartDeviceList(context, deviceInfo);
            } else {
                initDefault(context);
            }
        }
    }

    /**
     * Always adds ids 3 to 6, then exactly one of id 7 or id 8, for five items in all.
     */
    private void initSmartDeviceList(Context context, DeviceInfo deviceInfo) {
        List<MaterialItemBean> materialItemBeans = new ArrayList<>();
        String creativity_1_00 = context.getString(R.string.creativity) + context.getString(R.string.picture_in_picture) + 1;
        String creativity_1_01 = context.getString(R.string.creativity) + context.getString(R.string.picture_in_picture) + 2;
        String diy_1_00 = context.getString(R.string.diy) + context.getString(R.string.picture_in_picture) + 1;
        String diy_1_01 = context.getString(R.string.diy) + context.getString(R.string.picture_in_picture) + 2;
        String diy_2_00 = context.getString(R.string.diy_horizontal_background);
        String diy_2_01 = context.getString(R.string.diy_vertical_background);
        materialItemBeans.add(new MaterialItemBean(3, R.drawable.yxp_material_vedio_ic, creativity_1_00, context.getString(R.string.picture_and_video), true));
        materialItemBeans.add(new MaterialItemBean(4, R.drawable.yxp_material_pic_ic, creativity_1_01, context.getString(R.string.picture_and_video), true));
        materialItemBeans.add(new MaterialItemBean(5, R.drawable.yxp_material_vedio_ic, diy_1_00, context.getString(R.string.picture_and_video), true));
        materialItemBeans.add(new MaterialItemBean(6, R.drawable.yxp_material_pic_ic, diy_1_01, context.getString(R.string.picture_and_video), true));
        String scaleHorizontal = deviceInfo.getScaleHorizontal();
        // An empty value, a null value or the literal text "null" all count as having no
        // horizontal scale, which selects the vertical-background item with id 8.
        if (!TextUtils.isEmpty(scaleHorizontal) && !scaleHorizontal.equalsIgnoreCase("null")) {
            materialItemBeans.add(new MaterialItemBean(7, R.drawable.yxp_material_vedio_ic, diy_2_00, context.getString(R.string.picture_and_video), true));
        } else {
            materialItemBeans.add(new MaterialItemBean(8, R.drawable.yxp_material_pic_ic, diy_2_01, context.getString(R.string.picture_and_video), true));
        }
        // postValue delivers on the main thread, so init may be called from another thread. The
        // observer sees only the latest list if several are posted quickly.
        mMaterialItemLiveData.postValue(materialItemBeans);
    }


    /**
     * Eight items with ids 1 to 8. Only ids 1 and 2 carry the picture-only type label; the rest
     * accept pictures and video.
     */
    private void initDefault(Context context) {
        List<MaterialItemBean> mMaterialItemBeans = new ArrayList<>();
        String windows_0_0 = context.getString(R.string.windows_0_00);
        String windows_0_1 = context.getString(R.string.windows_0_01);
        String windows_1_0 = context.getString(R.string.windows_1_00);
        String windows_1_1 = context.getString(R.string.windows_1_01);
        String windows_2_0 = context.getString(R.string.windows_2_00);
        String windows_2_1 = context.getString(R.string.windows_2_01);
        mMaterialItemBeans.add(new MaterialItemBean(1, R.drawable.yxp_material_welcome_ic, context.getString(R.string.welcome), context.getString(R.string.picture), true));
        mMaterialItemBeans.add(new MaterialItemBean(2, R.drawable.yxp_material_mask_ic, context.getString(R.string.global_mask), context.getString(R.string.picture), true));
        mMaterialItemBeans.add(new MaterialItemBean(3, R.drawable.yxp_material_vedio_ic, windows_0_0, context.getString(R.string.picture_and_video), true));
        mMaterialItemBeans.add(new MaterialItemBean(4, R.drawable.yxp_material_pic_ic, windows_0_1, context.getString(R.string.picture_and_video), true));
        mMaterialItemBeans.add(new MaterialItemBean(5, R.drawable.yxp_material_vedio_ic, windows_1_0, context.getString(R.string.picture_and_video), true));
        mMaterialItemBeans.add(new MaterialItemBean(6, R.drawable.yxp_material_pic_ic, windows_1_1, context.getString(R.string.picture_and_video), true));
        mMaterialItemBeans.add(new MaterialItemBean(7, R.drawable.yxp_material_vedio_ic, windows_2_0, context.getString(R.string.picture_and_video), true));
        mMaterialItemBeans.add(new MaterialItemBean(8, R.drawable.yxp_material_pic_ic, windows_2_1, context.getString(R.string.picture_and_video), true));
        mMaterialItemLiveData.postValue(mMaterialItemBeans);
    }

    //设置路径
    public void setLocalPath(long fileSize, int fileType, String localPath) {
        // fileType is later compared with PictureSelectUtil.FILE_TYPE_VIDEO, and any other value
        // uploads to the image path.
        mFileSize = fileSize;
        mFileType = fileType;
        mLocalPath = localPath;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    //上传uri
    public String startUploadOss(Context context) {
        // The retry count is reset so each upload gets its own full set of existence checks.
        // mUploadProgress is not reset, so it carries over from the previous upload.
        mCheckErrorCount = 0;
        if (null == mOssUploadHttpUtils) {
            mOssUploadHttpUtils = new OssUploadFilesUtils();
        }
        // With no path, nothing is uploaded, no LiveData is posted and the caller gets an empty
        // string.
        if (TextUtils.isEmpty(mLocalPath)) {
            L.e("未选择素材");
            return "";
        }

        // Integer division picks the poll delay. For example, 25,000,000 becomes 25, which falls
        // under 50 and gives 2000 ms. A size of 9,999,999 becomes 9 and gives 1000 ms.
        long size = mFileSize / 1000 / 1000;

        if (size < 10) {
            mCheckFileTime = 1000;
        } else if (size < 50) {
            mCheckFileTime = 2000;
        } else if (size < 100) {
            mCheckFileTime = 3000;
        } else {
            mCheckFileTime = 5000;
        }

        // Takes the text after the last dot. If the path has no dot, lastIndexOf returns -1 and
        // the whole path becomes the suffix.
        String suffixName = mLocalPath.substring(mLocalPath.lastIndexOf(".") + 1);

        String ossVideoPath;
        if (mFileType == PictureSelectUtil.FILE_TYPE_VIDEO) {
            ossVideoPath = mOssUploadHttpUtils.getOssVideoPath(mDeviceId, SP.getInstance().getUserId(), suffixName);
        } else {
            ossVideoPath = mOssUploadHttpUtils.getOssImagePath(mDeviceId, SP.getInstance().getUserId(), suffixName);
        }
        // This full URL is used in every posted bean, in the existence check and as the return
        // value.
        String ossCompletePath = HttpConfig.OSS_URL + ossVideoPath;

        mOssUploadHttpUtils.upAvatarOss(context, ossVideoPath, mLocalPath, new OssUploadFilesUtils.OnOssListener() {
            @Override
            public void onSuccess(PutObjectRequest request) {
                L.i("上传成功");
                // A finished upload does not post success yet. After the size-based delay,
                // checkUrlOk must first fetch the URL before the status changes.
                mHandler.postDelayed(() -> checkUrlOk(ossCompletePath), mCheckFileTime);
            }

            @Override
            public void onUploading(long currentSize, long totalSize) {
                // The percentage is computed in long arithmetic before the cast, for example 512
                // of 2048 gives 25. A new bean is posted only when the whole-number percentage
                // changes.
                int mCurrentProgress = (int) (currentSize * 100 / totalSize);
                if (mUploadProgress != mCurrentProgress) {
                    mUploadProgress = mCurrentProgress;
                    if (null != mMaterialUploadBeanLiveData) {
                        mMaterialUploadBeanLiveData.postValue(new MaterialUploadBean(ossCompletePath, MaterialUploadBean.UPLOAD_STATUS_ING, mUploadProgress));
                    }
                }
            }

            @Override
            public void onFailed(PutObjectRequest request) {
                L.i("上传失败");
                if (null != mMaterialUploadBeanLiveData) {
                    // A failed upload posts failed with progress 0 at once and schedules no retry.
                    mMaterialUploadBeanLiveData.postValue(new MaterialUploadBean(ossCompletePath, MaterialUploadBean.UPLOAD_STATUS_FAILED, 0));
                }
            }
        });
        // This returns ossCompletePath, the same URL as in the posted beans.
        return ossCompletePath;
    }

    //检测这个地址是否返回结果
    public void checkUrlOk(String url) {
        if (null == mAppHttpUtils) {
            mAppHttpUtils = new AppHttpUtils();
        }
        // downloadFile is used only as an existence probe; the downloaded content is not read.
        mAppHttpUtils.downloadFile(url, new OnResponseListenerBase() {
            @Override
            public void onSuccess(Object obj) {
                L.i("文件存在");
                // Resets the counter, so a later failed check on another URL starts again from
                // zero.
                mCheckErrorCount = 0;
                final MaterialUploadBean bean = new MaterialUploadBean(url, MaterialUploadBean.UPLOAD_STATUS_SUCCESS, 100);
                if (null != mMaterialUploadBeanLiveData) {
                    mMaterialUploadBeanLiveData.postValue(bean);
                }
                // Selection is sent only if setMaterialItemBean was called; otherwise only the
                // success bean is posted.
                if (null != mMaterialItemBean) {
                    startSelectMaterial(mMaterialItemBean.getMaterialId(), bean.getMaterialUrl());
                }
            }

            @Override
            public void onFail(Object obj) {
                L.i("文件不存在:" + mCheckErrorCount);
                mCheckErrorCount++;
                // The counter is incremented before the test, so failures 1 to 3 each schedule
                // another check and the 4th failure posts failed. That makes at most four checks
                // per upload.
                if (mCheckErrorCount > CHECK_FILE_ERROR_COUNT) {
                    if (null != mMaterialUploadBeanLiveData) {
                        mMaterialUploadBeanLiveData.postValue(new MaterialUploadBean(url, MaterialUploadBean.UPLOAD_STATUS_FAILED, 0));
                    }
                } else {
                    mHandler.postDelayed(() -> checkUrlOk(url), mCheckFileTime);
                }
            }
        });
    }


    //给当前设备选择素材
    public void startSelectMaterial(int materialId, String materialUrl) {
        // An empty URL sends nothing and posts nothing.
        if (TextUtils.isEmpty(materialUrl)) {
            L.i("素材地址为空");
            return;
        }
        // The MQTT message uses the user id from SPHttp. The OSS path in startUploadOss uses SP's
        // user id instead.
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
        sendMqttMaterialBean.setMaterialId(String.valueOf(materialId));
        sendMqttMaterialBean.setMaterialUrl(materialUrl);
        SendMqttMaterialMessageBean mqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(appUserId), sendMqttMaterialBean);
        //给当前设备发送素材
        MyApplication.getInstance().getDeviceInfoViewModel().sendPublicMaterial(mqttMaterialMessageBean);
        // The same message object that was just published is posted here, so observers see exactly
        // what was sent.
        mSendMqttMaterialMessageBeanMutableLiveData.postValue(mqttMaterialMessageBean);
    }

    //清空之前选择的素材
    public void clearSelectMaterial(MaterialItemBean materialItemBean) {
        // materialItemBean must not be null. Unlike startSelectMaterial, this method sends its
        // message with an empty URL, which is how it clears the selection for that material id.
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
        sendMqttMaterialBean.setMaterialId(String.valueOf(materialItemBean.getMaterialId()));
        sendMqttMaterialBean.setMaterialUrl("");
        SendMqttMaterialMessageBean mqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(appUserId), sendMqttMaterialBean);
        //给当前设备发送素材
        MyApplication.getInstance().getDeviceInfoViewModel().sendPublicMaterial(mqttMaterialMessageBean);
        mSendMqttMaterialMessageBeanMutableLiveData.postValue(mqttMaterialMessageBean);
    }


}

/*
 * Lets the user pick an image or video for one material slot, preview it, and upload it for a
 * chosen device. initData reads the material item from the intent, takes the application-wide
 * device view model and creates an activity-scoped material view model. initListener registers
 * clicks and observers only for the adapter and view models that are already set. Picking runs
 * PictureSelector with a resize-and-compress step and a uCrop step whose aspect ratios follow the
 * device's screen direction. The chosen file path goes into the material view model, and the OK
 * button starts the upload behind a progress dialog; the screen closes when the view model posts a
 * send-message value.
 */
package com.renbezo.customize.easysmartscreen.activity.material;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.DeviceListAdapter;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialItemBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsViewModel;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialUploadBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialViewModel;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivitySelectMaterialBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.dialog.LoadingIosDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.GlideEngine;
import com.renbezo.customize.easysmartscreen.utils.L;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.customize.easysmartscreen.utils.PhotoUtils;
import com.renbezo.customize.easysmartscreen.utils.PictureSelectUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.List;

public class MaterialSelectActivity extends AppBaseBindingActivity<ActivitySelectMaterialBinding> implements View.OnClickListener {

    /**
     * Shared with the rest of the app through MyApplication; it supplies the device list, the
     * selected device and the screen size used to pick crop ratios.
     */
    private DeviceInfoViewModel mDeviceInfoViewModel;
    /**
     * Scoped to this activity; it holds the material item, the device id, the local file path and
     * the upload state.
     */
    private MaterialViewModel mMaterialViewModel;
    private DeviceListAdapter mDeviceListAdapter;
    /**
     * The material slot passed in the intent; its id decides whether videos may be picked and
     * which label the clear dialog shows.
     */
    private MaterialItemBean mMaterialItemBean;
    /**
     * The device the material is for; it stays null until the list or the selection live data
     * supplies one, and OK refuses to upload while it is null.
     */
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Created on the first upload and reused afterwards, so progress updates and dismissal always
     * reach the dialog that is showing.
     */
    private LoadingIosDialogFragment mDialogFragment;

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected ActivitySelectMaterialBinding getViewBinding() {
        return ActivitySelectMaterialBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

        // OK uploads, the preview image opens the picker, and clear asks before removing the
        // material.
        mR.tvMaterialOk.setOnClickListener(this);
        mR.ivMaterialShow.setOnClickListener(this);
        mR.tvMaterialClear.setOnClickListener(this);

        if (mDeviceListAdapter != null) {
            // Tapping a device stores it and gives its id to both view models, so the upload and
            // the device data refer to the same device.
            mDeviceListAdapter.setOnItemListener(new DeviceListAdapter.OnItemListener() {
                @Override
                public void onItemClick(int position, DeviceInfoBean deviceInfoBean) {
                    mDeviceInfoBean = deviceInfoBean;
                    if (mDeviceInfoViewModel != null) {
                        mDeviceInfoViewModel.setDeviceId(deviceInfoBean.getDeviceId());
                    }
                    if (mMaterialViewModel != null) {
                        mMaterialViewModel.setDeviceId(deviceInfoBean.getDeviceId());
                    }
                }
            });
        }
        if (mMaterialViewModel != null) {
            // Any value posted here means the material message went out, so the screen closes.
            mMaterialViewModel.getSendMqttMaterialMessageBeanMutableLiveData().observe(this, new Observer<SendMqttMaterialMessageBean>() {
                @Override
                public void onChanged(SendMqttMaterialMessageBean sendMqttMaterialMessageBean) {
                    myFinish();
                }
            });
            mMaterialViewModel.getMaterialUploadBeanLiveData().observe(this, new Observer<MaterialUploadBean>() {
                @Override
                public void onChanged(MaterialUploadBean bean) {
                    // Success and failure both dismiss the dialog; only failure shows a toast. The
                    // in-progress state passes the progress value to the open dialog without
                    // closing it.
                    if (bean != null) {
                        if (bean.getUploadStatus() == MaterialUploadBean.UPLOAD_STATUS_SUCCESS) {
                            // 成功
                            L.i("素材上传成功");
                            dismissLoading();
                        } else if (bean.getUploadStatus() == MaterialUploadBean.UPLOAD_STATUS_FAILED) {
                            // 失败
                            dismissLoading();
                            MyToast.makeText(mContext, getString(R.string.material_upload_failed), Toast.LENGTH_LONG);
                            L.i("素材上传失败");
                        } else if (bean.getUploadStatus() == MaterialUploadBean.UPLOAD_STATUS_ING) {
                            // 过程中
                            int progress = bean.getUploadProgress();
                            if (mDialogFragment != null) {
                                mDialogFragment.setProgress(progress);
                            }
                        }
                    }
                }
            });
        }

        if (mDeviceInfoViewModel != null) {
            // A device selected elsewhere in the app becomes this screen's device, and its id is
            // copied into both view models as in the list click.
            mDeviceInfoViewModel.getSelectDeviceInfoLiveData().observe(this, new Observer<DeviceInfoBean>() {
                @Override
                public void onChanged(DeviceInfoBean bean) {
                    mDeviceInfoBean = bean;
                    long deviceId = mDeviceInfoBean.getDeviceId();
                    mDeviceInfoViewModel.setDeviceId(deviceId);
                    mMaterialViewModel.setDeviceId(deviceId);
                }
            });

            mDeviceInfoViewModel.getDeviceInfoListLiveData().observe(MaterialSelectActivity.this, new Observer<List<DeviceInfoBean>>() {
                @Override
                public void onChanged(List<DeviceInfoBean> bean) {
                    // With no devices there is nothing to upload to, so the screen closes and asks
                    // the user to add a device first.
                    if (bean.size() == 0) {
                        finish();
                        MyToast.makeText(mContext, getString(R.string.select_add_device), Toast.LENGTH_LONG);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int vID = v.getId();
        // Two checks must pass before upload: a device is chosen, and a file path has been stored
        // by the picker result. The dialog is shown before the upload starts so that early
        // progress values have a dialog to update.
        if (vID == R.id.tv_material_ok) {
            if (mDeviceInfoBean == null) {
                MyToast.makeText(mContext, getString(R.string.select_device), Toast.LENGTH_LONG);
                return;
            }
            if (mMaterialViewModel != null) {
                if (TextUtils.isEmpty(mMaterialViewModel.getLocalPath())) {
                    MyToast.makeText(mContext, getString(R.string.select_material), Toast.LENGTH_LONG);
                    return;
                }
                showLoading();
                mMaterialViewModel.startUploadOss(mContext);
            }
        } else if (vID == R.id.iv_material_show) {
            selectImage();
        } else if (vID == R.id.tv_material_clear) {
            // Confirmation dialog; the text names the material type through getTipsData, and only
            // the confirm callback clears anything.
            HintDataDialogFragment.newInstance()
                    .setTitle(getString(R.string.tips_title), 0)
                    .setContent(getTipsData(mMaterialItemBean), true)
                    .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                        @Override
                        public void onSucceedListener(View v) {
                            if (mMaterialViewModel != null) {
                                mMaterialViewModel.clearSelectMaterial(mMaterialItemBean);
                            }
                            // An empty path resets the preview and hides the OK button, so a
                            // cleared slot cannot be uploaded.
                            showImage("");
                        }
                    })
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Builds the prompt as confirm-clear text, then the type name, then the question. Both PV1 and
     * PV2 of one orientation share a label, and an id matching no case adds no name, leaving just
     * the prefix and the question.
     */
    private String getTipsData(MaterialItemBean materialItemBean) {
        StringBuffer sb = new StringBuffer();
        int materialId = materialItemBean.getMaterialId();
        sb.append(getString(R.string.confirm_clear));
        switch (materialId) {
            case FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_WELCOME:
                sb.append(getString(R.string.material_welcome));
                break;
            case FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_MASK:
                sb.append(getString(R.string.material_mask));
                break;
            case FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_PV1_HORIZONTAL:
            case FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_PV2_HORIZONTAL:
                sb.append(getString(R.string.material_horizontal_pv));
                break;
            case FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_PV1_VERTICAL:
            case FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_PV2_VERTICAL:
                sb.append(getString(R.string.material_vertical_pv));
                break;
            case FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_PV1_SQUARE:
            case FunctionConfig.DeviceMaterialType.MATERIAL_TYPE_PV2_SQUARE:
                sb.append(getString(R.string.material_square_pv));
                break;
        }
        sb.append(getString(R.string.material_question));
        return sb.toString();
    }

    private void selectImage() {
        // 创建 PictureSelector 实例
        int materialId = mMaterialItemBean.getMaterialId();
        // Material ids above 2 let the gallery offer every media type; ids of 2 or less offer
        // images only.
        boolean allVideo = false;
        if (materialId > 2) {
            allVideo = true;
        }

        PictureSelector.create(mContext)
                .openGallery(allVideo ? SelectMimeType.ofAll() : SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                // 设置界面语言： -1默认按设备语言   0强制使用中文简体   1强制使用中文繁体   2强制使用英文
                .setLanguage(-1)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // 假设第一个Uri是原始图片的Uri
                        Uri sourceUri = source.get(0);
                        // The scale keeps the aspect ratio, caps the long edge at 1920 and the
                        // short edge at 1080, and never enlarges, because each side starts as the
                        // smaller of the image size and the cap. Example 4000x3000: width becomes
                        // 1920 and height 1440; 1440 is over 1080, so height becomes 1080 and
                        // width 1080/3000*4000 = 1440, giving 1440x1080.
                        int[] widthAndHeight = PhotoUtils.getImageDimensionsFromUri(context, sourceUri);
                        float imageWidth = (float) widthAndHeight[0];
                        float imageHeight = (float) widthAndHeight[1];
                        float displayWidth = 1080; // 期望的屏幕宽度
                        float displayHeight = 1920; // 期望的屏幕高度
                        float scaleWidth;
                        float scaleHeight;

                        // 计算缩放比例
                        if (imageWidth >= imageHeight) {
                            scaleWidth = Math.min(imageWidth, displayHeight);
                            scaleHeight = (scaleWidth / imageWidth) * imageHeight;
                            if (scaleHeight > displayWidth) {
                                scaleHeight = Math.min(imageHeight, displayWidth);
                                scaleWidth = (scaleHeight / imageHeight) * imageWidth;
                            }
                        } else {
                            // Portrait case, example 1000x3000: height becomes min(3000,1920) =
                            // 1920 and width 1920/3000*1000 = 640; 640 is within 1080, so the
                            // result is 640x1920. An 800x1000 image keeps its size.
                            scaleHeight = Math.min(imageHeight, displayHeight);
                            scaleWidth = (scaleHeight / imageHeight) * imageWidth;
                            if (scaleWidth > displayWidth) {
                                scaleWidth = Math.min(imageWidth, displayWidth);
                                scaleHeight = (scaleWidth / imageWidth) * imageHeight;
                            }
                        }
                        int newWidth = Math.round(scaleWidth);
                        int newHeight = Math.round(scaleHeight);
                        // 调用compressionImage方法进行压缩
                        String mediaUri = PhotoUtils.getFileFromMediaUri(mContext, sourceUri);
                        // The compressed file is made at the computed size from the file path of
                        // the source, not from the Uri.
                        String compressFile = PhotoUtils.compressionImage(mContext, mediaUri, newWidth, newHeight);
                        if (call != null) {
                            // mediaUri 是原始资源对象数据，key 对应，compressFile 是压缩后返回的资源路径，value 对应
                            call.onCallback(mediaUri, compressFile);
                        }
                    }
                })
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new CropFileEngine() {
                    @Override
                    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataCropSource, int requestCode) {
                        // Without a context the crop cannot start, so the request is dropped.
                        Context context = fragment.getContext();
                        if (context == null) return;

                        // The same long-edge 1920 and short-edge 1080 scale as in the compress
                        // engine, worked out here for the crop source.
                        int[] widthAndHeight = PhotoUtils.getImageDimensionsFromUri(context, srcUri);
                        float imageWidth = (float) widthAndHeight[0];
                        float imageHeight = (float) widthAndHeight[1];
                        float displayWidth = 1080; // 期望的屏幕宽度
                        float displayHeight = 1920; // 期望的屏幕高度
                        float scaleWidth;
                        float scaleHeight;
                        // 计算缩放比例
                        if (imageWidth >= imageHeight) {
                            scaleWidth = Math.min(imageWidth, displayHeight);
                            scaleHeight = (scaleWidth / imageWidth) * imageHeight;
                            if (scaleHeight > displayWidth) {
                                scaleHeight = Math.min(imageHeight, displayWidth);
                                scaleWidth = (scaleHeight / imageHeight) * imageWidth;
                            }
                        } else {
                            scaleHeight = Math.min(imageHeight, displayHeight);
                            scaleWidth = (scaleHeight / imageHeight) * imageWidth;
                            if (scaleWidth > displayWidth) {
                                scaleWidth = Math.min(imageWidth, displayWidth);
                                scaleHeight = (scaleWidth / imageWidth) * imageHeight;
                            }
                        }
                        int newWidth = Math.round(scaleWidth);
                        int newHeight = Math.round(scaleHeight);
                        try {
                            // Fixed-ratio cropping at full JPEG quality with a grid; free-style is
                            // off, so the user must pick one of the listed ratios.
                            UCrop.Options options = new UCrop.Options();
                            options.setHideBottomControls(false);
                            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                            options.setFreeStyleCropEnabled(false);
                            options.setCircleDimmedLayer(false);
                            options.setShowCropGrid(true);
                            options.setCompressionQuality(100);
                            try {
                                // The first element of the screen size array gives the device's
                                // direction; horizontal screens get wide ratios first and vertical
                                // screens tall ones. Any other value leaves uCrop's default
                                // ratios. The default index 2 selects the third entry, whose 0:0
                                // ratio uCrop treats as the image's own ratio.
                                String[] screenStyle = mDeviceInfoViewModel.getScreenSize(mDeviceInfoBean);
                                if (screenStyle[0].equals(MaterialLibsViewModel.DIRECTION_HORIZONTAL_STR)) {
                                    options.setAspectRatioOptions(2,
                                            new AspectRatio("16:10/10:16", 16, 10),
                                            new AspectRatio("16:9/9:16", 16, 9),
                                            new AspectRatio(
                                                    getString(com.selravo.lyricsbox.R.string.ucrop_label_original)
                                                            .toUpperCase(), 0, 0),
                                            new AspectRatio("4:3/3:4", 4, 3),
                                            new AspectRatio("1:1", 1, 1)
                                    );
                                } else if (screenStyle[0].equals(MaterialLibsViewModel.DIRECTION_VERTICAL_STR)) {
                                    options.setAspectRatioOptions(2,
                                            new AspectRatio("10:16/16:10", 10, 16),
                                            new AspectRatio("9:16/16:9", 9, 16),
                                            new AspectRatio(
                                                    getString(com.selravo.lyricsbox.R.string.ucrop_label_original)
                                                            .toUpperCase(), 0, 0),
                                            new AspectRatio("3:4/4:3", 3, 4),
                                            new AspectRatio("1:1 ", 1, 1)
                                    );
                                }
                            } catch (Exception exception) {
                                // A failure while reading the screen size only skips the custom
                                // ratios; the crop still starts below.
                                exception.printStackTrace();
                            }
                            // Each of uCrop's three tabs (scale, rotate, aspect ratio) allows only
                            // the scale gesture.
                            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.SCALE, UCropActivity.SCALE);

                            UCrop uCrop = UCrop.of(srcUri, destinationUri);
                            uCrop.withOptions(options);
                            uCrop.start(context, fragment, requestCode);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Single selection mode means only the first item matters; an empty result
                        // leaves the current state unchanged.
                        if (!result.isEmpty()) {
                            LocalMedia localMedia = result.get(0);
                            String path = localMedia.getAvailablePath();

                            long size = localMedia.getSize();
                            int width = localMedia.getCropImageWidth();
                            int height = localMedia.getCropImageHeight();
                            // The available path is turned into a file path, which is what the
                            // view model stores and the preview loads.
                            String filePath = PictureSelectUtil.getFileFromMediaUri(mContext, Uri.parse(path));

                            L.i("裁剪后的Width:" + width + "   Height:" + height + " size:" + size + " path:" + filePath);
                            boolean isVideo = false;
                            String mimeType = localMedia.getMimeType();
                            // A MIME type beginning with "video" marks the file as a video; this
                            // sets both the stored file type and the video badge on the preview.
                            if (mimeType.startsWith("video")) {
                                isVideo = true;
                            }
                            if (mMaterialViewModel != null) {
                                // Storing the path here is what lets the OK check pass and the
                                // upload use this file.
                                mMaterialViewModel.setLocalPath(size, isVideo ? PictureSelectUtil.FILE_TYPE_VIDEO : PictureSelectUtil.FILE_TYPE_IMAGE, filePath);
                            }
                            if (isVideo) {
                                mR.ivMaterialVideoLogo.setVisibility(View.VISIBLE);
                            } else {
                                mR.ivMaterialVideoLogo.setVisibility(View.GONE);
                            }
                            showImage(filePath);
                        }
                    }

                    @Override
                    public void onCancel() {
                        L.i("取消选择");
                    }
                });

    }

    /**
     * Loads the preview through Glide; the OK button is shown only for a non-empty path, which
     * keeps upload tied to a selected file.
     */
    private void showImage(String path) {
        // Glide展示图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bgpage_photo_add_ic)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(mContext).load(path).apply(options).into(mR.ivMaterialShow);
        if (TextUtils.isEmpty(path)) {
            mR.tvMaterialOk.setVisibility(View.INVISIBLE);
        } else {
            mR.tvMaterialOk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uri form of the preview; the button is shown first, then hidden again if the Uri is null or
     * empty.
     */
    private void showImage(Uri uri) {
        mR.tvMaterialOk.setVisibility(View.VISIBLE);
        // Glide展示图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bgpage_photo_add_ic)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(mContext).load(uri).apply(options).into(mR.ivMaterialShow);
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            mR.tvMaterialOk.setVisibility(View.INVISIBLE);
        } else {
            mR.tvMaterialOk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // From API 33 the typed getSerializableExtra overload is used; older versions use the
        // untyped one and cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mMaterialItemBean = (MaterialItemBean) getIntent().getSerializableExtra("MATERIAL_INFO", MaterialItemBean.class);
        } else {
            mMaterialItemBean = (MaterialItemBean) getIntent().getSerializableExtra("MATERIAL_INFO");
        }
        // Without a material item nothing here can work, so the screen closes before any view
        // model is created.
        if (mMaterialItemBean == null) {
            finish();
            return;
        }
        String title = mMaterialItemBean.getTitle();
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(title);
        }
        // Hidden until a file is picked, so OK cannot be pressed with nothing selected.
        mR.tvMaterialOk.setVisibility(View.INVISIBLE);
        mDeviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
        mMaterialViewModel = new ViewModelProvider(this).get(MaterialViewModel.class);
        // The adapter reads devices from the shared view model's list live data, the same source
        // the empty-list observer watches.
        mDeviceListAdapter = new DeviceListAdapter(this, mDeviceInfoViewModel.getDeviceInfoListLiveData(), false);
        // The view model needs the material item before any upload or clear call that depends on
        // it.
        mMaterialViewModel.setMaterialItemBean(mMaterialItemBean);
    }

    private void showLoading() {
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        // Reset before every show because the instance is reused across uploads.
        mDialogFragment.setTimeOut(0);
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void dismissLoading() {
        // Dismissing does nothing if no upload has ever opened the dialog.
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }
}

/*
 * Runs the picture-in-picture panel for the selected device. Each button press becomes an MQTT
 * control or material bean, which is published through the device view model. Two LiveData streams
 * redraw the switch, mute and play-order controls, and a third can reveal the material-manage
 * entry. The host can inject both view models through the setters; otherwise initData takes them
 * from the host activity and the application. Delete, hide, show and clear-all wait for a
 * confirmation dialog, while shape, order, mute, area and size commands are sent at once. initView
 * must fill the arrow-button fields before initListener registers them.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.utils.ToastUtils;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.MaterialManageActivity;
import com.renbezo.customize.easysmartscreen.activity.material.MaterialSelectActivity;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialItemBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentPicToPicBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDevicePVBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.permission.CheckCameraAndStoragePermissionUtils;
import com.renbezo.customize.easysmartscreen.permission.OnPermissionListener;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

public class PictoPicFragment extends AppBaseBindingFragment<FragmentPicToPicBinding> implements View.OnClickListener {
    /**
     * Used as the gate for every send and for the online check in onClick. When it is null, each
     * send helper silently does nothing.
     */
    private DeviceInfoViewModel deviceInfoViewModel;

    private ImageView iv_length_low;
    private ImageView iv_down;
    private ImageView iv_top;
    private ImageView iv_left;
    private ImageView iv_right;
    private ImageView iv_height_add;
    private ImageView iv_height_low;
    private ImageView iv_length_add;
    private BackGroundViewModel backGroundViewModel;
    /**
     * Passed to MaterialSelectActivity as the MATERIAL_INFO extra. initData and the upload click
     * each overwrite it.
     */
    private MaterialItemBean materialItemBean;
    private CheckCameraAndStoragePermissionUtils mCheckPermissionUtils;

    /**
     * Optional injection. If it is never called, initData falls back to the application-wide
     * instance.
     */
    public void setDeviceInfoViewModel(DeviceInfoViewModel deviceInfoViewModel) {
        this.deviceInfoViewModel = deviceInfoViewModel;
    }

    /**
     * Optional injection. If it is never called, initData casts the host activity to
     * OnlinePicActivity, which throws ClassCastException under any other host.
     */
    public void setBackGroundViewModel(BackGroundViewModel backGroundViewModel) {
        this.backGroundViewModel = backGroundViewModel;
    }

    @Override
    protected FragmentPicToPicBinding getViewBinding() {
        return FragmentPicToPicBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        // Relies on initView having already assigned these ImageView fields. Registering them
        // earlier would throw NullPointerException.
        iv_length_low.setOnClickListener(this);
        iv_down.setOnClickListener(this);
        iv_top.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        iv_height_add.setOnClickListener(this);
        iv_height_low.setOnClickListener(this);
        iv_length_add.setOnClickListener(this);
        mR.tvShow.setOnClickListener(this);
        mR.tvHide.setOnClickListener(this);
        mR.tvDel.setOnClickListener(this);
        mR.tvShapeLeft.setOnClickListener(this);
        mR.tvShapeRight.setOnClickListener(this);
        mR.tvOrder.setOnClickListener(this);
        mR.tvMute.setOnClickListener(this);
        mR.tvStFloat.setOnClickListener(this);
        mR.tvUpdata.setOnClickListener(this);
        mR.tvClear.setOnClickListener(this);
        mR.tvMaterialManage.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        // Resolves the fallback before the observer below dereferences backGroundViewModel.
        if (backGroundViewModel == null) {
            backGroundViewModel = ((OnlinePicActivity) getActivity()).getBackGroundViewModel();
        }
        // This default uses 8 as its first argument. Each upload click replaces it with a bean
        // whose first argument is 5.
        materialItemBean = new MaterialItemBean(8, 0, getString(R.string.picture_in_picture), getString(R.string.picture_and_video), true);

        // This observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        backGroundViewModel.getPicBeanMutableLiveData().observe(getViewLifecycleOwner(), picBean -> {
            // Redraws the three controls from each emitted bean, so after any device refresh the
            // panel shows the device's state rather than the last local click.
            mR.stFloat.setChecked(picBean.isOpen());

            if (picBean.isMute()) {
                mR.tvMute.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.devicespage_volume_ic, 0, 0, 0);
                mR.tvMute.setText(getText(R.string.device_function_mute_off));
            } else {
                mR.tvMute.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.devicespage_volume_b_ic, 0, 0, 0);
                mR.tvMute.setText(getText(R.string.device_function_mute_on));
            }
            // Play order maps as 0 to sequential, 1 to shuffle, and any other value, such as 2 or
            // -1, to single. The icon and the label use the same mapping.
            mR.tvOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(picBean.getPlayOrder() == 0 ? R.drawable.localmusic_play_3_ic
                    : (picBean.getPlayOrder() == 1 ? R.drawable.localmusic_play_1_ic : R.drawable.localmusic_play_2_ic), 0, 0, 0);
            mR.tvOrder.setText(picBean.getPlayOrder() == 0 ? getText(R.string.lyricsbox_sequential) : (picBean.getPlayOrder() == 1 ? getText(R.string.lyricsbox_shuffle) : getText(R.string.lyricsbox_single)));


        });
        if (deviceInfoViewModel == null) {
            deviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
        }
        // Forwards each theme update into backGroundViewModel.refreshUi. This is what feeds the
        // picBean stream observed above.
        deviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(getViewLifecycleOwner(), mqttDeviceThemeBean -> {
            if (backGroundViewModel != null) {
                backGroundViewModel.refreshUi(mqttDeviceThemeBean);
            }
        });
        // Observes with the fragment rather than the view lifecycle owner, so the registration
        // lasts until the fragment is destroyed, across view re-creations. The entry is revealed
        // only when the report's device id equals the stored selected id. Nothing here hides it
        // again.
        deviceInfoViewModel.getMqttMaterialManageBeanMutableLiveData().observe(this, mqttMaterialManageBean -> {
            if (mqttMaterialManageBean != null) {
                if (mqttMaterialManageBean.getDeviceId() == SP.getInstance().getSelectDeviceId()) {
                    mR.tvMaterialManage.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    protected void initView(View root) {
        // Looks the arrow buttons up by id from the binding root rather than reading binding
        // fields directly.
        iv_length_low = mR.getRoot().findViewById(R.id.iv_length_low);
        iv_down = mR.getRoot().findViewById(R.id.iv_down);
        iv_top = mR.getRoot().findViewById(R.id.iv_top);
        iv_left = mR.getRoot().findViewById(R.id.iv_left);
        iv_right = mR.getRoot().findViewById(R.id.iv_right);
        iv_height_add = mR.getRoot().findViewById(R.id.iv_height_add);
        iv_height_low = mR.getRoot().findViewById(R.id.iv_height_low);
        iv_length_add = mR.getRoot().findViewById(R.id.iv_length_add);
    }

    @Override
    public void onClick(View view) {
        // The offline toast and early return apply only when a view model exists. With a null
        // model the click falls through, and the send helpers then skip because of their own null
        // checks.
        if (deviceInfoViewModel != null) {
            if (!deviceInfoViewModel.isDeviceIsOnLine()) {
                ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                return;
            }
        }
        // Matches the click by comparing view ids, so a click is acted on only if its view's id
        // matches one of these controls.
        if (mR.tvDel.getId() == view.getId()) {
            sendControlTip("画中画删除", getString(R.string.lyricsbox_delete_material_tip), FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_PIP_DELETE);
        } else if (mR.tvHide.getId() == view.getId()) {
            sendControlTip("画中画隐藏", getString(R.string.lyricsbox_hide_material_tip), FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_PIP_HIDE);
        } else if (mR.tvShow.getId() == view.getId()) {
            sendControlTip("画中画显示", getString(R.string.lyricsbox_show_material_tip), FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_PIP_RESTORE);

        } else if (mR.tvShapeLeft.getId() == view.getId()) {
            // The shape code is "0" for the left button and "1" for the right button.
            sendShape("0");
        } else if (mR.tvShapeRight.getId() == view.getId()) {
            sendShape("1");
        } else if (mR.tvOrder.getId() == view.getId()) {
            sendOrder();
        } else if (mR.tvMute.getId() == view.getId()) {
            sendMute();
        } else if (iv_down.getId() == view.getId()) {
            // Location codes are top "0", down "1", left "2" and right "3".
            sendArea("1");
        } else if (iv_left.getId() == view.getId()) {
            sendArea("2");
        } else if (iv_top.getId() == view.getId()) {
            sendArea("0");
        } else if (iv_right.getId() == view.getId()) {
            sendArea("3");
        } else if (iv_height_add.getId() == view.getId()) {
            // Height steps are "1" to grow and "0" to shrink. The other argument is null, so only
            // one dimension is sent per press.
            sendSize("1", null);
        } else if (iv_height_low.getId() == view.getId()) {
            sendSize("0", null);
        } else if (iv_length_add.getId() == view.getId()) {
            sendSize(null, "1");
        } else if (iv_length_low.getId() == view.getId()) {
            sendSize(null, "0");
        }else if (mR.tvStFloat.getId() == view.getId()) {
            // The bean carries no on or off value. The switch's shown state changes only when a
            // new picBean arrives from the device.
            sendControl("画中画关闭", FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_PV1_SWITCH);
        }else if (mR.tvClear.getId() == view.getId()) {
            sendClearAll();
        }else if (mR.tvUpdata.getId() == view.getId()) {
            // The permission helper is created once and reused on later upload clicks.
            if (mCheckPermissionUtils == null) {
                mCheckPermissionUtils = new CheckCameraAndStoragePermissionUtils(this);
            }
            // Replaced before the permission check, so the success callback reads this bean when
            // it starts MaterialSelectActivity.
            materialItemBean = new MaterialItemBean(5, 0, getString(R.string.picture_in_picture), getString(R.string.picture_and_video), true);
            // Only the success path is handled. If permission is refused, no activity is started.
            mCheckPermissionUtils.checkPermissions(new OnPermissionListener() {
                @Override
                public void onPermissionsSuccess(String[] permissions) {
                    Intent intent = new Intent(mContext, MaterialSelectActivity.class);
                    intent.putExtra("MATERIAL_INFO", materialItemBean);
                    startActivity(intent);

                }
            });
        }else if (mR.tvMaterialManage.getId() == view.getId()) {
            // This screen gets the string "MANAGE_PIP" under the same MATERIAL_INFO key that the
            // upload path fills with a bean.
            Intent intent = new Intent(mContext, MaterialManageActivity.class);
            intent.putExtra("MATERIAL_INFO", "MANAGE_PIP");
            startActivity(intent);
        }
    }

    /**
     * Publishes only after the user confirms. It sends material id "5" with an empty URL, under
     * the app user id stored in SPHttp. The message goes through the application's view model
     * instead of the field, so it does not depend on injection or on the online check.
     */
    private void sendClearAll() {
        HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title), 0).setContent(getString(R.string.lyricsbox_remove_all_uploaded_pic_sure), true).setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
            @Override
            public void onSucceedListener(View view) {
                long id = SPHttp.getInstance().getAppUserId();
                SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
                sendMqttMaterialBean.setMaterialId("5");
                sendMqttMaterialBean.setMaterialUrl("");
                SendMqttMaterialMessageBean sendMqttMaterialMessageBean = new SendMqttMaterialMessageBean(String.valueOf(id), sendMqttMaterialBean);
                MyApplication.getInstance().getDeviceInfoViewModel().sendPublicMaterial(sendMqttMaterialMessageBean);
                showDialog();
            }
        }).show(getChildFragmentManager());
    }


    /**
     * Fills only the shape field of the video bean and sends through totalSendControl, which calls
     * showDialog first.
     */
    private void sendShape(String mode) {
        if (deviceInfoViewModel != null) {

            MqttDevicePVBean mqttDevicePVBean = new MqttDevicePVBean();
            mqttDevicePVBean.setPvShape(mode);
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_PV1_SHAPE);
            sendMqttFunctionBean.setControl(getString(R.string.shape));
            sendMqttFunctionBean.setVideo(mqttDevicePVBean);
            totalSendControl(sendMqttFunctionBean);

        }
    }

    /**
     * Fills only the location field and skips showDialog, so repeated arrow presses publish
     * straight away.
     */
    private void sendArea(String mode) {
        if (deviceInfoViewModel != null) {

            MqttDevicePVBean mqttDevicePVBean = new MqttDevicePVBean();
            mqttDevicePVBean.setPvLocation(mode);
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_PV1_AREA);
            sendMqttFunctionBean.setControl(getString(R.string.area));
            sendMqttFunctionBean.setVideo(mqttDevicePVBean);
            totalSendControlNoDialog(sendMqttFunctionBean);


        }

    }

    /**
     * Sends no order value. The new order shown on the button comes back only through the picBean
     * observer.
     */
    private void sendOrder() {
        if (deviceInfoViewModel != null) {

            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_PV1_CAROUSEL);
            sendMqttFunctionBean.setControl("播放顺序");
            totalSendControl(sendMqttFunctionBean);

        }
    }

    /**
     * Like sendOrder, sends no mute state. The label and icon flip only when a new picBean
     * arrives.
     */
    private void sendMute() {
        if (deviceInfoViewModel != null) {

            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_PV1_MUTE);
            sendMqttFunctionBean.setControl("画中画-静音");
            totalSendControl(sendMqttFunctionBean);

        }
    }

    /**
     * This shares control id 66 with area moves. The device tells them apart only by which field
     * of the video bean is filled. If heightStep is null, widthStep is used as the width, even when widthStep is
     * null as well.
     */
    private void sendSize(String heightStep, String widthStep) {
        if (deviceInfoViewModel != null) {
            MqttDevicePVBean mqttDevicePVBean = new MqttDevicePVBean();
            // With a non-null height, the width is never set, even if widthStep is also non-null.
            if (heightStep != null) {
                mqttDevicePVBean.setPvHeight(heightStep);
            } else {
                mqttDevicePVBean.setPvWidth(widthStep);

            }
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_PV1_AREA);
            sendMqttFunctionBean.setControl("画中画-高宽度");
            sendMqttFunctionBean.setVideo(mqttDevicePVBean);

            totalSendControlNoDialog(sendMqttFunctionBean);


        }
    }

    private void showDialog() {
    }

    /**
     * Calls showDialog before publishing. Callers that need an immediate, repeatable send use the
     * NoDialog variant.
     */
    private void totalSendControl(SendMqttFunctionBean sendMqttFunctionBean) {
        showDialog();
        deviceInfoViewModel.sendControl(sendMqttFunctionBean);
    }

    /**
     * Assumes deviceInfoViewModel is non-null. Every caller checks this before building its bean.
     */
    private void totalSendControlNoDialog(SendMqttFunctionBean sendMqttFunctionBean) {
        deviceInfoViewModel.sendControl(sendMqttFunctionBean);
    }


    /**
     * No dialog appears when the view model is null. Otherwise the command is built and sent only
     * from the confirm callback, so cancelling sends nothing. The function argument becomes the
     * bean's control label.
     */
    private void sendControlTip(String function, String tip, int controlId) {
        if (deviceInfoViewModel != null) {
            HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title), 0).setContent(tip, true).setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                @Override
                public void onSucceedListener(View view) {
                    SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
                    sendMqttFunctionBean.setControlId(controlId);
                    sendMqttFunctionBean.setControl(function);
                    totalSendControl(sendMqttFunctionBean);
                }
            }).show(getChildFragmentManager());
        }
    }

    /**
     * The non-confirming counterpart of sendControlTip. It sends at once through totalSendControl.
     */
    private void sendControl(String function, int controlId) {
        if (deviceInfoViewModel != null) {
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
                    sendMqttFunctionBean.setControlId(controlId);
                    sendMqttFunctionBean.setControl(function);
                    totalSendControl(sendMqttFunctionBean);
        }
    }


    /**
     * Ignores every handler message, so all updates in this panel come from LiveData observers.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {

    }


}

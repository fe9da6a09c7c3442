/*
 * Shows the art clock screen for the selected device. It has a three-column grid of clock-face
 * materials and previous, next and on/off buttons. initData connects the shared
 * DeviceInfoViewModel to a per-screen ArtClockViewModel. Device status updates go through
 * refreshUi and come back as an ArtClockBean that sets the switch. The selected device's screen
 * size triggers getClock, whose results fill the adapter. Button taps become function messages
 * that index the list built by initArtClock, and grid taps send a material after a confirmation
 * dialog.
 */
package com.renbezo.customize.easysmartscreen.activity.artClock;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.utils.ToastUtils;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.ArtClockAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivityArtClockBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.List;

public class ArtClockActivity extends AppBaseBindingActivity<ActivityArtClockBinding> implements View.OnClickListener {

    /**
     * Created on the first material list that arrives. Once it exists, the device list observer
     * stops asking for clock faces.
     */
    private ArtClockAdapter artClockAdapter;
    private ArtClockViewModel artClockViewModel;
    private DeviceInfoViewModel deviceInfoViewModel;

    @Override
    protected ActivityArtClockBinding getViewBinding() {
        return ActivityArtClockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        mR.tvPre.setOnClickListener(this);
        mR.tvNext.setOnClickListener(this);
        mR.tvSt.setOnClickListener(this);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(getString(R.string.lyricsbox_artistic_clock));

        // The device view model comes from the application, so device status and sending are
        // shared with other screens; the art clock view model belongs to this screen only.
        deviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();
        artClockViewModel = getDefaultViewModelProviderFactory().create(ArtClockViewModel.class);

        // This is the only place the switch is set, so it always shows the state the device
        // reported and not the user's last tap.
        artClockViewModel.getArtClockBeanMutableLiveData().observe(this, new Observer<ArtClockBean>() {
            @Override
            public void onChanged(ArtClockBean artClockBean) {
                mR.st.setChecked(artClockBean.isOpen());
            }
        });

        // Each new device status re-runs refreshUi, so the switch follows the device.
        deviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(this, new Observer<MqttDeviceStatusInfoBean>() {
            @Override
            public void onChanged(MqttDeviceStatusInfoBean mqttDeviceStatusInfoBean) {
                if(null != artClockViewModel)
                    artClockViewModel.refreshUi(mqttDeviceStatusInfoBean);
            }
        });

        artClockViewModel.getMaterialLibsLiveData().observe(this, new Observer<List<MaterialLibsItemBean>>() {
            @Override
            public void onChanged(List<MaterialLibsItemBean> materialLibsItemBeans) {
                // A grid tap does not send right away; it opens the confirmation dialog in
                // sendArtClock.
                if(null == artClockAdapter){
                    artClockAdapter = new ArtClockAdapter(new OnAdapterItemClickListener<MaterialLibsItemBean>() {
                        @Override
                        public void onItemClick(int position, MaterialLibsItemBean item) {
                            sendArtClock(getString(R.string.lyricsbox_select_fram_sure), item);
                        }
                    });
                    mR.rv.setAdapter(artClockAdapter);
                }

                mR.ivNoData.setVisibility(View.GONE);
                artClockAdapter.addList(materialLibsItemBeans);
            }
        });
        // Runs after the observers are attached, so the switch state it posts is shown. It also
        // builds the function list that sendControl indexes, so it must run before any button can
        // be used.
        artClockViewModel.initArtClock();

        deviceInfoViewModel.getDeviceInfoListLiveData().observe(this, new Observer<List<DeviceInfoBean>>() {
            @Override
            public void onChanged(List<DeviceInfoBean> deviceInfoBeans) {
                // Only the first selected device is used. Clock faces are fetched only while no
                // adapter exists and at least one scale value is known.
                for (DeviceInfoBean bean: deviceInfoBeans) {
                    if(!bean.isSelectStatus()) // 只处理当前选中的设备
                        continue;

                    if(null != artClockAdapter)
                        break;

                    if(null != bean.getScaleHorizontal() || null != bean.getScaleVertical()) {
                        artClockViewModel.getClock(deviceInfoViewModel.getScreenSize(bean));
                    }

                    break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Three columns per row.
        mR.rv.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onClick(View view) {
        // The offline check needs the device view model; if that is null, sending is left to
        // sendControl, which then returns early.
        if(null != deviceInfoViewModel) {
            if(!deviceInfoViewModel.isDeviceIsOnLine()) {
                ToastUtils.showToast(this, getString(R.string.lyricsbox_send_fail_device_offline));
                return;
            }
        }

        if(mR.tvPre.getId() == view.getId()) { // 上一个
            sendControl(1, "上一个");
        } else if(mR.tvNext.getId() == view.getId()) { // 下一个
            sendControl(2, "下一个");
        } else if(mR.tvSt.getId() == view.getId()) { // 开关
            // Asks for the opposite of what the switch shows: a checked switch sends "false". The
            // switch itself only changes when the device reports back.
            sendControl(0, mR.st.isChecked() ? "false" : "true");
        }
    }

    /**
     * value is an index into the function list: 0 switch, 1 previous, 2 next, the order
     * initArtClock adds them in. status is appended to the frame label to form the message text,
     * and the user id comes from shared preferences.
     */
    private void sendControl(int value, String status) {
        if(null == deviceInfoViewModel || null == artClockViewModel) return;

        DeviceFunctionBean deviceFunctionBean = artClockViewModel.getDeviceFunctionBeans().get(value);

        String str = getString(R.string.frame) + status;
        long appUserId = SPHttp.getInstance().getAppUserId();
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean(str,
                deviceFunctionBean.getFunctionId());
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(
                String.valueOf(appUserId), "控制", "0", sendMqttFunctionBean);
        deviceInfoViewModel.sendPublicControl(sendMqttFunctionMessageBean);
    }

    /**
     * Shows a confirm dialog; only on confirm is the material message built and published. The URL
     * field takes fileLocation, which getClock fills with the file's MD5 when the server gives
     * one, otherwise the file location.
     */
    private void sendArtClock(String content, MaterialLibsItemBean materialLibsItemBean) {
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0).setContent(content, true).setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
                        sendMqttMaterialBean.setMaterialId(String.valueOf(materialLibsItemBean.getMaterialType()));
                        sendMqttMaterialBean.setMaterialUrl(materialLibsItemBean.getFileLocation());

                        long appUserId = SPHttp.getInstance().getAppUserId();
                        // 组装成功后发送数据
                        SendMqttMaterialMessageBean sendMqttMessageBean = new SendMqttMaterialMessageBean(
                                String.valueOf(appUserId), sendMqttMaterialBean);
                        deviceInfoViewModel.sendPublicMaterial(sendMqttMessageBean);
                    }
                }).show(getSupportFragmentManager());
    }
}

/*
 * Screen for a device's background decoration: it shows a frame on/off switch,
 * previous/next/toggle buttons, and a three-column grid of decoration materials. State comes from
 * the app-wide device view model: theme updates set the switch through
 * BackGroundDecorationViewModel, and choosing a device with a valid scale setting loads materials
 * for its screen size. Tapping a material opens a confirm dialog, and confirming publishes that
 * material to the device. The screen closes itself when the device unbind signal arrives.
 */
package com.renbezo.customize.easysmartscreen.activity.backgroundDecoration;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.ArtClockAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.material.viewmodel.MaterialLibsItemBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModelNewTwo;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.base.CapsuleController;
import com.renbezo.customize.easysmartscreen.databinding.ActivityBackgroundDecorationBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttMaterialMessageBean;
import com.renbezo.customize.easysmartscreen.utils.HapticHelper;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

import java.util.ArrayList;
import java.util.List;

public class BackGroundDecorationActivity extends AppBaseBindingActivity<ActivityBackgroundDecorationBinding> implements View.OnClickListener {

    /**
     * While true, taps on grid items are ignored and no confirm dialog opens.
     */
    private boolean isCapsuleVisible = false;
    private CapsuleController capsuleController;

    private BackGroundDecorationViewModel backGroundDecorationViewModel;
    private DeviceInfoViewModelNewTwo deviceInfoViewModel;

    private ArtClockAdapter artClockAdapter;
    private boolean isSimpleClockMode = false;

    @Override
    protected ActivityBackgroundDecorationBinding getViewBinding() {
        return ActivityBackgroundDecorationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void initListener() {
        mR.tvPre.setOnClickListener(this);
        mR.tvNext.setOnClickListener(this);
        mR.tvSt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(getString(R.string.lyricsbox_background_decoration));
        deviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModelNewTwo();
        // Must exist before the observers below are registered, since the theme and device
        // observers call into it.
        backGroundDecorationViewModel = getDefaultViewModelProviderFactory()
                .create(BackGroundDecorationViewModel.class);
        // The switch only mirrors the frame open state reported by the device; tapping tvSt sends
        // a command instead of reading the switch.
        backGroundDecorationViewModel.getMutableLiveData().observe(this, bean -> {
            mR.st.setChecked(bean.isOpen());
        });

        // Every theme status update from the shared device view model is turned into a new on/off
        // value for the switch.
        deviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(this, themeBean ->
        {
            //主题
            if (backGroundDecorationViewModel != null) {
                backGroundDecorationViewModel.refreshUi(themeBean);
            }

        });

        // The adapter is built on the first delivery only, and later deliveries go to addList on
        // the same adapter.
        backGroundDecorationViewModel.getMaterialLibsLiveData().observe(this, data -> {
            if (artClockAdapter == null) {
                artClockAdapter = new ArtClockAdapter(new OnAdapterItemClickListener<MaterialLibsItemBean>() {
                    @Override
                    public void onItemClick(int position, MaterialLibsItemBean data) {
                        if (isCapsuleVisible) return;
                        sendArtClock(getString(R.string.confirm_use_material_format, getString(R.string.lyricsbox_background_decoration)), data);
                    }
                });
                mR.rv.setAdapter(artClockAdapter);
            }

            // The empty placeholder is hidden on any delivery, even when the list is empty.
            mR.ivNoData.setVisibility(View.GONE);
            artClockAdapter.addList(data);

        });

        // Materials are requested only while no adapter exists, so once the first list has
        // arrived, choosing another device does not reload the grid.
        deviceInfoViewModel.getCurrentSelectMutableLiveData().observe(this, selectedDevice -> {
           if (selectedDevice == null) return;

            // 检查选中设备的缩放配置
            if (artClockAdapter == null) {
                // 检查横屏或竖屏配置，判断是否为支持的设备
                String scaleH = selectedDevice.getScaleHorizontal();
                String scaleV = selectedDevice.getScaleVertical();
                
                // A device qualifies if either its horizontal or its vertical scale string is
                // valid; if neither is, nothing is requested and the placeholder stays.
                if (DeviceInfoViewModelNewTwo.isValidScaleJson(scaleH) || DeviceInfoViewModelNewTwo.isValidScaleJson(scaleV)) {
                    // 获取当前设备的屏幕尺寸信息
                    String[] screenSize = deviceInfoViewModel.getScreenSize(selectedDevice);
                    // The size array is turned into the cache key by the view model, so the same
                    // device and size reuse the saved list.
                    backGroundDecorationViewModel.getBackGround(screenSize);
                }
            }
        });

        deviceInfoViewModel.getDeviceUnbindExitLiveData().observe(this,isExit->
        {
            // Boolean.TRUE.equals also treats a null value as "do not exit".
            if (Boolean.TRUE.equals(isExit))
            {
                finish();
            }
        });


    }

    @Override
    protected void initView() {
        // Three columns per row for the material grid.
        mR.rv.setLayoutManager(new GridLayoutManager(this, 3));
        List<View> viewList = new ArrayList<>();
        viewList.add(mR.st);
        viewList.add(mR.tvPre);
        viewList.add(mR.tvNext);
    }

    @Override
    public void onClick(View v) {
        // Each button sends a fixed control index through the view model; taps on other views
        // still give haptic feedback but send nothing.
        HapticHelper.performHaptic(v);
        if (mR.tvPre.getId() == v.getId()) {
            backGroundDecorationViewModel.sendControl(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_FRAME_UP);
        } else if (mR.tvNext.getId() == v.getId()) {
            backGroundDecorationViewModel.sendControl(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_FRAME_NEXT);
        } else if (mR.tvSt.getId() == v.getId()) {
            backGroundDecorationViewModel.sendControl(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_FRAME_SWITCH);
        }
    }


    /**
     * Nothing is sent until the user confirms; cancelling the dialog leaves the device unchanged.
     */
    private void sendArtClock(String content, MaterialLibsItemBean materialLibsItemBean) {
        HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title), 0)
                .setContent(content, true)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        SendMqttMaterialBean sendMqttMaterialBean = new SendMqttMaterialBean();
                        // The material type, not the item's material id, fills the id field, so
                        // every item built by the view model sends 9 here.
                        sendMqttMaterialBean.setMaterialId(String.valueOf(materialLibsItemBean.getMaterialType()));
                        // fileLocation holds the MD5 when the server gave one, otherwise the file
                        // URL, as set when the list was built.
                        sendMqttMaterialBean.setMaterialUrl(materialLibsItemBean.getFileLocation());

                        // The logged-in app user id, converted to a string, is sent as the
                        // publisher of the message.
                        String publisher = String.valueOf(SPHttp.getInstance().getAppUserId());

                        SendMqttMaterialMessageBean data = new SendMqttMaterialMessageBean(publisher, sendMqttMaterialBean);

                        deviceInfoViewModel.sendPublicMaterial(data);
                    }
                })
                .show(getSupportFragmentManager());
    }
}

/*
 * Shows the white-noise choices as a three-column grid with an on/off switch and turns taps into
 * white-noise commands sent through the device view model, blocked with a toast while the device
 * is reported offline. initData takes any view model not injected through the setters from the
 * host activity. It then wires three flows: posted noise state fills the adapter and switch,
 * outgoing messages are handed to the device view model, and device theme updates are fed back for
 * remapping.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.utils.ToastUtils;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.FontAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentWhiteNoiseBinding;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;

public class WhiteNoiseFragment extends AppBaseBindingFragment<FragmentWhiteNoiseBinding> {
    private DeviceInfoViewModel mDeviceInfoViewModel;
    private WhitenNoiseViewModel whitenNoiseViewModel;

    public void setWhitenNoiseViewModel(WhitenNoiseViewModel whitenNoiseViewModel) {
        this.whitenNoiseViewModel = whitenNoiseViewModel;
    }

    private FontAdapter fontAdapter;

    public void setDeviceInfoViewModel(DeviceInfoViewModel deviceInfoViewModel){
        mDeviceInfoViewModel = deviceInfoViewModel;
    }

    @Override
    protected FragmentWhiteNoiseBinding getViewBinding() {
        return FragmentWhiteNoiseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        // The command asks for the opposite of the switch's current state; the switch is not
        // flipped here, only set later from the observed noise state. With no device view model
        // the tap does nothing.
        mR.tvStFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeviceInfoViewModel!=null && !mDeviceInfoViewModel.isDeviceIsOnLine()){
                    ToastUtils.showToast(getContext(),getString(R.string.lyricsbox_send_fail_device_offline));
                    return;
                }
                if (mDeviceInfoViewModel!=null) {
                    // toggle the white noise switch on the device
                    mDeviceInfoViewModel.sendDeviceWhiteNoise(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_WHITE_NOISE_VIDEO,-1,!mR.stFloat.isChecked());
                    showDialog();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Injected view models take precedence; otherwise getActivity() is cast to
        // WhiteNoiseActivity, so the fragment must be hosted there or have both setters called
        // first.
        if (mDeviceInfoViewModel==null) {
            mDeviceInfoViewModel = ((WhiteNoiseActivity) getActivity()).getDeviceInfoViewModel();
        }
        if (whitenNoiseViewModel==null) {
            whitenNoiseViewModel = ((WhiteNoiseActivity) getActivity()).getWhitenNoiseViewModel();
        }
        if (whitenNoiseViewModel!=null) {
            // Observed with the activity as owner, unlike the theme observer below, which uses the
            // view's lifecycle. The callback uses fontAdapter, so initView must have run before a
            // value is delivered.
            whitenNoiseViewModel.getWhiteNoiseBeanMutableLiveData().observe(getActivity(), whiteNoiseBean -> {
                noiseType = whiteNoiseBean.getType();
                fontAdapter.add(whiteNoiseBean.getNoiseList(), whiteNoiseBean.getNoiseSelect());
                mR.stFloat.setChecked(whiteNoiseBean.isOpenNoise());
            });
            // Runs after the observer is registered so the initial state it posts, cached or
            // default, reaches the adapter and switch.
            whitenNoiseViewModel.initNoiseBean(getContext());
            whitenNoiseViewModel.getSendMqttFunctionMessageLiveData().observe(getActivity(),
                    sendMqttFunctionMessageBean -> {
                // The device view model is used here and in the next observer without a null
                // check, so both view models must exist once this block runs.
                mDeviceInfoViewModel.sendPublicDeviceMessage(sendMqttFunctionMessageBean);
            });
            mDeviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(getViewLifecycleOwner(), mqttDeviceStatusInfoBean -> {
                if (whitenNoiseViewModel!=null)
                    whitenNoiseViewModel.refreshDeviceFunctionList(mqttDeviceStatusInfoBean);
            });
        }
    }

    @Override
    protected void uiHandlerMessage(Message message) {

    }

    @Override
    protected void initView(View view) {
        mR.rvItem.setLayoutManager(new GridLayoutManager(getContext(),3));
        fontAdapter = new FontAdapter(FontAdapter.NOISE, new OnAdapterItemClickListener<FontBean>() {
            @Override
            public void onItemClick(int position, FontBean bean) {
                if (mDeviceInfoViewModel!=null && !mDeviceInfoViewModel.isDeviceIsOnLine()){
                    ToastUtils.showToast(getContext(),getString(R.string.lyricsbox_send_fail_device_offline));
                    return;
                }
                // Picking a noise sends only while the switch is on; with it off the tap is
                // ignored without a toast. The command carries the tapped bean's type with an open
                // flag of true.
                if (mDeviceInfoViewModel!=null && mR.stFloat.isChecked()) {
                    // select the noise type on the device
                    mDeviceInfoViewModel.sendDeviceWhiteNoise(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_WHITE_NOISE_VIDEO, bean.getType(), true);
                    showDialog();
                }
            }
        });
        mR.rvItem.setAdapter(fontAdapter);
    }

    private int noiseType  = 0;

    private void showDialog(){
    }
}

/*
 * Shows the local-music play, mode, previous and next buttons and sends each press to the device
 * as a control message. initData binds the play and mode icons to the shared view model's
 * local-music LiveData and asks it to initialise the music bean. It also forwards each device
 * theme update to the view model's refreshLocalMusic. The view models come from the host
 * activity's setters, or from the host's getters when they were not set.
 */
package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.luck.picture.lib.utils.ToastUtils;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentLocalMusicBinding;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionMessageBean;
import com.renbezo.selravo.easysmartscreen.httplib.utils.SPHttp;

public class LocalMusicFragment extends AppBaseBindingFragment<FragmentLocalMusicBinding> implements View.OnClickListener {
    private DeviceInfoViewModel deviceInfoViewModel;
    private WhitenNoiseViewModel whitenNoiseViewModel;

    public void setDeviceInfoViewModel(DeviceInfoViewModel deviceInfoViewModel) {
        this.deviceInfoViewModel = deviceInfoViewModel;
    }

    public void setWhitenNoiseViewModel(WhitenNoiseViewModel whitenNoiseViewModel) {
        this.whitenNoiseViewModel = whitenNoiseViewModel;
    }

    @Override
    protected FragmentLocalMusicBinding getViewBinding() {
        return FragmentLocalMusicBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {
        mR.ivPlay.setOnClickListener(this);
        mR.ivMode.setOnClickListener(this);
        mR.ivPre.setOnClickListener(this);
        mR.ivNext.setOnClickListener(this);
        mR.ivRightIcon.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Fallback for when the setters were not called. It casts the host to WhiteNoiseActivity,
        // so the fragment only works inside that activity.
        if (deviceInfoViewModel == null){
            deviceInfoViewModel = ((WhiteNoiseActivity)getActivity()).getDeviceInfoViewModel();
        }
        if (whitenNoiseViewModel == null){
            whitenNoiseViewModel = ((WhiteNoiseActivity)getActivity()).getWhitenNoiseViewModel();
        }

        // Observers use the activity as their lifecycle owner, so they live as long as the host
        // activity rather than this fragment's view.
        whitenNoiseViewModel.getLocalMusicBeanMutableLiveData().observe(getActivity(), localMusicBean -> {
            // Play state 0 shows the play icon and any other state shows the stop icon. Play
            // orders 0, 1 and anything else pick the three mode icons in turn.
            mR.ivPlay.setImageResource(localMusicBean.getPlayState() == 0?R.drawable.music_play_ic:R.drawable.music_stop_ic);
            mR.ivMode.setImageResource(localMusicBean.getPlayOrder() == 0?R.drawable.localmusic_play_3_ic:(localMusicBean.getPlayOrder() == 1?R.drawable.localmusic_play_1_ic:R.drawable.localmusic_play_2_ic));
        });
        whitenNoiseViewModel.initMusicBean(getContext());


        deviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(getActivity(), mqttDeviceStatusInfoBean -> {
            whitenNoiseViewModel.refreshLocalMusic(mqttDeviceStatusInfoBean);
        });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        // The offline check runs before the id switch, so every button, including the library
        // icon, is blocked while the device is offline. With no view model the check is skipped.
        if (deviceInfoViewModel != null && !deviceInfoViewModel.isDeviceIsOnLine()){
            ToastUtils.showToast(getContext(),getString(R.string.lyricsbox_send_fail_device_offline));
            return;
        }
        if (v.getId() == mR.ivPlay.getId()){
            // The local function list is read by position: 0 previous, 1 play state, 2 next, 3
            // order. Reordering that list changes which command each button sends.
            send("本地音乐播放状态", whitenNoiseViewModel.getDeviceFunctionBeansLocal().get(1));
        }else if (v.getId() == mR.ivMode.getId()){
            send("本地音乐顺序", whitenNoiseViewModel.getDeviceFunctionBeansLocal().get(3));
        }else if (v.getId() == mR.ivPre.getId()){
            send("本地音乐播放上一曲", whitenNoiseViewModel.getDeviceFunctionBeansLocal().get(0));
        }else if (v.getId() == mR.ivNext.getId()){
            send("本地音乐播放下一曲", whitenNoiseViewModel.getDeviceFunctionBeansLocal().get(2));
        }else if (v.getId() == mR.ivRightIcon.getId()){
            startActivity(new Intent(getContext(), LocalMusicActivity.class));
        }
    }

    /**
     * Every button shares the same function name, control type and "0" field; only the function id
     * taken from the chosen bean differs. The message is tagged with the stored app user id.
     */
    private void send(String featureNameTxt, DeviceFunctionBean deviceFunctionBean) {
        long appUserId = SPHttp.getInstance().getAppUserId();
        // 组装好消息体
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean("本地音乐播放",
                deviceFunctionBean.getFunctionId());
        SendMqttFunctionMessageBean sendMqttFunctionMessageBean = new SendMqttFunctionMessageBean(String.valueOf(appUserId),
                "控制", "0", sendMqttFunctionBean);
        deviceInfoViewModel.sendPublicControl(sendMqttFunctionMessageBean);
        showDialog();
    }

    private void showDialog() {
    }
}

/*
 * Shows the running countdown's title, end time and video setting, and lets the user stop it. The
 * activity pushes beans in through setContent, which stores the bean even before the view exists.
 * onResume replays it, so a bean delivered earlier is still drawn. Stopping sets the stored bean's
 * state to 0 and sends it over MQTT after a confirmation dialog.
 */
package com.renbezo.customize.easysmartscreen.activity.countdown;

import android.os.Message;
import android.view.View;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentCountDownShowBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttCountDownBean;

public class CountDownShowFragment extends AppBaseBindingFragment<FragmentCountDownShowBinding> {
    /**
     * Created on the first stop and reused for later ones, with its content replaced each time.
     */
    private SendMqttCountDownBean sendMqttCountDownBean;
    private MqttCountDownBean mqttCountDownBean;

    @Override
    protected FragmentCountDownShowBinding getViewBinding() {
        return FragmentCountDownShowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {
        mR.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendControlTip();
            }
        });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        setContent(mqttCountDownBean);
    }

    public void setContent(MqttCountDownBean mqttCountDownBean){
        this.mqttCountDownBean=mqttCountDownBean;
        // The bean is stored before these checks, so a call made before the binding exists is
        // still shown by onResume.
        if (mR!=null) {
            if (mR.tvTitle != null) {
                if (mqttCountDownBean != null) {
                    mR.tvTitle.setText(mqttCountDownBean.getTitle());
                    // Shows the end time, a space, and the text for video open or closed. The open
                    // text is chosen when showVideo equals "true", ignoring case.
                    mR.tvContent.setText(mqttCountDownBean.getEndTime() + " " + getString(mqttCountDownBean.getShowVideo().equalsIgnoreCase("true") ? R.string.lyricsbox_count_down_video_open : R.string.lyricsbox_count_down_video_close));
                }
            }
        }
    }

    /**
     * 发送控制提示
     * */
    private void sendControlTip(){
        if (MyApplication.getInstance().getDeviceInfoViewModel() != null) {
            HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title),0).setContent("确定关闭倒计时?",true).setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                @Override
                public void onSucceedListener(View view) {
                    // Changes the same bean object that was received from the activity. State 0 is
                    // not 1, so a bean like this makes the activity show the set fragment when it
                    // is observed.
                    mqttCountDownBean.setState(0);
                    if (sendMqttCountDownBean==null) {
                        sendMqttCountDownBean = new SendMqttCountDownBean();
                    }
                    sendMqttCountDownBean.setContent(mqttCountDownBean);
                    MyApplication.getInstance().getDeviceInfoViewModel().sendMqttCountDown(sendMqttCountDownBean);
                }
            }).show(getChildFragmentManager());
        }
    }
}

/*
 * Lets the user compose and start a countdown from a name field, an end-time label, six preset
 * buttons, a video toggle and a history list. Presets and history taps only fill the two fields.
 * The first preset is the exception: it sends a new-year countdown directly and adds no history.
 * Start builds a bean from the fields and, after a confirmation dialog, sends it over MQTT through
 * the application view model and records it in this fragment's history. canClick runs after each
 * edit, so Start stays enabled only while both fields are non-empty.
 */
package com.renbezo.customize.easysmartscreen.activity.countdown;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentCountDownSetBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.dialog.ShowTimeSelectDialog;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttCountDownBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttCountDownBean;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.customize.easysmartscreen.utils.TimeUtil;

public class CountDownSetFragment extends AppBaseBindingFragment<FragmentCountDownSetBinding> implements View.OnClickListener {
    private CountDownAdapter countDownAdapter;
    private CountDownViewModel countDownViewModel;

    @Override
    protected FragmentCountDownSetBinding getViewBinding() {
        return FragmentCountDownSetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        mR.tvPreset1.setOnClickListener(this);
        mR.tvPreset2.setOnClickListener(this);
        mR.tvPreset3.setOnClickListener(this);
        mR.tvPreset4.setOnClickListener(this);
        mR.tvPreset5.setOnClickListener(this);
        mR.tvPreset6.setOnClickListener(this);
        mR.tvSelectTime.setOnClickListener(this);
        mR.tvStart.setOnClickListener(this);
        mR.tvSt.setOnClickListener(this);
        mR.edCountDown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                canClick();
            }
        });
    }

    @Override
    protected void initData() {
        // create() on the factory builds a fresh instance on every call; its history is loaded
        // from preferences by init() at the end of this method.
        countDownViewModel=getDefaultViewModelProviderFactory().create(CountDownViewModel.class);
        // The first emission creates the adapter with the emitted list, and later emissions swap
        // it in. The view model posts its own list object, so the adapter and the view model share
        // one list.
        countDownViewModel.getMutableLiveDataHistory().observe(this, list -> {
            if (countDownAdapter==null){
                countDownAdapter=new CountDownAdapter(list, new CountDownAdapter.OnItemClick() {
                    @Override
                    public void onDelItem() {
                        // The adapter has already removed the entry from the view model's own
                        // list, so saving that list persists the deletion.
                        countDownViewModel.upDataHistoryList();
                    }

                    @Override
                    public void onClick(CountHistoryBean bean) {
                        // 列表条目点击事件
                        mR.edCountDown.setText(bean.getName());
                        // History entries keep only the last five characters of the end time, such
                        // as "20:00", and TimeUtil turns that into the label text.
                        mR.tvSelectTime.setText(TimeUtil.getCountDownIsTodayOrNextDay(bean.getTime()));
                        canClick();
                    }
                });
                mR.rv.setAdapter(countDownAdapter);
            }else {
                countDownAdapter.notifyAll(list);
            }
            // Shows the count against the cap of 10 that saveHistory enforces, for example
            // "(3/10)".
            mR.tvCountDownNumber.setText("("+list.size()+"/"+10+")");
        });

        // Forwards each countdown bean from the application view model to this fragment's view
        // model.
        MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeCountDownBeanLiveData().observe(this,
                bean -> countDownViewModel.refreshUi(bean));

        // 跨年预设只在12月显示
        if (!TimeUtil.getDateMonth(System.currentTimeMillis()).equals("12")){
            mR.tvPreset1.setVisibility(View.GONE);
        }

        // Restores the video toggle from the same preference key that the tvSt click writes.
        mR.st.setChecked((Boolean) SP.getInstance().get("countdown_video_sw",false));
        // Runs after the observer is registered. It posts only when stored JSON exists, so with no
        // history the adapter is first created on the first save.
        countDownViewModel.init();
    }

    @Override
    protected void initView(View view) {
        mR.rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));

        // 默认禁用开始按钮
        mR.tvStart.setEnabled(false);
        mR.tvStart.setClickable(false);

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void onClick(View view) {
        // 预设
        if (view.getId()==R.id.tv_preset_1){
            MqttCountDownBean mqttCountDownBean=countDownViewModel.getNearYear();
            // Sent with isAddHistory false, so the new-year preset never enters the history list.
            sendControlTip(mqttCountDownBean,false);
        }else if (view.getId()==R.id.tv_preset_2){
            mR.edCountDown.setText("午夜倒计时");
            mR.tvSelectTime.setText(TimeUtil.getCountDownIsTodayOrNextDay("00:00"));
        }else if (view.getId()==R.id.tv_preset_3){
            mR.edCountDown.setText("演出即将开始");
            mR.tvSelectTime.setText(TimeUtil.getCountDownIsTodayOrNextDay("20:00"));
        }else if (view.getId()==R.id.tv_preset_4){
            mR.edCountDown.setText("演出即将开始");
            mR.tvSelectTime.setText(TimeUtil.getCountDownIsTodayOrNextDay("21:00"));
        }else if (view.getId()==R.id.tv_preset_5){
            mR.edCountDown.setText("演出即将开始");
            mR.tvSelectTime.setText(TimeUtil.getCountDownIsTodayOrNextDay("22:00"));
        }else if (view.getId()==R.id.tv_preset_6){
            mR.edCountDown.setText("演出即将开始");
            mR.tvSelectTime.setText(TimeUtil.getCountDownIsTodayOrNextDay("23:00"));
        }else if (view.getId()==mR.tvStart.getId()){
            // The label text is sent as the end time exactly as displayed, after trimming.
            MqttCountDownBean mqttCountDownBean=countDownViewModel.getOtherCountTime(mR.edCountDown.getText().toString().trim()
                    , mR.st.isChecked(),mR.tvSelectTime.getText().toString().trim());
            sendControlTip(mqttCountDownBean,true);
        }else if (view.getId()==mR.tvSelectTime.getId()){
            // Defaults the dialog to the next whole hour, for example "15:00".
            String originalTime=(TimeUtil.getCurrentHourNextHour()+":00");
            // Once the label holds a time, the second space-separated part is taken as the hour
            // and minute. A label "X 21:30" opens the dialog at 21 and 30.
            if (mR.tvSelectTime.getText().toString().contains(":")){
                originalTime=mR.tvSelectTime.getText().toString().split(" ")[1];
            }
            ShowTimeSelectDialog.newInstance().setSelectTime(originalTime.split(":")[0],originalTime.split(":")[1])
                    .setOnDialogListener(new ShowTimeSelectDialog.onDialogListener() {
                @Override
                public void cancelListener(View v) {
                    canClick();
                    // Re-checks the Start button, then runs the interface's default cancel
                    // behaviour.
                    ShowTimeSelectDialog.onDialogListener.super.cancelListener(v);
                }

                @Override
                public void okListener(String hour, String minute) {
                    mR.tvSelectTime.setText(TimeUtil.getCountDownIsTodayOrNextDay(hour+":"+minute));
                    canClick();
                }
            }).show(getChildFragmentManager(),"tag");
        }else if (view.getId()==mR.tvSt.getId()){
            // Tapping the label flips the switch and saves the new value, which initData restores
            // on the next start.
            if (mR.st.isChecked()){
                mR.st.setChecked(false);
            }else {
                mR.st.setChecked(true);
            }
            SP.getInstance().set("countdown_video_sw",mR.st.isChecked());
        }

        // Needed because the time label has no text watcher: preset and dialog changes to it only
        // reach the Start button through this call.
        canClick();
    }

    /**
     * 发送控制提示
     * */
    private void sendControlTip(MqttCountDownBean mqttCountDownBean,boolean isAddHistory){
        // Without the application view model there is nothing to send through, so no dialog is
        // shown.
        if (MyApplication.getInstance().getDeviceInfoViewModel() != null) {
            // Sending and saving history both happen only when the user confirms.
            HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title),0).setContent("确定开始倒计时?",true).setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                @Override
                public void onSucceedListener(View view) {
                    SendMqttCountDownBean sendMqttCountDownBean=new SendMqttCountDownBean();
                    sendMqttCountDownBean.setContent(mqttCountDownBean);
                    MyApplication.getInstance().getDeviceInfoViewModel().sendMqttCountDown(sendMqttCountDownBean);
                    if (isAddHistory){
                        // Saved after sending; saveHistory ignores an entry the list already
                        // contains.
                        countDownViewModel.saveHistory(mqttCountDownBean);
                    }
                }
            }).show(getChildFragmentManager());
        }
    }

    /**
     * 设置开始按钮是否可点击
     * */
    private void canClick(){
        // Enables the button when both fields are filled, and disables it again when either is cleared.
        if (!mR.edCountDown.getText().toString().trim().isEmpty()&&!mR.tvSelectTime.getText().toString().trim().isEmpty()){
            mR.tvStart.setEnabled(true);
            mR.tvStart.setClickable(true);
        }else {
            mR.tvStart.setEnabled(false);
            mR.tvStart.setClickable(false);
        }
    }
}

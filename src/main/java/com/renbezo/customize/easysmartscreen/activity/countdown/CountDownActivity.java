/*
 * Hosts a setup fragment and a running-countdown fragment in one container, and switches between
 * them according to the device's countdown state. Both fragments stay added and are only hidden or
 * shown, so the show fragment keeps its last bean across switches. The first switch uses the state
 * saved for the selected device. After that, each MQTT countdown bean observed on the
 * application-wide view model drives the switch again, and a bean with state 1 is also handed to
 * the show fragment.
 */
package com.renbezo.customize.easysmartscreen.activity.countdown;

import android.os.Message;
import android.view.View;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivityCountDownBinding;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttCountDownBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

public class CountDownActivity extends AppBaseBindingActivity<ActivityCountDownBinding> implements View.OnClickListener {
    private CountDownShowFragment countDownShowFragment;
    private CountDownSetFragment countDownSetFragment;

    @Override
    protected ActivityCountDownBinding getViewBinding() {
        return ActivityCountDownBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(R.string.lyricsbox_count_down_setting);
        // Fragments are looked up by tag first, so a recreated activity reuses the instances the
        // fragment manager restored instead of stacking new ones in the container.
        countDownShowFragment=(CountDownShowFragment) getSupportFragmentManager().findFragmentByTag("show");
        countDownSetFragment=(CountDownSetFragment) getSupportFragmentManager().findFragmentByTag("set");
        // Fragments restored by the system are reused. Otherwise both fragments are added and each
        // transaction hides the other. That way isHidden() in showFragment means something from
        // the first call onward.
        if (countDownShowFragment==null||countDownSetFragment==null) {
            countDownShowFragment=new CountDownShowFragment();
            countDownSetFragment=new CountDownSetFragment();
            getSupportFragmentManager().beginTransaction().add(mR.fl.getId(),countDownShowFragment,"show").hide(countDownSetFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(mR.fl.getId(),countDownSetFragment,"set").hide(countDownShowFragment).commitAllowingStateLoss();
        }
        // Runs the queued add and hide transactions now, so the isHidden() checks in the
        // showFragment call below see the committed state.
        getSupportFragmentManager().executePendingTransactions();
        // Picks the initial fragment from the locally saved state of the selected device, before
        // any MQTT message has arrived.
        showFragment(SP.getInstance().getDeviceThemeCountDown(SP.getInstance().getSelectDeviceId()));
        // Bound to this activity's lifecycle, so beans are applied only while it is started, and
        // the latest value is delivered again when it becomes active.
        MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeCountDownBeanLiveData().observe(CountDownActivity.this,
                bean -> showFragment(bean));
    }

    /**
     * State 1 makes the show fragment visible and gives it the bean; any other state makes the set
     * fragment visible. Each branch commits only when its target is hidden, so a repeated bean
     * with the same state just refreshes content. A null bean makes the set fragment visible.
     */
    private void showFragment(MqttCountDownBean bean){
        if (bean!=null){
            if (bean.getState()==1){
                if (countDownShowFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().hide(countDownSetFragment).commitAllowingStateLoss();
                    getSupportFragmentManager().beginTransaction().show(countDownShowFragment).commitAllowingStateLoss();
                }
                if (countDownShowFragment!=null){
                    countDownShowFragment.setContent(bean);
                }
            }else {
                if (countDownSetFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().hide(countDownShowFragment).commitAllowingStateLoss();
                    getSupportFragmentManager().beginTransaction().show(countDownSetFragment).commitAllowingStateLoss();
                }
            }
        }else {
            getSupportFragmentManager().beginTransaction().show(countDownSetFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void onClick(View view) {

    }
}

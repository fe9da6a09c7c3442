/*
 * Shows a remote-control screen with five direction buttons, a fixed three-column row, and three
 * three-column grids for the bean's control, multimedia and device functions. All of these are
 * filled from MqttHighSettingBean values that HighSettingViewModel publishes. initData registers
 * its observer on the view model's LiveData first, then queues the view model's init on the root
 * view, so the cached bean and later device updates reach an observer that is already in place.
 * Every tap ends in HighSettingViewModel.sendCmd, and multimedia items pass through a confirmation
 * dialog first. The four adapter fields record which grids have been built.
 */
package com.renbezo.customize.easysmartscreen.activity.highSetting;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.HighSettingAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivityHighSettingBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttHighSettingBean;

public class HighSettingActivity extends AppBaseBindingActivity<ActivityHighSettingBinding> {


    /**
     * Created in initData; the null checks in the click handlers cover taps that come before that.
     */
    private HighSettingViewModel highSettingViewModel;
    /**
     * Each adapter stays null until its grid is first built from a bean, so the observer builds
     * each grid only once; myFinish sets them back to null.
     */
    private HighSettingAdapter firstHighSettingAdapter;
    private HighSettingAdapter secondHighSettingAdapter;
    private HighSettingAdapter thirdHighSettingAdapter;
    private HighSettingAdapter fixedHighSettingAdapter;

    @Override
    protected ActivityHighSettingBinding getViewBinding() {
        return ActivityHighSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        // The five direction buttons send entries 0 to 4 of getControlsFixe, in the order top,
        // down, left, right and center. refreshUi fills that list with either the first five
        // device controls or defaults with codes "1" to "5".
        mR.ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list means refreshUi has not filled it yet, so the tap is ignored.
                if (highSettingViewModel != null && !highSettingViewModel.getControlsFixe().isEmpty()) {
                    highSettingViewModel.sendCmd(highSettingViewModel.getControlsFixe().get(0));
                }
            }
        });
        mR.ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (highSettingViewModel != null && !highSettingViewModel.getControlsFixe().isEmpty()) {
                    highSettingViewModel.sendCmd(highSettingViewModel.getControlsFixe().get(1));
                }
            }
        });
        mR.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (highSettingViewModel != null && !highSettingViewModel.getControlsFixe().isEmpty()) {
                    highSettingViewModel.sendCmd(highSettingViewModel.getControlsFixe().get(2));
                }
            }
        });
        mR.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (highSettingViewModel != null && !highSettingViewModel.getControlsFixe().isEmpty()) {
                    highSettingViewModel.sendCmd(highSettingViewModel.getControlsFixe().get(3));
                }
            }
        });
        mR.tvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (highSettingViewModel != null && !highSettingViewModel.getControlsFixe().isEmpty()) {
                    highSettingViewModel.sendCmd(highSettingViewModel.getControlsFixe().get(4));
                }
            }
        });
    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(getString(R.string.lyricsbox_high_setting));
        highSettingViewModel = new ViewModelProvider(this).get(HighSettingViewModel.class);
        // Runs for the cached bean and for each device update, but the null checks build each grid
        // from the first bean only; later beans do not replace the lists the adapters hold.
        highSettingViewModel.getMqttHighSettingBeanMutableLiveData().observe(this, bean -> {
            if (fixedHighSettingAdapter == null) {
                mR.rvFixed.setLayoutManager(new GridLayoutManager(HighSettingActivity.this, 3));
                // getControlsLast is not null here, because refreshUi fills it in before it posts
                // the bean.
                fixedHighSettingAdapter = new HighSettingAdapter(bean.getControlsLast(), new OnAdapterItemClickListener<MqttHighSettingBean.HighSetting>() {
                    @Override
                    public void onItemClick(int position, MqttHighSettingBean.HighSetting data) {
                        if (highSettingViewModel != null) {
                            highSettingViewModel.sendCmd(data);
                        }
                    }
                });
                mR.rvFixed.setAdapter(fixedHighSettingAdapter);
            }


            if (firstHighSettingAdapter == null) {
                // Sets the grid height to one rvFixed height per row, where rows is the item count
                // divided by three and rounded up. For 7 functions, 7 / 3 = 2 plus 1 for the
                // remainder gives 3 rows; 6 gives exactly 2; 0 gives a height of 0. The cast
                // requires rvAuto's parent to be a ConstraintLayout.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mR.rvAuto.getLayoutParams();
                layoutParams.height = mR.rvFixed.getHeight() * (bean.getControlFunctions().size() / 3 + (bean.getControlFunctions().size() % 3 == 0 ? 0 : 1));
                mR.rvAuto.setLayoutParams(layoutParams);

                mR.rvAuto.setLayoutManager(new GridLayoutManager(HighSettingActivity.this, 3));
                firstHighSettingAdapter = new HighSettingAdapter(bean.getControlFunctions(), new OnAdapterItemClickListener<MqttHighSettingBean.HighSetting>() {
                    @Override
                    public void onItemClick(int position, MqttHighSettingBean.HighSetting data) {
                        if (highSettingViewModel != null) {
                            highSettingViewModel.sendCmd(data);
                        }
                    }
                });
                mR.rvAuto.setAdapter(firstHighSettingAdapter);
            }

            if (secondHighSettingAdapter == null) {
                // Uses the same row count as rvAuto, but this cast requires rvEntertainment to sit
                // inside a LinearLayoutCompat.
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) mR.rvEntertainment.getLayoutParams();
                layoutParams.height = mR.rvFixed.getHeight() * (bean.getMultimediaFunctions().size() / 3 + (bean.getMultimediaFunctions().size() % 3 == 0 ? 0 : 1));
                mR.rvEntertainment.setLayoutParams(layoutParams);

                mR.rvEntertainment.setLayoutManager(new GridLayoutManager(HighSettingActivity.this, 3));
                // Multimedia items go through sendControlTip, so they are sent only after the user
                // confirms the dialog.
                secondHighSettingAdapter = new HighSettingAdapter(bean.getMultimediaFunctions(), new OnAdapterItemClickListener<MqttHighSettingBean.HighSetting>() {
                    @Override
                    public void onItemClick(int position, MqttHighSettingBean.HighSetting data) {
                        sendControlTip(data);
                    }

                });
                mR.rvEntertainment.setAdapter(secondHighSettingAdapter);
            }

            if (thirdHighSettingAdapter == null) {
                // Sizes the device-function grid the same way, one rvFixed height for each started
                // group of three items.
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) mR.rvSetting.getLayoutParams();
                int height = layoutParams.height;
                layoutParams.height = mR.rvFixed.getHeight() * (bean.getDeviceFunctions().size() / 3 + (bean.getDeviceFunctions().size() % 3 == 0 ? 0 : 1));
                mR.rvSetting.setLayoutParams(layoutParams);

                mR.rvSetting.setLayoutManager(new GridLayoutManager(HighSettingActivity.this, 3));
                thirdHighSettingAdapter = new HighSettingAdapter(bean.getDeviceFunctions(), new OnAdapterItemClickListener<MqttHighSettingBean.HighSetting>() {
                    @Override
                    public void onItemClick(int position, MqttHighSettingBean.HighSetting data) {
                        if (highSettingViewModel != null) {
                            highSettingViewModel.sendCmd(data);
                        }
                    }
                });
                mR.rvSetting.setAdapter(thirdHighSettingAdapter);
            }
        });
        // Runs init later on the UI thread through the root view's queue, after the observer above
        // is registered; that observer then reads rvFixed's height to size the grids.
        mR.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // Passing the activity as the LifecycleOwner ties the device-update subscription
                // to this screen's lifecycle.
                highSettingViewModel.init(HighSettingActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        // Gives three of the grids a three-column layout before any bean arrives; the observer
        // sets new managers when it builds each grid.
        mR.rvFixed.setLayoutManager(new GridLayoutManager(HighSettingActivity.this, 3));
        mR.rvEntertainment.setLayoutManager(new GridLayoutManager(HighSettingActivity.this, 3));
        mR.rvSetting.setLayoutManager(new GridLayoutManager(HighSettingActivity.this, 3));
    }

    @Override
    protected void myFinish() {
        super.myFinish();
        fixedHighSettingAdapter = null;
        firstHighSettingAdapter = null;
        secondHighSettingAdapter = null;
        thirdHighSettingAdapter = null;
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }


    /**
     * 发送指令前弹出确认提示
     */
    private void sendControlTip(MqttHighSettingBean.HighSetting highSetting) {
        // When the application's DeviceInfoViewModel is null, no dialog is shown and nothing is
        // sent.
        if (MyApplication.getInstance().getDeviceInfoViewModel() != null) {
            // The command is sent only from the confirm callback, and the dialog text names the
            // item by its title.
            HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title), 0)
                    .setContent("请确定打开:" + highSetting.getTitle(), true)
                    .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                        @Override
                        public void onSucceedListener(View view) {
                            if (highSettingViewModel != null) {
                                highSettingViewModel.sendCmd(highSetting);
                            }
                        }
                    }).show(getSupportFragmentManager());
        }
    }
}

/*
 * Remote-control screen for one BLE device whose address and name come in as intent extras.
 * initView reads the extras and wires the buttons. initData then registers a foreground-state
 * receiver, builds the function-key row from the name, installs the connection callback and starts
 * connecting to myMac. Once services are discovered the callback creates the
 * SelravoBleControlDevice singleton, and all key taps go through it. A disconnect clears that
 * singleton, shows the disconnected overlay and posts a reconnect that uiHandlerMessage runs two
 * seconds later. myFinish undoes all of this.
 */
package com.renbezo.customize.easysmartscreen.activity.bleControl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Message;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selravo.ble.BleDevice;
import com.selravo.ble.BleManager;
import com.selravo.ble.OnBleHandshakeListener;
import com.selravo.ble.OnCallbackBle;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.bleControl.adapter.KeyAdapter;
import com.renbezo.customize.easysmartscreen.activity.bleControl.adapter.KeyBean;
import com.renbezo.customize.easysmartscreen.activity.bleControl.ble.SelravoBleControlDevice;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.config.BroadcastConfig;
import com.renbezo.customize.easysmartscreen.databinding.ActivityBleControlBinding;
import com.renbezo.customize.easysmartscreen.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙控制 操作界面
 */
public class BleControlActivity extends AppBaseBindingActivity<ActivityBleControlBinding> implements View.OnClickListener {
    /**
     * Address and display name of the device this screen controls, taken from the "connectMac" and
     * "connectName" extras in initView.
     */
    private String myMac, name;
    private boolean isUnAutoDis = false;
    private StateReceiver mStateReceiver;
    private KeyAdapter keyAdapter;
    /**
     * Message code for the delayed reconnect that onDisConnected posts and uiHandlerMessage
     * consumes.
     */
    private int HANDLER_RE_CONNECT = 1;

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Reconnects to the same address each time the delayed message arrives, so a device that
        // keeps dropping is retried every two seconds until myFinish clears the handler.
        if (msg.what == HANDLER_RE_CONNECT) {
            BleManager.getInstance().connectDevice(myMac);
        }
    }

    @Override
    protected ActivityBleControlBinding getViewBinding() {
        return ActivityBleControlBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The null check keeps repeated initData calls from registering a second receiver.
        if (mStateReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            mStateReceiver = new StateReceiver();
            intentFilter.addAction(BroadcastConfig.APP_FRONT_DESK);
            LocalBroadcastManager.getInstance(MyApplication.getInstance()).registerReceiver(mStateReceiver, intentFilter);
        }
        // A tapped function key sends its bean's value; taps made before the device singleton
        // exists are dropped.
        keyAdapter = new KeyAdapter(createFunctionKeys(), new OnAdapterItemClickListener<KeyBean>() {
            @Override
            public void onItemClick(int pos, KeyBean keyBean) {
                if (SelravoBleControlDevice.getInstance() != null)
                    SelravoBleControlDevice.getInstance().sendKeyControl(keyBean.getValue());
            }
        });
        mR.rv.setAdapter(keyAdapter);
        // The callback is installed before connectDevice, so the connecting and discovery events
        // from this connect reach bleConnect.
        BleManager.getInstance().setOnCallbackBle(bleConnect);
        BleManager.getInstance().connectDevice(myMac);
    }

    @Override
    protected void initView() {
        // myMac is compared against callback addresses with equals and createFunctionKeys calls startsWith
        // on name, so both extras must be present or those calls throw.
        myMac = getIntent().getStringExtra("connectMac");
        name = getIntent().getStringExtra("connectName");
        mTvTopTitle.setText(name);

        mR.vDis.setOnClickListener(this);
        mR.ivTop.setOnClickListener(this);
        mR.ivBottom.setOnClickListener(this);
        mR.ivLeft.setOnClickListener(this);
        mR.ivRight.setOnClickListener(this);
        mR.tvOk.setOnClickListener(this);
        mR.ivHome.setOnClickListener(this);
        mR.ivSetting.setOnClickListener(this);
        mR.ivBack.setOnClickListener(this);
        mR.ivMute.setOnClickListener(this);
        mR.ivVolLow.setOnClickListener(this);
        mR.ivVolAdd.setOnClickListener(this);
        mR.llWifi.setOnClickListener(this);

        mR.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void myFinish() {
        // The receiver is unregistered and the singleton cleared first, so later broadcasts and
        // key taps have no effect.
        super.myFinish();
        if (mStateReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mStateReceiver);
        SelravoBleControlDevice.clearInstance();
        mHandler.removeCallbacksAndMessages(null);
        // The callback is removed before disconnectAll, so a disconnect reported by that call
        // cannot reach onDisConnected and post a new reconnect after the handler was cleared.
        BleManager.getInstance().removeOnCallbackBle(bleConnect);
        BleManager.getInstance().disconnectAll();
    }

    @Override
    public void onClick(View v) {
        // The guard runs before every branch, so while no device instance exists even the Wi-Fi
        // entry does nothing.
        if (SelravoBleControlDevice.getInstance() == null) return;
        SelravoBleControlDevice device = SelravoBleControlDevice.getInstance();
        // Each control view maps to one fixed key code passed to sendKeyControl.
        if (v.getId() == mR.ivTop.getId()) {
            device.sendKeyControl(5);
        } else if (v.getId() == mR.ivBottom.getId()) {
            device.sendKeyControl(8);
        } else if (v.getId() == mR.ivLeft.getId()) {
            device.sendKeyControl(6);
        } else if (v.getId() == mR.ivRight.getId()) {
            device.sendKeyControl(7);
        } else if (v.getId() == mR.tvOk.getId()) {
            device.sendKeyControl(9);
        } else if (v.getId() == mR.ivHome.getId()) {
            device.sendKeyControl(10);
        } else if (v.getId() == mR.ivSetting.getId()) {
            device.sendKeyControl(11);
        } else if (v.getId() == mR.ivBack.getId()) {
            device.sendKeyControl(12);
        } else if (v.getId() == mR.ivMute.getId()) {
            device.sendKeyControl(1);
        } else if (v.getId() == mR.ivVolLow.getId()) {
            device.sendKeyControl(13);
        } else if (v.getId() == mR.ivVolAdd.getId()) {
            device.sendKeyControl(14);
        } else if (v.getId() == mR.llWifi.getId()) {
            // Opens the Wi-Fi screen for the same device by passing on the "connectMac" extra.
            Intent mintent = new Intent(this, BleWiFiActivity.class);
            mintent.putExtra("connectMac", myMac);
            startActivity(mintent);
        }
    }

    private List<KeyBean> createFunctionKeys() {
        List<KeyBean> list = new ArrayList<>();
        // The name prefix picks the key set. For a name such as "98show-01" there are six keys:
        // three localized labels with codes 16, 15 and 17, then F1 to F3 with codes 2 to 4. Any
        // other name gets five keys, F1, F2, F3, F7 and F8, with codes 2, 3, 4, 15 and 16, so
        // codes 15 and 16 carry different labels in the two sets.
        if (name.startsWith("98show")){
            list.add(new KeyBean(getString(R.string.lyricsbox_key_lyrics), 16));
            list.add(new KeyBean(getString(R.string.lyricsbox_key_game), 15));
            list.add(new KeyBean(getString(R.string.lyricsbox_select_music_code), 17));
            list.add(new KeyBean("F1", 2));
            list.add(new KeyBean("F2", 3));
            list.add(new KeyBean("F3", 4));
        }else {
            list.add(new KeyBean("F1", 2));
            list.add(new KeyBean("F2", 3));
            list.add(new KeyBean("F3", 4));
            list.add(new KeyBean("F7", 15));
            list.add(new KeyBean("F8", 16));
        }

        return list;
    }

    /**
     * Closes the screen when an APP_FRONT_DESK broadcast carries false. A missing extra also
     * counts as false because of the default.
     */
    private class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if (act == null) return;
            if (act.equals(BroadcastConfig.APP_FRONT_DESK)) {
                if (!intent.getBooleanExtra(BroadcastConfig.APP_FRONT_DESK_DATA, false)) {
                    myFinish();
                }
            }
        }
    }


    /**
     * 蓝牙连接状态监听
     */
    private OnCallbackBle bleConnect = new OnCallbackBle() {
        @Override
        public void onConnecting(String address) {
            // This status update is not filtered by address, unlike the disconnect and discovery
            // handlers.
            mR.tvBleStatus.setText(getString(R.string.ble_state_connecting));
            L.i("onConnecting: " + address);
        }

        @Override
        public void onDisConnected(String address, int mtu) {
            // Events for any other address are ignored.
            if (myMac.equals(address)) {
                L.i("onDisConnected: " + address);
                BleManager.getInstance().disconnectAll();
                // Clearing the singleton makes later key taps no-ops until discovery creates a new
                // instance.
                SelravoBleControlDevice.clearInstance();
                mR.vDis.setVisibility(View.VISIBLE);
                mR.tvBleStatus.setText(getString(R.string.ble_state_disconnected));
                mR.vConnectState.setBackgroundResource(R.drawable.bg_radius_15_ffffff);
                mR.ivConnectState.setColorFilter(Color.rgb(255, 255, 255), PorterDuff.Mode.MULTIPLY);
                //延迟2秒后重新连接设备
                mHandler.sendEmptyMessageDelayed(HANDLER_RE_CONNECT, 2000);
            }
        }

        @Override
        public void onConnectionSuccess(String address) {
            L.i("onConnectionSuccess: " + address);
        }

        @Override
        public void onServicesDiscovered(String address) {
            // SelravoBleControlDevice is created only after service discovery, because the device's
            // services must be known before keys can be sent.
            if (myMac.equals(address)) {
                // This listener only switches the UI to the connected state; sending keys depends
                // only on the init call below.
                BleDevice bleDevice = BleManager.getInstance().getBleDevice(address);
                bleDevice.setOnBleHandshakeListener(new OnBleHandshakeListener() {
                    @Override
                    public void onHandshake(boolean result) {
                        // A failed handshake leaves the UI as it was: overlay visible and
                        // disconnected styling.
                        if (result) {
                            mR.vDis.setVisibility(View.GONE);
                            mR.tvBleStatus.setText(getString(R.string.ble_state_connected));
                            mR.vConnectState.setBackgroundResource(R.drawable.bg_radius_15_49b910);
                            mR.ivConnectState.setColorFilter(Color.rgb(0, 139, 246), PorterDuff.Mode.MULTIPLY);
                        }
                    }
                });
                SelravoBleControlDevice.init(bleDevice);
            }
        }
    };

}

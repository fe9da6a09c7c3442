package com.renbezo.customize.easysmartscreen.activity.highSetting;

import static org.junit.Assert.assertTrue;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.SignedInMain;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttHighSettingBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * High settings (device 5005 bound, device stand-in): the Device tab's entry opens the remote the
 * device describes (typeId 7), and its keys reach the device.
 */
@RunWith(RobolectricTestRunner.class)
public class HighSettingActivityTest {

    private final SignedInMain main = new SignedInMain(RuntimeEnvironment.getApplication());

    @After
    public void release() throws Exception {
        main.release();
    }

    @Test
    public void theDevicesRemoteOpensFromTheDeviceTabAndItsKeysReachTheDevice() throws Exception {
        openRemoteFromTheDeviceTab();

        assertTrue(main.host.tap("@id/iv_top"));
        // The bottom row carries the device's own controls.
        assertTrue(main.host.tap("返回"));
        // A multimedia key asks first.
        assertTrue(main.host.tap("HDMI"));
        main.host.run(200);
        assertTrue(main.host.tap("@id/tv_dialog_fragment_ok"));

        assertTrue(main.host.runUntil(() -> main.sent("\"control\":\"up\"") && main.sent("\"control\":\"hdmi\"")
                && main.sent("\"title\":\"返回\",\"control\":\"back\""), 10000));
    }

    @Test
    public void aSecondVisitKeepsTheDevicesOwnBackControl() throws Exception {
        openRemoteFromTheDeviceTab();
        // Back on the Device tab and into the remote again: its bottom row still sends the device's control.
        main.host.back();
        assertTrue(main.host.runUntil(() -> !(main.host.topActivity() instanceof HighSettingActivity), 5000));
        openRemote();

        assertTrue(main.host.tap("返回"));
        assertTrue(main.host.runUntil(() -> main.sent("\"title\":\"返回\",\"control\":\"back\""), 10000));
    }

    @Test
    public void aSettingWithoutControlsLeavesTheRemoteWorking() throws Exception {
        openRemoteFromTheDeviceTab();
        // A high-settings report with no controls and no last row: the keys keep the device's controls.
        MyApplication.getInstance().getDeviceInfoViewModel().getMqttHighSettingBeanMutableLiveData().setValue(new MqttHighSettingBean());
        assertTrue(main.host.tap("@id/iv_top"));
        assertTrue(main.host.runUntil(() -> main.sent("\"control\":\"up\""), 10000));
    }

    private void openRemoteFromTheDeviceTab() throws Exception {
        main.signIn(true);
        main.openMain(true);
        assertTrue(main.host.tap(main.app.getString(R.string.device)));
        openRemote();
    }

    private void openRemote() {
        assertTrue(main.host.runUntil(() -> main.host.tap("@id/cl_highSetting"), 10000));
        assertTrue(main.host.runUntil(() -> main.host.topActivity() instanceof HighSettingActivity, 5000));
        main.host.run(300);
    }
}

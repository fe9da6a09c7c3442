package com.renbezo.customize.easysmartscreen.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.MainActivityNew;
import com.renbezo.customize.easysmartscreen.activity.SignedInMain;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceStatusInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Device tab with device 5005 bound (device stand-in): the controls reach the device and its
 * theme echo comes back to the screen; renaming and unbinding reach the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentNewTest {

    private final SignedInMain main = new SignedInMain(RuntimeEnvironment.getApplication());
    private MainActivityNew activity;

    @Before
    public void openDeviceTab() throws Exception {
        main.signIn(true);
        activity = main.openMain(true);
        assertTrue(main.host.tap(main.app.getString(R.string.device)));
        main.host.run(100);
    }

    @After
    public void release() throws Exception {
        main.release();
    }

    private MqttDeviceStatusInfoBean theme() {
        return MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeBeanLiveData().getValue();
    }

    @Test
    public void volumeSetOnTheSeekbarReachesTheDeviceAndItsEchoComesBack() {
        SeekBar volume = activity.findViewById(R.id.sb_volume);
        int value = (Integer.parseInt(theme().getVolume().getValue()) + 7) % 100;
        volume.setProgress(value);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);

        assertTrue(main.host.runUntil(() -> main.sent("\"controlId\":83")
                && String.valueOf(value).equals(theme().getVolume().getValue()), 10000));
        assertTrue(main.sent("\"volume\":{\"value\":\"" + value + "\"}"));
        assertEquals(value, volume.getProgress());
    }
}

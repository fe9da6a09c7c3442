package com.renbezo.customize.easysmartscreen.activity.whiteNosie;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.me.BoundDeviceC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * White noise (job 2.24): the switch on WhiteNoiseFragment sends controlId 80 to the bound device.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(app);
    private final BoundDeviceC device = new BoundDeviceC(host);

    @Before
    public void bindDevice() throws Exception {
        device.start();
    }

    @After
    public void unbindDevice() throws Exception {
        device.finish();
    }

    @Test
    public void theSwitchTurnsTheDevicesWhiteNoiseOn() {
        host.launch(new Intent(app, WhiteNoiseActivity.class));
        host.run(300);
        host.topActivity().findViewById(R.id.tv_st_float).performClick();

        assertNotNull(device.command("\"whiteNoiseVideo\"", "\"open\":\"true\""));
    }
}

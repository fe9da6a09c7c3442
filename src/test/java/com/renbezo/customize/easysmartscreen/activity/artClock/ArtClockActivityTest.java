/*
 * Drives ArtClockActivity against a device bound through BoundDeviceC. start() before each test
 * and finish() after it bracket the device for the whole test. The test taps the first dial,
 * accepts the dialog, then checks for a material 9 command. It then clicks the switch row and
 * checks for a controlId 45 command.
 */
package com.renbezo.customize.easysmartscreen.activity.artClock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
 * Art clock (job 2.26): the dials for the device's screen come from the backend, a dial tapped and
 * confirmed goes to the device as material 9; the switch sends controlId 45.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtClockActivityTest {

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
    public void aConfirmedDialGoesToTheDeviceAsMaterial9AndTheSwitchSends45() {
        host.launch(new Intent(app, ArtClockActivity.class));
        // The R.id.ll view inside the first row of the rv list is the tap target; the OK tap that
        // follows needs the dialog this tap opens.
        device.tapFirstRow(host.topActivity().findViewById(R.id.rv), R.id.ll);
        assertTrue(host.tap("@id/tv_dialog_fragment_ok"));
        // The match is on the quoted JSON text, so a materialId sent as the bare number 9 would
        // not satisfy it.
        assertNotNull(device.command("\"materialId\":\"9\""));

        // The switch's label row is clicked rather than the switch itself.
        host.topActivity().findViewById(R.id.tv_st).performClick();
        assertNotNull(device.command("\"controlId\":45"));
    }
}

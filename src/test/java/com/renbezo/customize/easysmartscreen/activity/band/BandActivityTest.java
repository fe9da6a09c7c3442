/*
 * Checks BandActivity's band switch and play button against a device bound through BoundDeviceC.
 * The band label row is clicked and a controlId 101 command with the opposite status must reach
 * the device. The switch must then turn over once the device reports back. The play button must
 * send "play/pause". A second click returns band mode to its starting state.
 */
package com.renbezo.customize.easysmartscreen.activity.band;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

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
 * Band mode (job 2.29): the band switch goes to the device as controlId 101 and follows the band
 * state the device reports back (typeId 11); the transport buttons send the band command.
 */
@RunWith(RobolectricTestRunner.class)
public class BandActivityTest {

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
    public void theBandSwitchFollowsTheDeviceAndPlaySendsTheBandCommand() {
        host.launch(new Intent(app, BandActivity.class));
        // Gives the screen time to take in the band state the device reports before the switch's
        // starting state is read.
        host.run(300);
        CompoundButton band = host.topActivity().findViewById(R.id.st_band);
        // The starting state comes from the device, so it isn't fixed. The expected status is its
        // opposite: if the switch was on, the command must carry "0"; if off, "1".
        boolean wasOn = band.isChecked();

        host.topActivity().findViewById(R.id.tv_st_band).performClick();
        assertNotNull(device.command("\"controlId\":101", "\"status\":\"" + (wasOn ? "0" : "1") + "\""));
        // Clicking does not flip the switch by itself. The test waits up to 10 s for it to turn
        // over as the device's report comes back.
        assertTrue(host.runUntil(() -> band.isChecked() != wasOn, 10000));

        host.topActivity().findViewById(R.id.iv_play_play).performClick();
        // The match is on the literal "play/pause" control text.
        assertNotNull(device.command("\"control\":\"play/pause\""));

        // The band mode as it was.
        host.topActivity().findViewById(R.id.tv_st_band).performClick();
        // Waiting for the switch to return to wasOn leaves the device's band mode as this test
        // found it.
        assertTrue(host.runUntil(() -> band.isChecked() == wasOn, 10000));
    }
}

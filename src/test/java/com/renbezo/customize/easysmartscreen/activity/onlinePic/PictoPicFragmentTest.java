/*
 * Checks the picture-in-picture switch row on the cloud album's second tab. The test records the
 * switch state, taps the row's text and checks that the command left for the device. It then waits
 * for the device's theme echo to flip the switch and checks that the echoed video1 state agrees.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.tabs.TabLayout;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.BoundDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Picture-in-picture (job 2.22), the cloud album's second tab: its switch row sends controlId 72 to
 * device 5006, and the switch follows the device's theme echo (video1).
 */
@RunWith(RobolectricTestRunner.class)
public class PictoPicFragmentTest {

    private final BoundDevice device = new BoundDevice();

    @Before
    public void setUp() throws Exception {
        device.open();
    }

    @After
    public void tearDown() throws Exception {
        device.close();
    }

    @Test
    public void switchRowReachesTheDeviceAndTheSwitchFollowsItsTheme() {
        device.host.launch(new Intent(MyApplication.getInstance(), OnlinePicActivity.class));
        // The activity needs a loop run before the tab strip tl can be found and clicked.
        device.host.run(300);
        ((TabLayout) device.host.topActivity().findViewById(R.id.tl)).getTabAt(1).view.performClick();
        device.host.run(500);
        // The page helper returns the view of the PictoPicFragment now shown in the pager.
        View page = device.page(PictoPicFragment.class);
        CompoundButton pipSwitch = page.findViewById(R.id.st_float);
        // The starting state is saved, so the test expects the opposite state whatever the device
        // began with.
        boolean was = pipSwitch.isChecked();

        // The click goes to the label row tv_st_float, not to the switch itself; the switch
        // changes only when the echo arrives.
        page.findViewById(R.id.tv_st_float).performClick();

        // The outgoing message is checked straight after the click, with no loop run in between.
        assertTrue(device.received("\"controlId\":72"));
        assertTrue(device.host.runUntil(() -> pipSwitch.isChecked() != was, 8000));
        // The echoed open flag is a string, so the expected boolean is turned into "true" or
        // "false" before the comparison.
        assertTrue(String.valueOf(!was).equals(device.vm.getMqttDeviceThemeBeanLiveData().getValue().getVideo1().getOpen()));
    }
}

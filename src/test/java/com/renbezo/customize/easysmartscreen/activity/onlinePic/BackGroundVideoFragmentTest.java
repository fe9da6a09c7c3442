package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.material.BoundDevice;
import com.renbezo.customize.easysmartscreen.activity.material.MaterialSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The cloud album's background video (job 2.21): its mute button sends controlId 61 to device
 * 5006, and the button follows the device's theme echo. (The online list sorts by the app's
 * category names, which the backend stand-in's seeded backgrounds don't carry, so it stays empty.)
 */
@RunWith(RobolectricTestRunner.class)
public class BackGroundVideoFragmentTest {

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
    public void muteReachesTheDeviceAndTheButtonFollowsItsTheme() {
        device.host.launch(new Intent(MyApplication.getInstance(), OnlinePicActivity.class));
        device.host.run(500);
        boolean was = "true".equals(device.vm.getMqttDeviceThemeBeanLiveData().getValue().getBackground().getMute());
        TextView mute = device.page(BackGroundVideoFragment.class).findViewById(R.id.tv_mute);

        mute.performClick();

        assertTrue(device.received("\"controlId\":61"));
        assertTrue(device.host.runUntil(() -> String.valueOf(!was).equals(
                device.vm.getMqttDeviceThemeBeanLiveData().getValue().getBackground().getMute()), 8000));
        device.host.run(200);
        assertEquals(MyApplication.getInstance().getString(was ? R.string.device_function_mute_on : R.string.device_function_mute_off),
                mute.getText().toString());
    }

    @Test
    public void uploadTappedBeforeTheDeviceInfoCameOpensTheSelectPageOnceItHas() {
        // The device list has not come yet when the page opens.
        device.vm.getDeviceInfoListLiveData().setValue(new ArrayList<>());
        device.host.launch(new Intent(MyApplication.getInstance(), OnlinePicActivity.class));
        View upload = device.page(BackGroundVideoFragment.class).findViewById(R.id.tv_updata);
        upload.performClick();
        device.host.answerPermissions(true);
        device.host.run(500);
        // Without the material info the select page closes at once.
        assertFalse(device.host.topActivity() instanceof MaterialSelectActivity);

        device.vm.httpRefreshDeviceList();
        assertTrue(device.host.runUntil(() -> !device.vm.getDeviceInfoListLiveData().getValue().isEmpty(), 8000));
        upload.performClick();
        device.host.run(500);
        assertTrue(device.host.topActivity() instanceof MaterialSelectActivity);
    }
}

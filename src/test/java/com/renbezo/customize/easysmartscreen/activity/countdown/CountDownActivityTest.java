/*
 * Checks that the countdown screen follows the device's reports rather than its own taps. The
 * first test starts a preset, confirms it, and waits for the device's running report to replace
 * the setup fragment with the show fragment; stopping and confirming sends state 0 and brings the
 * setup fragment back. The second test has no report at all, so only the cached countdown decides
 * the screen, and a recreate must keep it. The device is started before each test and finished
 * after it, and each wait polls the host's clock up to its limit in milliseconds.
 */
package com.renbezo.customize.easysmartscreen.activity.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.renbezo.customize.easysmartscreen.AppHost;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.me.BoundDeviceC;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttCountDownBean;
import com.renbezo.customize.easysmartscreen.utils.SP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Countdown (job 2.27): a preset started on CountDownSetFragment goes to the device, the device
 * reports it running and the screen shows CountDownShowFragment, whose stop goes back to the device
 * with state 0 and brings the setup screen back.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own host and device
     * built on the same application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(app);
    private final BoundDeviceC device = new BoundDeviceC(host);

    @Before
    public void bindDevice() throws Exception {
        // Runs before any launch, so the device can answer the first command the screen sends.
        device.start();
    }

    @After
    public void unbindDevice() throws Exception {
        device.finish();
    }

    @Test
    public void aStartedCountdownIsShownAsTheDeviceReportsItAndStopsAgain() {
        host.launch(new Intent(app, CountDownActivity.class));
        // The screen opens on the setup fragment alone; shown() fails while both fragments are
        // visible.
        assertTrue(host.runUntil(() -> shown(CountDownSetFragment.class), 5000));

        host.topActivity().findViewById(R.id.tv_preset_1).performClick();
        // Gives the confirm dialog time to appear before it is tapped by id.
        host.run(300);
        assertTrue(host.tap("@id/tv_dialog_fragment_ok"));
        // Only confirming sends the start; assertNotNull requires the device to have seen a
        // command holding state 1.
        assertNotNull(device.command("\"state\":1"));
        // A longer limit, because the swap waits for the device's own report of the running
        // countdown, not for the tap.
        assertTrue(host.runUntil(() -> shown(CountDownShowFragment.class), 10000));

        ((FragmentActivity) host.topActivity()).getSupportFragmentManager().findFragmentByTag("show")
                .requireView().findViewById(R.id.tv_start).performClick();
        // Stopping also asks first, so the same dialog button is tapped again.
        host.run(300);
        assertTrue(host.tap("@id/tv_dialog_fragment_ok"));
        assertNotNull(device.command("\"state\":0"));
        // The setup screen comes back only after the device's state 0 report.
        assertTrue(host.runUntil(() -> shown(CountDownSetFragment.class), 10000));
    }

    @Test
    public void theCachedStateAloneShowsTheSetupScreenAlsoAfterARecreate() {
        // No countdown report in this session (a fresh device view model); the cached state 0 decides.
        MyApplication.getInstance().clearDeviceInfoViewModel();
        // The cached bean is stored for the bound device's id, the same id the screen reads.
        SP.getInstance().setDeviceThemeCountDown(BoundDeviceC.DEVICE_ID, new MqttCountDownBean());
        host.launch(new Intent(app, CountDownActivity.class));
        assertTrue(host.runUntil(() -> shown(CountDownSetFragment.class), 3000));

        // Recreated, the screen reuses its restored pair of fragments.
        host.topActivity().recreate();
        // Half a second lets the recreated activity restore its fragments before the check.
        host.run(500);
        assertTrue(shown(CountDownSetFragment.class));
        // Two fragments, setup and show, are restored, yet only the setup one is visible, so none
        // was added twice.
        assertEquals(2, ((FragmentActivity) host.topActivity()).getSupportFragmentManager().getFragments().size());
    }

    private boolean shown(Class<?> fragment) {
        // Exact list match: with ["CountDownSetFragment"] it is true, but it is false while a
        // second fragment also shows or the list is empty.
        return host.fragments().equals(java.util.Collections.singletonList(fragment.getSimpleName()));
    }
}
